/*
 * Holds a flat table of 711 named int values, one public static field each, with no methods and no
 * behaviour of its own. Other code reads a value by qualified name, such as
 * StringResourceIds.amount, and passes the number on. Values are unique per name but not
 * consecutive, and declaration order is not value order: the first group of fields is out of
 * sequence, while the long run after it rises steadily. No call order is needed, because class
 * initialization assigns every field from a literal before any outside read completes.
 */
package com.example.commonutils;

/**
 * Being abstract, the class cannot be created with new, and every field is static, so access
 * always goes through the class name. None of the fields is final. Their values are therefore not
 * compile-time constants: callers read the stored number at run time instead of having it copied
 * into their own code, and no field here can be a case label in a Java switch, which needs a
 * constant expression. Any code with access can also assign a new number, and later reads return
 * that number.
 */
public abstract class StringResourceIds {
    /**
     * Java does not allow an identifier to begin with a digit, so removing the leading underscore
     * from these six names would not compile. Their values run 2132017164 through 2132017169, one
     * apart, but the order of the digits in the names does not follow the values: _3000 holds
     * 2132017167, and _500, declared after it, holds 2132017168. Code must use each exact name and
     * never derive one of these values from another by arithmetic.
     */
    public static int _1000 = 2132017164;
    public static int _1500 = 2132017165;
    public static int _2000 = 2132017166;
    public static int _3000 = 2132017167;
    public static int _500 = 2132017168;
    public static int _5000 = 2132017169;
    /**
     * From here the values climb with gaps: 2132017170, then 2132017172, then 2132017175. Adding
     * one to aadhapayreport gives 2132017171, which neither neighbour holds, so stepping through
     * the table by incrementing a value does not reach the next field.
     */
    public static int aadhapayreport = 2132017170;
    public static int aadharbackimage = 2132017172;
    public static int aadharfrontimage = 2132017175;
    /**
     * The jump from 2132017175 to 2132017213 here, and on to 2132017262 on the next line, skips
     * many numbers. Fields in the long ascending run below, such as acc_holder at 2132017207, fall
     * inside those gaps, so this early group and the later run interleave by value.
     */
    public static int action_settings = 2132017213;
    public static int app_name = 2132017262;
    /**
     * This field holds 2132017560, 298 above app_name's 2132017262. Later fields such as ccreport
     * at 2132017495 and cfqrcode at 2132017530 lie in between, so no number range belongs to one
     * declaration group alone.
     */
    public static int com_crashlytics_android_build_id = 2132017560;
    /**
     * These three values are consecutive at 2132017647, 2132017648 and 2132017649. The next field
     * here holds 2132017651. The missing 2132017650 belongs to direct_add_balance, declared much
     * further down.
     */
    public static int dialog_no_button = 2132017647;
    public static int dialog_ok_button = 2132017648;
    public static int dialog_yes_button = 2132017649;
    public static int disable_cb_back_button_dialog = 2132017651;
    public static int disable_ui_back_button_dialog = 2132017652;
    public static int enable_review_order = 2132017694;
    /**
     * These two values are adjacent, 2132017771 and 2132017772, and hide_cb_toolbar follows at
     * 2132017775. A change to any of them must keep each number distinct from every other field's,
     * since callers that compare values can only tell fields apart by that number.
     */
    public static int hello_blank_fragment = 2132017771;
    public static int hello_world = 2132017772;
    public static int hide_cb_toolbar = 2132017775;
    /**
     * lbl_bdate at 2132017837 and lbl_contact_us at 2132017838 sit inside the span of the lbl_
     * fields declared further down, which run from 2132017830 to 2132017894. lbl_selectdate at
     * 2132017882 sits inside it as well.
     */
    public static int lbl_bdate = 2132017837;
    public static int lbl_contact_us = 2132017838;
    public static int lbl_selectdate = 2132017882;
    /**
     * Declaration order drops back here. whatsappno holds 2132019107 and workemailid 2132019108,
     * yet the next field holds only 2132018702. A search that assumes the fields are sorted by
     * value would fail on this group. These two numbers fit between welcome at 2132019106 and
     * xpkyc at 2132019109 in the later run.
     */
    public static int whatsappno = 2132019107;
    public static int workemailid = 2132019108;
    /**
     * These two consecutive values, 2132018702 and 2132018703, fill part of the hole between
     * phonepe at 2132018696 and pin_pwd at 2132018704 in the ascending run below.
     */
    public static int pick_image_intent_chooser_title = 2132018702;
    public static int pick_image_intent_text = 2132018703;
    /**
     * set_order_details at 2132018922 sits just before setting at 2132018923 further down.
     * show_on_l1_screen at 2132018932 lies between shopphoto at 2132018931 and smething_went_wrong
     * at 2132018935.
     */
    public static int set_order_details = 2132018922;
    public static int show_on_l1_screen = 2132018932;
    /**
     * type_your_message holds 2132019039, between txt_vouchersummary at 2132019037 and uid at
     * 2132019045 in the run below. It is the last field out of sequence.
     */
    public static int type_your_message = 2132019039;
    /**
     * From this field to the end, each value is larger than the one declared before it. This
     * starting value, 2132017153, is the smallest in the class, below _1000's 2132017164. The last
     * value, zackPay's 2132019113, is 1960 higher, so the 711 fields leave many numbers in that
     * range unused.
     */
    public static int AutoChkOfer = 2132017153;
    public static int Back = 2132017154;
    public static int Donation = 2132017155;
    /**
     * Java names are case-sensitive, so the names starting with a capital here are separate fields
     * from similar lower-case ones. PANCard holds 2132017159 while panCard holds 2132018212, and
     * swapping them silently yields a different number.
     */
    public static int Merchant_Name_signature = 2132017157;
    public static int NoRecent = 2132017158;
    public static int PANCard = 2132017159;
    public static int Please_Sign_Below_signature = 2132017160;
    public static int RememberMe = 2132017161;
    public static int Rental = 2132017162;
    public static int Total_Amount_signature = 2132017163;
    /**
     * aadhardno holds 2132017173, ten above Total_Amount_signature's 2132017163. The numbers
     * 2132017164 to 2132017172 between them are taken by the underscore-named fields and the
     * aadha- fields at the top. That is why this run skips them.
     */
    public static int aadhardno = 2132017173;
    public static int aadharimage = 2132017176;
    public static int aadharnofront = 2132017177;
    public static int aadharphotoback = 2132017179;
    /**
     * acc_holder's 2132017207 is 28 above aadharphotoback's 2132017179, and action_settings from
     * the top group holds 2132017213 within this stretch. Gaps of this size recur throughout the
     * table.
     */
    public static int acc_holder = 2132017207;
    public static int acc_no = 2132017208;
    public static int account = 2132017209;
    public static int account_type = 2132017211;
    public static int add_item = 2132017214;
    public static int add_money = 2132017215;
    public static int add_money_report = 2132017216;
    public static int addmoney = 2132017220;
    public static int addmoney2 = 2132017221;
    public static int addreessproof = 2132017222;
    public static int address = 2132017223;
    public static int adharpay = 2132017228;
    public static int adres1 = 2132017229;
    public static int adres2 = 2132017230;
    public static int adres3 = 2132017231;
    public static int adreslin1 = 2132017232;
    public static int adth = 2132017233;
    /**
     * aeps, aeps2 and the aeps_ fields each hold their own number. aeps_settelment at 2132017238
     * and aeps_settlement at 2132017239 differ by one letter and by one in value. A maintainer
     * must pick the exact spelling intended, because both names compile and return different
     * numbers.
     */
    public static int aeps = 2132017234;
    public static int aeps2 = 2132017235;
    public static int aeps_report = 2132017236;
    public static int aeps_services = 2132017237;
    public static int aeps_settelment = 2132017238;
    public static int aeps_settlement = 2132017239;
    public static int aeps_settlement_account = 2132017240;
    public static int aeps_settlement_report = 2132017241;
    public static int aepsn = 2132017242;
    /**
     * aepsreport at 2132017247 is a separate field from aeps_report at 2132017236, declared above.
     * Its variants aepsreport_e and aepsreport_f follow at 2132017248 and 2132017249.
     */
    public static int aepsreport = 2132017247;
    public static int aepsreport_e = 2132017248;
    public static int aepsreport_f = 2132017249;
    public static int aepssertype = 2132017250;
    public static int agentColSerID = 2132017251;
    public static int agentCollection = 2132017252;
    public static int aircel = 2132017253;
    public static int airtel = 2132017254;
    public static int allservices = 2132017257;
    public static int amount = 2132017258;
    public static int app_plsenterfname = 2132017263;
    public static int app_plsenterlname = 2132017264;
    public static int attchments = 2132017267;
    public static int auto_approve = 2132017268;
    public static int auto_select_otp = 2132017269;
    public static int available = 2132017271;
    public static int back_disabled = 2132017273;
    public static int bal = 2132017275;
    public static int balance = 2132017276;
    public static int balancevalidity = 2132017277;
    public static int bank = 2132017278;
    public static int bank_name = 2132017280;
    public static int bankdetails = 2132017281;
    public static int banner_textname = 2132017283;
    public static int bbps_pg = 2132017284;
    public static int bigtv = 2132017288;
    public static int bluetooth_not_supported_device = 2132017293;
    public static int book_report = 2132017294;
    public static int book_ticket = 2132017295;
    public static int booked = 2132017296;
    public static int bookid = 2132017297;
    public static int branch = 2132017304;
    public static int broadbandbill = 2132017306;
    public static int broadbandbillid = 2132017307;
    public static int bsnl = 2132017308;
    /**
     * The btn_ values run 2132017310 through 2132017317 without a gap. Then they skip 2132017318,
     * and later 2132017320, which no btn_ field holds, before btn_submit at 2132017322. Code that
     * walks these buttons by adding one to a value would therefore miss fields.
     */
    public static int btn_confirm = 2132017310;
    public static int btn_custinfo = 2132017311;
    public static int btn_fetchbill = 2132017312;
    public static int btn_login = 2132017313;
    public static int btn_login_otp = 2132017314;
    public static int btn_logout = 2132017315;
    public static int btn_onlinekyc = 2132017316;
    public static int btn_pay = 2132017317;
    public static int btn_roffer = 2132017319;
    public static int btn_simplepplan = 2132017321;
    public static int btn_submit = 2132017322;
    public static int btn_verify = 2132017323;
    public static int btn_viewplan = 2132017324;
    public static int bus_private = 2132017325;
    public static int bus_seat_detail = 2132017326;
    public static int bus_st = 2132017327;
    public static int businessproof = 2132017329;
    public static int but_done = 2132017330;
    public static int c_drawer = 2132017332;
    public static int c_me = 2132017333;
    public static int cabletv = 2132017334;
    public static int cabletvid = 2132017335;
    public static int can_t_have_an_account = 2132017343;
    public static int cancel = 2132017344;
    public static int cancel_and_close = 2132017345;
    public static int cancel_report = 2132017348;
    public static int cancel_ticket = 2132017349;
    public static int cardholdername = 2132017353;
    public static int careno = 2132017355;
    public static int carrd_holder_name = 2132017356;
    public static int cashfereeqr = 2132017357;
    public static int cashfree = 2132017358;
    /**
     * ccreport holds 2132017495, 137 above cashfree's 2132017358. com_crashlytics_android_build_id
     * from the top group, at 2132017560, lies further along at the end of the next stretch.
     */
    public static int ccreport = 2132017495;
    public static int cfqrcode = 2132017530;
    public static int changemobileno = 2132017531;
    public static int changepassword = 2132017532;
    public static int changetheme = 2132017533;
    public static int charges = 2132017538;
    public static int chckopr = 2132017540;
    public static int checkinternet = 2132017541;
    public static int checkout_pro_configurations = 2132017543;
    public static int chgdamt = 2132017544;
    public static int chgdtype = 2132017545;
    public static int chgtype = 2132017546;
    public static int chngesmscenter = 2132017547;
    public static int choose_bank = 2132017548;
    public static int cid = 2132017549;
    public static int cinemaBooking = 2132017550;
    public static int city = 2132017552;
    public static int city_search = 2132017553;
    public static int clear = 2132017554;
    public static int clear_signature = 2132017555;
    public static int cmn_add_balance = 2132017557;
    public static int cms = 2132017558;
    public static int cntn_booking = 2132017559;
    public static int comingsoon = 2132017562;
    public static int comman_cpay = 2132017563;
    public static int common_error = 2132017564;
    public static int common_mtrans = 2132017580;
    public static int connection_error = 2132017586;
    /**
     * contact_us at 2132017587 and contactus at 2132017588 are two distinct fields one apart.
     * lbl_contact_us, declared near the top, holds 2132017838, so three similar names yield three
     * different numbers.
     */
    public static int contact_us = 2132017587;
    public static int contactus = 2132017588;
    public static int continue_signature = 2132017589;
    public static int creditcard = 2132017596;
    public static int creditcard2 = 2132017597;
    public static int creditcardid = 2132017598;
    /**
     * The eight crop_image_ values are consecutive, 2132017599 through 2132017606. Inserting a new
     * number inside this block would collide with an existing field.
     */
    public static int crop_image_activity_no_permissions = 2132017599;
    public static int crop_image_activity_title = 2132017600;
    public static int crop_image_menu_crop = 2132017601;
    public static int crop_image_menu_flip = 2132017602;
    public static int crop_image_menu_flip_horizontally = 2132017603;
    public static int crop_image_menu_flip_vertically = 2132017604;
    public static int crop_image_menu_rotate_left = 2132017605;
    public static int crop_image_menu_rotate_right = 2132017606;
    public static int ctc_tequest = 2132017607;
    public static int current_balance = 2132017608;
    public static int custMob = 2132017609;
    public static int cust_bill_no = 2132017610;
    public static int cust_id_no = 2132017612;
    public static int cylinderbookingsertype = 2132017617;
    public static int dailyBookSerID = 2132017618;
    public static int dailyBooking = 2132017619;
    public static int date = 2132017621;
    public static int dest = 2132017630;
    /**
     * direct_add_balance holds 2132017650, the number that falls between dialog_yes_button's
     * 2132017649 and disable_cb_back_button_dialog's 2132017651 in the top group.
     */
    public static int direct_add_balance = 2132017650;
    public static int disc = 2132017653;
    public static int discount_matrix = 2132017654;
    public static int discount_p = 2132017655;
    public static int discount_r = 2132017656;
    public static int dishtv = 2132017657;
    public static int dmr_bal = 2132017658;
    public static int dob = 2132017664;
    public static int donationSerID = 2132017666;
    public static int done = 2132017667;
    public static int download = 2132017668;
    public static int download_receipt = 2132017669;
    public static int drivingimage = 2132017670;
    public static int drivingno = 2132017671;
    public static int dth_activation = 2132017672;
    public static int dthrefresh = 2132017673;
    public static int dthserviceid = 2132017674;
    public static int earning_report = 2132017675;
    public static int ecommerce = 2132017677;
    public static int edit = 2132017678;
    public static int editprofile = 2132017679;
    public static int educationfees = 2132017681;
    public static int educationfeesid = 2132017682;
    public static int eductionfess = 2132017683;
    public static int electionimage = 2132017684;
    public static int electionno = 2132017685;
    public static int electricity = 2132017686;
    public static int electricityserviceid = 2132017687;
    public static int emi = 2132017691;
    public static int emiserviceid = 2132017692;
    public static int enquiry = 2132017695;
    /**
     * The enter_ values 2132017697, 2132017698, 2132017700, 2132017702, 2132017703 and 2132017705
     * skip 2132017699, 2132017701 and 2132017704. None of the fields shown holds those numbers.
     */
    public static int enter_key = 2132017697;
    public static int enter_mobile_email = 2132017698;
    public static int enter_numeric_txn_id = 2132017700;
    public static int enter_refund_amt = 2132017702;
    public static int enter_sale_completion_amt = 2132017703;
    public static int enter_txn_id = 2132017705;
    public static int entertainment = 2132017706;
    public static int entertainmentsid = 2132017707;
    public static int entrPassword = 2132017708;
    public static int error_occured = 2132017712;
    public static int etrav = 2132017713;
    public static int fancyNumber = 2132017722;
    public static int fasttag = 2132017723;
    public static int fasttagid = 2132017724;
    public static int female = 2132017726;
    public static int finomatmrpt = 2132017739;
    public static int firm_name = 2132017740;
    public static int flightbooking = 2132017741;
    public static int footer = 2132017743;
    public static int forgotSMS = 2132017744;
    public static int forgot_pwd = 2132017745;
    public static int fund_request = 2132017748;
    public static int gPlayCard = 2132017749;
    public static int gas = 2132017750;
    public static int gasserviceid = 2132017751;
    public static int gem = 2132017753;
    public static int gender = 2132017754;
    public static int generate_voucher = 2132017755;
    public static int gift_card = 2132017760;
    public static int gift_card_report = 2132017761;
    public static int goBack = 2132017762;
    public static int google_pay = 2132017766;
    public static int gstimage = 2132017768;
    public static int gstno = 2132017769;
    public static int gstnoopt = 2132017770;
    public static int help = 2132017773;
    public static int hint_lbl_topupTextview = 2132017780;
    public static int hint_oldpwd = 2132017781;
    public static int hint_password = 2132017782;
    public static int hint_smspin = 2132017783;
    public static int hint_username = 2132017784;
    public static int home_page = 2132017786;
    public static int hospital = 2132017787;
    public static int hospitalsid = 2132017788;
    public static int hotelbooking = 2132017789;
    public static int housingsociety = 2132017790;
    public static int housingsocietysid = 2132017791;
    public static int id = 2132017798;
    public static int idea = 2132017799;
    public static int ifsc = 2132017800;
    public static int imageDes = 2132017801;
    public static int inconvinience = 2132017803;
    public static int inquiry = 2132017804;
    public static int insurance = 2132017805;
    public static int insurancepayment = 2132017806;
    public static int insurancepaymentid = 2132017807;
    public static int insuranceserviceid = 2132017808;
    public static int internet = 2132017810;
    public static int internetserviceid = 2132017812;
    public static int invalid_code = 2132017813;
    public static int irctc_booking = 2132017814;
    public static int is_default = 2132017815;
    public static int kyc_information = 2132017821;
    public static int kyc_upload = 2132017823;
    public static int kycnote = 2132017824;
    public static int label_change = 2132017825;
    public static int ladies = 2132017826;
    public static int landmark = 2132017827;
    public static int landserviceid = 2132017828;
    public static int last_recharge = 2132017829;
    /**
     * The lbl_ fields from here rise from 2132017830 to 2132017894. lbl__fname has two underscores
     * and is its own field. The lbl_bdate, lbl_contact_us and lbl_selectdate values from the top
     * group slot into gaps in this run.
     */
    public static int lbl__fname = 2132017830;
    public static int lbl_age = 2132017831;
    public static int lbl_all_service = 2132017834;
    public static int lbl_amnt = 2132017835;
    public static int lbl_amount = 2132017836;
    public static int lbl_date = 2132017840;
    public static int lbl_disPattern = 2132017841;
    public static int lbl_dth = 2132017842;
    public static int lbl_dthrecharge = 2132017843;
    public static int lbl_email = 2132017844;
    public static int lbl_express = 2132017845;
    public static int lbl_fasttag = 2132017846;
    public static int lbl_firm = 2132017848;
    public static int lbl_fromdate = 2132017850;
    public static int lbl_groupName = 2132017851;
    public static int lbl_gstno = 2132017852;
    public static int lbl_landline = 2132017855;
    public static int lbl_lname = 2132017857;
    public static int lbl_member = 2132017859;
    public static int lbl_memberdiscledger = 2132017860;
    public static int lbl_memberledger = 2132017861;
    public static int lbl_memberlst = 2132017862;
    public static int lbl_membername = 2132017863;
    public static int lbl_mname = 2132017864;
    public static int lbl_mobile = 2132017865;
    public static int lbl_myledger = 2132017866;
    public static int lbl_name = 2132017867;
    public static int lbl_operator = 2132017870;
    public static int lbl_operatorlst = 2132017871;
    public static int lbl_postpaid = 2132017873;
    public static int lbl_postpaid_bill = 2132017874;
    public static int lbl_postpaidrecharge = 2132017875;
    public static int lbl_prepaid = 2132017876;
    public static int lbl_prepaidrecharge = 2132017877;
    public static int lbl_reason = 2132017878;
    public static int lbl_refresh = 2132017879;
    public static int lbl_remarks = 2132017880;
    public static int lbl_scheme = 2132017881;
    public static int lbl_service = 2132017884;
    public static int lbl_shop_image = 2132017885;
    public static int lbl_shopname = 2132017886;
    public static int lbl_smspin = 2132017887;
    public static int lbl_state = 2132017888;
    public static int lbl_statusselector = 2132017889;
    public static int lbl_todate = 2132017890;
    public static int lbl_topup = 2132017891;
    public static int lbl_topupTextview = 2132017892;
    public static int lbl_waterbill = 2132017893;
    public static int lbl_webview = 2132017894;
    /**
     * lic's 2132017913 is 19 above lbl_webview's 2132017894, the end of the lbl_ stretch.
     */
    public static int lic = 2132017913;
    public static int live_aaadhaar = 2132017915;
    public static int live_aeps = 2132017916;
    public static int live_bbps = 2132017917;
    public static int live_cc_bill = 2132017918;
    public static int live_services = 2132017920;
    public static int loading = 2132017922;
    public static int loan = 2132017923;
    public static int loanInstall = 2132017924;
    public static int loanamt = 2132017925;
    public static int loaninstallid = 2132017926;
    public static int loanrepayment = 2132017927;
    public static int loanrepaymentid = 2132017928;
    public static int loansid = 2132017929;
    /**
     * mAtm at 2132017946 and matm at 2132017970 differ only in letter case and are separate fields
     * 24 apart. The case of a reference decides which number it gets.
     */
    public static int mAtm = 2132017946;
    public static int male = 2132017947;
    public static int matm = 2132017970;
    public static int maxamt = 2132017971;
    public static int mcode = 2132017972;
    public static int member_code = 2132017973;
    public static int membernotfound = 2132017974;
    public static int middle = 2132017975;
    public static int minamt = 2132017976;
    public static int ministatement = 2132017978;
    public static int mob = 2132017979;
    public static int mobilelength = 2132017981;
    public static int mode = 2132017982;
    public static int moutstanding = 2132017985;
    public static int movie_booking = 2132017986;
    public static int mpin = 2132017987;
    public static int mpos = 2132017988;
    public static int msg_token_fmt = 2132017990;
    public static int mtransfer = 2132017991;
    public static int mtransfer2 = 2132017992;
    public static int mtransfer2_report = 2132017993;
    public static int mtransfer3 = 2132017994;
    public static int mtransfer4 = 2132017995;
    public static int mtransfer5 = 2132017996;
    public static int mtransfer_report = 2132017997;
    /**
     * mts jumps to 2132018060, 63 above mtransfer_report's 2132017997. mtransfer through
     * mtransfer5 and their report fields hold the separate values in between.
     */
    public static int mts = 2132018060;
    public static int mtype = 2132018061;
    public static int municipalservice = 2132018062;
    public static int municipalservices = 2132018063;
    public static int municipalservicesid = 2132018064;
    public static int municipaltaxes = 2132018065;
    public static int municipaltaxesid = 2132018066;
    public static int mydetails = 2132018067;
    public static int n_a = 2132018068;
    public static int name = 2132018069;
    public static int nav_complaints = 2132018072;
    public static int nav_home = 2132018073;
    public static int nav_profile = 2132018074;
    public static int nav_reports = 2132018075;
    public static int nav_summary = 2132018076;
    public static int nav_support = 2132018077;
    public static int need_help = 2132018078;
    public static int need_help_support = 2132018079;
    public static int networkAuth = 2132018080;
    public static int networkError = 2132018081;
    public static int new_mobno = 2132018082;
    public static int new_pwd = 2132018083;
    public static int new_smscenter = 2132018084;
    public static int new_smspin = 2132018085;
    public static int news = 2132018086;
    public static int no_device_found = 2132018089;
    public static int no_payment_modes = 2132018092;
    public static int nooperatorlist = 2132018095;
    public static int not_pin_desc = 2132018096;
    public static int not_remember = 2132018097;
    public static int note = 2132018098;
    public static int note_addmoney = 2132018099;
    public static int notetxt1 = 2132018100;
    public static int notetxt2 = 2132018101;
    public static int notetxt3 = 2132018102;
    public static int nothing = 2132018103;
    public static int notification_txt = 2132018104;
    public static int novUpiCollect = 2132018105;
    public static int novUpiCollectReport = 2132018106;
    /**
     * numberformaterror at 2132018186 is 80 above novUpiCollectReport's 2132018106.
     */
    public static int numberformaterror = 2132018186;
    public static int o_drawer = 2132018187;
    public static int offlineservices = 2132018188;
    public static int offlineservicesreport = 2132018189;
    public static int ok = 2132018190;
    public static int old_mobno = 2132018192;
    public static int onlinetopup = 2132018193;
    public static int onlinetopup2 = 2132018194;
    public static int onlinewallet = 2132018195;
    public static int opr_airtel = 2132018196;
    public static int ord_amt = 2132018199;
    public static int order_amount = 2132018200;
    public static int order_date = 2132018201;
    public static int os = 2132018203;
    public static int otherservice = 2132018204;
    public static int otherservicesid = 2132018205;
    public static int otherutility = 2132018206;
    public static int otherutilitysid = 2132018208;
    public static int our_col = 2132018209;
    public static int outstanding = 2132018211;
    public static int panCard = 2132018212;
    public static int pancard_verify = 2132018216;
    public static int pancardimage = 2132018217;
    public static int pancardno = 2132018218;
    public static int passportphoto = 2132018219;
    public static int pay_now = 2132018230;
    public static int paybill = 2132018240;
    public static int paymentMode = 2132018241;
    public static int paymentoptioncode = 2132018242;
    public static int paynear = 2132018244;
    public static int payout = 2132018245;
    public static int paytm = 2132018246;
    public static int payu = 2132018248;
    /**
     * payupg at 2132018685 is 437 above payu's 2132018248. That is one of the widest steps in the
     * ascending run, and the fields after it continue upward from there.
     */
    public static int payupg = 2132018685;
    public static int pdccheqno1 = 2132018686;
    public static int pdccheqno2 = 2132018687;
    public static int personal = 2132018690;
    public static int personel_information = 2132018691;
    public static int pgsettelment = 2132018692;
    public static int pgsettelmentrpt = 2132018693;
    public static int phonepe = 2132018696;
    /**
     * pin_pwd holds 2132018704, just past pick_image_intent_text's 2132018703 in the top group.
     * The two pick_image_ values fill 2132018702 and 2132018703 between phonepe and this field.
     */
    public static int pin_pwd = 2132018704;
    public static int pincode = 2132018705;
    public static int pinentercorrect = 2132018706;
    public static int pls_chk_cardreader_availble = 2132018709;
    public static int pls_enter_amount = 2132018710;
    public static int pls_enter_code = 2132018711;
    public static int pls_select_device = 2132018712;
    /**
     * The pls- fields occupy 2132018709 to 2132018776, with a few holes. plsenteraadharno at
     * 2132018714 and plsenteraaharno at 2132018715 are distinct fields, so each reference must
     * match the spelling it means.
     */
    public static int plsdigitsmspin = 2132018713;
    public static int plsenteraadharno = 2132018714;
    public static int plsenteraaharno = 2132018715;
    public static int plsenteradres = 2132018716;
    public static int plsenteralldetail = 2132018717;
    public static int plsenteramnt = 2132018718;
    public static int plsenteranyone = 2132018719;
    public static int plsenterbillno = 2132018720;
    public static int plsentercity = 2132018721;
    public static int plsentercitynm = 2132018722;
    public static int plsentercrectamnt = 2132018724;
    public static int plsentercustid = 2132018725;
    public static int plsentercustid_no = 2132018726;
    public static int plsentercustmobileno = 2132018727;
    public static int plsenterdate = 2132018728;
    public static int plsenterdigitmobno = 2132018730;
    public static int plsenterdiscount = 2132018731;
    public static int plsenteremail = 2132018733;
    public static int plsenteremailformat = 2132018735;
    public static int plsenterfirm = 2132018736;
    public static int plsentergroup = 2132018738;
    public static int plsenteridno = 2132018739;
    public static int plsentermname = 2132018741;
    public static int plsentermobileno = 2132018742;
    public static int plsentermobno = 2132018743;
    public static int plsentername = 2132018744;
    public static int plsenteroldmobcorrect = 2132018745;
    public static int plsenterone = 2132018746;
    public static int plsenterpanno = 2132018748;
    public static int plsenterpassword = 2132018749;
    public static int plsenterpincode = 2132018750;
    public static int plsenterreason = 2132018751;
    public static int plsenterremarks = 2132018752;
    public static int plsentershopfirmname = 2132018753;
    public static int plsentersmspin = 2132018754;
    public static int plsentertrnno = 2132018755;
    public static int plsenteruseid = 2132018757;
    public static int plsenterwoemail = 2132018758;
    public static int plsselctid = 2132018759;
    public static int plsseldrop = 2132018760;
    public static int plsselectbank = 2132018761;
    public static int plsselectmtype = 2132018762;
    public static int plsselectoperatoroption = 2132018763;
    public static int plsselectpaymethod = 2132018764;
    public static int plsselectservice = 2132018765;
    public static int plsselectstate = 2132018766;
    public static int plsselectstatusoption = 2132018767;
    public static int plsseleramnt = 2132018768;
    public static int plsselid = 2132018769;
    public static int plsselpickup = 2132018770;
    public static int plsslctcmplnt = 2132018771;
    public static int plsslctcmplnttype = 2132018772;
    public static int plsuplodaadharbkpic = 2132018773;
    public static int plsuplodaadharpic = 2132018774;
    public static int plsuplodpanpic = 2132018775;
    public static int plsuplodpic = 2132018776;
    public static int popular = 2132018777;
    public static int postpaidbillserviceid = 2132018778;
    public static int postpaidserviceid = 2132018779;
    public static int pout_report = 2132018780;
    public static int prepaidMeter = 2132018781;
    public static int prepaidMeterSerID = 2132018782;
    public static int prepaidserviceid = 2132018783;
    public static int privacy_policy = 2132018784;
    public static int proceed_to_buy = 2132018786;
    public static int proceed_to_pay = 2132018787;
    public static int prod_ord_status = 2132018788;
    public static int product_order = 2132018789;
    public static int prrof_value = 2132018792;
    public static int pwd_errormsg = 2132018793;
    public static int radio_bluetooth = 2132018795;
    public static int radio_usb = 2132018796;
    public static int range = 2132018797;
    /**
     * rate_us at 2132018828 and rateus at 2132018829 are separate adjacent fields. range, just
     * before them at 2132018797, is 31 lower.
     */
    public static int rate_us = 2132018828;
    public static int rateus = 2132018829;
    public static int rdservicestatus = 2132018830;
    public static int rdservicestatusother = 2132018831;
    public static int reception_mo_number = 2132018833;
    public static int recharge = 2132018834;
    public static int recharge_lbl = 2132018835;
    public static int recharge_notes = 2132018836;
    public static int rechargefinal = 2132018838;
    public static int rechargehome = 2132018839;
    public static int rechargehomeone = 2132018840;
    public static int rechargehometwo = 2132018841;
    public static int redeem = 2132018842;
    public static int refmob = 2132018844;
    public static int refmob_opt = 2132018845;
    public static int refno = 2132018846;
    public static int refresh = 2132018847;
    public static int refund = 2132018848;
    public static int refund_Data = 2132018849;
    public static int refund_policy = 2132018850;
    public static int refund_success = 2132018851;
    public static int relience = 2132018854;
    public static int relience_cdma = 2132018855;
    public static int relience_gsm = 2132018856;
    public static int remarks = 2132018858;
    public static int remarks_opt = 2132018859;
    public static int rentalSerID = 2132018861;
    public static int report_app = 2132018864;
    public static int residsince = 2132018868;
    public static int residstatus = 2132018869;
    public static int rofferrecharge = 2132018876;
    public static int rs = 2132018877;
    public static int rupees = 2132018878;
    public static int rzpay_report = 2132018879;
    public static int rzrpay = 2132018880;
    public static int sale_completion_Data = 2132018881;
    public static int sale_completion_success = 2132018882;
    public static int savenext = 2132018887;
    public static int scanandpay = 2132018888;
    /**
     * scanpay, scanpay_report and scanpayreport hold 2132018889, 2132018890 and 2132018891. The
     * two report names differ only by an underscore yet give different numbers.
     */
    public static int scanpay = 2132018889;
    public static int scanpay_report = 2132018890;
    public static int scanpayreport = 2132018891;
    public static int search = 2132018893;
    public static int seats = 2132018900;
    public static int seats_selected = 2132018901;
    public static int select = 2132018902;
    public static int selectWallet = 2132018903;
    public static int select_device = 2132018905;
    public static int selectbdate = 2132018909;
    public static int selectdate = 2132018910;
    public static int selectdob = 2132018911;
    public static int selected = 2132018912;
    public static int selectedservies = 2132018913;
    public static int selectseat = 2132018914;
    public static int selfbamk = 2132018915;
    public static int selfbamklist = 2132018916;
    public static int send_money = 2132018917;
    public static int sender_mobno = 2132018918;
    public static int sender_name = 2132018919;
    public static int serverError = 2132018920;
    /**
     * setting holds 2132018923, one above set_order_details at 2132018922 from the top group,
     * which fills the hole after serverError's 2132018920 together with 2132018921 left unused.
     */
    public static int setting = 2132018923;
    public static int share = 2132018925;
    public static int shareapp = 2132018926;
    public static int shop_information = 2132018928;
    public static int shopphoto = 2132018931;
    public static int smething_went_wrong = 2132018935;
    public static int sms = 2132018936;
    public static int sms_pin_desc = 2132018937;
    public static int smspin = 2132018938;
    public static int some_error_occurred = 2132018939;
    public static int source = 2132018940;
    public static int spinner_prompt = 2132018943;
    public static int spinner_title = 2132018944;
    public static int status = 2132018949;
    public static int status_check = 2132018951;
    public static int stel = 2132018953;
    public static int submit = 2132018955;
    public static int subscriptiobfees = 2132018956;
    public static int subscriptiobfeessid = 2132018957;
    public static int subscriptionservices = 2132018958;
    public static int subtype = 2132018959;
    public static int success = 2132018960;
    public static int suntv = 2132018961;
    public static int sur = 2132018962;
    public static int sync_city = 2132018964;
    public static int syncuser = 2132018965;
    public static int t_c_policy = 2132018966;
    public static int tata = 2132018967;
    public static int tata_docomo = 2132018968;
    public static int tata_indicom = 2132018969;
    public static int tatasky = 2132018970;
    public static int tcktcancel = 2132018971;
    public static int tendigitnumber = 2132018972;
    public static int termcondi = 2132018973;
    public static int termscondition = 2132018974;
    public static int texttopup = 2132018982;
    public static int ticketid = 2132018983;
    public static int timeout = 2132018984;
    public static int title_activity_transaction_details = 2132018985;
    public static int tollfree = 2132018987;
    public static int topup = 2132018988;
    public static int topup_date = 2132018989;
    public static int topuplist = 2132018990;
    public static int topuprcv = 2132018991;
    public static int topuprequest = 2132018992;
    public static int topuprequestlist = 2132018993;
    public static int train = 2132018994;
    public static int transaction_cancelled_by_user = 2132018995;
    public static int travel = 2132018996;
    public static int travelsub = 2132018997;
    public static int travelsubsid = 2132018998;
    public static int trnmode = 2132018999;
    public static int trnno = 2132019000;
    public static int trnnotfound = 2132019001;
    public static int trnreport = 2132019002;
    public static int trnstatus = 2132019003;
    public static int tryAgain = 2132019004;
    /**
     * The txt_ values rise from 2132019005 to 2132019037. txt_member at 2132019023 is followed by
     * txt_pin at 2132019031, and none of the fields shown holds the seven numbers between them.
     */
    public static int txt_Registration = 2132019005;
    public static int txt_addmoney_app = 2132019006;
    public static int txt_cardno = 2132019008;
    public static int txt_carholdename = 2132019009;
    public static int txt_changepwd = 2132019010;
    public static int txt_changesmspin = 2132019011;
    public static int txt_chkAgentConsent = 2132019012;
    public static int txt_chkCustomerConsent = 2132019013;
    public static int txt_cmplnt_details = 2132019014;
    public static int txt_complaint = 2132019015;
    public static int txt_complaint_status = 2132019016;
    public static int txt_complaint_type = 2132019017;
    public static int txt_creditcadbill = 2132019018;
    public static int txt_customerid = 2132019020;
    public static int txt_customermob = 2132019021;
    public static int txt_mdebit = 2132019022;
    public static int txt_member = 2132019023;
    public static int txt_pin = 2132019031;
    public static int txt_qrcode = 2132019032;
    public static int txt_reports = 2132019033;
    public static int txt_topup = 2132019034;
    public static int txt_voucher = 2132019036;
    public static int txt_vouchersummary = 2132019037;
    public static int uid = 2132019045;
    public static int uid_error = 2132019046;
    public static int uninor = 2132019047;
    public static int upi_details = 2132019053;
    public static int upi_id = 2132019055;
    public static int upi_phonepe = 2132019056;
    public static int upi_trn_notes = 2132019057;
    public static int uploadType = 2132019058;
    public static int upload_kyc = 2132019061;
    public static int usb_otg_not_detected = 2132019064;
    public static int userphoto = 2132019073;
    public static int utility_service_report = 2132019075;
    public static int valid_email_id = 2132019078;
    public static int valid_mobile_no = 2132019079;
    public static int vcaccount = 2132019080;
    public static int vdth = 2132019081;
    public static int videocon = 2132019083;
    public static int virgin = 2132019086;
    public static int virtualaccount = 2132019087;
    public static int vodafone = 2132019088;
    public static int void_Data = 2132019089;
    public static int void_success = 2132019090;
    public static int w2wTrans = 2132019092;
    public static int w2wTransReport = 2132019093;
    public static int waitMsg = 2132019094;
    public static int wallet = 2132019095;
    public static int want_to_enquiry = 2132019098;
    public static int waterserviceid = 2132019099;
    /**
     * welcome at 2132019106 and xpkyc at 2132019109 bracket whatsappno and workemailid from the
     * top group, which take 2132019107 and 2132019108.
     */
    public static int welcome = 2132019106;
    public static int xpkyc = 2132019109;
    public static int your_virtual_account_details_for_instant_wallet_payment = 2132019112;
    /**
     * zackPay holds 2132019113, the largest value here. The Java int maximum, 2147483647, exceeds
     * it by 15464534, so every value fits in an int with room above it.
     */
    public static int zackPay = 2132019113;
}
