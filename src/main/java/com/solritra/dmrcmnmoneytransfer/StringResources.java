/*
 * Holds string ids as integer literals in mutable static fields, sorted both by name and by
 * ascending id, so a new entry has one matching position in either order.
 */
package com.solritra.dmrcmnmoneytransfer;

/**
 * String resource ids of this module.
 */
public abstract class StringResources {
    public static int aadhardno         = 2132017173;
    public static int address1          = 2132017224;
    public static int address2          = 2132017225;
    public static int address3          = 2132017226;
    public static int auto_verify_recepient = 2132017270;
    public static int beneficiary_name  = 2132017286;
    public static int beneficiary_no    = 2132017287;
    public static int btn_search        = 2132017320;
    public static int capture_face      = 2132017350;
    public static int capture_fingerprint = 2132017351;
    public static int city              = 2132017552;
    /**
     * This common_error is a separate field from StringResourceIds.common_error, which
     * DMRCMNBMTSendListener in this package uses for its error dialogs. Changing this value does
     * not affect that listener.
     */
    public static int common_error      = 2132017564;
    public static int delete            = 2132017627;
    public static int dmrnote           = 2132017659;
    public static int dmrnote1          = 2132017660;
    public static int enter_customer_name = 2132017696;
    public static int enter_mobno       = 2132017699;
    public static int enter_otp         = 2132017701;
    public static int enter_sender_mobno = 2132017704;
    public static int item_swipe_dismissed = 2132017817;
    public static int item_swipe_undo   = 2132017818;
    public static int kyc_type          = 2132017822;
    public static int lbl_cust_mobile   = 2132017839;
    public static int lbl_female        = 2132017847;
    public static int lbl_last_name     = 2132017856;
    public static int lbl_male          = 2132017858;
    public static int lbl_new_pin       = 2132017868;
    public static int lbl_old_pin       = 2132017869;
    public static int lbl_otp           = 2132017872;
    public static int msg_otp           = 2132017989;
    public static int no_more_data      = 2132018091;
    public static int no_recipient_found = 2132018093;
    /**
     * The six ntd_ entries take consecutive ids, 2132018180 through 2132018185, matching their
     * name order.
     */
    public static int ntd_add_beneficiary = 2132018180;
    public static int ntd_inquiry       = 2132018181;
    public static int ntd_refund        = 2132018182;
    public static int ntd_registration  = 2132018183;
    public static int ntd_report        = 2132018184;
    public static int ntd_send_money    = 2132018185;
    public static int pincode           = 2132018705;
    /**
     * rdservicestatus and rdservicestatusother are separate entries whose ids differ by one.
     */
    public static int rdservicestatus   = 2132018830;
    public static int rdservicestatusother = 2132018831;
    public static int registration      = 2132018853;
    /**
     * The three rfd_ entries take consecutive ids, 2132018873 through 2132018875.
     */
    public static int rfd_change_pin    = 2132018873;
    public static int rfd_pin           = 2132018874;
    public static int rfd_resend_pin    = 2132018875;
    public static int search            = 2132018893;
    public static int selectedservies   = 2132018913;
    public static int send_money        = 2132018917;
    public static int service_option    = 2132018921;
    public static int state             = 2132018948;
    public static int txt_pancard       = 2132019030;
    public static int update_bank_list  = 2132019049;
}
