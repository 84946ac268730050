package com.nornenix;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.internal.platform.l;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bill details and payment screen of a utility service, opened from the service list.
 */
public final class NPUtilityDetails extends MainActivity {
    /** Bill amount, extra amount and their total, summed by MultiTextWatcher kind 14. */
    public EditText amountInput, extraAmountInput;
    public TextView totalAmountView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_utility_details);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(l.l_2)));
    }

    /** Reply to NPWA_UBBillPayment: STMSG is shown as success on STCODE 0, else as error. */
    public static void handleResponse(NPUtilityDetails activity, JSONObject result) {
        activity.dismissProgress();
        try {
            int icon = result.getInt("STCODE") == 0 ? DrawableIds.npsuccess : DrawableIds.nperror;
            MainActivity.showAlert(icon, activity, result.getString("STMSG"));
        } catch (JSONException e) {
            e.printStackTrace();
            MainActivity.showAlert(DrawableIds.nperror, activity, "Data Parsing Error");
        }
    }
}
