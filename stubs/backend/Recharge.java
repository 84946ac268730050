// Stand-in for the app's back-end: balance, operators and their logos, recharges (prepaid, DTH, postpaid), the
// operator and circle of a number, plans and R-offers, DTH customer info and DTH new connections.
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Replies as the app reads them: MobileRecharge / DTHRecharge / PostPaidBillPay STMSG text with
 * BALANCE, DISCOUNT, OS (platforminfo/c w()); MobileOperatorCheck STMSG {OPER, CIRC} and
 * DTHOperatorCheck STMSG {OPER} (OperatorResponseListener, DthResponseListener 1);
 * GetMplanCircleList STMSG [{CIRNM}] (androidx/core/text/g 7); GetSimplePlan STMSG = Base64 of
 * {"data":{"plans":[{amount, planDescription, validity, updatedOn, planName, specialTag, isPopular}]}}
 * (PrepaidResponseListener 1, Prepaid.parsePlans); GetPrepaidROffer_Dynamic STMSG [{RS, DESC}]
 * (PrepaidResponseListener 0); GetDTHInfo_Dynamic STMSG {AMT, F1..F6} (DthResponseListener 0);
 * GetPostpaidBillInfo STMSG {BILLNO, CNM, BILLDATE, DUEDATE, AMT} (ApiCallbackHandler 1);
 * GetDTHRefresh STMSG {CSTNO, OPR, DESC} (ResponseHandler2 12); GetServiceLogo STMSG = Base64 of a PNG
 * (cashfree.pg.image_caching.b 11); DA_GetBCLList STMSG {BOX, CONNECTION, LANGUAGE: [{ID, NAME}]}
 * (jmjou/e 5); DA_GetOfferList STMSG [{OID, ONM, AMT, RTD}] (lottie/network/e 6);
 * DA_TransactionRequest STMSG text (jmjou/e onTask).
 */
public final class Recharge {

    /** A mobile plan of one operator; circle null = every circle. */
    public static final class Plan {
        public final String serviceId, circle, name, description, validity, tag;
        public final double amount;
        public final boolean popular;

        Plan(String serviceId, String circle, String name, double amount, String validity, String description, String tag, boolean popular) {
            this.serviceId = serviceId;
            this.circle = circle;
            this.name = name;
            this.amount = amount;
            this.validity = validity;
            this.description = description;
            this.tag = tag;
            this.popular = popular;
        }
    }

    /** A DTH subscriber: customer id, operator, name, monthly pack and the money on the account. */
    public static final class DthCustomer {
        public final String customerId, serviceId, name, mobile, pack;
        public final double monthly;
        public double balance;
        public Date nextRecharge;
        public int refreshes;

        DthCustomer(String customerId, String serviceId, String name, String mobile, String pack, double monthly, double balance) {
            this.customerId = customerId;
            this.serviceId = serviceId;
            this.name = name;
            this.mobile = mobile;
            this.pack = pack;
            this.monthly = monthly;
            this.balance = balance;
            this.nextRecharge = days(new Date(), (int) (balance / monthly * 30));
        }
    }

    /** The open bill of a postpaid connection. */
    public static final class Bill {
        public final String mobile, serviceId, customerName, billNo;
        public final Date billDate, dueDate;
        public double due;

        Bill(String mobile, String serviceId, String customerName, String billNo, double due) {
            this.mobile = mobile;
            this.serviceId = serviceId;
            this.customerName = customerName;
            this.billNo = billNo;
            this.due = due;
            this.billDate = days(new Date(), -10);
            this.dueDate = days(new Date(), 8);
        }
    }

    /** A DTH new-connection offer of one operator for a box type and connection type. */
    public static final class Offer {
        public final String id, serviceId, boxId, connectionId, name;
        public final double amount, commission;

        Offer(String id, String serviceId, String boxId, String connectionId, String name, double amount, double commission) {
            this.id = id;
            this.serviceId = serviceId;
            this.boxId = boxId;
            this.connectionId = connectionId;
            this.name = name;
            this.amount = amount;
            this.commission = commission;
        }
    }

