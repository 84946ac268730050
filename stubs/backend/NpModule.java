// Stand-in for the app's back-end: the AEPS / utility sub-app (NPWAPI/AppService.asmx): menu rights, news, service types and services, session close;
// the agent's profile and KYC; its AEPS switch (NPWAPI[WH]/AEPS1Service.ashx): agent 2FA, eKYC, withdrawals, balance enquiry, mini statement, Aadhaar pay, own banks and settlements, and their reports.
package backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * The sub-app's requests carry the session and access key the main app got (GenerateAccessKey) in
 * the SOAP header; the access key names the member. Service types and services are split by OU:
 * 0 (or absent) the utility bill services, 1 the other utility services.
 * <p>
 * AEPS1Service.ashx takes Method in the query and CData (Base64 of a JSON object whose ASKEY is the
 * access key) in the body, and answers plain JSON: {Success, Error, ...} (ResponseDispatcher 4-6,
 * CallbackDispatcher 7, f 4 and 12, ResponseHandler 3), or a bare array for the bank lists
 * (Method 1 [{IIN, BankName}], Method 101 [{BankID, BankName}]). Methods: 2 cash withdrawal,
 * 3 balance enquiry, 4 mini statement, 5 Aadhaar pay, 19 customer OTP, 10 agent 2FA registration,
 * 11 agent daily authentication, 6 agent eKYC, 7 add own bank, 8 settlement charge, 9 settlement.
 * Withdrawals and Aadhaar pay take the customer's bank balance and credit the agent's AEPS wallet;
 * settlements move that wallet to the agent's own bank. RDCI is the RD service's PID block, which
 * must say errCode="0".
 */
public final class NpModule {

    /** A service type (SERTYPEID, SERTYPENAME) of one OU. */
    public static final class ServiceType {
        public String id, name;
        public int ou;
    }

    /** A service (NPWA_GetServiceList row); enabled false answers UB 0, which the app hides. */
    public static final class Service {
        public String id, operatorId, mode = "1", name, type, code, remark = "";
        public boolean enabled = true;
    }

    /** A bank account the AEPS switch reaches by Aadhaar number and bank IIN; statement lines are date, narration, amount (negative a debit). */
    public static final class Customer {
        public String aadhaar, name, mobile;
        public long iin;
        public double balance;
        public final List<String[]> statement = new ArrayList<>();
    }

    /**
     * An agent's AEPS standing: 2FA registered, day (yyyyMMdd) of the last daily authentication, AEPS wallet, own banks;
     * KYC status 0 not submitted, 6 eKYC pending (KYC details submitted), 1 approved.
     */
    public static final class Agent {
        public boolean registered;
        public int kycStatus;
        public String authDay = "";
        public double wallet;
        public final List<OwnBank> banks = new ArrayList<>();
    }

    public static final class OwnBank {
        public int id, bankId;
        public String bankName, accountNo, ifsc;

        String label() {
            return bankName + " (" + accountNo + ")";
        }
    }

    /** An AEPS transaction: type CW, BE, MS or AP; balance is the customer's afterwards. */
    public static final class AepsTxn {
        public String trnId, rrn, stan, type, aadhaar, mobile, bankName, status = "Success";
        public Date date = new Date();
        public State.Member member;
        public double amount, balance;
    }

    /** A settlement of the AEPS wallet to an own bank; mode 1 IMPS, 2 NEFT. */
    public static final class Settlement {
        public String id, utr, status = "Success";
        public int mode;
        public Date date = new Date();
        public State.Member member;
        public OwnBank bank;
        public double amount, charge;
    }

