/*
 * Runs a non-cancelable bottom sheet that steps through several pages of one ViewFlipper:
 * onboarding details, fingerprint or face KYC, amount and mobile entry, a QR code with a
 * countdown, and a mobile-number change form. openSheet records the SheetType, and setupSheet
 * shows that page and rewires its buttons to listener objects that take this sheet and a numeric
 * code. The QR page reads qrData, expiryDate, expirySeconds and amountText, which this class
 * itself only clears, so they must be set before QR is opened. onDestroyView wipes that state and
 * drops view references. Server replies come back through ApiResponseListener, and payment
 * notifications arrive through onPaymentNotification.
 */
package com.dradazo.upiCollectDialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.activity.s;

import com.norvalia.AdapterLib.ItemArrayAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.StateBean;
import com.norvalia.LayoutIds;
import com.norvalia.ViewIds;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.example.commonutils.CommonIds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dradazo.ActivityHolder;
import com.dradazo.IdResources;
import com.dradazo.LayoutResources;
import com.dradazo.ThemeIds;
import com.dradazo.adapter.SpinnerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UPICollectBottomSheet extends BottomSheetDialogFragment implements PaymentEventManager$PaymentListener {

    /**
     * Parallel to genderValues by position, and the gender spinner is filled from these labels.
     */
    public final String[] genderLabels = {"Male", "Female", "Other"};
    public final String[] genderValues = {"M", "F", "O"};
    public final BasePage basePage = new BasePage();
    /**
     * deviceNames and devicePackages are parallel lists, so the entry at a given position in one
     * belongs to the entry at the same position in the other. The device spinner lists the names.
     */
    public final List deviceNames = Arrays.asList("MORPHO L1", "MANTRA L1", "SECUGEN", "STARTEK(APCL)", "GEMALTo");
    public final List devicePackages = Arrays.asList(
            "com.idemia.l1rdservice",
            "com.mantra.mfs110.rdservice",
            "com.secugen.rdservice",
            "com.acpl.registersdk_l1",
            "in.co.precisionit.innaitaadhaar");
    /**
     * Parallel lists: submitKyc sends the value at the KYC spinner's selected position, so
     * Fingerprint sends "2" and Face sends "4".
     */
    public final List kycTypeLabels = Arrays.asList("Fingerprint", "Face");
    public final List kycTypeValues = Arrays.asList("2", "4");
    public String gender = "";
    public String mobile = "";
    public String qrData = "";
    public String refText = "";
    public String expirySeconds = "";
    public String expiryDate = "";
    public String amountText = "";
    public String devicePkg = "";
    public String session = "";
    public String transNoDesc = "";
    public String userJson = "";
    public String emptyText1 = "", emptyText2 = "", unusedText2 = "", unusedText3 = "";
    public SheetType sheetType;
    public ViewFlipper sheetFlipper;

    public SmartInputField oldMobileInput;
    public Button changeMobSubmitButton;
    public TextView backView;
    public SmartInputField newMobileInput;
    public SmartInputField otpInput;
    public Button resetButton;
    public SmartInputField firmNameInput,firstNameInput,lastNameInput,onboardMobileInput,
                    emailInput, addressInput, cityInput, pincodeInput, aadhaarInput, panNoInput, panNameInput;
    public Button captureButton;
    public LinearLayout deviceSpinnerLayout;
    public Spinner kycTypeSpinner, deviceSpinner, genderSpinner, stateSpinner;
    public TextView dobView;
    public SmartInputField amountInput, mobileInput;
    public Button generateButton;
    public ImageView closeImageView;
    public Button changeMobButton;
    public Button submitButton;
    public TextView mobileNumberView, amountView, timerView, verifyTransView;
    public ImageView qrImageView;
    public LinearLayout progressLayout;
    public Button qrSubmitButton, generateNewButton;
    public ArrayList stateList = new ArrayList<>();
    public ActivityHolder utilHelper;

    /**
     * Makes the dialog use the app's custom bottom sheet theme instead of the default one.
     */
    @Override public final int getTheme() { return ThemeIds.CustomBottomSheetTheme; }

    // Define all possible sheets
    public enum SheetType {
        /**
         * setupSheet shows flipper page 0 for ONBOARD, 1 for KYC, 2 for INPUT, 3 for QR and 4 for
         * CHANGE_MOB.
         */
        ONBOARD,   // e.g., step 1: onboarding
        KYC,       // fingerprint / face match
        INPUT,     // collect amount/mobile
        QR, CHANGE_MOB         // show QR & timer
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(LayoutResources.dialog_upi_collect, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Grab the flipper
        sheetFlipper = view.findViewById(IdResources.viewFlipper);
        kycTypeSpinner = view.findViewById(IdResources.spinnerKycType);
        deviceSpinner = view.findViewById(IdResources.spinnerDevice);
        deviceSpinnerLayout = view.findViewById(IdResources.layoutDeviceSpinner);
        captureButton = view.findViewById(IdResources.btnCapture);

        submitButton = view.findViewById(IdResources.btnSubmit);

        oldMobileInput = view.findViewById(IdResources.etOldMobile);
        changeMobSubmitButton = view.findViewById(IdResources.btnChangeMobSubmit);
        backView = view.findViewById(IdResources.tvBack);
        newMobileInput = view.findViewById(IdResources.etNewMobile);
        otpInput = view.findViewById(IdResources.etOTP);
        resetButton = view.findViewById(IdResources.btnReset);
        changeMobButton = view.findViewById(IdResources.btnChangeMob);

        firmNameInput = view.findViewById(IdResources.etFirmName);
        firstNameInput = view.findViewById(IdResources.etFirstName);
        lastNameInput = view.findViewById(IdResources.etLastName);
        onboardMobileInput = view.findViewById(IdResources.etOnboardMobile);
        emailInput = view.findViewById(IdResources.etEmail);
        genderSpinner = view.findViewById(IdResources.spGender);
        addressInput = view.findViewById(IdResources.etAddress);
        cityInput = view.findViewById(IdResources.etCity);
        stateSpinner = view.findViewById(IdResources.sState);
        pincodeInput = view.findViewById(IdResources.etPincode);
        aadhaarInput = view.findViewById(IdResources.etAadhaar);
        panNoInput = view.findViewById(IdResources.etPanNo);
        panNameInput = view.findViewById(IdResources.etPanName);
        dobView = view.findViewById(IdResources.tvDOB);

        timerView = view.findViewById(IdResources.txtTimer);
        verifyTransView = view.findViewById(IdResources.tvVerifyTrans);
        progressLayout = view.findViewById(IdResources.llTrnProgress);
        mobileNumberView = view.findViewById(IdResources.tvMobileNumber);
        amountView = view.findViewById(IdResources.tvAmount);
        qrImageView = view.findViewById(IdResources.imgQrCode);
        closeImageView = view.findViewById(IdResources.ivClose);
        qrSubmitButton = view.findViewById(IdResources.btnQrSubmit);
        generateNewButton = view.findViewById(IdResources.btnGenerateNew);

        amountInput = view.findViewById(IdResources.etAmount);
        mobileInput = view.findViewById(IdResources.etMobile);
        generateButton = view.findViewById(IdResources.btnGenerate);

        // The close icon gets a listener with code 0, because the dialog is made non-cancelable
        // below.
        closeImageView.setOnClickListener(new UpiSheetClickListener(this,0));

        // Date picker
        final Calendar c = Calendar.getInstance();

        // c holds the current date and time from when the view was created and is passed to the
        // date-of-birth click handler.
        dobView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.subview.payment.r(12, this, c));

        // Keep expanded
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // getDialog() returns null when the fragment isn't shown as a dialog, and then the expand
        // and cancel settings are skipped.
        if (dialog != null) {
            BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            // With both flags off, neither the back key nor a tap outside the sheet dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        // Read type from args and show sheet
        String typeArg = getArguments() != null ? getArguments().getString("sheet_type") : SheetType.KYC.name();
        // With no arguments the sheet opens as KYC. If arguments exist but have no "sheet_type",
        // valueOf(null) throws NullPointerException, and an unknown name throws
        // IllegalArgumentException.
        sheetType = SheetType.valueOf(typeArg);
        openSheet(sheetType);
    }

    /** Call anytime to open a sheet (e.g., openSheet(SheetType.QR)) */
    public final void openSheet(SheetType sheetType) {
        // The type is stored first so the field always names the page that is on screen.
        this.sheetType = sheetType;
        setupSheet(sheetType);
    }

    /** Shows the flipper page of the given sheet and wires its controls */
    public final void setupSheet(SheetType sheetType) {

        // Each case calls setOnClickListener again, which replaces the earlier listener, so
        // reopening a page doesn't stack handlers. Every view used here must have been bound in
        // onViewCreated and not yet cleared by onDestroyView.
        switch (sheetType) {
            case ONBOARD:      // Step 1: Onboarding
                // Joining with "" turns each session value into text, so a null value shows as the
                // word "null".
                firmNameInput.setText(""+com.norvalia.SessionGlobals.firmName);
                firstNameInput.setText(""+com.norvalia.SessionGlobals.firstName);
                lastNameInput.setText(""+com.norvalia.SessionGlobals.lastName);
                onboardMobileInput.setText(""+com.norvalia.SessionGlobals.mobileNo);
                emailInput.setText(""+com.norvalia.SessionGlobals.email);
                addressInput.setText(""+com.norvalia.SessionGlobals.address);
                cityInput.setText(""+com.norvalia.SessionGlobals.city);
                pincodeInput.setText(""+com.norvalia.SessionGlobals.pincode);
                aadhaarInput.setText(""+com.norvalia.SessionGlobals.aadhaarNo);
                panNoInput.setText(""+com.norvalia.SessionGlobals.panNo);

                // The state list is reloaded every time the onboarding page opens.
                stateList = basePage.loadStateList(this.requireActivity());

                ItemArrayAdapter adapterstate = new ItemArrayAdapter(LayoutIds.listview_raw, this.requireActivity(), stateList);
                stateSpinner.setAdapter(adapterstate);
                // The first state whose id matches the session's state id is selected. If none
                // matches, the spinner keeps its default first position.
                for (int i = 0; i < stateList.size(); i++) {
                    if (((StateBean) stateList.get(i)).stateId == com.norvalia.SessionGlobals.stateId) {
                        stateSpinner.setSelection(i);
                        break;
                    }
                }

                SpinnerAdapter genderAdapter = new SpinnerAdapter(this.requireActivity(), LayoutIds.listview_raw, ViewIds.desc, new ArrayList<>(Arrays.asList(genderLabels)));
                genderSpinner.setAdapter(genderAdapter);
                sheetFlipper.setDisplayedChild(0);

                // Submit uses code 4 and change-mobile uses code 5 on the shared click listener
                // class.
                submitButton.setOnClickListener(new UpiSheetClickListener(this,4));

                changeMobButton.setOnClickListener(new UpiSheetClickListener(this,5));
                break;
            case KYC:          // Step 2: Fingerprint/Face KYC
                sheetFlipper.setDisplayedChild(1);
                // The labels' order must match kycTypeValues, because submitKyc looks up the value
                // by this spinner's position.
                ArrayAdapter<String> kycTypeAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, kycTypeLabels);
                kycTypeSpinner.setAdapter(kycTypeAdapter);
                kycTypeSpinner.setOnItemSelectedListener(new UpiSpinnerSelectionListener(this, 0));

                ArrayAdapter<String> deviceAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, deviceNames);
                this.deviceSpinner.setAdapter(deviceAdapter);
                this.deviceSpinner.setOnItemSelectedListener(new UpiSpinnerSelectionListener(this, 1));

                captureButton.setOnClickListener(new UpiSheetClickListener(this,6));

                break;

            case INPUT:            // Step 3: Input mobile/amount
                sheetFlipper.setDisplayedChild(2);

                generateButton.setOnClickListener(new UpiSheetClickListener(this,7));
                break;

            case QR:            // Step 4: Show QR + timer + buttons
                // DEFAULT_LISTENER is a static shared object, so opening the QR page points it at
                // this sheet, replacing any earlier target.
                ApiResponseListener.DEFAULT_LISTENER.target = this;
                sheetFlipper.setDisplayedChild(3);
                // The mobile is shown with a fixed "+91 " prefix before the trimmed input.
                mobileNumberView.setText("+91 "+mobileInput.getText().toString().trim());
                // A non-empty amountText wins. Otherwise the typed amount is shown untrimmed.
                String amount = amountText.isEmpty() ? amountInput.getText().toString() : amountText;
                amountView.setText("₹"+amount);

                // QR code with the app icon drawn over it
                Bitmap qrBitmap = null;
                try {
                    // A null QR bitmap or any exception leaves qrBitmap null, which leads to the
                    // toast below.
                    Bitmap qrCode = com.norvalia.SessionGlobals.qrCodeBitmap(qrData);
                    if (qrCode != null) {
                        Bitmap logo = com.norvalia.SessionGlobals.drawableBitmap(requireActivity(), CommonIds.icon);
                        if (logo != null) {
                            // One offset is used for both x and y, which centres the logo only
                            // when both bitmaps are square. For a 500-pixel QR and a 100-pixel
                            // logo the offset is 200, so the logo covers 200 to 300 on each axis.
                            int offset = (qrCode.getWidth() - logo.getWidth()) / 2;
                            // The copy is made mutable (true) because a Canvas can only draw onto
                            // a mutable bitmap.
                            qrCode = qrCode.copy(qrCode.getConfig(), true);
                            Canvas canvas = new Canvas(qrCode);
                            canvas.drawBitmap(logo, offset, offset, null);
                        }
                        qrBitmap = qrCode;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The progress layout is hidden and the timer shown even when the QR failed to
                // render.
                progressLayout.setVisibility(View.GONE);
                timerView.setVisibility(View.VISIBLE);

                if (qrBitmap != null) {
                    qrImageView.setVisibility(View.VISIBLE);
                    qrImageView.setImageBitmap(qrBitmap);
                } else {
                    Toast.makeText(requireActivity(), "Failed to generate QR Code", Toast.LENGTH_SHORT).show();
                }

                // Countdown until the earlier of the expiry date and the allowed seconds
                String expiry = this.expiryDate;
                // parseLong sits outside the try, so an empty or non-numeric expirySeconds throws
                // NumberFormatException out of setupSheet.
                long seconds = Long.parseLong(expirySeconds);
                TextView timer = timerView;
                ApiResponseListener expiryListener = new ApiResponseListener(this, 4);
                com.google.mlkit.vision.common.internal.c.a();
                try {
                    // The expiry must match "yyyy-MM-dd HH:mm:ss". A parse failure goes to the
                    // catch below and shows the verification-failed state.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expiry);
                    if (date == null) {
                        expiryListener.showVerificationFailed();
                    } else {
                        // remaining is the number of milliseconds from now until the expiry time.
                        long remaining = date.getTime() - System.currentTimeMillis();
                        if (remaining <= 0L) {
                            timer.setText("Expired");
                            expiryListener.showVerificationFailed();
                        } else {
                            long allowed = seconds * 1000L;
                            // The countdown runs for the shorter of the two limits. With
                            // expirySeconds "300", allowed is 300000 ms, and if only 120000 ms
                            // remain before expiry the timer runs 120000 ms.
                            long millis = allowed > remaining ? remaining : allowed;
                            (com.google.mlkit.vision.common.internal.c.u0 = new QrCountDownTimer(millis, timer, expiryListener, date)).start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    expiryListener.showVerificationFailed();
                }

                // The generate-new button gets a reset listener, and the QR submit button gets
                // code 1.
                generateNewButton.setOnClickListener(new UpiCollectResetListener(this));

                qrSubmitButton.setOnClickListener(new UpiSheetClickListener(this,1));

                break;

            case CHANGE_MOB:            // Step 5: Change Mobile Number
                sheetFlipper.setDisplayedChild(4);
                // The old number is copied from the onboarding page's mobile field, so it reflects
                // whatever is typed there.
                oldMobileInput.setText(""+onboardMobileInput.getText().toString().trim());

                backView.setOnClickListener(new UpiOnboardButtonListener(this));

                changeMobSubmitButton.setOnClickListener(new UpiSheetClickListener(this,2));

                resetButton.setOnClickListener(new UpiSheetClickListener(this,3));

                break;

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        com.google.mlkit.vision.common.internal.c.a();
        // The QR and session strings are reset so a later view of this fragment doesn't reuse the
        // last QR, expiry or KYC session.
        qrData = "";
        refText = "";
        expirySeconds = "";
        expiryDate = "";
        amountText = "";
        transNoDesc = "";
        userJson = "";
        session = "";
        devicePkg = "";
        // Once these views are null, openSheet on an affected page throws NullPointerException
        // until onViewCreated binds them again.
        sheetFlipper = null;
        kycTypeSpinner = null;
        deviceSpinner = null;
        deviceSpinnerLayout = null;
        captureButton = null;
        mobileNumberView = null;
        amountView = null;
        qrImageView = null;
        progressLayout = null;
        qrSubmitButton = null;
        amountInput = null;
        mobileInput = null;
        generateButton = null;
        closeImageView = null;
    }

    public final void submitKyc(String session) {

        // The session string is stored on the sheet and sent as the PID element.
        this.session = session;

        try {
            // Without a network nothing is sent and no message is shown.
            if (BasePage.isNetworkConnected(this.requireActivity())) {
                BasePage.showProgressDialog(this.requireActivity());
                String rtType = "NPPUK";
                // KYCTYP takes the value at the KYC spinner's current position, and LT, LG and GAC
                // take the session's location values.
                String finalXml = "<MRREQ>" +
                        "<REQTYPE>" + rtType + "</REQTYPE>" +
                        "<MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO>" +
                        "<SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD>" +
                        "<PID>" + this.session + "</PID>" +
                        "<KYCTYP>" + kycTypeValues.get(kycTypeSpinner.getSelectedItemPosition()) + "</KYCTYP>" +
                        "<LT>" + com.norvalia.SessionGlobals.latitude + "</LT>" +
                        "<LG>" + com.norvalia.SessionGlobals.longitude + "</LG>" +
                        "<GAC>" + com.norvalia.SessionGlobals.accuracy+"</GAC>" +
                        "</MRREQ>";

                String gAPIName = "NPP_UPIATMKYC";
                String soapRequest = BasePage.buildSoapEnvelope(finalXml, gAPIName);
                String baseUrl = com.norvalia.AppSettings.baseUrl.concat("AppService.asmx");

                // The reply is handled by ApiResponseListener with code 5.
                AndroidNetworking.post(baseUrl)
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag(gAPIName)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new ApiResponseListener(this, 5));
            }
        } catch (Exception ex) {
            // requireActivity throws IllegalStateException when the fragment is detached, and that
            // exception ends up here and is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public void onPaymentNotification(String data) {
        // The work is posted to the UI thread because the notification can arrive on another
        // thread. requireActivity throws here if the sheet is no longer attached.
        requireActivity().runOnUiThread(new s(27, this, data));
    }
}
