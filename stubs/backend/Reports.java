// Stand-in for the app's back-end: transaction, ledger, earning, utility and insurance reports, complaints, AEPS/mATM reports and AEPS/PG settlement.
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
 * Reports answer from what the state holds: the recharges and bill payments in
 * {@link State#transactions}, the wallet ledger in {@link State#ledger}, and what this family
 * records itself per state (complaints, AEPS/mATM transactions, insurance policies, settlement bank
 * accounts, settlements and the AEPS and PG wallets they draw from). Dates in requests are d/M/yyyy; a range covers both end days.
 */
public final class Reports {

    /** A complaint (ComplaintRegister / CMP). */
    public static final class Complaint {
        public String id, type, description, status = "Pending", reply = "";
        public Date date = new Date();
        public State.Member member;
    }

    /** An AEPS, Aadhaar Pay or mATM transaction the member made for a customer. */
    public static final class AepsTxn {
        /** CommonTrnReport service types: 25 AEPS, 52 Aadhaar Pay, 43 credit card; "MATM" for the mATM device. */
        public String serviceType = "25";
        /** 1 balance enquiry, 2 cash withdrawal (mATM MODE). */
        public String mode = "2";
        public String trnNo, customerMobile = "", customerName = "", aadhaar = "", bankName = "", bankCode = "", rrn = "", terminalId = "",
                status = "Success", statusMsg = "";
        public double amount, commission, accountBalance;
        public Date date = new Date();
        public State.Member member;
    }

    /** A bank account the member settles to (EKO_FSGetAccountList, GetBankList). */
    public static final class BankAccount {
        public int id;
        public State.Member member;
        public String bankName, accountName, accountNo, ifsc;
    }

    /** A settlement quoted (AEPSSettlementRequest / PG_SettlementRequest) and then confirmed. */
    public static final class Settlement {
        public String id, wallet, payMode = "", remarks = "", status = "Success", utr = "";
        /** 1 to the main wallet, 2 to the bank account. */
        public int type;
        public double amount, charge, before, after;
        public BankAccount account;
        public Date date = new Date();
        public State.Member member;
    }

    /** A policy the member sold on the insurance partner's page (GetEasyPolicy). */
    public static final class Policy {
        public String refId = "", partnerRefId = "", policyNo = "", insurer = "", plan = "", customerName = "", customerMobile = "", status = "Success",
                remarks = "", trnId = "";
        /** Premium, the member's commission and the TDS held from it. */
        public double amount, commission, tds;
        public Date date = new Date();
        public State.Member member;
    }

    public static final class Data {
        public final List<Complaint> complaints = new ArrayList<>();
        public final List<Policy> policies = new ArrayList<>();
        public final List<AepsTxn> aepsTransactions = new ArrayList<>();
        public final List<BankAccount> accounts = new ArrayList<>();
        public final List<Settlement> settlements = new ArrayList<>();
        /** AEPS and PG wallets, apart from the main balance. */
        public final Map<State.Member, Double> aepsBalance = new LinkedHashMap<>(), pgBalance = new LinkedHashMap<>();
        /** Charge of a settlement to a bank account; a settlement to the main wallet is free. */
        public double bankCharge = 5.0;
        int nextComplaint = 300, nextAccount = 1, nextSettlement = 7000;

        public BankAccount addAccount(State.Member m, String bank, String name, String accountNo, String ifsc) {
            BankAccount a = new BankAccount();
            a.id = nextAccount++;
            a.member = m;
            a.bankName = bank;
            a.accountName = name;
            a.accountNo = accountNo;
            a.ifsc = ifsc;
            accounts.add(a);
            return a;
        }

        public double aeps(State.Member m) {
            Double v = aepsBalance.get(m);
            return v == null ? 0 : v;
        }

        public double pg(State.Member m) {
            Double v = pgBalance.get(m);
            return v == null ? 0 : v;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Reports() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    static void register() {
        Backend.on("GetTransactionReport", "TRNREP", Reports::transactionReport);
        Backend.on("GetTransactionStatus", "TRNST", Reports::transactionStatus);
        Backend.on("GetOfflineTransactionReport", "OFFTRNREP", Reports::utilityReport);
        Backend.on("GetEasyPolicyReport", "GEPR", Reports::policyReport);
        Backend.on("GetMemberLedger", "LEDGER", Reports::ledger);
        Backend.on("GetEarningReport", "GER", Reports::earnings);
        Backend.on("ComplaintRegister", "CMP", Reports::complaint);
        Backend.on("GetComplaintStatus", "CMS", Reports::complaintStatus);
        Backend.on("AEPSReport", "AER", Reports::aepsReport);
        Backend.on("CommonTrnReport", "CTR", Reports::commonReport);
        Backend.on("FNMATM_MATMReport", "FNMR", Reports::matmReport);
        Backend.on("EKO_FSGetAccountList", "EFSGA", Reports::settlementAccounts);
        Backend.on("GetBankList", "GBL", Reports::bankList);
        Backend.on("AEPSSettlementRequest", "ASR", (r, s) -> quote(r, s, "AEPS"));
        Backend.on("AEPSSettlementConfirmRequest", "ASCR", (r, s) -> settle(r, s, "AEPS"));
        Backend.on("AEPSSettlementReport", "ASRR", (r, s) -> settlementReport(r, s, "AEPS"));
        // Request and report of the PG settlement both say REQTYPE PGSR; the method names tell them apart.
        Backend.on("PG_SettlementRequest", null, (r, s) -> quote(r, s, "PG"));
        Backend.on("PG_SettlementConfirmRequest", "PGSCR", (r, s) -> settle(r, s, "PG"));
        Backend.on("PG_SettlementReport", null, (r, s) -> settlementReport(r, s, "PG"));
    }

    // ---- dates and statuses

    private static final String ROW_DATE = "dd/MM/yyyy HH:mm:ss";

    static String format(Date d) {
        return new SimpleDateFormat(ROW_DATE, Locale.ROOT).format(d);
    }

    /** Start of the day a d/M/yyyy field names (the time part, if any, is ignored); null when empty. */
    static Date day(String text) {
        String t = text.trim();
        if (t.isEmpty()) return null;
        int space = t.indexOf(' ');
        if (space > 0) t = t.substring(0, space);
        SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(t);
        } catch (ParseException e) {
            throw new Backend.Fail("1", "Invalid date " + text.trim());
        }
    }

    /** True when d lies within the days from..to (either may be null = open). */
    static boolean within(Date d, Date from, Date to) {
        if (from != null && d.before(from)) return false;
        if (to != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(to);
            c.add(Calendar.DAY_OF_MONTH, 1);
            if (!d.before(c.getTime())) return false;
        }
        return true;
    }

    static void checkRange(Date from, Date to) {
        if (from != null && to != null && to.before(from)) throw new Backend.Fail("1", "From date must not be after to date");
    }

    /** Failure and Failed, Refund and Reversed name the same outcome. */
    static String canonical(String status) {
        String s = status == null ? "" : status.trim().toLowerCase(Locale.ROOT);
        if (s.startsWith("fail")) return "failed";
        if (s.startsWith("refund") || s.startsWith("revers")) return "reversed";
        return s;
    }

    /**
     * Whether a status text passes the filter code, read through the screen's table of code to
     * status (an empty, "-1" or unknown code, or a code the table maps to null, means all).
     */
    static boolean statusMatches(String status, String code, Map<String, String> table) {
        String want = table.get(code.trim());
        return want == null || canonical(want).equals(canonical(status));
    }

    private static Map<String, String> table(String... codeAndStatus) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < codeAndStatus.length; i += 2) m.put(codeAndStatus[i], codeAndStatus[i + 1]);
        return m;
    }

    /** Transaction report and status screens: statusID array (1 Success, 2 Pending, 3 Failure, 4 Refund). */
    static final Map<String, String> TRN_STATUS = table("1", "Success", "2", "Pending", "3", "Failure", "4", "Refund");
    /** AEPS report, AEPS and PG settlement report screens: -1 all, 0 Pending, 1 Success, 2 Reversed, 3 Failed, 4 Hold. */
    static final Map<String, String> AEPS_STATUS = table("0", "Pending", "1", "Success", "2", "Reversed", "3", "Failed", "4", "Hold");
    /** CommonTrnReport: -1 all, 1 Success, 2 Failed, 4 Hold. */
    static final Map<String, String> COMMON_STATUS = table("1", "Success", "2", "Failed", "4", "Hold");
    /** mATM report: 0 all, 1 Success, 2 Reversed, 3 Failed, 4 Hold. */
    static final Map<String, String> MATM_STATUS = table("1", "Success", "2", "Reversed", "3", "Failed", "4", "Hold");

    // ---- recharges

    private static Map<String, Object> txnRow(State.Txn t) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("TRNNO", t.trnNo);
        row.put("TRNDATE", format(t.date));
        row.put("CUSTOMERMOBILE", t.number);
        row.put("AMOUNT", State.money(t.amount));
        row.put("STATUSTEXT", t.status);
        row.put("SERVICEID", t.operator == null ? "" : t.operator.serviceId);
        row.put("SERVICETYPE", t.operator == null ? "" : t.operator.serviceType);
        row.put("OPRID", t.oprId == null ? "" : t.oprId);
        row.put("OPRI", t.operator == null ? "" : t.operator.smsCode);
        row.put("STATUSMSG", t.statusMsg == null ? "" : t.statusMsg);
        row.put("RTDP", t.operator == null ? "0" : State.money(t.operator.commission));
        row.put("RTDR", State.money(t.commission));
        row.put("SERVICENAME", t.operator == null ? "" : t.operator.name);
        return row;
    }

    /** STMSG [recharge rows] between FDT and TDT, of operator SERSMSCODE (empty = all) and STATUS (statusID). */
    static Object transactionReport(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        String operator = r.get("SERSMSCODE");
        List<Object> rows = new ArrayList<>();
        for (State.Txn t : s.transactions) {
            if (t.member != m || !within(t.date, from, to) || !statusMatches(t.status, r.get("STATUS"), TRN_STATUS)) continue;
            if (!operator.isEmpty() && (t.operator == null || !t.operator.smsCode.equalsIgnoreCase(operator))) continue;
            rows.add(txnRow(t));
        }
        if (rows.isEmpty()) return Backend.reply("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    /**
     * STMSG [TRNID, TRNDATE, CSTMOB, AMT, STTEXT, SERNAME] of the bill payments (operators listed
     * among the bill-pay services) between FDT and TDT, of biller SERSMSCODE (empty = all) and STATUS (statusID).
     */
    static Object utilityReport(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        String biller = r.get("SERSMSCODE");
        List<Object> rows = new ArrayList<>();
        for (State.Txn t : s.transactions) {
            if (t.member != m || t.operator == null || t.operator.ubService != 1 || !within(t.date, from, to)) continue;
            if (!statusMatches(t.status, r.get("STATUS"), TRN_STATUS) || (!biller.isEmpty() && !t.operator.smsCode.equalsIgnoreCase(biller))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNID", t.trnNo);
            row.put("TRNDATE", format(t.date));
            row.put("CSTMOB", t.number);
            row.put("AMT", State.money(t.amount));
            row.put("STTEXT", t.status);
            row.put("SERNAME", t.operator.name);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    /**
     * STMSG [REFID, PWREFID, POLICYNO, INSURER, CUSNM, CUSMOB, STATUS, REMARKS, TRNDATE, NOP (the plan),
     * AMOUNT, RTDR (commission), RTDN (commission after TDS), RTTDS, TRNID] of the member's policies
     * between FDT and TDT with status ST (statusID, empty = all).
     */
    static Object policyReport(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        List<Object> rows = new ArrayList<>();
        for (Policy p : of(s).policies) {
            if (p.member != m || !within(p.date, from, to) || !statusMatches(p.status, r.get("ST"), TRN_STATUS)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("REFID", p.refId);
            row.put("PWREFID", p.partnerRefId);
            row.put("POLICYNO", p.policyNo);
            row.put("INSURER", p.insurer);
            row.put("CUSNM", p.customerName);
            row.put("CUSMOB", p.customerMobile);
            row.put("STATUS", p.status);
            row.put("REMARKS", p.remarks);
            row.put("TRNDATE", format(p.date));
            row.put("NOP", p.plan);
            row.put("AMOUNT", State.money(p.amount));
            row.put("RTDR", State.money(p.commission));
            row.put("RTDN", State.money(p.commission - p.tds));
            row.put("RTTDS", State.money(p.tds));
            row.put("TRNID", p.trnId);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No policy found");
        return Backend.reply("0", rows);
    }

    /** STMSG [recharge rows] of the member with transaction number TRNNO or customer number CNO. */
    static Object transactionStatus(Request r, State s) {
        State.Member m = s.byMobile(r.get("UID"));
        if (m == null || !m.pin.equals(r.get("PWD"))) throw new Backend.Fail("1", "Invalid login details");
        String trnNo = r.get("TRNNO"), number = r.get("CNO");
        if (trnNo.isEmpty() && number.isEmpty()) throw new Backend.Fail("1", "Please enter transaction number or mobile number");
        List<Object> rows = new ArrayList<>();
        for (State.Txn t : s.transactions) {
            if (t.member != m) continue;
            if ((!trnNo.isEmpty() && trnNo.equals(t.trnNo)) || (!number.isEmpty() && number.equals(t.number))) rows.add(txnRow(t));
        }
        if (rows.isEmpty()) return Backend.reply("1", "Transaction not found");
        return Backend.reply("0", rows);
    }

    /** STMSG [TRNDATE, PARTICULARS, CRAMT, DRAMT, BALANCE] of the member's main wallet between FDT and TDT. */
    static Object ledger(Request r, State s) {
        State.Member self = s.auth(r);
        State.Member m = self;
        if (!r.get("MEMBERCODE").isEmpty()) {
            m = s.byCode(r.get("MEMBERCODE"));
            if (m == null || (m != self && m.parent != self)) throw new Backend.Fail("1", "Member not found");
        }
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        List<Object> rows = new ArrayList<>();
        for (State.LedgerEntry e : s.ledger) {
            if (e.member != m || !within(e.date, from, to)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNDATE", format(e.date));
            row.put("PARTICULARS", e.particulars);
            row.put("CRAMT", State.money(e.credit));
            row.put("DRAMT", State.money(e.debit));
            row.put("BALANCE", State.money(e.balance));
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No ledger entries found");
        return Backend.reply("0", rows);
    }

    /** STMSG [per operator: SID, SNAME, TTRN, CHG, DISC, TAMT] of the successful recharges between FD and TD, with totals. */
    static Object earnings(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FD")), to = day(r.get("TD"));
        checkRange(from, to);
        Map<State.Operator, Map<String, Object>> byOperator = new LinkedHashMap<>();
        double amount = 0, discount = 0;
        for (State.Txn t : s.transactions) {
            if (t.member != m || t.operator == null || !within(t.date, from, to) || !"success".equals(canonical(t.status))) continue;
            Map<String, Object> row = byOperator.get(t.operator);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("SID", Long.parseLong(t.operator.serviceId));
                row.put("SNAME", t.operator.name);
                row.put("TTRN", 0L);
                row.put("CHG", 0.0);
                row.put("DISC", 0.0);
                row.put("TAMT", 0.0);
                byOperator.put(t.operator, row);
            }
            row.put("TTRN", (Long) row.get("TTRN") + 1);
            row.put("DISC", State.round((Double) row.get("DISC") + t.commission));
            row.put("TAMT", State.round((Double) row.get("TAMT") + t.amount));
            amount += t.amount;
            discount += t.commission;
        }
        if (byOperator.isEmpty()) return Backend.reply("1", "No earnings in this period");
        Map<String, Object> out = Backend.reply("0", new ArrayList<Object>(byOperator.values()));
        out.put("TAMT", State.money(amount));
        out.put("TDISC", State.money(discount));
        out.put("TCHG", State.money(0));
        return out;
    }

    // ---- complaints

    /** Records a complaint of type CTYPE with text CDTL; STMSG names its id. */
    static Object complaint(Request r, State s) {
        State.Member m = s.auth(r);
        if (r.get("CDTL").isEmpty()) throw new Backend.Fail("1", "Please enter complaint details");
        Data d = of(s);
        Complaint c = new Complaint();
        c.id = String.valueOf(++d.nextComplaint);
        c.member = m;
        c.type = r.get("CTYPE");
        c.description = r.get("CDTL");
        d.complaints.add(c);
        return Backend.reply("0", "Your complaint has been registered. Complaint ID " + c.id);
    }

    /** STMSG [COMPLAINTID, COMPLAINTDATE, COMPLAINTTYPE, DESCRIPTION, STATUS, REPLY] by id CID, by day CDATE, or all. */
    static Object complaintStatus(Request r, State s) {
        State.Member m = s.auth(r);
        String id = r.get("CID");
        Date day = day(r.get("CDATE"));
        List<Object> rows = new ArrayList<>();
        for (Complaint c : of(s).complaints) {
            if (c.member != m || (!id.isEmpty() && !id.equals(c.id)) || (day != null && !within(c.date, day, day))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("COMPLAINTID", c.id);
            row.put("COMPLAINTDATE", format(c.date));
            row.put("COMPLAINTTYPE", c.type);
            row.put("DESCRIPTION", c.description);
            row.put("STATUS", c.status);
            row.put("REPLY", c.reply);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No complaint found");
        return Backend.reply("0", rows);
    }

    // ---- AEPS and mATM transactions

    private static List<AepsTxn> aeps(Request r, State s, State.Member m, String statusField, Map<String, String> statuses) {
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        List<AepsTxn> out = new ArrayList<>();
        for (AepsTxn t : of(s).aepsTransactions) {
            if (t.member == m && within(t.date, from, to) && statusMatches(t.status, r.get(statusField), statuses)) out.add(t);
        }
        return out;
    }

    /** STMSG [TRNNO, TRNDATE, CID, AMT, STATUSTEXT, STATUSMSG, ST, BREF, BC, AADHANO] of AEPS and Aadhaar Pay transactions; CN and AADHR filter. */
    static Object aepsReport(Request r, State s) {
        State.Member m = s.auth(r);
        List<Object> rows = new ArrayList<>();
        for (AepsTxn t : aeps(r, s, m, "STATUS", AEPS_STATUS)) {
            if ("MATM".equals(t.serviceType)) continue;
            if (!r.get("CN").isEmpty() && !r.get("CN").equals(t.customerMobile)) continue;
            if (!r.get("AADHR").isEmpty() && !t.aadhaar.endsWith(last4(r.get("AADHR")))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNNO", t.trnNo);
            row.put("TRNDATE", format(t.date));
            row.put("CID", t.customerMobile);
            row.put("AMT", State.money(t.amount));
            row.put("STATUSTEXT", t.status);
            row.put("STATUSMSG", t.statusMsg);
            row.put("ST", t.status);
            row.put("BREF", t.rrn);
            row.put("BC", t.bankCode);
            row.put("AADHANO", t.aadhaar);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    /** STMSG [TRNNO, TRNDATE, CMN, RRN, BKNM, UDF1-4, AMT, DP, DR, CHARGE, REF, STATUSTEXT] of the transactions of service type SERTYP. */
    static Object commonReport(Request r, State s) {
        State.Member m = s.auth(r);
        List<Object> rows = new ArrayList<>();
        for (AepsTxn t : aeps(r, s, m, "STATUS", COMMON_STATUS)) {
            if (!t.serviceType.equals(r.get("SERTYP"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNNO", t.trnNo);
            row.put("TRNDATE", format(t.date));
            row.put("CMN", t.customerMobile);
            row.put("RRN", t.rrn);
            row.put("BKNM", t.bankName);
            row.put("UDF1", t.customerName);
            row.put("UDF2", t.aadhaar);
            row.put("UDF3", "52".equals(t.serviceType) ? "Aadhaar Pay" : "1".equals(t.mode) ? "Balance Enquiry" : "Cash Withdrawal");
            row.put("UDF4", State.money(t.accountBalance));
            row.put("AMT", State.money(t.amount));
            row.put("DP", "0");
            row.put("DR", State.money(t.commission));
            row.put("CHARGE", State.money(0));
            row.put("REF", t.rrn);
            row.put("STATUSTEXT", t.status);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    /** STMSG [TRNNO, TRNDATE, TID, MODE, AMT, ABBAL, STATUSTEXT, STATUSMSG, RRN, FCN, FAC, CHD, CMN, DP, DR] of mATM transactions; MODE 1 enquiry, 2 withdrawal, 0 all. */
    static Object matmReport(Request r, State s) {
        State.Member m = s.auth(r);
        List<Object> rows = new ArrayList<>();
        for (AepsTxn t : aeps(r, s, m, "STATUS", MATM_STATUS)) {
            if (!"MATM".equals(t.serviceType)) continue;
            String mode = r.get("MODE");
            if (!mode.isEmpty() && !"0".equals(mode) && !mode.equals(t.mode)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TRNNO", t.trnNo);
            row.put("TRNDATE", format(t.date));
            row.put("TID", t.terminalId);
            row.put("MODE", "1".equals(t.mode) ? "Balance Enquiry" : "Cash Withdrawal");
            row.put("AMT", State.money(t.amount));
            row.put("ABBAL", State.money(t.accountBalance));
            row.put("STATUSTEXT", t.status);
            row.put("STATUSMSG", t.statusMsg);
            row.put("RRN", t.rrn);
            row.put("FCN", t.customerMobile);
            row.put("FAC", t.aadhaar);
            row.put("CHD", t.bankName);
            row.put("CMN", State.money(t.commission));
            row.put("DP", "0");
            row.put("DR", State.money(t.commission));
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No transactions found");
        return Backend.reply("0", rows);
    }

    private static String last4(String s) {
        return s.length() > 4 ? s.substring(s.length() - 4) : s;
    }

    private static String code(String status, Map<String, String> table) {
        for (Map.Entry<String, String> e : table.entrySet()) if (canonical(e.getValue()).equals(canonical(status))) return e.getKey();
        return "";
    }

    // ---- settlement

    /** STMSG [AccountID, BankName, AccountName, AccountNo, IFSCCode] of the member's settlement accounts. */
    static Object settlementAccounts(Request r, State s) {
        State.Member m = s.auth(r);
        List<Object> rows = new ArrayList<>();
        for (BankAccount a : of(s).accounts) {
            if (a.member != m) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("AccountID", a.id);
            row.put("BankName", a.bankName);
            row.put("AccountName", a.accountName);
            row.put("AccountNo", a.accountNo);
            row.put("IFSCCode", a.ifsc);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No bank account added");
        return Backend.reply("0", rows);
    }

    /**
     * GetBankList TYPE 15, the PG settlement's bank list: STMSG [BANKID, BANKNAME, ACNO] of the
     * member's settlement accounts. The other TYPEs (the self-bank and top-up bank lists) are not
     * settlement lists and are not answered here.
     */
    static Object bankList(Request r, State s) {
        State.Member m = s.auth(r);
        if (!"15".equals(r.get("TYPE"))) return Backend.reply("1", "GetBankList TYPE " + r.get("TYPE") + " is not available");
        List<Object> rows = new ArrayList<>();
        for (BankAccount a : of(s).accounts) {
            if (a.member != m) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("BANKID", a.id);
            row.put("BANKNAME", a.bankName);
            row.put("ACNO", a.accountNo);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No bank account added");
        return Backend.reply("0", rows);
    }

    private static double wallet(Data d, State.Member m, String wallet) {
        return "AEPS".equals(wallet) ? d.aeps(m) : d.pg(m);
    }

    private static double amount(Request r) {
        try {
            return Double.parseDouble(r.get("SAMOUNT"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("1", "Invalid amount");
        }
    }

    /** Checks a settlement request and answers STMSG {STYPE, CHG, TAMT}; nothing moves until it is confirmed. */
    static Object quote(Request r, State s, String wallet) {
        State.Member m = s.auth(r);
        Data d = of(s);
        int type = "1".equals(r.get("STYPE")) ? 1 : 2;
        double amount = amount(r);
        if (amount < 1) throw new Backend.Fail("1", "Invalid amount");
        if (type == 2) account(r, d, m);
        double available = wallet(d, m, wallet);
        if (amount > available) throw new Backend.Fail("1", "Insufficient " + wallet + " balance. Available Rs " + State.money(available));
        double charge = type == 2 ? d.bankCharge : 0;
        if (charge >= amount) throw new Backend.Fail("1", "Amount must be more than the charge of Rs " + State.money(charge));
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("STYPE", type == 1 ? "Wallet" : "Bank");
        quote.put("CHG", State.money(charge));
        quote.put("TAMT", State.money(amount - charge));
        return Backend.reply("0", quote);
    }

    private static BankAccount account(Request r, Data d, State.Member m) {
        for (BankAccount a : d.accounts) {
            if (a.member == m && String.valueOf(a.id).equals(r.get("BID"))) return a;
        }
        throw new Backend.Fail("1", "Please select a valid bank account");
    }

    /** Settles SAMOUNT from the AEPS or PG wallet to the main wallet (STYPE 1) or to bank account BID; STMSG says so, BAL is what is left. */
    static Object settle(Request r, State s, String wallet) {
        State.Member m = s.auth(r);
        Data d = of(s);
        Object checked = quote(r, s, wallet);
        if (!"0".equals(((Map<?, ?>) checked).get("STCODE"))) return checked;
        Settlement st = new Settlement();
        st.id = String.valueOf(++d.nextSettlement);
        st.member = m;
        st.wallet = wallet;
        st.type = "1".equals(r.get("STYPE")) ? 1 : 2;
        st.amount = amount(r);
        st.charge = st.type == 2 ? d.bankCharge : 0;
        st.remarks = r.get("REMARKS");
        st.payMode = r.get("PAYMODE");
        st.before = wallet(d, m, wallet);
        st.after = State.round(st.before - st.amount);
        if ("AEPS".equals(wallet)) d.aepsBalance.put(m, st.after);
        else d.pgBalance.put(m, st.after);
        String message;
        if (st.type == 1) {
            s.credit(m, st.amount, wallet + " settlement " + st.id);
            message = "Rs " + State.money(st.amount) + " settled to your wallet. Settlement ID " + st.id;
        } else {
            st.account = account(r, d, m);
            st.utr = "UTR" + st.id + s.digits(6);
            message = "Rs " + State.money(st.amount - st.charge) + " settled to " + st.account.bankName + " A/c " + st.account.accountNo
                    + ". Settlement ID " + st.id;
        }
        d.settlements.add(st);
        Map<String, Object> out = Backend.reply("0", message);
        out.put("BAL", State.money(st.after));
        return out;
    }

    /** STMSG [TID, TD, TT, BN, ACNO, REM, ACD, ACR, DPER, DRS, TAMT, STT, STC, MODE, CHARGE, UTR] of the wallet's settlements between FDT and TDT with status ST. */
    static Object settlementReport(Request r, State s, String wallet) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        checkRange(from, to);
        List<Object> rows = new ArrayList<>();
        for (Settlement st : of(s).settlements) {
            if (st.member != m || !st.wallet.equals(wallet) || !within(st.date, from, to) || !statusMatches(st.status, r.get("ST"), AEPS_STATUS)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("TID", st.id);
            row.put("TD", format(st.date));
            row.put("TT", st.type == 1 ? "Wallet" : "Bank");
            row.put("BN", st.account == null ? "" : st.account.bankName);
            row.put("ACNO", st.account == null ? "" : st.account.accountNo);
            row.put("REM", st.remarks);
            row.put("ACD", State.money(st.before));
            row.put("ACR", State.money(st.after));
            row.put("DPER", "0");
            row.put("DRS", "0.00");
            row.put("TAMT", State.money(st.amount - st.charge));
            row.put("STT", st.status);
            row.put("STC", code(st.status, AEPS_STATUS));
            row.put("MODE", st.type == 1 ? "Wallet" : st.payMode);
            row.put("CHARGE", State.money(st.charge));
            row.put("UTR", st.utr);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.reply("1", "No settlement found");
        return Backend.reply("0", rows);
    }
}
