// SHELL
package androidx.activity.result;

public class e {
}
