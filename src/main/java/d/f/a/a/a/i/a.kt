/*
 * Top-level helpers gathered under the JVM class name `a`: checks that throw on bad arguments or
 * state, and readers of JVM system properties with defaults and range limits. It also holds
 * coroutine plumbing for exception handling, continuation interception and result wrapping, plus
 * small collection, text, view and HTTP utilities. The property readers chain: z and A adjust
 * their bounds from mask bits and call w, which reads through x and parses the decimal text by
 * hand. No file-level state exists; each function works only on its arguments, though p writes a
 * cached value back into the continuation it is given.
 */
@file:JvmName("a")

package d.f.a.a.a.i

import android.text.TextUtils
import android.util.Log
import android.view.View

import d.f.a.a.a.d.l

import f.a.s
import f.a.t0
import f.a.u0

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineExceptionHandler

import okhttp3.HttpUrl

/**
 * Mask bit 4 replaces the minimum with 1 and bit 8 the maximum with Long.MAX_VALUE; mask 12 gives
 * 1..Long.MAX_VALUE whatever bounds are passed.
 */
fun A(name: String, defaultValue: Long, minValue: Long, maxValue: Long, mask: Int, marker: Any?): Long {
    return w(
        name,
        defaultValue,
        if ((mask and 4) != 0) 1L else minValue,
        if ((mask and 8) != 0) Long.MAX_VALUE else maxValue
    )
}

/**
 * Drains the whole sequence in order before the list is handed on, so an endless sequence never
 * returns.
 */
fun <T> C(sequence: Sequence<T>): List<T> {
    val list = ArrayList<T>()
    val iterator = sequence.iterator()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return e.i.b_2.c(list)
}

/**
 * Returns null unless the continuation is a CoroutineStackFrame and the context has a u0.m
 * entry. A found t0 saves the context and state before it is returned.
 */
fun F(continuation: Continuation<*>?, context: CoroutineContext?, state: Any?): t0<*>? {
    // A null context is never reached here, but once the continuation is a stack frame,
    // `context!!` throws on null.
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    if (context!!.get(u0.m) == null) {
        return null
    }
    var frame: CoroutineStackFrame = continuation
    var coroutine: t0<*>? = null
    // Walks up the caller frames until a t0 is found or an s frame stops the search
    while (frame !is s) {
        val caller = frame.callerFrame ?: break
        if (caller is t0<*>) {
            coroutine = caller
            break
        }
        frame = caller
    }
    if (coroutine != null) {
        // The context and state are stored on the found t0 before it is returned.
        coroutine.saveThreadContext(context, state)
    }
    return coroutine
}

/**
 * The wrapper hands back the same iterator each time; constrainOnce makes any second iteration
 * throw IllegalStateException.
 */
fun <T> e(source: Iterator<T>): Sequence<T> {
    val sequence: Sequence<T> = object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            return source
        }
    }
    return sequence.constrainOnce()
}

fun f(session: l) {
    if (session.h) {
        throw IllegalStateException("AdSession is finished")
    }
}

/**
 * A session must be started and not yet finished; f checks only the second condition.
 */
fun g(session: l) {
    if (!session.g) {
        throw IllegalStateException("AdSession is not started")
    }
    if (session.h) {
        throw IllegalStateException("AdSession is finished")
    }
}

/**
 * Mask bits 2, 4 and 8 replace the offset and start with 0 and the end with source.size; mask 14
 * copies the whole source to index 0. arraycopy throws when a range does not fit.
 */
fun i(
    source: Array<Any?>,
    destination: Array<Any?>,
    destinationOffset: Int,
    startIndex: Int,
    endIndex: Int,
    mask: Int
): Array<Any?> {
    var offset = destinationOffset
    var start = startIndex
    if ((mask and 2) != 0) {
        offset = 0
    }
    if ((mask and 4) != 0) {
        start = 0
    }
    val end = if ((mask and 8) != 0) source.size else endIndex
    System.arraycopy(source, start, destination, offset, end - start)
    return destination
}

fun m(session: l) {
    val configuration = session.c
    // Passes only when the configuration's a_3 is NATIVE.
    if (d.f.a.a.a.d.i_2.NATIVE != configuration.a_3) {
        throw IllegalStateException("Impression event is not expected from the Native AdSession")
    }
}

/**
 * A handler in the context gets the exception. If the handler itself throws something else, that
 * error is wrapped, the original is attached as suppressed, and the wrapper goes to f.a.l.a. With
 * no handler, the original goes there directly.
 */
