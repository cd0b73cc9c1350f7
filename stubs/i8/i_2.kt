// Stand-in for the app's byte string (okio's ByteString, minified).
package i8

import okio.ByteString

data class i_2(val bytes: ByteString) {
    /** The size in bytes. */
    fun a(): Int = bytes.size

    companion object {
        @JvmField val n = i_2(ByteString.EMPTY)
    }
}
