// SHELL
package androidx.datastore.core;

public class t {
}
