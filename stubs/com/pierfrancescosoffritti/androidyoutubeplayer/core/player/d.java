// Stands in for android-youtube-player's PlaybackRate under its R8 name
// (com.pierfrancescosoffritti.androidyoutubeplayer.core.player).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public enum d {
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_0_75,
    RATE_1,
    RATE_1_25,
    RATE_1_5,
    RATE_1_75,
    RATE_2
}
