// Stand-ins for Kotlin's Sequence (shrunk to e.p.b_2) and the sequence that can be walked only
// once (e.p.a).
package e.p

import java.util.concurrent.atomic.AtomicReference

interface b_2<out T> {
    operator fun iterator(): Iterator<T>
}

class a<T>(sequence: b_2<T>) : b_2<T> {
    private val sequence = AtomicReference(sequence)

    override fun iterator(): Iterator<T> =
        (sequence.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}
