// Stand-in for the app's back-end: the AEPS / utility sub-app's payments (NPWAPI/AppService.asmx): utility bills
// (field list, fetch, payment, receipt, complaints), wallet transfers with a customer OTP, Paytm UPI activation, IP credit card bills and
// their reports.
package backend;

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
 * Replies as the screens read them: NPWA_UBGetFieldList STMSG [{FLDID, FLDNAME, FLDTYPE, MAXLEN, ISPF, ISAF, ISMND}]
 * and ISVBE (1: fetch the bill first, 2: pay at once); NPWA_UBBillVerify STMSG {BILLRESP {..., BAMT}, REQID};
 * NPWA_EPPWSendOTP STMSG and REFNO; NPWA_PayTMUPIACT STMSG and LNK; the reports STMSG [rows]; the bill complaints
 * STMSG [{ID, NM}] (reasons) and {MSG, CMPID, CASS}; NPWA_UBTrnRecData STMSG {the receipt of one bill payment}. Every payment
 * debits the member's wallet and is kept for the reports. DATA of the bill requests is "FLDID|value$FLDID|value".
 */
public final class NpUtility {

    /** A consumer's due bill at one NP service, paid once. */
    public static final class Bill {
        public String serviceId, consumerNo, customerName, billNo;
        public double amount;
        public boolean paid;
        public final Date billDate = new Date();
    }

    /** A wallet transfer waiting for the customer's OTP. */
    public static final class PendingTransfer {
        public String refNo, mobile, otp;
        public double amount;
        public State.Member member;
    }

    /** One payment of the sub-app: kind UB (bill), EPPW (wallet), PTU (Paytm UPI) or IPCC (credit card). */
    public static final class Txn {
        public String kind, trnId, number, mobile = "", name = "", email = "", bankRef = "", bankName = "", ifsc = "", remark = "";
        public String status = "Success", statusMsg = "";
        public NpModule.Service service;
        /** The bill a bill payment (UB) paid. */
        public Bill bill;
        public State.Member member;
        public double amount;
        public Date date = new Date();
    }

    /** A complaint about a bill payment. */
    public static final class Complaint {
        public String id, reason, description, status = "Open", assignedTo = "Billing desk";
        public Txn txn;
    }

    public static final class Data {
        public final List<Bill> bills = new ArrayList<>();
        /** Complaint reasons: id and text. */
        public final Map<String, String> reasons = new LinkedHashMap<>();
        public final List<Complaint> complaints = new ArrayList<>();
        public final Map<String, PendingTransfer> pending = new LinkedHashMap<>();
        public final List<Txn> txns = new ArrayList<>();
        /** Card number prefixes of the issuers a credit card bill can go to: bank name and IFSC. */
        public final Map<String, String[]> issuers = new LinkedHashMap<>();
        /** What one Paytm UPI activation costs the member. */
        public double upiCharge = 10;

        Data() {
            bill("1001", "110012345678", "Ramesh Patil", 1450);
            bill("1002", "220098765432", "Kavita Shah", 980);
            bill("1011", "330011223344", "Suresh Gupta", 320);
            bill("1021", "440055667788", "Neha Joshi", 610);
            bill("2101", "550012345678", "Arun Mehta", 2500);
            bill("2201", "660098765432", "Pooja Nair", 3200);
            issuers.put("4111", new String[]{"HDFC Bank", "HDFC0000001"});
            issuers.put("5500", new String[]{"ICICI Bank", "ICIC0000011"});
            issuers.put("4000", new String[]{"State Bank of India", "SBIN0000691"});
            reasons.put("1", "Amount debited, bill not updated");
            reasons.put("2", "Paid to a wrong consumer number");
            reasons.put("3", "Paid twice");
        }

        public Bill bill(String serviceId, String consumerNo, String name, double amount) {
            Bill b = new Bill();
            b.serviceId = serviceId;
            b.consumerNo = consumerNo;
            b.customerName = name;
            b.billNo = "B" + consumerNo.substring(consumerNo.length() - 6);
            b.amount = amount;
            bills.add(b);
            return b;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private NpUtility() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) data.put(s, d = new Data());
        return d;
    }

