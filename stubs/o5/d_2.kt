// Stand-in for the app's field encoding (Wire's FieldEncoding, minified).
package o5

import com.squareup.wire.FieldEncoding

enum class d_2(internal val encoding: FieldEncoding) {
    VARINT(FieldEncoding.VARINT);

    /** The raw adapter of this encoding: for VARINT, a Long written as a varint. */
    fun a(): i_2<*> = i_2.Wrapped(encoding.rawProtoAdapter())
}
