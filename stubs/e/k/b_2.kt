// Stand-in for Kotlin's platform implementations (shrunk to e.k.b_2): a.a adds a suppressed error.
package e.k

class b_2 {
    object a {
        fun a(throwable: Throwable, exception: Throwable) = throwable.addSuppressed(exception)
    }
}
