/*
 * Holds a value only as raw encoded fields, which UnknownFieldsAdapter reads and writes back byte
 * for byte.
 */
package common

import com.squareup.wire.ProtoAdapter
import okio.ByteString

data class AnyValue(val unknownFields: ByteString = ByteString.EMPTY) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<AnyValue> = UnknownFieldsAdapter(AnyValue::class.java, ::AnyValue, AnyValue::unknownFields)
    }
}
