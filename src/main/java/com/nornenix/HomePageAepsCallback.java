/*
 * Handles a JSON result for the home page: mode 0 finishes the page with a message, and any other
 * mode opens the next page with the JSON and the aeps string as its label.
 */
package com.nornenix;

import com.nornenix.interface_.JsonResultListener;
import org.json.JSONObject;

public final class HomePageAepsCallback implements JsonResultListener {
    public final int mode;
    public final NPHomePage homePage;

    public HomePageAepsCallback(NPHomePage homePage, int mode) {
        super();
        this.mode = mode;
        this.homePage = homePage;
    }

    @Override
    public final void onJsonResult(JSONObject json) {
        if (this.mode == 0) {
            this.homePage.finishWithMessage();
            return;
        }
        NPHomePage.openNextPage(this.homePage, json, this.homePage.getResources().getString(StringRes.aeps));
    }
}