    /** A DTH new connection booked through DA_TransactionRequest. */
    public static final class Activation {
        public String trnNo, serviceId, boxId, connectionId, offerId, languageId, firstName, lastName, address,
                pincode, city, stateId, mobile, email;
        public State.Member member;
    }

    /** The recharge data of one state. */
    public static final class Data {
        /** First four digits of a mobile number: SMS code of its operator and its circle. */
        public final Map<String, String[]> series = new LinkedHashMap<>();
        public final List<String> circles = new ArrayList<>(Arrays.asList("Delhi NCR", "Gujarat", "Karnataka", "Maharashtra",
                "Mumbai", "Rajasthan", "Tamil Nadu", "UP East", "West Bengal"));
        public final List<Plan> plans = new ArrayList<>();
        /** R-offers: plans offered to one number only (number, plan). */
        public final Map<String, List<Plan>> rOffers = new LinkedHashMap<>();
        public final List<DthCustomer> dthCustomers = new ArrayList<>();
        public final List<Bill> bills = new ArrayList<>();
        public final List<String[]> boxes = new ArrayList<>(Arrays.asList(new String[]{"1", "SD Box"}, new String[]{"2", "HD Box"}));
        public final List<String[]> connections = new ArrayList<>(Arrays.asList(new String[]{"1", "Single Connection"}, new String[]{"2", "Multi Connection"}));
        public final List<String[]> languages = new ArrayList<>(Arrays.asList(new String[]{"1", "Hindi"}, new String[]{"2", "English"}, new String[]{"3", "Tamil"}));
        public final List<Offer> offers = new ArrayList<>();
        public final List<Activation> activations = new ArrayList<>();

        Data() {
            series.put("9876", new String[]{"AT", "Rajasthan"});
            series.put("9829", new String[]{"AT", "Rajasthan"});
            series.put("7014", new String[]{"JO", "Rajasthan"});
            series.put("8003", new String[]{"JO", "Delhi NCR"});
            series.put("9930", new String[]{"VI", "Mumbai"});
            series.put("9414", new String[]{"BS", "Rajasthan"});

            plans.add(new Plan("1", null, "Unlimited", 299, "28 Days", "Unlimited calls, 1.5 GB/day, 100 SMS/day", "", true));
            plans.add(new Plan("1", null, "Unlimited", 719, "84 Days", "Unlimited calls, 1.5 GB/day, 100 SMS/day", "Best seller", false));
            plans.add(new Plan("1", null, "Data", 58, "Existing plan", "3 GB data", "", false));
            plans.add(new Plan("1", "Rajasthan", "Talktime", 100, "NA", "Talktime Rs 81.75", "", false));
            plans.add(new Plan("2", null, "Unlimited", 239, "28 Days", "Unlimited calls, 1.5 GB/day", "", true));
            plans.add(new Plan("2", null, "Data", 61, "Existing plan", "6 GB data", "", false));
            plans.add(new Plan("3", null, "Unlimited", 299, "28 Days", "Unlimited calls, 1 GB/day", "", true));
            plans.add(new Plan("4", null, "Unlimited", 199, "30 Days", "Unlimited calls, 2 GB/day", "", false));
            rOffers.put("9876543210", new ArrayList<>(Arrays.asList(
                    new Plan("1", null, "R-Offer", 179, "28 Days", "Special offer: unlimited calls, 2 GB total", "", false),
                    new Plan("1", null, "R-Offer", 49, "28 Days", "Special offer: Rs 38.52 talktime", "", false))));

            dthCustomers.add(new DthCustomer("3012345678", "6", "Mahesh Verma", "9829011111", "Super Family HD", 350, 120));
            dthCustomers.add(new DthCustomer("1209876543", "7", "Sunita Rao", "9414022222", "Hindi Basic", 250, 20));
            dthCustomers.add(new DthCustomer("3004455667", "5", "Imran Khan", "7014033333", "Value Sports", 420, 0));

            bills.add(new Bill("9829044444", "9", "Kavita Joshi", "AB" + "202501", 649));
            bills.add(new Bill("7014055555", "10", "Deepak Singh", "JB" + "776120", 399));

            offers.add(new Offer("101", "6", "1", "1", "Dish TV SD Welcome Pack (1 month)", 1490, 150));
            offers.add(new Offer("102", "6", "2", "1", "Dish TV HD Welcome Pack (1 month)", 1690, 170));
            offers.add(new Offer("201", "7", "1", "1", "Tata Play SD Starter (1 month)", 1550, 155));
            offers.add(new Offer("202", "7", "2", "1", "Tata Play HD Starter (1 month)", 1799, 180));
            offers.add(new Offer("301", "5", "1", "1", "Airtel DTH SD Value (1 month)", 1350, 135));
        }

