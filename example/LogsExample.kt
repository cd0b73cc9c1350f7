/*
 * Builds a small ResourceLogs tree by hand, encodes it, prints its size and hex bytes, then
 * decodes and prints it. AnyValue and KeyValue keep only raw encoded bytes, so encode and
 * stringValue write those bytes field by field into a fresh buffer. Their adapters later copy the
 * bytes out unchanged.
 */
package example

import app.telemetry.LogRecord
import app.telemetry.ResourceLogs
import app.telemetry.ScopeLogs
import app.telemetry.SeverityNumber
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import common.AnyValue
import common.KeyValue
import okio.Buffer
import okio.ByteString

/** The bytes that write puts in a new buffer. */
fun encode(write: (ProtoWriter) -> Unit): ByteString {
    val buffer = Buffer()
    write(ProtoWriter(buffer))
    // readByteString drains the buffer, so the result is exactly what write produced.
    return buffer.readByteString()
}

/** An AnyValue holding a string, under its tag 1. */
fun stringValue(text: String) = AnyValue(encode { ProtoAdapter.STRING.encodeWithTag(it, 1, text) })

fun main() {
    // A KeyValue keeps its key under tag 1 and its AnyValue under tag 2.
    val attribute = KeyValue(encode {
        ProtoAdapter.STRING.encodeWithTag(it, 1, "user")
        AnyValue.ADAPTER.encodeWithTag(it, 2, stringValue("ada"))
    })
    // The two timestamps differ by 1_000_000_000 nanoseconds, one second, and the second record
    // leaves body and attributes at their defaults.
    val logs = ResourceLogs(scope_logs = listOf(ScopeLogs(log_records = listOf(
        LogRecord(time_unix_nano = 1_765_800_000_000_000_000L, severity_number = SeverityNumber.SEVERITY_NUMBER_INFO,
            severity_text = "INFO", body = stringValue("payment accepted"), attributes = listOf(attribute)),
        LogRecord(time_unix_nano = 1_765_800_001_000_000_000L, severity_number = SeverityNumber.SEVERITY_NUMBER_ERROR,
            severity_text = "ERROR"),
    ))))

    val payload = ResourceLogs.ADAPTER.encodeByteString(logs)
    println("${ResourceLogs.ADAPTER.encodedSize(logs)} bytes: ${payload.hex()}")
    println(ResourceLogs.ADAPTER.decode(payload))
}
