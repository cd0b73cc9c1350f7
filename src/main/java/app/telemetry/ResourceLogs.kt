/*
 * Top of the log tree: an optional Resource, its ScopeLogs and a schema URL, with unmapped tags
 * kept in unknownFields.
 */
package app.telemetry

import com.squareup.wire.ProtoAdapter
import okio.ByteString
import resource.Resource

data class ResourceLogs(
    val resource: Resource? = null,
    val scope_logs: List<ScopeLogs> = emptyList(),
    val schema_url: String = "",
    val unknownFields: ByteString = ByteString.EMPTY,
) {
    companion object {
        @JvmField val ADAPTER: ProtoAdapter<ResourceLogs> = ResourceLogsAdapter(ResourceLogs::class.java)
    }
}
