/*
 * Wallet report filter screen. It builds a status spinner with a label-to-id map, shows today's
 * date in the from and to views, and wires each view to WalletReportDateClickListener with mode 0
 * or 1. The six date ints are public so those listeners can reach them. The search button receives
 * both date views and the mobile number field. Unlike the utility report that shares this layout,
 * it loads no operators and leaves the mobile number field as the layout defines it.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class NPWalletReport extends MainActivity {
  public static final int CLASS_INIT = 0;
  public Spinner statusSpinner;
  public HashMap statusMap;
  public final ArrayList reportItems;
  public String selectedStatus, fromDateText, toDateText, dateText;
  public int fromDay, fromMonth, fromYear;
  public int toDay, toMonth, toYear;
  
  public NPWalletReport() {
    super();
    reportItems = new ArrayList();
    new LinkedHashMap();
  }
  
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    // Back always starts the report list screen after the default handling, instead of relying on
    // the previous screen.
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
    ArrayList arrayList = new ArrayList();
    statusMap = new HashMap();
    statusSpinner = findViewById(IdRes.wallet_status);
    TextView textView1 = findViewById(IdRes.setwalletFromdate);
    TextView textView2 = findViewById(IdRes.setwalletTodate);
    Button button = findViewById(IdRes.btn_walletreport);
    EditText mobileno = findViewById(IdRes.mobileno);
    String[] strArr1 = getResources().getStringArray(AttributeIds.np_statusOption);
    String[] strArr2 = getResources().getStringArray(AttributeIds.np_statusID);
    ArrayList arrayList1 = new ArrayList(Arrays.asList(Arrays.copyOf(strArr1, strArr1.length)));
    // Pairing is by index, so each label needs an id at the same position in np_statusID.
    for (int i = 0; i < strArr1.length; ) {
      statusMap.put(strArr1[i], strArr2[i]);
      i++;
    }
    com.nornenix.adpter.SpinnerTextAdapter p = new com.nornenix.adpter.SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, (List<String>)arrayList1);
    statusSpinner.setAdapter(p);
    Calendar calendar = Calendar.getInstance();
    // These fields are YEAR, MONTH and DAY_OF_MONTH. MONTH counts from 0, so 1 is added to keep
    // the stored month 1-based.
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
    textView1.setOnClickListener(new WalletReportDateClickListener(this, textView1, 0));
    textView2.setOnClickListener(new WalletReportDateClickListener(this, textView2, 1));
    button.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, textView1, textView2, mobileno, 7));
  }
}
