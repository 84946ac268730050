// SHELL
package androidx.concurrent.futures;

public class h {
}
