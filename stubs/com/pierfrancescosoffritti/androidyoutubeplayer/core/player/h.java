// Stands in for android-youtube-player's JavaScript bridge under its R8 name
// (com.pierfrancescosoffritti.androidyoutubeplayer.core.player): a_4 the player view whose
// listeners hear the events.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class h {
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f a_4;

    public h(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f player) {
        this.a_4 = player;
    }
}
