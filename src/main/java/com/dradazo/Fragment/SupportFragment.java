/*
 * Builds the support screen. onCreateView inflates the layout and shows the support phone and
 * email from SessionGlobals, or "N/A" when empty. It then attaches a SupportClickListener with ids
 * 0 to 5 to six rows. The listeners call back into this fragment for requireActivity() and for
 * baseActivity, which the forgot-PIN path uses.
 */
package com.dradazo.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradazo.BaseActivity;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.ArrayList;

public final class SupportFragment extends Fragment {

    public TextView tvContact, tvSupportEmail , tvChat;
    private final ArrayList<String> stateList = new ArrayList<>();
    public LinearLayout llChat, llEmail, llContact, llChangeSms, llChangePass, llForgotSms;

    /**
     * Starts as a new BaseActivity and is replaced in onCreateView by the hosting activity when
     * that is a BaseActivity; SupportClickListener's default branch calls forgotSmsPin on it.
     */
    public BaseActivity baseActivity = new BaseActivity();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutResources.fragment_support, container, false);

        if (getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }


        tvContact = view.findViewById(ViewIds.tv_contact);
        tvSupportEmail = view.findViewById(ViewIds.tv_email);
        tvChat = view.findViewById(ViewIds.tv_chat);

        llContact = view.findViewById(ViewIds.llContact);
        llEmail = view.findViewById(ViewIds.llEmail);
        llChat = view.findViewById(ViewIds.llChat);
        LinearLayout llPrepaid = view.findViewById(ViewIds.llPrepaid);
        LinearLayout llDTH = view.findViewById(ViewIds.llDTH);


        llChangePass = view.findViewById(ViewIds.llChangePass);
        llChangeSms = view.findViewById(ViewIds.llChangeSms);
        llForgotSms = view.findViewById(ViewIds.llForgotSms);


        // The chat row shows the same supportMobile as the contact row, since the chat action
        // opens a chat to that number.
        tvContact.setText((com.norvalia.SessionGlobals.supportMobile.length() == 0) ? "N/A" : com.norvalia.SessionGlobals.supportMobile + "");
        tvSupportEmail.setText((com.norvalia.SessionGlobals.supportEmail.length() == 0) ? "N/A" : com.norvalia.SessionGlobals.supportEmail+ "");
        tvChat.setText((com.norvalia.SessionGlobals.supportMobile.length() == 0) ? "N/A" : com.norvalia.SessionGlobals.supportMobile+ "");

        // Ids must match the cases in SupportClickListener: 0 SMS PIN change, 1 password change, 2
        // forgot PIN, 3 email, 4 dial, 5 chat.
        llChangeSms.setOnClickListener(new SupportClickListener(this, 0));
        llChangePass.setOnClickListener(new SupportClickListener(this, 1));
        llForgotSms.setOnClickListener(new SupportClickListener(this, 2));
        llEmail.setOnClickListener(new SupportClickListener(this,3));
        llContact.setOnClickListener(new SupportClickListener(this ,4));
        llChat.setOnClickListener(new SupportClickListener(this,5));
        return view;

    }





}
