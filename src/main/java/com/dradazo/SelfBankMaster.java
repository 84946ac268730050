/*
 * Lets a member enter and review their own bank accounts. onCreate binds the form and queues two
 * SOAP requests: one for the bank list and one for the member's saved self banks, answered through
 * SelfBankResponseListener modes 0 to 3. It also asks for storage and camera permissions and wires
 * the three document images and the submit button. A saved account fills the form either through
 * onSelfbankdetails from the list or through fillFromIntent from an Intent, and both match the
 * bank name against bankBeans. Images come back through three activity result launchers, and the
 * two encode methods turn a Bitmap into Base64 text.
 */
package com.dradazo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.BankDetail;
import com.norvalia.SoapRequest;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;
import com.dradazo.CrashingReport.ExceptionHandler;
import com.dradazo.Interfaces.bankdetails;
import com.dradazo.adapter.SelfBankAdapter;
import com.dradazo.adapter.SelfMemberBankAdapter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

public class SelfBankMaster extends BaseActivity implements bankdetails {
    public AutoCompleteTextView bankNameInput;
    public SmartInputField branchNameField;
    public Button submitButton;
    public ImageView cancelledChequeImage, statementImage, passbookImage;
    public RecyclerView bankListView;
    public CheckBox defaultCheckBox;
    public ImageView backImage;
    public String bankNameText= "";
    public String branchNameText="";
    public String holderName="";
    public String ifscCode="";
    public SmartInputField accountTypeField;
    public SmartInputField accountHolderField;
    public String accountType="";
    public String statusText = "";
    public SmartInputField accountNoField;
    public SmartInputField ifscField;
    /**
     * bankCode and bankId are set together whenever a bank name matches an entry of bankBeans.
     * bankCode receives that entry's bankName.
     */
    public String bankCode="";
    public Long bankId;
    public ArrayList bankList;
    public int imageSource = 0;
   /**
    * Holds the saved account's auto number, set by onSelfbankdetails or fillFromIntent. It stays
    * empty for a new entry.
    */
   public String autoNumber="";
    public ArrayList<BankDetail> bankBeans;
    public static String selectedBankName = "";
    public String imagePath = "";
    public SelfMemberBankAdapter memberBankAdapter;
    public Uri imageUri;

//    implement interface for getting recycler value

