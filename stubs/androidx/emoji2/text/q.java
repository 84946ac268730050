// Stands in for emoji2's EmojiProcessCallback under its R8 name (androidx.emoji2.text): c is
// called for each emoji found between start and end, b() gives the processed result.
package androidx.emoji2.text;

public interface q {
    boolean c(CharSequence text, int start, int end, x rasterizer);

    Object b();
}
