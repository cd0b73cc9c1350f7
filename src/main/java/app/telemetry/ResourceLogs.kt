package app.telemetry

import resource.Resource

data class ResourceLogs(
    val resource: Resource? = null,
    val scope_logs: List<ScopeLogs> = emptyList(),
    val schema_url: String = "",
    val unknownFields: i8.i_2 = i8.i_2.n,
) {
    fun a(): i8.i_2 = unknownFields

    companion object {
        @JvmField val ADAPTER: o5.i_2<ResourceLogs> = ResourceLogsAdapter(ResourceLogs::class.java)
    }
}
