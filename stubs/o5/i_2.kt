// Stand-in for the app's protobuf adapter (Wire's ProtoAdapter, minified): every size, write and
// read is handed on to a Wire adapter.
package o5

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import io.flutter.plugin.editing.a_2
import m.h0_2
import kotlin.reflect.KClass

abstract class i_2<E> {
    /** The Wire adapter that does the work; for a subclass, one that calls back into f, d and c. */
    internal val wire: ProtoAdapter<E>

    /** The type, handed to o5.h_2. */
    val b: KClass<*>?

    /** A message: length-delimited, proto3. */
    constructor(type: Class<*>) : this(FieldEncoding.LENGTH_DELIMITED, type.kotlin, Syntax.PROTO_3, null)

    constructor(encoding: d_2, type: y7.c_2<*>, syntax: m_2, identity: Any) : this(encoding.encoding, type, syntax, identity)

    @Suppress("UNCHECKED_CAST")
    private constructor(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: Any?) {
        b = type
        wire = object : ProtoAdapter<E>(encoding, type, null, syntax, identity as E?) {
            override fun encodedSize(value: E) = f(value)
            override fun encode(writer: ProtoWriter, value: E) = d(a_2(writer), value)
            override fun decode(reader: ProtoReader) = c(o5.a_2(reader))
            override fun redact(value: E) = value
        }
    }

    private constructor(wire: ProtoAdapter<E>) {
        this.wire = wire
        b = wire.type
    }

    /** The encoded size of value, without tag or length prefix. */
    abstract fun f(value: E): Int

    abstract fun d(writer: a_2, value: E)

    abstract fun b(reader: h0_2): E

    open fun c(reader: o5.a_2): E = b(h0_2(reader))

    /** The size of value written under tag, with its length prefix for a message. */
    fun g(tag: Int, value: E): Int = wire.encodedSizeWithTag(tag, value)

    fun e(writer: a_2, tag: Int, value: E) = wire.encodeWithTag(writer.writer, tag, value)

    /** The repeated form: each element under the tag, in list order. */
    fun a(): i_2<List<E>> = Wrapped(wire.asRepeated())

    /** One of Wire's own adapters, as an i_2. */
    internal class Wrapped<E>(wire: ProtoAdapter<E>) : i_2<E>(wire) {
        override fun f(value: E) = wire.encodedSize(value)
        override fun d(writer: a_2, value: E) = wire.encode(writer.writer, value)
        override fun b(reader: h0_2): E = wire.decode(reader.k.reader)
    }

    companion object {
        @JvmField val l: i_2<Long> = Wrapped(ProtoAdapter.FIXED64)
        @JvmField val o: i_2<String> = Wrapped(ProtoAdapter.STRING)
        @JvmField val h: i_2<Int> = Wrapped(ProtoAdapter.UINT32)
        @JvmField val i: i_2<Int> = Wrapped(ProtoAdapter.FIXED32)
        @JvmField val n: i_2<i8.i_2> = object : i_2<i8.i_2>(FieldEncoding.LENGTH_DELIMITED, i8.i_2::class, Syntax.PROTO_3, i8.i_2.n) {
            override fun f(value: i8.i_2) = ProtoAdapter.BYTES.encodedSize(value.bytes)
            override fun d(writer: a_2, value: i8.i_2) = ProtoAdapter.BYTES.encode(writer.writer, value.bytes)
            override fun b(reader: h0_2) = i8.i_2(ProtoAdapter.BYTES.decode(reader.k.reader))
        }
    }
}
