// Stand-ins for kotlinx.coroutines types: the dispatched (s) and undispatched (t0, which saves
// the thread context it resumes in) coroutine frames, the undispatched marker (u0, its own key),
// the last-resort handler (l),
// completed exceptionally (e_2: b the cause) and completed with a cancellation handler (f_2).
package f.a

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

interface s : CoroutineStackFrame

interface t0<T> : CoroutineStackFrame {
    fun saveThreadContext(context: CoroutineContext, state: Any?)
}

object u0 : CoroutineContext.Element, CoroutineContext.Key<u0> {
    val m = this

    override val key: CoroutineContext.Key<*>
        get() = this
}

object l {
    fun a(context: CoroutineContext, exception: Throwable) {
        val thread = Thread.currentThread()
        // Goes straight to the thread's handler; kotlinx.coroutines first offers the exception to
        // any handlers that ServiceLoader finds.
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}

class e_2(val b: Throwable, handled: Boolean, mask: Int) {
    val c = (mask and 2) == 0 && handled
}

class f_2(val a: Any?, val b: (Throwable) -> Unit)
