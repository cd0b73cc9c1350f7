package common

import java.io.IOException

import io.flutter.plugin.editing.a_2
import m.h0_2

/**
 * For a message whose fields no code here reads: every tag is kept as unknown, so its unknown
 * fields are its whole encoded content, written back as they were read.
 */
class UnknownFieldsAdapter<M : Any>(type: Class<M>, private val create: (i8.i_2) -> M, private val unknownFields: (M) -> i8.i_2) : o5.i_2<M>(type) {
    override fun f(value: M): Int {
        return unknownFields(value).a()
    }

    override fun d(writer: a_2, value: M) {
        writer.k(unknownFields(value))
    }

    @Throws(IOException::class)
    override fun b(reader: h0_2): M {
        val token = reader.l()
        while (true) {
            val tag = reader.k.f()
            if (tag == -1) return create(reader.n(token))
            reader.x(tag)
        }
    }
}
