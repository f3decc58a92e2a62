// Stand-in for OkHttp's URL (shrunk to h.r): e() its path, g() its query or null.
package h

class r(url: String) {
    private val uri = java.net.URI(url)

    fun e(): String = uri.rawPath

    fun g(): String? = uri.rawQuery
}
