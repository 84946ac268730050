/*
 * Copies Android view ids into public static int fields so other code can look views up through
 * ViewIds instead of going to R.id directly. Each field is set once, from the R.id entry of the
 * same name, when the class is first initialised; touching any one field runs every initialiser in
 * textual order. The R here is the app's own com.dradazo.R: there is no import, so the unqualified
 * name resolves within the package, and android.R.id is never read. The fields are not final, so
 * callers read them at run time and do not inline them, and any code can reassign one, which
 * changes what later lookups through it return.
 */
package com.dradazo;

/**
 * Declared abstract with no abstract methods and no explicit constructor, so ViewIds cannot be
 * instantiated, while every member is still reachable as ViewIds.name. A subclass would compile,
 * but since all members are static it would only give another path to the same shared fields.
 */
public abstract class ViewIds {

	/**
	 * Fields are in ASCII order of their names: uppercase before underscore, underscore before
	 * lowercase. So the capitalised names, from AccountName through TrnReport, come before a_firm,
	 * which comes before aadharcard. A new field keeps that order only if it goes where its name
	 * sorts.
	 */
	public static int AccountName = R.id.AccountName;

	/**
	 * Java names are case-sensitive, so AccountNo, accountNo and accountno are three separate
	 * fields. Each reads its own R.id entry, and choosing the wrong one finds a different view, or
	 * none at all.
	 */
	public static int AccountNo = R.id.AccountNo;

	/**
	 * Discount_P and Discount_R are separate ids from disc_P, disc_R, discPer, disc_per and the
	 * other disc names below. Each field mirrors only the R.id name it spells out exactly.
	 */
	public static int Discount_P = R.id.Discount_P;

	public static int Discount_R = R.id.Discount_R;

	/**
	 * PANCard and pancard differ only in case, so they read two different R.id entries. A layout
	 * that declares only one of the two ids can be searched only through the matching field.
	 */
	public static int PANCard = R.id.PANCard;

	/**
	 * Rrn and trn_rrn read two different R.id entries. This field matches only a view whose id
	 * attribute is exactly Rrn.
	 */
	public static int Rrn = R.id.Rrn;

	public static int Scroll = R.id.Scroll;

	public static int Start_date = R.id.Start_date;

	/**
	 * TrnReport is not the same id as listTrnReport, transactionReport or btn_trnreport. Each of
	 * these fields keeps the value of its own R.id entry.
	 */
	public static int TrnReport = R.id.TrnReport;

	/**
	 * a_firm is the first field starting with a lowercase letter. Its underscore, code 95, sorts
	 * before the lowercase a, code 97, which is why a_firm precedes aadharcard.
	 */
	public static int a_firm = R.id.a_firm;

	public static int a_mcode = R.id.a_mcode;

	public static int a_mobno = R.id.a_mobno;

	/**
	 * aadharcard, aadharno, adharno and adhar_details are four separate fields, each set from its
	 * own R.id entry. Renaming the id in a layout removes the old R.id name, and the matching
	 * initialiser here then stops compiling.
	 */
	public static int aadharcard = R.id.aadharcard;

	public static int aadharno = R.id.aadharno;

	public static int abbal = R.id.abbal;

	public static int ac_name = R.id.ac_name;

	public static int ac_number = R.id.ac_number;

	public static int ac_type = R.id.ac_type;

	public static int accType = R.id.accType;

	/**
	 * accountNo has an uppercase N, so its value comes from a different R.id entry than accountno
	 * on the next field. A lookup through the wrong field returns the view with that other id, or
	 * null when the layout lacks it.
	 */
	public static int accountNo = R.id.accountNo;

	public static int accountno = R.id.accountno;

	public static int acno = R.id.acno;

	public static int actionDate = R.id.actionDate;

	public static int actionRemarks = R.id.actionRemarks;

	public static int activate = R.id.activate;

	public static int addbal = R.id.addbal;

	public static int addnewbal = R.id.addnewbal;

	public static int addoldbal = R.id.addoldbal;

	public static int addproofspinner = R.id.addproofspinner;

	public static int address = R.id.address;

	public static int adhar_details = R.id.adhar_details;

	public static int adharno = R.id.adharno;

	public static int aepsrecyclerview = R.id.aepsrecyclerview;

	public static int age = R.id.age;

	public static int amnt = R.id.amnt;

	public static int amntLayout = R.id.amntLayout;

	public static int amount = R.id.amount;

	public static int amount_edt = R.id.amount_edt;

	public static int amount_et = R.id.amount_et;

	public static int amount_til = R.id.amount_til;

	/**
	 * The android_ prefix is part of an app-defined id name. The value still comes from
	 * com.dradazo.R.id, not from the platform's android.R.id.
	 */
	public static int android_coordinator_layout = R.id.android_coordinator_layout;

	public static int android_gridview_custom_layout = R.id.android_gridview_custom_layout;

	public static int appUpdate = R.id.appUpdate;

	/**
	 * An id named app_name lives in R.id, which is a separate resource type from any string of the
	 * same name. This field holds the view id, and passing it to getString would not return text.
	 */
	public static int app_name = R.id.app_name;

	public static int appbar_layout = R.id.appbar_layout;

	public static int application_list = R.id.application_list;

	public static int autoCompleteMember = R.id.autoCompleteMember;

	public static int autoCompleteTextView1 = R.id.autoCompleteTextView1;

	public static int autoCompleteTextView2 = R.id.autoCompleteTextView2;

	public static int avamount = R.id.avamount;

	public static int b_name = R.id.b_name;

	public static int bal = R.id.bal;

	public static int balance = R.id.balance;

	public static int balanceEnquiry = R.id.balanceEnquiry;

	public static int baltransfer = R.id.baltransfer;

	public static int bankLayout = R.id.bankLayout;

	public static int bankList = R.id.bankList;

	public static int bankList_lv = R.id.bankList_lv;

	public static int bankName = R.id.bankName;

	public static int bankOption = R.id.bankOption;

	public static int bank_code = R.id.bank_code;

	public static int bank_refno = R.id.bank_refno;

	public static int banklable = R.id.banklable;

	public static int bankname = R.id.bankname;

	public static int barcodeBtn = R.id.barcodeBtn;

	public static int bdate = R.id.bdate;

	public static int bill_no = R.id.bill_no;

	public static int bottomBar = R.id.bottomBar;

	public static int bottomlayout = R.id.bottomlayout;

	public static int boxType = R.id.boxType;

	public static int branch = R.id.branch;

	public static int branchName = R.id.branchName;

	/**
	 * btn sorts before btnAccept because a name that is a prefix of another comes first. Likewise
	 * btnViewLastRep comes before btn_cancel, and btn_cancel before btncancel, since uppercase
	 * letters sort before the underscore and the underscore before lowercase letters.
	 */
	public static int btn = R.id.btn;

	public static int btnAccept = R.id.btnAccept;

	public static int btnAction = R.id.btnAction;

	public static int btnAddItem = R.id.btnAddItem;

	public static int btnArrow = R.id.btnArrow;

	/**
	 * btnCancel, btn_cancel and btncancel are three different fields set from three different R.id
	 * entries. Click handling that compares a view's id with one of them does not match the other
	 * two.
	 */
	public static int btnCancel = R.id.btnCancel;

	public static int btnCapture = R.id.btnCapture;

	public static int btnChangeMob = R.id.btnChangeMob;

	public static int btnChangeMobSubmit = R.id.btnChangeMobSubmit;

	public static int btnCheck = R.id.btnCheck;

	public static int btnClose = R.id.btnClose;

	public static int btnCloseDialog = R.id.btnCloseDialog;

	public static int btnGenerate = R.id.btnGenerate;

	public static int btnGenerateNew = R.id.btnGenerateNew;

	public static int btnLayout = R.id.btnLayout;

	public static int btnNext = R.id.btnNext;

	public static int btnOtp = R.id.btnOtp;

	public static int btnPay = R.id.btnPay;

	public static int btnProceed = R.id.btnProceed;

	public static int btnPurchase = R.id.btnPurchase;

	public static int btnQrSubmit = R.id.btnQrSubmit;

	public static int btnROffer = R.id.btnROffer;

	/**
	 * btnReferesh and btnRefresh on the next field are spelled differently, so they are separate
	 * ids. Each field matches only a view declared with its exact spelling.
	 */
	public static int btnReferesh = R.id.btnReferesh;

