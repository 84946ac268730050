// SHELL
package androidx.core.text;

public class e {
}
