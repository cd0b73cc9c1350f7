/*
 * Holds one log entry as an immutable data class whose defaults mirror protobuf's unset values;
 * the tests show such fields are not written. unknownFields carries tags the adapter does not map,
 * including severity numbers outside the enum.
 */
package app.telemetry

import com.squareup.wire.ProtoAdapter
import common.AnyValue
import common.KeyValue
import okio.ByteString

data class LogRecord(
    val time_unix_nano: Long = 0L,
    val observed_time_unix_nano: Long = 0L,
    val severity_number: SeverityNumber = SeverityNumber.SEVERITY_NUMBER_UNSPECIFIED,
    val severity_text: String = "",
    val body: AnyValue? = null,
    val attributes: List<KeyValue> = emptyList(),
    val dropped_attributes_count: Int = 0,
    val flags: Int = 0,
    val trace_id: ByteString = ByteString.EMPTY,
    val span_id: ByteString = ByteString.EMPTY,
    val event_name: String = "",
    val unknownFields: ByteString = ByteString.EMPTY,
) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<LogRecord> = LogRecordAdapter(LogRecord::class.java)
    }
}
