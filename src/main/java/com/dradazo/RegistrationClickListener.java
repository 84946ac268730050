/*
 * Handles the taps on the registration screen; the action fixed at construction decides what a tap
 * does. Action 0 goes back, 1 sends a PAN check, 2 and 3 open a date picker, and any other value
 * validates the form and submits it. Actions 0 to 2 first pass com.norvalia.AppHelpers.allowClick,
 * while action 3 and the default do not. Submission reads the Registration screen's inputs plus
 * its static spinners and lists, copies the values into the screen's temp fields and then acts on
 * the status code held in com.norvalia.SessionGlobals.
 */
package com.dradazo;

import android.util.Log;
import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OptionBean;
import com.norvalia.BeansLib.GroupPatternBean;
import com.norvalia.BeansLib.StateBean;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;

import java.util.regex.Pattern;

public final class RegistrationClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick: 0, 1, 2 or 3, and any other value means submit.
	 */
	public final int action;
	public final Registration registration;

	public RegistrationClickListener(Registration registration, int action) {
		this.action = action;
		this.registration = registration;
	}

	@Override
	public final void onClick(View v) {
		switch (this.action) {
		case 0:
			if (com.norvalia.AppHelpers.allowClick()) {
				this.registration.getOnBackPressedDispatcher().onBackPressed();
			}
			break;
		case 1:
			if (com.norvalia.AppHelpers.allowClick()) {
				Registration registration = this.registration;
				// An empty PAN re-enables the verify button, shows the prompt and focuses the
				// field; no request is sent.
				if (com.norvalia.FieldHelpers.textLength(registration.panInput) == 0) {
					registration.panVerifyButton.setEnabled(true);
					BasePage.showMessageDialog(CommonIds.error, registration, "Enter Pan Number");
					registration.panInput.requestFocus();
					break;
				}
				// The request text carries the session mobile number, SMS pin and typed PAN, in
				// that order, each closed by the tag given with it.
				StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>PANVER</REQTYPE><MOBILENO>");
				com.norvalia.RequestTextHelpers.appendBoth(sb, com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>");
				com.norvalia.RequestTextHelpers.appendBoth(sb, com.norvalia.SessionGlobals.smsPin, "</SMSPWD><PANNO>");
				sb.append(registration.panInput.getText().toString());
				sb.append("</PANNO></MRREQ>");
				// The envelope and the request both use the name "PanVerify", and the reply goes
				// to RegistrationCallback with code 2 on this screen.
				String sourceXML = BasePage.buildSoapEnvelope(sb.toString(), "PanVerify");
				BasePage.showProgressDialog(registration);
				com.norvalia.RequestTextHelpers.withBodyAndTag(sourceXML,
						AndroidNetworking.post("https://b2b.merchant-portal.example/mRechargeWSA/Service.asmx")
								.setContentType("application/soap+xml"),
						"PanVerify").setPriority(Priority.HIGH).build()
						.getAsString(new RegistrationCallback(registration, 2));
				break;
			}
			break;
		case 2:
			if (com.norvalia.AppHelpers.allowClick()) {
				Registration registration = this.registration;
				com.borax12.materialdaterangepicker.date.f datepickerdialog = com.borax12.materialdaterangepicker.date.f
						.e(registration, registration.calendar14.get(1), registration.calendar14.get(2),
								registration.calendar14.get(5));
				datepickerdialog.A = true;
				datepickerdialog.a();
				datepickerdialog.setAllowEnterTransitionOverlap(true);
				datepickerdialog.setAllowReturnTransitionOverlap(true);
				datepickerdialog.show(registration.getFragmentManager(), "Datepickerdialog");
				break;
			}
			break;
		// Same picker setup as action 2, but without the allowClick gate, so every tap opens one.
		case 3: {
			Registration registration = this.registration;
			com.borax12.materialdaterangepicker.date.f datepickerdialog = com.borax12.materialdaterangepicker.date.f
					.e(registration, registration.calendar14.get(1), registration.calendar14.get(2),
							registration.calendar14.get(5));
			datepickerdialog.A = true;
			datepickerdialog.a();
			datepickerdialog.setAllowEnterTransitionOverlap(true);
			datepickerdialog.setAllowReturnTransitionOverlap(true);
			datepickerdialog.show(registration.getFragmentManager(), "Datepickerdialog");
			break;
		}
		default:
			Registration registration = this.registration;
			// The register button is disabled before validation. Every failed check below turns it
			// back on before returning, as does the no-network branch, so it stays off only once a
			// request has been started or an exception was caught.
			registration.registerButton.setEnabled(false);
			if (com.norvalia.FieldHelpers.textLength(registration.firmInput) == 0) {
				registration.registerButton.setEnabled(true);
				String string = registration.getResources().getString(StringResourceIds.plsenterfirm);
				BasePage.showMessageDialog(CommonIds.error, registration, string);
				registration.firmInput.requestFocus();
				return;
			}
			if (com.norvalia.FieldHelpers.textLength(registration.firstNameInput) == 0) {
				registration.registerButton.setEnabled(true);
				String string = registration.getResources().getString(StringResourceIds.app_plsenterfname);
				BasePage.showMessageDialog(CommonIds.error, registration, string);
				registration.firstNameInput.requestFocus();
				return;
			}
			if (com.norvalia.FieldHelpers.textLength(registration.lastNameInput) == 0) {
				registration.registerButton.setEnabled(true);
				String string = registration.getResources().getString(StringResourceIds.app_plsenterlname);
				BasePage.showMessageDialog(CommonIds.error, registration, string);
				registration.lastNameInput.requestFocus();
				return;
			}
			if (com.norvalia.FieldHelpers.textLength(registration.mobileInput) == 0) {
				registration.registerButton.setEnabled(true);
				String string = registration.getResources().getString(StringResourceIds.plsentermobileno);
				BasePage.showMessageDialog(CommonIds.error, registration, string);
				registration.mobileInput.requestFocus();
				return;
			}
			// The mobile number must be exactly 10 characters; a 9-character entry fails here,
			// after the empty check. This check does not move focus.
			if (!(com.norvalia.FieldHelpers.textLength(registration.mobileInput) == 10)) {
				registration.registerButton.setEnabled(true);
				String string = registration.getResources().getString(StringResourceIds.mobilelength);
				BasePage.showMessageDialog(CommonIds.error, registration, string);
				return;
			}
			if (com.norvalia.FieldHelpers.textLength(registration.aadharInput) == 0) {
				registration.registerButton.setEnabled(true);
				BasePage.showMessageDialog(CommonIds.error, registration, "Enter Aadhar Number");
				registration.aadharInput.requestFocus();
				return;
			}
			// The PAN must be exactly 10 characters before its format is tested.
			if (!(com.norvalia.FieldHelpers.textLength(registration.panInput) == 10)) {
				registration.registerButton.setEnabled(true);
				BasePage.showMessageDialog(CommonIds.error, registration, "Enter Pan Number");
				registration.panInput.requestFocus();
				return;
			}
			if (com.norvalia.FieldHelpers.textLength(registration.panInput) == 10) {
				// Format: five capital letters, four digits, one capital letter. ABCDE1234F
				// passes; abcde1234f and ABCD12345F fail.
				if (!Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}").matcher(registration.panInput.getText().toString())
						.matches()) {
					registration.registerButton.setEnabled(true);
					BasePage.showMessageDialog(CommonIds.error, registration, "Enter Valid Pan Number");
					registration.panInput.requestFocus();
					return;
				}
			}
			{
				// A position below zero means nothing is selected; each list-backed spinner is
				// checked before its position is used as an index further down.
				if (Registration.discountSpinner.getSelectedItemPosition() < 0) {
					registration.registerButton.setEnabled(true);
					String string = registration.getResources().getString(StringResourceIds.plsenterdiscount);
					BasePage.showMessageDialog(CommonIds.error, registration, string);
					Registration.discountSpinner.requestFocus();
					return;
				}
				if (Registration.groupSpinner.getSelectedItemPosition() < 0) {
					registration.registerButton.setEnabled(true);
					String string = registration.getResources().getString(StringResourceIds.plsentergroup);
					BasePage.showMessageDialog(CommonIds.error, registration, string);
					Registration.groupSpinner.requestFocus();
					return;
				}
				// A scheme is required only when isVerified is true.
				if (registration.isVerified) {
					if (Registration.schemeSpinner.getSelectedItemPosition() < 0) {
						registration.registerButton.setEnabled(true);
						BasePage.showMessageDialog(CommonIds.error, registration, "Please Select Scheme");
						Registration.schemeSpinner.requestFocus();
						return;
					}
				}
				if (Registration.stateSpinner.getSelectedItemPosition() < 0) {
					Registration.stateSpinner.requestFocus();
					BasePage.showMessageDialog(CommonIds.error, registration, "Please Select State");
					registration.registerButton.setEnabled(true);
					return;
				}
			}
			registration.tempStringU = registration.emailInput.getText().toString();
			// Email is optional and is checked only when something was typed.
			if (registration.tempStringU.length() > 0) {
				boolean result = BasePage.isValidEmail(registration.tempStringU);
				Log.d("reesult", Boolean.valueOf(result).toString());
				if (!result) {
					registration.registerButton.setEnabled(true);
					String string = registration.getResources()
							.getString(StringResourceIds.plsenteremailformat);
					BasePage.showMessageDialog(CommonIds.error, registration, string);
					registration.emailInput.requestFocus();
					return;
				}
			}
			registration.tempStringR = registration.firstNameInput.getText().toString();
			registration.tempStringS = registration.lastNameInput.getText().toString();
			registration.tempStringV = registration.firmInput.getText().toString();
			registration.tempStringZ = registration.addressInput.getText().toString();
			registration.tempTextA = registration.panInput.getText().toString();
			registration.tempTextB = registration.aadharInput.getText().toString();
			registration.tempTextC = registration.pincodeInput.getText().toString();
			registration.tempTextD = registration.cityInput.getText().toString();
			String mBirthDate = registration.birthDateView.getText().toString();
			registration.tempStringT = registration.mobileInput.getText().toString();
			// Each spinner position indexes its list: discountList gives patternId, groupList
			// gives groupId and stateList gives stateId, which is turned into text.
			registration.tempStringW = ((GroupPatternBean) registration.discountList
					.get(Registration.discountSpinner.getSelectedItemPosition())).patternId;
			registration.tempStringX = ((GroupPatternBean) registration.groupList
					.get(Registration.groupSpinner.getSelectedItemPosition())).groupId;
			String stateCode = ((StateBean) registration.stateList
					.get(Registration.stateSpinner.getSelectedItemPosition())).stateId + "";
			// If isVerified is false, tempStringY keeps whatever value it held before.
			if (registration.isVerified)
				registration.tempStringY = ((GroupPatternBean) registration.pendingItems
						.get(Registration.schemeSpinner.getSelectedItemPosition())).id;
			try {
				String STBALANCEC;
				// Without a connection the request is skipped, the check-internet message is shown
				// and the button is enabled again.
				if (BasePage.isNetworkConnected(registration)) {
					RegistrationResultCallback RegisterResponseListener = new RegistrationResultCallback(this);
					STBALANCEC = "MemberRegistration";
					// The registration request is named "MemberRegistration", and its reply goes
					// to RegistrationResultCallback, which holds this listener.
					new com.cashfree.pg.api.a(registration, RegisterResponseListener, registration.tempStringR,
							registration.tempStringV, registration.middleNameInput.getText().toString(),
							registration.tempStringS, registration.tempStringT, registration.tempStringU,
							registration.tempStringX, registration.tempStringW, registration.tempStringY,
							registration.tempTextA, registration.tempTextB, stateCode, registration.tempTextC,
							registration.tempStringZ, registration.tempTextD, mBirthDate).buildRequest(STBALANCEC);
				} else {
					STBALANCEC = registration.getResources().getString(StringResourceIds.checkinternet);
					BasePage.showMessageDialog(CommonIds.error, registration, STBALANCEC);
					registration.registerButton.setEnabled(true);
				}
			} catch (Exception ex) {
				// A failure while starting the request is printed and sent to Crashlytics; the
				// button stays disabled.
				ex.printStackTrace();
				Crashlytics.logException(ex);
			}
			// Reached after either branch above, including the no-network one, and reads
			// com.norvalia.SessionGlobals.statusCode as it stands at this point.
			if (com.norvalia.SessionGlobals.statusCode.equals("0")) {
				try {
					String STBALANCEC;
					// Connectivity is checked again here; without it the check-internet message is
					// shown, and the register button is not turned back on in this block.
					if (BasePage.isNetworkConnected(registration)) {
						new com.airbnb.lottie.manager.a(registration, new com.google.firebase.heartbeatinfo.e(27)).c();
					} else {
						STBALANCEC = registration.getResources().getString(StringResourceIds.checkinternet);
						BasePage.showMessageDialog(CommonIds.error, registration, STBALANCEC);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
					Crashlytics.logException(ex);
				}
			} else {
				// Any status code other than "0" shows the shared status message as an error.
				String msg = com.norvalia.SessionGlobals.statusMessage;
				BasePage.showMessageDialog(CommonIds.error, registration, msg);
			}
			return;
		}
	}
}
