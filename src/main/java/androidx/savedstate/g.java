/*
 * Wraps an object and an int tag in a no-argument function whose invoke runs one of six branches
 * chosen by the tag. The branches can register a Recreator observer on an owner's lifecycle,
 * dismiss a web custom view, wrap an array, return the object unchanged, build a polymorphic
 * serial descriptor, or pass a descriptor to x.c.
 */
package androidx.savedstate;

import android.webkit.WebChromeClient;

import androidx.collection.n;
import com.norvalia.dialogs.CaseDispatchFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.x;

public final class g implements Function0 {
    /**
     * Tag fixed at construction; 0 to 4 select their own branch and any other value falls to the
     * default.
     */
    public final int a;
    /**
     * Payload is cast inside invoke to the type that the tag's branch expects, so a mismatched
     * pair throws ClassCastException only when invoke runs.
     */
    public final Object b;

    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) obj;
                // Each invoke adds a new Recreator, so calling it twice registers two observers.
                owner.getLifecycle().addObserver(new Recreator(owner));
                return Unit.INSTANCE;
            case 1:
                ((WebChromeClient.CustomViewCallback) obj).onCustomViewHidden();
                return Unit.INSTANCE;
            case 2:
                return new n((Object[]) obj, 3);
            case 3:
                return obj;
            case 4:
                {
                    // Builds the polymorphic descriptor for the serializer's base class
                    kotlinx.serialization.descriptors.c kind = kotlinx.serialization.descriptors.c.i;
                    kotlinx.serialization.descriptors.f[] typeParameters = new kotlinx.serialization.descriptors.f[0];
                    androidx.savedstate.serialization.serializers.p serializer;
                    // The builder action is created from the same payload that later supplies the
                    // base class, so one serializer object feeds both.
                    Function1 builderAction = new CaseDispatchFunction(serializer = (androidx.savedstate.serialization.serializers.p) obj, 7);
                    if (kotlin.text.StringsKt.isBlank("kotlinx.serialization.Polymorphic")) {
                        throw new IllegalArgumentException("Blank serial names are prohibited");
                    }
                    if (kind.equals(kotlinx.serialization.descriptors.h.i)) {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                    kotlinx.serialization.descriptors.a builder = new kotlinx.serialization.descriptors.a("kotlinx.serialization.Polymorphic");
                    // The action must fill the builder before the descriptor is made, because the
                    // element count is read from builder.b.size() at construction.
                    builderAction.invoke(builder);
                    kotlinx.serialization.descriptors.g descriptor = new kotlinx.serialization.descriptors.g("kotlinx.serialization.Polymorphic",
                            kind, builder.b.size(), kotlin.collections.ArraysKt.toList(typeParameters), builder);
                    kotlin.reflect.KClass baseClass = (kotlin.reflect.KClass) serializer.b;
                    return new kotlinx.serialization.descriptors.b(descriptor, baseClass);
                }
            default:
                {
                    kotlinx.serialization.descriptors.g descriptor = (kotlinx.serialization.descriptors.g) obj;
                    return x.c(descriptor, descriptor.i);
                }
        }
    }
}
