// Stand-in for Kotlin's class reference (shrunk to e.l.b.b_2): a() is its Java class.
package e.l.b

class b_2(private val jClass: Class<*>) : e.o.b_2<Any> {
    fun a(): Class<*> = jClass
}