	public static int btnRefresh = R.id.btnRefresh;

	public static int btnRegister = R.id.btnRegister;

	public static int btnRegistration = R.id.btnRegistration;

	public static int btnReject = R.id.btnReject;

	public static int btnReset = R.id.btnReset;

	/**
	 * btnRoffer and btnROffer differ only in the case of one letter, so they are separate fields
	 * with separate values.
	 */
	public static int btnRoffer = R.id.btnRoffer;

	/**
	 * Because this field is not a constant variable, it cannot be used as a case label in a switch
	 * over View.getId(). Dispatching on it takes if/else comparisons against ViewIds.btnSubmit.
	 */
	public static int btnSubmit = R.id.btnSubmit;

	public static int btnViewLastRep = R.id.btnViewLastRep;

	/**
	 * btn_cancel sorts after btnViewLastRep, because the underscore, code 95, is greater than any
	 * uppercase letter and less than any lowercase one.
	 */
	public static int btn_cancel = R.id.btn_cancel;

	public static int btn_ccreport = R.id.btn_ccreport;

	public static int btn_changemobno = R.id.btn_changemobno;

	public static int btn_cstatus = R.id.btn_cstatus;

	public static int btn_delete = R.id.btn_delete;

	public static int btn_editpro = R.id.btn_editpro;

	public static int btn_forgot = R.id.btn_forgot;

	public static int btn_kyc = R.id.btn_kyc;

	public static int btn_kycsubmint = R.id.btn_kycsubmint;

	public static int btn_ledgerSubmit = R.id.btn_ledgerSubmit;

	public static int btn_myprofile = R.id.btn_myprofile;

	public static int btn_panverify = R.id.btn_panverify;

	public static int btn_pay = R.id.btn_pay;

	public static int btn_print = R.id.btn_print;

	public static int btn_proceed = R.id.btn_proceed;

	public static int btn_pwd = R.id.btn_pwd;

	public static int btn_smspin = R.id.btn_smspin;

	public static int btn_submit = R.id.btn_submit;

	public static int btn_trnreport = R.id.btn_trnreport;

	public static int btn_trnstatus = R.id.btn_trnstatus;

	public static int btn_vasSale = R.id.btn_vasSale;

	public static int btn_verify = R.id.btn_verify;

	/**
	 * btncancel is the all-lowercase one of the three cancel ids, and it sorts after every btn_
	 * entry because c is greater than the underscore.
	 */
	public static int btncancel = R.id.btncancel;

	public static int btndownload = R.id.btndownload;

	public static int btnlayout = R.id.btnlayout;

	public static int btnok = R.id.btnok;

	public static int btnoservices = R.id.btnoservices;

	public static int btnshare = R.id.btnshare;

	public static int btnsubmit = R.id.btnsubmit;

	public static int btntopup = R.id.btntopup;

	public static int btnupi = R.id.btnupi;

	public static int btnupipayment = R.id.btnupipayment;

	/**
	 * button sorts after every btn entry because its second letter, u, is greater than t. It is
	 * followed by button1, button2, button4 and the camel-case button names.
	 */
	public static int button = R.id.button;

	public static int button1 = R.id.button1;

	public static int button2 = R.id.button2;

	public static int button4 = R.id.button4;

	public static int buttonConfirm = R.id.buttonConfirm;

	public static int buttonOk = R.id.buttonOk;

	public static int buttonSubmit = R.id.buttonSubmit;

	public static int button_edit = R.id.button_edit;

	public static int buttonpayment = R.id.buttonpayment;

	public static int buttonreport = R.id.buttonreport;

	/**
	 * c_id and c_type are plain copies of their R.id entries. These names are kept as they stand.
	 */
	public static int c_id = R.id.c_id;

	public static int c_type = R.id.c_type;

	public static int caedholdername = R.id.caedholdername;

	public static int cardTable2 = R.id.cardTable2;

	/**
	 * cardView, card_view, card_view1 and card_view2 are four separate ids. An adapter or activity
	 * must use the one that matches the id in the layout it inflated.
	 */
	public static int cardView = R.id.cardView;

	public static int card_view = R.id.card_view;

	public static int card_view1 = R.id.card_view1;

	public static int card_view2 = R.id.card_view2;

	public static int cardcstatus = R.id.cardcstatus;

	public static int cardreceivelist = R.id.cardreceivelist;

	public static int cashBtn = R.id.cashBtn;

	public static int cashbacckamount = R.id.cashbacckamount;

	public static int cashpos = R.id.cashpos;

	public static int cctrn_status = R.id.cctrn_status;

	public static int cdate = R.id.cdate;

	public static int cfqr = R.id.cfqr;

	public static int cfstatus = R.id.cfstatus;

	public static int charge = R.id.charge;

	public static int chargelist = R.id.chargelist;

	public static int charges_recycler_view = R.id.charges_recycler_view;

	/**
	 * Like every field here, this holds only the id. Finding the view takes a findViewById call on
	 * an inflated hierarchy, and that call returns null when the hierarchy holds no view with this
	 * id.
	 */
	public static int chat_company_reply_author = R.id.chat_company_reply_author;

	public static int chat_company_reply_text = R.id.chat_company_reply_text;

	public static int chat_edit_text1 = R.id.chat_edit_text1;

	public static int chat_layout = R.id.chat_layout;

	public static int chat_list_view = R.id.chat_list_view;

	public static int checkoperinp = R.id.checkoperinp;

	public static int chgdamt = R.id.chgdamt;

	public static int chgtype = R.id.chgtype;

	public static int child_layout = R.id.child_layout;

	public static int chkAgentConsent = R.id.chkAgentConsent;

	public static int chkCustomerConsent = R.id.chkCustomerConsent;

	public static int chkRem = R.id.chkRem;

	public static int chkdefalut = R.id.chkdefalut;

	public static int chknotRem = R.id.chknotRem;

	public static int city = R.id.city;

	public static int clear = R.id.clear;

	public static int close = R.id.close;

	public static int cno = R.id.cno;

	public static int collapsing_toolbar_android_layout = R.id.collapsing_toolbar_android_layout;

	public static int commision = R.id.commision;

	public static int compdtls = R.id.compdtls;

	public static int complaint_id = R.id.complaint_id;

	public static int complaint_recycler_view = R.id.complaint_recycler_view;

	public static int compspinner = R.id.compspinner;

	public static int connectionType = R.id.connectionType;

	/**
	 * container1 and container_frag are separate ids. This class does not say which layouts
	 * contain them.
	 */
	public static int container1 = R.id.container1;

	public static int container_frag = R.id.container_frag;

	public static int credit = R.id.credit;

	public static int cuaddress = R.id.cuaddress;

	public static int cucity = R.id.cucity;

	public static int cuemail = R.id.cuemail;

	public static int cumobile = R.id.cumobile;

	public static int cusite = R.id.cusite;

	public static int cusmo = R.id.cusmo;

	public static int cusnm = R.id.cusnm;

	public static int cust = R.id.cust;

	public static int cust_id_no = R.id.cust_id_no;

	public static int cust_no = R.id.cust_no;

	public static int custate = R.id.custate;

	public static int customdialog = R.id.customdialog;

	public static int customerName = R.id.customerName;

	public static int customerid = R.id.customerid;

	/**
	 * cvAeps and rvAeps further down are distinct names and read distinct R.id entries, even
	 * though they share a suffix.
	 */
	public static int cvAeps = R.id.cvAeps;

	public static int cvDetails = R.id.cvDetails;

	public static int cv_fund = R.id.cv_fund;

	public static int cv_money_trans = R.id.cv_money_trans;

	public static int cv_opr_img = R.id.cv_opr_img;

	public static int cv_recharge = R.id.cv_recharge;

	public static int cv_support = R.id.cv_support;

	public static int cv_travels = R.id.cv_travels;

	public static int cv_utility = R.id.cv_utility;

	/**
	 * Assigning a different int to a field such as this one changes every lookup made through it
	 * afterwards. Views that were already found keep the references they got.
	 */
	public static int dailyTransactionSummary = R.id.dailyTransactionSummary;

	public static int debit = R.id.debit;

	public static int debitvalue = R.id.debitvalue;

	public static int desc = R.id.desc;

	public static int description = R.id.description;

	public static int details = R.id.details;

	public static int detailslayout = R.id.detailslayout;

	public static int deviceselection = R.id.deviceselection;

