// SHELL
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

public class f {
}
