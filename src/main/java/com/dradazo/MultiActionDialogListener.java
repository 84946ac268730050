/*
 * Routes button clicks from many alert dialogs through one listener. Each instance is built with
 * an integer action code and an untyped target, and onClick switches on the code, casts the target
 * to the class that code expects, then resets a form, closes or opens an activity, or starts a
 * payment or image pick. Most form resets clear text fields, move focus to the first field and put
 * the static BaseActivity.selectedWallet back to 1, and some also empty
 * SessionGlobals.statusMessage. These static fields on BaseActivity, SessionGlobals and some
 * screen classes are written directly, so every later reader sees the values set here.
 */
package com.dradazo;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.example.commonutils.AnimRes;
import com.example.commonutils.StringResourceIds;
import com.valdano.intent.sdk.api.B2BPGRequest;
import com.valdano.intent.sdk.api.B2BPGRequestBuilder;
import com.valdano.intent.sdk.api.PhonePe;
import com.valdano.intent.sdk.api.PhonePeInitException;
import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Behaviour is fixed at construction by the action code; the caller must pair each code with a
 * target of the matching class, or the cast in that case throws ClassCastException when the button
 * is tapped.
 */
public final class MultiActionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value outside 0 to 22 falls to the default branch.
     */
    public final int action;
    /**
     * Typed as Object because each action code casts it to a different class; the cast happens
     * only on click, so a mismatch is not caught when the listener is created.
     */
    public final Object target;

    public MultiActionDialogListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Resets the member debit form for action 22. Target must be a ResultDispatcher whose target is
     * a DialogClickListener2, and that listener's owner must be a MemberDebitClickHandler.
     */
    private void resetFields(DialogInterface dialog,int which){
        // Empties the shared status text so no later code reads the message of the response this
        // dialog just showed.
        com.norvalia.SessionGlobals.statusMessage = "";
        ResultDispatcher dispatcher = (ResultDispatcher) target;
        // Two hops from the target: the dispatcher's target must be a DialogClickListener2, and
        // that listener's owner must be a MemberDebitClickHandler.
        MemberDebitClickHandler handler = (MemberDebitClickHandler) ((DialogClickListener2) dispatcher.target).owner;

        handler.screen.memberSearch.setText("");
        handler.screen.amountInput.setText("");
        handler.screen.reasonInput.setText("");
        // The SMS PIN field is cleared only when the session requires a PIN; otherwise it is left
        // alone.
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            handler.screen.smsPinInput.setText("");
        }
        handler.screen.topupLayout.setVisibility(View.GONE);
        // Puts the shared wallet choice back to 1, the same value the other form resets in this
        // class use.
        BaseActivity.selectedWallet = 1;
        handler.screen.memberSearch.requestFocus();
        // Clearing submitting last lets the screen accept a new submission only after every field
        // has been reset.
        handler.screen.submitting = false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {

            case 0:
                dialog.dismiss();
                // The wallet passed to submitTransaction is whatever the static selectedWallet holds
                // at click time, read after the dismiss.
                int wallet = BaseActivity.selectedWallet;
                // The target is cast to com.google.firebase.components.a and its b_3 field to
                // PGCMNActivity; any other target throws ClassCastException.
                com.google.firebase.components.a holder = (com.google.firebase.components.a) target;
                ((PGCMNActivity) holder.b_3).submitTransaction(wallet);
                break;

            case 1:
                // The ResultDispatcher's own target must be a ChangeMobNoClickListener, whose
                // activity holds the fields cleared below.
                ResultDispatcher dispatcher1 = (ResultDispatcher) target;
                ChangeMobNoClickListener handler1 = (ChangeMobNoClickListener) dispatcher1.target;
                handler1.activity.oldMobNoField.setText("");
                handler1.activity.newMobNoField.setText("");
                // The SMS PIN field is cleared only when SessionGlobals.smsPinRequired is true.
                if (com.norvalia.SessionGlobals.smsPinRequired) {
                    handler1.activity.smsPinField.setText("");
                }
                handler1.activity.oldMobNoField.requestFocus();
                break;

            case 2:
                ResultDispatcher dispatcher2 = (ResultDispatcher) target;
                ChangePwdClickListener handler2 = (ChangePwdClickListener) dispatcher2.target;
                // The password screen is finished first and is then passed to BaseActivity.logout
                // as its context.
                handler2.changePwd.finish();
                BaseActivity.logout(handler2.changePwd);
                break;

            case 3:
                // Here the target is the chat activity itself, not a wrapper.
                Chat_main_Activity handler3 = (Chat_main_Activity) target;
                DatabaseHelper db = handler3.helper;
                // The in-memory list is emptied and the adapter notified before the "OldChat"
                // table is deleted, so the visible chat clears even if the delete fails.
                handler3.chatMessages.clear();
                handler3.chatAdapter.notifyDataSetChanged();
                db.deleteTable("OldChat");
                break;

            case 4:
                // Reads the callback's untyped fields by casting: source to Spinner, owner to
                // ComplaintRegister, button to SmartInputField.
                ComplaintResultCallback handler4 = (ComplaintResultCallback) target;
                ((Spinner) handler4.callback.source).setAdapter(((ComplaintRegister) handler4.callback.owner).complaintAdapter);
                handler4.callback.input.setText("");
                // The PIN field is cleared only when the session requires an SMS PIN.
                if (com.norvalia.SessionGlobals.smsPinRequired) {
                    ((SmartInputField) handler4.callback.button).setText("");
                }
                handler4.callback.input.requestFocus();
                break;

            case 5:
                CreditCardResponseListener handler5 = (CreditCardResponseListener) target;
                // The chosen bank index goes back to 0 along with clearing the bank text and the
                // card, holder, mobile and amount fields.
                handler5.activityHolder.activity.selectedBankIndex = 0;
                handler5.activityHolder.activity.bankAutoComplete.setText("");
                handler5.activityHolder.activity.cardNumberInput.setText("");
                handler5.activityHolder.activity.cardHolderInput.setText("");
                handler5.activityHolder.activity.mobileInput.setText("");
                handler5.activityHolder.activity.amountInput.setText("");
                // The dialog is dismissed only after the form is cleared.
                dialog.dismiss();
                break;

            case 6:
                dialog.dismiss();
                DthCustomerDialogCallback handler6 = (DthCustomerDialogCallback) target;
                // The host's target must be a DTHActivation_customer activity.
                DTHActivation_customer dc = (DTHActivation_customer) handler6.host.target;
                // Setting RESULT_OK before finish delivers that result to the activity that
                // started this screen for a result.
                dc.setResult(Activity.RESULT_OK);
                dc.finish();
                break;

            case 7:
                ResponseHandler2 handler7 = (ResponseHandler2) target;
                ((DthRefreshClickListener) handler7.target).activity.customerIdInput.setText("");
                ((DthRefreshClickListener) handler7.target).activity.submitButton.setClickable(true);
                // Closes the progress indicator shown by BasePage for the request that produced
                // this dialog.
                BasePage.dismissProgress();
                break;

            case 8:
                ResponseCallback handler8 = (ResponseCallback) target;
                // finish only schedules teardown, so the profile activity can still start HomePage
                // and set the transition on the next lines.
                handler8.host.profile.finish();
                Intent intent = new Intent(handler8.host.profile, HomePage.class);
                // HomePage receives backpage set to "home".
                intent.putExtra("backpage", "home");
                handler8.host.profile.startActivity(intent);
                // The transition must be set right after startActivity to apply to this switch of
                // screens.
                handler8.host.profile.overridePendingTransition(AnimRes.pull_in_right, AnimRes.push_out_left);
                break;

            case 9:
                EnquiryResponseListener handler9 = (EnquiryResponseListener) target;
                handler9.owner.enquiry.emailField.setText("");
                handler9.owner.enquiry.firmField.setText("");
                handler9.owner.enquiry.firstNameField.setText("");
                handler9.owner.enquiry.lastNameField.setText("");
                handler9.owner.enquiry.mobileField.setText("");
                handler9.owner.enquiry.refMobileField.setText("");
                // memberTypeView is a static field of Enquiry, so it is reached through the class;
                // it is reset to the mtype string resource rather than emptied.
                Enquiry.memberTypeView.setText(StringResourceIds.mtype);

                handler9.owner.enquiry.cityField.setText("");
                // Focus returns to the firm field, the first input the user edits again.
                handler9.owner.enquiry.firmField.requestFocus();
                dialog.dismiss();
                break;

            case 10:
                MemberSignupListener handler10 = (MemberSignupListener) target;
                handler10.clickListener.registration.emailField.setText("");
                handler10.clickListener.registration.firmField.setText("");
                handler10.clickListener.registration.pincodeField.setText("");
                handler10.clickListener.registration.addressField.setText("");
                handler10.clickListener.registration.mobileField.setText("");
                handler10.clickListener.registration.refMobileField.setText("");
                handler10.clickListener.registration.firstNameField.setText("");
                handler10.clickListener.registration.cityField.setText("");
                handler10.clickListener.registration.lastNameField.setText("");
                handler10.clickListener.registration.firmField.requestFocus();
                // The state spinner goes back to its first entry.
                handler10.clickListener.registration.stateSpinner.setSelection(0);
                dialog.dismiss();
                // The registration activity is finished right after its fields are cleared and the
                // dialog dismissed, so the user leaves the screen.
                handler10.clickListener.registration.finish();
                break;

            case 11:
                // The cast requires the dialog to be the androidx AlertDialog; a platform
                // android.app.AlertDialog here throws ClassCastException.
                AlertDialog alert = (AlertDialog) dialog;
                Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                // Disabling the positive button before dismissing keeps a second tap from starting
                // the payment twice.
                b.setClickable(false);
                dialog.dismiss();

                CashFreeResponseListener m11 = (CashFreeResponseListener) target;

                // lastMessage picks the payment mode and is compared with case-sensitive equals,
                // so it must be non-null and must match one of the lowercase literals below
                // exactly.
                String ms = m11.activity.lastMessage;
                CFSession session;

                try {
                    // The session is always built for the PRODUCTION environment, using the
                    // activity's pendingReference as the payment session ID and orderId as the
                    // order ID.
                    session = new CFSession.CFSessionBuilder()
                            .setEnvironment(CFSession.Environment.PRODUCTION)
                            .setPaymentSessionID(m11.activity.pendingReference)
                            .setOrderId(m11.activity.orderId)
                            .build();
                    Map<String, Object> postData = new HashMap<String, Object>();
                    postData.put("SessinId", m11.activity.pendingReference);
                    postData.put("OrrId", m11.activity.orderId);

                    // requestJson on the activity is replaced with a JSON object holding only the
                    // session ID and order ID, keyed as written above.
                    m11.activity.requestJson = new JSONObject(postData);
                    // One theme object is shared by every branch below, so all payment modes show
                    // the same colours.
                    CFTheme theme = new CFTheme.CFThemeBuilder()
                            .setNavigationBarBackgroundColor("#fc2678")
                            .setNavigationBarTextColor("#ffffff")
                            .setButtonBackgroundColor("#fc2678")
                            .setButtonTextColor("#ffffff")
                            .setPrimaryTextColor("#000000")
                            .setSecondaryTextColor("#000000")
                            .build();
                    String paymentMode = ms;
                    // Each branch builds a component with one Cashfree mode and a drop-checkout
                    // payment with the shared session and theme, then passes it with the activity
                    // to doPayment. For example "upi" adds UPI, while "dc", "cc", "ccc", "ppc" and
                    // "paypal" all add CARD.
                    if (paymentMode.equals("nb")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.NB)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);

                    } else if (paymentMode.equals("dc")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);

                    } else if (paymentMode.equals("cc")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);

                    } else if (paymentMode.equals("wallet")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.WALLET)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);

                    } else if (paymentMode.equals("upi")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.UPI)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);
                    } else if (paymentMode.equals("emi")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.EMI)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);
                    } else if (paymentMode.equals("ccc")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);
                    } else if (paymentMode.equals("ppc")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);
                    } else if (paymentMode.equals("paypal")) {
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .add(CFPaymentComponent.CFPaymentModes.CARD)
                                .build();

                        CFDropCheckoutPayment dropPayment = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, dropPayment);
                    } else {
                        // Any other mode string reaches this branch, where the component is built
                        // with no mode added.
                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                .build();

                        CFDropCheckoutPayment drop = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                .setSession(session)
                                .setCFUIPaymentModes(component)
                                .setCFNativeCheckoutUITheme(theme)
                                .build();

                        com.cashfree.pg.api.a.getInstance().doPayment(m11.activity, drop);
                    }
                } catch (CFInvalidArgumentException e) {
                    // Both catch blocks end the same way: the stack trace is printed and a long
                    // toast is shown, and no checkout opens.
                    e.printStackTrace();
                    Toast.makeText(m11.activity, "Payment could not be started", Toast.LENGTH_LONG).show();
                } catch (CFException e) {
                    e.printStackTrace();
                    Toast.makeText(m11.activity, "Payment could not be started", Toast.LENGTH_LONG).show();
                }
                break;

            case 12:
                // This case uses the platform android.app.AlertDialog, so the dialog that owns
                // this listener must be of that class, not the androidx one.
                android.app.AlertDialog topupDialog = (android.app.AlertDialog) dialog;
                Button b1 = topupDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
                // The positive button is made unclickable before dismissing, blocking a repeated
                // tap; no other work is done here.
                b1.setClickable(false);
                dialog.dismiss();
                break;

            case 13:
                // The cast requires an androidx AlertDialog; the positive button is disabled
                // before dismissing, as in case 11.
                AlertDialog b3 = (AlertDialog) dialog;
                Button s = b3.getButton(AlertDialog.BUTTON_POSITIVE);
                s.setClickable(false);
                dialog.dismiss();
                ChargeResponseListener m13 = (ChargeResponseListener) target;
                // PhonePe is initialised with the RELEASE environment and the activity's txnRef,
                // and it must be initialised before getImplicitIntent is called below.
                PhonePe.init(m13.activity, PhonePeEnvironment.RELEASE,m13.activity.txnRef,"");
                // The request is built from three strings on the activity: tokenId as data,
                // amountText as checksum and paymentStatus as URL.
                B2BPGRequest b2BPGRequest = new B2BPGRequestBuilder().setData(m13.activity.tokenId)
                        .setChecksum(m13.activity.amountText)
                        .setUrl(m13.activity.paymentStatus).build();

                try {
                    Intent phonePeIntent = PhonePe.getImplicitIntent(m13.activity, b2BPGRequest,"com.dradazo");
                    // The result arrives in the activity's onActivityResult with request code 777,
                    // which that handler must match.
                    m13.activity.startActivityForResult(phonePeIntent, 777);
                } catch (PhonePeInitException e) {
                    // If getImplicitIntent throws PhonePeInitException, the trace is printed and
                    // nothing is launched, so the user gets no visible message.
                    e.printStackTrace();
                }
                break;

            case 14:
                PayUAddMoneyClickListener listener = (PayUAddMoneyClickListener) target;
                // paymentType is set to "0" on the activity before startPaymentProcess is called
                // on that same activity.
                listener.activity.paymentType = "0";
                PayUPGActivity activity = listener.activity;
                activity.startPaymentProcess();
                break;

            case 15:
                RegistrationResultCallback callback = (RegistrationResultCallback) target;
                callback.holder.registration.emailInput.setText("");
                callback.holder.registration.firmInput.setText("");
                callback.holder.registration.firstNameInput.setText("");
                callback.holder.registration.lastNameInput.setText("");
                callback.holder.registration.mobileInput.setText("");
                callback.holder.registration.panInput.setText("");
                callback.holder.registration.pincodeInput.setText("");
                callback.holder.registration.aadharInput.setText("");
                callback.holder.registration.birthDateView.setText("");
                callback.holder.registration.emailInput.setText("");
                callback.holder.registration.middleNameInput.setText("");
                callback.holder.registration.addressInput.setText("");
                callback.holder.registration.cityInput.setText("");
                // The group, discount and state spinners are static fields of Registration,
                // reached through the class, and each is returned to its first entry.
                Registration.groupSpinner.setSelection(0);
                Registration.discountSpinner.setSelection(0);
                Registration.stateSpinner.setSelection(0);
                callback.holder.registration.firmInput.requestFocus();
                // The scheme spinner's adapter is set again only when the registration is marked
                // verified.
                if (callback.holder.registration.isVerified) {
                    Registration.schemeSpinner.setAdapter(callback.holder.registration.schemeAdapter);
                }
                dialog.dismiss();

                break;

            case 16:
                SelfBankMaster closure = (SelfBankMaster) target;
                // which is the index of the tapped list item: 0 for camera, 1 for gallery; any
                // other index does nothing.
                if (which == 0) {
                    // Handle Camera
                    if (ContextCompat.checkSelfPermission(closure, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Without camera permission this click only requests it with request code
                        // 8, and no photo is taken until the user picks Camera again.
                        ActivityCompat.requestPermissions(closure,
                                new String[]{Manifest.permission.CAMERA},
                                8
                        );
                    } else {
                        // The file name includes the current time in milliseconds, so each capture
                        // gets its own file in the cache directory.
                        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                        File imageFile = new File(closure.getCacheDir(), fileName);
                        // The authority is the package name plus ".provider", which must match a
                        // FileProvider declared for the app; getUriForFile throws
                        // IllegalArgumentException if the file's path is not covered by it.
                        closure.imageUri = FileProvider.getUriForFile(closure,
                                closure.getPackageName()+".provider", imageFile);
                        // imageUri is stored on the activity before launching, so the capture
                        // result can be read from that same field.
                        closure.captureImageLauncher.launch(closure.imageUri);
                    }

                } else if (which == 1) {
                    // Handle Gallery
                    Intent galleryIntent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    );
                    // The gallery intent is sent through the activity's pickImageLauncher, so the
                    // chosen image comes back to that launcher's callback.
                    closure.pickImageLauncher.launch(galleryIntent);
                }
                break;

            case 17:
                TopupRequest topupRequest = (TopupRequest) target;
                // Same index rule as case 16: 0 starts the camera through the activity's own
                // method, 1 opens the gallery, and other indexes do nothing.
                if (which == 0) {
                    // Handle Camera case
                    topupRequest.launchCamera();
                } else if (which == 1) {
                    // Handle Gallery case
                    Intent intent1 = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    );
                    topupRequest.galleryLauncher.launch(intent1);
                }
                break;

            case 18:
                com.norvalia.SessionGlobals.statusMessage = "";
                ResultDispatcher dispatcher18 = (ResultDispatcher) target;
                // The dispatcher's target must be a TopupTransferDialogListener; action 0 of that
                // class passes itself to a ResultDispatcher, which gives this shape.
                TopupTransferDialogListener transferListener = (TopupTransferDialogListener) dispatcher18.target;

                transferListener.host.transfer.memberSearchField.setText("");
                transferListener.host.transfer.smsPinField.setText("");
                transferListener.host.transfer.remarksField.setText("");
                transferListener.host.transfer.amountField.setText("");
                // The wallet choice returns to 1 here together with hiding the wallet layout and
                // clearing walletSelected below, so the three stay consistent.
                BaseActivity.selectedWallet = 1;
                // Unchecks the voucher option so the next transfer starts without it.
                transferListener.host.transfer.generateVoucherCheckBox.setChecked(false);
                transferListener.host.transfer.walletLayout.setVisibility(View.GONE);
                transferListener.host.transfer.memberSearchField.requestFocus();
                transferListener.host.transfer.walletSelected = false;
                break;

            case 19:
                TopupTransferCallback listener1 = (TopupTransferCallback) target;
                // Unlike case 18, no fields are cleared; only focus and the wallet choice are
                // reset before dismissing.
                listener1.transfer.memberSearchField.requestFocus();
                BaseActivity.selectedWallet = 1;
                dialog.dismiss();
                break;

            case 20:
                Intent intent20 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Upidetails) target).startActivity(intent20);
                break;
            case 21:
                com.norvalia.SessionGlobals.statusMessage = "";
                ResultDispatcher dispatcher21 = (ResultDispatcher) target;
                VoucherEntryClickListener listener21 = (VoucherEntryClickListener) dispatcher21.target;

                listener21.voucherEntry.actv.setText("");
                // setVoucherDate is a static view on VoucherEntry, reached through the class.
                VoucherEntry.setVoucherDate.setText("");
                listener21.voucherEntry.etxt_amount.setText("");
                listener21.voucherEntry.etxt_remarks.setText("");
                listener21.voucherEntry.llyt2.setVisibility(View.GONE);
                BaseActivity.selectedWallet = 1;
                // Reset date values
                VoucherEntry.currentYear = listener21.voucherEntry.calendar20.get(Calendar.YEAR);
                VoucherEntry.currentMonth = listener21.voucherEntry.calendar20.get(Calendar.MONTH) + 1;
                VoucherEntry.currentDay = listener21.voucherEntry.calendar20.get(Calendar.DAY_OF_MONTH);
                // The selected date fields are set equal to the current ones, so the voucher date
                // selection restarts at the calendar20 date.
                VoucherEntry.sYear = VoucherEntry.currentYear;
                VoucherEntry.sMonth = VoucherEntry.currentMonth;
                VoucherEntry.sDay = VoucherEntry.currentDay;

                listener21.voucherEntry.actv.requestFocus();

                break;

            case 22:
               // Member debit reset runs in its own method; its casts are described on that
               // method.
               resetFields(dialog,which);
                break;

            default:
                ((MemberDebitClickHandler) target).screen.memberSearch.requestFocus();
                dialog.dismiss();
                break;

        }
    }
}
