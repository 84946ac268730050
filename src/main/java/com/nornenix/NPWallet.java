/*
 * Wallet add-money screen that reads the customer's mobile number and amount, stores them in
 * public fields and asks the server for an OTP for them. MultipartBuilder.onButtonClick later
 * reads that stored pair back from this activity together with the OTP. So sendOtp must run before
 * that step, or it sends the empty strings set by the constructor. View lookups go through a small
 * cache keyed by id.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.ClickHandler2;
import com.nornenix.customEditTextView.NPCustomEditText;

import java.util.LinkedHashMap;

public final class NPWallet extends MainActivity {
  public static final int CLASS_INIT = 0;
  
  public final LinkedHashMap viewCache;
  
  public NPWallet() {
    super();
    mobileNumber = "";
    amount = "";
    viewCache = new LinkedHashMap<>();
  }
  
  public Dialog dialog;
  public String mobileNumber;
  public String amount;
  
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    startActivity(new Intent(this, NPHomePage.class));
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.np_wallet);
    int currentapiVersion = Color.parseColor(com.norvalia.NPSession.themeColour);
    ColorDrawable colorDrawable = new ColorDrawable(currentapiVersion);
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    EditText mobileno = findViewById(IdRes.npet_walletmobile);
    EditText amountValue = findViewById(IdRes.npet_walletamount);
    Button button = (Button)findCachedView(IdRes.npaddmoney_btn);
    button.setOnClickListener(new ClickHandler2(mobileno, this, amountValue, 5));
  }
  
  // Looks the view up once and keeps it in the cache
  public final View findCachedView(int i) {
    LinkedHashMap linkedHashMap = this.viewCache;
    View view2 = (View)linkedHashMap.get(Integer.valueOf(i));
    View view1 = view2;
    // A view that is not found is not cached, so the next call for that id searches the layout
    // again.
    if (view2 == null) {
      view2 = findViewById(i);
      view1 = view2;
      if (view2 != null) {
        linkedHashMap.put(Integer.valueOf(i), view2);
        view1 = view2;
      } 
    } 
    return view1;
  }
  
  public final void sendOtp() {
    // The cast requires both ids to be NPCustomEditText views, and String.valueOf turns a null
    // text into the word null instead of throwing.
    mobileNumber = String.valueOf(((NPCustomEditText)findCachedView(IdRes.npet_walletmobile)).getText());
    amount = String.valueOf(((NPCustomEditText)findCachedView(IdRes.npet_walletamount)).getText());
    try {
      // Both values are escaped before they go into their tags, so markup typed into a field stays
      // plain text. Errors are only printed.
      sendRequest("<REQTYPE>NPWAEPPWSO</REQTYPE>" + "<CMOBNO>" + escapeXml(mobileNumber) + "</CMOBNO>" + "<AMT>" + escapeXml(amount) + "</AMT>", "NPWA_EPPWSendOTP", this, new com.google.zxing.maxicode.decoder.b(this, 17));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Replaces the five XML-reserved characters, so "a&b" becomes "a&amp;b". Null returns null,
   * which string concatenation then writes as "null".
   */
  private static String escapeXml(String text) {
    if (text == null) {
      return null;
    }
    StringBuilder builder = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '&': builder.append("&amp;"); break;
        case '<': builder.append("&lt;"); break;
        case '>': builder.append("&gt;"); break;
        case '"': builder.append("&quot;"); break;
        case '\'': builder.append("&apos;"); break;
        default: builder.append(c);
      }
    }
    return builder.toString();
  }
}
