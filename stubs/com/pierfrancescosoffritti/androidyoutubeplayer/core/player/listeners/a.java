// SHELL
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

public class a {
}