fun o(context: CoroutineContext, exception: Throwable) {
    var error = exception
    try {
        val handler = context.get(CoroutineExceptionHandler.Key)
        if (handler != null) {
            handler.handleException(context, error)
            return
        }
    } catch (handlerError: Throwable) {
        if (error !== handlerError) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            d(wrapped, error)
            error = wrapped
        }
        f.a.l.a(context, error)
        return
    }
    f.a.l.a(context, error)
}

/**
 * The interceptor runs at most once per continuation, because its result is cached in impl.o.
 * Without an interceptor, impl caches itself. Continuations that are not e.j.j.a.b_2 come back
 * unchanged.
 */
fun <T> p(continuation: Continuation<in T>?): Continuation<T>? {
    var intercepted: Continuation<Any?>? = null
    val impl: e.j.j.a.b_2? = continuation as? e.j.j.a.b_2
    if (impl != null) {
        intercepted = impl.o
        if (intercepted == null) {
            val context = impl.n!!
            val interceptor = context.get(ContinuationInterceptor.Key)
            intercepted = interceptor?.interceptContinuation(impl) ?: impl
            impl.o = intercepted
        }
    }
    @Suppress("UNCHECKED_CAST")
    return (intercepted ?: continuation) as Continuation<T>?
}

/**
 * An unset property yields the default; text that does not parse, or a value outside
 * minValue..maxValue, throws IllegalStateException.
 */
fun w(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
    val value = x(name) ?: return defaultValue
    if (!IntRange(2, 36).contains(10)) {
        throw IllegalArgumentException("radix " + 10 + " was not in valid range " + IntRange(2, 36))
    }
    // Decimal parse that accumulates negatively so that Long.MIN_VALUE is reachable
    var parsed: Long? = null
    val length = value.length
    if (length != 0) {
        val first = value[0]
        var limit = -Long.MAX_VALUE
        var negative = false
        var index = 0
        var signValid = true
        // Any first character below '0' is treated as a possible sign; a lone sign or any other
        // symbol fails the parse, while "+7" gives 7.
        if (first < '0') {
            if (length == 1) {
                signValid = false
            } else if (first == '-') {
                // A negative value may reach Long.MIN_VALUE, one step beyond what a positive value
                // can.
                limit = Long.MIN_VALUE
                negative = true
                index = 1
            } else if (first == '+') {
                index = 1
            } else {
                signValid = false
            }
        }
        if (signValid) {
            var result = 0L
            var limitBeforeMul = -256204778801521550L
            var digitsValid = true
            while (index < length) {
                val digit = Character.digit(value[index].code, 10)
                if (digit < 0) {
                    digitsValid = false
                    break
                }
                // Checks before multiplying. On the first breach, the bound is tightened to limit
                // / 10 and tested again; a second breach fails the parse.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        digitsValid = false
                        break
                    }
                    limitBeforeMul = limit / 10
                    if (result < limitBeforeMul) {
                        digitsValid = false
                        break
                    }
                }
                val shifted = result * 10
                // Fails when subtracting the digit would pass the limit.
                if (shifted < limit + digit) {
                    digitsValid = false
                    break
                }
                // "-12" runs 0*10-1 = -1, then -1*10-2 = -12, and is kept as negative; "12" builds
                // -12 the same way and is then negated.
                result = shifted - digit
                index++
            }
            if (digitsValid) {
                parsed = if (negative) result else -result
            }
        }
    }
    if (parsed == null) {
        throw IllegalStateException("System property '$name' has unrecognized value '$value'")
    }
    val result: Long = parsed
    if (!(minValue <= result && result <= maxValue)) {
        throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$result'")
    }
    return result
}

/**
 * A SecurityException yields null, the same as an unset property.
 */
fun x(name: String): String? {
    var value: String? = null
    try {
        value = System.getProperty(name)
    } catch (ignored: SecurityException) {
    }
    return value
}

fun y(name: String, defaultValue: Boolean): Boolean {
    val value = x(name)
    // parseBoolean gives true only for "true" in any letter case; any other text is false.
    return if (value != null) java.lang.Boolean.parseBoolean(value) else defaultValue
}

/**
 * Int version of A. Both bounds stay within Int range, so the final toInt is exact.
 */
fun z(name: String, defaultValue: Int, minValue: Int, maxValue: Int, mask: Int, marker: Any?): Int {
    return w(
        name,
        defaultValue.toLong(),
        if ((mask and 4) != 0) 1L else minValue.toLong(),
        if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else maxValue.toLong()
    ).toInt()
}

fun B(result: Any?) {
    // Throws the throwable stored in m when the result is an e.d_2.a.
    if (result is e.d_2.a) {
        throw result.m
    }
}

/**
 * Keeps only the first entry in iteration order, returned as an immutable single-entry map; an
 * empty map throws NoSuchElementException.
 */
fun <K, V> D(map: Map<out K, V>): Map<K, V> {
    val entry = map.entries.iterator().next()
    return java.util.Collections.singletonMap(entry.key, entry.value)
}

