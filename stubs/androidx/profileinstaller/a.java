// SHELL
package androidx.profileinstaller;

public class a {
}
