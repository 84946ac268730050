package in.torvenor.sdk.gateway.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Callback class for all activity results hearing through Contract API
 */
public final class ResultDispatcher implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    /**
     * Selects the handler in onActivityResult: 1 to 4 map to the second to fifth launcher, and any
     * other value, including 0, maps to the first.
     */
    public final int callbackType;
    public final WebviewFragment fragment;

    public ResultDispatcher(WebviewFragment fragment, int callbackType) {
        this.callbackType = callbackType;
        this.fragment = fragment;
    }

    /**
     * Listens for Pull to refresh
     */
    @Override
    public void onRefresh() {
        // Pull to refresh ignores callbackType.
        WebviewFragment.onPullToRefresh(this.fragment);
    }

    /**
     * Listens for activity result
     * @param result Result
     */
    @Override
    public void onActivityResult(Object result) {
        // The callback type selects the fragment's handler for the launcher this callback belongs to
        switch(this.callbackType) {
            case 1:
                // The cast throws ClassCastException if the launcher delivers something other than
                // an ActivityResult.
                WebviewFragment.onSecondLauncherResult(this.fragment, (ActivityResult) result);
                break;
            case 2:
                WebviewFragment.onThirdLauncherResult(this.fragment, (ActivityResult) result);
                break;
            case 3:
                WebviewFragment.onFourthLauncherResult(this.fragment, (ActivityResult) result);
                break;
            case 4:
                WebviewFragment.onFifthLauncherResult(this.fragment, (ActivityResult) result);
                break;
            default:
                WebviewFragment.onFirstLauncherResult(this.fragment, (ActivityResult) result);
        }
    }
}