    static void register() {
        Backend.on("NPWA_UBGetFieldList", "NPWAUBGFL", NpUtility::fieldList);
        Backend.on("NPWA_UBBillVerify", "NPWAUBBV", NpUtility::verifyBill);
        Backend.on("NPWA_UBBillPayment", "NPWAUBP", NpUtility::payBill);
        Backend.on("NPWA_UBTransactionRep", "NPWAUBTR", NpUtility::billReport);
        Backend.on("NPWA_UBTrnRecData", "NPWAUBTRD", NpUtility::billReceipt);
        Backend.on("NPWA_UBGetComplaintDespBA", "NPWAUBGCD", NpUtility::complaintReasons);
        Backend.on("NPWA_UBRegComplaintBA", "NPWAUBRC", NpUtility::complaint);
        Backend.on("NPWA_UBComplaintStatusBA", "NPWAUBCS", NpUtility::complaintStatus);
        Backend.on("NPWA_EPPWSendOTP", "NPWAEPPWSO", NpUtility::walletOtp);
        Backend.on("NPWA_EPPWSendMoney", "NPWAEPPWSM", NpUtility::walletSend);
        Backend.on("NPWA_EPPWTransactionRep", "NPWAEPPWTR", NpUtility::walletReport);
        Backend.on("NPWA_PayTMUPIACT", "NPWAPTUA", NpUtility::upiActivate);
        Backend.on("NPWA_PayTMUPITransactionRep", "NPWAPTUTR", NpUtility::upiReport);
        Backend.on("NPWA_IPCCBillRequest", "NPWAIPCCBR", NpUtility::cardInfo);
        Backend.on("NPWA_IPCCBillPayment", "NPWAIPCCBP", NpUtility::cardBill);
        Backend.on("NPWA_IPCCBPTransactionRep", "NPWAIPCCBPTR", NpUtility::cardReport);
    }

    private static NpModule.Service service(State s, String id) {
        for (NpModule.Service v : NpModule.of(s).services) if (v.id.equals(id) && v.enabled) return v;
        throw new Backend.Fail("1", "Service is not available");
    }

    private static int ou(State s, NpModule.Service v) {
        return NpModule.of(s).ouOf(v.type);
    }