    public static final class Data {
        /** The sub-app's menu ids (MRIGHTS: home tiles 1xx/5xx/901, reports 91x/92x) each member may use; members not listed get defaultRights. */
        public final Map<State.Member, String> rights = new LinkedHashMap<>();
        public String defaultRights = "101,111,121,131,141,151,171,501,502,503,901,911,912,913,917,918,919,920,921";
        public final List<String> news = new ArrayList<>();
        public final List<ServiceType> types = new ArrayList<>();
        public final List<Service> services = new ArrayList<>();
        /** Members whose session the app closed. */
        public final List<State.Member> closed = new ArrayList<>();
        /** AEPS banks by IIN (Method 1) and the banks an agent may settle to (Method 101). */
        public final Map<Long, String> aepsBanks = new LinkedHashMap<>();
        public final Map<Integer, String> settlementBanks = new LinkedHashMap<>();
        public final List<Customer> customers = new ArrayList<>();
        public final Map<State.Member, Agent> agents = new LinkedHashMap<>();
        public final List<AepsTxn> aepsTxns = new ArrayList<>();
        public final List<Settlement> settlements = new ArrayList<>();
        /** Customer OTPs of Method 19 by OTP transaction id: the Aadhaar number they were sent for. */
        public final Map<String, String> otps = new LinkedHashMap<>();
        /** Settlement charge by transfer mode (TRMD 1 IMPS, 2 NEFT). */
        public double impsCharge = 5, neftCharge = 2.5;
        int nextAeps = 880000, nextOwnBank = 1;

        Data() {
            news.add("Electricity bill payments are now instant");
            type("1", "Electricity", 0);
            type("2", "Water", 0);
            type("3", "Gas", 0);
            type("21", "Insurance", 1);
            type("22", "Loan Repayment", 1);
            service("1001", "Maharashtra State Electricity", "1", "MSEB", true);
            service("1002", "Tata Power Mumbai", "1", "TPML", true);
            service("1003", "BEST Undertaking", "1", "BEST", false);
            service("1011", "Delhi Jal Board", "2", "DJB", true);
            service("1021", "Mahanagar Gas", "3", "MGL", true);
            service("2101", "LIC of India", "21", "LICI", true);
            service("2201", "Bajaj Finance", "22", "BAJF", true);
            aepsBanks.put(607094L, "State Bank of India");
            aepsBanks.put(607152L, "HDFC Bank");
            aepsBanks.put(607027L, "Punjab National Bank");
            settlementBanks.put(1, "State Bank of India");
            settlementBanks.put(2, "HDFC Bank");
            settlementBanks.put(3, "ICICI Bank");
            Customer c = customer("234567890123", "Kamla Devi", "9812300001", 607094L, 12000);
            c.statement.add(new String[]{"02/01/2025", "NEFT CR SALARY", "9000.00"});
            c.statement.add(new String[]{"05/01/2025", "ATM WDL JAIPUR", "-1500.00"});
            customer("345678901234", "Ramesh Yadav", "9812300002", 607152L, 800);
        }

        public Customer customer(String aadhaar, String name, String mobile, long iin, double balance) {
            Customer c = new Customer();
            c.aadhaar = aadhaar;
            c.name = name;
            c.mobile = mobile;
            c.iin = iin;
            c.balance = balance;
            customers.add(c);
            return c;
        }

        /** The member's AEPS standing, made on first use: 2FA not yet registered, empty wallet. */
        public Agent agent(State.Member m) {
            Agent a = agents.get(m);
            if (a == null) agents.put(m, a = new Agent());
            return a;
        }

        public ServiceType type(String id, String name, int ou) {
            ServiceType t = new ServiceType();
            t.id = id;
            t.name = name;
            t.ou = ou;
            types.add(t);
            return t;
        }

        public Service service(String id, String name, String type, String code, boolean enabled) {
            Service v = new Service();
            v.id = id;
            v.operatorId = "OP" + id;
            v.name = name;
            v.type = type;
            v.code = code;
            v.enabled = enabled;
            services.add(v);
            return v;
        }

