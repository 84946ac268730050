/*
 * Runs the DTH account-refresh screen, which takes one customer id for the operator chosen in the
 * launching intent. onCreate reads the service id, operator code and name, caps the id length for
 * certain service ids and passes submission to DthRefreshClickListener with a shared dialog
 * builder. onClearControl clears the id and requests a balance refresh broadcast after a request
 * finishes.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LibViewIds;
import com.example.commonutils.DrawableResources;
import com.example.commonutils.StyleResources;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.squareup.picasso.Picasso;

public class DTHRefresh extends BaseActivity implements clearControl {

	public Button submitButton;
	public EditText customerIdInput;
    public TextView  noteView;

	public String selectedOperator;
	public String pendingRefresh;
    public String operatorCode;
    public String serviceName;
    public String serviceId = "";
    public String opCode;

	public ImageView operatorImage;
	public TextView  operatorName;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(LayoutResources.dth_refresh);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            // Installs the crash handler only if one is not already the default.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    DTHRefresh.this));
        }
		ImageView back = findViewById(LibViewIds.back);
		back.setOnClickListener(new ActionClickListener2(this, 19));

		showTitleBar(serviceName);

		Intent extras = getIntent();
		serviceId = extras.getStringExtra("serid");
		// The operator code goes into the inherited pendingMessage, as on the recharge screen.
		pendingMessage = extras.getStringExtra("oprCode");
		serviceName = extras.getStringExtra("serName");
		opCode = extras.getStringExtra("opcode");

		showTitleBar(serviceName);

		DatabaseHelper mDatabaseHelper = new DatabaseHelper(this);

		operatorImage = findViewById(ViewIds.oprImage);
		operatorName = findViewById(ViewIds.oprName);
		ScrollView rl = findViewById(ViewIds.rootLayout);
		submitButton = findViewById(ViewIds.btn_submit);
		noteView = findViewById(ViewIds.note);
		customerIdInput = findViewById(ViewIds.txtcustomerid);
		AlertDialog.Builder builder = new AlertDialog.Builder(DTHRefresh.this, StyleResources.MyAlertDialogTheme);
        noteView.setText("Note: Please ensure to keep your product switched on.\n Post successful recharge wait for 10 minutes " +
				" before refreshing your account ");

        // Four service ids allow 11 characters and two others allow 10; any other id sets no
        // limit. setFilters replaces the field's existing filters instead of adding to them.
        if(serviceId.equals("1000036") || serviceId.equals("1000034") || serviceId.equals("1000086") || serviceId.equals("1000033")){
            customerIdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        }else if(serviceId.equals("1000031") || serviceId.equals("1000035")){
            customerIdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

		customerIdInput.getText().toString();

		// The listener gets this screen and the themed dialog builder it uses.
		submitButton.setOnClickListener(new DthRefreshClickListener(this, builder));

        // The image name is "d" plus the operator code, "d7" for code "7"; when no such drawable
        // exists the identifier is 0 and no load happens.
        String imageURI = "d" + opCode;
        int imageResource = getResources().getIdentifier(imageURI, "drawable", getPackageName());
		if (imageResource != 0) {
			Picasso.get().load(imageResource)
					.placeholder(DrawableResources.imagenotavailable)
					.fit()
					.error(DrawableResources.imagenotavailable)
					.into(operatorImage);
		}


        operatorName.setText(serviceName);

	}


	@Override
	public final void onClearControl() {
		// Sends the balance refresh broadcast before clearing the customer id for the next entry.
		BasePage.broadcastBalanceUpdate(this);

		customerIdInput.setText("");
	}

	@Override
	public final void selectCall(int position) {

	}
}
