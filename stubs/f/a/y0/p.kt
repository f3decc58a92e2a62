// Stand-in for kotlinx.coroutines' system properties (shrunk to f.a.y0.p): a, the processor count.
package f.a.y0

object p {
    val a = Runtime.getRuntime().availableProcessors()
}
