package resource

import common.UnknownFieldsAdapter

data class Resource(val unknownFields: i8.i_2 = i8.i_2.n) {
    fun a(): i8.i_2 = unknownFields

    companion object {
        @JvmField val ADAPTER: o5.i_2<Resource> = UnknownFieldsAdapter(Resource::class.java, ::Resource, Resource::a)
    }
}
