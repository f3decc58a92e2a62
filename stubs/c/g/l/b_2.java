// Stand-in for AndroidX's AutoSizeableTextView (shrunk to c.g.l.b_2).
package c.g.l;

public interface b_2 {
    void setAutoSizeTextTypeWithDefaults(int autoSizeTextType);
}