        int ouOf(String type) {
            for (ServiceType t : types) if (t.id.equals(type)) return t.ou;
            return -1;
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private NpModule() {
    }

    static void register() {
        Backend.on("NPWA_GetAppMenu", "NPWAGAM", NpModule::appMenu);
        Backend.on("NPWA_GetNewsList", "NPWAGNL", NpModule::newsList);
        Backend.on("NPWA_GetServiceTypeList", "NPWAGSTL", NpModule::serviceTypes);
        Backend.on("NPWA_GetServiceList", "NPWAGSL", NpModule::serviceList);
        Backend.on("NPWA_SessionClose", "NPWASC", NpModule::sessionClose);
        Backend.on("NPWA_AEPSAgent2FAStatus", "NPWAA2FAS", NpModule::twoFactorStatus);
        Backend.on("AEPS1Service.ashx", null, NpModule::aeps);
        Backend.on("NPWA_AEPSTrnRecData", "NPWAAEPSTRD", NpModule::receipt);
        Backend.on("NPWA_AEPSTransactionRep", "NPWAAEPSTR", NpModule::aepsReport);
        Backend.on("NPWA_GetAgentBankList", "NPWAGABL", NpModule::ownBanks);
        Backend.on("NPWA_AEPSFundSettlementRep", "NPWAAEPSFSR", NpModule::settlementReport);
        Backend.on("NPWA_GetAgentProfile", "NPWAGAP", NpModule::profile);
        Backend.on("NPWA_UpdateAgentProfile", "NPWAUAP", NpModule::updateProfile);
        Backend.on("NPWA_UpdateAgentKYC", "NPWAUAKYC", NpModule::updateKyc);
    }

    /** What the sub-app's requests recorded in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    /** The member whose access key the request's header carries. */
    static State.Member member(Request r, State s) {
        String key = r.header.get("AccessKey");
        State.Member m = key == null ? null : Home.of(s).accessKeys.get(key);
        if (m == null) throw new Backend.Fail("1", "Invalid access key");
        return m;
    }

    static int ou(Request r) {
        return "1".equals(r.get("OU")) ? 1 : 0;
    }

    /** MRIGHTS: the comma-separated menu ids the member may use. */
    static Object appMenu(Request r, State s) {
        State.Member m = member(r, s);
        Data d = of(s);
        String rights = d.rights.containsKey(m) ? d.rights.get(m) : d.defaultRights;
        Map<String, Object> out = Backend.reply("0", "Success");
        out.put("MRIGHTS", rights);
        return out;
    }

    /** STMSG: [{NEWS}]. */
    static Object newsList(Request r, State s) {
        member(r, s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String n : of(s).news) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("NEWS", n);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No news");
        return Backend.reply("0", rows);
    }

    /** OU: STMSG [{SERTYPEID, SERTYPENAME}] of that OU. */
    static Object serviceTypes(Request r, State s) {
        member(r, s);
        int ou = ou(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (ServiceType t : of(s).types) {
            if (t.ou != ou) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SERTYPEID", t.id);
            row.put("SERTYPENAME", t.name);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No service type found");
        return Backend.reply("0", rows);
    }

    /** OU: STMSG [{SERID, OPRID, SERMODE, SERNAME, SERTYPE, SERCODE, REM, UB}] of every type of that OU. */
    static Object serviceList(Request r, State s) {
        member(r, s);
        int ou = ou(r);
        Data d = of(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Service v : d.services) {
            if (d.ouOf(v.type) != ou) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("SERID", v.id);
            row.put("OPRID", v.operatorId);
            row.put("SERMODE", v.mode);
            row.put("SERNAME", v.name);
            row.put("SERTYPE", v.type);
            row.put("SERCODE", v.code);
            row.put("REM", v.remark);
            row.put("UB", v.enabled ? 1 : 0);
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No service found");
        return Backend.reply("0", rows);
    }

    /** Ends the member's sub-app session: the access key is used up. */
    static Object sessionClose(Request r, State s) {
        State.Member m = member(r, s);
        Home.of(s).accessKeys.remove(r.header.get("AccessKey"));
        of(s).closed.add(m);
        return Backend.reply("0", "Session closed successfully");
    }

    // ---- Profile and KYC

    /**
     * STMSG {FRNM, AGTCD, AGTNM, MOBNO, ADD, STTID, CITY, PINCD, PANNO, ADRNO, STATUS, KYCST, KYCSTMSG, EMLID, PANNM, PANDOB}:
     * the member's profile. The app selects STTID as a position in its state list, so it is the state's id - 1.
     */
    static Object profile(Request r, State s) {
        State.Member m = member(r, s);
        int kyc = of(s).agent(m).kycStatus;
        String name = m.firstName + " " + m.lastName;
        return Backend.reply("0", row("FRNM", m.firmName, "AGTCD", m.memberCode, "AGTNM", name, "MOBNO", m.mobile, "ADD", m.address,
                "STTID", String.valueOf(m.stateId - 1), "CITY", m.city, "PINCD", m.pincode, "PANNO", m.pan, "ADRNO", m.aadhaar,
                "STATUS", m.active ? "Active" : "Inactive", "KYCST", String.valueOf(kyc),
                "KYCSTMSG", kyc == 1 ? "Your KYC is approved" : kyc == 6 ? "Please complete your eKYC" : "Please update your KYC",
                "EMLID", m.email, "PANNM", name, "PANDOB", m.dob));
    }

    /** FRNM, ADD, CITY, STTID (the state's id), PINCD, EMLID replace the member's details. */
    static Object updateProfile(Request r, State s) {
        State.Member m = member(r, s);
        if (r.get("FRNM").isEmpty() || r.get("ADD").isEmpty() || r.get("CITY").isEmpty()) throw new Backend.Fail("1", "Please enter firm name, address and city");
        int state = r.get("STTID").matches("\\d{1,3}") ? Integer.parseInt(r.get("STTID")) : 0;
        if (!s.states.containsKey(state)) throw new Backend.Fail("1", "Invalid state");
        if (!r.get("PINCD").matches("\\d{6}")) throw new Backend.Fail("1", "Invalid pin code");
        m.firmName = r.get("FRNM");
        m.address = r.get("ADD");
        m.city = r.get("CITY");
        m.stateId = state;
        m.pincode = r.get("PINCD");
        m.email = r.get("EMLID");
        return Backend.reply("0", "Profile updated successfully");
    }

    /** PANNO, ADRNO: the agent's KYC details become the member's and the eKYC is pending (status 6). */
    static Object updateKyc(Request r, State s) {
        State.Member m = member(r, s);
        Agent a = of(s).agent(m);
        String pan = r.get("PANNO").toUpperCase(Locale.ROOT), aadhaar = r.get("ADRNO");
        if (a.kycStatus == 1) throw new Backend.Fail("1", "Your KYC is already approved");
        if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) throw new Backend.Fail("1", "Invalid PAN number");
        if (!aadhaar.matches("\\d{12}")) throw new Backend.Fail("1", "Invalid Aadhaar number");
        m.pan = pan;
        m.aadhaar = aadhaar;
        a.kycStatus = 6;
        return Backend.reply("0", "KYC details submitted. Please complete your eKYC");
    }

    /** Method 6: the agent's eKYC with the biometrics of the Aadhaar number on the profile; a pending eKYC (6) approves the KYC. */
    static Map<String, Object> ekyc(JSONObject in, State.Member m, Agent a) {
        if (a.kycStatus != 6) throw new Backend.Fail("1", a.kycStatus == 1 ? "Your KYC is already approved" : "Please update your KYC first");
        if (!in.optString("UID").equals(m.aadhaar)) throw new Backend.Fail("1", "Aadhaar number does not match the agent's");
        checkPid(in);
        a.kycStatus = 1;
        return answer("eKYC completed successfully", null);
    }

    // ---- AEPS

    private static final Map<String, String> TYPES = new LinkedHashMap<>();
    /** Report status filter (np_statusID): 1 Success, 2 Pending, 3 Failure, 4 Refund; empty all. */
    private static final String[] STATUSES = {"", "Success", "Pending", "Failure", "Refund"};

    static {
        TYPES.put("CW", "Cash Withdrawal");
        TYPES.put("BE", "Balance Enquiry");
        TYPES.put("MS", "Mini Statement");
        TYPES.put("AP", "Aadhaar Pay");
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    static String masked(String aadhaar) {
        return aadhaar.length() > 4 ? "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4) : aadhaar;
    }

    /** TFAS 1 registration pending (Method 10), 2 today's authentication pending (Method 11), 0 done; AANO, AMNO the agent's. */
    static Object twoFactorStatus(Request r, State s) {
        State.Member m = member(r, s);
        Agent a = of(s).agent(m);
        Map<String, Object> out = Backend.reply("0", "Success");
        out.put("TFAS", !a.registered ? 1 : a.authDay.equals(today()) ? 0 : 2);
        out.put("AANO", m.aadhaar);
        out.put("AMNO", m.mobile);
        return out;
    }

    /** The CData JSON: the body's form field, else the whole body, else the query's (where '+' arrives as ' '). */
    static JSONObject cdata(Request r) throws Exception {
        String body = r.xml.trim();
        String data = body.startsWith("CData=") ? URLDecoder.decode(body.substring(6), "UTF-8") : body;
        if (data.trim().isEmpty()) data = r.get("CData").replace(' ', '+');
        if (data.trim().isEmpty()) return new JSONObject();
        return new JSONObject(new String(Base64.getMimeDecoder().decode(data.trim()), StandardCharsets.UTF_8));
    }

    static Map<String, Object> answer(Object success, String error) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("Success", success);
        out.put("Error", error);
        return out;
    }

    /** AEPS1Service.ashx: dispatch on Method; a refusal answers {Success null, Error}. */
    static Object aeps(Request r, State s) {
        Data d = of(s);
        String method = r.get("Method");
        try {
            if (method.equals("1")) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<Long, String> b : d.aepsBanks.entrySet()) rows.add(row("IIN", b.getKey(), "BankName", b.getValue()));
                return Server.json("", rows);
            }
            if (method.equals("101")) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map.Entry<Integer, String> b : d.settlementBanks.entrySet()) rows.add(row("BankID", b.getKey(), "BankName", b.getValue()));
                return Server.json("", rows);
            }
            JSONObject in = cdata(r);
            State.Member m = Home.of(s).accessKeys.get(in.optString("ASKEY"));
            if (m == null) throw new Backend.Fail("1", "Invalid access key");
            if (!method.equals(in.optString("Method"))) throw new Backend.Fail("1", "Invalid method");
            Agent a = d.agent(m);
            switch (method) {
                case "10":
                case "11":
                    return Server.json("", twoFactor(in, m, a, method.equals("10")));
                case "2":
                case "3":
                case "4":
                case "5":
                case "19":
                    return Server.json("", transaction(in, s, m, a, method));
                case "6":
                    return Server.json("", ekyc(in, m, a));
                case "7":
                    return Server.json("", addOwnBank(in, d, a));
                case "8":
                case "9":
                    return Server.json("", settle(in, s, m, a, method.equals("9")));
                default:
                    throw new Backend.Fail("1", "Invalid method");
            }
        } catch (Backend.Fail f) {
            return Server.json("", answer(null, f.getMessage()));
        } catch (Exception e) {
            return Server.json("", answer(null, "Invalid request data"));
        }
    }

