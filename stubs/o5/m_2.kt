// Stand-in for the app's proto syntax (Wire's Syntax, minified).
package o5

typealias m_2 = com.squareup.wire.Syntax
