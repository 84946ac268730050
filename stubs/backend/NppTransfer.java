// Stand-in for the app's back-end: NPP money transfer (sender lookup, eKYC and enrolment, beneficiaries and
// their OTP checks, transfer charge with the sender's OTP, transfer, inquiry, transaction report and refund search).
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replies as the app reads them: NPP_CustomerLogin STMSG {CNO, CMNO, CNM, LIMIT, RVC, IMPS, NEFT, LOCATION,
 * REM, USED, RECP [{RNO, RID, RNM, RMNO, RBNM, RIFSC, RACNO, ASTATUS}]}, STCODE 4 for a sender not registered (the app
 * opens the eKYC dialog, and the eKYC reply the registration dialog) and 3 for one whose mobile is not yet verified
 * (NPPMTSendResponseListener 1); NPP_GetTransactionCharge STMSG = the text shown above the OTP field
 * (androidx.core.content.res.d 6); NPP_TransactionRequest STMSG with BALANCE, DISCOUNT, OS, LIMIT
 * (journeyapps.barcodescanner.ResponseDispatcher 23); NPP_TransactionReport STMSG [{TRNDATE, SNAME, SMOB, BNAME, RID, BANK,
 * AMT, TRNID, REMITID, OPRTRNID, UTR, STATUS, STC, FRID, FMSG, PID, RFTRNID, RJID, REASON}]
 * (dmrcmnmoneytransfer.ResponseDispatcher 4, 5); NPP_GetBankList STMSG [{BANKID, BANKNAME, MASTERIFSC, ACCVERIFY}]
 * (NPPAddRecipientResponseListener 0); NPP_AddBeneficiary STCODE/STMSG (zxing.maxicode.decoder.b 24). A transfer debits the member's wallet by the amount and
 * the charge, counts against the sender's monthly limit and is recorded among the transactions; the stand-in bank
 * turns back transfers to the accounts it rejects (BANK_REJECTS), which stay Failed and are what the refund search lists.
 * OTPs go to the sender by SMS and are kept by reference (Data.otps).
 */
public final class NppTransfer {

    public static final class Beneficiary {
        public String number, id, name, mobile, bank, ifsc, accountNo;
        public boolean verified = true;
    }

    public static final class Sender {
        public int cno;
        public String mobile, name, address, city, pincode, stateId;
        /** The Aadhaar number of the sender's eKYC, null before it. */
        public String aadhaar;
        /** Whether the sender's mobile passed its OTP. */
        public boolean verified = true;
        public double limit = 25000, used;
        public final List<Beneficiary> beneficiaries = new ArrayList<>();
        /** The transfer waiting for its OTP (sent under "NTR" + mobile): its beneficiary, amount and mode. */
        public String otpBeneficiary;
        public double otpAmount;
        public int otpMode;
    }

    /** One transfer as the report lists it. */
    public static final class Transfer {
        public State.Txn txn;
        public Sender sender;
        public Beneficiary beneficiary;
        public String utr;
        public double charge;
        public int mode;
    }

    public static final class Data {
        public final List<Sender> senders = new ArrayList<>();
        public final List<Transfer> transfers = new ArrayList<>();
        /** Banks a beneficiary can be added at: {BANKID, BANKNAME, MASTERIFSC, ACCVERIFY}. */
        public final List<String[]> banks = new ArrayList<>(java.util.Arrays.asList(
                new String[]{"21", "State Bank of India", "SBIN0000001", "1"},
                new String[]{"22", "HDFC Bank", "HDFC0000001", "1"},
                new String[]{"23", "Punjab National Bank", "PUNB0000100", "0"}));
        /** OTPs sent, by reference. */
        public final Map<String, String> otps = new LinkedHashMap<>();
        /** eKYC done for mobiles not registered yet: the Aadhaar number. */
        public final Map<String, String> kycMobiles = new LinkedHashMap<>();
        /** Accounts the stand-in bank holds: the account holder's name. */
        public final Map<String, String> bankAccounts = new LinkedHashMap<>();
        /** Service switches the sender lookup hands out: 1 on. */
        public int imps = 1, neft = 1;
        final State.Operator npp = new State.Operator();
        int nextCno = 7000, nextRno = 300, nextRef = 900;