	public static int dialog_et_member = R.id.dialog_et_member;

	public static int dialog_et_nooperator = R.id.dialog_et_nooperator;

	public static int dialog_et_operator = R.id.dialog_et_operator;

	public static int dialog_oid = R.id.dialog_oid;

	public static int dialog_operator = R.id.dialog_operator;

	public static int dialog_operator_lv = R.id.dialog_operator_lv;

	public static int dialoglist = R.id.dialoglist;

	/**
	 * discPer, discRs, disc_P, disc_R, disc_per and disc_r are six separate fields. By ASCII order
	 * the camel-case pair sorts first, then the uppercase-suffixed pair, then the lowercase pair.
	 */
	public static int discPer = R.id.discPer;

	public static int discRs = R.id.discRs;

	public static int disc_P = R.id.disc_P;

	public static int disc_R = R.id.disc_R;

	public static int disc_layout = R.id.disc_layout;

	public static int disc_per = R.id.disc_per;

	public static int disc_r = R.id.disc_r;

	public static int discount = R.id.discount;

	public static int dmr_bal = R.id.dmr_bal;

	public static int dmr_row = R.id.dmr_row;

	public static int download_btn = R.id.download_btn;

	public static int download_receipt = R.id.download_receipt;

	public static int downloadrecip = R.id.downloadrecip;

	public static int drivinglyout = R.id.drivinglyout;

	public static int dup_print_bt = R.id.dup_print_bt;

	public static int ePin = R.id.ePin;

	public static int earning_table = R.id.earning_table;

	public static int ediText = R.id.ediText;

	public static int editText1 = R.id.editText1;

	public static int editpro_email = R.id.editpro_email;

	public static int editpro_firm = R.id.editpro_firm;

	public static int editpro_fname = R.id.editpro_fname;

	public static int editpro_lname = R.id.editpro_lname;

	/**
	 * edt_Customermobile keeps an uppercase C inside its name, so it sorts before edt_age: C is
	 * code 67 and a is code 97.
	 */
	public static int edt_Customermobile = R.id.edt_Customermobile;

	public static int edt_age = R.id.edt_age;

	public static int edt_cashbacckamount = R.id.edt_cashbacckamount;

	public static int edt_ccno = R.id.edt_ccno;

	public static int edt_emailid = R.id.edt_emailid;

	public static int edt_gstno = R.id.edt_gstno;

	public static int edt_membername = R.id.edt_membername;

	public static int edt_mobileno = R.id.edt_mobileno;

	public static int edt_whatsappno = R.id.edt_whatsappno;

	public static int edtamount = R.id.edtamount;

	public static int electionlyout = R.id.electionlyout;

	public static int email = R.id.email;

	public static int emi_banks_spinner = R.id.emi_banks_spinner;

	public static int emi_listplans = R.id.emi_listplans;

	public static int emi_tenure = R.id.emi_tenure;

	public static int emi_tenure_s = R.id.emi_tenure_s;

	public static int emilistitem = R.id.emilistitem;

	public static int emititle = R.id.emititle;

	public static int emptyemi = R.id.emptyemi;

	public static int enddate = R.id.enddate;

	public static int enquiry = R.id.enquiry;

	public static int enquiry_mtype = R.id.enquiry_mtype;

	public static int enter_chat1 = R.id.enter_chat1;

	/**
	 * The etX fields with camel-case names sort before the et_ fields, because uppercase letters
	 * come before the underscore. For example, etVouAmount precedes et_amount.
	 */
	public static int etAadhaar = R.id.etAadhaar;

	public static int etAddress = R.id.etAddress;

	public static int etAmount = R.id.etAmount;

	public static int etCity = R.id.etCity;

	public static int etEmail = R.id.etEmail;

	public static int etFirmName = R.id.etFirmName;

	public static int etFirstName = R.id.etFirstName;

	public static int etGst = R.id.etGst;

	public static int etLastName = R.id.etLastName;

	public static int etMobNo = R.id.etMobNo;

	public static int etMobile = R.id.etMobile;

	public static int etName = R.id.etName;

	public static int etNewMobile = R.id.etNewMobile;

	public static int etOTP = R.id.etOTP;

	public static int etOldMobile = R.id.etOldMobile;

	public static int etOnboardMobile = R.id.etOnboardMobile;

	public static int etPanName = R.id.etPanName;

	public static int etPanNo = R.id.etPanNo;

	public static int etPin = R.id.etPin;

	public static int etPincode = R.id.etPincode;

	public static int etReviewOrderKey = R.id.etReviewOrderKey;

	public static int etReviewOrderValue = R.id.etReviewOrderValue;

	public static int etSearch = R.id.etSearch;

	public static int etSearchGift = R.id.etSearchGift;

	public static int etTrnID = R.id.etTrnID;

	public static int etVouAmount = R.id.etVouAmount;

	/**
	 * et_amount, etAmount, amount_et, amount_edt and edtamount are five separate id fields. None
	 * of them stands for another.
	 */
	public static int et_amount = R.id.et_amount;

	public static int et_bankreference = R.id.et_bankreference;

	public static int et_cardhname = R.id.et_cardhname;

	public static int et_cardno = R.id.et_cardno;

	public static int et_mamount = R.id.et_mamount;

	public static int et_mob = R.id.et_mob;

	public static int et_mobile = R.id.et_mobile;

	public static int et_mobno = R.id.et_mobno;

	public static int et_name = R.id.et_name;

	public static int et_otp = R.id.et_otp;

	public static int et_reference = R.id.et_reference;

	public static int et_refno = R.id.et_refno;

	public static int et_remarks = R.id.et_remarks;

	public static int et_search = R.id.et_search;

	public static int et_smspin = R.id.et_smspin;

	public static int et_uid = R.id.et_uid;

	public static int et_upi = R.id.et_upi;

	public static int et_upiId = R.id.et_upiId;

	public static int et_walletamount = R.id.et_walletamount;

	public static int etadress = R.id.etadress;

	public static int etcity = R.id.etcity;

	/**
	 * exp_list is copied the same way as the rest. The field only holds an int, and its value
	 * reveals nothing about the kind of view it identifies.
	 */
	public static int exp_list = R.id.exp_list;

	public static int fail = R.id.fail;

	public static int fdate = R.id.fdate;

	public static int fdatelayout = R.id.fdatelayout;

	public static int finomatm_status = R.id.finomatm_status;

	public static int firm = R.id.firm;

	public static int firmname = R.id.firmname;

	public static int fivehundred = R.id.fivehundred;

	public static int fl_back = R.id.fl_back;

	public static int fname = R.id.fname;

	public static int fontSize = R.id.fontSize;

	public static int footer_login = R.id.footer_login;

	public static int forgot_password = R.id.forgot_password;

	/**
	 * fp and the other short names are copied from R.id unchanged. This class gives them no
	 * further meaning.
	 */
	public static int fp = R.id.fp;

	public static int frame_container = R.id.frame_container;

	public static int fromDate = R.id.fromDate;

	public static int generate_voucher = R.id.generate_voucher;

	public static int geninfo = R.id.geninfo;

	public static int getdeviceinfo = R.id.getdeviceinfo;

	public static int grid = R.id.grid;

	public static int grid_image = R.id.grid_image;

	public static int gridview_image = R.id.gridview_image;

	public static int gridview_text = R.id.gridview_text;

	public static int gst = R.id.gst;

	public static int gstlyout = R.id.gstlyout;

	public static int header = R.id.header;

	public static int hold = R.id.hold;

	public static int home_foter = R.id.home_foter;

	public static int home_recycler_view = R.id.home_recycler_view;

	public static int home_recycler_view_one = R.id.home_recycler_view_one;

	public static int home_recycler_view_top = R.id.home_recycler_view_top;

	public static int hundred = R.id.hundred;

	/**
	 * id1, id2, id4, id5, id6 and id7 are individual fields, not an array. Code that visits each
	 * of them has to name every field.
	 */
	public static int id1 = R.id.id1;

	public static int id2 = R.id.id2;

	public static int id4 = R.id.id4;

	public static int id5 = R.id.id5;

	public static int id6 = R.id.id6;

	public static int id7 = R.id.id7;

	public static int idLayout = R.id.idLayout;

	public static int ifsc = R.id.ifsc;

	public static int ifscCode = R.id.ifscCode;

	public static int image = R.id.image;