fun <T> E(result: Any?, onCancellation: ((Throwable) -> Unit)?): Any? {
    var state = result
    // A non-null exception becomes f.a.e_2(exception, false, 2). Otherwise the result is wrapped
    // with the callback when one is given, or returned unchanged.
    val exception = e.d_2.a(result)
    if (exception == null) {
        if (onCancellation != null) {
            state = f.a.f_2(result, onCancellation)
        }
    } else {
        state = f.a.e_2(exception, false, 2)
    }
    return state
}

fun a(value: Any?, message: String?) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

fun b(message: String?, exception: Exception?) {
    Log.e("OMIDLIB", message, exception)
}

fun c(value: String?, message: String?) {
    // Null and "" both throw.
    if (TextUtils.isEmpty(value)) {
        throw IllegalArgumentException(message)
    }
}

fun d(throwable: Throwable, exception: Throwable) {
    // Throwable.addSuppressed rejects the throwable itself, so that case is skipped.
    if (throwable !== exception) {
        throwable.addSuppressed(exception)
    }
}

fun <T> h(iterable: Iterable<T>, defaultValue: Int): Int {
    // Gives the exact size for collections and the caller's estimate for other iterables.
    return if (iterable is Collection<*>) iterable.size else defaultValue
}

fun j(exception: Throwable): Any {
    return e.d_2.a(exception)
}

fun k(view: View): String? {
    // Returns the reason from the first failed check, in the order attachment, visibility, alpha;
    // null means all checks passed.
    if (!view.isAttachedToWindow) {
        return "notAttached"
    }
    val visibility = view.visibility
    if (visibility != View.VISIBLE) {
        if (visibility != View.INVISIBLE) {
            if (visibility != View.GONE) {
                return "viewNotVisible"
            }
            return "viewGone"
        }
        return "viewInvisible"
    }
    if (view.alpha == 0.0f) {
        return "viewAlphaZero"
    }
    return null
}

fun l(first: Char, second: Char, ignoreCase: Boolean): Boolean {
    if (first == second) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upperFirst = Character.toUpperCase(first)
    val upperSecond = Character.toUpperCase(second)
    // Compares both upper- and lower-case forms, because some characters match in only one of the
    // two mappings.
    return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> n(kClass: KClass<T>): Class<T> {
    var type: Class<*> = (kClass as ClassBasedDeclarationContainer).jClass
    if (!type.isPrimitive) {
        return type as Class<T>
    }
    // Primitive classes map to their wrapper types, so Int::class gives java.lang.Integer.
    when (type.name) {
        "double" -> type = java.lang.Double::class.java
        "int" -> type = java.lang.Integer::class.java
        "byte" -> type = java.lang.Byte::class.java
        "char" -> type = java.lang.Character::class.java
        "long" -> type = java.lang.Long::class.java
        "void" -> type = java.lang.Void::class.java
        "boolean" -> type = java.lang.Boolean::class.java
        "float" -> type = java.lang.Float::class.java
        "short" -> type = java.lang.Short::class.java
    }
    return type as Class<T>
}

fun q(method: String): Boolean {
    // A case-sensitive match of exactly five method names.
    return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
}

/**
 * Capacity for the expected size at load factor 0.75: 10 gives (int)(13.33 + 1) = 14. Sizes below
 * 3 just add 1, and negative input comes back unchanged.
 */
fun r(expectedSize: Int): Int {
    var capacity = expectedSize
    if (capacity >= 0) {
        capacity = if (capacity < 3) {
            capacity + 1
        } else if (capacity < 1073741824) {
            (capacity / 0.75f + 1.0f).toInt()
        } else {
            Int.MAX_VALUE
        }
    }
    return capacity
}

/**
 * s(-7, 3): -7 % 3 = -1, then -1 + 3 = 2; a positive divisor puts the result in 0 until divisor,
 * and a divisor of 0 throws ArithmeticException.
 */
fun s(dividend: Int, divisor: Int): Int {
    val remainder = dividend % divisor
    return if (remainder < 0) remainder + divisor else remainder
}

fun t(method: String): Boolean {
    // True for every method except GET and HEAD, including unknown or lower-case names.
    return method != "GET" && method != "HEAD"
}

fun <T> u(state: Any?, continuation: Continuation<in T>?): Any? {
    // An f.a.e_2 state is turned into a failure result through j from its b field; any other state
    // passes through.
    return if (state is f.a.e_2) j(state.b) else state
}

fun v(url: HttpUrl): String {
    val path = url.encodedPath
    val query = url.encodedQuery
    // A present but empty query still adds a trailing "?".
    return if (query != null) path + "?" + query else path
}
