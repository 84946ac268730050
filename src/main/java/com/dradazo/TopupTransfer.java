/*
 * Moves balance to a member. In normal mode the search box is fed by searchChildUsers. In
 * real-time wallet-to-wallet mode, set by the isRT extra, it is fed from
 * W2WRTMemberList.cachedMembers. Once a wallet is chosen, selectCall either fetches the member's
 * outstanding through MemberLedgerTask or, in real-time mode, fills the labels directly.
 * submitTransfer builds an MBTR request, wraps it in SOAP and posts M2MBalanceTransferReq.
 * TopupTransferCallback handles replies, with selector 0 for the ledger and 2 for the transfer.
 */
package com.dradazo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.ModuleViewIds;
import com.norvalia.AsyncLib.MemberLedgerTask;
import com.norvalia.BeansLib.FirmBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.SmartInputField;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.CommonIds;
import com.example.commonutils.StringResourceIds;
import com.dradazo.Beans.RTMemberModel;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class TopupTransfer extends BaseActivity implements clearControl {

    public static final int defaultSelection;

    static {
        defaultSelection = 0;
    }

    public TextView mobileLabel, balanceValue, memberCodeLabel, outstandingLabel, nameLabel, balanceText;

    public SmartInputField smsPinField, remarksField, amountField;
    public Button submitButton;
    public AutoCompleteTextView memberSearchField;
    public MemberAutoCompleteAdapter memberAdapter;
    /**
     * In real-time mode this holds one FirmBean per cached member, in the same order as
     * cachedMembers.
     */
    public ArrayList memberList = null;
    public CheckBox generateVoucherCheckBox;
    public AlertDialog.Builder primaryDialogBuilder;
    public AlertDialog.Builder secondaryDialogBuilder;
    public String pendingText4 = "", memberCode = "", pendingRemarksText = "";
    public LinearLayout walletLayout;
    public double pendingAmount;
    /**
     * walletSelected is set to true only in the real-time branch of selectCall.
     */
    public boolean isRealTimeTransfer = false, walletSelected = false;
    public String memberName, memberMobile, balanceLabelText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        setContentView(LayoutResources.topuptransfer);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so an existing one is not replaced by a new instance.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(TopupTransfer.this));
        }

        // Extract intent data
        isRealTimeTransfer = getIntent().getBooleanExtra("isRT", false);
        memberCode = getIntent().getStringExtra("mcode");
        memberMobile = getIntent().getStringExtra("mmob");
        memberName = getIntent().getStringExtra("memberfname");

        // Title setup
        String title = isRealTimeTransfer ?
                getResources().getString(StringResourceIds.w2wTrans) :
                getResources().getString(StringResourceIds.txt_topup);
        showTitleBar(title);

        // Back button
        ImageView backButton = (ImageView) findViewById(ModuleViewIds.back);
        backButton.setOnClickListener(new TopupTransferClickListener(TopupTransfer.this, 0));

        // Database connection
        DatabaseHelper dbHelper = new DatabaseHelper(this);

        // Wallet layout
        walletLayout = (LinearLayout) findViewById(ViewIds.topup_layout2);
        // INVISIBLE keeps the layout's space. The normal branch turns it GONE, and selectCall
        // makes it VISIBLE in real-time mode.
        walletLayout.setVisibility(View.INVISIBLE);

        // Member search initialization
        memberSearchField = (AutoCompleteTextView) findViewById(ViewIds.autoCompleteTextView1);
        memberSearchField.requestFocus();
        memberList = new ArrayList();
        HashMap<String, String> memberNames = new HashMap<String, String>();

        // Smart input fields
        amountField = (SmartInputField) findViewById(ViewIds.topup_amnt);
        remarksField = (SmartInputField) findViewById(ViewIds.voucher_remarks);
        submitButton = (Button) findViewById(ViewIds.button);
        smsPinField = (SmartInputField) findViewById(ViewIds.smspin);

        primaryDialogBuilder = new AlertDialog.Builder(TopupTransfer.this);
        secondaryDialogBuilder = new AlertDialog.Builder(TopupTransfer.this);

        // Labels
        nameLabel = (TextView) findViewById(ViewIds.topup_name);
        mobileLabel = (TextView) findViewById(ViewIds.topup_mob);
        balanceValue = (TextView) findViewById(ViewIds.topup_bal1);
        memberCodeLabel = (TextView) findViewById(ViewIds.topup_mcode);
        outstandingLabel = (TextView) findViewById(ViewIds.topup_outstanding);
        balanceText = (TextView) findViewById(ViewIds.txt_bal);
        generateVoucherCheckBox = (CheckBox) findViewById(ViewIds.generate_voucher);

        // When N is true the user must enter the PIN. Otherwise submitTransfer sends the stored
        // SessionGlobals.smsPin instead.
        if (com.norvalia.SessionGlobals.smsPinRequired) {
            smsPinField.setVisibility(View.VISIBLE);
        } else {
            smsPinField.setVisibility(View.GONE);
        }
        if (isRealTimeTransfer) {
            generateVoucherCheckBox.setVisibility(View.GONE);

            // An empty cache shows the error dialog and leaves the search box without an adapter.
            if (W2WRTMemberList.cachedMembers.isEmpty()) {
                String error = "Member Details Not Found, Please Refresh And Try Again.";
                BasePage.showMessageDialog(CommonIds.error, TopupTransfer.this, error);
            } else {
                try {
                    // -1 means no cached firm name matched memberName, ignoring case. If several
                    // match, the last one wins: with names "Shop A" and "shop a" and memberName
                    // "SHOP A", selectedIndex ends at 1.
                    int selectedIndex = -1;
                    memberList.clear();

                    for (int i = 0; i < W2WRTMemberList.cachedMembers.size(); i++) {
                        FirmBean firmBean = new FirmBean();
                        firmBean.firmName = ((RTMemberModel) W2WRTMemberList.cachedMembers.get(i)).getFIRMNAME();
                        firmBean.memberCode = ((RTMemberModel) W2WRTMemberList.cachedMembers.get(i)).getMEMBERCODE();
                        firmBean.mobileNo = ((RTMemberModel) W2WRTMemberList.cachedMembers.get(i)).getMOBILENO();
                        ((RTMemberModel) W2WRTMemberList.cachedMembers.get(i)).getBALANCE();

                        if (memberName.equalsIgnoreCase(((RTMemberModel) W2WRTMemberList.cachedMembers.get(i)).getFIRMNAME())) {
                            selectedIndex = i;
                        }
                        memberList.add(firmBean);
                    }

                    memberAdapter = new MemberAutoCompleteAdapter(
                            TopupTransfer.this,
                            LayoutResources.autocompletetextview_layout,
                            memberList,
                            isRealTimeTransfer
                    );
                    // Suggestions appear only after three characters are typed.
                    memberSearchField.setThreshold(3);
                    memberSearchField.setAdapter(memberAdapter);

                    if (selectedIndex != -1) {
                        // Preselect the member passed in the intent
                        memberSearchField.setText(((RTMemberModel) W2WRTMemberList.cachedMembers.get(selectedIndex)).getFIRMNAME());

                        // Show wallet selection dialog
                        if (com.norvalia.SessionGlobals.wallets == 2) {
                            CharSequence[] wallets = {"Regular Wallet", "AEPS Wallet"};
                            showWalletDialog(TopupTransfer.this, wallets);
                        } else {
                            BaseActivity.selectedWallet = 1;
                            selectCall(1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        } else {
            walletLayout.setVisibility(View.GONE);
            generateVoucherCheckBox.setVisibility(View.VISIBLE);

            // The member list is built by searchChildUsers with an empty search string.
            memberList = searchChildUsers(TopupTransfer.this, "");
            memberAdapter = new MemberAutoCompleteAdapter(
                    TopupTransfer.this,
                    LayoutResources.autocompletetextview_layout,
                    memberList
            );
            memberSearchField.setThreshold(3);
            memberSearchField.setAdapter(memberAdapter);
        }

        // Autocomplete item click listener
        memberSearchField.setOnItemClickListener(new ListItemClickListener(TopupTransfer.this, 5));

        // Submit button listener
        submitButton.setOnClickListener(new TopupTransferClickListener(TopupTransfer.this, 1));
    }

    /**
     * The argument is not read; the wallet comes from the static BaseActivity.selectedWallet,
     * where 2 picks the DMR balance label and any other value the regular one. Outside real-time
     * mode it starts a ledger fetch for memberCode, reported to TopupTransferCallback selector 0,
     * or shows an error dialog when offline. Any exception becomes a toast.
     */
    @Override
    public final void selectCall(int selectedWallet) {
        try {
            if (BaseActivity.selectedWallet == 2) {
                balanceLabelText = getResources().getString(StringResourceIds.dmr_bal);
            } else {
                balanceLabelText = getResources().getString(StringResourceIds.balance);
            }
            if (!isRealTimeTransfer) {
                int walletType = BaseActivity.selectedWallet;
                if (BasePage.isNetworkConnected(TopupTransfer.this)) {
                    MemberLedgerTask task = new MemberLedgerTask(
                            TopupTransfer.this,
                            new TopupTransferCallback(this, 0),
                            memberCode,
                            walletType
                    );
                    task.fetchMemberOutstanding();

                } else {
                    String error = getResources().getString(StringResourceIds.checkinternet);
                    BasePage.showMessageDialog(CommonIds.error, TopupTransfer.this, error);
                }
            } else {
                walletLayout.setVisibility(View.VISIBLE);
                balanceText.setText("" + balanceLabelText);
                nameLabel.setText(memberName);
                mobileLabel.setText(memberMobile);
                // No amount is fetched in real-time mode, so both amount labels get the rupee
                // symbol followed by four asterisks.
                balanceValue.setText(getString(StringResourceIds.rupees) + "****");
                memberCodeLabel.setText(memberCode);
                outstandingLabel.setText(getString(StringResourceIds.rupees) + "****");
                walletSelected = true;
                Toast.makeText(TopupTransfer.this, BaseActivity.selectedWallet == 2 ? "AEPS Wallet Selected" : "Regular Wallet Selected", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(TopupTransfer.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Required by clearControl; nothing is reset here.
     */
    @Override
    public final void onClearControl() {

    }

    /**
     * amount must be non-null, since its toString runs while the body is built and a null throws
     * after the progress dialog is shown. The remarks argument goes into CHRGH while REMARKS is
     * always sent empty. memberCode comes from the intent extra read in onCreate.
     */
    public final void submitTransfer(Double amount, int walletType, String smsPin,
                                     String remarks) {

        // Show progress
        BasePage.showProgressDialog(TopupTransfer.this);

        // Determine SMS password
        String smsPassword = escapeXml(!com.norvalia.SessionGlobals.smsPinRequired ? com.norvalia.SessionGlobals.smsPin : smsPin);

        // Build XML request
        StringBuilder builder = new StringBuilder("<MRREQ><REQTYPE>MBTR</REQTYPE><MOBILENO>");
        // builder starts with the opening tags. This call and the chained appends below add the
        // PIN section, amount, wallet type, remarks and member code in that order before the SOAP
        // envelope is closed.
        com.norvalia.StringJoin.appendFour(com.norvalia.SessionGlobals.mobileNo, "</MOBILENO><SMSPWD>", smsPassword,
                "</SMSPWD><SAMOUNT>", builder);

        // Build SOAP envelope and make API request
        com.norvalia.RequestTextHelpers.withBodyAndTag(com.norvalia.RequestTextHelpers.endSoapEnvelope(builder.append(amount.toString().trim())
                                .append("</SAMOUNT><REMARKS></REMARKS><WT>").append(walletType)
                                .append("</WT><CHRGH>").append(escapeXml(remarks))
                                .append("</CHRGH><MCODE>"), escapeXml(memberCode), "</MCODE></MRREQ>",
                        "M2MBalanceTransferReq"),
                        AndroidNetworking.post("https://b2b.merchantpay.example/mRechargeWSA/OtherService.asmx")
                                .setContentType("application/soap+xml"), "M2MBalanceTransferReq")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new TopupTransferCallback(this, 2));

    }

    /**
     * "&" must be replaced first. Otherwise the "&" of entities made later would be escaped again,
     * turning "<" into "&amp;lt;". For example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeXml(String value) {
        // null passes through unchanged instead of throwing.
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

}
