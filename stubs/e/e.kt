// Stand-in for Kotlin's Result (shrunk to e.d_2: a(result) gives a failure's exception, class a
// is the failure).
package e

class d_2 {
    class a(val m: Throwable)

    companion object {
        fun a(result: Any?): Throwable? = if (result is a) result.m else null
    }
}