	public static int image_view = R.id.image_view;

	public static int imgIcon = R.id.imgIcon;

	public static int imgQrCode = R.id.imgQrCode;

	public static int imgSpinner = R.id.imgSpinner;

	public static int img_verify = R.id.img_verify;

	public static int imgbanklogo = R.id.imgbanklogo;

	public static int imgbankpass = R.id.imgbankpass;

	public static int imgbankstatment = R.id.imgbankstatment;

	public static int imgcancelled = R.id.imgcancelled;

	public static int imgclose = R.id.imgclose;

	public static int info_btn = R.id.info_btn;

	public static int installments = R.id.installments;

	public static int installments_s = R.id.installments_s;

	public static int insure = R.id.insure;

	public static int intrest = R.id.intrest;

	public static int intrest_s = R.id.intrest_s;

	public static int ip_port = R.id.ip_port;

	public static int item_container = R.id.item_container;

	public static int item_image = R.id.item_image;

	/**
	 * item_container, item_image and item_text are three separate ids. The order in which they are
	 * declared here implies nothing about how the views are nested in any layout.
	 */
	public static int item_text = R.id.item_text;

	public static int ivClose = R.id.ivClose;

	public static int ivDeleteOrderItem = R.id.ivDeleteOrderItem;

	public static int ivDiscount = R.id.ivDiscount;

	public static int ivDownload = R.id.ivDownload;

	public static int ivGiftCard = R.id.ivGiftCard;

	public static int ivInfo = R.id.ivInfo;

	public static int ivOprImage = R.id.ivOprImage;

	public static int ivPopupImg = R.id.ivPopupImg;

	public static int ivShopImage = R.id.ivShopImage;

	public static int ivVoucher = R.id.ivVoucher;

	public static int iv_close = R.id.iv_close;

	public static int iv_expand = R.id.iv_expand;

	public static int iv_profile = R.id.iv_profile;

	public static int iv_qrcode = R.id.iv_qrcode;

	public static int ivcancel = R.id.ivcancel;

	public static int ivrefund = R.id.ivrefund;

	public static int ivreport = R.id.ivreport;

	public static int ivsend = R.id.ivsend;

	public static int lTrn = R.id.lTrn;

	public static int languange = R.id.languange;

	public static int lasttrn = R.id.lasttrn;

	public static int layaccbal = R.id.layaccbal;

	/**
	 * layout holds the id entry named layout in R.id, which is a separate resource type from
	 * anything under R.layout. Passing it to setContentView or to inflate does not load a layout.
	 */
	public static int layout = R.id.layout;

	public static int layoutAmountSection = R.id.layoutAmountSection;

	public static int layoutDeviceSpinner = R.id.layoutDeviceSpinner;

	public static int layoutPopularBanner = R.id.layoutPopularBanner;

	public static int layoutTagChips = R.id.layoutTagChips;

	public static int layout_amount = R.id.layout_amount;

	public static int layout_bank = R.id.layout_bank;

	public static int layout_scandata = R.id.layout_scandata;

	public static int layout_scantext = R.id.layout_scantext;

	public static int layout_showcharge = R.id.layout_showcharge;

	public static int layout_type = R.id.layout_type;

	public static int layreddeem = R.id.layreddeem;

	public static int laytopup = R.id.laytopup;

	public static int lblOpr = R.id.lblOpr;

	public static int lbl_date = R.id.lbl_date;

	public static int lbl_img = R.id.lbl_img;

	public static int lbl_img_aeps = R.id.lbl_img_aeps;

	public static int lbl_img_banking = R.id.lbl_img_banking;

	public static int lbl_img_trav = R.id.lbl_img_trav;

	public static int lbl_img_uti = R.id.lbl_img_uti;

	public static int lbl_ins = R.id.lbl_ins;

	public static int lbl_reason = R.id.lbl_reason;

	public static int lbl_ref = R.id.lbl_ref;

	public static int lbl_sms_pin = R.id.lbl_sms_pin;

	public static int leftButton = R.id.leftButton;

	public static int lin_lay = R.id.lin_lay;

	public static int lin_lay2 = R.id.lin_lay2;

	/**
	 * linearLayout, linearLayout1 and linearLayouttwo are separate ids, sorted by ASCII value, so
	 * the digit 1 comes before the letter t.
	 */
	public static int linearLayout = R.id.linearLayout;

	public static int linearLayout1 = R.id.linearLayout1;

	public static int linearLayouttwo = R.id.linearLayouttwo;

	public static int listComplaintStatus = R.id.listComplaintStatus;

	public static int listLastRecharge = R.id.listLastRecharge;

	public static int listMemberlist = R.id.listMemberlist;

	public static int listMoutstanding = R.id.listMoutstanding;

	public static int listTrnReport = R.id.listTrnReport;

	public static int listVoucher = R.id.listVoucher;

	public static int list_chargedetails = R.id.list_chargedetails;

	public static int listccReport = R.id.listccReport;

	/**
	 * The ll fields with camel-case names, from llAmount to llTrnProgress, sort before the ll_
	 * fields, which in turn sort before the all-lowercase ones such as llbank and llsend.
	 */
	public static int llAmount = R.id.llAmount;

	public static int llBalance = R.id.llBalance;

	public static int llChangePass = R.id.llChangePass;

	public static int llChangeSms = R.id.llChangeSms;

	public static int llChat = R.id.llChat;

	public static int llContact = R.id.llContact;

	public static int llDTH = R.id.llDTH;

	public static int llDenomination = R.id.llDenomination;

	public static int llEmail = R.id.llEmail;

	public static int llForgotSms = R.id.llForgotSms;

	public static int llGst = R.id.llGst;

	public static int llMerchantDetails = R.id.llMerchantDetails;

	public static int llOtpLogin = R.id.llOtpLogin;

	public static int llPrepaid = R.id.llPrepaid;

	public static int llRadio = R.id.llRadio;

	public static int llRefresh = R.id.llRefresh;

	public static int llScroll = R.id.llScroll;

	public static int llTitle = R.id.llTitle;

	public static int llTrnProgress = R.id.llTrnProgress;

	public static int ll_aadhaar_input = R.id.ll_aadhaar_input;

	public static int ll_ac_type = R.id.ll_ac_type;

	public static int ll_bottom = R.id.ll_bottom;

	public static int ll_circle_view = R.id.ll_circle_view;

	public static int ll_login = R.id.ll_login;

	public static int ll_opr_view = R.id.ll_opr_view;

	public static int ll_plans = R.id.ll_plans;

	public static int ll_redeem = R.id.ll_redeem;

	public static int ll_refund = R.id.ll_refund;

	public static int ll_reports = R.id.ll_reports;

	public static int ll_send = R.id.ll_send;

	public static int ll_top_req = R.id.ll_top_req;

	public static int ll_verified = R.id.ll_verified;

	public static int llbank = R.id.llbank;

	public static int llcheckbox = R.id.llcheckbox;

	/**
	 * llrefund and ll_refund are two different ids, and so are llsend and ll_send. Each is matched
	 * only by its own exact spelling.
	 */
	public static int llrefund = R.id.llrefund;

	public static int llreport = R.id.llreport;

	public static int llsend = R.id.llsend;

	public static int lltvamtref1 = R.id.lltvamtref1;

	public static int lltvamtref2 = R.id.lltvamtref2;

	public static int lname = R.id.lname;

	public static int m_mobileno = R.id.m_mobileno;

	public static int main = R.id.main;

	public static int mainlayout = R.id.mainlayout;

	public static int matm = R.id.matm;

	public static int maxamt = R.id.maxamt;

	public static int mcode = R.id.mcode;

	public static int me30s = R.id.me30s;

	public static int memberLayou = R.id.memberLayou;

	public static int membercode = R.id.membercode;

	public static int membername = R.id.membername;

	public static int merchantKey = R.id.merchantKey;

	public static int message_text = R.id.message_text;

	public static int miura = R.id.miura;

	public static int mname = R.id.mname;

	public static int mobNo = R.id.mobNo;

	public static int mobile = R.id.mobile;

	public static int mobile_prepaid_plans = R.id.mobile_prepaid_plans;

	public static int mobileid = R.id.mobileid;

	public static int mobileno = R.id.mobileno;

	public static int moredetails = R.id.moredetails;

	/**
	 * The mt_ fields sort together because they share a prefix; within the group, the letter after
	 * the underscore decides the order.
	 */
	public static int mt_amount = R.id.mt_amount;

