// SHELL
package androidx.activity;

public class t {
}