    /** Utility bills (OU 0) are fetched before paying; the other utility services are paid at once. */
    static Object fieldList(Request r, State s) {
        NpModule.member(r, s);
        NpModule.Service v = service(s, r.get("SID"));
        boolean utility = ou(s, v) == 0;
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("FLDID", "CN", "FLDNAME", utility ? "Consumer Number" : "Account Number", "FLDTYPE", "Numeric",
                "MAXLEN", 12, "ISPF", 1, "ISAF", 0, "ISMND", 1));
        list.add(row("FLDID", "AMT", "FLDNAME", "Amount", "FLDTYPE", "Numeric", "MAXLEN", 6, "ISPF", 0, "ISAF", 1, "ISMND", 1));
        Map<String, Object> out = Backend.reply("0", list);
        out.put("ISVBE", utility ? 1 : 2);
        return out;
    }

    private static Bill bill(State s, NpModule.Service v, Map<String, String> f) {
        String cn = f.getOrDefault("CN", "");
        for (Bill b : of(s).bills) {
            if (b.serviceId.equals(v.id) && b.consumerNo.equals(cn)) {
                if (b.paid) throw new Backend.Fail("1", "No bill is due for " + cn);
                return b;
            }
        }
        throw new Backend.Fail("1", "No bill found for " + (cn.isEmpty() ? "an empty number" : cn) + " at " + v.name);
    }

    static Object verifyBill(Request r, State s) {
        NpModule.member(r, s);
        NpModule.Service v = service(s, r.get("SID"));
        Bill b = bill(s, v, BillPay.fields(r.get("DATA")));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("BILLRESP", row("Biller-Name", v.name, "Customer-Name", b.customerName, "Bill-Number", b.billNo,
                "BAMT", String.valueOf((long) b.amount)));
        msg.put("REQID", "RQ" + s.newTrnNo());
        return Backend.reply("0", msg);
    }

    static Object payBill(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        NpModule.Service v = service(s, r.get("SID"));
        Map<String, String> f = BillPay.fields(r.get("DATA"));
        Bill b = bill(s, v, f);
        double amount = amount(f.get("AMT"));
        if (amount < b.amount) throw new Backend.Fail("1", "Amount is less than the bill amount of Rs " + State.money(b.amount));
        Txn t = txn(s, m, "UB", amount, v.name + " bill " + b.consumerNo);
        b.paid = true;
        t.bill = b;
        t.service = v;
        t.number = b.consumerNo;
        t.name = b.customerName;
        t.bankRef = "UB" + s.digits(8);
        t.statusMsg = "Bill paid";
        return Backend.reply("0", "Bill of Rs " + State.money(amount) + " for " + b.consumerNo + " paid. Trn No " + t.trnId);
    }

    /** FDT, TDT (d/M/yyyy), ST (1 Success ... empty all), SERCODE (empty all) and OU. */
    static Object billReport(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        int ou = "1".equals(r.get("OU")) ? 1 : 0;
        String code = r.get("SERCODE");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : report(r, s, m, "UB")) {
            if (ou(s, t.service) != ou || !code.isEmpty() && !code.equals(t.service.code)) continue;
            rows.add(row("TRNNO", t.trnId, "TRNDATE", Reports.format(t.date), "SERID", t.service.id, "PROID", t.service.operatorId,
                    "SERNAME", t.service.name, "SERTYPE", t.service.type, "CUSTNO", t.number, "AMT", State.money(t.amount),
                    "OPRID", t.bankRef, "STTDSC", t.status, "STTMSG", t.statusMsg));
        }
        return rows(rows);
    }

    /** TNO: the member's bill payment of that transaction number, as its receipt shows it. */
    static Object billReceipt(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        for (Txn t : of(s).txns) {
            if (t.member != m || !t.kind.equals("UB") || !t.trnId.equals(r.get("TNO"))) continue;
            SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
            Calendar due = Calendar.getInstance();
            due.setTime(t.bill.billDate);
            due.add(Calendar.DAY_OF_MONTH, 15);
            return Backend.reply("0", row("FIRMNAME", m.firmName, "TRNDATE", Reports.format(t.date), "BILLERID", t.service.code,
                    "BILLERNAME", t.service.name, "TRNID", t.trnId, "PAYMODE", "Wallet", "INITCHANNEL", "Agent", "CUSTNAME", t.name,
                    "MOBILENO", t.mobile, "BILLNO", t.bill.billNo, "BILLDATE", day.format(t.bill.billDate),
                    "BILLPERIOD", new SimpleDateFormat("MMM yyyy", Locale.ROOT).format(t.bill.billDate), "DUEDATE", day.format(due.getTime()),
                    "APPROVALREFNO", t.bankRef, "TRNSTATUS", t.status));
        }
        throw new Backend.Fail("1", "No bill payment with transaction number " + r.get("TNO"));
    }

    /** STMSG [{ID, NM}]. */
    static Object complaintReasons(Request r, State s) {
        NpModule.member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).reasons.entrySet()) rows.add(row("ID", e.getKey(), "NM", e.getValue()));
        return Backend.reply("0", rows);
    }

    /** REFNO: the bill payment's transaction number, DESC and SREAS (a reason id); STMSG {MSG, CMPID, CASS}. */
    static Object complaint(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        Data d = of(s);
        Complaint c = new Complaint();
        for (Txn t : d.txns) if (t.member == m && t.kind.equals("UB") && t.trnId.equals(r.get("REFNO"))) c.txn = t;
        if (c.txn == null) throw new Backend.Fail("1", "No bill payment with transaction number " + r.get("REFNO"));
        c.reason = d.reasons.get(r.get("SREAS"));
        if (c.reason == null) throw new Backend.Fail("1", "Please select a reason");
        c.description = r.get("DESC");
        c.id = s.newTrnNo();
        d.complaints.add(c);
        return Backend.reply("0", complaintMsg(c, "Complaint registered"));
    }

    static Object complaintStatus(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        for (Complaint c : of(s).complaints) {
            if (c.txn.member == m && c.id.equals(r.get("CMPID"))) return Backend.reply("0", complaintMsg(c, "Complaint is " + c.status + ": " + c.reason));
        }
        throw new Backend.Fail("1", "No complaint with id " + r.get("CMPID"));
    }

    private static Map<String, Object> complaintMsg(Complaint c, String msg) {
        return row("MSG", msg, "CMPID", c.id, "CASS", c.assignedTo);
    }

    /** CMOBNO and AMT: the customer gets an OTP by SMS; REFNO names the transfer waiting for it. */
    static Object walletOtp(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        String mobile = mobile(r.get("CMOBNO"));
        double amount = amount(r.get("AMT"));
        if (m.balance < amount) throw new Backend.Fail("1", "Insufficient balance. Your balance is Rs " + State.money(m.balance));
        PendingTransfer p = new PendingTransfer();
        p.refNo = "EP" + s.digits(8);
        p.mobile = mobile;
        p.amount = amount;
        p.member = m;
        p.otp = s.digits(6);
        of(s).pending.put(p.refNo, p);
        s.sms(mobile, "OTP " + p.otp + " to receive Rs " + State.money(amount) + " in your wallet. Ref " + p.refNo);
        Map<String, Object> out = Backend.reply("0", "OTP sent to " + mobile);
        out.put("REFNO", p.refNo);
        return out;
    }

    static Object walletSend(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        PendingTransfer p = of(s).pending.get(r.get("REFNO"));
        if (p == null || p.member != m) throw new Backend.Fail("1", "Invalid reference number");
        if (!p.mobile.equals(r.get("CMOBNO")) || amount(r.get("AMT")) != p.amount) throw new Backend.Fail("1", "Transfer details do not match the OTP request");
        if (!p.otp.equals(r.get("OTP"))) throw new Backend.Fail("1", "Invalid OTP");
        Txn t = txn(s, m, "EPPW", p.amount, "Wallet transfer to " + p.mobile);
        of(s).pending.remove(p.refNo);
        t.number = t.mobile = p.mobile;
        t.bankRef = p.refNo;
        t.statusMsg = "Credited to wallet";
        return Backend.reply("0", "Rs " + State.money(p.amount) + " sent to wallet " + p.mobile + ". Trn Id " + t.trnId);
    }

    static Object walletReport(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : report(r, s, m, "EPPW")) {
            rows.add(row("TRNID", t.trnId, "TRNDATE", Reports.format(t.date), "CMOBNO", t.number, "AMT", State.money(t.amount),
                    "BRNO", t.bankRef, "STATUS", t.status, "STATUSMSG", t.statusMsg));
        }
        return rows(rows);
    }

    /** CSNM, CSMN (CSEM may be empty): the customer's UPI activation link; the member pays upiCharge. */
    static Object upiActivate(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        // The screen wraps its fields in a WAREQ of its own, which the sub-app's request wraps again.
        Map<String, String> f = r.fields.containsKey("WAREQ") ? Server.children(r.fields.get("WAREQ")) : r.fields;
        String name = f.getOrDefault("CSNM", "").trim();
        if (name.isEmpty()) throw new Backend.Fail("1", "Please enter customer name");
        String mobile = mobile(f.getOrDefault("CSMN", "").trim());
        Txn t = txn(s, m, "PTU", of(s).upiCharge, "Paytm UPI activation " + mobile);
        t.name = name;
        t.number = t.mobile = mobile;
        t.email = f.getOrDefault("CSEM", "").trim();
        t.remark = "UPI activation link sent, charge Rs " + State.money(t.amount);
        Map<String, Object> out = Backend.reply("0", "UPI activation link sent to " + mobile);
        out.put("LNK", "https://upi.paytm.example/activate/" + t.trnId);
        return out;
    }

    static Object upiReport(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : report(r, s, m, "PTU")) {
            rows.add(row("TRNID", t.trnId, "TRNDATE", Reports.format(t.date), "CNM", t.name, "CMOBNO", t.number, "CEML", t.email,
                    "DISC", t.remark, "STATUS", t.status));
        }
        return rows(rows);
    }

    /** CCN: the card's issuer and network, shown for the member to confirm; nothing is paid yet. */
    static Object cardInfo(Request r, State s) {
        NpModule.member(r, s);
        String card = r.get("CCN");
        return Backend.reply("0", issuer(s, card)[0] + " " + (card.startsWith("4") ? "Visa" : "Mastercard") + " credit card");
    }

    private static String[] issuer(State s, String card) {
        String[] issuer = card.matches("\\d{16}") ? of(s).issuers.get(card.substring(0, 4)) : null;
        if (issuer == null) throw new Backend.Fail("1", "Card number " + card + " is not supported");
        return issuer;
    }

    /** CCN, CCNM, CMOBNO, AMT: the card's bill is paid from the member's wallet. */
    static Object cardBill(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        String card = r.get("CCN");
        String[] issuer = issuer(s, card);
        String mobile = mobile(r.get("CMOBNO"));
        Txn t = txn(s, m, "IPCC", amount(r.get("AMT")), "Credit card bill " + issuer[0]);
        t.number = card;
        t.name = r.get("CCNM");
        t.mobile = mobile;
        t.bankName = issuer[0];
        t.ifsc = issuer[1];
        t.bankRef = "CC" + s.digits(10);
        t.statusMsg = "Paid to card";
        return Backend.reply("0", "Rs " + State.money(t.amount) + " paid to " + issuer[0] + " card XXXX" + card.substring(12) + ". Trn Id " + t.trnId);
    }

    static Object cardReport(Request r, State s) {
        State.Member m = NpModule.member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Txn t : report(r, s, m, "IPCC")) {
            rows.add(row("TRNID", t.trnId, "TRNDATE", Reports.format(t.date), "CMOBNO", t.mobile, "CCN", "XXXX XXXX XXXX " + t.number.substring(12),
                    "AMT", State.money(t.amount), "IFSC", t.ifsc, "BRNO", t.bankRef, "BKNM", t.bankName, "STATUS", t.status,
                    "STATUSMSG", t.statusMsg));
        }
        return rows(rows);
    }

    /** Debits the member and keeps the payment. */
    private static Txn txn(State s, State.Member m, String kind, double amount, String particulars) {
        Txn t = new Txn();
        t.trnId = s.newTrnNo();
        s.debit(m, amount, particulars + " Trn " + t.trnId);
        t.kind = kind;
        t.member = m;
        t.amount = amount;
        of(s).txns.add(t);
        return t;
    }

    /** The member's payments of a kind within FDT..TDT, of status ST and (where sent) customer mobile CMOBNO. */
    private static List<Txn> report(Request r, State s, State.Member m, String kind) {
        Date from = Reports.day(r.get("FDT")), to = Reports.day(r.get("TDT"));
        Reports.checkRange(from, to);
        String mobile = r.get("CMOBNO");
        List<Txn> out = new ArrayList<>();
        for (Txn t : of(s).txns) {
            if (t.member != m || !t.kind.equals(kind) || !Reports.within(t.date, from, to)) continue;
            if (!Reports.statusMatches(t.status, r.get("ST"), Reports.TRN_STATUS)) continue;
            if (!mobile.isEmpty() && !mobile.equals(t.mobile)) continue;
            out.add(t);
        }
        return out;
    }

    private static Object rows(List<Map<String, Object>> rows) {
        if (rows.isEmpty()) throw new Backend.Fail("1", "No record found");
        return Backend.reply("0", rows);
    }

    private static String mobile(String v) {
        if (!v.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid mobile number");
        return v;
    }

    private static double amount(String v) {
        try {
            double a = Double.parseDouble(v == null ? "" : v.trim());
            if (a > 0) return a;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Fail("1", "Invalid amount");
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