    /** The PID block the RD service captured: its Resp errCode must be 0. */
    static void checkPid(JSONObject in) {
        String pid = in.optString("RDCI").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        java.util.regex.Matcher resp = java.util.regex.Pattern.compile("<Resp\\b[^>]*\\berrCode=\"([^\"]*)\"[^>]*>").matcher(pid);
        if (!resp.find()) throw new Backend.Fail("1", "Biometric data not captured");
        if (!resp.group(1).equals("0")) {
            java.util.regex.Matcher info = java.util.regex.Pattern.compile("errInfo=\"([^\"]*)\"").matcher(resp.group());
            throw new Backend.Fail("1", "Biometric capture failed: " + (info.find() ? info.group(1) : resp.group(1)));
        }
    }

    /** Method 10 registers the agent's biometrics, Method 11 the day's authentication; UID must be the agent's own. */
    static Map<String, Object> twoFactor(JSONObject in, State.Member m, Agent a, boolean registration) {
        if (!in.optString("UID").equals(m.aadhaar)) throw new Backend.Fail("1", "Aadhaar number does not match the agent's");
        checkPid(in);
        if (registration) {
            a.registered = true;
            return answer("Agent 2FA registration successful", null);
        }
        if (!a.registered) throw new Backend.Fail("1", "Agent 2FA registration is pending");
        a.authDay = today();
        return answer("Agent 2FA authentication successful", null);
    }

