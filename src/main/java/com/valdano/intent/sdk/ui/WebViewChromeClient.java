/*
 * Supplies WebView chrome callbacks whose behavior depends on the mode fixed at construction and
 * the target object stored with it. Modes 0 and 1 forward JavaScript console output to a shared
 * console listener when the areWebLogsEnabled preference is on, sending each level through
 * MessageLevelSwitchMap to info, error, debug, warn or verbose. Mode 1 also hides or shows the
 * transaction web view during card payments according to load progress. Mode 2 passes fullscreen
 * custom views to its target and returns a video poster that is not null. Callbacks a mode does
 * not handle go to the WebChromeClient defaults, except that mode 0 ignores progress changes.
 */
package com.valdano.intent.sdk.ui;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.savedstate.g;

import data.DebugSettings;

import injection.AppContextHolder;

import tasks.UiRunnable;

public final class WebViewChromeClient extends WebChromeClient {
    // 0: SDK web view backed by an AppContextHolder, 1: TransactionActivity, 2: player view with fullscreen support
    public final int mode;
    /**
     * Cast on each use to the type that its mode expects; an object of another type fails with
     * ClassCastException only when a callback reaches that cast.
     */
    public final Object target;

    /**
     * Used for modes 1 and 2: the target only has to be a KeyEvent.Callback, which activities and
     * views both are, and mode is stored as given.
     */
    public WebViewChromeClient(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    /**
     * Fixes mode 0; a null holder is accepted because onConsoleMessage checks for it before
     * reading settings.
     */
    public WebViewChromeClient(AppContextHolder appContextHolder) {
        this.mode = 0;
        this.target = appContextHolder;
    }

    private void noOpProgress(WebView view, int progress) {}

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                AppContextHolder appContextHolder = (AppContextHolder) this.target;
                // Looks up DebugSettings through the holder; a null holder or null settings leaves
                // console forwarding off.
                DebugSettings debugSettings = appContextHolder == null ? null : (DebugSettings) appContextHolder.getService(DebugSettings.class);
                // Forwarding is opt-in, because the preference reads as false when it has never
                // been set.
                if (debugSettings != null && debugSettings.prefs.getPreferences().getBoolean("areWebLogsEnabled", false)) {
                    ConsoleMessage.MessageLevel messageLevel = consoleMessage.messageLevel();
                    // A null level becomes -1 so no branch runs; otherwise the table turns, for
                    // example, ERROR into 2, which reaches the error branch below.
                    int i2 = messageLevel == null ? -1 : MessageLevelSwitchMap.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel.ordinal()];
                    if (i2 == 1) {
                        String message = consoleMessage.message();
                        int lineNumber = consoleMessage.lineNumber();
                        String sourceId = consoleMessage.sourceId();
                        // The listener is read again for each message and may be null, in which
                        // case the message is dropped without error.
                        com.google.zxing.maxicode.decoder.b logger = com.norvalia.AppSettings.consoleListener;
                        if (logger != null) {
                            logger.info(lineNumber, message, sourceId);
                        }
                    } else if (i2 == 2) {
                        String message2 = consoleMessage.message();
                        int lineNumber2 = consoleMessage.lineNumber();
                        String sourceId2 = consoleMessage.sourceId();
                        com.google.zxing.maxicode.decoder.b logger2 = com.norvalia.AppSettings.consoleListener;
                        if (logger2 != null) {
                            logger2.error(lineNumber2, message2, sourceId2);
                        }
                    } else if (i2 == 3) {
                        String message3 = consoleMessage.message();
                        int lineNumber3 = consoleMessage.lineNumber();
                        String sourceId3 = consoleMessage.sourceId();
                        com.google.zxing.maxicode.decoder.b logger3 = com.norvalia.AppSettings.consoleListener;
                        if (logger3 != null) {
                            logger3.debug(lineNumber3, message3, sourceId3);
                        }
                    } else if (i2 == 4) {
                        String message4 = consoleMessage.message();
                        int lineNumber4 = consoleMessage.lineNumber();
                        String sourceId4 = consoleMessage.sourceId();
                        com.google.zxing.maxicode.decoder.b logger4 = com.norvalia.AppSettings.consoleListener;
                        if (logger4 != null) {
                            logger4.warn(lineNumber4, message4, sourceId4);
                        }
                    } else if (i2 == 5) {
                        String message5 = consoleMessage.message();
                        int lineNumber5 = consoleMessage.lineNumber();
                        String sourceId5 = consoleMessage.sourceId();
                        com.google.zxing.maxicode.decoder.b logger5 = com.norvalia.AppSettings.consoleListener;
                        if (logger5 != null) {
                            logger5.verbose(lineNumber5, message5, sourceId5);
                        }
                    }
                }
                // Returning false reports the message as not handled, so WebView still applies its
                // own default console handling.
                return false;
            case 1:
                TransactionActivity transactionActivity = (TransactionActivity) this.target;
                // Mode 1 reads DebugSettings from the activity's service locator and uses it
                // without a null check, so the settings must be registered before any console
                // output arrives.
                if (Boolean.valueOf(((DebugSettings) transactionActivity.serviceLocator.getService(DebugSettings.class)).prefs.getPreferences().getBoolean("areWebLogsEnabled", false)).booleanValue()) {
                    ConsoleMessage.MessageLevel messageLevel2 = consoleMessage.messageLevel();
                    // Here the level is used without a null check; the nested tests below cover
                    // the same cases 1 to 5 as mode 0, with LOG, case 1, reaching info in the
                    // outermost else.
                    int i3 = MessageLevelSwitchMap.$SwitchMap$android$webkit$ConsoleMessage$MessageLevel[messageLevel2.ordinal()];
                    if (i3 != 1) {
                        if (i3 != 2) {
                            if (i3 != 3) {
                                if (i3 != 4) {
                                    if (i3 == 5) {
                                        String tipMessage = consoleMessage.message();
                                        int tipLine = consoleMessage.lineNumber();
                                        String tipSource = consoleMessage.sourceId();
                                        com.google.zxing.maxicode.decoder.b tipLogger = com.norvalia.AppSettings.consoleListener;
                                        if (tipLogger != null) {
                                            tipLogger.verbose(tipLine, tipMessage, tipSource);
                                        }
                                    }
                                } else {
                                    String warnMessage = consoleMessage.message();
                                    int warnLine = consoleMessage.lineNumber();
                                    String warnSource = consoleMessage.sourceId();
                                    com.google.zxing.maxicode.decoder.b warnLogger = com.norvalia.AppSettings.consoleListener;
                                    if (warnLogger != null) {
                                        warnLogger.warn(warnLine, warnMessage, warnSource);
                                    }
                                }
                            } else {
                                String debugMessage = consoleMessage.message();
                                int debugLine = consoleMessage.lineNumber();
                                String debugSource = consoleMessage.sourceId();
                                com.google.zxing.maxicode.decoder.b debugLogger = com.norvalia.AppSettings.consoleListener;
                                if (debugLogger != null) {
                                    debugLogger.debug(debugLine, debugMessage, debugSource);
                                }
                            }
                        } else {
                            String errorMessage = consoleMessage.message();
                            int errorLine = consoleMessage.lineNumber();
                            String errorSource = consoleMessage.sourceId();
                            com.google.zxing.maxicode.decoder.b errorLogger = com.norvalia.AppSettings.consoleListener;
                            if (errorLogger != null) {
                                errorLogger.error(errorLine, errorMessage, errorSource);
                            }
                        }
                    } else {
                        String logMessage = consoleMessage.message();
                        int logLine = consoleMessage.lineNumber();
                        String logSource = consoleMessage.sourceId();
                        com.google.zxing.maxicode.decoder.b infoLogger = com.norvalia.AppSettings.consoleListener;
                        if (infoLogger != null) {
                            infoLogger.info(logLine, logMessage, logSource);
                        }
                    }
                }
                // Same as mode 0: false keeps WebView's default console handling.
                return false;
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (this.mode) {
            case 2:
                // Mode 2 asks the default first and puts a 1x1 RGB_565 bitmap in its place when
                // that is null, so callers never get null from this mode.
                Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
                if (defaultVideoPoster == null) {
                    defaultVideoPoster = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                }
                return defaultVideoPoster;
            default:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void onHideCustomView() {
        switch (this.mode) {
            case 2:
                // Default hiding runs first, then the call on the target's a field.
                super.onHideCustomView();
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f fVar = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f) this.target;
                fVar.a.b();
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i2) {
        switch (this.mode) {
            case 0:
                // Mode 0 drops progress updates and does not call even the default handler.
                return;
            case 1:
                TransactionActivity transactionActivity = (TransactionActivity) this.target;
                // paymentMode is used as the regex pattern against the literal "card", so "card"
                // or "ca.d" match while "Card" or "upi" do not; a null paymentMode throws.
                boolean matches = "card".matches(transactionActivity.paymentMode);
                if (!matches) {
                    return;
                }
                // Card flows keep the web view hidden until the page has almost finished loading
                if (i2 >= 95) {
                    // A getVisibility() of 0 means VISIBLE. A missing or already visible view
                    // needs nothing, so a report of 95 reveals the view and posts UiRunnable once,
                    // and a later report of 100 returns here.
                    if (transactionActivity.webView == null || transactionActivity.webView.getVisibility() == 0) {
                        return;
                    }
                    com.norvalia.AppSettings.logDebug("WEB_VIEW_FAIL", "showing webview");
                    transactionActivity.webView.setVisibility(View.VISIBLE);
                    transactionActivity.runOnUiThread(new UiRunnable(transactionActivity, 0));
                    return;
                }
                // Below 95 a visible web view is hidden again: for example, a report of 10 after
                // the view was shown hides it until progress passes 95 once more.
                if (transactionActivity.webView == null || transactionActivity.webView.getVisibility() != 0) {
                    return;
                }
                com.norvalia.AppSettings.logDebug("WEB_VIEW_FAIL", "hidding webview");
                // INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
                transactionActivity.webView.setVisibility(View.INVISIBLE);
                return;
            default:
                super.onProgressChanged(webView, i2);
                return;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        switch (this.mode) {
            case 2:
                // After default handling, mode 2 passes the custom view and its callback, wrapped
                // in a g object, to the target's a field.
                super.onShowCustomView(view, customViewCallback);
                com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f fVar = (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.f) this.target;
                fVar.a.a(view, new g(customViewCallback, 1));
                return;
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
        }
    }
}
