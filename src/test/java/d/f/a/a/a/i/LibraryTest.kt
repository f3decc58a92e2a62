/*
 * Checks helpers from other packages, and the top-level functions of this package, with fixed
 * inputs and exact expected results, messages or exception types. The tests cover a worker's retry
 * path, System property reading, ad-session state and argument checks, coroutine frame walking and
 * result wrapping, exception routing, and small collection, text, URL and view-state helpers. The
 * nested classes are minimal continuations and stack frames, so caller chains can be built by
 * nesting constructors without running a coroutine.
 */
package d.f.a.a.a.i

import android.app.Activity
import android.view.View
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import d.f.a.a.a.d.i_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * Resumes to nothing and has no stack trace element; Frame(Frame(x)) puts x two links up the
     * caller chain.
     */
    open class Frame(override val callerFrame: CoroutineStackFrame?) : Continuation<Any?>, CoroutineStackFrame {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
        override fun getStackTraceElement() = null
    }

    /**
     * Takes its context from the constructor; the test gives it either an empty context or one
     * that holds an interceptor which always returns wrapped.
     */
    class Impl(context: CoroutineContext) : e.j.j.a.b_2(context) {
        override fun resumeWith(result: Result<Any?>) {}
    }

    /**
     * Records the last context and state passed to saveThreadContext, so the test can see what it
     * was handed.
     */
    class Undispatched : Frame(null), f.a.t0<Any?> {
        var saved: Pair<CoroutineContext, Any?>? = null
        override fun saveThreadContext(context: CoroutineContext, state: Any?) { saved = context to state }
    }

    /**
     * A frame that also has the f.a.s type; it is placed between a plain frame and an Undispatched
     * one in a chain.
     */
    class Dispatched(caller: CoroutineStackFrame?) : Frame(caller), f.a.s

    /**
     * Sets the built session's g and h from started and finished, the two states the checks below
     * reject in turn.
     */
    private fun session(owner: i_2, started: Boolean, finished: Boolean) =
        d.f.a.a.a.d.l(d.f.a.a.a.d.c(owner)).apply { g = started; h = finished }

    @Test
    fun workerRetriesWhenConstraintsAreUnmetElseTakesTheInnerResult() {
        val inner = SettableFuture.create<Any>()
        val unmet = ConstraintTrackingWorker().apply { u = true }
        c.y.x.u.a(unmet, inner).run()
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.v.get())
        val met = ConstraintTrackingWorker()
        c.y.x.u.a(met, inner).run()
        assertFalse(met.v.isDone)
        inner.set("done")
        assertEquals("done", met.v.get())
    }

    @Test
    fun systemPropertiesParseWithDefaultsAndRanges() {
        // An unset property gives null from x and the supplied default, 7, from w.
        assertNull(x("lib.test.absent"))
        assertEquals(7L, w("lib.test.absent", 7, 0, 10))
        System.setProperty("lib.test.p", "TRUE")
        // Upper-case TRUE is read as true.
        assertTrue(y("lib.test.p", false))
        // The same text is not a number, so w throws.
        assertThrows(IllegalStateException::class.java) { w("lib.test.p", 0, 0, 10) }
        // A leading plus sign and the exact Long.MIN_VALUE are both accepted.
        for ((text, value) in listOf("+12" to 12L, "-9223372036854775808" to Long.MIN_VALUE)) {
            System.setProperty("lib.test.p", text)
            assertEquals(value, w("lib.test.p", 0, Long.MIN_VALUE, Long.MAX_VALUE))
        }
        // A lone sign, an empty string, one past Long.MAX_VALUE and trailing letters each throw
        // IllegalStateException.
        for (text in listOf("-", "", "9223372036854775808", "1x")) {
            System.setProperty("lib.test.p", text)
            assertThrows(IllegalStateException::class.java) { w("lib.test.p", 0, Long.MIN_VALUE, Long.MAX_VALUE) }
        }
        System.setProperty("lib.test.p", "0")
        assertThrows(IllegalStateException::class.java) { A("lib.test.p", 5, -10, 10, 4, null) }
        assertThrows(IllegalStateException::class.java) { z("lib.test.p", 5, 1, 10, 0, null) }
        System.setProperty("lib.test.p", "2147483647")
        // Int.MAX_VALUE comes back unchanged from both z and A, even with 10 as their fourth
        // argument.
        assertEquals(Int.MAX_VALUE, z("lib.test.p", 5, 1, 10, 8, null))
        assertEquals(2147483647L, A("lib.test.p", 5, 1, 10, 8, null))
        // Cleared so that no later test sees the value.
        System.clearProperty("lib.test.p")
    }

    @Test
    fun adSessionAndArgumentChecks() {
        // f and g accept a started, unfinished session; m accepts a session with a NATIVE owner
        // that has not started.
        f(session(i_2.NATIVE, true, false))
        g(session(i_2.NATIVE, true, false))
        m(session(i_2.NATIVE, false, false))
        // The message shows which state failed: finished for f and not started for g. g also
        // rejects a finished session.
        assertEquals("AdSession is finished", assertThrows(IllegalStateException::class.java) { f(session(i_2.NATIVE, true, true)) }.message)
        assertEquals("AdSession is not started", assertThrows(IllegalStateException::class.java) { g(session(i_2.NATIVE, false, false)) }.message)
        assertThrows(IllegalStateException::class.java) { g(session(i_2.NATIVE, true, true)) }
        // m rejects a JAVASCRIPT owner even when the session is started and unfinished.
        assertThrows(IllegalStateException::class.java) { m(session(i_2.JAVASCRIPT, true, false)) }
        a("x", "unused")
        // A null value throws IllegalArgumentException carrying exactly the given message, and c
        // rejects an empty string.
        assertEquals("null value", assertThrows(IllegalArgumentException::class.java) { a(null, "null value") }.message)
        c("x", "unused")
        assertThrows(IllegalArgumentException::class.java) { c("", "empty") }
        val error = Exception("boom")
        b("logged", error)
        // The logged throwable is the same object, and single shows there is exactly one line
        // under that tag in this test.
        assertSame(error, ShadowLog.getLogsForTag("OMIDLIB").single().throwable)
    }

    @Test
    fun coroutineHelpers() {
        val marked: CoroutineContext = f.a.u0
        // F returns null for a plain continuation that is not a stack frame, and for a context
        // without the f.a.u0 marker.
        assertNull(F(Continuation<Any?>(marked) {}, marked, null))
        assertNull(F(Frame(Undispatched()), EmptyCoroutineContext, null))
        // Even with the marker, F returns null when a Dispatched frame comes before the
        // Undispatched one, or when the chain has no Undispatched frame at all.
        assertNull(F(Frame(Dispatched(Undispatched())), marked, null))
        assertNull(F(Frame(Frame(null)), marked, null))
        val undispatched = Undispatched()
        // With the marker present and only plain frames in between, F returns the Undispatched
        // frame two links up and hands it the context and the "old" state.
        assertSame(undispatched, F(Frame(Frame(undispatched)), marked, "old"))
        assertEquals(marked to "old", undispatched.saved)
        val plain = Frame(null)
        // A plain frame, and an Impl without an interceptor, come back unchanged.
        assertSame(plain, p(plain))
        val bare = Impl(EmptyCoroutineContext)
        assertSame(bare, p(bare))
        val wrapped = Continuation<Any?>(EmptyCoroutineContext) {}
        val impl = Impl(object : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
            @Suppress("UNCHECKED_CAST")
            override fun <T> interceptContinuation(continuation: Continuation<T>) = wrapped as Continuation<T>
        })
        // With an interceptor, p returns the intercepted continuation, which is also stored in
        // impl.o.
        assertSame(wrapped, p(impl))
        assertSame(wrapped, impl.o)

        val error = IllegalStateException("failed")
        val failure = j(error)
        // B rethrows the very error that j wrapped and returns normally for a plain value.
        assertSame(error, assertThrows(IllegalStateException::class.java) { B(failure) })
        B("ok")
        // E turns a failure into f.a.e_2 holding the error in b. A plain value without a handler
        // passes through, and with a handler it becomes f.a.f_2 holding that handler.
        val completed = E<Any>(failure, null) as f.a.e_2
        assertSame(error, completed.b)
        assertEquals("ok", E<Any>("ok", null))
        val onCancel: (Throwable) -> Unit = {}
        assertSame(onCancel, (E<Any>("ok", onCancel) as f.a.f_2).b)
        // u maps the f.a.e_2 form to e.d_2.a with the error in m and leaves plain values as they
        // are.
        assertSame(error, (u<Any>(completed, null) as e.d_2.a).m)
        assertEquals("ok", u<Any>("ok", null))

        val other = RuntimeException("other")
        // Passing the error itself adds nothing and does not throw, unlike Throwable.addSuppressed
        // given its own throwable; a different throwable is added once.
        d(error, error)
        d(error, other)
        assertArrayEquals(arrayOf<Throwable>(other), error.suppressed)
    }

    @Test
    fun coroutineExceptionsGoToTheHandlerElseToTheThread() {
        val thread = Thread.currentThread()
        val saved = thread.uncaughtExceptionHandler
        val uncaught = ArrayList<Throwable>()
        // The thread handler is replaced so uncaught errors are collected instead of ending the
        // run, and it is restored in finally for other tests.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val error = Exception("first")
            val handled = ArrayList<Throwable>()
            // A handler in the context receives the error, and the thread handler gets nothing.
            o(CoroutineExceptionHandler { _, exception -> handled.add(exception) }, error)
            assertEquals(listOf(error), handled)
            assertTrue(uncaught.isEmpty())
            val handlerError = IllegalStateException("handler")
            // A throwing handler sends the thread handler one throwable whose cause is the
            // handler's error, with the original error attached as suppressed.
            o(CoroutineExceptionHandler { _, _ -> throw handlerError }, error)
            assertSame(handlerError, uncaught.single().cause)
            assertSame(error, uncaught.single().suppressed.single())
            // With no handler in the context, the original error itself goes to the thread
            // handler.
            o(EmptyCoroutineContext, error)
            assertSame(error, uncaught[1])
        } finally {
            thread.uncaughtExceptionHandler = saved
        }
    }

    @Test
    fun collectionTextAndUrlHelpers() {
        val once = e(listOf(1, 2, 3).iterator())
        // The sequence from e yields its elements once; a second pass throws
        // IllegalStateException.
        assertEquals(listOf(1, 2, 3), C(once))
        assertThrows(IllegalStateException::class.java) { C(once) }
        assertArrayEquals(arrayOf<Any?>(1, 2, null), i(arrayOf(1, 2), arrayOfNulls(3), 1, 1, 1, 14))
        assertArrayEquals(arrayOf<Any?>(null, 2, null), i(arrayOf(1, 2), arrayOfNulls(3), 1, 1, 2, 0))
        // D keeps only the first entry of an insertion-ordered map and throws for an empty map.
        assertEquals(mapOf("a" to 1), D(linkedMapOf("a" to 1, "b" to 2)))
        assertThrows(NoSuchElementException::class.java) { D(emptyMap<String, Int>()) }
        // h returns 2 for the two-item list, but returns its second argument, 9, for the bare
        // Iterable.
        assertEquals(2, h(listOf(1, 2), 9))
        assertEquals(9, h(Iterable { listOf(1).iterator() }, 9))
        // r is checked at four inputs, and the largest of them comes back as Int.MAX_VALUE.
        assertEquals(listOf(-1, 3, 17, Int.MAX_VALUE), listOf(-1, 2, 12, 1 shl 30).map { r(it) })
        // l compares case-insensitively only when its flag is true.
        assertTrue(l('a', 'A', true))
        assertFalse(l('a', 'A', false))
        // n maps the primitive Int class to the boxed Integer class and leaves String as it is.
        assertEquals(Integer::class.java, n(Int::class))
        assertEquals(String::class.java, n(String::class))
        // q accepts MOVE but not GET; t accepts PROPFIND but neither GET nor HEAD.
        assertEquals(listOf(true, false), listOf("MOVE", "GET").map { q(it) })
        assertEquals(listOf(true, false, false), listOf("PROPFIND", "GET", "HEAD").map { t(it) })
        assertEquals(4, s(-1, 5))
        // v keeps the path and the query but drops the scheme and the host.
        assertEquals("/a/b?x=1", v("http://host/a/b?x=1".toHttpUrl()))
        assertEquals("/a", v("http://host/a".toHttpUrl()))

        val view = View(Robolectric.setupActivity(Activity::class.java))
        // A view not yet in a window reports notAttached; once it is set as the content view, k
        // gives null.
        assertEquals("notAttached", k(view))
        (view.context as Activity).setContentView(view)
        assertNull(k(view))
        // Alpha stays 0 through the loop below, yet the expected reasons name the visibility, so
        // visibility is reported ahead of zero alpha.
        view.alpha = 0f
        assertEquals("viewAlphaZero", k(view))
        for ((visibility, reason) in listOf(View.INVISIBLE to "viewInvisible", View.GONE to "viewGone")) {
            view.visibility = visibility
            assertEquals(reason, k(view))
        }
    }
}