	public static int mt_bank_ac_mode = R.id.mt_bank_ac_mode;

	public static int mt_bank_name = R.id.mt_bank_name;

	public static int mt_cust_name = R.id.mt_cust_name;

	public static int mt_rec_mono = R.id.mt_rec_mono;

	public static int mt_rec_name = R.id.mt_rec_name;

	public static int mt_refno = R.id.mt_refno;

	public static int mt_remark = R.id.mt_remark;

	public static int mt_sender_mobno = R.id.mt_sender_mobno;

	public static int mt_status = R.id.mt_status;

	public static int mt_transfertype = R.id.mt_transfertype;

	public static int mt_trndate = R.id.mt_trndate;

	public static int mt_trnfee = R.id.mt_trnfee;

	public static int mt_trnid = R.id.mt_trnid;

	/**
	 * mwebview, web_view, web_viewfaq and webview are four separate ids. WebView lookups have to
	 * use the exact name the layout declares.
	 */
	public static int mwebview = R.id.mwebview;

	/**
	 * n3, n6 and n910 are copied from R.id unchanged, like every other field here.
	 */
	public static int n3 = R.id.n3;

	public static int n6 = R.id.n6;

	public static int n910 = R.id.n910;

	public static int name = R.id.name;

	/**
	 * The nav_header fields are separate ids. A lookup through any of them succeeds only on a
	 * hierarchy that actually contains that id.
	 */
	public static int nav_header = R.id.nav_header;

	public static int nav_header_edit_profile = R.id.nav_header_edit_profile;

	public static int nav_header_email = R.id.nav_header_email;

	public static int nav_header_mobile = R.id.nav_header_mobile;

	public static int nav_header_name = R.id.nav_header_name;

	public static int nav_header_outstanding = R.id.nav_header_outstanding;

	public static int nav_host_fragment_kyc = R.id.nav_host_fragment_kyc;

	public static int nav_os = R.id.nav_os;

	public static int nav_stepper = R.id.nav_stepper;

	public static int nestedscrollview = R.id.nestedscrollview;

	public static int new_smscenter = R.id.new_smscenter;

	public static int newmobno = R.id.newmobno;

	public static int newpwd = R.id.newpwd;

	public static int newsmspin = R.id.newsmspin;

	/**
	 * none is an ordinary id name in R.id. It is a single int like every other field, not a
	 * sentinel value defined by this class.
	 */
	public static int none = R.id.none;

	public static int nop = R.id.nop;

	public static int note = R.id.note;

	public static int np = R.id.np;

	public static int npaepsaddmoney_btn = R.id.npaepsaddmoney_btn;

	public static int ntm_clear_data = R.id.ntm_clear_data;

	public static int oService = R.id.oService;

	public static int o_amount = R.id.o_amount;

	public static int o_date = R.id.o_date;

	public static int oamount = R.id.oamount;

	public static int odisc = R.id.odisc;

	public static int oferLayout = R.id.oferLayout;

	public static int offer = R.id.offer;

	public static int offerPack = R.id.offerPack;

	public static int offer_layout = R.id.offer_layout;

	public static int old_smscenter = R.id.old_smscenter;

	public static int oldmobno = R.id.oldmobno;

	public static int oldpwd = R.id.oldpwd;

	public static int oldsmspin = R.id.oldsmspin;

	public static int open = R.id.open;

	public static int operator_view = R.id.operator_view;

	public static int opr1 = R.id.opr1;

	public static int opr2 = R.id.opr2;

	public static int opr4 = R.id.opr4;

	public static int opr5 = R.id.opr5;

	public static int opr6 = R.id.opr6;

	public static int opr7 = R.id.opr7;

	public static int oprImage = R.id.oprImage;

	public static int oprList = R.id.oprList;

	public static int oprName = R.id.oprName;

	public static int os = R.id.os;

	/**
	 * otp1 through otp6 are six independent fields. Code that treats them as a sequence has to
	 * list them itself, because this class provides no array or index.
	 */
	public static int otp1 = R.id.otp1;

	public static int otp2 = R.id.otp2;

	public static int otp3 = R.id.otp3;

	public static int otp4 = R.id.otp4;

	public static int otp5 = R.id.otp5;

	public static int otp6 = R.id.otp6;

	public static int outstanding = R.id.outstanding;

	public static int outstandingValue = R.id.outstandingValue;

	public static int outstandinglayout = R.id.outstandinglayout;

	/**
	 * pAmount, pCustomerid, pCustomermobile and pPin sort before paired_provider, because
	 * uppercase letters come before lowercase ones.
	 */
	public static int pAmount = R.id.pAmount;

	public static int pCustomerid = R.id.pCustomerid;

	public static int pCustomermobile = R.id.pCustomermobile;

	public static int pPin = R.id.pPin;

	public static int paired_provider = R.id.paired_provider;

	public static int pancard = R.id.pancard;

	public static int parent_layout = R.id.parent_layout;

	public static int particulars = R.id.particulars;

	public static int partnerkey = R.id.partnerkey;

	public static int password = R.id.password;

	public static int pay = R.id.pay;

	public static int pay_now_button = R.id.pay_now_button;

	public static int paymentOption = R.id.paymentOption;

	public static int paymentcode = R.id.paymentcode;

	public static int paymentmode = R.id.paymentmode;

	public static int pdffile_name = R.id.pdffile_name;

	public static int pf = R.id.pf;

	public static int pin = R.id.pin;

	public static int pincode = R.id.pincode;

	public static int pmode = R.id.pmode;

	public static int policyno = R.id.policyno;

	public static int ppt = R.id.ppt;

	public static int printEditText = R.id.printEditText;

	public static int printImage = R.id.printImage;

	public static int printReceipt = R.id.printReceipt;

	public static int printText = R.id.printText;

	public static int print_bt = R.id.print_bt;

	/**
	 * The pro_ fields share a prefix and sort together. Each still reads its own R.id entry, so a
	 * new one needs its own declaration.
	 */
	public static int pro_address = R.id.pro_address;

	public static int pro_bal = R.id.pro_bal;

	public static int pro_bdate = R.id.pro_bdate;

	public static int pro_city = R.id.pro_city;

	public static int pro_commision = R.id.pro_commision;

	public static int pro_dpattern = R.id.pro_dpattern;

	public static int pro_email = R.id.pro_email;

	public static int pro_firm = R.id.pro_firm;

	public static int pro_mcode = R.id.pro_mcode;

	public static int pro_mid = R.id.pro_mid;

	public static int pro_mobile = R.id.pro_mobile;

	public static int pro_name = R.id.pro_name;

	public static int pro_os = R.id.pro_os;

	public static int pro_parent = R.id.pro_parent;

	public static int product_listview = R.id.product_listview;

	public static int profile_pic = R.id.profile_pic;

	public static int profile_pic1 = R.id.profile_pic1;

	public static int profile_pic_main = R.id.profile_pic_main;

	public static int progress_bar = R.id.progress_bar;

	public static int proof1Layout = R.id.proof1Layout;

	public static int proof2Layout = R.id.proof2Layout;

	public static int proof3Layout = R.id.proof3Layout;

	/**
	 * The proof_ fields come in image and number pairs by name, but each is an independent int
	 * with no link between them in this class.
	 */
	public static int proof_aadhaarcard_image = R.id.proof_aadhaarcard_image;

	public static int proof_aadhaarcard_no = R.id.proof_aadhaarcard_no;

	public static int proof_aadhaarcardback_image = R.id.proof_aadhaarcardback_image;

	public static int proof_driving_image = R.id.proof_driving_image;

	public static int proof_driving_no = R.id.proof_driving_no;

	public static int proof_election_image = R.id.proof_election_image;

	public static int proof_election_no = R.id.proof_election_no;

	public static int proof_gst_image = R.id.proof_gst_image;

	public static int proof_gst_no = R.id.proof_gst_no;

	public static int proof_pancard_image = R.id.proof_pancard_image;

	public static int proof_pancard_no = R.id.proof_pancard_no;

	public static int proof_shop_image = R.id.proof_shop_image;

	public static int proof_user_image = R.id.proof_user_image;

	public static int pt = R.id.pt;

	public static int pustatus = R.id.pustatus;

	public static int pwrefno = R.id.pwrefno;

	public static int qpos = R.id.qpos;