        public DthCustomer dthCustomer(String id) {
            for (DthCustomer c : dthCustomers) if (c.customerId.equals(id)) return c;
            return null;
        }

        public Bill bill(String mobile) {
            for (Bill b : bills) if (b.mobile.equals(mobile)) return b;
            return null;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Recharge() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) data.put(s, d = new Data());
        return d;
    }

    static void register() {
        Backend.on("GetBalance", "BAL", Recharge::balance);
        Backend.on("GetServiceList", "GSL", Recharge::serviceList);
        Backend.on("MobileRecharge", "MRCH", (r, s) -> recharge(r, s, "1", "CMOBNO"));
        Backend.on("DTHRecharge", "DRCH", (r, s) -> recharge(r, s, "2", "CID"));
        Backend.on("PostPaidBillPay", "PPB", (r, s) -> recharge(r, s, "3", "CMOBNO"));
        Backend.on("MobileOperatorCheck", "MOPRCH", Recharge::mobileOperator);
        Backend.on("DTHOperatorCheck", "DOPRCH", Recharge::dthOperator);
        Backend.on("GetMplanCircleList", "GCRL", Recharge::circles);
        Backend.on("GetSimplePlan", "GSPLAN", Recharge::plans);
        Backend.on("GetPrepaidROffer_Dynamic", "GPROD", Recharge::rOffers);
        Backend.on("GetDTHInfo_Dynamic", "GDID", Recharge::dthInfo);
        Backend.on("GetDTHRefresh", "GDREF", Recharge::dthRefresh);
        Backend.on("GetServiceLogo", "GSLOGO", Recharge::serviceLogo);
        Backend.on("GetPostpaidBillInfo", "GPBI", Recharge::billInfo);
        Backend.on("DA_GetBCLList", "DAGBCL", Recharge::activationLists);
        Backend.on("DA_GetOfferList", "DAGOL", Recharge::activationOffers);
        Backend.on("DA_TransactionRequest", "DATR", Recharge::activation);
    }

    /** STMSG {BALANCE, DISCOUNT, OS} (platforminfo/c.java w(), methodName GetBalance). */
    static Object balance(Request r, State s) {
        State.Member m = s.auth(r);
        Map<String, Object> bal = new LinkedHashMap<>();
        bal.put("BALANCE", State.money(m.balance));
        bal.put("DISCOUNT", State.money(m.discount));
        bal.put("OS", State.money(m.outstanding));
        return Backend.reply("0", bal);
    }

    /** STMSG [operator] refilling the app's OperatorList table (platforminfo/c.java u()). */
    static Object serviceList(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Operator o : s.operators) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SERVICEID", o.serviceId);
            item.put("SERVICENAME", o.name);
            item.put("SMSCODE", o.smsCode);
            item.put("SERVICETYPE", o.serviceType);
            item.put("OPERATORID", o.operatorId);
            item.put("SERVICEMODE", o.serviceMode);
            item.put("LINK", o.link);
            item.put("UBSERVICES", o.ubService);
            item.put("OPRHELPLINE", o.helpline);
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    private static State.Operator operatorById(State s, String serviceId) {
        for (State.Operator o : s.operators) if (o.serviceId.equals(serviceId)) return o;
        return null;
    }

    private static double amount(Request r) {
        try {
            return Double.parseDouble(r.get("AMT"));
        } catch (NumberFormatException e) {
            throw new Backend.Fail("1", "Invalid amount");
        }
    }

