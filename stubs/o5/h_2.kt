// Stand-in for the app's unknown enum number error (Wire's EnumConstantNotFoundException, minified).
package o5

class h_2(@JvmField val k: Int, type: y7.c_2<*>?) : IllegalArgumentException("Unknown enum tag $k for ${type?.java?.name}")
