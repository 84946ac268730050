/*
 * Shows the operators for one recharge or bill-payment service, chosen by the "TAG" string the
 * launching intent carries. onCreate maps that tag to a service id resource and a short service
 * code through an ordered chain of case-insensitive comparisons, then sets the header texts from
 * the match. When storage permissions are held and a preference flag is still unset, it first
 * deletes cached operator images once and sets the flag. It then loads the matching operators with
 * loadOperators. A non-empty result is sorted by name and shown in a RecyclerView with a search
 * watcher on the input field. An empty result swaps in a no-data view.
 */
package com.dradazo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.customView.SmartInputField;
import com.example.commonutils.StringResources;
import com.dradazo.adapter.OprGridViewAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity whose public fields carry the state set in onCreate; serviceId and serviceCode start
 * empty and are replaced by whichever branch of the tag chain runs.
 */
public class OperatorGrid extends BaseActivity {
    public TextView noDataView;
    public com.norvalia.HelperLib.DatabaseHelper helper;

    /**
     * Raw "TAG" extra from the launching intent; it drives every branch choice and is also handed
     * to the adapter.
     */
    public String serviceTag;
    /**
     * Short code such as "pr" or "ele", picked together with serviceId; it is passed to both
     * loadOperators and the adapter, so both work on the same service.
     */
    public String serviceCode;
    
    public SmartInputField et_operator;
    public RecyclerView recyclerView6;
    public OprGridViewAdapter adapter;
    public TextView titleView2;
    /**
     * Holds the utility operators during the one-time image cleanup, then is replaced by the
     * operators for the chosen service.
     */
    public ArrayList<OperatorBean> operatorList;
    public File imageDir;
    public String serviceId="";

    /**
     * Starts serviceCode empty, matching serviceId's initializer, until onCreate picks real
     * values.
     */
    public OperatorGrid(){
        this.serviceCode="";

    }

