package app.telemetry

import common.AnyValue
import common.KeyValue

data class LogRecord(
    val time_unix_nano: Long = 0L,
    val observed_time_unix_nano: Long = 0L,
    val severity_number: SeverityNumber = SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED,
    val severity_text: String = "",
    val body: AnyValue? = null,
    val attributes: List<KeyValue> = emptyList(),
    val dropped_attributes_count: Int = 0,
    val flags: Int = 0,
    val trace_id: i8.i_2 = i8.i_2.n,
    val span_id: i8.i_2 = i8.i_2.n,
    val event_name: String = "",
    val unknownFields: i8.i_2 = i8.i_2.n,
) {
    fun a(): i8.i_2 = unknownFields

    companion object {
        @JvmField val ADAPTER: o5.i_2<LogRecord> = LogRecordAdapter(LogRecord::class.java)
    }
}
