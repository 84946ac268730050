// SHELL
package androidx.core.content.res;

public class d {
}
