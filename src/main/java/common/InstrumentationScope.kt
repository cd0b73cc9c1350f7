package common

data class InstrumentationScope(val unknownFields: i8.i_2 = i8.i_2.n) {
    fun a(): i8.i_2 = unknownFields

    companion object {
        @JvmField val ADAPTER: o5.i_2<InstrumentationScope> = UnknownFieldsAdapter(InstrumentationScope::class.java, ::InstrumentationScope, InstrumentationScope::a)
    }
}
