// SHELL
package androidx.emoji2.text;

public class n {
}
