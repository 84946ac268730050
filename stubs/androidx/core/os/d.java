// SHELL
package androidx.core.os;

public class d {
}