        Data() {
            npp.serviceId = "900";
            npp.name = "NPP Money Transfer";
            npp.smsCode = "NPP";
            npp.serviceType = "900";
            npp.operatorId = "900";
            Sender s = sender("9812345678", "Suresh Kumar");
            s.aadhaar = "412345678901";
            bankAccounts.put("30012345678", "Meena Kumari");
            bankAccounts.put("50100012345678", "Rajesh Kumar");
            bankAccounts.put("50100098765432", "Kavita Singh Rathore");
            bankAccounts.put("40012340000", "Ramesh Gupta");
            beneficiary(s, "Meena Kumari", "9812300011", "State Bank of India", "SBIN0001234", "30012345678");
            beneficiary(s, "Rajesh Kumar", "9812300022", "HDFC Bank", "HDFC0000456", "50100012345678");
        }

        public Sender sender(String mobile, String name) {
            Sender s = new Sender();
            s.cno = ++nextCno;
            s.mobile = mobile;
            s.name = name;
            senders.add(s);
            return s;
        }

        public Beneficiary beneficiary(Sender s, String name, String mobile, String bank, String ifsc, String accountNo) {
            Beneficiary b = new Beneficiary();
            b.number = String.valueOf(++nextRno);
            b.id = "RID" + b.number;
            b.name = name;
            b.mobile = mobile;
            b.bank = bank;
            b.ifsc = ifsc;
            b.accountNo = accountNo;
            s.beneficiaries.add(b);
            return b;
        }
    }

    /** A transfer to an account whose number ends so is turned back by the bank and waits for its refund. */
    static final String BANK_REJECTS = "000";
    /** What an account verification costs the member (RVC). */
    static final double VERIFY_CHARGE = 3.0;

    /** The report's status choices after "All Status", as ST numbers them from 0. */
    static final String[] STATUSES = {"Pending", "Success", "Failed", "Refund", "Hold"};

    private static final Map<State, Data> data = new WeakHashMap<>();

