package androidx.core.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.PagerAdapter;

import com.ecommerce.modulelib.EcommHomePage;
import com.norvalia.customView.SmartInputField;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;
import com.solritra.dmrcmnmoneytransfer.SenderPrefs;

/**
 * Delayed tasks of the app, chosen by kind: kinds 4 and 5 open the soft keyboard for a focused
 * field, kind 6 for a SmartInputField's edit text, kind 8 moves the e-commerce home to its next
 * tab every 3 seconds, kind 10 ends the DMRCMN sender's pull-to-refresh (target is its f listener).
 */
public final class b implements Runnable {

    public final int kind;
    public final Object target;

    public b(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
            case 5:
                showKeyboard((View) target);
                return;
            case 6:
                showKeyboard(((SmartInputField) target).getEditText());
                return;
            case 8: {
                EcommHomePage page = (EcommHomePage) ((com.google.firebase.platforminfo.c) target).b_3;
                PagerAdapter adapter = page.viewPager.getAdapter();
                if (adapter != null && adapter.getCount() > 0) {
                    page.viewPager.setCurrentItem((page.viewPager.getCurrentItem() + 1) % adapter.getCount());
                    page.viewPager.postDelayed(this, 3000L);
                }
                return;
            }
            case 10: {
                // Like the NPP sender: the spinner stops and the saved sender logs in again.
                DMRCMNBMTSend page = (DMRCMNBMTSend) ((com.journeyapps.barcodescanner.f) target).getTarget();
                page.swipeRefresh.setRefreshing(false);
                DMRCMNBMTSend.customerLogin(page, page.prefsHelper.preferences.getString(SenderPrefs.senderMobNoKey, ""));
                return;
            }
            default:
                return;
        }
    }

    private static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
