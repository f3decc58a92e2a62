// Stand-ins for Kotlin's coroutine types: the continuation (e.j.d_2), the interceptor (e.j.e_2)
// and the context (e.j.f_2), whose elements are found by key.
package e.j

interface d_2<in T>

interface e_2 {
    fun <T> h(continuation: d_2<T>): d_2<T>

    companion object a {
        val m = f_2.c<e_2>()
    }
}

class f_2(private val elements: Map<c<*>, Any> = emptyMap()) {
    @Suppress("UNCHECKED_CAST")
    fun <E> get(key: c<E>): E? = elements[key] as E?

    open class c<E>
}
