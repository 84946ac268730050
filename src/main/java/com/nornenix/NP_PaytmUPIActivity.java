/*
 * Customer detail screen for a UPI payment. It binds the name, mobile and email fields and a pay
 * button, and hands the button a ClickDispatcher for this activity.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.LinkedHashMap;

public class NP_PaytmUPIActivity extends MainActivity {
  /**
   * Public, so code holding this activity can read the entered values after onCreate.
   */
  public EditText nameField;
  public EditText mobileField;
  public EditText emailField;
  public Button payButton;

  public NP_PaytmUPIActivity() {
    super();
    new LinkedHashMap();
  }
  
  @Override
  public final void onBackPressed() {
    // Back skips the default handling: it opens the home page with backpage set to home, then
    // finishes this activity itself before applying the transition.
    Intent intent = new Intent(this, NPHomePage.class);
    intent.putExtra("backpage", "home");
    startActivity(intent);
    finish();
    overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right);
  }
  
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(LayoutIds.activity_npupipaytm_layout);
    int currentapiVersion = Color.parseColor(com.norvalia.NPSession.themeColour);
    ColorDrawable colorDrawable = new ColorDrawable(currentapiVersion);
    getSupportActionBar().setBackgroundDrawable(colorDrawable);
    nameField = (EditText)findViewById(IdRes.np_etcustname);
    mobileField = (EditText)findViewById(IdRes.np_etcustmobno);
    emailField = (EditText)findViewById(IdRes.np_etcustemail);
    payButton = (Button)findViewById(IdRes.nppaytmupi_btn);
    ImageView imageView = (ImageView)findViewById(IdRes.img);
    Uri uri = Uri.parse("");
    payButton.setOnClickListener(new ClickDispatcher(this, 0));
  }
}
