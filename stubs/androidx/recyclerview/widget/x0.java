// Stands in for zxing's PDF417 Codeword, which R8 merged under this name (androidx.recyclerview.widget):
// e the codeword value, f the row it was read in.
package androidx.recyclerview.widget;

public final class x0 {
    public int e;
    public int f;
}
