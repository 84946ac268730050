package in.torvenor.sdk.gateway.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

/**
 * Base Fragment for having persistent view
 */
@Keep
public class BaseFragment extends Fragment {

    /**
     * Kept across view recreation so the same inflated layout can be handed back.
     */
    private View rootView;
    private boolean hasInitializedRootView = false;

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Helper method to maintain root view of the fragment
     *
     * @param inflater Layout Inflater
     * @param container Parent
     * @param id Layout
     *
     * @return View
     */
    public final View getPersistentView(LayoutInflater inflater, ViewGroup container, int id) {
        // A null inflater leaves rootView null, so inflation is retried on the next call. Once a
        // view exists, later ids are ignored.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater != null ? inflater.inflate(id, container, false) : null;
        } else {
            // A view that still has a parent cannot be added to another one, so it is first
            // detached from the old container.
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(rootView);
        }
        return rootView;
    }

    public final boolean getHasInitializedRootView() {
        return hasInitializedRootView;
    }

    public final void setHasInitializedRootView(boolean value) {
        hasInitializedRootView = value;
    }

}
