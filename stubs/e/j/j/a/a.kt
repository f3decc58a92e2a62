// Stand-ins for Kotlin's coroutine stack frame (e.j.j.a.c_2: b() is its caller) and continuation
// implementation (e.j.j.a.b_2: n its context, o its intercepted form).
package e.j.j.a

import e.j.d_2
import e.j.f_2

interface c_2 {
    fun b(): c_2?
}

open class b_2(val n: f_2?) : d_2<Any?> {
    var o: d_2<Any?>? = null
}
