/*
 * Converts LogRecord values to and from protobuf wire bytes for the Wire runtime. encodedSize and
 * encode use the same default tests: they omit scalars equal to 0, empty strings, empty bytes and
 * a null body. The attributes and any retained unknown bytes are written with no such test. decode
 * reads tags until the message ends, keeps each field in a local and builds the LogRecord once at
 * the end. Unknown tags, and severity numbers that have no SeverityNumber constant, are kept as
 * unknown bytes, so re-encoding writes them back out.
 */
package app.telemetry

import java.io.IOException

import app.telemetry.SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import common.AnyValue
import common.KeyValue
import okio.Buffer
import okio.ByteString

/**
 * Wire writes a nested LogRecord as its tag, then encodedSize as a length, then the bytes from
 * encode.
 */
class LogRecordAdapter(type: Class<*>) : ProtoAdapter<LogRecord>(FieldEncoding.LENGTH_DELIMITED, type) {
    /**
     * Each scalar is counted only when it differs from its default, under the same tests as encode,
     * so this size matches the bytes encode writes.
     */
    override fun encodedSize(value: LogRecord): Int {
        var size = 0
        // Example: tag 1 with wire type fixed64 has a one-byte key, plus eight value bytes, for 9
        // bytes in all.
        if (value.time_unix_nano != 0L) size += ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.time_unix_nano)
        if (value.observed_time_unix_nano != 0L) size += ProtoAdapter.FIXED64.encodedSizeWithTag(11, value.observed_time_unix_nano)
        if (value.severity_number != SEVERITY_NUMBER_UNSPECIFIED) size += SeverityNumber.ADAPTER.encodedSizeWithTag(2, value.severity_number)
        // Example: "INFO" under tag 3 costs a key byte, a length byte and 4 bytes of text, for 6
        // bytes.
        if (value.severity_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.severity_text)
        if (value.body != null) size += AnyValue.ADAPTER.encodedSizeWithTag(5, value.body)
        // There is no default test here: each attribute costs its own key, length and body, and an
        // empty list adds 0.
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(6, value.attributes)
        if (value.dropped_attributes_count != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.dropped_attributes_count)
        if (value.flags != 0) size += ProtoAdapter.FIXED32.encodedSizeWithTag(8, value.flags)
        if (value.trace_id != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(9, value.trace_id)
        if (value.span_id != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.span_id)
        if (value.event_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.event_name)
        return size + value.unknownFields.size
    }

    override fun encode(writer: ProtoWriter, value: LogRecord) {
        if (value.time_unix_nano != 0L) ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.time_unix_nano)
        // Tag 11 is written second, before tag 2; decode dispatches on each tag, so field order on
        // the wire does not matter to it.
        if (value.observed_time_unix_nano != 0L) ProtoAdapter.FIXED64.encodeWithTag(writer, 11, value.observed_time_unix_nano)
        if (value.severity_number != SEVERITY_NUMBER_UNSPECIFIED) SeverityNumber.ADAPTER.encodeWithTag(writer, 2, value.severity_number)
        if (value.severity_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.severity_text)
        if (value.body != null) AnyValue.ADAPTER.encodeWithTag(writer, 5, value.body)
        // Each attribute goes out as a separate tag-6 entry in list order, and decode appends them
        // in read order, so their order survives a round trip.
        KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.attributes)
        if (value.dropped_attributes_count != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.dropped_attributes_count)
        if (value.flags != 0) ProtoAdapter.FIXED32.encodeWithTag(writer, 8, value.flags)
        if (value.trace_id != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.trace_id)
        if (value.span_id != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.span_id)
        if (value.event_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.event_name)
        // Unknown bytes go last, exactly as held, including any severity numbers that decode kept.
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): LogRecord {
        // Each local starts at the default that the encode tests skip, so a field missing from the
        // input decodes to the value encode would omit.
        var time_unix_nano = 0L
        var observed_time_unix_nano = 0L
        var severity_number = SEVERITY_NUMBER_UNSPECIFIED
        var severity_text = ""
        var body: AnyValue? = null
        val attributes = ArrayList<KeyValue>()
        var dropped_attributes_count = 0
        var flags = 0
        var trace_id = ByteString.EMPTY
        var span_id = ByteString.EMPTY
        var event_name = ""
        var unknownFields: ByteString = ByteString.EMPTY
        // These stay null until an unknown severity number or trailing unknown bytes need
        // somewhere to go.
        var buffer: Buffer? = null
        var writer: ProtoWriter? = null
        // The token is handed back to reader.endMessageAndGetUnknownFields when tag -1 ends the loop.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    val bs: ByteString = reader.endMessageAndGetUnknownFields(token)
                    if (bs.size > 0) {
                        // If an unknown severity number already created the buffer, these bytes
                        // are appended after it, so kept severity values come first in
                        // unknownFields.
                        if (buffer == null) {
                            buffer = Buffer()
                            writer = ProtoWriter(buffer)
                            writer.writeBytes(unknownFields)
                            unknownFields = ByteString.EMPTY
                        }
                        writer!!.writeBytes(bs)
                    }
                    // The buffer's bytes are used whenever the buffer was created; otherwise
                    // unknownFields is still EMPTY.
                    return LogRecord(time_unix_nano, observed_time_unix_nano, severity_number, severity_text, body, attributes, dropped_attributes_count, flags, trace_id, span_id, event_name, if (buffer != null) buffer.readByteString(buffer.size) else unknownFields)
                }

                // A repeated scalar tag overwrites the earlier value, so the last occurrence wins.
                1 -> time_unix_nano = ProtoAdapter.FIXED64.decode(reader)
                2 -> try {
                    severity_number = SeverityNumber.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Unrecognised enum value: keep it as an unknown varint field.
                    if (buffer == null) {
                        buffer = Buffer()
                        writer = ProtoWriter(buffer)
                        writer.writeBytes(unknownFields)
                        unknownFields = ByteString.EMPTY
                    }
                    (FieldEncoding.VARINT.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(writer!!, tag, e.value.toLong())
                }
                3 -> severity_text = ProtoAdapter.STRING.decode(reader)
                5 -> body = AnyValue.ADAPTER.decode(reader)
                6 -> attributes.add(KeyValue.ADAPTER.decode(reader))
                7 -> dropped_attributes_count = ProtoAdapter.UINT32.decode(reader)
                8 -> flags = ProtoAdapter.FIXED32.decode(reader)
                9 -> trace_id = ProtoAdapter.BYTES.decode(reader)
                10 -> span_id = ProtoAdapter.BYTES.decode(reader)
                11 -> observed_time_unix_nano = ProtoAdapter.FIXED64.decode(reader)
                12 -> event_name = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
    }

    /**
     * Returns the record unchanged; no field is cleared.
     */
    override fun redact(value: LogRecord): LogRecord = value
}
