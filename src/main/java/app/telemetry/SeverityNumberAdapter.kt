/*
 * Translates the SeverityNumber enum to and from its protobuf varint form. fromSeverityNumber is
 * the single lookup from wire number to constant, and both decode overloads share it. encode
 * writes the constant's own value field. A number with no constant comes out as
 * EnumConstantNotFoundException carrying the raw value, which LogRecordAdapter catches so the
 * number survives as an unknown field.
 */
package app.telemetry

import java.io.IOException

import app.telemetry.SeverityNumber.*
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoReader32
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class SeverityNumberAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: SeverityNumber) : ProtoAdapter<SeverityNumber>(encoding, type, null, syntax, identity) {
    companion object {
        // Returns null for values that have no constant.
        @JvmStatic
        fun fromSeverityNumber(severityNumber: Int): SeverityNumber? {
            // Numbers 0 through 24 map one to one, four numbers per level after 0; for example 9
            // is INFO and 17 is ERROR, while negative numbers and 25 or more fall to else.
            when (severityNumber) {
                0 -> return SEVERITY_NUMBER_UNSPECIFIED
                1 -> return SEVERITY_NUMBER_TRACE
                2 -> return SEVERITY_NUMBER_TRACE2
                3 -> return SEVERITY_NUMBER_TRACE3
                4 -> return SEVERITY_NUMBER_TRACE4
                5 -> return SEVERITY_NUMBER_DEBUG
                6 -> return SEVERITY_NUMBER_DEBUG2
                7 -> return SEVERITY_NUMBER_DEBUG3
                8 -> return SEVERITY_NUMBER_DEBUG4
                9 -> return SEVERITY_NUMBER_INFO
                10 -> return SEVERITY_NUMBER_INFO2
                11 -> return SEVERITY_NUMBER_INFO3
                12 -> return SEVERITY_NUMBER_INFO4
                13 -> return SEVERITY_NUMBER_WARN
                14 -> return SEVERITY_NUMBER_WARN2
                15 -> return SEVERITY_NUMBER_WARN3
                16 -> return SEVERITY_NUMBER_WARN4
                17 -> return SEVERITY_NUMBER_ERROR
                18 -> return SEVERITY_NUMBER_ERROR2
                19 -> return SEVERITY_NUMBER_ERROR3
                20 -> return SEVERITY_NUMBER_ERROR4
                21 -> return SEVERITY_NUMBER_FATAL
                22 -> return SEVERITY_NUMBER_FATAL2
                23 -> return SEVERITY_NUMBER_FATAL3
                24 -> return SEVERITY_NUMBER_FATAL4
                else -> return null
            }
        }
    }

    override fun encodedSize(value: SeverityNumber): Int {
        // A varint from 0 to 127 takes one byte, which covers every number from 0 through 24 that
        // fromSeverityNumber maps.
        return 1
    }

    override fun encode(writer: ProtoWriter, value: SeverityNumber) {
        // Only the varint is written; callers such as LogRecordAdapter add the tag through
        // encodeWithTag.
        writer.writeVarint32(value.value)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader32): SeverityNumber {
        // An unmatched number throws EnumConstantNotFoundException with the raw value;
        // LogRecordAdapter catches this to keep that value under tag 2.
        val value = reader.readVarint32()
        return fromSeverityNumber(value)
                ?: throw ProtoAdapter.EnumConstantNotFoundException(value, this.type)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): SeverityNumber {
        // Same mapping and failure as the ProtoReader32 decode above.
        val value = reader.readVarint32()
        return fromSeverityNumber(value)
                ?: throw ProtoAdapter.EnumConstantNotFoundException(value, this.type)
    }

    /**
     * Returns the constant unchanged.
     */
    override fun redact(value: SeverityNumber): SeverityNumber = value
}
