// Stand-in for the app's message reader (over Wire's ProtoReader, minified).
package m

import com.squareup.wire.ProtoReader
import okio.Buffer

class h0_2(@JvmField val k: o5.a_2) {
    /** A reader over the encoded bytes of one message. */
    constructor(bytes: i8.i_2) : this(o5.a_2(ProtoReader(Buffer().write(bytes.bytes))))

    /** Begins a message; its token goes back to n. */
    fun l(): Long = k.reader.beginMessage()

    /** Ends the message and returns the unknown fields kept while reading it. */
    fun n(token: Long): i8.i_2 = i8.i_2(k.reader.endMessageAndGetUnknownFields(token))

    /** Reads a field that has no case and keeps it as unknown. */
    fun x(tag: Int) = k.reader.readUnknownField(tag)
}
