// Stand-in for Kotlin's KClass (minified).
package y7

typealias c_2<T> = kotlin.reflect.KClass<T>
