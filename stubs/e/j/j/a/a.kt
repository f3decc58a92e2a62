// Stand-in for Kotlin's continuation implementation (shrunk to e.j.j.a.b_2: n its context, o its
// intercepted form); what it resumes is left to its subclasses.
package e.j.j.a

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class b_2(val n: CoroutineContext?) : Continuation<Any?> {
    var o: Continuation<Any?>? = null

    override val context: CoroutineContext
        get() = n!!
}
