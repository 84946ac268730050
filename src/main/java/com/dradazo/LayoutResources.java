/*
 * Exposes Android layout resource ids through public static int fields, each named exactly like
 * its R.layout entry and set to that entry's value. The class is abstract and declares only these
 * fields, so callers read the fields statically and never build an instance. Every field gets its
 * value once, in declaration order, when the class is first initialized. The fields are not final,
 * so code that writes one changes what later readers of this class get, while R.layout itself
 * stays as it was.
 */
package com.dradazo;

/**
 * Marked abstract and given no constructor, which signals static-only use; none of the members
 * shown needs an instance.
 */
public abstract class LayoutResources {
    /**
     * Each initializer reads the R.layout constant with the same name as the field. If a layout
     * resource is renamed or deleted, its R.layout entry disappears and this line stops compiling
     * until the field is changed to match. The ids are numbers assigned by the Android build and
     * can differ between builds, so store or compare the field, never a raw number copied from a
     * previous build.
     */
    public static int activation = R.layout.activation;
    /**
     * Field names copy the resource names character for character, spelling included. A caller
     * must use the name as written here, or the reference will not compile.
     */
    public static int activity_aepsreport_rceipt = R.layout.activity_aepsreport_rceipt;
    public static int activity_all_voucher = R.layout.activity_all_voucher;
    public static int activity_cashfreepg = R.layout.activity_cashfreepg;
    public static int activity_cashfreeqr_scan = R.layout.activity_cashfreeqr_scan;
    public static int activity_cf_add_money = R.layout.activity_cf_add_money;
    public static int activity_credit_card = R.layout.activity_credit_card;
    public static int activity_credit_card_reort = R.layout.activity_credit_card_reort;
    public static int activity_credit_card_reort_input = R.layout.activity_credit_card_reort_input;
    public static int activity_emi_payment = R.layout.activity_emi_payment;
    public static int activity_finomatm = R.layout.activity_finomatm;
    public static int activity_gift_card_reports = R.layout.activity_gift_card_reports;
    public static int activity_gyan_cost = R.layout.activity_gyan_cost;
    public static int activity_iciciupi = R.layout.activity_iciciupi;
    public static int activity_insurance = R.layout.activity_insurance;
    public static int activity_kyc_torvenor = R.layout.activity_kyc_torvenor;
    /**
     * activity_main and activity_main2 are two separate ids. The trailing digit is part of the
     * resource name, not an index into anything, so the two values have no numeric relation.
     */
    public static int activity_main = R.layout.activity_main;
    public static int activity_main2 = R.layout.activity_main2;
    public static int activity_main_mpos = R.layout.activity_main_mpos;
    public static int activity_member_registration = R.layout.activity_member_registration;
    public static int activity_mpos = R.layout.activity_mpos;
    /**
     * Fields are listed in ascending order of name, which makes any id quick to find. A new field
     * placed at its sorted position keeps the list searchable by eye. Order has no effect on the
     * values, because each initializer reads only R.layout and never another field here.
     */
    public static int activity_payment_transaction = R.layout.activity_payment_transaction;
    public static int activity_payuonline_topup = R.layout.activity_payuonline_topup;
    public static int activity_pgcmnactivity = R.layout.activity_pgcmnactivity;
    public static int activity_pgonline_topup = R.layout.activity_pgonline_topup;
    public static int activity_razerpay = R.layout.activity_razerpay;
    public static int activity_recharge_report = R.layout.activity_recharge_report;
    public static int activity_report = R.layout.activity_report;
    public static int activity_rppgactivity = R.layout.activity_rppgactivity;
    public static int activity_signature_capture = R.layout.activity_signature_capture;
    public static int activity_toll_free = R.layout.activity_toll_free;
    public static int activity_transaction_details = R.layout.activity_transaction_details;
    public static int activity_transaction_status = R.layout.activity_transaction_status;
    public static int activity_upiatmreport = R.layout.activity_upiatmreport;
    public static int activity_upidetails = R.layout.activity_upidetails;
    public static int activity_utility_menu = R.layout.activity_utility_menu;
    public static int activity_virtualdetail = R.layout.activity_virtualdetail;
    public static int activity_voucher_details = R.layout.activity_voucher_details;
    public static int activity_w2w_report = R.layout.activity_w2w_report;
    /**
     * From here, names start with adapter_ rather than activity_. Nothing else changes: each field
     * still mirrors one R.layout entry one to one.
     */
    public static int adapter_gift_report = R.layout.adapter_gift_report;
    public static int adapter_recent = R.layout.adapter_recent;
    public static int adapter_tutorial = R.layout.adapter_tutorial;
    public static int adapter_upi_atm = R.layout.adapter_upi_atm;
    public static int adapter_w2w_report = R.layout.adapter_w2w_report;
    public static int add_moneyrobotic_activity = R.layout.add_moneyrobotic_activity;
    public static int aeps_credit_report_row = R.layout.aeps_credit_report_row;
    public static int aeps_report = R.layout.aeps_report;
    public static int aeps_report_row = R.layout.aeps_report_row;
    public static int aeps_reportlist = R.layout.aeps_reportlist;
    public static int aeps_settlement = R.layout.aeps_settlement;
    public static int aepssettlment_listview_row = R.layout.aepssettlment_listview_row;
    /**
     * Any field here may be read before any other. Reading one triggers initialization of the
     * whole class, so every field holds its R.layout value by the time the first read returns.
     */
    public static int autocompletetextview_layout = R.layout.autocompletetextview_layout;
    public static int bank_list_row = R.layout.bank_list_row;
    public static int bottom_sheet = R.layout.bottom_sheet;
    public static int card_item_topuplist = R.layout.card_item_topuplist;
    public static int card_item_topupreceivelist = R.layout.card_item_topupreceivelist;
    public static int cclist_raw = R.layout.cclist_raw;
    public static int cf_mt_home = R.layout.cf_mt_home;
    public static int changemobno = R.layout.changemobno;
    public static int changepwd = R.layout.changepwd;
    public static int changesmspin = R.layout.changesmspin;
    public static int chat_activity_main = R.layout.chat_activity_main;
    public static int chat_user1_item = R.layout.chat_user1_item;
    public static int chat_user2_item = R.layout.chat_user2_item;
    public static int checkoperator = R.layout.checkoperator;
    public static int chgdetails_custom_row = R.layout.chgdetails_custom_row;
    public static int complaint_status = R.layout.complaint_status;
    public static int complaint_status_custom_row = R.layout.complaint_status_custom_row;
    public static int complaint_statusreport = R.layout.complaint_statusreport;
    public static int complaintregister = R.layout.complaintregister;
    public static int confirmation_layout = R.layout.confirmation_layout;
    public static int contactus = R.layout.contactus;
    public static int creditcard_input = R.layout.creditcard_input;
    public static int custom_spinner = R.layout.custom_spinner;
    public static int customdialoglayout = R.layout.customdialoglayout;
    public static int customview = R.layout.customview;
    public static int daily_registration = R.layout.daily_registration;
    public static int default_receive_list = R.layout.default_receive_list;
    /**
     * The dialog_ names start here. Like the fields before them, they are plain copies and do no
     * inflation or lookup of their own.
     */
    public static int dialog_amount = R.layout.dialog_amount;
    public static int dialog_oprator_list = R.layout.dialog_oprator_list;
    public static int dialog_popup = R.layout.dialog_popup;
    public static int dialog_recyclerview = R.layout.dialog_recyclerview;
    public static int dialog_roffer_plans = R.layout.dialog_roffer_plans;
    public static int dialog_service_help = R.layout.dialog_service_help;
    public static int dialog_transaction_list = R.layout.dialog_transaction_list;
    public static int dialog_upi_collect = R.layout.dialog_upi_collect;
    public static int discount_matrix_aeps_row = R.layout.discount_matrix_aeps_row;
    public static int discount_matrix_mt_row = R.layout.discount_matrix_mt_row;
    public static int discount_matrix_row = R.layout.discount_matrix_row;
    public static int discount_slablist_row = R.layout.discount_slablist_row;
    public static int dth = R.layout.dth;
    public static int dth_refresh = R.layout.dth_refresh;
    public static int dthactivation_connection = R.layout.dthactivation_connection;
    public static int dthactivation_customer = R.layout.dthactivation_customer;
    public static int earning_report_layout = R.layout.earning_report_layout;
    public static int editprofile = R.layout.editprofile;
    public static int eko_mt_home = R.layout.eko_mt_home;
    public static int emi_listview = R.layout.emi_listview;
    public static int emi_options = R.layout.emi_options;
    public static int emipayment = R.layout.emipayment;
    public static int emipaymetwithcode = R.layout.emipaymetwithcode;
    public static int enquiry = R.layout.enquiry;
    public static int finomatmreport = R.layout.finomatmreport;
    public static int fio_mt_home = R.layout.fio_mt_home;
    public static int fn_aadharpay = R.layout.fn_aadharpay;
    public static int fn_aeps = R.layout.fn_aeps;
    public static int fnomatm_report = R.layout.fnomatm_report;
    public static int forgotpwd = R.layout.forgotpwd;
    /**
     * fragment_i_d_proof keeps the underscores between the letters exactly as the resource name
     * has them. Writing the name any other way refers to a field that does not exist.
     */
    public static int fragment_add_proof = R.layout.fragment_add_proof;
    public static int fragment_complaint = R.layout.fragment_complaint;
    public static int fragment_home = R.layout.fragment_home;
    public static int fragment_i_d_proof = R.layout.fragment_i_d_proof;
    public static int fragment_report = R.layout.fragment_report;
    public static int fragment_slider = R.layout.fragment_slider;
    public static int fragment_support = R.layout.fragment_support;
    public static int fragments_plans = R.layout.fragments_plans;
    public static int gridview_operator_row = R.layout.gridview_operator_row;
    public static int gridview_operator_row_grid = R.layout.gridview_operator_row_grid;
    public static int gridview_row = R.layout.gridview_row;
    public static int gridview_row_top = R.layout.gridview_row_top;
    public static int homepage = R.layout.homepage;
    public static int insurance_report = R.layout.insurance_report;
    public static int insurance_report_detail_row = R.layout.insurance_report_detail_row;
    public static int insurance_report_row = R.layout.insurance_report_row;
    public static int ip_mt_homepage = R.layout.ip_mt_homepage;
    /**
     * The item_ fields begin here. Pairs such as item_pt_charge and item_pt_charge_header are two
     * independent ids, not one id with a variant.
     */
    public static int item_category_chip = R.layout.item_category_chip;
    public static int item_contacts = R.layout.item_contacts;
    public static int item_gift_card = R.layout.item_gift_card;
    public static int item_pt_charge = R.layout.item_pt_charge;
    public static int item_pt_charge_header = R.layout.item_pt_charge_header;
    public static int item_roffer_plans = R.layout.item_roffer_plans;
    public static int item_service_help = R.layout.item_service_help;
    public static int item_table1 = R.layout.item_table1;
    public static int item_table1_header = R.layout.item_table1_header;
    public static int item_voucher_grid = R.layout.item_voucher_grid;
    public static int lastrecharge_report = R.layout.lastrecharge_report;
    public static int layout_empty_view = R.layout.layout_empty_view;
    public static int layout_kycupload = R.layout.layout_kycupload;
    public static int layout_new_kycupload = R.layout.layout_new_kycupload;
    public static int ledger_custom_row = R.layout.ledger_custom_row;
    public static int listview_item_row = R.layout.listview_item_row;
    /**
     * Because these fields are mutable statics, overwriting one from a second thread after startup
     * comes with no visibility guarantee. Only the values set during class initialization are
     * guaranteed to be seen by every thread.
     */
    public static int login = R.layout.login;
    public static int login_otp_layout = R.layout.login_otp_layout;
    public static int matm_report_row = R.layout.matm_report_row;
    public static int memberdebit = R.layout.memberdebit;
    public static int memberledger = R.layout.memberledger;
    public static int memberledger_report = R.layout.memberledger_report;
    public static int memberlist = R.layout.memberlist;
    public static int memberlist_custom_row = R.layout.memberlist_custom_row;
    public static int memberoutstanding = R.layout.memberoutstanding;
    public static int moneytransferhome = R.layout.moneytransferhome;
    public static int moutstanding_custom_layout = R.layout.moutstanding_custom_layout;
    public static int mpos_activity = R.layout.mpos_activity;
    public static int mpos_spinner = R.layout.mpos_spinner;
    public static int mt_gridview_row = R.layout.mt_gridview_row;
    public static int myledger = R.layout.myledger;
    public static int myledger_report = R.layout.myledger_report;
    public static int myprofile = R.layout.myprofile;
    /**
     * Java identifiers may contain digits after the first letter, so n910_printer is a valid field
     * name matching its resource name; no renaming was needed here.
     */
    public static int n910_printer = R.layout.n910_printer;
    public static int new_cashfree_pg_activity = R.layout.new_cashfree_pg_activity;
    public static int newsticker_list_item = R.layout.newsticker_list_item;
    public static int npp_mt_homepage = R.layout.npp_mt_homepage;
    public static int ntd_mt_homepage = R.layout.ntd_mt_homepage;
    public static int offline_report_row = R.layout.offline_report_row;
    public static int onetime_registration = R.layout.onetime_registration;
    public static int online_topup_list = R.layout.online_topup_list;
    public static int operator_list = R.layout.operator_list;
    public static int oservicesinput = R.layout.oservicesinput;
    public static int payment = R.layout.payment;
    public static int payment_details = R.layout.payment_details;
    public static int pdflist_row = R.layout.pdflist_row;
    public static int postpaid = R.layout.postpaid;
    public static int prepaid = R.layout.prepaid;
    public static int product_fragment_layout = R.layout.product_fragment_layout;
    public static int profile_fregment = R.layout.profile_fregment;
    public static int profile_header = R.layout.profile_header;
    public static int razpayreport_custom_row = R.layout.razpayreport_custom_row;
    public static int razr_pay_statusreport = R.layout.razr_pay_statusreport;
    public static int razrpay_reportinput = R.layout.razrpay_reportinput;
    public static int regd = R.layout.regd;
    public static int registration = R.layout.registration;
    public static int report_list_dialog = R.layout.report_list_dialog;
    public static int review_order_row_layout = R.layout.review_order_row_layout;
    public static int roffer_plan_row = R.layout.roffer_plan_row;
    public static int roffer_recharge = R.layout.roffer_recharge;
    /**
     * Removing any field breaks every caller that names it, at compile time, even if the layout
     * resource itself still exists.
     */
    public static int row_plans = R.layout.row_plans;
    public static int row_selfbank_list = R.layout.row_selfbank_list;
    public static int rpa_mt_home = R.layout.rpa_mt_home;
    public static int scan_pay_report_item = R.layout.scan_pay_report_item;
    public static int scan_qrbarcocde = R.layout.scan_qrbarcocde;
    public static int scanner_view = R.layout.scanner_view;
    public static int scanpayqrbarcode_report_layout = R.layout.scanpayqrbarcode_report_layout;
    public static int scanqrpayreport = R.layout.scanqrpayreport;
    public static int select_opertor = R.layout.select_opertor;
    public static int self_bank_list = R.layout.self_bank_list;
    public static int selfbankmaster = R.layout.selfbankmaster;
    public static int settacc_row = R.layout.settacc_row;
    public static int signature_capture = R.layout.signature_capture;
    public static int sms_pinlayout = R.layout.sms_pinlayout;
    public static int smsbalanceactivity = R.layout.smsbalanceactivity;
    public static int smscenter = R.layout.smscenter;
    public static int smsemail = R.layout.smsemail;
    public static int spinner = R.layout.spinner;
    public static int spinner_item_row = R.layout.spinner_item_row;
    /**
     * A layout added to the resources gets an R.layout entry automatically. It needs a field here
     * only if callers are to reach it through this class.
     */
    public static int splash = R.layout.splash;
    public static int summary_fragment = R.layout.summary_fragment;
    public static int topup_list = R.layout.topup_list;
    public static int topup_request = R.layout.topup_request;
    public static int topupreceivelist = R.layout.topupreceivelist;
    public static int topupreceivelistreport = R.layout.topupreceivelistreport;
    public static int topupreceuvelistrptdetail = R.layout.topupreceuvelistrptdetail;
    public static int topuprequestlist = R.layout.topuprequestlist;
    public static int topuptransfer = R.layout.topuptransfer;
    public static int transactionreport = R.layout.transactionreport;
    public static int transactionreportinput = R.layout.transactionreportinput;
    public static int transactionstatus = R.layout.transactionstatus;
    public static int trl_child_item = R.layout.trl_child_item;
    public static int trl_customdialoglayout = R.layout.trl_customdialoglayout;
    public static int trl_default_item = R.layout.trl_default_item;
    public static int view_plans_layout = R.layout.view_plans_layout;
    public static int view_slab_layout = R.layout.view_slab_layout;
    public static int voucher_custom_row = R.layout.voucher_custom_row;
    public static int voucherentry = R.layout.voucherentry;
    /**
     * This is the last field. Nothing in the class runs after these initializers, so once the
     * class is initialized it holds a fixed set of values unless some field is overwritten.
     */
    public static int voucherreports = R.layout.voucherreports;
}
