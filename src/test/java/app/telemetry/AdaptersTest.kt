/*
 * Checks the log adapters byte for byte: the field order of a full LogRecord, agreement between
 * encodedSize and the written length, round trips at each level, enum lookup and range checks, and
 * empty defaults. It also checks how decode handles repeated tags and unknown tags. Messages that
 * hold only raw bytes are filled with short hex payloads, so data class equality compares them
 * directly.
 */
package app.telemetry

import app.telemetry.SeverityNumber.*
import com.squareup.wire.ProtoAdapter
import common.AnyValue
import common.InstrumentationScope
import common.KeyValue
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import resource.Resource

class AdaptersTest {
    private fun hex(text: String) = text.decodeHex()

    private fun <E> write(adapter: ProtoAdapter<E>, value: E): ByteString = adapter.encodeByteString(value)

    private fun <E> read(adapter: ProtoAdapter<E>, bytes: ByteString): E = adapter.decode(bytes)

    /**
     * Sets every field positionally, in constructor order, so each tag appears in the encoding
     * checked below, and attributes holds two entries to exercise a repeated field.
     */
    private val full = LogRecord(1L, 2L, SEVERITY_NUMBER_WARN, "WARN", AnyValue(hex("0a0168")),
        listOf(KeyValue(hex("0a016b")), KeyValue(hex("0a016c"))), 3, 1, hex("0102"), hex("03"), "evt")

    /**
     * Pairs full with an all-default LogRecord, so the round trip must keep a list entry whose own
     * encoding is empty.
     */
    private val scopeLogs = ScopeLogs(InstrumentationScope(hex("0a0161")), listOf(full, LogRecord()), "s")

    @Test
    fun logRecordIsWrittenWithItsSize() {
        val bytes = write(LogRecord.ADAPTER, full)
        // Tags 1, 11, 2, 3, 5, 6 twice, 7, 8, 9, 10 and 12, in the order encode writes them.
        assertEquals("090100000000000000" + "590200000000000000" + "100d" + "1a045741524e" + "2a030a0168" +
            "32030a016b32030a016c" + "3803" + "4501000000" + "4a020102" + "520103" + "6203657674", bytes.hex())
        // The sizes must agree because a parent message writes encodedSize as this record's length
        // prefix.
        assertEquals(bytes.size, LogRecord.ADAPTER.encodedSize(full))
    }

    @Test
    fun logRecordIsReadBack() {
        assertEquals(full, read(LogRecord.ADAPTER, write(LogRecord.ADAPTER, full)))
    }

    @Test
    fun scopeLogsRoundTrip() {
        val bytes = write(ScopeLogs.ADAPTER, scopeLogs)
        assertEquals(bytes.size, ScopeLogs.ADAPTER.encodedSize(scopeLogs))
        assertEquals(scopeLogs, read(ScopeLogs.ADAPTER, bytes))
    }

    @Test
    fun resourceLogsRoundTrip() {
        // Nests scopeLogs inside ResourceLogs, so this round trip covers all three levels plus a
        // raw Resource.
        val logs = ResourceLogs(Resource(hex("0a050a016b1200")), listOf(scopeLogs), "r")
        val bytes = write(ResourceLogs.ADAPTER, logs)
        assertEquals(bytes.size, ResourceLogs.ADAPTER.encodedSize(logs))
        assertEquals(logs, read(ResourceLogs.ADAPTER, bytes))
    }

    @Test
    fun severityNumberIsLookedUpWrittenAndRead() {
        // Every constant must map back from its number and survive a write and read of the bare
        // enum value.
        for (severity in SeverityNumber.values()) {
            assertEquals(severity, SeverityNumberAdapter.fromSeverityNumber(severity.value))
            val bytes = write(SeverityNumber.ADAPTER, severity)
            assertEquals(SeverityNumber.ADAPTER.encodedSize(severity), bytes.size)
            assertEquals(severity, read(SeverityNumber.ADAPTER, bytes))
        }
    }

    @Test
    fun defaultsAreNotWritten() {
        // All-default messages encode to nothing, and encodedSize agrees at zero.
        assertEquals(0, write(LogRecord.ADAPTER, LogRecord()).size)
        assertEquals(0, LogRecord.ADAPTER.encodedSize(LogRecord()))
        assertEquals(0, write(ScopeLogs.ADAPTER, ScopeLogs()).size)
        assertEquals(0, ScopeLogs.ADAPTER.encodedSize(ScopeLogs()))
        assertEquals(0, write(ResourceLogs.ADAPTER, ResourceLogs()).size)
        assertEquals(0, ResourceLogs.ADAPTER.encodedSize(ResourceLogs()))
    }

    @Test
    fun repeatedTagAppendsWhileScalarKeepsTheLast() {
        // The input repeats severity_text and attributes: the later string wins, while both
        // attributes are kept in their input order.
        val record = read(LogRecord.ADAPTER, hex("1a01611a016232030a016b32030a016c"))
        assertEquals("b", record.severity_text)
        assertEquals(listOf(KeyValue(hex("0a016b")), KeyValue(hex("0a016c"))), record.attributes)
    }

    @Test
    fun unknownSeverityNumberIsKeptUnderTag2AheadOfOtherUnknownFields() {
        // A valid 9, then tag 20 holding 7, then 99 under tag 2.
        val record = read(LogRecord.ADAPTER, hex("1009a001071063"))
        assertEquals(SEVERITY_NUMBER_INFO, record.severity_number)
        // The out-of-range severity moves into unknownFields ahead of tag 20, and encoding then
        // writes known fields before unknown ones.
        assertEquals(hex("1063a00107"), record.unknownFields)
        assertEquals(hex("10091063a00107"), write(LogRecord.ADAPTER, record))
        // A lone unknown severity leaves the field at its UNSPECIFIED default.
        assertEquals(SEVERITY_NUMBER_UNSPECIFIED, read(LogRecord.ADAPTER, hex("1063")).severity_number)
    }

    @Test
    fun unknownTagsInScopeAndResourceLogsAreKept() {
        // Both messages read these bytes alike because schema_url shares its tag in each; the
        // unknown tag leads on input but trails on output.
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
        // Lookup returns null on both sides of the enum's range, while decode instead throws and
        // carries the offending value 25.
        assertNull(SeverityNumberAdapter.fromSeverityNumber(-1))
        assertNull(SeverityNumberAdapter.fromSeverityNumber(25))
        // decode(ByteString) reads through a ProtoReader32, decode(Buffer) through a ProtoReader.
        assertEquals(25, assertThrows<ProtoAdapter.EnumConstantNotFoundException> { SeverityNumber.ADAPTER.decode(hex("19")) }.value)
        assertEquals(25, assertThrows<ProtoAdapter.EnumConstantNotFoundException> { SeverityNumber.ADAPTER.decode(Buffer().write(hex("19"))) }.value)
    }
}
