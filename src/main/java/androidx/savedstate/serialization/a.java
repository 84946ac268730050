package androidx.savedstate.serialization;

public final class a extends android.support.v4.media.session.a {
    public static final a c = new a();
    public static final com.airbnb.lottie.manager.a d = kotlinx.serialization.modules.e.a;

    @Override
    public final com.airbnb.lottie.manager.a E() {
        return d;
    }

    @Override
    public final int q(kotlinx.serialization.descriptors.f fVar) {
        // This returns -1 for every descriptor without reading it.
        return -1;
    }
}
