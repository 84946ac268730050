// SHELL
package okio;

public class k {
}
