package app.telemetry

import app.telemetry.SeverityNumber.*
import common.AnyValue
import common.InstrumentationScope
import common.KeyValue
import io.flutter.plugin.editing.a_2
import m.h0_2
import okio.ByteString.Companion.decodeHex
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import resource.Resource

class AdaptersTest {
    private fun hex(text: String) = i8.i_2(text.decodeHex())

    private fun <E> write(adapter: o5.i_2<E>, value: E): i8.i_2 {
        val buffer = i8.f_2()
        adapter.d(a_2(buffer), value)
        return buffer.h(buffer.l)
    }

    private fun <E> read(adapter: o5.i_2<E>, bytes: i8.i_2): E = adapter.b(h0_2(bytes))

    private val full = LogRecord(1L, 2L, SEVERITY_NUMBER_WARN, "WARN", AnyValue(hex("0a0168")),
        listOf(KeyValue(hex("0a016b")), KeyValue(hex("0a016c"))), 3, 1, hex("0102"), hex("03"), "evt")

    private val scopeLogs = ScopeLogs(InstrumentationScope(hex("0a0161")), listOf(full, LogRecord()), "s")

    @Test
    fun logRecordIsWrittenWithItsSize() {
        val bytes = write(LogRecord.ADAPTER, full)
        // Tags 1, 11, 2, 3, 5, 6 twice, 7, 8, 9, 10 and 12, in the order d writes them.
        assertEquals("090100000000000000" + "590200000000000000" + "100d" + "1a045741524e" + "2a030a0168" +
            "32030a016b32030a016c" + "3803" + "4501000000" + "4a020102" + "520103" + "6203657674", bytes.bytes.hex())
        assertEquals(bytes.a(), LogRecord.ADAPTER.f(full))
    }

    @Test
    fun logRecordIsReadBack() {
        assertEquals(full, read(LogRecord.ADAPTER, write(LogRecord.ADAPTER, full)))
    }

    @Test
    fun scopeLogsRoundTrip() {
        val bytes = write(ScopeLogs.ADAPTER, scopeLogs)
        assertEquals(bytes.a(), ScopeLogs.ADAPTER.f(scopeLogs))
        assertEquals(scopeLogs, read(ScopeLogs.ADAPTER, bytes))
    }

    @Test
    fun resourceLogsRoundTrip() {
        val logs = ResourceLogs(Resource(hex("0a050a016b1200")), listOf(scopeLogs), "r")
        val bytes = write(ResourceLogs.ADAPTER, logs)
        assertEquals(bytes.a(), ResourceLogs.ADAPTER.f(logs))
        assertEquals(logs, read(ResourceLogs.ADAPTER, bytes))
    }

    @Test
    fun severityNumberIsLookedUpWrittenAndRead() {
        for (severity in SeverityNumber.values()) {
            assertEquals(severity, SeverityNumberAdapter.fromSeverityNumber(severity.value))
            val bytes = write(SeverityNumber.ADAPTER, severity)
            assertEquals(SeverityNumber.ADAPTER.f(severity), bytes.a())
            assertEquals(severity, read(SeverityNumber.ADAPTER, bytes))
        }
    }

    @Test
    fun defaultsAreNotWritten() {
        assertEquals(0, write(LogRecord.ADAPTER, LogRecord()).a())
        assertEquals(0, LogRecord.ADAPTER.f(LogRecord()))
        assertEquals(0, write(ScopeLogs.ADAPTER, ScopeLogs()).a())
        assertEquals(0, ScopeLogs.ADAPTER.f(ScopeLogs()))
        assertEquals(0, write(ResourceLogs.ADAPTER, ResourceLogs()).a())
        assertEquals(0, ResourceLogs.ADAPTER.f(ResourceLogs()))
    }

    @Test
    fun repeatedTagAppendsWhileScalarKeepsTheLast() {
        val record = read(LogRecord.ADAPTER, hex("1a01611a016232030a016b32030a016c"))
        assertEquals("b", record.severity_text)
        assertEquals(listOf(KeyValue(hex("0a016b")), KeyValue(hex("0a016c"))), record.attributes)
    }

    @Test
    fun unknownSeverityNumberIsKeptUnderTag2AheadOfOtherUnknownFields() {
        // A valid 9, then tag 20 holding 7, then 99 under tag 2.
        val record = read(LogRecord.ADAPTER, hex("1009a001071063"))
        assertEquals(SEVERITY_NUMBER_INFO, record.severity_number)
        assertEquals(hex("1063a00107"), record.a())
        assertEquals(hex("10091063a00107"), write(LogRecord.ADAPTER, record))
        assertEquals(SEVERITY_NUMBER_UNSPECIFIED, read(LogRecord.ADAPTER, hex("1063")).severity_number)
    }

    @Test
    fun unknownTagsInScopeAndResourceLogsAreKept() {
        val bytes = hex("a001071a0175")
        val scope = read(ScopeLogs.ADAPTER, bytes)
        assertEquals(ScopeLogs(schema_url = "u", unknownFields = hex("a00107")), scope)
        assertEquals(hex("1a0175a00107"), write(ScopeLogs.ADAPTER, scope))
        val resource = read(ResourceLogs.ADAPTER, bytes)
        assertEquals(ResourceLogs(schema_url = "u", unknownFields = hex("a00107")), resource)
        assertEquals(hex("1a0175a00107"), write(ResourceLogs.ADAPTER, resource))
    }

    @Test
    fun severityNumberOutsideItsRangeIsRejected() {
        assertNull(SeverityNumberAdapter.fromSeverityNumber(-1))
        assertNull(SeverityNumberAdapter.fromSeverityNumber(25))
        assertEquals(25, assertThrows<o5.h_2> { SeverityNumber.ADAPTER.c(h0_2(hex("19")).k) }.k)
        assertEquals(25, assertThrows<o5.h_2> { SeverityNumber.ADAPTER.b(h0_2(hex("19"))) }.k)
    }
}
