/*
 * Lists the user's bank accounts taken from the login response cached in the session preferences,
 * with no network call. onCreate parses the stored JSON and reads MRRESP.BDETAILS, which may be an
 * array of accounts, a single account object or some other value that is shown as an error
 * message. Each account becomes a BankGeSe for a ReportListAdapter. The progress dialog is shown
 * before parsing and dismissed on each way out: the error message, the normal end and the
 * JSONException handler.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.ModuleViewIds;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.BankGeSe;
import com.dradazo.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.report_list_dialog);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(BankDetailsActivity.this));
        }

        ((ImageView) findViewById(ModuleViewIds.back)).setOnClickListener(new ActionClickListener2(this, 5));
        showTitleBar(getResources().getString(StringResourceIds.bankdetails));

        recyclerView = findViewById(ViewIds.report_list);
        emptyView = findViewById(ViewIds.txtNodata);

        try {
            SessionManage session = new SessionManage(BankDetailsActivity.this);
            //Loading Data
            BasePage.showProgressDialog(BankDetailsActivity.this);
            // Text that is not a JSON object makes the constructor throw JSONException, which the
            // catch turns into the empty view.
            String pref = session.preferences.getString("PREF_KEY_CURRENT_LOG", "");
            JSONObject logJsonObj = new JSONObject(pref);
            JSONObject logJson = logJsonObj.getJSONObject("MRRESP");

            // get throws JSONException when BDETAILS is absent; otherwise the value's type picks
            // one of the three branches below.
            Object objbank = logJson.get("BDETAILS");

            ArrayList<BankGeSe> bankGetSe = new ArrayList<>();
            if (objbank instanceof JSONArray) {
                JSONArray bankList = logJson.getJSONArray("BDETAILS");
                for (int i = 0; i < bankList.length(); i++) {
                    JSONObject bankObj = bankList.getJSONObject(i);
                    BankGeSe bnkdetails = new BankGeSe();
                    // Every key must be present in each entry: a missing one throws, and the whole
                    // list is dropped for the empty view even if earlier entries parsed. ANO is
                    // stored through setBankcode.
                    bnkdetails.setBankName(bankObj.getString("BNAME"));
                    bnkdetails.setACName(bankObj.getString("ANAME"));
                    bnkdetails.setBankcode(bankObj.getString("ANO"));
                    bnkdetails.setBranchName(bankObj.getString("BRNAME"));
                    bnkdetails.setMasterIFSC(bankObj.getString("IFSC"));
                    bnkdetails.setACType(bankObj.getString("ACTYPE"));
                    bankGetSe.add(bnkdetails);
                }
            } else if (objbank instanceof JSONObject) {

                JSONObject bankObj = logJson.getJSONObject("BDETAILS");

                BankGeSe bnkdetails = new BankGeSe();
                bnkdetails.setBankName(bankObj.getString("BNAME"));
                bnkdetails.setACName(bankObj.getString("ANAME"));
                bnkdetails.setBankcode(bankObj.getString("ANO"));
                bnkdetails.setBranchName(bankObj.getString("BRNAME"));
                bnkdetails.setMasterIFSC(bankObj.getString("IFSC"));
                bnkdetails.setACType(bankObj.getString("ACTYPE"));
                bankGetSe.add(bnkdetails);
            } else {
                // Dismissed here because the return below skips the dismiss at the end of the try.
                BasePage.dismissProgress();
                // Any other value, such as a plain string, is read as text and shown as the error;
                // a number would appear in its string form.
                String capNo = logJson.getString("BDETAILS");

                BasePage.showMessageDialog(CommonIds.error, BankDetailsActivity.this, capNo);

                return;
            }
            // An empty JSON array arrives here with no entries and shows the empty view rather
            // than an error dialog.
            if (bankGetSe.size() > 0) {
                final ReportListAdapter adapter = new ReportListAdapter(bankGetSe, 0);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            BasePage.dismissProgress();
        } catch (JSONException e) {
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            BasePage.dismissProgress();
        }
    }
}
