// Stand-in for the app's mutable list (minified).
package p5

typealias d_2<E> = java.util.ArrayList<E>
