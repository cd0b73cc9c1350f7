/*
 * Groups LogRecords under an optional InstrumentationScope and a schema URL, and keeps unmapped
 * tags in unknownFields so a round trip retains them.
 */
package app.telemetry

import com.squareup.wire.ProtoAdapter
import common.InstrumentationScope
import okio.ByteString

data class ScopeLogs(
    val scope: InstrumentationScope? = null,
    val log_records: List<LogRecord> = emptyList(),
    val schema_url: String = "",
    val unknownFields: ByteString = ByteString.EMPTY,
) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<ScopeLogs> = ScopeLogsAdapter(ScopeLogs::class.java)
    }
}
