// Stands in for android-youtube-player's PlayerState under its R8 name
// (com.pierfrancescosoffritti.androidyoutubeplayer.core.player).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public enum c {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
