package app.telemetry

import java.io.IOException

import app.telemetry.SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED
import common.AnyValue
import common.KeyValue
import io.flutter.plugin.editing.a_2
import m.h0_2

/**
 * Tags 1 to 12 (no 4) must agree across the size, write and read paths below; changing a tag in
 * one place only breaks round-trips.
 */
class LogRecordAdapter(type: Class<*>) : o5.i_2<LogRecord>(type) {
    /**
     * Each scalar is counted only when it differs from its default, under the same tests as d, so
     * this size matches the bytes d writes.
     */
    override fun f(value: LogRecord): Int {
        var rc = 0
        if (value.time_unix_nano != 0L) rc += o5.i_2.l.g(1, value.time_unix_nano)
        if (value.observed_time_unix_nano != 0L) rc += o5.i_2.l.g(11, value.observed_time_unix_nano)
        if (value.severity_number != SEVERITY_NUMBER_UNSPECIFIED) rc += SeverityNumber.ADAPTER.g(2, value.severity_number)
        if (value.severity_text != "") rc += o5.i_2.o.g(3, value.severity_text)
        if (value.body != null) rc += AnyValue.ADAPTER.g(5, value.body)
        // Attributes have no emptiness check, unlike the scalar fields.
        rc += KeyValue.ADAPTER.a().g(6, value.attributes)
        if (value.dropped_attributes_count != 0) rc += o5.i_2.h.g(7, value.dropped_attributes_count)
        if (value.flags != 0) rc += o5.i_2.i.g(8, value.flags)
        if (value.trace_id != i8.i_2.n) rc += o5.i_2.n.g(9, value.trace_id)
        if (value.span_id != i8.i_2.n) rc += o5.i_2.n.g(10, value.span_id)
        if (value.event_name != "") rc += o5.i_2.o.g(12, value.event_name)
        return rc + value.a().a()
    }

    override fun d(writer: a_2, value: LogRecord) {
        if (value.time_unix_nano != 0L) o5.i_2.l.e(writer, 1, value.time_unix_nano)
        // Tag 11 is written second, before tag 2; b dispatches on each tag, so field order on the
        // wire does not matter to it.
        if (value.observed_time_unix_nano != 0L) o5.i_2.l.e(writer, 11, value.observed_time_unix_nano)
        if (value.severity_number != SEVERITY_NUMBER_UNSPECIFIED) SeverityNumber.ADAPTER.e(writer, 2, value.severity_number)
        if (value.severity_text != "") o5.i_2.o.e(writer, 3, value.severity_text)
        if (value.body != null) AnyValue.ADAPTER.e(writer, 5, value.body)
        KeyValue.ADAPTER.a().e(writer, 6, value.attributes)
        if (value.dropped_attributes_count != 0) o5.i_2.h.e(writer, 7, value.dropped_attributes_count)
        if (value.flags != 0) o5.i_2.i.e(writer, 8, value.flags)
        if (value.trace_id != i8.i_2.n) o5.i_2.n.e(writer, 9, value.trace_id)
        if (value.span_id != i8.i_2.n) o5.i_2.n.e(writer, 10, value.span_id)
        if (value.event_name != "") o5.i_2.o.e(writer, 12, value.event_name)
        // Run after every field, so any extra bytes come last in the output.
        writer.k(value.a())
    }

    @Throws(IOException::class)
    override fun b(reader: h0_2): LogRecord {
        var time_unix_nano = 0L
        var observed_time_unix_nano = 0L
        var severity_number = SEVERITY_NUMBER_UNSPECIFIED
        var severity_text = ""
        var body: AnyValue? = null
        var attributes = p5.d_2<KeyValue>()
        var dropped_attributes_count = 0
        var flags = 0
        var trace_id = i8.i_2.n
        var span_id = i8.i_2.n
        var event_name = ""
        var unknownFields: i8.i_2 = i8.i_2.n
        var buffer: i8.f_2? = null
        var writer: a_2? = null
        // The token is handed back to reader.n when tag -1 ends the loop.
        val token = reader.l()
        while (true) {
            when (val tag = (reader.k as o5.a_2).f()) {
                -1 -> {
                    val bs: i8.i_2 = reader.n(token)
                    // Buffer may already exist from a rejected severity number; those bytes stay
                    // ahead of bs.
                    if (bs.a() > 0) {
                        if (buffer == null) {
                            buffer = i8.f_2()
                            writer = a_2(buffer)
                            writer.k(unknownFields)
                            unknownFields = i8.i_2.n
                        }
                        writer!!.k(bs)
                    }
                    // Without a buffer, unknownFields still holds its initial value.
                    val ex: LogRecord = LogRecord(time_unix_nano, observed_time_unix_nano, severity_number, severity_text, body, attributes, dropped_attributes_count, flags, trace_id, span_id, event_name, if (buffer != null) buffer.h(buffer.l) else unknownFields)
                    return ex
                }

                1 -> time_unix_nano = o5.i_2.l.b(reader) as Long
                // A rejected number leaves severity_number at its default, or at an earlier valid
                // value for tag 2, and the parse carries on.
                2 -> try {
                    severity_number = SeverityNumber.ADAPTER.b(reader) as SeverityNumber
                } catch (e: o5.h_2) {
                    // Unrecognised enum value: keep it as an unknown varint field.
                    val encoding: o5.d_2 = o5.d_2.VARINT
                    val value = e.k.toLong()
                    if (buffer == null) {
                        buffer = i8.f_2()
                        writer = a_2(buffer)
                        writer.k(unknownFields)
                        unknownFields = i8.i_2.n
                    }
                    (encoding.a() as o5.i_2<Any>).e(writer!!, tag, value)
                }
                3 -> severity_text = o5.i_2.o.b(reader) as String
                5 -> body = AnyValue.ADAPTER.b(reader) as AnyValue
                // Repeated tag: each entry appends in wire order, while scalar tags overwrite, so
                // the last one wins.
                6 -> attributes.add(KeyValue.ADAPTER.b(reader) as KeyValue)
                7 -> dropped_attributes_count = o5.i_2.h.b(reader) as Int
                8 -> flags = o5.i_2.i.b(reader) as Int
                9 -> trace_id = o5.i_2.n.b(reader) as i8.i_2
                10 -> span_id = o5.i_2.n.b(reader) as i8.i_2
                11 -> observed_time_unix_nano = o5.i_2.l.b(reader) as Long
                12 -> event_name = o5.i_2.o.b(reader) as String
                else -> reader.x(tag)
            }
        }
    }
}
