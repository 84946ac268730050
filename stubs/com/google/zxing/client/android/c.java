// Stands in for zxing-android-embedded's BeepManager error callback under its R8 name
// (com.google.zxing.client.android): logs the failure and releases the beep player.
package com.google.zxing.client.android;

import android.media.MediaPlayer;
import android.util.Log;

public class c implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.w("BeepManager", "Failed to beep " + what + ", " + extra);
        mp.stop();
        mp.release();
        return true;
    }
}