	/**
	 * radio0 and radio1 sort before radioBluetooth because digits, codes 48 to 57, are below every
	 * letter.
	 */
	public static int radio0 = R.id.radio0;

	public static int radio1 = R.id.radio1;

	public static int radioBluetooth = R.id.radioBluetooth;

	public static int radioComm = R.id.radioComm;

	public static int radioGroup = R.id.radioGroup;

	public static int radioGroup1 = R.id.radioGroup1;

	public static int radioUSB = R.id.radioUSB;

	public static int radiodevice = R.id.radiodevice;

	public static int rb_be = R.id.rb_be;

	public static int rb_cw = R.id.rb_cw;

	public static int rcReportList = R.id.rcReportList;

	public static int rd_admin = R.id.rd_admin;

	public static int rd_bank = R.id.rd_bank;

	public static int rd_dmr = R.id.rd_dmr;

	public static int rd_parent = R.id.rd_parent;

	/**
	 * rd_regular and rd_reguler on the next field are spelled differently, so they read two
	 * different R.id entries.
	 */
	public static int rd_regular = R.id.rd_regular;

	public static int rd_reguler = R.id.rd_reguler;

	public static int rd_wallet = R.id.rd_wallet;

	public static int rdbRTL = R.id.rdbRTL;

	public static int rdbSelf = R.id.rdbSelf;

	public static int reason = R.id.reason;

	public static int receipt_image = R.id.receipt_image;

	public static int received = R.id.received;

	public static int receivedValue = R.id.receivedValue;

	public static int recid = R.id.recid;

	/**
	 * recyclerView, recyclerViewDialog, recycler_view and recyclerview are four separate ids,
	 * shown in ASCII order: V at 86, then the underscore at 95, then v at 118.
	 */
	public static int recyclerView = R.id.recyclerView;

	public static int recyclerViewDialog = R.id.recyclerViewDialog;

	public static int recycler_view = R.id.recycler_view;

	public static int recyclerview = R.id.recyclerview;

	public static int redeemamt = R.id.redeemamt;

	public static int refNo = R.id.refNo;

	public static int ref_mobile = R.id.ref_mobile;

	public static int referanceno = R.id.referanceno;

	public static int refill = R.id.refill;

	public static int refillValue = R.id.refillValue;

	public static int refno = R.id.refno;

	public static int refresh = R.id.refresh;

	public static int refund_bt = R.id.refund_bt;

	public static int regd = R.id.regd;

	public static int relMain = R.id.relMain;

	public static int relatvielayout = R.id.relatvielayout;

	public static int relvMain = R.id.relvMain;

	public static int remarks = R.id.remarks;

	public static int removeVoucher = R.id.removeVoucher;

	public static int reply = R.id.reply;

	public static int report_layout = R.id.report_layout;

	public static int report_list = R.id.report_list;

	public static int report_recycler_view = R.id.report_recycler_view;

	public static int response_txn = R.id.response_txn;

	public static int result = R.id.result;

	public static int rg_trans_type = R.id.rg_trans_type;

	public static int rightButton = R.id.rightButton;

	public static int rlReviewOrder = R.id.rlReviewOrder;

	public static int rltxt_billpayment = R.id.rltxt_billpayment;

	public static int rltxt_recharge = R.id.rltxt_recharge;

	public static int rltxt_tr = R.id.rltxt_tr;

	public static int rltxt_travel = R.id.rltxt_travel;

	public static int rootLayout = R.id.rootLayout;

	public static int rootView = R.id.rootView;

	public static int root_layout_scroll = R.id.root_layout_scroll;

	public static int rtdn = R.id.rtdn;

	public static int rtdr = R.id.rtdr;

	public static int rttds = R.id.rttds;

	public static int rtypeRadio = R.id.rtypeRadio;

	/**
	 * The rv fields with camel-case names come before the rv_ fields, which start with
	 * rv_fund_req.
	 */
	public static int rvAeps = R.id.rvAeps;

	public static int rvCategories = R.id.rvCategories;

	public static int rvCharges = R.id.rvCharges;

	public static int rvContacts = R.id.rvContacts;

	public static int rvGiftReport = R.id.rvGiftReport;

	public static int rvPlansROffer = R.id.rvPlansROffer;

	public static int rvReport = R.id.rvReport;

	public static int rvReviewOrder = R.id.rvReviewOrder;

	public static int rvVouchers = R.id.rvVouchers;

	public static int rv_fund_req = R.id.rv_fund_req;

	public static int rv_last_trn = R.id.rv_last_trn;

	public static int rv_operator = R.id.rv_operator;

	public static int rv_search = R.id.rv_search;

	public static int rv_w2w_report = R.id.rv_w2w_report;

	public static int rzpstatus = R.id.rzpstatus;

	/**
	 * sDiscount, sGroup, sScheme and sState sort before sa because uppercase letters precede
	 * lowercase ones.
	 */
	public static int sDiscount = R.id.sDiscount;

	public static int sGroup = R.id.sGroup;

	public static int sScheme = R.id.sScheme;

	public static int sState = R.id.sState;

	/**
	 * sa is copied from R.id like the other fields.
	 */
	public static int sa = R.id.sa;

	public static int sale = R.id.sale;

	public static int sale_completion = R.id.sale_completion;

	public static int samount = R.id.samount;

	public static int samplePrinter = R.id.samplePrinter;

	public static int sample_kyc = R.id.sample_kyc;

	public static int save = R.id.save;

	public static int scanviewback = R.id.scanviewback;

	public static int scrollView = R.id.scrollView;

	public static int scroll_menus = R.id.scroll_menus;

	public static int selfbank = R.id.selfbank;

	public static int selfbanklist = R.id.selfbanklist;

	public static int send = R.id.send;

	public static int sender_mobile = R.id.sender_mobile;

	public static int sender_name = R.id.sender_name;

	public static int serviceOption = R.id.serviceOption;

	public static int service_id = R.id.service_id;

	public static int service_name = R.id.service_name;

	public static int service_type = R.id.service_type;

	public static int setTrnFromdate = R.id.setTrnFromdate;

	public static int setTrnTodate = R.id.setTrnTodate;

	public static int setVoucherdate = R.id.setVoucherdate;

	public static int setstatusdate = R.id.setstatusdate;

	public static int settlementamt = R.id.settlementamt;

	public static int settlemnt = R.id.settlemnt;

	public static int sliderimage = R.id.sliderimage;

	public static int sms = R.id.sms;

	public static int smspin = R.id.smspin;

	public static int spCircles = R.id.spCircles;

	public static int spGender = R.id.spGender;

	public static int sp_payment_mode = R.id.sp_payment_mode;

	public static int sp_paymentmode = R.id.sp_paymentmode;

	public static int sp_selectbank = R.id.sp_selectbank;

	public static int sp_trntype = R.id.sp_trntype;

	public static int spinnerDevice = R.id.spinnerDevice;

	public static int spinnerKycType = R.id.spinnerKycType;

	public static int spnAlignment = R.id.spnAlignment;

	public static int spn_font_size = R.id.spn_font_size;

	public static int spn_payment_mode = R.id.spn_payment_mode;

	public static int state = R.id.state;

	public static int status = R.id.status;

	public static int step_1_dest = R.id.step_1_dest;

	public static int step_2_dest = R.id.step_2_dest;

	public static int stepper = R.id.stepper;

	public static int submitBtn = R.id.submitBtn;

	public static int subtype = R.id.subtype;

	public static int success = R.id.success;

	public static int surfaceView = R.id.surfaceView;

	/**
	 * The switch fields are view ids, not flag values. Reading one gives an id to look the view up
	 * with, not whether anything is switched on.
	 */
	public static int switchAutoApprove = R.id.switchAutoApprove;

	public static int switchAutoSelectOtp = R.id.switchAutoSelectOtp;

	public static int switchDiableCBDialog = R.id.switchDiableCBDialog;

	public static int switchDiableUiDialog = R.id.switchDiableUiDialog;

	public static int switchEnableReviewOrder = R.id.switchEnableReviewOrder;

	public static int switchHideCbToolBar = R.id.switchHideCbToolBar;

	public static int switchShowGooglePay = R.id.switchShowGooglePay;

	public static int switchShowPaytm = R.id.switchShowPaytm;

	public static int switchShowPhonePe = R.id.switchShowPhonePe;

	public static int t_date = R.id.t_date;

