// Stand-in for the app's protobuf writer (Wire's ProtoWriter, minified).
package io.flutter.plugin.editing

import com.squareup.wire.ProtoWriter

class a_2(internal val writer: ProtoWriter) {
    constructor(buffer: i8.f_2) : this(ProtoWriter(buffer.buffer))

    /** Writes raw bytes. */
    fun k(bytes: i8.i_2) = writer.writeBytes(bytes.bytes)

    fun n(value: Int) = writer.writeVarint32(value)
}
