// Stands in for android-youtube-player's YouTubePlayerListener under its R8 name
// (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners): e the video id, b the
// player state, d the playback rate.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public interface a {
    void e(String videoId);

    void b(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState state);

    void d(Object player, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d playbackRate);
}
