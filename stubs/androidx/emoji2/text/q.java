// SHELL
package androidx.emoji2.text;

public interface q {
}
