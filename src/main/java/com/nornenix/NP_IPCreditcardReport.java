/*
 * Credit card report filter screen, built like the wallet report. It has a status spinner backed
 * by a label-to-id map, from and to dates that start at today and are held in six public ints, and
 * an IpCreditcardDateClickListener on each date view with mode 0 or 1. The search button gets both
 * date views and the credit mobile number field. It uses its own layout and view ids and makes the
 * status spinner visible explicitly.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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

public class NP_IPCreditcardReport extends MainActivity {
  public static final int CLASS_INIT = 0;
  public HashMap statusMap;
  public final ArrayList reportItems;
  public Spinner statusSpinner;
  public String selectedStatus, fromDateText, toDateText, dateText;
  public int fromDay, fromMonth, fromYear;
  public int toDay, toMonth, toYear;

  public NP_IPCreditcardReport() {
    super();
    this.reportItems = new ArrayList();
    new LinkedHashMap();
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    startActivity(new Intent(this, NPReportList.class));
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_npipcreditcard_report);
    int currentapiVersion = Color.parseColor(com.norvalia.NPSession.themeColour);
    ColorDrawable colorDrawable = new ColorDrawable(currentapiVersion);
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    ArrayList arrayList = new ArrayList();
    statusMap = new HashMap<>();
    statusSpinner = findViewById(IdRes.npcredit_status);
    TextView textView1 = findViewById(IdRes.setnpcreditFromdate);
    TextView textView2 = findViewById(IdRes.setnpcreditTodate);
    Button button = findViewById(IdRes.btn_npcreditreport);
    EditText mobileno = findViewById(IdRes.et_creditmobileno);
    // The spinner is forced visible here, so the status choice shows even when the layout hides it
    // by default.
    if (statusSpinner != null) {
      statusSpinner.setVisibility(View.VISIBLE);
    }

    String[] strArr1 = getResources().getStringArray(AttributeIds.np_statusOption);
    String[] strArr2 = getResources().getStringArray(AttributeIds.np_statusID);
    ArrayList arrayList1 = new ArrayList(Arrays.asList(Arrays.copyOf(strArr1, strArr1.length)));
    // Index i of the labels maps to index i of the ids, so a shorter id array would throw here.
    for (int i = 0; i < strArr1.length; ) {
      statusMap.put(strArr1[i], strArr2[i]);
      i++;
    }
    com.nornenix.adpter.SpinnerTextAdapter p = new com.nornenix.adpter.SpinnerTextAdapter(this, LayoutIds.np_listview_raw, IdRes.desc, (List<String>)arrayList1);
    statusSpinner.setAdapter(p);

    Calendar calendar = Calendar.getInstance();
    // Calendar fields 1, 2 and 5 give the year, the 0-based month and the day. Months are stored
    // 1-based, so month index 0 becomes 1.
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
    // Both views start with the same text, such as 5/3/ followed by the year, and fromDateText and
    // toDateText hold the same strings.
    textView2.setText(this.dateText);
    textView1.setOnClickListener(new IpCreditcardDateClickListener(this, textView1, 0));
    textView2.setOnClickListener(new IpCreditcardDateClickListener(this, textView2, 1));
    button.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.k(this, textView1, textView2, mobileno, 8));
  }
}
