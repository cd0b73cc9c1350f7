/*
 * Stores key and value only as raw encoded bytes, as main builds them under tags 1 and 2.
 */
package common

import com.squareup.wire.ProtoAdapter
import okio.ByteString

data class KeyValue(val unknownFields: ByteString = ByteString.EMPTY) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<KeyValue> = UnknownFieldsAdapter(KeyValue::class.java, ::KeyValue, KeyValue::unknownFields)
    }
}
