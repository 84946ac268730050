/*
 * Collects view identifiers as public static int fields, each copied from the R.id entry of the
 * same name when the class is first initialized, so callers can look views up through ViewIds
 * rather than R. The class is abstract and holds no methods or other state.
 */
package com.norvalia;

/**
 * The fields are not final and so are not compile-time constants: they cannot label switch cases,
 * and assigning one elsewhere changes only this copy, never R.id.
 */
public abstract class ViewIds {

    // =========================
    // LAYOUT VIEW IDs
    // =========================

   public static int Opername = R.id.Opername;
    /**
     * Each right-hand name must match a declared id, since R.id has an entry only for ids declared
     * in resources; a missing id stops compilation.
     */
    public static int acclist = R.id.acclist;
    public static int accountno = R.id.accountno;

    public static int activity_container = R.id.activity_container;
    public static int activity_content = R.id.activity_content;
    public static int appBarLayout = R.id.appBarLayout;
    public static int awesome_dialog_progress_bar = R.id.awesome_dialog_progress_bar;

    /**
     * Field names match the resource names exactly, so ViewIds.back and R.id.back hold the same
     * number; renaming a field without its id keeps the old value.
     */
    public static int back = R.id.back;
    public static int bankOption = R.id.bankOption;
    public static int billdate = R.id.billdate;
    public static int billername = R.id.billername;
    public static int billnumber = R.id.billnumber;
    public static int billperiod = R.id.billperiod;

    public static int btDialogDone = R.id.btDialogDone;
    public static int btDialogNo = R.id.btDialogNo;
    public static int btDialogOk = R.id.btDialogOk;
    public static int btDialogYes = R.id.btDialogYes;
    public static int btnCancel = R.id.btnCancel;
    public static int btnLayout = R.id.btnLayout;
    public static int btnReferesh = R.id.btnReferesh;

    /**
     * btnSubmit and btn_cancel follow different naming styles but are read the same way, by the
     * exact resource name.
     */
    public static int btnSubmit = R.id.btnSubmit;
    public static int btn_cancel = R.id.btn_cancel;
    public static int btn_confirm = R.id.btn_confirm;
    public static int btninfo = R.id.btninfo;
    public static int button4 = R.id.button4;

    /**
     * card_upi and card_upi_2 are two distinct ids; the suffix is part of the resource name.
     */
    public static int card_upi = R.id.card_upi;
    public static int card_upi_2 = R.id.card_upi_2;
    public static int card_view = R.id.card_view;
    public static int card_wallet = R.id.card_wallet;
    public static int cardreceivelist = R.id.cardreceivelist;

    public static int chgdamt = R.id.chgdamt;
    public static int chgtype = R.id.chgtype;
    public static int chkamt = R.id.chkamt;
    public static int cmplnt_image = R.id.cmplnt_image;
    public static int colored_circle = R.id.colored_circle;

    /**
     * container and container1 are separate ids; neither value depends on the other.
     */
    public static int container = R.id.container;
    public static int container1 = R.id.container1;
    public static int containerList = R.id.containerList;
    public static int coordinatorLayout = R.id.coordinatorLayout;
    public static int customdialog = R.id.customdialog;
    public static int customername = R.id.customername;

    public static int desc = R.id.desc;
    public static int detail_container = R.id.detail_container;
    /**
     * dialogIcon here and dialog_icon below are separate fields bound to separate ids, since their
     * names differ.
     */
    public static int dialogIcon = R.id.dialogIcon;
    public static int dialogMessage = R.id.dialogMessage;
    public static int dialogOkButton = R.id.dialogOkButton;
    public static int dialog_body = R.id.dialog_body;

    public static int dialog_icon = R.id.dialog_icon;
    public static int dialog_message = R.id.dialog_message;
    public static int dialog_message2 = R.id.dialog_message2;
    public static int dialog_title = R.id.dialog_title;

    public static int disc_P = R.id.disc_P;
    public static int disc_R = R.id.disc_R;
    public static int disc_layout = R.id.disc_layout;
    public static int downloadrecip = R.id.downloadrecip;

    /**
     * R.id is shared across layouts, so one field serves every layout that declares that id name.
     */
    public static int drawer_list = R.id.drawer_list;
    public static int duedate = R.id.duedate;

    public static int editText = R.id.editText;
    public static int errorText = R.id.errorText;

    public static int etamountccf = R.id.etamountccf;

    public static int frameLayout = R.id.frameLayout;

    public static int head1 = R.id.head1;
    public static int header_userBal = R.id.header_userBal;
    public static int header_userDisc = R.id.header_userDisc;
    public static int header_userName = R.id.header_userName;

