// SHELL
package androidx.savedstate.serialization;

public class serializers {
}
