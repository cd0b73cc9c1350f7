package example

import app.telemetry.LogRecord
import app.telemetry.ResourceLogs
import app.telemetry.ScopeLogs
import app.telemetry.SeverityNumber
import common.AnyValue
import common.KeyValue
import io.flutter.plugin.editing.a_2
import m.h0_2

/** The bytes that write puts in a new buffer. */
fun encode(write: (a_2) -> Unit): i8.i_2 {
    val buffer = i8.f_2()
    write(a_2(buffer))
    return buffer.h(buffer.l)
}

/** An AnyValue holding a string, under its tag 1. */
fun stringValue(text: String) = AnyValue(encode { o5.i_2.o.e(it, 1, text) })

fun main() {
    // A KeyValue keeps its key under tag 1 and its AnyValue under tag 2.
    val attribute = KeyValue(encode {
        o5.i_2.o.e(it, 1, "user")
        AnyValue.ADAPTER.e(it, 2, stringValue("ada"))
    })
    val logs = ResourceLogs(scope_logs = listOf(ScopeLogs(log_records = listOf(
        LogRecord(time_unix_nano = 1_765_800_000_000_000_000L, severity_number = SeverityNumber.SEVERITY_NUMBER_INFO,
            severity_text = "INFO", body = stringValue("payment accepted"), attributes = listOf(attribute)),
        LogRecord(time_unix_nano = 1_765_800_001_000_000_000L, severity_number = SeverityNumber.SEVERITY_NUMBER_ERROR,
            severity_text = "ERROR"),
    ))))

    val payload = encode { ResourceLogs.ADAPTER.d(it, logs) }
    println("${ResourceLogs.ADAPTER.f(logs)} bytes: ${payload.bytes.hex()}")
    println(ResourceLogs.ADAPTER.b(h0_2(payload)))
}
