// Stand-ins for kotlinx.coroutines types: the exception handler (k), the dispatched (s) and
// undispatched (t0, which saves the thread context it resumes in) coroutine frames, the
// undispatched marker (u0), the last-resort handler (l),
// completed exceptionally (e_2: b the cause) and completed with a cancellation handler (f_2).
package f.a

import e.j.j.a.c_2

interface k {
    fun handleException(context: e.j.f_2, exception: Throwable)

    object a {
        val m = e.j.f_2.c<k>()
    }
}

interface s : c_2

interface t0<T> : c_2 {
    fun saveThreadContext(context: e.j.f_2, state: Any?)
}

object u0 {
    val m = e.j.f_2.c<u0>()
}

object l {
    fun a(context: e.j.f_2, exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

class e_2(val b: Throwable, handled: Boolean, mask: Int) {
    val c = (mask and 2) == 0 && handled
}

class f_2(val a: Any?, val b: (Throwable) -> Unit)
