/*
 * Integer resource ids for the module's layouts, used wherever screens, rows and dialogs are
 * inflated. The fields are public static and not final, so a reassignment anywhere changes what
 * every later reader inflates.
 */
package com.solritra.nppmoneytransfer;

public abstract class LayoutIds {
    public static int bank_spinner_item_row = 2131558524;
    public static int content_recycler_view = 2131558610;
    public static int fragment_horizontal = 2131558722;
    public static int item = 2131558753;
    public static int item_recycler_footer = 2131558765;
    public static int npp_addrecepients = 2131558952;
    public static int npp_biometric_dialog = 2131558953;
    public static int npp_card_mtreport = 2131558954;
    public static int npp_db_otp_custom_layout = 2131558955;
    public static int npp_inquiry_custom_view = 2131558956;
    public static int npp_item_recycler_view = 2131558957;
    public static int npp_kyc_dialog_layout = 2131558958;
    public static int npp_main_activity = 2131558959;
    public static int npp_mt_card_fragment_adapter = 2131558960;
    public static int npp_mt_custom_refund = 2131558961;
    public static int npp_mt_sendmoney = 2131558963;
    public static int npp_mtreportinput = 2131558964;
    public static int npp_otp_custom_layout = 2131558965;
    public static int npp_registration_custom_layout = 2131558966;
    public static int npp_report_dialog = 2131558967;
    public static int npp_report_status_row = 2131558968;
    public static int npp_send_detail_custom_view = 2131558969;
    public static int npp_trnconf_dialog = 2131558970;
    public static int oldbeneficiary_list = 2131558980;
    /**
     * Used as the content of the dialog built in NPPAddRecipientClickListener mode 8, so this
     * layout must contain views with ViewIds.acno and ViewIds.btnSubmit; otherwise findViewById
     * returns null and that branch fails with a NullPointerException when it calls setVisibility
     * on them.
     */
    public static int oldbenlist = 2131558981;
}
