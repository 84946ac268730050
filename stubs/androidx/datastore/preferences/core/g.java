// SHELL
package androidx.datastore.preferences.core;

public class g {
}
