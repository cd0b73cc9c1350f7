/*
 * A resource kept only as raw encoded bytes: decoding gathers every field into unknownFields, and
 * encoding writes them back unchanged.
 */
package resource

import com.squareup.wire.ProtoAdapter
import common.UnknownFieldsAdapter
import okio.ByteString

data class Resource(val unknownFields: ByteString = ByteString.EMPTY) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<Resource> = UnknownFieldsAdapter(Resource::class.java, ::Resource, Resource::unknownFields)
    }
}
