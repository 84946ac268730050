// SHELL
package androidx.savedstate.serialization.serializers;

public class p {
}
