// SHELL
package okio.internal;

public class b {
}
