// SHELL
package androidx.fragment.app;

public class P {
}
