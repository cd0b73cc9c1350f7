// Stand-in for the app's protobuf reader (Wire's ProtoReader, minified).
package o5

import com.squareup.wire.ProtoReader

class a_2(internal val reader: ProtoReader) {
    /** The next tag, or -1 at the end of the current message. */
    fun f(): Int = reader.nextTag()

    fun l(): Int = reader.readVarint32()
}
