/*
 * Screen for entering a voucher against a member. onCreate binds the form views, hides the member
 * detail panel, sets the date label to today, and fills a member autocomplete from
 * searchChildUsers with an empty query. Taps go to VoucherEntryClickListener by mode (0 back
 * arrow, 1 remove-voucher text, 2 date label, 3 submit), and member picks go to
 * ListItemClickListener with mode 6. selectCall asks MemberLedgerTask for the outstanding of
 * member_Code in the current wallet, and ApiCallbackHandler mode 14 handles the reply.
 */
package com.dradazo;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.dradazo.Interfaces.clearControl;
import com.dradazo.adapter.MemberAutoCompleteAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class VoucherEntry extends BaseActivity implements clearControl {

    /**
     * Static, so the date label and the date parts below are shared by every VoucherEntry
     * instance, and the last onCreate to run sets them.
     */
    public static TextView setVoucherDate;
    public Calendar calendar20;
    public static int currentYear,  currentMonth,currentDay;
    /**
     * The selected date; onCreate starts it at today and builds the label from it.
     */
    public static int sYear,  sMonth, sDay;
    public AutoCompleteTextView actv;
    public EditText etxt_amount;
    public EditText etxt_remarks;
    public MemberAutoCompleteAdapter adapter;
    public ArrayList suggestions = null;
    public Button submitButton;
    /**
     * selectCall sends member_Code as it stands, so without an earlier assignment it sends the
     * empty starting value.
     */
    public String member_Code = "",toCommnt="",hangOnwalletText,amt="",cmnt = "",dateStr;
    public String selectedMemberName, selectedMemberCode;
    public TextView txtRemoveVoucher,setBalance;
    public LinearLayout llyt2;
    public TextView txtName, txtMobile,  txtShopName, txtBalance, txtMCode;
    public int selectedPosition, amountValue;
    public boolean processing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucherentry);
        showTitleBar(getResources().getString(com.example.commonutils.R.string.txt_voucher));

        ImageView ivBack = (ImageView) findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new VoucherEntryClickListener(this, 0));

        // Wallet 1 is the default; selectCall reads selectedWallet as the user type sent with the
        // ledger request.
        selectedWallet = 1;
        this.actv = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        this.etxt_amount = (EditText) findViewById(R.id.voucher_amount);
        this.etxt_remarks = (EditText) findViewById(R.id.voucher_remarks);
        setVoucherDate = (TextView) findViewById(R.id.setVoucherdate);
        this.submitButton = (Button) findViewById(R.id.voucher_button);
        this.txtRemoveVoucher=(TextView)findViewById(R.id.removeVoucher);
        this.setBalance=(TextView)findViewById(R.id.txt_bal);

        llyt2 = (LinearLayout) findViewById(R.id.topup_layout2);
        llyt2.setVisibility(View.GONE);
        txtName = (TextView) findViewById(R.id.topup_name);
        txtShopName = (TextView) findViewById(R.id.topup_outstanding);
        txtMobile = (TextView) findViewById(R.id.topup_mob);
        txtBalance = (TextView) findViewById(R.id.topup_bal1);
        txtMCode = (TextView) findViewById(R.id.topup_mcode);

        actv.requestFocus();

        suggestions = new ArrayList();
        calendar20 = Calendar.getInstance();
        currentYear = calendar20.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1: month index 2 becomes 3, and the label reads
        // day/3/year without zero padding.
        currentMonth = calendar20.get(Calendar.MONTH)+1;
        currentDay=calendar20.get(Calendar.DAY_OF_MONTH);

        sYear=currentYear;
        sMonth=currentMonth;
        sDay=currentDay;
        String fromDate = sDay + "/" + sMonth + "/" + sYear;
        setVoucherDate.setText(fromDate);

        // Replaces the empty list made above; the adapter gets the result of searchChildUsers with
        // an empty search string.
        suggestions = searchChildUsers(this, "");
        adapter = new MemberAutoCompleteAdapter(this, R.layout.autocompletetextview_layout, suggestions);

        // Suggestions appear only after three characters are typed.
        actv.setThreshold(3);
        actv.setAdapter(adapter);



        txtRemoveVoucher.setOnClickListener(new VoucherEntryClickListener(this, 1));


        actv.setOnItemClickListener(new ListItemClickListener(this, 6));

        setVoucherDate.setOnClickListener(new VoucherEntryClickListener(this, 2));
        submitButton.setOnClickListener(new VoucherEntryClickListener(this, 3));
    }

    @Override
    public final void selectCall(int position) {
        int userType = selectedWallet;

        try {

            if (BasePage.isNetworkConnected(this)) {
                new com.norvalia.AsyncLib.MemberLedgerTask(this, new ApiCallbackHandler(this, 14), member_Code, userType).fetchMemberOutstanding();
            } else {
                BasePage.showMessageDialog(com.example.commonutils.R.drawable.error, this, getResources().getString(com.example.commonutils.R.string.checkinternet));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onClearControl() {

    }
}
