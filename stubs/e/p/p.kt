// Stand-in for Kotlin's sequence that can be walked only once (shrunk to e.p.a).
package e.p

import java.util.concurrent.atomic.AtomicReference

class a<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequence = AtomicReference(sequence)

    override fun iterator(): Iterator<T> =
        (sequence.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}