    public static int header_userOutstanding = R.id.header_userOutstanding;
    /**
     * heading and head1 are unrelated fields despite the shared prefix.
     */
    public static int heading = R.id.heading;
    public static int home_recycler_view = R.id.home_recycler_view;
    public static int homebal = R.id.homebal;
    public static int hometitle = R.id.hometitle;
    public static int hometool = R.id.hometool;

    public static int icon = R.id.icon;
    public static int ifsc = R.id.ifsc;
    public static int imageview = R.id.imageview;
    public static int img = R.id.img;

    public static int inputEditText = R.id.inputEditText;
    public static int item_image = R.id.item_image;
    public static int item_text = R.id.item_text;

    public static int ivCart = R.id.ivCart;
    public static int ivDrawer = R.id.ivDrawer;
    public static int ivLogout = R.id.ivLogout;
    public static int ivPrint = R.id.ivPrint;
    public static int ivShare = R.id.ivShare;

    public static int iv_bbps = R.id.iv_bbps;
    public static int iv_close = R.id.iv_close;
    public static int iv_menu = R.id.iv_menu;
    public static int iv_notification = R.id.iv_notification;
    /**
     * iv_upi_check_2 likewise names its own id; nothing here links it to iv_upi_check.
     */
    public static int iv_upi_check = R.id.iv_upi_check;
    public static int iv_upi_check_2 = R.id.iv_upi_check_2;

    public static int iv_wallet_check = R.id.iv_wallet_check;

    public static int lTrn = R.id.lTrn;
    public static int labelText = R.id.labelText;
    public static int lasttrn = R.id.lasttrn;
    public static int layoutDados = R.id.layoutDados;
    public static int layout_progress = R.id.layout_progress;

    public static int ld_color_area = R.id.ld_color_area;
    public static int ld_icon = R.id.ld_icon;
    public static int ld_message = R.id.ld_message;
    public static int ld_title = R.id.ld_title;
    public static int ld_top_title = R.id.ld_top_title;

    public static int listLastRecharge = R.id.listLastRecharge;
    public static int list_report = R.id.list_report;
    public static int ll_balance = R.id.ll_balance;
    public static int ll_root = R.id.ll_root;

    public static int maxamt = R.id.maxamt;
    public static int mobNo = R.id.mobNo;
    public static int mobileno = R.id.mobileno;

    /**
     * The values are plain ints, so any field can be passed where another view id is expected;
     * nothing ties a field to the layout that declares it.
     */
    public static int number_spinner = R.id.number_spinner;

    public static int opr_image = R.id.opr_image;
    public static int oprid = R.id.oprid;

    public static int pager = R.id.pager;
    public static int password = R.id.password;
    public static int patternList = R.id.patternList;
    public static int pattern_text = R.id.pattern_text;
    public static int pb_loading = R.id.pb_loading;

    public static int refresh = R.id.refresh;
    public static int report_layout = R.id.report_layout;

    public static int rlCart = R.id.rlCart;
    public static int rootLayout = R.id.rootLayout;
    public static int rvchekbox = R.id.rvchekbox;

    public static int service_not_found = R.id.service_not_found;
    public static int statusmsg = R.id.statusmsg;
    public static int subtype = R.id.subtype;

    public static int tabs = R.id.tabs;
    public static int title = R.id.title;
    /**
     * trnNo and trnno differ only in case, which Java treats as distinct names, so they are two
     * fields each bound to its own id.
     */
    public static int trnNo = R.id.trnNo;
    public static int trnamount = R.id.trnamount;
    public static int trndate = R.id.trndate;
    public static int trnno = R.id.trnno;
    public static int trnstatus = R.id.trnstatus;

    public static int tvCode = R.id.tvCode;
    public static int tvCount = R.id.tvCount;
    /**
     * Mixed-case names such as tv_PaySuccessHeader are kept exactly as the resource declares them.
     */
    public static int tv_PaySuccessHeader = R.id.tv_PaySuccessHeader;
    public static int tv_cancel = R.id.tv_cancel;
    public static int tv_fetch_details = R.id.tv_fetch_details;
    public static int tv_header_emoji = R.id.tv_header_emoji;

    public static int tv_progress_message = R.id.tv_progress_message;
    public static int tvamountafterccf = R.id.tvamountafterccf;
    public static int tvtotalamount = R.id.tvtotalamount;
    public static int txtEmoji = R.id.txtEmoji;
    public static int txtsername = R.id.txtsername;

    public static int userBal = R.id.userBal;
    public static int userDisc = R.id.userDisc;
    public static int userOutstanding = R.id.userOutstanding;

    public static int utilityservice_list = R.id.utilityservice_list;

    public static int view_first = R.id.view_first;
    public static int view_second = R.id.view_second;
    /**
     * Fields are initialized in source order, but each reads only its own R.id entry, so the order
     * does not affect any value.
     */
    public static int webView = R.id.webView;
}
