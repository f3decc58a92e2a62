// Stand-in for the ad-measurement SDK's settings (shrunk to d.f.a.a.a.c_2): a, its log tag.
package d.f.a.a.a

object c_2 {
    val a = "OMIDLIB"
}
