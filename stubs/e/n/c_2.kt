// Stand-in for Kotlin's IntRange (shrunk to e.n.c_2): h() tells whether it holds a value.
package e.n

class c_2(private val first: Int, private val last: Int) {
    fun h(value: Int) = value in first..last

    override fun toString() = "$first..$last"
}
