/*
 * Dispatches clicks on the support screen by the action id it was built with. Ids 0 and 1 open the
 * SMS-PIN and password change screens, and 2 asks for confirmation before a forgotten-PIN request.
 * Ids 3, 4 and 5 open an email draft, the dialer and a WhatsApp chat, addressed to the support
 * contacts in SessionGlobals. Any other id, including the 6 that case 2 hands to the confirmation
 * dialog, calls the fragment's baseActivity.forgotSmsPin().
 */
package com.dradazo.Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dradazo.ChangePwd;
import com.dradazo.ChangeSmspin;

public final class SupportClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 come from SupportFragment; 6 is created only inside case 2.
     */
    public final int actionId;
    public final SupportFragment fragment;

    public SupportClickListener(SupportFragment supportFragment, int i) {
        this.actionId = i;
        this.fragment = supportFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SupportFragment supportFragment = this.fragment;
        switch (i) {
            case 0:
                // Ids 0 to 5 act only when AppHelpers.allowClick() returns true; otherwise the
                // click is ignored.
                if (com.norvalia.AppHelpers.allowClick()) {
                    supportFragment.startActivity(new Intent(supportFragment.requireActivity(), ChangeSmspin.class));
                    return;
                }
                return;
            case 1:
                if (com.norvalia.AppHelpers.allowClick()) {
                    supportFragment.startActivity(new Intent(supportFragment.requireActivity(), ChangePwd.class));
                    return;
                }
                return;
            case 2:
                if (com.norvalia.AppHelpers.allowClick()) {
                    // The new listener with id 6 is passed to DialogHelpers.confirm; when it is
                    // invoked it falls to the default branch and requests the PIN reset.
                    com.norvalia.DialogHelpers.confirm(supportFragment.requireActivity(), "Are you sure, you want to forgot sms pin?", new SupportClickListener(supportFragment, 6));
                    return;
                }
                return;
            case 3:
                if (com.norvalia.AppHelpers.allowClick()) {
                    String[] email = {"" + com.norvalia.SessionGlobals.supportEmail};
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    // SENDTO with a bare mailto: URI limits handlers to email apps; the recipient
                    // travels in EXTRA_EMAIL instead of the URI.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", email);
                    intent.putExtra("android.intent.extra.SUBJECT", "For Application Query");
                    intent.putExtra("android.intent.extra.TEXT", "Hello, I need some help regarding");
                    // resolveActivity returns null when no app can handle the intent; then the
                    // click does nothing instead of startActivity throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(supportFragment.requireActivity().getPackageManager()) != null) {
                        supportFragment.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                if (com.norvalia.AppHelpers.allowClick()) {
                    String phone = com.norvalia.SessionGlobals.supportMobile + "";
                    Intent intent2 = new Intent("android.intent.action.DIAL");
                    // ACTION_DIAL only fills the number into the dialer; the user still places the
                    // call.
                    intent2.setData(Uri.parse("tel:" + phone));
                    if (intent2.resolveActivity(supportFragment.requireActivity().getPackageManager()) != null) {
                        supportFragment.startActivity(intent2);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (com.norvalia.AppHelpers.allowClick()) {
                    Context context = supportFragment.requireActivity();
                    String phoneNumber = com.norvalia.SessionGlobals.supportMobile;
                    StringBuilder messageBuilder = new StringBuilder();
                    // The template carries the user's mobile number from SessionGlobals.mobileNo;
                    // the other detail lines are left blank for the user to fill in.
                    messageBuilder.append("I need assistance regarding an issue.").append("\n")
                            .append("\n")
                            .append("Details:").append("\n")
                            .append("• Mobile Number:").append(com.norvalia.SessionGlobals.mobileNo).append("\n")
                            .append("• Issue Description:").append("\n")
                            .append("• Screenshot (if available):").append("\n")
                            .append("\n")
                            .append("Please help resolve this at the earliest.").append("\n")
                            .append("\n")
                            .append("Thank you 🙏");

                    String message = messageBuilder.toString();

                    try {
                        // The message is URI-encoded so line breaks, bullets and the emoji survive
                        // in the query string; the support number is inserted as stored.
                        String url = "https://wa.me/" + phoneNumber + "?text=" + Uri.encode(message);
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                        viewIntent.setData(Uri.parse(url));
                        if (viewIntent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(viewIntent);
                        } else {
                            // Unlike the email and dial cases, this one shows a toast when no app
                            // can open the link.
                            Toast.makeText(context, "No app found to open WhatsApp", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                // This branch skips the allowClick check. It uses the fragment's baseActivity,
                // which SupportFragment replaces with the hosting activity when that activity is a
                // BaseActivity.
                supportFragment.baseActivity.forgotSmsPin();
                return;
        }
    }
}
