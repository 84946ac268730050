// Stand-in for the app's back-end: the in-memory data the stand-in server answers from.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class State {

    /** Member types as the enquiry form numbers them (MemberTypeDialog): 1 super distributor, 2 distributor, 3 retailer. */
    public static final int SUPER_DISTRIBUTOR = 1, DISTRIBUTOR = 2, RETAILER = 3;

    public static final class Member {
        public String memberId, memberCode, userId, password, mobile, pin;
        public String firmName, firstName, lastName, dob, email, address, city, pincode, aadhaar, pan, pattern;
        public int type, stateId;
        public Member parent;
        public double balance, discount, outstanding;
        public boolean active = true;
        /** Asks an OTP when the app says it logs in from a device that never passed one (DoLogin OTP=1). */
        public boolean deviceOtp = true;
        public boolean kycDone = true;
        public List<String> services = new ArrayList<>();
        /** Login OTP sent and not yet validated; while set, requests signed with MOBILENO + SMSPWD are refused except ValidateOTP and DoLogout. */
        public String pendingOtp;
    }

    public static final class Operator {
        public String serviceId, name, smsCode, serviceType, operatorId, serviceMode = "1", link = "", helpline = "";
        /** 1 = listed among the bill-pay operators (UBServices). */
        public int ubService;
        /** Member's earning in percent of the amount. */
        public double commission;
    }

    public static final class Login {
        public String loginLogId, model, os, version, lat, lng;
        public Member member;
        public Date start = new Date(), end;
    }

    public static final class Txn {
        public String trnNo, number, status, statusMsg, oprId = "";
        public Date date = new Date();
        public Member member;
        public Operator operator;
        public double amount, commission;
    }

    public static final class LedgerEntry {
        public Date date = new Date();
        public Member member;
        public String particulars;
        public double credit, debit, balance;
    }

    public static final class Sms {
        public final String mobile, text;
        Sms(String mobile, String text) { this.mobile = mobile; this.text = text; }
    }

    public final List<Member> members = new ArrayList<>();
    public final List<Operator> operators = new ArrayList<>();
    public final Map<Integer, String> states = new LinkedHashMap<>();
    public final List<Login> logins = new ArrayList<>();
    public final List<Txn> transactions = new ArrayList<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    /** Text messages the back-end "sent": OTPs, new passwords and PINs. */
    public final List<Sms> outbox = new ArrayList<>();
    /** Every request received, in order, with the reply it got (Request.reply). */
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    /** Settings the back-end hands to the app at login. */
    public String minVersion = "1.0", recommendedVersion = "1.0";
    public boolean smsPinRequired = true, kycRequired = true, rechargeTypeChoice = false;
    public int wallets = 1, topupRequestTo = 1;
    public String supportMobile = "9800000000", supportEmail = "care@support.example", customerCare = "9800000000 / care@support.example",
            website = "www.company-site.example", appUrl = "https://play.google.com/store/apps/details?id=com.dradazo", chatDelay = "5000";

    final Random random = new Random();
    private int nextLogId = 1000, nextTrn = 5000;

    State() {
        seed();
    }

    private void seed() {
        String[] stateNames = {"Andaman and Nicobar Islands", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh",
                "Chhattisgarh", "Dadra and Nagar Haveli and Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh",
                "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Ladakh", "Lakshadweep", "Madhya Pradesh", "Maharashtra",
                "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu",
                "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};
        for (int i = 0; i < stateNames.length; i++) states.put(i + 1, stateNames[i]);

        Member d = member("102", "DT1001", "Distri123", "9876500002", "4321", DISTRIBUTOR, "Gupta Distributors", "Anil", "Gupta", 50000);
        d.services.addAll(Arrays.asList("320", "317", "301", "302", "309", "304", "305", "303", "308", "312", "318", "323", "326"));
        Member r = member("101", "RT1001", "Retail123", "9876500001", "1234", RETAILER, "Sharma Mobile Store", "Ravi", "Sharma", 5000);
        r.parent = d;
        r.services.addAll(Arrays.asList("401", "402", "403", "440", "453",
                "415", "431", "427", "466", "489", "604", "605", "622", "642", "439", "436", "448", "462",
                "641", "442", "441", "449", "421", "639", "418", "444", "447", "445", "450", "451", "452", "454", "460",
                "456", "458", "461", "443", "457", "464", "459", "650", "651", "652", "653", "654", "446", "426",
                "411", "414", "419", "413", "655", "220", "223", "226", "424", "482"));

        // Service types: 1 prepaid, 2 DTH, 3 postpaid.
        operator("1", "Airtel", "AT", "1", "121", 3.0);
        operator("2", "Jio", "JO", "1", "198", 2.5);
        operator("3", "Vi", "VI", "1", "199", 3.5);
        operator("4", "BSNL", "BS", "1", "1503", 4.0);
        operator("5", "Airtel Digital TV", "AD", "2", "12150", 3.0);
        operator("6", "Dish TV", "DT", "2", "18001803474", 3.5);
        operator("7", "Tata Play", "TP", "2", "18002086633", 3.0);
        operator("8", "Sun Direct", "SD", "2", "18001237575", 3.0);
        operator("9", "Airtel Postpaid", "APOS", "3", "121", 1.0).ubService = 1;
        operator("10", "Jio Postpaid", "JPOS", "3", "198", 1.0).ubService = 1;
        operator("11", "Vi Postpaid", "VPOS", "3", "199", 1.0).ubService = 1;
    }

    private Member member(String id, String code, String password, String mobile, String pin, int type,
                          String firm, String first, String last, double balance) {
        Member m = new Member();
        m.memberId = id;
        m.memberCode = code;
        m.userId = code;
        m.password = password;
        m.mobile = mobile;
        m.pin = pin;
        m.type = type;
        m.firmName = firm;
        m.firstName = first;
        m.lastName = last;
        m.dob = "15/08/1985";
        m.email = first.toLowerCase() + "@shop.example";
        m.address = "12 Market Road";
        m.city = "Jaipur";
        m.stateId = 29;
        m.pincode = "302001";
        m.aadhaar = "XXXXXXXX" + mobile.substring(6);
        m.pan = "ABCPS" + mobile.substring(6) + "K";
        m.pattern = "Standard";
        m.balance = balance;
        members.add(m);
        return m;
    }

    private Operator operator(String id, String name, String code, String type, String helpline, double commission) {
        Operator o = new Operator();
        o.serviceId = id;
        o.name = name;
        o.smsCode = code;
        o.serviceType = type;
        o.operatorId = id;
        o.helpline = helpline;
        o.commission = commission;
        operators.add(o);
        return o;
    }

    public Member byMobile(String mobile) {
        for (Member m : members) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    public Member byCode(String code) {
        for (Member m : members) if (m.memberCode.equalsIgnoreCase(code) || m.memberId.equals(code)) return m;
        return null;
    }

    /** Login id as typed on the login screen: the user id or the registered mobile number. */
    public Member byLogin(String userId) {
        for (Member m : members) if (m.userId.equalsIgnoreCase(userId) || m.mobile.equals(userId)) return m;
        return null;
    }

    public Operator operatorByCode(String smsCode) {
        for (Operator o : operators) if (o.smsCode.equalsIgnoreCase(smsCode)) return o;
        return null;
    }

    /**
     * The member a request speaks for: MOBILENO must be registered and SMSPWD must be its SMS PIN.
     * A member whose login OTP is still pending is refused.
     */
    public Member auth(Request r) {
        Member m = authPin(r);
        if (m.pendingOtp != null) throw new Backend.Fail("1", "Please verify the OTP sent to your mobile number");
        return m;
    }

    Member authPin(Request r) {
        Member m = byMobile(r.get("MOBILENO"));
        if (m == null) throw new Backend.Fail("1", "Mobile number is not registered");
        if (!m.active) throw new Backend.Fail("1", "Your account is inactive. Please contact support");
        if (!m.pin.equals(r.get("SMSPWD"))) throw new Backend.Fail("1", "Invalid SMS PIN");
        return m;
    }

    Login openLogin(Member m) {
        Login s = new Login();
        s.loginLogId = String.valueOf(++nextLogId);
        s.member = m;
        logins.add(s);
        return s;
    }

    public String newTrnNo() {
        return String.valueOf(++nextTrn);
    }

    /** Takes amount from the member's wallet; a short balance answers STCODE 1. */
    public LedgerEntry debit(Member m, double amount, String particulars) {
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        if (m.balance < amount) throw new Backend.Fail("1", "Insufficient balance. Your balance is Rs " + money(m.balance));
        m.balance = round(m.balance - amount);
        return entry(m, particulars, 0, amount);
    }

    public LedgerEntry credit(Member m, double amount, String particulars) {
        m.balance = round(m.balance + amount);
        return entry(m, particulars, amount, 0);
    }

    private LedgerEntry entry(Member m, String particulars, double cr, double dr) {
        LedgerEntry e = new LedgerEntry();
        e.member = m;
        e.particulars = particulars;
        e.credit = cr;
        e.debit = dr;
        e.balance = m.balance;
        ledger.add(e);
        return e;
    }

    public void sms(String mobile, String text) {
        outbox.add(new Sms(mobile, text));
    }

    /** The newest text sent to mobile, or null. */
    public String lastSms(String mobile) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).mobile.equals(mobile)) return outbox.get(i).text;
        return null;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10));
        return b.toString();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    public static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // The BBPS billers (service types: 5 electricity, 6 gas, 10 insurance premium); their bills are in BillPay.
    {
        operator("5001", "Jaipur Vidyut Vitran Nigam", "JVVNL", "5", "18001806507", 0.5).ubService = 1;
        operator("5002", "Tata Power Delhi", "TPDDL", "5", "19124", 0.5).ubService = 1;
        operator("6001", "Indraprastha Gas", "IGL", "6", "18001025109", 0.5).ubService = 1;
        operator("1000264", "LIC Premium", "LIC", "10", "02268276827", 0.3).ubService = 1;
    }

    // DMR money transfer (DmrTransfer): senders with their beneficiaries, the banks they can
    // send to, OTPs sent to senders and the transfers made.
    public static final class DmrRecipient {
        public String rno, name, mobile, bankName, ifsc, accountNo;
        public int bankId;
    }

    public static final class DmrSender {
        public String cno, mobile, firstName, lastName, address, city, pincode, stateId;
        /** What the sender may still send this month. */
        public double limit = 25000;
        /**
         * A sender whose Aadhaar (by OTP) or PAN is not yet checked is sent an OTP at login (STCODE 5);
         * once it is given, the check still due is asked (DmrTransfer.submitLoginOtp).
         */
        public boolean panVerified = true, aadhaarVerified = true;
        public String pan = "", aadhaar = "";
        /** A sender whose biometric eKYC is pending is asked for it at login (STCODE 4). */
        public boolean ekycDone = true;
        /** Accounts the stand-in bank verified for this sender, and beneficiaries waiting for the sender's OTP. */
        public final List<String> verifiedAccounts = new ArrayList<>();
        public final List<DmrRecipient> pendingRecipients = new ArrayList<>();
        public final List<DmrRecipient> recipients = new ArrayList<>();
    }

    public static final class DmrTxn {
        public String tid, utr, status, remark;
        public Date date = new Date();
        public Member member;
        public DmrSender sender;
        public DmrRecipient recipient;
        public double amount, charge;
        /** 1 IMPS, 2 NEFT. */
        public int mode;
        public String pendingOtp;
    }

    public static final class DmrBank {
        public final int id, accVerify;
        public final String name, ifsc;
        DmrBank(int id, String name, String ifsc, int accVerify) { this.id = id; this.name = name; this.ifsc = ifsc; this.accVerify = accVerify; }
    }

    public final List<DmrSender> dmrSenders = new ArrayList<>();
    public final List<DmrTxn> dmrTxns = new ArrayList<>();
    public final List<DmrBank> dmrBanks = new ArrayList<>(Arrays.asList(
            new DmrBank(1, "State Bank of India", "SBIN0000001", 1),
            new DmrBank(2, "HDFC Bank", "HDFC0000001", 1),
            new DmrBank(3, "Punjab National Bank", "PUNB0000001", 0)));
    /** OTPs sent to sender mobiles, by OTP reference (the mobile for a sender's own OTP). */
    public final Map<String, String> dmrOtps = new LinkedHashMap<>();
    /** Sender mobiles whose OTP was validated and who may now enrol. */
    public final List<String> dmrVerifiedMobiles = new ArrayList<>();
    /** Accounts the stand-in bank knows, by account number: the account holder's name (penny-drop verify). */
    public final Map<String, String> dmrBankAccounts = new LinkedHashMap<>();
    int nextDmr = 700;

    {
        DmrSender sender = new DmrSender();
        sender.cno = "501";
        sender.mobile = "9812345670";
        sender.firstName = "Mohan";
        sender.lastName = "Lal";
        sender.address = "4 Station Road";
        sender.city = "Jaipur";
        sender.pincode = "302006";
        sender.stateId = "5";
        DmrRecipient rec = new DmrRecipient();
        rec.rno = "601";
        rec.name = "Suresh Kumar";
        rec.mobile = "9812345671";
        rec.bankId = 1;
        rec.bankName = "State Bank of India";
        rec.ifsc = "SBIN0001234";
        rec.accountNo = "30123456789";
        sender.recipients.add(rec);
        dmrSenders.add(sender);
        dmrBankAccounts.put("30123456789", "SURESH KUMAR");
        dmrBankAccounts.put("50100123456", "ANITA DEVI");
    }
}
