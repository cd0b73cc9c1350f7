package app.telemetry

import java.io.IOException

import io.flutter.plugin.editing.a_2
import m.h0_2
import resource.Resource

/**
 * Tags 1 to 3 must match in f, d and b.
 */
class ResourceLogsAdapter(type: Class<*>) : o5.i_2<ResourceLogs>(type) {
    override fun f(value: ResourceLogs): Int {
        var rc = 0
        // Resource counts only when non-null and schema_url only when non-empty, the same tests d
        // uses.
        if (value.resource != null) rc += Resource.ADAPTER.g(1, value.resource)
        rc += ScopeLogs.ADAPTER.a().g(2, value.scope_logs)
        if (value.schema_url != "") rc += o5.i_2.o.g(3, value.schema_url)
        return value.a().a() + rc
    }

    override fun d(writer: a_2, value: ResourceLogs) {
        if (value.resource != null) Resource.ADAPTER.e(writer, 1, value.resource)
        ScopeLogs.ADAPTER.a().e(writer, 2, value.scope_logs)
        if (value.schema_url != "") o5.i_2.o.e(writer, 3, value.schema_url)
        writer.k(value.a())
    }

    @Throws(IOException::class)
    override fun b(reader: h0_2): ResourceLogs {
        var buffer: i8.f_2? = null
        var resource: Resource? = null
        var scope_logs = p5.d_2<ScopeLogs>()
        var schema_url = ""
        var unknownFields: i8.i_2 = i8.i_2.n
        val token = reader.l()
        while (true) {
            when (val tag = (reader.k as o5.a_2).f()) {
                -1 -> {
                    val bs = reader.n(token)
                    if (bs.a() > 0) {
                        // Nothing is captured during the loop, so the buffer is built once, here:
                        // unknownFields first, then bs.
                        buffer = i8.f_2()
                        buffer.H(unknownFields)
                        unknownFields = i8.i_2.n
                        buffer.H(bs)
                    }
                    // With no extra bytes, unknownFields keeps its initial value.
                    val ex = ResourceLogs(resource, scope_logs, schema_url, if (buffer != null) buffer.h(buffer.l) else unknownFields)
                    return ex
                }

                1 -> resource = Resource.ADAPTER.b(reader) as Resource
                // Each tag 2 entry appends in wire order.
                2 -> scope_logs.add(ScopeLogs.ADAPTER.b(reader) as ScopeLogs)
                3 -> schema_url = o5.i_2.o.b(reader) as String
                else -> reader.x(tag)
            }
        }
    }
}
