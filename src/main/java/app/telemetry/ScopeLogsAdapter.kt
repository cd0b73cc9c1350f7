/*
 * Converts ScopeLogs, an optional InstrumentationScope with its list of LogRecord entries, to and
 * from protobuf wire bytes for Wire. encodedSize and encode skip a null scope and an empty
 * schema_url. They always emit each log record as a tag-2 field through LogRecord.ADAPTER, then
 * finish with the retained unknown bytes. decode collects fields by tag until the message ends,
 * then builds the ScopeLogs with any unknown bytes the reader gathered.
 */
package app.telemetry

import java.io.IOException

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import common.InstrumentationScope
import okio.Buffer
import okio.ByteString

/**
 * Tags 1 to 3 must agree across encodedSize, encode and decode.
 */
class ScopeLogsAdapter(type: Class<*>) : ProtoAdapter<ScopeLogs>(FieldEncoding.LENGTH_DELIMITED, type) {
    override fun encodedSize(value: ScopeLogs): Int {
        var size = 0
        // Scope is skipped when null and schema_url when empty, under the same tests as encode.
        if (value.scope != null) size += InstrumentationScope.ADAPTER.encodedSizeWithTag(1, value.scope)
        // Sized per record, so each LogRecord adds its key, length prefix and encoded body; an
        // empty list adds 0.
        size += LogRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.log_records)
        if (value.schema_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema_url)
        // Unknown bytes count at their stored size, since encode writes them back raw.
        return value.unknownFields.size + size
    }

    override fun encode(writer: ProtoWriter, value: ScopeLogs) {
        if (value.scope != null) InstrumentationScope.ADAPTER.encodeWithTag(writer, 1, value.scope)
        LogRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.log_records)
        if (value.schema_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema_url)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): ScopeLogs {
        var buffer: Buffer? = null
        var scope: InstrumentationScope? = null
        val log_records = ArrayList<LogRecord>()
        var schema_url = ""
        var unknownFields: ByteString = ByteString.EMPTY
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    val bs = reader.endMessageAndGetUnknownFields(token)
                    if (bs.size > 0) {
                        // Created only when the reader returned unknown bytes; otherwise the
                        // result keeps EMPTY.
                        buffer = Buffer()
                        buffer.write(unknownFields)
                        unknownFields = ByteString.EMPTY
                        buffer.write(bs)
                    }
                    return ScopeLogs(scope, log_records, schema_url, if (buffer != null) buffer.readByteString(buffer.size) else unknownFields)
                }

                1 -> scope = InstrumentationScope.ADAPTER.decode(reader)
                // Records are appended in wire order; a repeated tag 1 or 3 instead replaces the
                // earlier value.
                2 -> log_records.add(LogRecord.ADAPTER.decode(reader))
                3 -> schema_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
    }

    /**
     * Returns the value unchanged.
     */
    override fun redact(value: ScopeLogs): ScopeLogs = value
}