    @Override
    public final void onSelfbankdetails(String bankName, String branchName, String accountNo, String accName,
                                  String ifsc, String accountType, int defaultBank, String autoNo){
        // bankBeans must be non-null here. A case-insensitive name match sets the bank input,
        // bankCode and bankId, and with several matches the last one wins. With no match those
        // three keep their old values, while the rest of the form is still overwritten.
        if (bankBeans.size() > 0) {
            for (int i = 0; i < bankBeans.size(); i++) {
                if (bankName.equalsIgnoreCase(bankBeans.get(i).bankName)){
                    bankNameInput.setText(bankName);
                    bankCode = bankBeans.get(i).bankName;
                    bankId = bankBeans.get(i).bankId;
                }
            }
        }
        branchNameField.setText(branchName);
        accountNoField.setText(accountNo);
        accountHolderField.setText(accName);
        ifscField.setText(ifsc);
        accountTypeField.setText(accountType);
        // Only 1 ticks the box. Any other value clears it.
        defaultCheckBox.setChecked(defaultBank == 1);
        autoNumber = autoNo;

    }
    /**
     * Static, so the adapter is shared by every instance of this screen and outlives each one.
     */
    public static SelfBankAdapter bankAdapter;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.selfbankmaster);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }

        backImage = findViewById(com.norvalia.ViewIds.back);
        TextView selfBankListText = findViewById(ViewIds.selfbanklist);
        backImage.setOnClickListener(new SelfBankMasterClickListener(this, 0));
        showTitleBar(getResources().getString(com.example.commonutils.StringResourceIds.selfbamk));
        bankNameInput = findViewById(ViewIds.bankList);

        branchNameField = findViewById(ViewIds.branchName);
        bankListView = findViewById(ViewIds.bankList_lv);
        accountNoField = findViewById(ViewIds.AccountNo);
        accountHolderField = findViewById(ViewIds.AccountName);
        ifscField=findViewById(ViewIds.ifscCode);
        accountTypeField = findViewById(ViewIds.accType);
        submitButton = findViewById(ViewIds.btnSubmit);
        passbookImage = findViewById(ViewIds.imgbankpass);
        cancelledChequeImage = findViewById(ViewIds.imgcancelled);
        statementImage = findViewById(ViewIds.imgbankstatment);
        defaultCheckBox = findViewById(ViewIds.chkdefalut);

        // The two requests are built and queued independently. An exception in one is printed and
        // logged to Crashlytics without stopping the other, and only the second handler also
        // dismisses the progress dialog.
        try {
            // The GBL request with TYPE 12 carries the session mobile number and SMS PIN, inserted
            // into the XML as they stand.
            String MRXML = "<MRREQ><REQTYPE>GBL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD><TYPE>12</TYPE></MRREQ>";
            String Envolpe = BasePage.buildSoapEnvelope(MRXML, "GetBankList");


            // Listener modes 1 and 0 take this request's two callbacks, and modes 2 and 3 take the
            // second request's. The two SoapRequest constructors take their arguments in different
            // orders.
            SoapRequest mRequest = new SoapRequest(19, new SelfBankResponseListener(this, 1), new SelfBankResponseListener(this, 0), Envolpe);
            // The retry policy is set before the request is queued under the tag GetBankList.
            mRequest.setRetryPolicy(new com.android.volley.e(60000));
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(mRequest, "GetBankList");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            String MRXML = "<MRREQ><REQTYPE>GSBL</REQTYPE><MOBILENO>" + com.norvalia.SessionGlobals.mobileNo + "</MOBILENO><SMSPWD>" + com.norvalia.SessionGlobals.smsPin + "</SMSPWD></MRREQ>";
            String Envolpe = BasePage.buildSoapEnvelope(MRXML, "GetMemberSelfBank");

            SoapRequest mrequest = new SoapRequest(new SelfBankResponseListener(this, 2), new SelfBankResponseListener(this, 3), Envolpe, 20, false);
            mrequest.setRetryPolicy(new com.android.volley.e(60000));
            AppController.getInstance().addToRequestQueue(mrequest, "getMemberSelfBank");

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            BasePage.dismissProgress();
        }

        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };


        // One request covers all three permissions under request code 1. It is made only when
        // hasPermissions reports that at least one is missing.
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions( this, PERMISSIONS, 1 );
        }
        // ListItemClickListener mode 3 handles a pick from the bank suggestions. Each image view
        // gets its own SelfBankMasterClickListener mode: 1 for the statement, 2 for the cancelled
        // cheque and 3 for the passbook.
        bankNameInput.setOnItemClickListener(new ListItemClickListener(this, 3));
        statementImage.setOnClickListener(new SelfBankMasterClickListener(this, 1));
        cancelledChequeImage.setOnClickListener( new SelfBankMasterClickListener(this, 2));
        passbookImage.setOnClickListener( new SelfBankMasterClickListener(this, 3));
        submitButton.setOnClickListener(new SelfBankSubmitClickListener(this));
    }


    /**
     * The launchers are field initializers, so they are registered before the activity starts, as
     * registerForActivityResult requires. Each one routes its result to
     * SelfBankImageResultCallback with its own mode, 0, 1 or 2.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(2),
            new SelfBankImageResultCallback(this, 0)
    );

    public final ActivityResultLauncher captureImageLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(4),
            new SelfBankImageResultCallback(this, 1)
    );

    public final ActivityResultLauncher imageResultLauncher = registerForActivityResult(
            new androidx.activity.result.contract.c(6),
            new SelfBankImageResultCallback(this, 2)
    );

    public static void fillFromIntent(SelfBankMaster activity, Intent intent) {
        // The bankname extra must be present, because getStringExtra returns null for a missing
        // extra and length() would then throw. An empty name fills nothing at all.
        if (intent.getStringExtra("bankname").length() > 0) {
            if (activity.bankBeans.size() > 0) {
                for (int i = 0; i < activity.bankBeans.size(); i++) {
                    // This is the same match as in onSelfbankdetails: case-insensitive, the last
                    // match wins, and no match leaves the bank input, bankCode and bankId
                    // unchanged.
                    if (Objects.requireNonNull(intent.getStringExtra("bankname")).equalsIgnoreCase(activity.bankBeans.get(i).bankName)) {
                        activity.bankNameInput.setText(intent.getStringExtra("bankname"));
                        activity.bankCode = activity.bankBeans.get(i).bankName;
                        activity.bankId = activity.bankBeans.get(i).bankId;
                    }
                }
            }

            activity.branchNameField.setText(intent.getStringExtra("branchname"));
            activity.accountNoField.setText(intent.getStringExtra("accounno"));
            activity.accountHolderField.setText(intent.getStringExtra("accholdername"));
            activity.ifscField.setText(intent.getStringExtra("ifsccode"));
            activity.accountTypeField.setText(intent.getStringExtra("acctype"));
            // Unlike onSelfbankdetails, a value other than 1 leaves the box as it was instead of
            // clearing it. A missing extra reads as 0.
            if(intent.getIntExtra("isdefault", 0) == 1){
                activity.defaultCheckBox.setChecked(true);
            }
            activity.autoNumber = intent.getStringExtra("autono");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 100 and 200 act here; any other code ends after the call to super.
        switch (requestCode){
            case 100:
                // An empty grantResults array, as when the request is cancelled, does nothing.
                // Code 100 reads camera from index 0 and storage from index 1, and needs both
                // granted before it opens the gallery pick.
                if (grantResults.length > 0) {
                    boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraPermission && storagePermission) {
                        pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    } else {
                        Toast.makeText(this, "Please Enable Camera and Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 200:
                if (grantResults.length > 0) {
                    // Code 200 needs only the storage grant, at index 0.
                    boolean storagePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (storagePermission) {
                        pickImageLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    } else {
                        Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }
        }


    }

    public static void showImagePicker(SelfBankMaster activity) {
        // The dialog listener receives the tapped index, 0 for Camera and 1 for Gallery.
        // MultiActionDialogListener mode 16 decides what each choice does.
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, com.example.commonutils.StyleResIds.MyAlertDialogTheme);
        builder.setTitle("Pick Image From");
        builder.setItems(items, new MultiActionDialogListener(activity, 16));
        builder.create().show();
    }

    public static String encodeJpegBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG quality 40 out of 100 trades detail for a smaller payload. Base64.DEFAULT wraps the
        // output into lines separated by newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    public static String encodePngBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 40 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }
}
