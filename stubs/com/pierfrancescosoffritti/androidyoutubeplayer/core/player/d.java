// SHELL
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public class d {
}
