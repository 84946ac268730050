// SHELL
package androidx.profileinstaller;

public interface d {
}
