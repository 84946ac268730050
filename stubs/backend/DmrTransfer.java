// Stand-in for the app's back-end: DMR money transfer (senders, beneficiaries, banks, transfers, refunds, report).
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

final class DmrTransfer {

    /** A transfer to an account whose number ends so is turned back by the bank and waits for its refund. */
    static final String BANK_REJECTS = "000";
    /** What a penny-drop account verification costs the member (RVC). */
    static final double VERIFY_CHARGE = 3.0;

    /** The report's status filter (ST): -1 lists every status, -2 (the refund screen) the refundable ones. */
    static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put("6", "Pending");
        STATUS.put("1", "Success");
        STATUS.put("2", "Failed");
        STATUS.put("3", "Refunded");
        STATUS.put("4", "Hold");
    }

    private DmrTransfer() {
    }

    static void register() {
        Backend.on("DMRCMN_BankGatewayList", "DMRBGL", DmrTransfer::gateways);
        Backend.on("DMRCMN_CustomerLogin", "DMRCL", DmrTransfer::login);
        Backend.on("DMRCMN_ResendCOTP", "DMRCO", DmrTransfer::senderOtp);
        Backend.on("DMRCMN_SubmitCOTP", "DMRSCO", DmrTransfer::submitSenderOtp);
        Backend.on("DMRCMN_CustomerEnroll", "DMRCE", DmrTransfer::enrol);
        Backend.on("DMRCMN_PANCardKYC", "DMRPCK", DmrTransfer::panKyc);
        Backend.on("DMRCMN_GetBankList", "DMRGBL", DmrTransfer::banks);
        Backend.on("DMRCMN_GenerateOTP", "DMRGO", DmrTransfer::generateOtp);
        Backend.on("DMRCMN_VerifyBeneficiary", "DMRVB", DmrTransfer::verifyAccount);
        Backend.on("DMRCMN_AddBeneficiary", "DMRAB", DmrTransfer::addRecipient);
        Backend.on("DMRCMN_DeleteBeneficiary", "DMRDB", DmrTransfer::deleteRecipient);
        Backend.on("DMRCMN_GetTransactionCharge", "DMRGTC", DmrTransfer::charge);
        Backend.on("DMRCMN_TransactionRequest", "DMRTR", DmrTransfer::transfer);
        Backend.on("DMRCMN_TransactionReport", "DMRTRP", DmrTransfer::report);
        Backend.on("DMRCMN_ResendRTOTP", "DMRRRTO", DmrTransfer::refundOtp);
        Backend.on("DMRCMN_SubmitRTOTP", "DMRSRTO", DmrTransfer::refund);
        Backend.on("DMRCMN_SubmitLoginOTP", "DMRSLO", DmrTransfer::submitLoginOtp);
        Backend.on("DMRCMN_GenerateAadhaarOTP", "DMRGAO", DmrTransfer::aadhaarOtp);
        Backend.on("DMRCMN_ResendAadhaarOTP", "DMRRAO", DmrTransfer::resendAadhaarOtp);
        Backend.on("DMRCMN_ValidateAadhaarOTP", "DMRVAO", DmrTransfer::validateAadhaarOtp);
        Backend.on("DMRCMN_CustomerEKYC", "DMRKYC", DmrTransfer::ekyc);
        Backend.on("DMRCMN_SubmitABOTP", "DMRSABO", DmrTransfer::submitRecipientOtp);
        Backend.on("DMRCMN_ResendABOTP", "DMRRABO", DmrTransfer::resendRecipientOtp);
        Backend.on("DMRCMN_SubmitDBOTP", "DMRSDBO", DmrTransfer::submitDeleteOtp);
        Backend.on("DMRCMN_ResendDBOTP", "DMRDBO", DmrTransfer::resendDeleteOtp);
        Backend.on("DMR_SearchBeneficiary", "DSB", DmrTransfer::searchBeneficiary);
    }

    static State.DmrSender sender(State s, String mobile) {
        for (State.DmrSender d : s.dmrSenders) if (d.mobile.equals(mobile)) return d;
        return null;
    }

    private static State.DmrSender knownSender(Request r, State s) {
        State.DmrSender d = sender(s, r.get("CM"));
        if (d == null) throw new Backend.Fail("1", "Sender " + r.get("CM") + " is not registered");
        return d;
    }

    private static State.DmrRecipient recipient(State.DmrSender d, String rno) {
        for (State.DmrRecipient x : d.recipients) if (x.rno.equals(rno)) return x;
        throw new Backend.Fail("1", "Beneficiary not found");
    }

    /** The transfer charge: 1 % of the amount, at least Rs 10. */
    static double chargeOn(double amount) {
        return State.round(Math.max(10, amount / 100));
    }

    private static String otpTo(State s, String mobile, String ref, String purpose) {
        String otp = s.digits(6);
        s.dmrOtps.put(ref, otp);
        s.sms(mobile, otp + " is your OTP for " + purpose);
        return otp;
    }

    private static void checkOtp(State s, String ref, String otp) {
        String sent = s.dmrOtps.get(ref);
        if (sent == null || !sent.equals(otp)) throw new Backend.Fail("1", "Invalid OTP");
        s.dmrOtps.remove(ref);
    }

    private static double amount(Request r) {
        try {
            return Double.parseDouble(r.get("AMT"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("1", "Invalid amount");
        }
    }

    /** STMSG [{BNKPP, BNKNM, PAGENO}]: the bank pipes a transfer can go through (ResponseDispatcher kind 3). */
    static Object gateways(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] pipes = {{"1", "Pipe 1", "1"}, {"2", "Pipe 2", "2"}};
        for (String[] p : pipes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BNKPP", p[0]);
            m.put("BNKNM", p[1]);
            m.put("PAGENO", Integer.parseInt(p[2]));
            list.add(m);
        }
        return Backend.reply("0", list);
    }

    /**
     * A registered sender: STMSG with the sender, limits and beneficiaries (OtpRequestListener). An
     * unknown number: STCODE 3, the app then asks for the sender OTP. eKYC pending: STCODE 4, the
     * app opens the eKYC form. Aadhaar or PAN check pending: STCODE 5, an OTP goes to the sender.
     */
    static Object login(Request r, State s) {
        s.auth(r);
        String cm = r.get("CM");
        if (!cm.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid sender mobile number");
        State.DmrSender d = sender(s, cm);
        if (d == null) return Backend.reply("3", "Sender " + cm + " is not registered. Please verify the mobile number with OTP");
        if (!d.ekycDone) return Backend.reply("4", "Sender eKYC pending");
        if (!d.aadhaarVerified || !d.panVerified) {
            otpTo(s, cm, "SL" + cm, "sender login");
            return Backend.reply("5", "Sender KYC pending. OTP sent to " + cm);
        }
        return Backend.reply("0", senderInfo(d));
    }

    /** The login OTP of a sender with KYC pending: then the Aadhaar check (6) or the PAN check (7) that is due, else the sender (0). */
    static Object submitLoginOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        checkOtp(s, "SL" + d.mobile, r.get("OTP"));
        if (!d.aadhaarVerified) return Backend.reply("6", "Please verify the sender's Aadhaar");
        if (!d.panVerified) return Backend.reply("7", "Please verify the sender's PAN");
        return Backend.reply("0", senderInfo(d));
    }

    /** ADNO: the Aadhaar number to check; an OTP goes to the sender's mobile. */
    static Object aadhaarOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        if (!r.get("ADNO").matches("\\d{12}")) throw new Backend.Fail("1", "Invalid Aadhaar number " + r.get("ADNO"));
        d.aadhaar = r.get("ADNO");
        otpTo(s, d.mobile, "AO" + d.mobile, "Aadhaar verification");
        return Backend.reply("0", "Aadhaar OTP sent to " + d.mobile);
    }

    static Object resendAadhaarOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        if (!s.dmrOtps.containsKey("AO" + d.mobile)) throw new Backend.Fail("1", "Please enter the sender's Aadhaar number first");
        otpTo(s, d.mobile, "AO" + d.mobile, "Aadhaar verification");
        return Backend.reply("0", "Aadhaar OTP sent again to " + d.mobile);
    }

    static Object validateAadhaarOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        checkOtp(s, "AO" + d.mobile, r.get("OTP"));
        d.aadhaarVerified = true;
        return Backend.reply("0", "Aadhaar verified");
    }

    /** CUSTOMERNO, ADRNO, PID (the captured biometric), KYCTYP (1 OTP, 2 fingerprint, 3 face): the sender's eKYC is done. */
    static Object ekyc(Request r, State s) {
        s.auth(r);
        State.DmrSender d = sender(s, r.get("CUSTOMERNO"));
        if (d == null) throw new Backend.Fail("1", "Sender " + r.get("CUSTOMERNO") + " is not registered");
        if (!r.get("ADRNO").matches("\\d{12}")) throw new Backend.Fail("1", "Invalid Aadhaar number " + r.get("ADRNO"));
        if (!r.get("KYCTYP").matches("[123]")) throw new Backend.Fail("1", "Please select the KYC type");
        if (r.get("PID").isEmpty()) throw new Backend.Fail("1", "Biometric data missing. Please capture again");
        d.aadhaar = r.get("ADRNO");
        d.ekycDone = true;
        return Backend.reply("0", "eKYC of sender " + d.firstName + " " + d.lastName + " completed");
    }

    static Map<String, Object> senderInfo(State.DmrSender d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CNO", Integer.parseInt(d.cno));
        m.put("CMNO", d.mobile);
        m.put("CNM", d.firstName + " " + d.lastName);
        m.put("LIMIT", State.money(d.limit));
        m.put("RVC", State.money(VERIFY_CHARGE));
        m.put("IMPS", 1);
        m.put("NEFT", 1);
        m.put("LOCATION", 0);
        m.put("IMAXAMT", 5000);
        m.put("IMIXAMT", 100);
        m.put("NMAXAMT", 25000);
        m.put("NMIXAMT", 100);
        m.put("SPLITAMT", 5000);
        List<Map<String, Object>> recp = new ArrayList<>();
        for (State.DmrRecipient x : d.recipients) recp.add(recipientInfo(x));
        m.put("RECP", recp);
        return m;
    }

    static Map<String, Object> recipientInfo(State.DmrRecipient x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RNO", x.rno);
        m.put("RID", x.rno);
        m.put("RNM", x.name);
        m.put("RMNO", x.mobile);
        m.put("RBNM", x.bankName);
        m.put("RIFSC", x.ifsc);
        m.put("RACNO", x.accountNo);
        m.put("ASTATUS", 1);
        return m;
    }

    /** Sends the sender's mobile an OTP; OTPREF is the reference to quote with it. */
    static Object senderOtp(Request r, State s) {
        s.auth(r);
        String cm = r.get("CM");
        if (!cm.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid sender mobile number");
        otpTo(s, cm, cm, "sender verification");
        Map<String, Object> out = Backend.reply("0", "OTP sent to " + cm);
        out.put("OTPREF", cm);
        return out;
    }

    /** Checks the sender OTP: a registered sender logs in again (0), a new one is asked to enrol (4). */
    static Object submitSenderOtp(Request r, State s) {
        s.auth(r);
        String cm = r.get("CM");
        checkOtp(s, cm, r.get("OTP"));
        if (sender(s, cm) != null) return Backend.reply("0", "Mobile number verified");
        if (!s.dmrVerifiedMobiles.contains(cm)) s.dmrVerifiedMobiles.add(cm);
        return Backend.reply("4", "Mobile number verified. Please register the sender");
    }

    /** Registers a sender whose mobile passed the OTP. */
    static Object enrol(Request r, State s) {
        s.auth(r);
        String cm = r.get("CUSTOMERNO");
        if (sender(s, cm) != null) throw new Backend.Fail("1", "Sender " + cm + " is already registered");
        if (!s.dmrVerifiedMobiles.contains(cm)) throw new Backend.Fail("1", "Please verify the sender mobile number with OTP first");
        State.DmrSender d = new State.DmrSender();
        d.cno = String.valueOf(++s.nextDmr);
        d.mobile = cm;
        d.firstName = r.get("FNAME");
        d.lastName = r.get("LNAME");
        d.address = r.get("AD1") + ", " + r.get("AD2") + ", " + r.get("AD3");
        d.city = r.get("CITY");
        d.pincode = r.get("PC");
        d.stateId = r.get("STATE");
        s.dmrSenders.add(d);
        s.dmrVerifiedMobiles.remove(cm);
        return Backend.reply("0", "Sender " + d.firstName + " " + d.lastName + " registered successfully");
    }

    /** Checks the sender's PAN (PNNO); the app then logs the sender in again. */
    static Object panKyc(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        String pan = r.get("PNNO").toUpperCase(Locale.ROOT);
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) throw new Backend.Fail("1", "Invalid PAN " + r.get("PNNO"));
        d.pan = pan;
        d.panVerified = true;
        return Backend.reply("0", "PAN " + pan + " verified");
    }

    /** STMSG [{BANKID, BANKNAME, IFSC, ACCVERIFY}] (ResponseDispatcher kind 0). */
    static Object banks(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.DmrBank b : s.dmrBanks) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BANKID", b.id);
            m.put("BANKNAME", b.name);
            m.put("IFSC", b.ifsc);
            m.put("ACCVERIFY", b.accVerify);
            list.add(m);
        }
        return Backend.reply("0", list);
    }

    /** Sends the sender (CUSTOMERNO) an OTP; OTPREQ 1 asks the app to collect it, OTPREF quotes it. */
    static Object generateOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = sender(s, r.get("CUSTOMERNO"));
        if (d == null) throw new Backend.Fail("1", "Sender " + r.get("CUSTOMERNO") + " is not registered");
        String ref = "GO" + (++s.nextDmr);
        otpTo(s, d.mobile, ref, "money transfer");
        Map<String, Object> out = Backend.reply("0", "OTP sent to sender " + d.mobile);
        out.put("OTPREF", ref);
        out.put("OTPREQ", 1);
        return out;
    }

    /** Penny-drop verify: the member pays the verify charge (RVC) and RNM names the account holder. */
    static Object verifyAccount(Request r, State s) {
        State.Member m = s.auth(r);
        State.DmrSender d = knownSender(r, s);
        // A verify that quotes an OTP reference (the sender's OTP was asked first) must carry that OTP.
        if (!r.get("OTPREF").isEmpty()) checkOtp(s, r.get("OTPREF"), r.get("OTP"));
        String holder = s.dmrBankAccounts.get(r.get("ACNO"));
        if (holder == null) throw new Backend.Fail("1", "Account " + r.get("ACNO") + " not found at the bank");
        s.debit(m, VERIFY_CHARGE, "Account verification " + r.get("ACNO"));
        if (!d.verifiedAccounts.contains(r.get("ACNO"))) d.verifiedAccounts.add(r.get("ACNO"));
        Map<String, Object> out = Backend.reply("0", "Account " + r.get("ACNO") + " verified: " + holder);
        out.put("RNM", holder);
        return out;
    }

    /**
     * An account the bank verified for the sender is added at once, under the holder's name the bank
     * holds (STMSG the sender's beneficiaries); any other waits for the sender's OTP (OTPREQ 1, RNO).
     */
    static Object addRecipient(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrBank bank = null;
        for (State.DmrBank b : s.dmrBanks) if (String.valueOf(b.id).equals(r.get("BKID"))) bank = b;
        if (bank == null) throw new Backend.Fail("1", "Please select a bank");
        if (!r.get("ACNO").matches("\\d{9,18}")) throw new Backend.Fail("1", "Invalid account number");
        if (!r.get("IFSC").matches("[A-Za-z]{4}0[A-Za-z0-9]{6}")) throw new Backend.Fail("1", "Invalid IFSC code");
        for (State.DmrRecipient x : d.recipients) {
            if (x.accountNo.equals(r.get("ACNO"))) throw new Backend.Fail("1", "Beneficiary with this account is already added");
        }
        State.DmrRecipient x = new State.DmrRecipient();
        x.rno = String.valueOf(++s.nextDmr);
        String holder = d.verifiedAccounts.contains(r.get("ACNO")) ? s.dmrBankAccounts.get(r.get("ACNO")) : null;
        x.name = holder != null ? holder : r.get("RNM");
        x.mobile = r.get("RMNO");
        x.bankId = bank.id;
        x.bankName = bank.name;
        x.ifsc = r.get("IFSC").toUpperCase(Locale.ROOT);
        x.accountNo = r.get("ACNO");
        if (holder != null) {
            d.recipients.add(x);
            return Backend.reply("0", recipients(d));
        }
        d.pendingRecipients.add(x);
        otpTo(s, d.mobile, "AB" + x.rno, "adding beneficiary " + x.name);
        Map<String, Object> out = Backend.reply("0", "OTP sent to sender " + d.mobile);
        out.put("OTPREQ", 1);
        out.put("RNO", x.rno);
        return out;
    }

    private static State.DmrRecipient pendingRecipient(State.DmrSender d, String rno) {
        for (State.DmrRecipient x : d.pendingRecipients) if (x.rno.equals(rno)) return x;
        throw new Backend.Fail("1", "Beneficiary not found");
    }

    static Object submitRecipientOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = pendingRecipient(d, r.get("RNO"));
        checkOtp(s, "AB" + x.rno, r.get("OTP"));
        d.pendingRecipients.remove(x);
        d.recipients.add(x);
        return Backend.reply("0", recipients(d));
    }

    /**
     * CM the sender, AN an account number: the beneficiaries on record (any sender's) that hold it, STMSG
     * [{BN, BKN, IFS, ACN, VER, LTD (the last transfer to it)}]; CTN NPP_Beneficiary searches the NPP ones.
     */
    static Object searchBeneficiary(Request r, State s) {
        if ("NPP_Beneficiary".equals(r.get("CTN"))) return NppTransfer.searchBeneficiary(r, s);
        s.auth(r);
        knownSender(r, s);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.DmrSender d : s.dmrSenders) {
            for (State.DmrRecipient x : d.recipients) {
                if (!x.accountNo.equals(r.get("AN"))) continue;
                Date last = null;
                for (State.DmrTxn t : s.dmrTxns) if (t.recipient == x) last = t.date;
                list.add(found(x.name, x.bankName, x.ifsc, x.accountNo, d.verifiedAccounts.contains(x.accountNo), last));
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No beneficiary found with account number " + r.get("AN"));
        return Backend.reply("0", list);
    }

    /** One row of the beneficiary search. */
    static Map<String, Object> found(String name, String bank, String ifsc, String accountNo, boolean verified, Date last) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("BN", name);
        m.put("BKN", bank);
        m.put("IFS", ifsc);
        m.put("ACN", accountNo);
        m.put("VER", verified ? "Verified" : "Not Verified");
        m.put("LTD", last == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT).format(last));
        return m;
    }

    /** STMSG of an added beneficiary: the sender's beneficiaries, as the send screen lists them. */
    private static List<Map<String, Object>> recipients(State.DmrSender d) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.DmrRecipient x : d.recipients) list.add(recipientInfo(x));
        return list;
    }

    static Object resendRecipientOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = pendingRecipient(d, r.get("RNO"));
        otpTo(s, d.mobile, "AB" + x.rno, "adding beneficiary " + x.name);
        return Backend.reply("0", "OTP sent again to sender " + d.mobile);
    }

    /** A beneficiary is deleted once the sender confirms with the OTP sent (OTPREQ 1). */
    static Object deleteRecipient(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = recipient(d, r.get("RNO"));
        otpTo(s, d.mobile, "DB" + x.rno, "deleting beneficiary " + x.name);
        Map<String, Object> out = Backend.reply("0", "OTP sent to sender " + d.mobile);
        out.put("OTPREQ", 1);
        return out;
    }

    static Object submitDeleteOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = recipient(d, r.get("RNO"));
        checkOtp(s, "DB" + x.rno, r.get("OTP"));
        d.recipients.remove(x);
        return Backend.reply("0", "Beneficiary " + x.name + " deleted");
    }

    static Object resendDeleteOtp(Request r, State s) {
        s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = recipient(d, r.get("RNO"));
        otpTo(s, d.mobile, "DB" + x.rno, "deleting beneficiary " + x.name);
        return Backend.reply("0", "OTP sent again to sender " + d.mobile);
    }

    /**
     * The charge of a transfer, checked against the sender's limit and the member's balance; an OTP
     * goes to the sender and OTPREF quotes it.
     */
    static Object charge(Request r, State s) {
        State.Member m = s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = recipient(d, r.get("RNO"));
        double amount = amount(r);
        if (amount < 100) throw new Backend.Fail("1", "Minimum transfer amount is Rs 100");
        if (amount > d.limit) throw new Backend.Fail("1", "Amount exceeds the sender's limit of Rs " + State.money(d.limit));
        double charge = chargeOn(amount);
        if (m.balance < amount + charge) throw new Backend.Fail("1", "Insufficient balance. Your balance is Rs " + State.money(m.balance));
        String ref = "TR" + (++s.nextDmr);
        otpTo(s, d.mobile, ref, "transfer of Rs " + State.money(amount) + " to " + x.name);
        Map<String, Object> out = Backend.reply("0", "Transfer Rs " + State.money(amount) + " to " + x.name + " (" + x.bankName
                + " - " + x.accountNo + "), charge Rs " + State.money(charge) + ". OTP sent to sender " + d.mobile);
        out.put("OTPREF", ref);
        return out;
    }

    /**
     * Debits the member amount + charge and records the transfer; the bank turns back some accounts
     * (BANK_REJECTS): that transfer stays debited as failed, to be refunded, and its reply (STCODE 0,
     * the only one whose balances the app reads) says so.
     */
    static Object transfer(Request r, State s) {
        State.Member m = s.auth(r);
        State.DmrSender d = knownSender(r, s);
        State.DmrRecipient x = recipient(d, r.get("RNO"));
        double amount = amount(r);
        if (amount > d.limit) throw new Backend.Fail("1", "Amount exceeds the sender's limit of Rs " + State.money(d.limit));
        checkOtp(s, r.get("OTPREF"), r.get("OTP"));
        double charge = chargeOn(amount);
        State.DmrTxn t = new State.DmrTxn();
        t.tid = s.newTrnNo();
        t.member = m;
        t.sender = d;
        t.recipient = x;
        t.amount = amount;
        t.charge = charge;
        t.mode = "2".equals(r.get("TTYP")) ? 2 : 1;
        s.debit(m, State.round(amount + charge), "Money transfer " + t.tid + " to " + x.name);
        d.limit = State.round(d.limit - amount);
        s.dmrTxns.add(t);
        Map<String, Object> out;
        if (x.accountNo.endsWith(BANK_REJECTS)) {
            t.status = "Failed";
            t.utr = "";
            t.remark = "Rejected by beneficiary bank";
            out = Backend.reply("0", "Transfer " + t.tid + " failed: rejected by beneficiary bank. Refund it from the refund screen");
        } else {
            t.status = "Success";
            t.utr = s.digits(12);
            t.remark = "Transferred";
            out = Backend.reply("0", "Rs " + State.money(amount) + " transferred to " + x.name + ". Trn ID " + t.tid + ", UTR " + t.utr);
        }
        out.put("BALANCE", State.money(m.balance));
        out.put("DISCOUNT", State.money(m.discount));
        out.put("OS", State.money(m.outstanding));
        out.put("LIMIT", State.money(d.limit));
        out.put("BATCHNO", t.tid);
        return out;
    }

    private static Date day(String text, boolean end) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
            f.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(text));
            if (end) c.add(Calendar.DAY_OF_MONTH, 1);
            return c.getTime();
        } catch (ParseException e) {
            throw new Backend.Fail("1", "Invalid date " + text);
        }
    }

    /** The member's transfers between FDT and TDT, by sender mobile, beneficiary mobile and Trn ID when given. */
    static Object report(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT"), false), to = day(r.get("TDT"), true);
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT);
        for (State.DmrTxn t : s.dmrTxns) {
            if (t.member != m || t.date.before(from) || !t.date.before(to)) continue;
            if (!r.get("SMN").isEmpty() && !r.get("SMN").equals(t.sender.mobile)) continue;
            if (!r.get("RMN").isEmpty() && !r.get("RMN").equals(t.recipient.mobile)) continue;
            if (!r.get("TRNID").isEmpty() && !r.get("TRNID").equals(t.tid)) continue;
            String wanted = "-2".equals(r.get("ST")) ? "Failed" : STATUS.get(r.get("ST"));
            if (wanted != null && !wanted.equals(t.status)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TID", t.tid);
            row.put("TD", shown.format(t.date));
            row.put("CN", t.sender.firstName + " " + t.sender.lastName);
            row.put("CM", t.sender.mobile);
            row.put("RN", t.recipient.name);
            row.put("RM", t.recipient.mobile);
            row.put("BN", t.recipient.bankName);
            row.put("AC", t.recipient.accountNo);
            row.put("AMT", State.money(t.amount));
            row.put("UTR", t.utr);
            row.put("FEE", State.money(t.charge));
            row.put("CH", t.mode == 2 ? "NEFT" : "IMPS");
            row.put("ST", t.status);
            row.put("REM", t.remark);
            row.put("RNO", Long.parseLong(t.tid));
            list.add(row);
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No transaction found");
        return Backend.reply("0", list);
    }

    private static State.DmrTxn failedTxn(Request r, State s, State.Member m) {
        for (State.DmrTxn t : s.dmrTxns) {
            if (t.member == m && t.tid.equals(r.get("TID"))) {
                if (!"Failed".equals(t.status)) throw new Backend.Fail("1", "Transaction " + t.tid + " is " + t.status + " and cannot be refunded");
                return t;
            }
        }
        throw new Backend.Fail("1", "Transaction not found");
    }

    /** Sends the sender the OTP that releases the refund of a failed transfer. */
    static Object refundOtp(Request r, State s) {
        State.Member m = s.auth(r);
        State.DmrTxn t = failedTxn(r, s, m);
        otpTo(s, t.sender.mobile, "RF" + t.tid, "refund of transaction " + t.tid);
        return Backend.reply("0", "Refund OTP sent to sender " + t.sender.mobile);
    }

    /** Credits the member back amount + charge of a failed transfer and gives the sender's limit back. */
    static Object refund(Request r, State s) {
        State.Member m = s.auth(r);
        State.DmrTxn t = failedTxn(r, s, m);
        checkOtp(s, "RF" + t.tid, r.get("OTP"));
        s.credit(m, State.round(t.amount + t.charge), "Refund of money transfer " + t.tid);
        t.sender.limit = State.round(t.sender.limit + t.amount);
        t.status = "Refunded";
        t.remark = "Refunded to wallet";
        return Backend.reply("0", "Rs " + State.money(t.amount + t.charge) + " of transaction " + t.tid + " refunded to your wallet");
    }
}
