// Stands in for emoji2's TypefaceEmojiRasterizer under its R8 name (androidx.emoji2.text): a the
// emoji's index in the metadata, c its flags (bit 4: already drawn by the system).
package androidx.emoji2.text;

public final class x {
    public final int a;
    public volatile int c;

    public x(int index, int flags) {
        this.a = index;
        this.c = flags;
    }
}
