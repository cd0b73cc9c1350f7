package app.telemetry

import java.io.IOException

import common.InstrumentationScope
import io.flutter.plugin.editing.a_2
import m.h0_2

/**
 * Tags 1 to 3 must agree across f, d and b.
 */
class ScopeLogsAdapter(type: Class<*>) : o5.i_2<ScopeLogs>(type) {
    override fun f(value: ScopeLogs): Int {
        var rc = 0
        // Scope is skipped when null and schema_url when empty, under the same tests as d.
        if (value.scope != null) rc += InstrumentationScope.ADAPTER.g(1, value.scope)
        rc += LogRecord.ADAPTER.a().g(2, value.log_records)
        if (value.schema_url != "") rc += o5.i_2.o.g(3, value.schema_url)
        return value.a().a() + rc
    }

    override fun d(writer: a_2, value: ScopeLogs) {
        if (value.scope != null) InstrumentationScope.ADAPTER.e(writer, 1, value.scope)
        LogRecord.ADAPTER.a().e(writer, 2, value.log_records)
        if (value.schema_url != "") o5.i_2.o.e(writer, 3, value.schema_url)
        writer.k(value.a())
    }

    @Throws(IOException::class)
    override fun b(reader: h0_2): ScopeLogs {
        var buffer: i8.f_2? = null
        var scope: InstrumentationScope? = null
        var log_records = p5.d_2<LogRecord>()
        var schema_url = ""
        var unknownFields: i8.i_2 = i8.i_2.n
        val token = reader.l()
        while (true) {
            when (val tag = (reader.k as o5.a_2).f()) {
                -1 -> {
                    val bs = reader.n(token)
                    if (bs.a() > 0) {
                        // The only buffer write, done at the end: unknownFields first, then bs.
                        buffer = i8.f_2()
                        buffer.H(unknownFields)
                        unknownFields = i8.i_2.n
                        buffer.H(bs)
                    }
                    // When bs is empty, unknownFields keeps its initial value.
                    val ex = ScopeLogs(scope, log_records, schema_url, if (buffer != null) buffer.h(buffer.l) else unknownFields)
                    return ex
                }

                1 -> scope = InstrumentationScope.ADAPTER.b(reader) as InstrumentationScope
                // Log records append in wire order, one per tag 2.
                2 -> log_records.add(LogRecord.ADAPTER.b(reader) as LogRecord)
                3 -> schema_url = o5.i_2.o.b(reader) as String
                else -> reader.x(tag)
            }
        }
    }
}
