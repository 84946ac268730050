/*
 * Builds a lookup table from each WebView console message level's ordinal to a fixed case number
 * from 1 to 5, so WebViewChromeClient can branch on a level with plain integers.
 */
package com.valdano.intent.sdk.ui;

import android.webkit.ConsoleMessage;

public abstract class MessageLevelSwitchMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // The array is sized from the enum itself, so every ordinal is a valid index; any slot not
        // set below keeps 0, and 0 matches no branch.
        int[] mapping = new int[ConsoleMessage.MessageLevel.values().length];
        mapping[ConsoleMessage.MessageLevel.LOG.ordinal()] = 1;
        mapping[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 2;
        mapping[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 3;
        mapping[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 4;
        mapping[ConsoleMessage.MessageLevel.TIP.ordinal()] = 5;
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = mapping;
    }
}
