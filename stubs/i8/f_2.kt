// Stand-in for the app's byte buffer (okio's Buffer, minified).
package i8

import okio.Buffer

class f_2 {
    internal val buffer = Buffer()

    /** The size in bytes. */
    val l: Long get() = buffer.size

    /** Appends bytes. */
    fun H(bytes: i_2) {
        buffer.write(bytes.bytes)
    }

    /** Reads count bytes out. */
    fun h(count: Long): i_2 = i_2(buffer.readByteString(count))
}
