/*
 * Shows a full-screen dialog that collects a six-digit code in six single EditText boxes for the
 * phone number given to newInstance. onViewCreated binds the views and shows the number with a +91
 * prefix. It also gives each box a text watcher and a delete-key listener that know the box's
 * index. Submit, cancel and resend go to PinBoxClickListener with selectors 0, 1 and 2. submitOtp
 * joins the boxes through getOtp and, once the result has at least six characters, shows progress
 * and queues a login SOAP request. The otpFields entries are null until onViewCreated runs, so
 * getOtp and submitOtp depend on the view existing first.
 */
package com.dradazo;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.SoapRequest;
import com.example.commonutils.AnimRes;

public class OtpFragment extends DialogFragment {

    public static final int DEFAULT_INDEX;
    /**
     * Index 0 to 5 maps to otp1 to otp6, and getOtp joins the digits in that same order.
     */
    public final EditText[] otpFields = new EditText[6];
    public TextView phoneText, resendView, errorView, cancelView;
    public Button submitButton;

    static {
        DEFAULT_INDEX = 0;
    }

    // Factory method
    public static OtpFragment newInstance(String phoneNumber) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString("phone_number", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    // Retrieve the combined OTP input
    public final String getOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText pin : otpFields) {
            // Each box is trimmed and appended, so an empty box adds nothing. For example, boxes
            // 1, 2, empty, 4, 5, 6 give "12456", length 5, which submitOtp rejects.
            otp.append(pin.getText().toString().trim());
        }
        return otp.toString();
    }

    // Submit and validate OTP
    public final void submitOtp() {
        String otp = getOtp();

        // Ensure all OTP fields are filled
        if (otp.length() < 6) {
            errorView.setText("Please enter the complete 6-digit OTP");
            errorView.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(getContext(), AnimRes.shake);
            // The shake always plays on the first box, whichever box is empty.
            otpFields[0].startAnimation(shake);
        } else {
            BasePage.showProgressDialog(getActivity());
            SoapRequest sr = null;
            try {
                // Two separate LoginResponseListener instances are passed as the two callbacks,
                // and the joined code is passed as the third argument.
                sr = new SoapRequest(new LoginResponseListener(OtpFragment.this), new LoginResponseListener(OtpFragment.this), otp.toString());
                sr.setRetryPolicy(new com.android.volley.e(60 * 1000));
                // The request is queued under the tag "Send_Login".
                AppController.getInstance().addToRequestQueue(sr, "Send_Login");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Apply full screen style
        setStyle(STYLE_NORMAL, ThemeIds.FullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.login_otp_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize views
        otpFields[0] = view.findViewById(ViewIds.otp1);
        otpFields[1] = view.findViewById(ViewIds.otp2);
        otpFields[2] = view.findViewById(ViewIds.otp3);
        otpFields[3] = view.findViewById(ViewIds.otp4);
        otpFields[4] = view.findViewById(ViewIds.otp5);
        otpFields[5] = view.findViewById(ViewIds.otp6);
        phoneText = view.findViewById(ViewIds.tvPhoneNumber);
        resendView = view.findViewById(ViewIds.tvResend);
        errorView = view.findViewById(ViewIds.tvError);
        cancelView = view.findViewById(ViewIds.tvCancel);
        submitButton = view.findViewById(ViewIds.btnSubmit);

        // Retrieve and display phone number
        if (getArguments() != null) {
            String phoneNumber = getArguments().getString("phone_number", "");
            // The "+91" prefix is always added, so an empty argument still shows "+91".
            phoneText.setText("+91" + phoneNumber);  // Set phone number dynamically
        }

        // Attach a text watcher and key listener to each digit box
        for (int i = 0; i < otpFields.length; i++) {
            // The index is copied into a final local so each listener keeps the position of its
            // own box.
            final int index = i;
            otpFields[i].addTextChangedListener(new OtpDigitWatcher(this, index));
            otpFields[i].setOnKeyListener(new DeleteKeyListener(OtpFragment.this, index));
        }

        // Focus on the first input box initially
        otpFields[0].requestFocus();

        // Submit button click listener
        submitButton.setOnClickListener(new PinBoxClickListener(OtpFragment.this, 0));

        // Cancel TextView click listener
        cancelView.setOnClickListener(new PinBoxClickListener(OtpFragment.this, 1));

        // Resend TextView click listener
        resendView.setOnClickListener(new PinBoxClickListener(OtpFragment.this, 2));
    }
}
