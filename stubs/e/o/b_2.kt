// Stand-in for Kotlin's KClass (shrunk to e.o.b_2).
package e.o

interface b_2<T : Any>