    /**
     * MRCH / DRCH / PPB: OPCODE (SMS code), the number in numberField, AMT, STV. The member's wallet
     * is debited, the commission goes to the discount wallet and the transaction is recorded.
     */
    static Object recharge(Request r, State s, String serviceType, String numberField) {
        State.Member m = s.auth(r);
        State.Operator o = s.operatorByCode(r.get("OPCODE"));
        if (o == null || !o.serviceType.equals(serviceType)) throw new Backend.Fail("1", "Invalid operator");
        String number = r.get(numberField);
        double amount = amount(r);
        Data d = of(s);
        DthCustomer customer = null;
        Bill bill = null;
        if (serviceType.equals("2")) {
            if (number.isEmpty()) throw new Backend.Fail("1", "Please enter customer id");
            customer = d.dthCustomer(number);
            if (customer != null && !customer.serviceId.equals(o.serviceId))
                throw new Backend.Fail("1", "Customer id " + number + " does not belong to " + o.name);
        } else {
            if (!number.matches("[6-9][0-9]{9}")) throw new Backend.Fail("1", "Invalid mobile number");
            if (serviceType.equals("3")) {
                bill = d.bill(number);
                if (bill == null || !bill.serviceId.equals(o.serviceId)) throw new Backend.Fail("1", "No bill found for " + number + " with " + o.name);
            }
        }
        if (amount < 10) throw new Backend.Fail("1", "Minimum amount is Rs 10");
        s.debit(m, amount, o.name + " recharge of " + number);
        State.Txn t = new State.Txn();
        t.trnNo = s.newTrnNo();
        t.number = number;
        t.member = m;
        t.operator = o;
        t.amount = amount;
        t.commission = State.round(amount * o.commission / 100);
        t.status = "Success";
        t.oprId = o.smsCode + s.digits(8);
        t.statusMsg = "Transaction successful";
        s.transactions.add(t);
        m.discount = State.round(m.discount + t.commission);
        if (customer != null) {
            customer.balance = State.round(customer.balance + amount);
            customer.nextRecharge = days(new Date(), (int) (customer.balance / customer.monthly * 30));
        }
        if (bill != null) bill.due = Math.max(0, State.round(bill.due - amount));
        String what = serviceType.equals("3") ? "Bill payment" : "Recharge";
        Map<String, Object> out = Backend.reply("0", what + " of Rs " + State.money(amount) + " to " + number + " (" + o.name
                + ") is successful. TRN No " + t.trnNo + ", Operator Ref " + t.oprId);
        out.put("BALANCE", State.money(m.balance));
        out.put("DISCOUNT", State.money(m.discount));
        out.put("OS", State.money(m.outstanding));
        return out;
    }

    /** MOBNO: the operator and circle of the number's series. */
    static Object mobileOperator(Request r, State s) {
        s.auth(r);
        String number = r.get("MOBNO");
        if (!number.matches("[6-9][0-9]{9}")) throw new Backend.Fail("1", "Invalid mobile number");
        String[] found = of(s).series.get(number.substring(0, 4));
        if (found == null) throw new Backend.Fail("1", "Operator details not found for " + number);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("OPER", s.operatorByCode(found[0]).name);
        out.put("CIRC", found[1]);
        return Backend.reply("0", out);
    }

    /** MOBNO = DTH customer id: the operator it is registered with. */
    static Object dthOperator(Request r, State s) {
        s.auth(r);
        DthCustomer c = of(s).dthCustomer(r.get("MOBNO"));
        if (c == null) throw new Backend.Fail("1", "Customer id " + r.get("MOBNO") + " not found");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("OPER", operatorById(s, c.serviceId).name);
        return Backend.reply("0", out);
    }