    /** Methods 2 cash withdrawal, 3 balance enquiry, 4 mini statement, 5 Aadhaar pay, 19 OTP to the customer's mobile. */
    static Map<String, Object> transaction(JSONObject in, State s, State.Member m, Agent a, String method) {
        Data d = of(s);
        if (!a.registered || !a.authDay.equals(today())) throw new Backend.Fail("1", "Agent 2FA authentication is pending");
        String uid = in.optString("UID").trim(), mobile = in.optString("CNO").trim();
        if (!uid.matches("\\d{12}")) throw new Backend.Fail("1", "Invalid Aadhaar number");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Invalid mobile number");
        long iin = in.optLong("BIN");
        String bank = d.aepsBanks.get(iin);
        if (bank == null) throw new Backend.Fail("1", "Please select a valid bank");
        Customer c = null;
        for (Customer x : d.customers) if (x.aadhaar.equals(uid) && x.iin == iin) c = x;
        if (c == null) throw new Backend.Fail("1", "No account with " + bank + " is linked to this Aadhaar number");
        boolean pays = method.equals("2") || method.equals("5") || method.equals("19");
        double amount = pays ? in.optDouble("AMT", 0) : 0;
        if (pays && amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        if (method.equals("19")) {
            String txn = "OTP" + s.digits(10);
            d.otps.put(txn, uid);
            s.sms(c.mobile, "OTP for your Aadhaar transaction of Rs " + State.money(amount) + " is " + s.digits(6));
            Map<String, Object> out = answer("OTP sent to the customer's registered mobile number", null);
            out.put("TrnID", "");
            out.put("TxnID", txn);
            out.put("UTRNO", s.digits(8));
            out.put("CTRNO", "");
            out.put("UIDAITxnID", "UKC:" + s.digits(12));
            return out;
        }
        if (amount > 5000 && !uid.equals(d.otps.remove(in.optString("OTPTxnID")))) {
            throw new Backend.Fail("1", "OTP verification is required for amounts above Rs 5000");
        }
        checkPid(in);
        if (amount > c.balance) throw new Backend.Fail("1", "Insufficient balance in the customer's account");
        AepsTxn t = new AepsTxn();
        t.trnId = "AE" + (++d.nextAeps);
        t.rrn = s.digits(12);
        t.stan = s.digits(6);
        t.type = method.equals("2") ? "CW" : method.equals("3") ? "BE" : method.equals("4") ? "MS" : "AP";
        t.aadhaar = uid;
        t.mobile = mobile;
        t.bankName = bank;
        t.member = m;
        t.amount = amount;
        if (amount > 0) {
            c.balance = State.round(c.balance - amount);
            a.wallet = State.round(a.wallet + amount);
            c.statement.add(new String[]{new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).format(t.date),
                    (t.type.equals("AP") ? "AEPS PAY " : "AEPS WDL ") + m.firmName.toUpperCase(Locale.ROOT), "-" + State.money(amount)});
        }
        t.balance = c.balance;
        d.aepsTxns.add(t);
        Object success;
        if (t.type.equals("MS")) {
            StringBuilder b = new StringBuilder("<table><tr><th>Date</th><th>Narration</th><th>Amount</th></tr>");
            for (String[] line : c.statement) b.append("<tr><td>").append(line[0]).append("</td><td>").append(line[1]).append("</td><td>").append(line[2]).append("</td></tr>");
            success = b.append("<tr><td colspan=\"3\">Available balance Rs ").append(State.money(c.balance)).append("</td></tr></table>").toString();
        } else if (t.type.equals("BE")) {
            success = "Balance enquiry successful. Available balance Rs " + State.money(c.balance);
        } else {
            success = (t.type.equals("CW") ? "Cash withdrawal" : "Aadhaar pay") + " of Rs " + State.money(amount) + " successful. RRN " + t.rrn;
        }
        Map<String, Object> out = answer(success, null);
        out.put("TrnID", t.trnId);
        return out;
    }