    private NppTransfer() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) data.put(s, d = new Data());
        return d;
    }

    static void register() {
        Backend.on("NPP_CustomerLogin", "NCSL", NppTransfer::customerLogin);
        Backend.on("NPP_GetTransactionCharge", "NGTC", NppTransfer::charge);
        Backend.on("NPP_TransactionRequest", "NTR", NppTransfer::transfer);
        Backend.on("NPP_TransactionReport", "NTRP", NppTransfer::report);
        Backend.on("NPP_GetBankList", "NGBL", NppTransfer::banks);
        Backend.on("NPP_AddBeneficiary", "NAB", NppTransfer::addBeneficiary);
        Backend.on("NPP_CustomerEKYC", "NCEKYC", NppTransfer::ekyc);
        Backend.on("NPP_CustomerEnroll", "NCENR", NppTransfer::enrol);
        Backend.on("NPP_ResendCOTP", "NRCOTP", NppTransfer::senderOtp);
        Backend.on("NPP_VerifyCustomer", "NVC", NppTransfer::verifySender);
        Backend.on("NPP_GenerateOTP", "NGO", NppTransfer::generateOtp);
        Backend.on("NPP_VerifyBeneficiary", "NVB", NppTransfer::verifyAccount);
        Backend.on("NPP_ResendROTP", "NROTP", NppTransfer::beneficiaryOtp);
        Backend.on("NPP_SubmitABOTP", "NSABOTP", NppTransfer::submitBeneficiaryOtp);
        Backend.on("NPP_DeleteBeneficiary", "NDB", NppTransfer::deleteBeneficiary);
        Backend.on("NPP_ResendDBOTP", "NRDBOTP", NppTransfer::deleteOtp);
        Backend.on("NPP_SubmitDBOTP", "NSDBOTP", NppTransfer::submitDeleteOtp);
        Backend.on("NPP_TransactionInquiry", "NTINQ", NppTransfer::inquiry);
    }

    private static Sender sender(State s, String mobile) {
        for (Sender x : of(s).senders) if (x.mobile.equals(mobile)) return x;
        return null;
    }

    private static Sender knownSender(State s, String mobile) {
        Sender x = sender(s, mobile);
        if (x == null) throw new Backend.Fail("1", "Sender " + mobile + " is not registered");
        return x;
    }

    /** Sends mobile a new OTP for purpose and keeps it under ref. */
    private static void otp(State s, String mobile, String ref, String purpose) {
        String otp = s.digits(6);
        of(s).otps.put(ref, otp);
        s.sms(mobile, "OTP " + otp + " " + purpose + ". Do not share it.");
    }

    private static void checkOtp(State s, String ref, String otp) {
        String sent = of(s).otps.get(ref);
        if (sent == null || !sent.equals(otp)) throw new Backend.Fail("1", "Invalid OTP");
        of(s).otps.remove(ref);
    }

    private static Beneficiary beneficiary(Sender sender, String number) {
        for (Beneficiary b : sender.beneficiaries) if (b.number.equals(number)) return b;
        throw new Backend.Fail("1", "Beneficiary not found");
    }

    /** 1 % of the amount, at least Rs 10. */
    static double charge(double amount) {
        return Math.max(10, State.round(amount / 100));
    }

    static Object customerLogin(Request r, State s) {
        s.auth(r);
        String mobile = r.get("CM");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid 10 digit sender mobile number");
        Sender x = sender(s, mobile);
        if (x == null) return Backend.reply("4", "Sender " + mobile + " is not registered. Complete the sender's eKYC to register");
        if (!x.verified) return Backend.reply("3", "Sender mobile " + mobile + " is not verified. Enter the OTP sent to it");
        Data d = of(s);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("CNO", x.cno);
        msg.put("CMNO", x.mobile);
        msg.put("CNM", x.name);
        msg.put("LIMIT", State.money(x.limit));
        msg.put("RVC", "3.00");
        msg.put("IMPS", d.imps);
        msg.put("NEFT", d.neft);
        msg.put("LOCATION", 1);
        msg.put("REM", State.money(x.limit - x.used));
        msg.put("USED", State.money(x.used));
        msg.put("RECP", rows(x));
        return Backend.reply("0", msg);
    }

    /** The sender's beneficiaries as the lists read them (RECP, and the replies of the OTP steps). */
    static List<Map<String, Object>> rows(Sender x) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Beneficiary b : x.beneficiaries) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("RNO", b.number);
            row.put("RID", b.id);
            row.put("RNM", b.name);
            row.put("RMNO", b.mobile);
            row.put("RBNM", b.bank);
            row.put("RIFSC", b.ifsc);
            row.put("RACNO", b.accountNo);
            row.put("ASTATUS", b.verified ? 1 : 0);
            list.add(row);
        }
        return list;
    }

    private static Sender checked(Request r, State s, State.Member m, double amount) {
        Sender x = sender(s, r.get("CM"));
        if (x == null) throw new Backend.Fail("1", "Sender is not registered");
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        if (amount > x.limit - x.used) {
            throw new Backend.Fail("1", "Amount exceeds the sender's remaining limit of Rs " + State.money(x.limit - x.used));
        }
        if (m.balance < amount + charge(amount)) {
            throw new Backend.Fail("1", "Insufficient balance. Your balance is Rs " + State.money(m.balance));
        }
        return x;
    }

    /** Works out the charge and sends the sender an OTP for this transfer. */
    static Object charge(Request r, State s) {
        State.Member m = s.auth(r);
        double amount = parse(r.get("AMT"));
        Sender x = checked(r, s, m, amount);
        Beneficiary b = beneficiary(x, r.get("RNO"));
        x.otpBeneficiary = b.number;
        x.otpAmount = amount;
        x.otpMode = (int) parse(r.get("MODE"));
        otp(s, x.mobile, "NTR" + x.mobile, "to send Rs " + State.money(amount) + " to " + b.name);
        return Backend.reply("0", "Transfer of Rs " + State.money(amount) + " to " + b.name + ", charge Rs " + State.money(charge(amount))
                + ". OTP sent to the sender's mobile " + x.mobile);
    }

    /** OTPREF, when given, names the OTP NPP_GenerateOTP sent again; else the one the charge sent. */
    static Object transfer(Request r, State s) {
        State.Member m = s.auth(r);
        double amount = parse(r.get("AMT"));
        Sender x = checked(r, s, m, amount);
        Beneficiary b = beneficiary(x, r.get("RNO"));
        if (!b.number.equals(x.otpBeneficiary) || amount != x.otpAmount) throw new Backend.Fail("1", "Invalid OTP");
        checkOtp(s, r.get("OTPREF").isEmpty() ? "NTR" + x.mobile : r.get("OTPREF"), r.get("OTP"));
        x.otpBeneficiary = null;
        Data d = of(s);
        double charge = charge(amount);
        State.Txn t = new State.Txn();
        t.trnNo = s.newTrnNo();
        s.debit(m, amount + charge, "NPP transfer to " + b.name + " A/c " + b.accountNo + " Trn " + t.trnNo);
        x.used = State.round(x.used + amount);
        t.member = m;
        t.operator = d.npp;
        t.number = b.accountNo;
        t.amount = amount;
        t.oprId = "NPP" + s.digits(9);
        s.transactions.add(t);
        Transfer tr = new Transfer();
        tr.txn = t;
        tr.sender = x;
        tr.beneficiary = b;
        tr.charge = charge;
        tr.mode = "2".equals(r.get("MODE")) ? 2 : 1;
        d.transfers.add(tr);
        if (b.accountNo.endsWith(BANK_REJECTS)) {
            t.status = "Failed";
            t.statusMsg = "Rejected by beneficiary bank";
            tr.utr = "";
            return Backend.reply("1", "Transfer of Rs " + State.money(amount) + " to " + b.name + " failed: rejected by the beneficiary bank. Trn No "
                    + t.trnNo + " waits for its refund");
        }
        t.status = "Success";
        t.statusMsg = "Transferred";
        tr.utr = s.digits(12);
        Map<String, Object> out = Backend.reply("0", "Rs " + State.money(amount) + " sent to " + b.name + " (" + b.bank + "). UTR " + tr.utr
                + ", Trn No " + t.trnNo);
        out.put("BALANCE", State.money(m.balance));
        out.put("DISCOUNT", State.money(m.discount));
        out.put("OS", State.money(m.outstanding));
        out.put("LIMIT", State.money(x.limit));
        return out;
    }

    /**
     * FDT and TDT as d/M/yyyy; ST -1 all, 0 to 4 one status of STATUSES, -2 the refund search (transfers that can be refunded:
     * failed ones); SMN sender mobile, RMN beneficiary mobile, TRNID the transaction number, each when given.
     */
    static Object report(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        end.add(Calendar.DAY_OF_MONTH, 1);
        String st = r.get("ST"), smn = r.get("SMN"), rmn = r.get("RMN"), trn = r.get("TRNID");
        SimpleDateFormat time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Transfer tr : of(s).transfers) {
            State.Txn t = tr.txn;
            if (t.member != m) continue;
            if (trn.isEmpty() && (t.date.before(from) || !t.date.before(end.getTime()))) continue;
            if (!trn.isEmpty() && !trn.equals(t.trnNo)) continue;
            if (!smn.isEmpty() && !smn.equals(tr.sender.mobile)) continue;
            if (!rmn.isEmpty() && !rmn.equals(tr.beneficiary.mobile)) continue;
            boolean success = t.status.equals("Success");
            int wanted = (int) parse(st);
            if (wanted >= 0 && wanted < STATUSES.length && !t.status.equals(STATUSES[wanted]) || wanted == -2 && success) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNDATE", time.format(t.date));
            row.put("SNAME", tr.sender.name);
            row.put("SMOB", tr.sender.mobile);
            row.put("BNAME", tr.beneficiary.name);
            row.put("RID", tr.beneficiary.id);
            row.put("BANK", tr.beneficiary.bank);
            row.put("AMT", State.money(t.amount));
            row.put("TRNID", t.trnNo);
            row.put("REMITID", "RM" + t.trnNo);
            row.put("OPRTRNID", t.oprId);
            row.put("UTR", tr.utr);
            row.put("STATUS", t.status);
            row.put("STC", success ? 1 : 3);
            row.put("FRID", "");
            row.put("FMSG", success ? "" : t.statusMsg);
            row.put("PID", String.valueOf(tr.sender.cno));
            row.put("RFTRNID", "");
            row.put("RJID", "");
            row.put("REASON", t.statusMsg);
            list.add(row);
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        return Backend.reply("0", list);
    }

    static Object banks(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] b : of(s).banks) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("BANKID", Integer.parseInt(b[0]));
            row.put("BANKNAME", b[1]);
            row.put("MASTERIFSC", b[2]);
            row.put("ACCVERIFY", Integer.parseInt(b[3]));
            list.add(row);
        }
        return Backend.reply("0", list);
    }

    /** CM the sender, BKID, RNM, RMNO, ACNO, IFSC; the new beneficiary's account is not verified yet. */
    static Object addBeneficiary(Request r, State s) {
        s.auth(r);
        Data d = of(s);
        Sender x = sender(s, r.get("CM"));
        if (x == null) throw new Backend.Fail("1", "Sender is not registered");
        String[] bank = null;
        for (String[] b : d.banks) if (b[0].equals(r.get("BKID"))) bank = b;
        if (bank == null) throw new Backend.Fail("1", "Please select bank");
        String account = r.get("ACNO"), ifsc = r.get("IFSC").toUpperCase(Locale.ROOT);
        if (!account.matches("\\d{9,18}")) throw new Backend.Fail("1", "Invalid account number");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Backend.Fail("1", "Invalid IFSC code");
        if (r.get("RNM").isEmpty()) throw new Backend.Fail("1", "Please enter beneficiary name");
        for (Beneficiary b : x.beneficiaries) {
            if (b.accountNo.equals(account) && b.ifsc.equals(ifsc)) throw new Backend.Fail("1", "Beneficiary already added");
        }
        Beneficiary b = d.beneficiary(x, r.get("RNM"), r.get("RMNO"), bank[1], ifsc, account);
        b.verified = false;
        return Backend.reply("0", "Beneficiary " + b.name + " added successfully");
    }

    /** CUSTOMERNO, ADRNO the Aadhaar number, KYCTYP 1 OTP, 2 fingerprint, 3 face (these two with the capture in PID). */
    static Object ekyc(Request r, State s) {
        s.auth(r);
        String mobile = r.get("CUSTOMERNO"), aadhaar = r.get("ADRNO"), type = r.get("KYCTYP");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid sender mobile number");
        if (!aadhaar.matches("\\d{12}")) throw new Backend.Fail("1", "Invalid Aadhaar number");
        if (!type.matches("[123]")) throw new Backend.Fail("1", "Please select KYC type");
        if (!type.equals("1") && r.get("PID").isEmpty()) throw new Backend.Fail("1", "Biometric data not captured");
        Sender x = sender(s, mobile);
        if (x != null) x.aadhaar = aadhaar;
        else of(s).kycMobiles.put(mobile, aadhaar);
        return Backend.reply("0", "eKYC of sender " + mobile + " completed");
    }

    /** Registers a sender; the mobile is verified with the OTP sent now (OTPREQ 1), by NPP_VerifyCustomer. */
    static Object enrol(Request r, State s) {
        s.auth(r);
        String mobile = r.get("CUSTOMERNO");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid sender mobile number");
        if (sender(s, mobile) != null) throw new Backend.Fail("1", "Sender " + mobile + " is already registered");
        if (!r.get("PC").matches("\\d{6}")) throw new Backend.Fail("1", "Invalid pincode");
        Sender x = of(s).sender(mobile, r.get("FNAME") + " " + r.get("LNAME"));
        x.address = r.get("AD1") + ", " + r.get("AD2") + ", " + r.get("AD3");
        x.city = r.get("CITY");
        x.pincode = r.get("PC");
        x.stateId = r.get("STATE");
        x.aadhaar = of(s).kycMobiles.remove(mobile);
        x.verified = false;
        otp(s, mobile, "C" + mobile, "to verify your mobile for money transfer");
        Map<String, Object> out = Backend.reply("0", "Sender " + x.name + " registered. OTP sent to " + mobile);
        out.put("OTPREQ", 1);
        return out;
    }

    /** CM: sends the sender the OTP that verifies the mobile. */
    static Object senderOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        otp(s, x.mobile, "C" + x.mobile, "to verify your mobile for money transfer");
        return Backend.reply("0", "OTP sent to " + x.mobile);
    }

    /** CM, OTP: the mobile is verified; a sender without eKYC is then asked for it (4). */
    static Object verifySender(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        checkOtp(s, "C" + x.mobile, r.get("OTP"));
        x.verified = true;
        if (x.aadhaar == null) return Backend.reply("4", "Mobile verified. Please complete the sender's eKYC");
        return Backend.reply("0", "Sender " + x.name + " verified successfully");
    }

    /** CUSTOMERNO: a new OTP to the sender, quoted by OTPREF (for the transfer waiting, or an account verification). */
    static Object generateOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CUSTOMERNO"));
        String ref = "GO" + (++of(s).nextRef);
        otp(s, x.mobile, ref, "for money transfer");
        Map<String, Object> out = Backend.reply("0", "OTP sent to sender " + x.mobile);
        out.put("OTPREF", ref);
        out.put("OTPREQ", 1);
        return out;
    }

    /** CM, ACNO, OTPREF/OTP when an OTP was asked for: the member pays RVC and RNM names the account holder. */
    static Object verifyAccount(Request r, State s) {
        State.Member m = s.auth(r);
        knownSender(s, r.get("CM"));
        if (!r.get("OTPREF").isEmpty()) checkOtp(s, r.get("OTPREF"), r.get("OTP"));
        String holder = of(s).bankAccounts.get(r.get("ACNO"));
        if (holder == null) throw new Backend.Fail("1", "Account " + r.get("ACNO") + " not found at the bank");
        s.debit(m, VERIFY_CHARGE, "Account verification " + r.get("ACNO"));
        Map<String, Object> out = Backend.reply("0", "Account " + r.get("ACNO") + " verified: " + holder);
        out.put("RNM", holder);
        return out;
    }

    /** CM, RNO: the OTP that verifies a new beneficiary goes to the sender. */
    static Object beneficiaryOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        Beneficiary b = beneficiary(x, r.get("RNO"));
        otp(s, x.mobile, "AB" + b.number, "to add beneficiary " + b.name + " A/c " + b.accountNo);
        return Backend.reply("0", "OTP sent to sender " + x.mobile);
    }

    /** CM, RNO, OTP: the beneficiary is verified and takes the name the bank holds; STMSG the beneficiaries. */
    static Object submitBeneficiaryOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        Beneficiary b = beneficiary(x, r.get("RNO"));
        checkOtp(s, "AB" + b.number, r.get("OTP"));
        String holder = of(s).bankAccounts.get(b.accountNo);
        if (holder == null) throw new Backend.Fail("1", "Account " + b.accountNo + " not found at the bank");
        b.name = holder;
        b.verified = true;
        return Backend.reply("0", rows(x));
    }

    /** CM, RNO: the OTP that deletes a beneficiary goes to the sender. */
    static Object deleteOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        Beneficiary b = beneficiary(x, r.get("RNO"));
        otp(s, x.mobile, "DB" + b.number, "to delete beneficiary " + b.name);
        return Backend.reply("0", "OTP sent to sender " + x.mobile);
    }

    /** CM, RNO: asks for the delete; the OTP goes to the sender (OTPREQ 1), NPP_SubmitDBOTP deletes. */
    static Object deleteBeneficiary(Request r, State s) {
        Map<String, Object> out = (Map<String, Object>) deleteOtp(r, s);
        out.put("OTPREQ", 1);
        return out;
    }

    /** CM, RNO, OTP: the beneficiary is deleted; STMSG the beneficiaries left. */
    static Object submitDeleteOtp(Request r, State s) {
        s.auth(r);
        Sender x = knownSender(s, r.get("CM"));
        Beneficiary b = beneficiary(x, r.get("RNO"));
        checkOtp(s, "DB" + b.number, r.get("OTP"));
        x.beneficiaries.remove(b);
        return Backend.reply("0", rows(x));
    }

    /** DMR_SearchBeneficiary with CTN NPP_Beneficiary (DmrTransfer.searchBeneficiary): the NPP beneficiaries holding account AN. */
    static Object searchBeneficiary(Request r, State s) {
        s.auth(r);
        knownSender(s, r.get("CM"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Sender x : of(s).senders) {
            for (Beneficiary b : x.beneficiaries) {
                if (!b.accountNo.equals(r.get("AN"))) continue;
                Date last = null;
                for (Transfer tr : of(s).transfers) if (tr.beneficiary == b) last = tr.txn.date;
                list.add(DmrTransfer.found(b.name, b.bank, b.ifsc, b.accountNo, b.verified, last));
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No beneficiary found with account number " + r.get("AN"));
        return Backend.reply("0", list);
    }

    /** TID: the state of one of the member's transfers. */
    static Object inquiry(Request r, State s) {
        State.Member m = s.auth(r);
        for (Transfer tr : of(s).transfers) {
            if (tr.txn.member == m && tr.txn.trnNo.equals(r.get("TID"))) {
                return Backend.reply("0", "Transaction " + tr.txn.trnNo + ": " + tr.txn.status + " (" + tr.txn.statusMsg + ")");
            }
        }
        throw new Backend.Fail("1", "Transaction not found");
    }

    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            throw new Backend.Fail("1", "Please select date");
        }
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
