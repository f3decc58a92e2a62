// Stand-in for Kotlin's one-argument function type (shrunk to e.l.a.l).
package e.l.a

interface l<in P1, out R>