    static Object circles(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String c : of(s).circles) list.add(row("CIRNM", c));
        return Backend.reply("0", list);
    }

    private static Map<String, Object> plan(Plan p) {
        return row("amount", State.money(p.amount).replace(".00", ""), "planDescription", p.description, "validity", p.validity,
                "updatedOn", new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()), "planName", p.name,
                "specialTag", p.tag, "isPopular", p.popular ? 1 : 0);
    }

    /** SERID + CIRCLE: the operator's plans for that circle, Base64-encoded JSON. */
    static Object plans(Request r, State s) {
        s.auth(r);
        Data d = of(s);
        String circle = r.get("CIRCLE");
        if (!d.circles.contains(circle)) throw new Backend.Fail("1", "Invalid circle");
        List<Object> list = new ArrayList<>();
        for (Plan p : d.plans) {
            if (p.serviceId.equals(r.get("SERID")) && (p.circle == null || p.circle.equals(circle))) list.add(plan(p));
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "Plans not found for this operator");
        Map<String, Object> planData = new LinkedHashMap<>();
        planData.put("plans", list);
        String json = Server.json("", row("data", planData));
        return Backend.reply("0", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** SERID + MOBILE: the special offers of that number, when it is with that operator. */
    static Object rOffers(Request r, State s) {
        s.auth(r);
        String number = r.get("MOBILE");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Plan> offers = of(s).rOffers.get(number);
        if (offers != null) {
            for (Plan p : offers) {
                if (p.serviceId.equals(r.get("SERID"))) list.add(row("RS", State.money(p.amount).replace(".00", ""), "DESC", p.description));
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No special offers found for " + number);
        return Backend.reply("0", list);
    }

    private static DthCustomer customerOf(State s, Request r) {
        DthCustomer c = of(s).dthCustomer(r.get("MOBILE"));
        if (c == null) throw new Backend.Fail("1", "Customer id " + r.get("MOBILE") + " not found");
        if (!c.serviceId.equals(r.get("SERID"))) {
            State.Operator o = operatorById(s, r.get("SERID"));
            throw new Backend.Fail("1", "Customer id " + c.customerId + " does not belong to " + (o == null ? "this operator" : o.name));
        }
        return c;
    }

    /** SERID + MOBILE (customer id): monthly amount and the customer's details. */
    static Object dthInfo(Request r, State s) {
        s.auth(r);
        DthCustomer c = customerOf(s, r);
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("AMT", State.money(c.monthly).replace(".00", ""));
        out.put("F1", "Name : " + c.name);
        out.put("F2", "Pack : " + c.pack);
        out.put("F3", "Monthly Amount : " + State.money(c.monthly));
        out.put("F4", "Balance : " + State.money(c.balance));
        out.put("F5", "Next Recharge Date : " + f.format(c.nextRecharge));
        out.put("F6", "Registered Mobile : " + c.mobile);
        return Backend.reply("0", out);
    }

    /** SERID + MOBILE (customer id): a refresh signal is sent to the box; STMSG {CSTNO, OPR, DESC}. */
    static Object dthRefresh(Request r, State s) {
        s.auth(r);
        DthCustomer c = customerOf(s, r);
        c.refreshes++;
        return Backend.reply("0", row("CSTNO", c.customerId, "OPR", operatorById(s, c.serviceId).name,
                "DESC", "Refresh signal sent. Please keep the set top box on for 30 minutes."));
    }

    /** SID (service id): the operator's logo, a PNG in Base64 (a plain square of the operator's colour). */
    static Object serviceLogo(Request r, State s) {
        s.auth(r);
        State.Operator o = operatorById(s, r.get("SID"));
        if (o == null) throw new Backend.Fail("1", "Logo not found");
        return Backend.reply("0", Base64.getEncoder().encodeToString(Home.png(o.name.hashCode())));
    }

    /** SERID + MOBILE: the open bill of that postpaid number. */
    static Object billInfo(Request r, State s) {
        s.auth(r);
        Bill b = of(s).bill(r.get("MOBILE"));
        if (b == null || !b.serviceId.equals(r.get("SERID"))) throw new Backend.Fail("1", "No bill found for " + r.get("MOBILE"));
        if (b.due <= 0) throw new Backend.Fail("1", "No amount is due for " + b.mobile);
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("BILLNO", "Bill No : " + b.billNo);
        out.put("CNM", "Name : " + b.customerName);
        out.put("BILLDATE", "Bill Date : " + f.format(b.billDate));
        out.put("DUEDATE", "Due Date : " + f.format(b.dueDate));
        out.put("AMT", State.money(b.due));
        return Backend.reply("0", out);
    }

    private static List<Map<String, Object>> idNames(List<String[]> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] v : rows) list.add(row("ID", v[0], "NAME", v[1]));
        return list;
    }

    /** The DTH operator a new-connection request names by its SMS code (SID). */
    private static State.Operator dthOperatorOf(State s, Request r) {
        State.Operator o = s.operatorByCode(r.get("SID"));
        if (o == null || !o.serviceType.equals("2")) throw new Backend.Fail("1", "Please select operator");
        return o;
    }

    /** SID (DTH operator code): the box types, connection types and languages it offers. */
    static Object activationLists(Request r, State s) {
        s.auth(r);
        Data d = of(s);
        State.Operator o = dthOperatorOf(s, r);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("BOX", idNames(d.boxes));
        out.put("CONNECTION", idNames(d.connections));
        out.put("LANGUAGE", idNames(d.languages));
        return Backend.reply("0", out);
    }

    /** SID + BTID + CTID: the operator's new-connection offers for that box and connection. */
    static Object activationOffers(Request r, State s) {
        s.auth(r);
        State.Operator operator = dthOperatorOf(s, r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Offer o : of(s).offers) {
            if (o.serviceId.equals(operator.serviceId) && o.boxId.equals(r.get("BTID")) && o.connectionId.equals(r.get("CTID")))
                list.add(row("OID", o.id, "ONM", o.name, "AMT", State.money(o.amount), "RTD", State.money(o.commission)));
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No offers found");
        return Backend.reply("0", list);
    }

    /** DATR: books the new connection, debiting the offer's amount less the member's discount. */
    static Object activation(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        State.Operator o = dthOperatorOf(s, r);
        Offer offer = null;
        for (Offer x : d.offers) if (x.id.equals(r.get("OID")) && x.serviceId.equals(o.serviceId)) offer = x;
        if (offer == null) throw new Backend.Fail("1", "Please select offer");
        if (!offer.boxId.equals(r.get("BTID")) || !offer.connectionId.equals(r.get("CTID")))
            throw new Backend.Fail("1", "Offer is not available for this box and connection type");
        if (r.get("FN").isEmpty() || r.get("LN").isEmpty()) throw new Backend.Fail("1", "Please enter customer name");
        if (!r.get("CM").matches("[6-9][0-9]{9}")) throw new Backend.Fail("1", "Invalid customer mobile number");
        if (r.get("LID").isEmpty()) throw new Backend.Fail("1", "Please select language");
        s.debit(m, State.round(offer.amount - offer.commission), o.name + " new connection for " + r.get("CM"));
        State.Txn t = new State.Txn();
        t.trnNo = s.newTrnNo();
        t.number = r.get("CM");
        t.member = m;
        t.operator = o;
        t.amount = offer.amount;
        t.commission = offer.commission;
        t.status = "Pending";
        t.statusMsg = "Installation request sent to operator";
        s.transactions.add(t);
        Activation a = new Activation();
        a.trnNo = t.trnNo;
        a.member = m;
        a.serviceId = offer.serviceId;
        a.boxId = r.get("BTID");
        a.connectionId = r.get("CTID");
        a.offerId = offer.id;
        a.languageId = r.get("LID");
        a.firstName = r.get("FN");
        a.lastName = r.get("LN");
        a.address = r.get("ADR");
        a.pincode = r.get("PC");
        a.city = r.get("CITY");
        a.stateId = r.get("STID");
        a.mobile = r.get("CM");
        a.email = r.get("CE");
        d.activations.add(a);
        return Backend.reply("0", "New connection request for " + a.firstName + " " + a.lastName + " (" + o.name
                + ") is registered. TRN No " + t.trnNo + ". Our installer will call " + a.mobile);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Date days(Date from, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }
}
