// Stand-in for the app's back-end: BBPS bill payment (field list, bill fetch, payment), credit card
// payout and its report, and the insurance partner's login.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replies as the app reads them: UB_GetFieldList STMSG [{FLDID, FLDNAME, FLDTYPE, MAXLEN, ISMND, ISAF, ISPF}]
 * (mlkit.common.model.d 19); UB_VerifyBill STMSG {BILLRESP {Biller-Name, Customer-Name, Bill-Date, Bill-Period,
 * Bill-Number, DueDate, BAMT}, AMTOPT [{AMTNM, AMTVAL}], REQID} (lottie.network.e); UB_BillPayment STCODE/STMSG
 * (platforminfo.c 18); CCBPPO_GetBankList STMSG [{BANKID, BANKNAME, BANKLOGO}] and CCBPTR_TransactionReport
 * STMSG [{TRNDATE, TRNNO, BREF, CNO, CHNAME, MNO, AMT, ST, STATUSMSG, BNAME}] (ResponseHandler2 10, 11);
 * CCBPPO_TransactionRequest STCODE/STMSG (CreditCardResponseListener); GetEasyPolicy STMSG {APIUSERNAME,
 * APIPASSWORD, APIAGENTID, APIURL} (ResponseHandler2 18). A bill payment or card payout debits the member's
 * wallet and is recorded among the transactions.
 */
public final class BillPay {

    /** A consumer's bill at one biller, paid once. */
    public static final class Bill {
        public final String serviceId, consumerNo, customerName, billNo;
        public final double amount;
        public final Date billDate = new Date();
        public boolean paid;
        /** Charges the customer may tick onto the bill (AMTOPT): name and amount. */
        public final Map<String, String> charges = new LinkedHashMap<>();

        public Bill(String serviceId, String consumerNo, String customerName, String billNo, double amount) {
            this.serviceId = serviceId;
            this.consumerNo = consumerNo;
            this.customerName = customerName;
            this.billNo = billNo;
            this.amount = amount;
        }
    }

    /** One credit card payout. */
    public static final class CardPayment {
        public String bankName, cardNo, holder, mobile, bankRef;
        public State.Txn txn;
    }

    public static final class Data {
        public final List<Bill> bills = new ArrayList<>(Arrays.asList(
                new Bill("5001", "210045678901", "Mohan Lal Verma", "JV2611-0045", 1240),
                new Bill("5001", "210045678902", "Sunita Devi", "JV2611-0046", 860),
                new Bill("5002", "60001234567", "Rakesh Kumar", "TP2611-1201", 2315),
                new Bill("6001", "500012345", "Anita Sharma", "GS2611-0771", 742),
                new Bill("1000264", "912345678", "Vikas Joshi", "LIC-912345678", 5210)));
        /** Card issuers a payout can go to: id and name. */
        public final Map<String, String> banks = new LinkedHashMap<>();
        public final List<CardPayment> cardPayments = new ArrayList<>();
        /** The insurance partner's page and the agent id each member logs in with. */
        public String insuranceUrl = "https://insurance.partner.example/agent/login";
        final State.Operator cardPayout = new State.Operator();

        Data() {
            banks.put("11", "HDFC Bank");
            banks.put("12", "ICICI Bank");
            banks.put("13", "State Bank of India");
            cardPayout.serviceId = "28";
            cardPayout.name = "Credit Card Payout";
            cardPayout.smsCode = "CCPO";
            cardPayout.serviceType = "28";
            cardPayout.operatorId = "28";
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private BillPay() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) data.put(s, d = new Data());
        return d;
    }

