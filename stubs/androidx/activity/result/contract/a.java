// SHELL
package androidx.activity.result.contract;

public class a {
}