	public static int tabLayout = R.id.tabLayout;

	public static int table_bank = R.id.table_bank;

	public static int tag_bal = R.id.tag_bal;

	public static int tamount = R.id.tamount;

	public static int tby = R.id.tby;

	public static int tdate = R.id.tdate;

	/**
	 * text, textView, textView1 and textView2 are separate ids. The bare text field sorts first
	 * because it is a prefix of the others.
	 */
	public static int text = R.id.text;

	public static int textView = R.id.textView;

	public static int textView1 = R.id.textView1;

	public static int textView2 = R.id.textView2;

	public static int text_mt = R.id.text_mt;

	public static int text_recharge = R.id.text_recharge;

	public static int text_utility = R.id.text_utility;

	public static int textone = R.id.textone;

	public static int textpayment = R.id.textpayment;

	public static int texttopup = R.id.texttopup;

	public static int thousand = R.id.thousand;

	public static int time_text = R.id.time_text;

	public static int title = R.id.title;

	public static int topup_amnt = R.id.topup_amnt;

	public static int topup_bal1 = R.id.topup_bal1;

	public static int topup_btn = R.id.topup_btn;

	public static int topup_layout2 = R.id.topup_layout2;

	public static int topup_mcode = R.id.topup_mcode;

	public static int topup_mob = R.id.topup_mob;

	public static int topup_name = R.id.topup_name;

	public static int topup_outstanding = R.id.topup_outstanding;

	public static int topuptransfer_smspin = R.id.topuptransfer_smspin;

	/**
	 * total_Amount and total_amount differ only in the case of one letter and are two fields. The
	 * uppercase A, code 65, puts total_Amount first.
	 */
	public static int total_Amount = R.id.total_Amount;

	public static int total_amount = R.id.total_amount;

	public static int total_charge = R.id.total_charge;

	public static int total_discount = R.id.total_discount;

	public static int totalrecharge = R.id.totalrecharge;

	public static int tpayer = R.id.tpayer;

	public static int trStatus = R.id.trStatus;

	public static int tr_disc = R.id.tr_disc;

	public static int transactionReport = R.id.transactionReport;

	public static int transactionfeetxt = R.id.transactionfeetxt;

	public static int transactionresponse = R.id.transactionresponse;

	public static int travel_recycler_view = R.id.travel_recycler_view;

	public static int trbankdetails = R.id.trbankdetails;

	public static int trcardhdnm = R.id.trcardhdnm;

	public static int trl_amount = R.id.trl_amount;

	public static int trl_amount_child = R.id.trl_amount_child;

	public static int trl_bankValue = R.id.trl_bankValue;

	public static int trl_date = R.id.trl_date;

	public static int trl_discper = R.id.trl_discper;

	public static int trl_discrs = R.id.trl_discrs;

	public static int trl_firm = R.id.trl_firm;

	public static int trl_mcode = R.id.trl_mcode;

	public static int trl_oid = R.id.trl_oid;

	public static int trl_pmode = R.id.trl_pmode;

	public static int trl_topup = R.id.trl_topup;

	public static int trl_wallet = R.id.trl_wallet;

	public static int trmode = R.id.trmode;

	/**
	 * trnDate, trn_date, trndate and tdate are four separate ids. The same holds for the trnID,
	 * trn_id and trnid group.
	 */
	public static int trnDate = R.id.trnDate;

	public static int trnID = R.id.trnID;

	public static int trnNo = R.id.trnNo;

	public static int trn_abbal = R.id.trn_abbal;

	public static int trn_amt = R.id.trn_amt;

	public static int trn_cardno = R.id.trn_cardno;

	public static int trn_custMob = R.id.trn_custMob;

	public static int trn_date = R.id.trn_date;

	public static int trn_id = R.id.trn_id;

	public static int trn_operator = R.id.trn_operator;

	public static int trn_rrn = R.id.trn_rrn;

	public static int trn_smspin = R.id.trn_smspin;

	public static int trn_status = R.id.trn_status;

	public static int trn_type = R.id.trn_type;

	public static int trnamount = R.id.trnamount;

	public static int trndate = R.id.trndate;

	public static int trndisc = R.id.trndisc;

	public static int trnid = R.id.trnid;

	public static int trnno = R.id.trnno;

	public static int trnsAmount = R.id.trnsAmount;

	public static int trnstatus = R.id.trnstatus;

	public static int trtitle = R.id.trtitle;

	public static int trxn_status = R.id.trxn_status;

	public static int trxnid = R.id.trxnid;

	public static int try_amnt = R.id.try_amnt;

	public static int try_id = R.id.try_id;

	public static int tstatus = R.id.tstatus;

	public static int tt_MerchantDetails = R.id.tt_MerchantDetails;

	/**
	 * The tv fields with camel-case names sort before the tv_ fields, so tvViewMore comes before
	 * tv_PaySuccessHeader, whose P in turn sorts before the lowercase tv_accno.
	 */
	public static int tvAmount = R.id.tvAmount;

	public static int tvBack = R.id.tvBack;

	public static int tvBrandName = R.id.tvBrandName;

	public static int tvCancel = R.id.tvCancel;

	public static int tvCardNo = R.id.tvCardNo;

	public static int tvCategory = R.id.tvCategory;

	public static int tvCharge = R.id.tvCharge;

	public static int tvChargeType = R.id.tvChargeType;

	public static int tvCircleName = R.id.tvCircleName;

	public static int tvCommission = R.id.tvCommission;

	public static int tvCustomerName = R.id.tvCustomerName;

	public static int tvDOB = R.id.tvDOB;

	public static int tvDate = R.id.tvDate;

	public static int tvDiscount = R.id.tvDiscount;

	public static int tvDiscountLbl = R.id.tvDiscountLbl;

	public static int tvEmail = R.id.tvEmail;

	public static int tvEnquiry = R.id.tvEnquiry;

	public static int tvError = R.id.tvError;

	public static int tvGiftCardName = R.id.tvGiftCardName;

	public static int tvGreeting = R.id.tvGreeting;

	public static int tvMinAmount = R.id.tvMinAmount;

	public static int tvMinMaxAmount = R.id.tvMinMaxAmount;

	public static int tvMobNo = R.id.tvMobNo;

	public static int tvMobile = R.id.tvMobile;

	public static int tvMobileNumber = R.id.tvMobileNumber;

	public static int tvOprName = R.id.tvOprName;

	public static int tvOutstanding = R.id.tvOutstanding;

	public static int tvPayableAmount = R.id.tvPayableAmount;

	public static int tvPhoneNumber = R.id.tvPhoneNumber;

	public static int tvRedeemCode = R.id.tvRedeemCode;

	public static int tvResend = R.id.tvResend;

	public static int tvRtDisc = R.id.tvRtDisc;

	public static int tvRtTds = R.id.tvRtTds;

	public static int tvSMSPin = R.id.tvSMSPin;

	public static int tvServiceName = R.id.tvServiceName;

	public static int tvStatus = R.id.tvStatus;

	public static int tvStsMessage = R.id.tvStsMessage;

	public static int tvSubType = R.id.tvSubType;

	public static int tvTitle = R.id.tvTitle;

	public static int tvTrnId = R.id.tvTrnId;

	public static int tvTxnId = R.id.tvTxnId;

	public static int tvType = R.id.tvType;

	public static int tvValidTill = R.id.tvValidTill;

	public static int tvVerifyTrans = R.id.tvVerifyTrans;

	public static int tvViewMore = R.id.tvViewMore;

	public static int tvVoucherName = R.id.tvVoucherName;

	/**
	 * tv_PaySuccessHeader keeps an uppercase P after the underscore, which places it before every
	 * tv_ name with a lowercase letter in that position.
	 */
	public static int tv_PaySuccessHeader = R.id.tv_PaySuccessHeader;

	public static int tv_accno = R.id.tv_accno;

	public static int tv_acharge_p = R.id.tv_acharge_p;

	public static int tv_acharge_r = R.id.tv_acharge_r;

	public static int tv_adharno = R.id.tv_adharno;

	public static int tv_amount = R.id.tv_amount;

	public static int tv_amt = R.id.tv_amt;

	public static int tv_bankname = R.id.tv_bankname;

	public static int tv_cc_name = R.id.tv_cc_name;

	public static int tv_charge = R.id.tv_charge;

	public static int tv_charge_gst = R.id.tv_charge_gst;

