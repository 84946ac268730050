// SHELL
package androidx.emoji2.viewsintegration;

public class k {
}