    /** TID: STMSG {FRNM, TRNID, ARNO, TRNTYP, TRNDATE, BKNM, CMOBNO, UIDVID, BRNO, STATUS, AMT, CCF, ABL}. */
    static Object receipt(Request r, State s) {
        State.Member m = member(r, s);
        for (AepsTxn t : of(s).aepsTxns) if (t.member == m && t.trnId.equals(r.get("TID"))) return Backend.reply("0", txnRow(t));
        throw new Backend.Fail("1", "Transaction not found");
    }

    static Map<String, Object> txnRow(AepsTxn t) {
        return row("FRNM", t.member.firmName, "TRNID", t.trnId, "ARNO", t.stan, "TRNTYP", TYPES.get(t.type), "TRNDATE", Reports.format(t.date),
                "BKNM", t.bankName, "CMOBNO", t.mobile, "UIDVID", masked(t.aadhaar), "BRNO", t.rrn, "STATUS", t.status,
                "AMT", State.money(t.amount), "CCF", "0.00", "ABL", State.money(t.balance));
    }

    /** FDT, TDT, UIDVID, CMOBNO, TT (CW, BE, MS, AP or AadharPay; empty all), ST: the member's AEPS transactions, rows as txnRow. */
    static Object aepsReport(Request r, State s) {
        State.Member m = member(r, s);
        Date from = Reports.day(r.get("FDT")), to = Reports.day(r.get("TDT"));
        Reports.checkRange(from, to);
        String type = r.get("TT").equals("AadharPay") ? "AP" : r.get("TT");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (AepsTxn t : of(s).aepsTxns) {
            if (t.member != m || !Reports.within(t.date, from, to) || !statusIs(t.status, r.get("ST"))) continue;
            if (!type.isEmpty() && !t.type.equals(type)) continue;
            if (!r.get("UIDVID").isEmpty() && !t.aadhaar.equals(r.get("UIDVID"))) continue;
            if (!r.get("CMOBNO").isEmpty() && !t.mobile.equals(r.get("CMOBNO"))) continue;
            rows.add(txnRow(t));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No transaction found");
        return Backend.reply("0", rows);
    }

    static boolean statusIs(String status, String code) {
        int i = code.matches("[1-4]") ? Integer.parseInt(code) : 0;
        return i == 0 || STATUSES[i].equals(status);
    }

    /** Method 7: BKID (Method 101's), ACNO, IFSC become one of the agent's own banks. */
    static Map<String, Object> addOwnBank(JSONObject in, Data d, Agent a) {
        String name = d.settlementBanks.get(in.optInt("BKID"));
        String acno = in.optString("ACNO").trim(), ifsc = in.optString("IFSC").trim().toUpperCase(Locale.ROOT);
        if (name == null) throw new Backend.Fail("1", "Please select a valid bank");
        if (!acno.matches("\\d{9,18}")) throw new Backend.Fail("1", "Invalid account number");
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Backend.Fail("1", "Invalid IFSC code");
        for (OwnBank b : a.banks) if (b.accountNo.equals(acno)) throw new Backend.Fail("1", "This account is already added");
        OwnBank b = new OwnBank();
        b.id = d.nextOwnBank++;
        b.bankId = in.optInt("BKID");
        b.bankName = name;
        b.accountNo = acno;
        b.ifsc = ifsc;
        a.banks.add(b);
        return answer("Bank account added successfully", null);
    }

    /** STMSG [{BKID, BKNM}]: the agent's own banks. */
    static Object ownBanks(Request r, State s) {
        Agent a = of(s).agent(member(r, s));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OwnBank b : a.banks) rows.add(row("BKID", b.id, "BKNM", b.label()));
        if (rows.isEmpty()) throw new Backend.Fail("1", "No bank account added yet");
        return Backend.reply("0", rows);
    }