	public static int tv_chat = R.id.tv_chat;

	public static int tv_circle_name = R.id.tv_circle_name;

	public static int tv_close = R.id.tv_close;

	public static int tv_commission = R.id.tv_commission;

	public static int tv_contact = R.id.tv_contact;

	public static int tv_date = R.id.tv_date;

	public static int tv_email = R.id.tv_email;

	public static int tv_empty_trn = R.id.tv_empty_trn;

	public static int tv_fetch_details = R.id.tv_fetch_details;

	public static int tv_firm_home = R.id.tv_firm_home;

	public static int tv_from_date = R.id.tv_from_date;

	public static int tv_from_mid = R.id.tv_from_mid;

	public static int tv_ifsccode = R.id.tv_ifsccode;

	public static int tv_lbl = R.id.tv_lbl;

	public static int tv_lbl_firm = R.id.tv_lbl_firm;

	public static int tv_lbl_ref_no = R.id.tv_lbl_ref_no;

	public static int tv_lbl_sms = R.id.tv_lbl_sms;

	public static int tv_lbl_trn_mode = R.id.tv_lbl_trn_mode;

	public static int tv_link = R.id.tv_link;

	public static int tv_maxamt = R.id.tv_maxamt;

	public static int tv_minamt = R.id.tv_minamt;

	public static int tv_mobileno = R.id.tv_mobileno;

	public static int tv_mode = R.id.tv_mode;

	public static int tv_name = R.id.tv_name;

	public static int tv_net_amt = R.id.tv_net_amt;

	public static int tv_no_data = R.id.tv_no_data;

	public static int tv_pmode = R.id.tv_pmode;

	public static int tv_ref_no = R.id.tv_ref_no;

	public static int tv_refresh = R.id.tv_refresh;

	public static int tv_refund = R.id.tv_refund;

	public static int tv_remark = R.id.tv_remark;

	public static int tv_remarks = R.id.tv_remarks;

	public static int tv_report = R.id.tv_report;

	public static int tv_send = R.id.tv_send;

	public static int tv_sertype = R.id.tv_sertype;

	public static int tv_servicename = R.id.tv_servicename;

	public static int tv_slabpattername = R.id.tv_slabpattername;

	public static int tv_status = R.id.tv_status;

	public static int tv_terms = R.id.tv_terms;

	public static int tv_tid = R.id.tv_tid;

	public static int tv_title = R.id.tv_title;

	public static int tv_to_date = R.id.tv_to_date;

	public static int tv_to_mid = R.id.tv_to_mid;

	public static int tv_trn_id = R.id.tv_trn_id;

	public static int tv_trncharge = R.id.tv_trncharge;

	public static int tv_trncharge_p = R.id.tv_trncharge_p;

	public static int tv_trncharge_r = R.id.tv_trncharge_r;

	public static int tv_trndate = R.id.tv_trndate;

	public static int tv_trnid = R.id.tv_trnid;

	public static int tv_txn_id = R.id.tv_txn_id;

	public static int tv_txn_type = R.id.tv_txn_type;

	public static int tv_type = R.id.tv_type;

	public static int tv_utr = R.id.tv_utr;

	public static int tv_verified_details = R.id.tv_verified_details;

	public static int tv_verify = R.id.tv_verify;

	public static int tv_wallet_type = R.id.tv_wallet_type;

	public static int tvrefund = R.id.tvrefund;

	public static int tvshowcharge = R.id.tvshowcharge;

	public static int twallet = R.id.twallet;

	public static int txnaction = R.id.txnaction;

	public static int txnbank = R.id.txnbank;

	/**
	 * The txt fields with camel-case names come first, then the txt_ fields, then the
	 * all-lowercase ones such as txtaadharno.
	 */
	public static int txtAccNo = R.id.txtAccNo;

	public static int txtAccType = R.id.txtAccType;

	public static int txtAccountHolderName = R.id.txtAccountHolderName;

	public static int txtAmount = R.id.txtAmount;

	public static int txtBankMinimum = R.id.txtBankMinimum;

	public static int txtBankName = R.id.txtBankName;

	public static int txtBarcodeValue = R.id.txtBarcodeValue;

	public static int txtBranchName = R.id.txtBranchName;

	public static int txtDesc = R.id.txtDesc;

	public static int txtDescription = R.id.txtDescription;

	public static int txtIFSCCode = R.id.txtIFSCCode;

	public static int txtIcon = R.id.txtIcon;

	public static int txtInitial = R.id.txtInitial;

	public static int txtIsDefault = R.id.txtIsDefault;

	public static int txtLastUpdate = R.id.txtLastUpdate;

	public static int txtMinAmount = R.id.txtMinAmount;

	public static int txtName = R.id.txtName;

	public static int txtNodata = R.id.txtNodata;

	public static int txtNumber = R.id.txtNumber;

	public static int txtScheme = R.id.txtScheme;

	public static int txtSelect = R.id.txtSelect;

	public static int txtService = R.id.txtService;

	public static int txtSpecialTag = R.id.txtSpecialTag;

	public static int txtState = R.id.txtState;

	public static int txtTimer = R.id.txtTimer;

	public static int txtTitle = R.id.txtTitle;

	public static int txtValidity = R.id.txtValidity;

	public static int txt_acno = R.id.txt_acno;

	public static int txt_bal = R.id.txt_bal;

	public static int txt_bankname = R.id.txt_bankname;

	public static int txt_charge = R.id.txt_charge;

	public static int txt_chd = R.id.txt_chd;

	public static int txt_currentbal = R.id.txt_currentbal;

	public static int txt_finomobno = R.id.txt_finomobno;

	public static int txt_fivethousand = R.id.txt_fivethousand;

	public static int txt_ifsccode = R.id.txt_ifsccode;

	public static int txt_mode = R.id.txt_mode;

	public static int txt_outstanding = R.id.txt_outstanding;

	public static int txt_threethousand = R.id.txt_threethousand;

	public static int txt_ttloutstanding = R.id.txt_ttloutstanding;

	public static int txt_twothousand = R.id.txt_twothousand;

	public static int txt_upiid = R.id.txt_upiid;

	public static int txt_upiname = R.id.txt_upiname;

	public static int txtaadharno = R.id.txtaadharno;

	public static int txtbal = R.id.txtbal;

	public static int txtcityname = R.id.txtcityname;

	public static int txtcredit = R.id.txtcredit;

	public static int txtcustomerid = R.id.txtcustomerid;

	public static int txtdebit = R.id.txtdebit;

	public static int txtmember = R.id.txtmember;

	public static int txtmsg = R.id.txtmsg;

	public static int txttrnNo = R.id.txttrnNo;

	public static int txttype = R.id.txttype;

	/**
	 * txtx_benname is kept exactly as R.id spells it. Changing the field name without changing the
	 * id would break the reference.
	 */
	public static int txtx_benname = R.id.txtx_benname;

	public static int upibtn = R.id.upibtn;

	public static int upload_layout = R.id.upload_layout;

	public static int username = R.id.username;

	public static int utr = R.id.utr;

	public static int vdate = R.id.vdate;

	/**
	 * view is an id name in R.id and not a class. ViewIds.view is the int of that id entry.
	 */
	public static int view = R.id.view;

	public static int viewAccentBar = R.id.viewAccentBar;

	public static int viewFlipper = R.id.viewFlipper;

	public static int viewPager = R.id.viewPager;

	public static int viewPlans = R.id.viewPlans;

	public static int view_status_indicator = R.id.view_status_indicator;

	public static int void_bt = R.id.void_bt;

	public static int void_ref_no = R.id.void_ref_no;

	public static int voucherNo = R.id.voucherNo;

	public static int voucher_amount = R.id.voucher_amount;

	public static int voucher_button = R.id.voucher_button;

	public static int voucher_remarks = R.id.voucher_remarks;

	/**
	 * vp_pager and viewPager are separate ids. Each field reads only its own R.id entry.
	 */
	public static int vp_pager = R.id.vp_pager;

	public static int walletGroup = R.id.walletGroup;

	public static int web_view = R.id.web_view;

	public static int web_viewfaq = R.id.web_viewfaq;

	public static int webview = R.id.webview;

	/**
	 * withdrawamt sorts last. A new field whose name sorts after it belongs below it to keep the
	 * ASCII order, and any other name goes where it sorts.
	 */
	public static int withdrawamt = R.id.withdrawamt;
}
