// SHELL
package kotlin.collections.builders;

public class c {
}