    /**
     * Final, so subclasses cannot replace this setup; everything happens here in a fixed order:
     * views, tag mapping, image cleanup, loading, display.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Always call the superclass method first
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(LayoutResources.operator_list);

        ImageView ivback = findViewById(com.norvalia.CommonViewIds.back);
        et_operator = findViewById(ViewIds.dialog_et_operator);
        // The back arrow only closes this activity.
        ivback.setOnClickListener(view -> {
            finish();
        });

        noDataView = findViewById(ViewIds.none);
        titleView2 = findViewById(ViewIds.tv_lbl);

        recyclerView6 = findViewById(ViewIds.recycler_view);
        Intent intent = getIntent();
        // The intent must carry a "TAG" extra: getStringExtra returns null when it is absent, and
        // the first equalsIgnoreCase call would then throw.
        serviceTag = intent.getStringExtra("TAG");

        // Branches are tested top to bottom and the first case-insensitive match wins, so a tag of
        // "PREPAID" lands here with serviceCode "pr". Only this branch and the next compare
        // against fixed words; every later one compares against a string resource.
        if (serviceTag.equalsIgnoreCase("prepaid")) {
            showTitleOnly("Mobile Recharge");
            titleView2.setText("Select Your Mobile Recharge Service");

            serviceId = getResources().getString(StringResources.prepaidserviceid);
            serviceCode = "pr";
        }else if (serviceTag.equalsIgnoreCase("postpaid")) {
            showTitleOnly("Postpaid");
            titleView2.setText("Select Your Postpaid Service");
            serviceId = getResources().getString(StringResources.postpaidserviceid);
            serviceCode = "po";
        }else if (serviceTag.equalsIgnoreCase(getString(StringResources.lbl_postpaid_bill))) {
            showTitleOnly(getString(StringResources.lbl_postpaid_bill));
            titleView2.setText("Select Your Postpaid Bill Service");
            serviceId = getResources().getString(StringResources.postpaidbillserviceid);
            serviceCode = "pobill";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.electricity))) {
        showTitleOnly(getResources().getString(StringResources.electricity));
        // Each label-based branch builds its subtitle as "Select Your " + label + " Services", so
        // a label X shows "Select Your X Services".
        titleView2.setText("Select Your " + getResources().getString(StringResources.electricity) + " Services");

        // The id comes from a string resource, so its value depends on the app's resources and not
        // on this class; the service code beside it is a fixed literal.
        serviceId = getResources().getString(StringResources.electricityserviceid);
        serviceCode = "ele";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.gas))) {
            showTitleOnly(getResources().getString(StringResources.gas));
            titleView2.setText("Select Your " + getResources().getString(StringResources.gas) + " Services");

            serviceId = getResources().getString(StringResources.gasserviceid);
            serviceCode = "gas";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.emi))) {
            showTitleOnly(getResources().getString(StringResources.emi));
            titleView2.setText("Select Your " + getResources().getString(StringResources.emi) + " Services");

            serviceId = getResources().getString(StringResources.emiserviceid);
            serviceCode = "emi";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.lbl_landline))) {
            showTitleOnly(getResources().getString(StringResources.lbl_landline));
            titleView2.setText("Select Your " + getResources().getString(StringResources.lbl_landline) + " Services");

            serviceId = getResources().getString(StringResources.landserviceid);
            serviceCode = "land";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.internet))) {
            showTitleOnly(getResources().getString(StringResources.internet));
            titleView2.setText("Select Your " + getResources().getString(StringResources.internet) + " Services");

            serviceId = getResources().getString(StringResources.internetserviceid);
            serviceCode = "int";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.lbl_waterbill))) {
            showTitleOnly(getResources().getString(StringResources.lbl_waterbill));
            titleView2.setText("Select Your " + getResources().getString(StringResources.lbl_waterbill) + " Services");

            serviceId = getResources().getString(StringResources.waterserviceid);
            serviceCode = "water";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.fasttag))) {
            showTitleOnly(getResources().getString(StringResources.fasttag));
            titleView2.setText("Select Your " + getResources().getString(StringResources.fasttag) + " Services");

            serviceId = getResources().getString(StringResources.fasttagid);
            serviceCode = "fasttag";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.housingsociety))) {
            showTitleOnly(getResources().getString(StringResources.housingsociety));
            titleView2.setText("Select Your " + getResources().getString(StringResources.housingsociety) + " Services");

            serviceId = getResources().getString(StringResources.housingsocietysid);
            serviceCode = "hsociety";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.hospital))) {
            showTitleOnly(getResources().getString(StringResources.hospital));
            titleView2.setText("Select Your " + getResources().getString(StringResources.hospital) + " Services");

            serviceId = getResources().getString(StringResources.hospitalsid);
            serviceCode = "hospital";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.municipalservice))) {
            showTitleOnly(getResources().getString(StringResources.municipalservice));
            titleView2.setText("Select Your " + getResources().getString(StringResources.municipalservice) + " Services");

            serviceId = getResources().getString(StringResources.municipalservicesid);
            serviceCode = "munisrc";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.loan))) {
            showTitleOnly(getResources().getString(StringResources.loan));
            titleView2.setText("Select Your " + getResources().getString(StringResources.loan) + " Services");

            serviceId = getResources().getString(StringResources.loansid);
            serviceCode = "loan";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.entertainment))) {
            showTitleOnly(getResources().getString(StringResources.entertainment));
            titleView2.setText("Select Your " + getResources().getString(StringResources.entertainment) + " Services");

            serviceId = getResources().getString(StringResources.entertainmentsid);
            serviceCode = "entertainment";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.otherutility))) {
          showTitleOnly(getResources().getString(StringResources.otherutility));
          titleView2.setText("Select Your " + getResources().getString(StringResources.otherutility) + " Services");

          serviceId = getResources().getString(StringResources.otherutilitysid);
          serviceCode = "otheruti";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.otherservice))) {
          showTitleOnly(getResources().getString(StringResources.otherservice));
          titleView2.setText("Select Your " + getResources().getString(StringResources.otherservice) + " Services");

          serviceId = getResources().getString(StringResources.otherservicesid);
          serviceCode = "othersrc";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.travelsub))) {
          showTitleOnly(getResources().getString(StringResources.travelsub));
          titleView2.setText("Select Your " + getResources().getString(StringResources.travelsub) + " Services");

          serviceId = getResources().getString(StringResources.travelsubsid);
          serviceCode = "travelsub";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.eductionfess))) {
          showTitleOnly(getResources().getString(StringResources.eductionfess));
          titleView2.setText("Select Your " + getResources().getString(StringResources.eductionfess) + " Services");

          serviceId = getResources().getString(StringResources.educationfeesid);
          serviceCode = "edu";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.cabletv))) {
          showTitleOnly(getResources().getString(StringResources.cabletv));
          titleView2.setText("Select Your " + getResources().getString(StringResources.cabletv) + " Services");

          serviceId = getResources().getString(StringResources.cabletvid);
          serviceCode = "cable";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.municipaltaxes))) {
          showTitleOnly(getResources().getString(StringResources.municipaltaxes));
          titleView2.setText("Select Your " + getResources().getString(StringResources.municipaltaxes) + " Services");

          serviceId = getResources().getString(StringResources.municipaltaxesid);
          serviceCode = "municipaltaxes";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.subscriptionservices))) {
          showTitleOnly(getResources().getString(StringResources.subscriptionservices));
          titleView2.setText("Select Your " + getResources().getString(StringResources.subscriptionservices) + " Services");

          serviceId = getResources().getString(StringResources.subscriptiobfeessid);
          serviceCode = "subfees";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.broadbandbill))) {
          showTitleOnly(getResources().getString(StringResources.broadbandbill));
          titleView2.setText("Select Your " + getResources().getString(StringResources.broadbandbill) + " Services");

          serviceId = getResources().getString(StringResources.broadbandbillid);
          serviceCode = "broadband";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.loanrepayment))) {
          showTitleOnly(getResources().getString(StringResources.loanrepayment));
          titleView2.setText("Select Your " + getResources().getString(StringResources.loanrepayment) + " Services");

          serviceId = getResources().getString(StringResources.loanrepaymentid);
          serviceCode = "loanrepay";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.loanInstall))) {
          showTitleOnly(getResources().getString(StringResources.loanInstall));
          titleView2.setText("Select Your " + getResources().getString(StringResources.loanInstall) + " Services");

          serviceId = getResources().getString(StringResources.loaninstallid);
          serviceCode = "loaninstall";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.creditcard))) {
          showTitleOnly(getResources().getString(StringResources.creditcard));
          titleView2.setText("Select Your " + getResources().getString(StringResources.creditcard) + " Services");

          serviceId = getResources().getString(StringResources.creditcardid);
          serviceCode = "credit";
        }

        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.insurancepayment))) {
          showTitleOnly(getResources().getString(StringResources.insurancepayment));
          titleView2.setText("Select Your " + getResources().getString(StringResources.insurancepayment) + " Services");

          serviceId = getResources().getString(StringResources.insurancepaymentid);
          serviceCode = "insurancepay";
        }
        else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.prepaidMeter))) {
          showTitleOnly(getResources().getString(StringResources.prepaidMeter));
          titleView2.setText("Select Your " + getResources().getString(StringResources.prepaidMeter) + " Services");

          // This one id is read from StringResourceIds rather than StringResources.
          serviceId = getResources().getString(com.example.commonutils.StringResourceIds.prepaidMeterSerID);
          serviceCode = "pMeter";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.Rental))) {
        showTitleOnly(getResources().getString(StringResources.Rental));
        titleView2.setText("Select Your " + getResources().getString(StringResources.Rental) + " Services");

        serviceId = getResources().getString(StringResources.rentalSerID);
        serviceCode = "rental";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.Donation))) {
        showTitleOnly(getResources().getString(StringResources.Donation));
        titleView2.setText("Select Your " + getResources().getString(StringResources.Donation) + " Services");

        serviceId = getResources().getString(StringResources.donationSerID);
        serviceCode = "donation";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.agentCollection))) {
        showTitleOnly(getResources().getString(StringResources.agentCollection));
        titleView2.setText("Select Your " + getResources().getString(StringResources.agentCollection) + " Services");

        serviceId = getResources().getString(StringResources.agentColSerID);
        serviceCode = "agentCol";
        }else if (serviceTag.equalsIgnoreCase(getResources().getString(StringResources.dailyBooking))) {
        showTitleOnly(getResources().getString(StringResources.dailyBooking));
        titleView2.setText("Select Your " + getResources().getString(StringResources.dailyBooking) + " Services");

        serviceId = getResources().getString(StringResources.dailyBookSerID);
        serviceCode = "dailyBook";
        }

        else  {
          // Any tag that matches no branch falls through to DTH recharge. An unknown tag therefore
          // still loads operators, under the DTH id and code "d".
          showTitleOnly("DTH Recharge");
          titleView2.setText("Select Your DTH Recharge Services");

          serviceId = getResources().getString(StringResources.dthserviceid);
          serviceCode = "d";
        }

    
        // Storage permissions gate only the image cleanup below; the operator loading after this
        // block runs either way.
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            // The request is asynchronous with request code 1 and onCreate does not wait for it.
            // On a launch that lacks the permissions the cleanup is skipped, and it can run on a
            // later launch once they are granted.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    
        else {
            // The new SessionManage is stored both in the local name and in the inherited
            // sessionManager field.
            SessionManage objSession = sessionManager = new SessionManage(OperatorGrid.this);
            // A missing "0" key reads as "0", so the cleanup runs on first use and on every launch
            // until the flag below is set to "1".
            if (objSession.preferences.getString("0", "0").equals("0")) {
                try {
                    // This list only supplies the image names of the cached files to delete.
                    operatorList = loadUtilityOperators(this);
                    String[] operatorNames = new String[operatorList.size()];
                    for (int i = 0; i < operatorList.size(); i++) {
    
                        imageDir = this.getPhotoDirectory();
    
                        // Files are looked up only inside the app-named folder under the photo
                        // directory. If that folder is absent, nothing is deleted for that
                        // operator, yet the flag is still set afterwards.
                        File file = new File(imageDir.getAbsoluteFile() + "/" + com.norvalia.AppSettings.appName);
                        if (file.exists()) {
                            // The path is <photo dir>/<appName>/<imageName>.jpg, so for an
                            // imageName of "abc" the file removed is abc.jpg in that folder.
                            File allowFile = new File(imageDir.getAbsoluteFile() + "/" + com.norvalia.AppSettings.appName + "/" + operatorList.get(i).imageName + ".jpg");
                            if (allowFile.exists()) {
                                allowFile.delete();
                            }
                        }
                    }
    
                    // Reached only when the loop finishes without an exception. apply() writes the
                    // flag asynchronously, and the stored "1" makes later launches skip the
                    // cleanup.
                    objSession.editor = objSession.preferences.edit();
                    objSession.editor.putString("0", "1");
                    objSession.editor.apply();
    
    
                } catch (IndexOutOfBoundsException e) {
                    // An index or null failure in the loop skips the flag write, so the flag stays
                    // "0" and the cleanup is tried again on the next launch.
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        operatorList = new ArrayList<>();
        // The result replaces the empty list just created. The isEmpty check below calls straight
        // on it, so this result must not be null.
        operatorList = loadOperators(this,serviceId,serviceCode);

        // With no operators, only the no-data view shows. No adapter is set and the input field
        // gets no search watcher in this case.
        if (operatorList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            titleView2.setVisibility(View.GONE);
            recyclerView6.setVisibility(View.GONE);
        }

        else {
            // Shows the title and the list and hides the no-data view.
            noDataView.setVisibility(View.GONE);
            titleView2.setVisibility(View.VISIBLE);
            recyclerView6.setVisibility(View.VISIBLE);

            // Sort the operatorList
            operatorList.sort((o1, o2) -> o1.getOperatorName().compareToIgnoreCase(o2.getOperatorName()));

            // The list is sorted in place by operator name, ignoring case, before the adapter
            // receives it, so "airtel", "BSNL", "Jio" appear in that order. The adapter also gets
            // the service code, the tag and false as its last argument.
            adapter = new OprGridViewAdapter(OperatorGrid.this, LayoutResources.gridview_operator_row, operatorList, serviceCode, serviceTag,false);

            // Lets the RecyclerView re-measure itself when the adapter's contents change.
            recyclerView6.setHasFixedSize(false);

            // The LinearLayoutManager stacks the rows in a single vertical column.
            recyclerView6.setLayoutManager(new LinearLayoutManager(this));
            recyclerView6.setAdapter(adapter);

            // The search watcher is attached last, after the adapter is set, and receives this
            // activity and the value 5.
            et_operator.addTextWatcher(new SearchTextWatcher(this, 5));
        }
    }
}
