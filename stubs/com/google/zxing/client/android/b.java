// Stands in for zxing-android-embedded's BeepManager completion callback under its R8 name
// (com.google.zxing.client.android): the beep player is stopped and released once it has played.
package com.google.zxing.client.android;

import android.media.MediaPlayer;

public class b implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.release();
    }
}
