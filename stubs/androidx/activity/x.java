// SHELL
package androidx.activity;

public class x {
}
