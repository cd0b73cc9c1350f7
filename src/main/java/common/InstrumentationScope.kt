/*
 * Keeps its whole encoded content in unknownFields, and builds the shared UnknownFieldsAdapter
 * from its constructor and that property.
 */
package common

import com.squareup.wire.ProtoAdapter
import okio.ByteString

data class InstrumentationScope(val unknownFields: ByteString = ByteString.EMPTY) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<InstrumentationScope> = UnknownFieldsAdapter(InstrumentationScope::class.java, ::InstrumentationScope, InstrumentationScope::unknownFields)
    }
}
