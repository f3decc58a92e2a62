// Stand-in for the ad SDK's reward listener (shrunk to d.e.b.a.a.g0.d_2).
package d.e.b.a.a.g0;

public interface d_2 {
    void a();
}
