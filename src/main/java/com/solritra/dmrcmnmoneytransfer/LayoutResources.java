/*
 * Holds layout ids as integer literals in mutable static fields instead of copying them from R, so
 * each value stays what is written here unless the field is reassigned. Code that inflates one of
 * these gets whatever layout that number resolves to.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * Layout resource ids of this module.
 */
public abstract class LayoutResources {
    public static int activity_dmrcmnreport_list = 2131558445;
    public static int bank_spinner_item_row      = 2131558524;
    public static int content_recycler_view      = 2131558610;
    public static int dmrcm_item_recycler_view   = 2131558663;
    /**
     * Entries are sorted both by name and by ascending id. The twenty entries from
     * dmrcmn_aadhar_pan_kyc_dialog to dmrcmnbp_card_mtreport have consecutive ids, 2131558664
     * through 2131558683.
     */
    public static int dmrcmn_aadhar_pan_kyc_dialog = 2131558664;
    public static int dmrcmn_biometric_dialog    = 2131558665;
    public static int dmrcmn_db_otp_custom_layout = 2131558666;
    public static int dmrcmn_inquiry_custom_view = 2131558667;
    public static int dmrcmn_kyc_dialog_layout   = 2131558668;
    public static int dmrcmn_main_activity       = 2131558669;
    public static int dmrcmn_mt_card_fragment_adapter = 2131558670;
    public static int dmrcmn_mt_custom_refund    = 2131558671;
    public static int dmrcmn_mt_sendmoney        = 2131558672;
    public static int dmrcmn_mtreportinput       = 2131558673;
    public static int dmrcmn_oldbenlist          = 2131558674;
    public static int dmrcmn_otp_custom_layout   = 2131558675;
    public static int dmrcmn_registration_custom_layout = 2131558676;
    public static int dmrcmn_report_status_row   = 2131558677;
    public static int dmrcmn_send_detail_custom_view = 2131558678;
    public static int dmrcmn_split_row           = 2131558679;
    public static int dmrcmn_split_trnconf_dialog = 2131558680;
    public static int dmrcmn_trnconf_dialog      = 2131558681;
    public static int dmrcmnbp_addrecepients     = 2131558682;
    public static int dmrcmnbp_card_mtreport     = 2131558683;
    public static int fragment_horizontal        = 2131558722;
    public static int item                       = 2131558753;
    public static int item_recycler_footer       = 2131558765;
    public static int oldbeneficiary_list        = 2131558980;
}
