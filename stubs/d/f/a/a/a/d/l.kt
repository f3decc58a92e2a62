// Stand-ins for the ad-measurement SDK's ad session (l: g started, h finished), its
// configuration (c: a_3, the impression owner) and the owners (i_2).
package d.f.a.a.a.d

enum class i_2 { NATIVE, JAVASCRIPT, NONE }

class c(val a_3: i_2)

class l(val c: c) {
    var g = false
    var h = false
}
