// Stands in for android-youtube-player's WebViewYouTubePlayer under its R8 name
// (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views): the listeners it tells
// about the player, and a, which hears when the player goes full screen and back.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class f {
    public final Set b = new HashSet();
    public final A a;

    public f(A fullscreenListener) {
        this.a = fullscreenListener;
    }

    /** Hears full-screen changes: a the view shown full screen and how to leave it, b leaving. */
    public interface A {
        void a(View fullscreenView, Object exitFullscreen);

        void b();
    }

    public Collection<com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.a> getListeners() {
        return new ArrayList(b);
    }

    public f getInstance() {
        return this;
    }
}
