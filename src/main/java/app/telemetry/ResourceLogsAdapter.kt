/*
 * Converts ResourceLogs, one resource with its list of ScopeLogs, to and from protobuf wire bytes
 * for Wire. encode omits a null resource and an empty schema_url, and always writes each
 * scope_logs entry plus the retained unknown bytes. decode gathers fields by tag and attaches any
 * unknown bytes the reader collected to the result. Each ScopeLogs entry is sized, written and
 * read through ScopeLogs.ADAPTER.
 */
package app.telemetry

import java.io.IOException

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString
import resource.Resource

/**
 * Tags 1 to 3 must match in encodedSize, encode and decode.
 */
class ResourceLogsAdapter(type: Class<*>) : ProtoAdapter<ResourceLogs>(FieldEncoding.LENGTH_DELIMITED, type) {
    override fun encodedSize(value: ResourceLogs): Int {
        var size = 0
        // Resource counts only when non-null and schema_url only when non-empty, the same tests
        // encode uses.
        if (value.resource != null) size += Resource.ADAPTER.encodedSizeWithTag(1, value.resource)
        // Each ScopeLogs entry counts as its own tag-2 field; an empty list adds 0.
        size += ScopeLogs.ADAPTER.asRepeated().encodedSizeWithTag(2, value.scope_logs)
        if (value.schema_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema_url)
        return value.unknownFields.size + size
    }

    override fun encode(writer: ProtoWriter, value: ResourceLogs) {
        if (value.resource != null) Resource.ADAPTER.encodeWithTag(writer, 1, value.resource)
        ScopeLogs.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.scope_logs)
        if (value.schema_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema_url)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): ResourceLogs {
        var buffer: Buffer? = null
        var resource: Resource? = null
        val scope_logs = ArrayList<ScopeLogs>()
        var schema_url = ""
        var unknownFields: ByteString = ByteString.EMPTY
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    val bs = reader.endMessageAndGetUnknownFields(token)
                    if (bs.size > 0) {
                        // A buffer is made only when the reader returned unknown bytes, which are
                        // copied into it for the result.
                        buffer = Buffer()
                        buffer.write(unknownFields)
                        unknownFields = ByteString.EMPTY
                        buffer.write(bs)
                    }
                    return ResourceLogs(resource, scope_logs, schema_url, if (buffer != null) buffer.readByteString(buffer.size) else unknownFields)
                }

                // A repeated tag 1 replaces the earlier resource rather than merging with it, and
                // a repeated tag 3 likewise keeps the last string.
                1 -> resource = Resource.ADAPTER.decode(reader)
                // Every tag-2 entry is appended, so wire order becomes list order.
                2 -> scope_logs.add(ScopeLogs.ADAPTER.decode(reader))
                3 -> schema_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
    }

    /**
     * Returns the value unchanged.
     */
    override fun redact(value: ResourceLogs): ResourceLogs = value
}
