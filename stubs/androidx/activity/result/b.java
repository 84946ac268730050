// SHELL
package androidx.activity.result;

public interface b {
}
