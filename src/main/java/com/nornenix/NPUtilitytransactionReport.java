/*
 * Utility transaction report screen where the user picks a status, a from and to date and an
 * operator before searching. The dates live in the six int fields: DateButtonListener reads them
 * to seed its picker, and DateSetListener overwrites them after a pick. The operator id arrives
 * through onOperatorSelected. onCreate fills the status map, sets both dates to today and loads
 * active operators from the local category database, falling back to a server service-list request
 * when none are stored. setupReportList binds a non-empty list of rows to the RecyclerView.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.ClickHandler;
import com.nornenix.BeansLib.OperatorBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NPUtilitytransactionReport extends MainActivity implements com.nornenix.adpter.OperatorSelectListener {
  public static final int CLASS_INIT = 0;
  public RecyclerView reportList;
  public com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter reportAdapter;
  public HashMap statusMap;
  public Spinner statusSpinner;
  public ArrayList operatorList;
  public final ArrayList transactionList;
  /**
   * Opened on a database named "NP" followed by the session's app name; loadOperators closes it
   * after each query.
   */
  public final CategoryDbHelper dbHelper;
  public int reportType;
  public String pageName;
  public String fromDateText;
  public String toDateText;
  public String selectedStatusId;
  public String selectedOperatorId;
  
  public TextView operatorText;
  public Dialog dialog;
  
  public int fromDay, fromMonth, fromYear;
  public int toDay, toMonth, toYear;
  public String dateText;
  
  public NPUtilitytransactionReport() {
    super();
    this.pageName = "";
    // -1 is the status id until a status is chosen, and the operator id stays empty until
    // onOperatorSelected sets it.
    this.selectedStatusId = "-1";
    this.selectedOperatorId = "";
    this.transactionList = new ArrayList();
    this.dbHelper = new CategoryDbHelper(this, "NP".concat(com.norvalia.NPSession.appName), com.norvalia.NPSession.categoryDbVersion);
    new LinkedHashMap();
  }
  
  public static final void setupReportList(NPUtilitytransactionReport utilityreport, ArrayList arrayList) {

    // An empty list leaves the RecyclerView's current adapter in place, so an earlier result stays
    // on screen.
    if (arrayList.size() > 0) {
  
      utilityreport.reportAdapter = new com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter(utilityreport, arrayList, "Report");
      utilityreport.reportList.setLayoutManager(new LinearLayoutManager(utilityreport.reportList.getContext()));
      RecyclerView rv = utilityreport.reportList;
      com.norvalia.FieldHelpers.useDefaultAnimator(rv);
      com.cashfree.pg.ui.hidden.checkout.adapter.PaymentOptionAdapter reportAdapter = utilityreport.reportAdapter;
      if (reportAdapter == null) {
          reportAdapter = null;
      }
      utilityreport.reportList.setAdapter(reportAdapter);
    }
  }
  
  @Override
  public final void onOperatorSelected(String str, String str2) {
    // dialog must already be assigned, because it is dismissed without a null check. str is kept
    // as the id used for the search, while str2 is only displayed.
    dialog.dismiss();
    selectedOperatorId = str;
    (operatorText == null ? null : operatorText).setText(str2);
  }
  
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // After the default back handling, the report list screen is opened explicitly with the
    // pull-in-left and push-out-right animations.
    startActivity(new Intent(this, NPReportList.class));
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_npwallet_report);
    int currentapiVersion = Color.parseColor(com.norvalia.NPSession.themeColour);
    ColorDrawable colorDrawable = new ColorDrawable(currentapiVersion);
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    ArrayList<String> services = new ArrayList();
    statusMap = new HashMap<>();
    List operator = new ArrayList<>();
    operatorList = (ArrayList)operator;
    Intent intent = getIntent();
    // Without a pagenm extra, reportType keeps its default of 0. With one, only the utility report
    // title maps to 0 and every other page name maps to 1, and this value is later sent as OU in
    // the service-list request.
    if (intent.hasExtra("pagenm")) {
      String str = intent.getStringExtra("pagenm");
      pageName = str;
      if (str.equals(getResources().getString(StringRes.utilityreport))) {
        reportType = 0;
      } else {
        
        reportType = 1;
      } 
    } 
    statusSpinner = findViewById(IdRes.wallet_status);
    TextView textView1 = findViewById(IdRes.setwalletFromdate);
    TextView textView2 = findViewById(IdRes.setwalletTodate);
    operatorText = findViewById(IdRes.txt_oprlist);
    Button button = findViewById(IdRes.btn_walletreport);
    EditText mobileno = findViewById(IdRes.mobileno);
    LinearLayout linearLayout = findViewById(IdRes.ll_opr);
    linearLayout.setVisibility(View.VISIBLE);
    // This layout is shared with the wallet report, so here the operator row is shown and the
    // mobile number field is hidden.
    mobileno.setVisibility(View.GONE);

    String[] strArr1 = getResources().getStringArray(AttributeIds.np_statusOption);
    String[] strArr2 = getResources().getStringArray(AttributeIds.np_statusID);
    ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(strArr1, strArr1.length)));
      operatorText.setOnClickListener(new ClickHandler(this, 28));
    // Labels and ids are paired by index, so np_statusID needs at least as many entries as
    // np_statusOption. The spinner shows only the labels, and statusMap turns a chosen label back
    // into its id.
    for (int i = 0; i < strArr1.length; ) {
      statusMap.put(strArr1[i], strArr2[i]);
      i++;
    }
    com.nornenix.adpter.SpinnerTextAdapter p = new com.nornenix.adpter.SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, (List<String>)arrayList);
    statusSpinner.setAdapter(p);
    Calendar calendar = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is 0-based, hence the +1,
    // and both dates start at today.
    this.fromYear = calendar.get(1);
    this.fromMonth = calendar.get(2) + 1;
    this.fromDay = calendar.get(5);
    this.toYear = this.fromYear;
    this.toMonth = this.fromMonth;
    this.toDay = this.fromDay;
    this.fromDateText = this.fromDay + "/" + this.fromMonth + "/" + this.fromYear;
    this.toDateText = this.toDay + "/" + this.toMonth + "/" + this.toYear;
    String str1 = this.fromDay + "/" + this.fromMonth + "/" + this.fromYear;
    dateText = str1;
    textView1.setText(str1);
    textView2.setText(dateText);
    textView1.setOnClickListener(new DateButtonListener(this, textView1, 0));
    textView2.setOnClickListener(new DateButtonListener(this, textView2, 1));
    try {
      // An empty operator table, or one with no active rows, triggers the error alert and a
      // service-list request. Any exception here is only printed.
      if (loadOperators().size() <= 0) {
        MainActivity.showAlert(DrawableIds.nperror, this,
            "Operator Not Found,Please try after sometime or Invalid Operator Character");
        sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>" + reportType + "</OU>",
            "NPWA_GetServiceList", this, new com.google.firebase.sessions.CallbackDispatcher(this, 14));
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    button.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, textView1, textView2, mobileno, 6));
  }
  
  // Reads the active operators from the local table; keeps the previous list when none are found
  public final ArrayList loadOperators() {
    Cursor cursor = null;
    CategoryDbHelper categoryDbHelper = this.dbHelper;
    try {
      cursor = categoryDbHelper.query("Select * From " + categoryDbHelper.operatorTable);
      ArrayList<OperatorBean> arrayList = new ArrayList<OperatorBean>();
      // Without this check, moveToFirst and the do-while would run on an empty cursor.
      if (cursor != null && cursor.getCount() > 0) {
        cursor.moveToFirst();
        do {
          String str1 = cursor.getString(cursor.getColumnIndex(categoryDbHelper.idColumn));
          String str2 = cursor.getString(cursor.getColumnIndex(categoryDbHelper.nameColumn));
          String str3 = cursor.getString(cursor.getColumnIndex(categoryDbHelper.codeColumn));
          OperatorBean operatorBean = new OperatorBean();
          operatorBean.serviceId = str1;
          operatorBean.serviceName = str2;
          operatorBean.serviceCode = str3;
          operatorBean.serviceMode = cursor.getString(cursor.getColumnIndex(categoryDbHelper.modeColumn));
          operatorBean.ubFlag = cursor.getInt(cursor.getColumnIndex(categoryDbHelper.statusColumn));
          // Only rows with UB == 1 are kept. Inactive operators never reach the list.
          if (operatorBean.ubFlag == 1)
            arrayList.add(operatorBean); 
        } while (cursor.moveToNext());
        // For example, three rows flagged 1, 0 and 1 give a two-item list that replaces
        // operatorList.
        if (arrayList.size() > 0)
          this.operatorList = arrayList; 
      } 
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      // The cursor and the helper are both closed even after an exception inside the loop.
      cursor.close();
      categoryDbHelper.close();
    } 
    // onCreate starts operatorList as an empty list, so a caller after onCreate gets size 0 rather
    // than null when nothing active is stored.
    return this.operatorList;
  }
}
