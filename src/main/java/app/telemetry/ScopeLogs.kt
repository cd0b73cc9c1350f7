package app.telemetry

import common.InstrumentationScope

data class ScopeLogs(
    val scope: InstrumentationScope? = null,
    val log_records: List<LogRecord> = emptyList(),
    val schema_url: String = "",
    val unknownFields: i8.i_2 = i8.i_2.n,
) {
    fun a(): i8.i_2 = unknownFields

    companion object {
        @JvmField val ADAPTER: o5.i_2<ScopeLogs> = ScopeLogsAdapter(ScopeLogs::class.java)
    }
}
