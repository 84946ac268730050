/*
 * Activity that shows discount information for the operator type passed in the launching intent's
 * "type" extra. onCreate compares the static values c.R and c.S. When R is at least S, it requests
 * the matrix at once through fetchDiscountMatrix. Otherwise it shows a pattern spinner, loads the
 * group list with GroupListTask, and leaves the choice of pattern to SpinnerItemSelectedListener2.
 * Both fetch methods open a progress dialog and queue a SOAP request on the shared AppController
 * queue. showSlabDialog is a static helper that presents a given slab list in a popup.
 */
package com.dradazo;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.GroupListTask;
import com.norvalia.BasePage;
import com.norvalia.LayoutIds;
import com.norvalia.ModuleViewIds;
import com.norvalia.SoapRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.adapter.DiscountSlabAdapter;
import com.dradazo.adapter.SPPatternGroupAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class DiscountMatrix extends BaseActivity {
    public final ArrayList pendingList = new ArrayList<>();

    public ListView listView;
    public ArrayList groupList;
    public Spinner patternSpinner;
    public TextView patternText;

    /**
     * Builds a new untitled, cancellable dialog on every call. The list goes to
     * DiscountSlabAdapter as given, shown in a vertical LinearLayoutManager, and the close icon
     * dismisses the dialog.
     */
    public static void showSlabDialog(DiscountMatrix discountMatrix, ArrayList list) {
        Dialog dialog = new Dialog(discountMatrix);
        // requireNonNull throws NullPointerException at once if the dialog has no window. The
        // transparent background means only the content layout is drawn, not the default dialog
        // frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutResources.view_slab_layout);
        dialog.setCancelable(true);

        RecyclerView rvSlabList = dialog.findViewById(ViewIds.recyclerview);
        ImageView ivClose = dialog.findViewById(ViewIds.iv_close);

        ivClose.setOnClickListener(view -> dialog.dismiss());

        // Set up the Adapter and LayoutManager
        DiscountSlabAdapter adapter = new DiscountSlabAdapter(discountMatrix, list, LayoutResources.discount_slablist_row);
        rvSlabList.setLayoutManager(new LinearLayoutManager(discountMatrix));
        rvSlabList.setItemAnimator(new DefaultItemAnimator());
        rvSlabList.setAdapter(adapter);

        // Show the dialog
        dialog.show();
    }

    /**
     * Sends GetDiscountMatrix with a payload built by c.s from the integer and the operator name.
     * The request carries DiscountMatrixCallback mode 1 and a DiscountMatrixResponseListener that
     * also receives the operator name. Any exception while building or queuing is printed and
     * reported to Crashlytics.
     */
    public final void fetchDiscountMatrix(int i, String str) {
        try {
            BasePage.showProgressDialog(this);
            SoapRequest request = new SoapRequest(
                    11,
                    new DiscountMatrixCallback(this, 1),
                    new DiscountMatrixResponseListener(this, str),
                    BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.s(i, str),
                            "GetDiscountMatrix"));
            // 60000 is passed to the retry policy, the same value fetchSlabPattern uses.
            request.setRetryPolicy(new com.android.volley.e(60000));
            // Both fetch methods queue under the tag "DiscountMatrix_Req", so cancelling by that
            // tag affects both kinds of request.
            AppController.getInstance().addToRequestQueue(request, "DiscountMatrix_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Same flow as fetchDiscountMatrix, but for GetDiscount_SlabPattern. The payload comes from
     * c.K, and the two listeners are DiscountMatrixCallback instances with modes 3 and 2.
     */
    public final void fetchSlabPattern(int i, String str) {
        try {
            BasePage.showProgressDialog(this);
            SoapRequest request = new SoapRequest(
                    12,
                    new DiscountMatrixCallback(this, 3),
                    new DiscountMatrixCallback(this, 2),
                    BasePage.buildSoapEnvelope(com.google.mlkit.vision.common.internal.c.K(i,
                            str), "GetDiscount_SlabPattern"));
            request.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(request, "DiscountMatrix_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Binds the spinner to a fresh SPPatternGroupAdapter over groupList each time it is called. It
     * does nothing while groupList is null, and exceptions are printed and reported instead of
     * propagating.
     */
    public final void populatePatternSpinner() {
        try {
            if (groupList != null) {
                SPPatternGroupAdapter adapter = new SPPatternGroupAdapter(DiscountMatrix.this, LayoutIds.listview_raw, groupList, true);
                adapter.notifyDataSetChanged();
                patternSpinner.setAdapter(adapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.reportlist);
        showTitleBar(getResources().getString(StringResourceIds.discount_matrix));
        ImageView back = (ImageView) findViewById(ModuleViewIds.back);
        back.setOnClickListener(new ActionClickListener2(this, 20));
        listView = (ListView) findViewById(ModuleViewIds.list_report);
        groupList = new ArrayList<>();
        patternSpinner = (Spinner) findViewById(ModuleViewIds.patternList);
        patternText = (TextView) findViewById(ModuleViewIds.pattern_text);
        // Null when the intent has no "type" extra; the value is passed on unchanged to either the
        // fetch or the spinner listener.
        String operatorName = getIntent().getStringExtra("type");
        // The branch depends only on c.R compared with c.S. Equal or greater fetches the matrix
        // with 0 as the first argument; smaller runs the pattern spinner flow.
        if (com.google.mlkit.vision.common.internal.c.R >= com.google.mlkit.vision.common.internal.c.S){
            fetchDiscountMatrix(0, operatorName);
        }else {
            // Progress opens before the group load; the offline path and the task failure path
            // below close it here.
            BasePage.showProgressDialog(this);
            patternSpinner.setVisibility(View.VISIBLE);
            patternText.setVisibility(View.VISIBLE);
            if (groupList.isEmpty() || groupList.isEmpty()) {
                // Without a connection no task starts: the progress dialog is dismissed and a
                // check-internet error dialog is shown instead.
                if (BasePage.isNetworkConnected(this)) {
                    try {
                        (new GroupListTask(this,new DiscountMatrixCallback(this, 0))).start(1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        BasePage.dismissProgress();
                        Crashlytics.logException(ex);
                    }
                } else {
                    BasePage.dismissProgress();
                    String message = getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, this, message);
                }
            } else {
                populatePatternSpinner();
                BasePage.dismissProgress();
            }


            // Attached on every path of this branch; SpinnerItemSelectedListener2 gets the
            // operator name and mode 0.
            patternSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener2(this, operatorName,0));
        }

    }
}