    static void register() {
        Backend.on("UB_GetFieldList", "UBGFL", BillPay::fieldList);
        Backend.on("UB_VerifyBill", "UBVB", BillPay::verifyBill);
        Backend.on("UB_BillPayment", "UBBP", BillPay::payBill);
        Backend.on("CCBPPO_GetBankList", "CCBPPOGBL", BillPay::cardBanks);
        Backend.on("CCBPPO_TransactionRequest", "CCBPPOTR", BillPay::cardPayout);
        Backend.on("CCBPTR_TransactionReport", "CCBPTR", BillPay::cardReport);
        Backend.on("GetEasyPolicy", "GEP", BillPay::insurance);
    }

    private static State.Operator biller(State s, String serviceId) {
        for (State.Operator o : s.operators) if (o.serviceId.equals(serviceId)) return o;
        throw new Backend.Fail("1", "Service is not available");
    }

    /** Every biller asks for the consumer number (the customer's number) and the amount. */
    static Object fieldList(Request r, State s) {
        s.auth(r);
        State.Operator o = biller(s, r.get("SID"));
        String label = o.serviceId.equals("1000264") ? "Policy Number" : "Consumer Number";
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row("FLDID", "CN", "FLDNAME", label, "FLDTYPE", "Numeric", "MAXLEN", 12, "ISMND", 1, "ISAF", 0, "ISPF", 1));
        list.add(row("FLDID", "AMT", "FLDNAME", "Amount", "FLDTYPE", "Numeric", "MAXLEN", 6, "ISMND", 1, "ISAF", 1, "ISPF", 0));
        return Backend.reply("0", list);
    }

    /** DATA is "code|value$code|value". */
    static Map<String, String> fields(String data) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : data.split("\\$")) {
            int bar = pair.indexOf('|');
            if (bar > 0) out.put(pair.substring(0, bar), pair.substring(bar + 1).trim());
        }
        return out;
    }

    private static Bill bill(State s, String serviceId, String consumerNo) {
        for (Bill b : of(s).bills) if (b.serviceId.equals(serviceId) && b.consumerNo.equals(consumerNo)) return b;
        throw new Backend.Fail("1", "No bill found for consumer number " + consumerNo);
    }

    static Object verifyBill(Request r, State s) {
        s.auth(r);
        State.Operator o = biller(s, r.get("SID"));
        Bill b = bill(s, o.serviceId, fields(r.get("DATA")).getOrDefault("CN", ""));
        if (b.paid) throw new Backend.Fail("1", "No bill is due for consumer number " + b.consumerNo);
        SimpleDateFormat day = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        Calendar due = Calendar.getInstance();
        due.setTime(b.billDate);
        due.add(Calendar.DAY_OF_MONTH, 15);
        Map<String, Object> bill = row("Biller-Name", o.name, "Customer-Name", b.customerName, "Bill-Date", day.format(b.billDate),
                "Bill-Period", new SimpleDateFormat("MMM yyyy", Locale.ROOT).format(b.billDate), "Bill-Number", b.billNo,
                "DueDate", day.format(due.getTime()), "BAMT", b.amount % 1 == 0 ? String.valueOf((long) b.amount) : State.money(b.amount));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map.Entry<String, String> c : b.charges.entrySet()) options.add(row("AMTNM", c.getKey(), "AMTVAL", c.getValue()));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("BILLRESP", bill);
        msg.put("AMTOPT", options);
        msg.put("REQID", "RQ" + s.newTrnNo());
        return Backend.reply("0", msg);
    }

    static Object payBill(Request r, State s) {
        State.Member m = s.auth(r);
        State.Operator o = biller(s, r.get("SID"));
        Map<String, String> f = fields(r.get("DATA"));
        Bill b = bill(s, o.serviceId, f.getOrDefault("CN", ""));
        if (b.paid) throw new Backend.Fail("1", "The bill of consumer number " + b.consumerNo + " is already paid");
        double amount = parse(f.get("AMT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        if (amount < b.amount) throw new Backend.Fail("1", "Amount is less than the bill amount of Rs " + State.money(b.amount));
        State.Txn t = new State.Txn();
        t.trnNo = s.newTrnNo();
        s.debit(m, amount, o.name + " bill " + b.consumerNo + " Trn " + t.trnNo);
        b.paid = true;
        t.member = m;
        t.operator = o;
        t.number = b.consumerNo;
        t.amount = amount;
        t.commission = State.round(amount * o.commission / 100);
        t.status = "Success";
        t.statusMsg = "Bill paid";
        t.oprId = "BB" + s.digits(8);
        s.transactions.add(t);
        return Backend.reply("0", "Bill payment of Rs " + State.money(amount) + " for " + b.consumerNo + " is successful. Trn No " + t.trnNo);
    }

    static Object cardBanks(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).banks.entrySet()) {
            list.add(row("BANKID", e.getKey(), "BANKNAME", e.getValue(), "BANKLOGO", ""));
        }
        return Backend.reply("0", list);
    }

    static Object cardPayout(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        String bank = d.banks.get(r.get("BKID"));
        if (bank == null) throw new Backend.Fail("1", "Please select bank");
        String card = r.get("CRDNO").replace(" ", "");
        if (!card.matches("\\d{12,19}")) throw new Backend.Fail("1", "Invalid card number");
        if (!r.get("CSTMNO").matches("\\d{10}")) throw new Backend.Fail("1", "Invalid customer mobile number");
        double amount = parse(r.get("AMT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        State.Txn t = new State.Txn();
        t.trnNo = s.newTrnNo();
        s.debit(m, amount, "Credit card payout " + bank + " Trn " + t.trnNo);
        t.member = m;
        t.operator = d.cardPayout;
        t.number = card;
        t.amount = amount;
        t.status = "Success";
        t.statusMsg = "Amount credited to card";
        t.oprId = "CC" + s.digits(10);
        s.transactions.add(t);
        CardPayment p = new CardPayment();
        p.bankName = bank;
        p.cardNo = card;
        p.holder = r.get("CRDNM");
        p.mobile = r.get("CSTMNO");
        p.bankRef = t.oprId;
        p.txn = t;
        d.cardPayments.add(p);
        return Backend.reply("0", "Rs " + State.money(amount) + " paid to " + bank + " card " + masked(card) + ". Trn No " + t.trnNo);
    }

    /** FDT and TDT as d/M/yyyy, STATUS 1 success (empty all), MOBNO and CN when given. */
    static Object cardReport(Request r, State s) {
        State.Member m = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        end.add(Calendar.DAY_OF_MONTH, 1);
        String status = r.get("STATUS");
        String mobile = r.get("MOBNO"), card = r.get("CN").replace(" ", "");
        SimpleDateFormat time = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        for (CardPayment p : of(s).cardPayments) {
            State.Txn t = p.txn;
            if (t.member != m || t.date.before(from) || !t.date.before(end.getTime())) continue;
            if (!status.isEmpty() && !status.equals("1")) continue;
            if (!mobile.isEmpty() && !mobile.equals(p.mobile)) continue;
            if (!card.isEmpty() && !card.equals(p.cardNo)) continue;
            list.add(row("TRNDATE", time.format(t.date), "TRNNO", t.trnNo, "BREF", p.bankRef, "CNO", masked(p.cardNo),
                    "CHNAME", p.holder, "MNO", p.mobile, "AMT", State.money(t.amount), "ST", t.status,
                    "STATUSMSG", t.statusMsg, "BNAME", p.bankName));
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        return Backend.reply("0", list);
    }

    static Object insurance(Request r, State s) {
        State.Member m = s.auth(r);
        Map<String, Object> msg = row("APIUSERNAME", "agent" + m.memberId, "APIPASSWORD", Integer.toHexString((m.memberCode + m.pin).hashCode()),
                "APIAGENTID", "EP" + m.memberCode, "APIURL", of(s).insuranceUrl);
        return Backend.reply("0", msg);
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

    private static String masked(String card) {
        return "XXXX XXXX XXXX " + card.substring(card.length() - 4);
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v == null ? "" : v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
