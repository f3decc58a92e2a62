// Stand-in for Kotlin's collections helpers (shrunk to e.i.b_2): c() makes a read-only list.
package e.i

object b_2 {
    fun <T> c(list: List<T>): List<T> = java.util.Collections.unmodifiableList(list)
}
