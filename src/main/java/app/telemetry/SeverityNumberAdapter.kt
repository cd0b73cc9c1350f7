package app.telemetry

import java.io.IOException

import app.telemetry.SeverityNumber.*
import io.flutter.plugin.editing.a_2
import m.h0_2

class SeverityNumberAdapter(encoding: o5.d_2, type: y7.c_2<*>, syntax: o5.m_2, identity: Any) : o5.i_2<SeverityNumber>(encoding, type, syntax, identity) {
    companion object {
        // Returns null for values that have no constant.
        @JvmStatic
        fun fromSeverityNumber(severityNumber: Int): SeverityNumber? {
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

    /**
     * The same size, 1, is returned for every constant; the constants span 0..24.
     */
    override fun f(value: SeverityNumber): Int {
        return 1
    }

    override fun d(writer: a_2, value: SeverityNumber) {
        // value.value is the number fromSeverityNumber matches, so a written constant reads back
        // as itself.
        writer.n(value.value)
    }

    @Throws(IOException::class)
    override fun c(reader: o5.a_2): SeverityNumber {
        // An unmatched number throws o5.h_2 with the raw value; LogRecordAdapter catches this to
        // keep that value under tag 2.
        val value = reader.l()
        return fromSeverityNumber(value)
                ?: throw o5.h_2(value, this.b)
    }

    @Throws(IOException::class)
    override fun b(reader: h0_2): SeverityNumber {
        // Same mapping and failure as c, reading through reader.k.
        val value = (reader.k as o5.a_2).l()
        return fromSeverityNumber(value)
                ?: throw o5.h_2(value, this.b)
    }
}
