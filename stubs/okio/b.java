// SHELL
package okio;

public class b {
}
