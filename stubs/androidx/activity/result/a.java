// SHELL
package androidx.activity.result;

public class a {
}
