// SHELL
package android.print;

public class b {
}
