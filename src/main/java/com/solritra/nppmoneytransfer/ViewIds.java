/*
 * Integer view ids used with findViewById in the module's layouts and dialogs. The fields are
 * public static and not final, so a reassignment anywhere changes every later lookup. Each value
 * must name a view present in the layout being searched; otherwise findViewById returns null, and
 * callers such as NPPAddRecipientClickListener mode 8 fail when they use the result.
 */
package com.solritra.nppmoneytransfer;

public abstract class ViewIds {
    public static int SenderAddr1 = 2131361827;
    public static int SenderAddr2 = 2131361828;
    public static int SenderAddr3 = 2131361829;
    public static int SenderCity = 2131361830;
    public static int SenderFName = 2131361831;
    public static int SenderLName = 2131361832;
    /**
     * SenderMob and senderMob are separate fields with separate values because Java names are
     * case-sensitive, so using the wrong one looks up a different view.
     */
    public static int SenderMob = 2131361833;
    public static int SenderPincode = 2131361834;
    public static int Sp_Banklist = 2131361835;
    /**
     * This view is looked up in the oldbenlist dialog and assigned to a SmartInputField, so the
     * view there must be of that type or the assignment throws ClassCastException.
     */
    public static int acno = 2131361893;
    public static int action_add_beneficiary = 2131361900;
    public static int action_submit = 2131361923;
    public static int autoCompleteBank = 2131361985;
    public static int benOTP = 2131362027;
    public static int benlist_lv = 2131362028;
    public static int bottomDialog_cancel = 2131362040;
    public static int bottomDialog_register = 2131362045;
    public static int bottomDialog_send = 2131362046;
    public static int bottomDialog_submit = 2131362047;
    public static int bottomNavigation = 2131362049;
    public static int btnClose = 2131362080;
    /**
     * This view is assigned to a Button in the oldbenlist dialog. btnSubmit, btn_submit and
     * submitBtn are three distinct ids, so each layout must use the one its code looks up.
     */
    public static int btnSubmit = 2131362111;
    public static int btnVerify = 2131362117;
    public static int btn_add = 2131362122;
    public static int btn_cancel = 2131362124;
    public static int btn_submit = 2131362166;
    public static int btn_trnreport = 2131362169;
    public static int btnadd = 2131362177;
    public static int btnoldbeneficiary = 2131362183;
    public static int cardTable2 = 2131362228;
    public static int cardView = 2131362229;
    public static int card_view_item_recycler_view = 2131362239;
    public static int container1 = 2131362352;
    public static int deleteButton = 2131362420;
    public static int download_btn = 2131362478;
    public static int edit_otp = 2131362510;
    public static int edt_aadhaarcard_no = 2131362519;
    public static int edt_cus_no = 2131362523;
    public static int et_otp = 2131362649;
    public static int ifsc = 2131362811;
    public static int img_item = 2131362834;
    public static int info_icon = 2131362850;
    public static int inquiry_trnNo = 2131362852;
    public static int iv_done_face = 2131362961;
    public static int iv_done_finger = 2131362962;
    public static int kyc_status = 2131363001;
    public static int layout1 = 2131363011;
    public static int layout_caputre = 2131363026;
    public static int ll_capture_face = 2131363156;
    public static int ll_capture_finger = 2131363157;
    public static int loading_btn = 2131363198;
    public static int mtStatus = 2131363276;
    public static int mtTrnId = 2131363277;
    public static int mt_amount = 2131363278;
    public static int mt_bank_ac_mode = 2131363279;
    public static int mt_cust_name = 2131363281;
    public static int mt_rec_name = 2131363283;
    public static int mt_remark = 2131363285;
    public static int mt_status = 2131363287;
    public static int mt_trndate = 2131363289;
    public static int mt_trnfee = 2131363290;
    public static int mt_trnid = 2131363291;
    public static int mt_utr = 2131363292;
    public static int nofound = 2131363363;
    public static int npp_serviceOption = 2131363409;
    public static int otpLayout = 2131363497;
    public static int otp_resend = 2131363498;
    public static int password = 2131363524;
    public static int progress_bar_load_more = 2131363616;
    public static int radioGroup1 = 2131363653;
    public static int radioIMPS = 2131363656;
    public static int radioNEFT = 2131363657;
    public static int rec_mobno = 2131363739;
    public static int rec_name = 2131363740;
    public static int recepientMob = 2131363744;
    public static int recepient_acno = 2131363745;
    public static int recepient_name = 2131363746;
    public static int recycler_view_recycler_view = 2131363754;
    public static int resendDBOTPTxt = 2131363781;
    public static int resendOTPTxt = 2131363782;
    public static int sendButton = 2131363994;
    public static int send_amount = 2131363995;
    public static int senderDetailLayout = 2131363996;
    public static int senderInputLayout = 2131363997;
    public static int senderMob = 2131363998;
    public static int senderOTP = 2131363999;
    public static int senderState = 2131364000;
    public static int sender_limit = 2131364001;
    public static int sender_mobile = 2131364002;
    public static int sender_name = 2131364003;
    public static int setTrnFromdate = 2131364009;
    public static int setTrnTodate = 2131364010;
    public static int smsPin = 2131364039;
    public static int spinnerOperator = 2131364065;
    public static int submitBtn = 2131364100;
    public static int summary_recepient_acno = 2131364105;
    public static int summary_recepient_name = 2131364106;
    public static int swipe_refresh_layout_recycler_view = 2131364111;
    public static int textView = 2131364164;
    public static int tvRemaining = 2131364493;
    public static int tvUsed = 2131364553;
    public static int tv_PaySuccessHeader = 2131364576;
    public static int tv_kyc_submit = 2131364639;
    public static int tv_resend_otp = 2131364691;
    public static int tv_status_text = 2131364708;
    public static int tv_txt_service = 2131364736;
    public static int txtAccNo = 2131364756;
    public static int txtBankName = 2131364761;
    public static int txtBeneficiaryName = 2131364763;
    public static int txtBeneficiaryNo = 2131364764;
    public static int txtIFSCCode = 2131364769;
    public static int txtVerified = 2131364788;
    public static int txt_item = 2131364805;
    public static int txt_kyxtype = 2131364806;
    public static int txt_msg = 2131364811;
    public static int txt_resendotp = 2131364821;
    public static int txt_verifycharge = 2131364838;
    public static int txtlasttrndate = 2131364848;
    public static int updateBank = 2131364868;
    public static int verifyButton = 2131364885;
    public static int viewPager = 2131364903;
}
