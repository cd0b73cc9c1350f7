/*
 * Lets any message that holds only its raw bytes share one adapter. The caller passes a
 * constructor and a getter for those bytes, and decoding gathers every field into them.
 */
package common

import java.io.IOException

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.ByteString

/**
 * For a message whose fields no code here reads: every tag is kept as unknown, so its unknown
 * fields are its whole encoded content, written back as they were read.
 */
class UnknownFieldsAdapter<M : Any>(type: Class<M>, private val create: (ByteString) -> M, private val unknownFields: (M) -> ByteString) : ProtoAdapter<M>(FieldEncoding.LENGTH_DELIMITED, type) {
    /**
     * Must equal what encode writes, because encodeWithTag writes this number as the length
     * prefix.
     */
    override fun encodedSize(value: M): Int {
        return unknownFields(value).size
    }

    override fun encode(writer: ProtoWriter, value: M) {
        writer.writeBytes(unknownFields(value))
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): M {
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            // On -1 the message has ended, and the gathered fields, in read order, become the new
            // instance.
            if (tag == -1) return create(reader.endMessageAndGetUnknownFields(token))
            reader.readUnknownField(tag)
        }
    }

    override fun redact(value: M): M = value
}