    /** Methods 8 (Success = the charge) and 9 (the settlement): BKID an own bank, SAMT the amount, TRMD 1 IMPS or 2 NEFT. */
    static Map<String, Object> settle(JSONObject in, State s, State.Member m, Agent a, boolean confirm) {
        Data d = of(s);
        OwnBank bank = null;
        for (OwnBank b : a.banks) if (b.id == in.optInt("BKID")) bank = b;
        if (bank == null) throw new Backend.Fail("1", "Please select a bank");
        double amount = in.optDouble("SAMT", 0);
        if (!(amount > 0)) throw new Backend.Fail("1", "Invalid settlement amount");
        int mode = in.optInt("TRMD");
        if (mode != 1 && mode != 2) throw new Backend.Fail("1", "Please select a transfer mode");
        double charge = mode == 1 ? d.impsCharge : d.neftCharge;
        if (amount + charge > a.wallet) throw new Backend.Fail("1", "Insufficient AEPS wallet balance. Your balance is Rs " + State.money(a.wallet));
        if (!confirm) return answer(State.money(charge), null);
        a.wallet = State.round(a.wallet - amount - charge);
        Settlement t = new Settlement();
        t.id = "ST" + (++d.nextAeps);
        t.utr = s.digits(12);
        t.mode = mode;
        t.member = m;
        t.bank = bank;
        t.amount = amount;
        t.charge = charge;
        d.settlements.add(t);
        return answer("Settlement of Rs " + State.money(amount) + " to " + bank.label() + " successful. UTR " + t.utr, null);
    }

    /** FDT, TDT, ST: STMSG [{TRNID, TRNDATE, AMT, ACNO, STATUS, BRNO, TRMD, IFSC, CHG, STATUSMSG}]. */
    static Object settlementReport(Request r, State s) {
        State.Member m = member(r, s);
        Date from = Reports.day(r.get("FDT")), to = Reports.day(r.get("TDT"));
        Reports.checkRange(from, to);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Settlement t : of(s).settlements) {
            if (t.member != m || !Reports.within(t.date, from, to) || !statusIs(t.status, r.get("ST"))) continue;
            rows.add(row("TRNID", t.id, "TRNDATE", Reports.format(t.date), "AMT", State.money(t.amount), "ACNO", t.bank.accountNo,
                    "STATUS", t.status, "BRNO", t.utr, "TRMD", t.mode == 1 ? "IMPS" : "NEFT", "IFSC", t.bank.ifsc,
                    "CHG", State.money(t.charge), "STATUSMSG", "Settled to " + t.bank.bankName));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No settlement found");
        return Backend.reply("0", rows);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
