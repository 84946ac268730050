// Stand-in for the app's back-end: member list and registration, top-up transfer and member debit, outstanding, vouchers, top-up requests, groups.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wallet requests between a parent (distributor) and its child members. A top-up moves balance
 * from the parent to the child and adds to what the child owes (outstanding); a debit takes it
 * back and a voucher (a payment the child made) lowers the outstanding. What they record is kept
 * per {@link State}, so Backend.reset() drops it with the rest.
 */
public final class Wallet {

    /** One balance move between a parent and a child: a top-up (TOPUP) or a debit (DEB). */
    public static final class Transfer {
        public State.Member from, to, child;
        public double amount;
        public String kind, remarks;
        public Date date = new Date();
        /** The top-up request it answered (TRA), else null. */
        public TopupRequest request;
        /** A wallet-to-wallet transfer (W2W): its number, the charge taken on top and the wallet (1 regular, 2 AEPS). */
        public String trnId, wallet = "1";
        public double charge;
    }

    /** A voucher entered for a child (MVE): a payment the child made to the parent. */
    public static final class Voucher {
        public String voucherNo, refNo, voucherDate, remarks;
        public State.Member by, member;
        public double amount;
    }

    /** A top-up request a member sent to its parent (TPR), answered by TopupRequestAction. */
    public static final class TopupRequest {
        public String orderId, payMode, bankId, remarks, wallet, refNo, status = "Pending";
        public State.Member member, to;
        public double amount, topupAmount;
        public Date date = new Date(), topupDate;
    }

    /** A bank account a member keeps for settlement (AMSB). */
    public static final class SelfBank {
        public String autoNo, bankId, bankName, branch, acNo, acName, ifsc, acType;
        public State.Member member;
        public boolean isDefault;
    }

    public static final class Data {
        public final List<Transfer> transfers = new ArrayList<>();
        public final List<Voucher> vouchers = new ArrayList<>();
        public final List<TopupRequest> requests = new ArrayList<>();
        public final List<SelfBank> selfBanks = new ArrayList<>();
        /** Member groups by id (GGL). */
        public final Map<String, String> groups = new LinkedHashMap<>();
        /** Discount patterns by id (GPL); a member's pattern is kept by name. */
        public final Map<String, String> patterns = new LinkedHashMap<>();
        /** Payment modes a top-up request can name (GPM), by id. */
        public final Map<String, String> payModes = new LinkedHashMap<>();
        int nextMemberId = 300, nextVoucher = 7000, nextOrder = 9000, nextBank = 500, nextW2W = 8800;
        /** Charge on a wallet-to-wallet transfer, in percent of the amount (GST included), and its least amount. */
        public double w2wChargePercent = 0.5, w2wMinCharge = 5;

        Data() {
            groups.put("1", "Retailer Group");
            groups.put("2", "Premium Retailers");
            patterns.put("1", "Standard");
            patterns.put("2", "Premium");
            payModes.put("1", "Cash");
            payModes.put("2", "Bank Deposit");
            payModes.put("3", "Cheque");
            payModes.put("4", "NEFT / IMPS");
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Wallet() {
    }

    static void register() {
        Backend.on("GetMemberList", "GML", Wallet::memberList);
        Backend.on("GetMemberOutstanding", "MO", Wallet::outstanding);
        Backend.on("TopupTransfer", "TOPUP", Wallet::topup);
        Backend.on("MemberDebit", "DEB", Wallet::debit);
        Backend.on("MemberRegistration", "MREG", Wallet::registration);
        Backend.on("GetGroupList", "GGL", Wallet::groups);
        Backend.on("GetPatternList", "GPL", Wallet::patterns);
        Backend.on("MemberVoucherEntry", "MVE", Wallet::voucherEntry);
        Backend.on("GetVoucherReport", "VREP", Wallet::voucherReport);
        Backend.on("DeleteVoucherEntry", "DVE", Wallet::deleteVoucher);
        Backend.on("TopupRequest", "TPR", Wallet::topupRequest);
        Backend.on("GetTopupRequestList", "GTRL", Wallet::topupRequestList);
        Backend.on("TopupRequestAction", "TRA", Wallet::topupRequestAction);
        Backend.on("GetTopupList", "GTL", Wallet::topupList);
        Backend.on("GetMemberSelfBank", "GSBL", Wallet::selfBanks);
        Backend.on("AddMemberSelfBank", "AMSB", Wallet::addSelfBank);
        Backend.on("GetPaymentMode", "GPM", Wallet::paymentModes);
        Backend.on("GetBankList", "GBL", Wallet::bankList);
        Backend.on("GetDiscountMatrix", "GDM", Wallet::discountMatrix);
        Backend.on("GetDiscount_SlabPattern", "GDSP", Wallet::slabPattern);
        Backend.on("GetTopupReceiveList", "TRL", Wallet::topupReceiveList);
        Backend.on("GetM2MChargeDetails", "GMCD", Wallet::w2wCharge);
        Backend.on("M2MBalanceTransferReq", "MBTR", Wallet::w2wTransfer);
        Backend.on("GetM2MTransactionList", "GMTL", Wallet::w2wList);
        Backend.on("GetMemberDiscLedger", "DLEDGER", Wallet::discountLedger);
    }

    /** What the wallet requests recorded in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    static List<State.Member> children(State s, State.Member parent) {
        List<State.Member> out = new ArrayList<>();
        for (State.Member m : s.members) if (m.parent == parent) out.add(m);
        return out;
    }

    /** A child of parent by member code, member id or mobile; anything else answers STCODE 1. */
    static State.Member child(State s, State.Member parent, String code) {
        State.Member m = s.byCode(code);
        if (m == null) m = s.byMobile(code);
        if (m == null || m.parent != parent) throw new Backend.Fail("1", "Invalid member code");
        return m;
    }

    /**
     * The members a wallet-to-wallet transfer can go to: a retailer's fellow retailers (the other
     * active children of its parent).
     */
    static List<State.Member> peers(State s, State.Member me) {
        List<State.Member> out = new ArrayList<>();
        if (me.type != State.RETAILER || me.parent == null) return out;
        for (State.Member m : children(s, me.parent)) if (m != me && m.active && m.type == State.RETAILER) out.add(m);
        return out;
    }

    /**
     * STMSG [{FIRMNAME, MEMBERNAME, MOBILENO, COMMISSION, BALANCE, MEMBERID, MEMBERCODE, DMRBAL}] of
     * the member's children; a retailer, which has none, gets its fellow retailers (the W2W
     * screen's list, which shows no balance).
     */
    static Object memberList(Request r, State s) {
        State.Member me = s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        boolean peers = me.type == State.RETAILER;
        for (State.Member m : peers ? peers(s, me) : children(s, me)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("FIRMNAME", m.firmName);
            item.put("MEMBERNAME", (m.firstName + " " + m.lastName).trim());
            item.put("MOBILENO", m.mobile);
            item.put("COMMISSION", peers ? "0.00" : State.money(m.discount));
            item.put("BALANCE", peers ? "****" : State.money(m.balance));
            item.put("MEMBERID", m.memberId);
            item.put("MEMBERCODE", m.memberCode);
            item.put("DMRBAL", "0.00");
            list.add(item);
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No member found");
        return Backend.reply("0", list);
    }

    /**
     * MCODE (one child) or none (every child): STMSG [{MEMBERID, MEMBERCODE, FIRMNAME, REFILL,
     * RECEIVED, DEBIT, OUTSTANDING}] with the total outstanding in TOTALAMT.
     */
    static Object outstanding(Request r, State s) {
        State.Member me = s.auth(r);
        List<State.Member> who = r.get("MCODE").isEmpty() ? children(s, me) : java.util.Collections.singletonList(child(s, me, r.get("MCODE")));
        if (who.isEmpty()) throw new Backend.Fail("1", "No member found");
        Data d = of(s);
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        synchronized (Wallet.class) {
            for (State.Member m : who) {
                double refill = 0, received = 0, debit = 0;
                for (Transfer t : d.transfers) {
                    if (t.child != m) continue;
                    if (t.kind.equals("TOPUP")) refill += t.amount;
                    else debit += t.amount;
                }
                for (Voucher v : d.vouchers) if (v.member == m) received += v.amount;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("MEMBERID", m.memberId);
                item.put("MEMBERCODE", m.memberCode);
                item.put("FIRMNAME", m.firmName);
                item.put("REFILL", State.money(refill));
                item.put("RECEIVED", State.money(received));
                item.put("DEBIT", State.money(debit));
                item.put("OUTSTANDING", State.money(m.outstanding));
                list.add(item);
                total += m.outstanding;
            }
        }
        Map<String, Object> out = Backend.reply("0", list);
        out.put("TOTALAMT", State.money(total));
        return out;
    }

    static double amount(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Fail("1", "Invalid amount");
        }
    }

    /** STMSG text plus the sender's BALANCE, DISCOUNT and OS (platforminfo/c.java w()). */
    static Map<String, Object> withBalance(String message, State.Member m) {
        Map<String, Object> out = Backend.reply("0", message);
        out.put("BALANCE", State.money(m.balance));
        out.put("DISCOUNT", State.money(m.discount));
        out.put("OS", State.money(m.outstanding));
        return out;
    }

    /** MEMBERCODE, AMOUNT, WT, GV, REMARK: the parent's balance goes to the child, whose outstanding grows by it. */
    static Object topup(Request r, State s) {
        State.Member me = s.auth(r);
        State.Member to = child(s, me, r.get("MEMBERCODE"));
        double amount = amount(r.get("AMOUNT"));
        synchronized (Wallet.class) {
            State.LedgerEntry e = s.debit(me, amount, "Topup to " + to.memberCode);
            s.credit(to, amount, "Topup from " + me.memberCode);
            to.outstanding = State.round(to.outstanding + amount);
            Transfer t = new Transfer();
            t.from = me;
            t.to = to;
            t.child = to;
            t.amount = amount;
            t.kind = "TOPUP";
            t.remarks = r.get("REMARK");
            t.date = e.date;
            of(s).transfers.add(t);
        }
        return withBalance("Topup of Rs " + State.money(amount) + " to " + to.firmName + " (" + to.memberCode + ") is successful", me);
    }

    /** MEMBERCODE, AMOUNT, REASON, WT: the child's balance goes back to the parent and its outstanding falls by it. */
    static Object debit(Request r, State s) {
        State.Member me = s.auth(r);
        State.Member from = child(s, me, r.get("MEMBERCODE"));
        double amount = amount(r.get("AMOUNT"));
        synchronized (Wallet.class) {
            s.debit(from, amount, "Debit by " + me.memberCode + ": " + r.get("REASON"));
            s.credit(me, amount, "Debit from " + from.memberCode);
            from.outstanding = State.round(Math.max(0, from.outstanding - amount));
            Transfer t = new Transfer();
            t.from = from;
            t.to = me;
            t.child = from;
            t.amount = amount;
            t.kind = "DEB";
            t.remarks = r.get("REASON");
            of(s).transfers.add(t);
        }
        return withBalance("Rs " + State.money(amount) + " debited from " + from.firmName + " (" + from.memberCode + ")", me);
    }

    /**
     * REGBY (the registering member's id), FIRM, FNAME, MNAME, LNAME, MOBILE, EMAIL, GROUPID,
     * PATTERNID, SCMID, PANNO, AADHARNO, STID, PC, ADDRESS, CTNM, DOB: an active child one level
     * below the registering member; its login details go to its mobile by SMS.
     */
    static Object registration(Request r, State s) {
        State.Member by = s.byCode(r.get("REGBY"));
        if (by == null || !by.active) throw new Backend.Fail("1", "Invalid request");
        String mobile = r.get("MOBILE");
        if (r.get("FIRM").isEmpty() || r.get("FNAME").isEmpty()) throw new Backend.Fail("1", "Please enter firm and first name");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid 10 digit mobile number");
        if (s.byMobile(mobile) != null) throw new Backend.Fail("1", "Mobile number is already registered");
        State.Member m = new State.Member();
        synchronized (Wallet.class) {
            m.memberId = String.valueOf(++of(s).nextMemberId);
        }
        m.type = Math.min(State.RETAILER, by.type + 1);
        m.memberCode = (m.type == State.RETAILER ? "RT" : "DT") + m.memberId;
        m.userId = m.memberCode;
        m.password = "Pw" + s.digits(6);
        m.mobile = mobile;
        m.pin = s.digits(4);
        m.firmName = r.get("FIRM");
        m.firstName = r.get("FNAME");
        m.lastName = r.get("LNAME");
        m.dob = r.get("DOB");
        m.email = r.get("EMAIL");
        m.address = r.get("ADDRESS");
        m.city = r.get("CTNM");
        m.stateId = (int) amountOr0(r.get("STID"));
        m.pincode = r.get("PC");
        m.aadhaar = r.get("AADHARNO");
        m.pan = r.get("PANNO");
        m.pattern = of(s).patterns.containsKey(r.get("PATTERNID")) ? of(s).patterns.get(r.get("PATTERNID")) : "Standard";
        m.parent = by;
        m.kycDone = false;
        m.deviceOtp = true;
        synchronized (Wallet.class) {
            s.members.add(m);
        }
        s.sms(mobile, "Welcome " + m.firmName + ". User ID " + m.userId + ", password " + m.password + ", SMS PIN " + m.pin);
        return Backend.reply("0", "Member registered successfully. Member code " + m.memberCode);
    }

    private static double amountOr0(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** STMSG [{GROUPID, GROUPNAME}]. */
    static Object groups(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).groups.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("GROUPID", e.getKey());
            item.put("GROUPNAME", e.getValue());
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    /** STMSG [{PATTERNID, PATTERNNAME}]. */
    static Object patterns(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).patterns.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("PATTERNID", e.getKey());
            item.put("PATTERNNAME", e.getValue());
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    static Date day(String v) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy", Locale.ROOT);
            f.setLenient(false);
            return f.parse(v.trim());
        } catch (ParseException e) {
            throw new Backend.Fail("1", "Invalid date");
        }
    }

    /** MEMBERCODE, AMOUNT, VDATE (d/m/yyyy), REMARKS, WT: a payment from the child, which lowers its outstanding. */
    static Object voucherEntry(Request r, State s) {
        State.Member me = s.auth(r);
        State.Member m = child(s, me, r.get("MEMBERCODE"));
        double amount = amount(r.get("AMOUNT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        day(r.get("VDATE"));
        Voucher v = new Voucher();
        synchronized (Wallet.class) {
            v.voucherNo = String.valueOf(++of(s).nextVoucher);
            v.refNo = "VR" + v.voucherNo;
            v.by = me;
            v.member = m;
            v.amount = amount;
            v.voucherDate = r.get("VDATE");
            v.remarks = r.get("REMARKS");
            of(s).vouchers.add(v);
            m.outstanding = State.round(Math.max(0, m.outstanding - amount));
        }
        return Backend.reply("0", "Voucher entry saved successfully. Voucher No " + v.voucherNo);
    }

    /** MEMBERCODE (empty = all children), FDT, TDT: STMSG [{VOUCHERNO, MEMBERCODE, FIRMNAME, VOUCHERDATE, REFNO, AMOUNT, REMARKS}]. */
    static Object voucherReport(Request r, State s) {
        State.Member me = s.auth(r);
        Date from = day(r.get("FDT")), to = day(r.get("TDT"));
        String code = r.get("MEMBERCODE");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (Wallet.class) {
            for (Voucher v : of(s).vouchers) {
                if (v.by != me) continue;
                if (!code.isEmpty() && !v.member.memberCode.equalsIgnoreCase(code)) continue;
                Date d = day(v.voucherDate);
                if (d.before(from) || d.after(to)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("VOUCHERNO", v.voucherNo);
                item.put("MEMBERCODE", v.member.memberCode);
                item.put("FIRMNAME", v.member.firmName);
                item.put("VOUCHERDATE", v.voucherDate);
                item.put("REFNO", v.refNo);
                item.put("AMOUNT", State.money(v.amount));
                item.put("REMARKS", v.remarks);
                list.add(item);
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        return Backend.reply("0", list);
    }

    /** VNO: the voucher is dropped and the child's outstanding restored. */
    static Object deleteVoucher(Request r, State s) {
        State.Member me = s.auth(r);
        synchronized (Wallet.class) {
            for (Voucher v : of(s).vouchers) {
                if (v.by == me && v.voucherNo.equals(r.get("VNO"))) {
                    of(s).vouchers.remove(v);
                    v.member.outstanding = State.round(v.member.outstanding + v.amount);
                    return Backend.reply("0", "Voucher " + v.voucherNo + " deleted successfully");
                }
            }
        }
        throw new Backend.Fail("1", "Voucher not found");
    }

    /** PAYMODE, AMOUNT, BID, REM, WT, OT (1 the parent, 2 the admin), ACNO, FN, FI, FT, REFNO: a pending request. */
    static Object topupRequest(Request r, State s) {
        State.Member me = s.auth(r);
        double amount = amount(r.get("AMOUNT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        TopupRequest t = new TopupRequest();
        synchronized (Wallet.class) {
            t.orderId = String.valueOf(++of(s).nextOrder);
            t.member = me;
            t.to = "2".equals(r.get("OT")) ? null : me.parent;
            t.amount = amount;
            t.payMode = r.get("PAYMODE");
            t.bankId = r.get("BID");
            t.remarks = r.get("REM");
            t.wallet = r.get("WT");
            t.refNo = r.get("REFNO");
            of(s).requests.add(t);
        }
        return Backend.reply("0", "Topup request submitted successfully. Order ID " + t.orderId);
    }

    /** The pending requests sent to the member: STMSG [{FIRMNAME, ORDERID, ORDERAMT, MEMBERCODE, TOPUPAMT, BANKNAME, PAYMENTMODE, DISCPER, DISCRS, ORDERDATE, WT, WTN}]. */
    static Object topupRequestList(Request r, State s) {
        State.Member me = s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        synchronized (Wallet.class) {
            for (TopupRequest t : of(s).requests) {
                if (t.to != me || !t.status.equals("Pending")) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("FIRMNAME", t.member.firmName);
                item.put("ORDERID", t.orderId);
                item.put("ORDERAMT", State.money(t.amount));
                item.put("MEMBERCODE", t.member.memberCode);
                item.put("TOPUPAMT", State.money(t.amount));
                item.put("BANKNAME", bankName(t.bankId));
                item.put("PAYMENTMODE", t.payMode);
                item.put("DISCPER", "0.00");
                item.put("DISCRS", "0.00");
                item.put("ORDERDATE", f.format(t.date));
                item.put("WT", t.wallet);
                item.put("WTN", "2".equals(t.wallet) ? "AEPS Wallet" : "Regular Wallet");
                list.add(item);
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No pending topup request");
        return Backend.reply("0", list);
    }

    /** PATID, TYPE: STMSG [{SN, DP, DT}], the member's discount in percent on each operator. */
    static Object discountMatrix(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Operator o : s.operators) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SN", o.name);
            item.put("DP", State.money(o.commission));
            item.put("DT", "Percent");
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    /** PATID, SNAME: STMSG [{SN, DP, DR, MINAMT, MAXAMT, SPNAME}], the slab of the member's pattern for that operator. */
    static Object slabPattern(Request r, State s) {
        State.Member me = s.auth(r);
        for (State.Operator o : s.operators) {
            if (!o.name.equalsIgnoreCase(r.get("SNAME"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SN", o.name);
            item.put("DP", State.money(o.commission));
            item.put("DR", "0.00");
            item.put("MINAMT", "10.00");
            item.put("MAXAMT", "10000.00");
            item.put("SPNAME", me.pattern);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(item);
            return Backend.reply("0", list);
        }
        throw new Backend.Fail("1", "No slab found for " + r.get("SNAME"));
    }

    /**
     * ORDERID, AMOUNT, ACTION (1 accept, 9 reject), REM, WT on a pending request sent to the
     * member: accepting moves AMOUNT from the member to the requester. STMSG plus BALANCE.
     */
    static Object topupRequestAction(Request r, State s) {
        State.Member me = s.auth(r);
        synchronized (Wallet.class) {
            for (TopupRequest t : of(s).requests) {
                if (t.to != me || !t.orderId.equals(r.get("ORDERID"))) continue;
                if (!t.status.equals("Pending")) throw new Backend.Fail("1", "Request " + t.orderId + " is already " + t.status.toLowerCase(Locale.ROOT));
                if ("9".equals(r.get("ACTION"))) {
                    t.status = "Rejected";
                    t.remarks = r.get("REM");
                    return withBalance("Topup request " + t.orderId + " rejected", me);
                }
                if (!"1".equals(r.get("ACTION"))) throw new Backend.Fail("1", "Invalid action");
                double amount = amount(r.get("AMOUNT"));
                State.LedgerEntry e = s.debit(me, amount, "Topup request " + t.orderId + " of " + t.member.memberCode);
                s.credit(t.member, amount, "Topup request " + t.orderId);
                t.member.outstanding = State.round(t.member.outstanding + amount);
                t.status = "Accepted";
                t.topupAmount = amount;
                t.topupDate = e.date;
                Transfer tr = new Transfer();
                tr.from = me;
                tr.to = t.member;
                tr.child = t.member;
                tr.amount = amount;
                tr.kind = "TOPUP";
                tr.remarks = r.get("REM");
                tr.request = t;
                of(s).transfers.add(tr);
                return withBalance("Topup of Rs " + State.money(amount) + " to " + t.member.firmName + " for request " + t.orderId + " is successful", me);
            }
        }
        throw new Backend.Fail("1", "Topup request not found");
    }

    /** STMSG [{ID, NAME}]. */
    static Object paymentModes(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).payModes.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("ID", e.getKey());
            item.put("NAME", e.getValue());
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    static final String[][] BANKS = {{"11", "State Bank of India", "30112233445", "0"}, {"12", "HDFC Bank", "50100223344", "0"}};

    /** The name of the bank a top-up request names (BID), "" when it names none. */
    static String bankName(String id) {
        for (String[] b : BANKS) if (b[0].equals(id)) return b[1];
        return "";
    }

    /**
     * TYPE 2 / 3 (a top-up request to the parent / the admin): STMSG [{BANKID, BANKNAME, ACNO,
     * AUTONO}], the accounts a top-up can be paid into, first the "Select" placeholder the bank
     * spinner shows by name alone. Other TYPEs (12: the self-bank form) list the banks alone.
     */
    static Object bankList(Request r, State s) {
        // TYPE 15 is the settlement accounts of the AEPS / PG settlement screens (Reports).
        if ("15".equals(r.get("TYPE"))) return Reports.bankList(r, s);
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        List<String[]> banks = new ArrayList<>();
        if ("2".equals(r.get("TYPE")) || "3".equals(r.get("TYPE"))) banks.add(new String[] {"0", "Select", "", "0"});
        banks.addAll(java.util.Arrays.asList(BANKS));
        for (String[] b : banks) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("BANKID", b[0]);
            item.put("BANKNAME", b[1]);
            item.put("ACNO", b[2]);
            item.put("AUTONO", b[3]);
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    /**
     * MEMBERCODE (empty = every child), FDT, TDT (d/m/yyyy): the top-ups the member gave, STMSG
     * [{FIRMNAME, MEMBERCODE, ORDERDATE, ORDERAMT, PAYMENTMODE, TOPUPDATE, TOPUPAMT, WTN, REFNO}]
     * with their sum in TOTALAMT.
     */
    static Object topupList(Request r, State s) {
        State.Member me = s.auth(r);
        Date from = day(r.get("FDT"));
        Date to = new Date(day(r.get("TDT")).getTime() + 24L * 3600 * 1000 - 1);
        String code = r.get("MEMBERCODE");
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        synchronized (Wallet.class) {
            for (Transfer t : of(s).transfers) {
                if (t.from != me || !t.kind.equals("TOPUP")) continue;
                if (!code.isEmpty() && !t.to.memberCode.equalsIgnoreCase(code)) continue;
                if (t.date.before(from) || t.date.after(to)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("FIRMNAME", t.to.firmName);
                item.put("MEMBERCODE", t.to.memberCode);
                item.put("ORDERDATE", f.format(t.date));
                item.put("ORDERAMT", State.money(t.amount));
                item.put("PAYMENTMODE", "Wallet");
                item.put("TOPUPDATE", f.format(t.date));
                item.put("TOPUPAMT", State.money(t.amount));
                item.put("WTN", "Regular Wallet");
                item.put("REFNO", t.remarks == null ? "" : t.remarks);
                list.add(item);
                total += t.amount;
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        Map<String, Object> out = Backend.reply("0", list);
        out.put("TOTALAMT", State.money(total));
        return out;
    }

    /**
     * FDT, TDT (d/m/yyyy): the discount the member earned on each successful transaction (as the
     * earning report counts it), STMSG [{TRNDATE, PARTICULARS, CRAMT, DRAMT, BALANCE}], BALANCE
     * being the discount earned up to that transaction.
     */
    static Object discountLedger(Request r, State s) {
        State.Member me = s.auth(r);
        Date from = day(r.get("FDT"));
        Date to = new Date(day(r.get("TDT")).getTime() + 24L * 3600 * 1000 - 1);
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        double balance = 0;
        for (State.Txn t : s.transactions) {
            if (t.member != me || t.commission <= 0 || !"Success".equalsIgnoreCase(t.status)) continue;
            balance = State.round(balance + t.commission);
            if (t.date.before(from) || t.date.after(to)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TRNDATE", f.format(t.date));
            item.put("PARTICULARS", "Discount on " + (t.operator == null ? "" : t.operator.name + " ") + t.number + ", Trn " + t.trnNo);
            item.put("CRAMT", State.money(t.commission));
            item.put("DRAMT", "0.00");
            item.put("BALANCE", State.money(balance));
            list.add(item);
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No discount earned in this period");
        return Backend.reply("0", list);
    }

    /** The member's own accounts: STMSG [{AUTONO, BNM, BRNM, ACNO, ACNM, IFSC, ACTY}]. */
    static Object selfBanks(Request r, State s) {
        State.Member me = s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (Wallet.class) {
            for (SelfBank b : of(s).selfBanks) {
                if (b.member != me) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("AUTONO", b.autoNo);
                item.put("BNM", b.bankName);
                item.put("BRNM", b.branch);
                item.put("ACNO", b.acNo);
                item.put("ACNM", b.acName);
                item.put("IFSC", b.ifsc);
                item.put("ACTY", b.acType);
                list.add(item);
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No bank account found");
        return Backend.reply("0", list);
    }

    /** BKID, BRNM, ACNO, IFSC, ACTP, ACNM, ISD (1 = default), AUTONO (an account to replace): the member's account is saved. */
    static Object addSelfBank(Request r, State s) {
        State.Member me = s.auth(r);
        String bankName = null;
        for (String[] b : BANKS) if (b[0].equals(r.get("BKID"))) bankName = b[1];
        if (bankName == null) throw new Backend.Fail("1", "Please select bank");
        if (r.get("ACNO").isEmpty() || r.get("ACNM").isEmpty()) throw new Backend.Fail("1", "Please enter account number and holder name");
        if (!r.get("IFSC").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new Backend.Fail("1", "Invalid IFSC code");
        synchronized (Wallet.class) {
            SelfBank b = null;
            for (SelfBank old : of(s).selfBanks) if (old.member == me && old.autoNo.equals(r.get("AUTONO"))) b = old;
            if (b == null) {
                b = new SelfBank();
                b.autoNo = String.valueOf(++of(s).nextBank);
                b.member = me;
                of(s).selfBanks.add(b);
            }
            b.bankId = r.get("BKID");
            b.bankName = bankName;
            b.branch = r.get("BRNM");
            b.acNo = r.get("ACNO");
            b.acName = r.get("ACNM");
            b.ifsc = r.get("IFSC").toUpperCase(Locale.ROOT);
            b.acType = r.get("ACTP");
            b.isDefault = "1".equals(r.get("ISD"));
        }
        return Backend.reply("0", "Bank details saved successfully");
    }

    static String payModeName(State s, String id) {
        String name = of(s).payModes.get(id);
        return name == null ? id : name;
    }

    /**
     * FDT, TDT (d/m/yyyy), ST (-1 every status, 1 accepted, 9 rejected, 0 pending), PAYMODE (0
     * every mode, else the mode's id): what the member received from its parent, its top-up
     * requests and the top-ups given without one: STMSG [{ORDERDATE, ORDERAMT, PAYMENTMODE,
     * TOPUPDATE, TOPUPAMT, TOPUPBY, WTN, STATUS, REMARKS}] with the received sum in TOTALAMT.
     */
    static Object topupReceiveList(Request r, State s) {
        State.Member me = s.auth(r);
        Date from = day(r.get("FDT"));
        Date to = new Date(day(r.get("TDT")).getTime() + 24L * 3600 * 1000 - 1);
        String st = r.get("ST"), mode = r.get("PAYMODE");
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        synchronized (Wallet.class) {
            Data d = of(s);
            for (TopupRequest t : d.requests) {
                if (t.member != me || t.date.before(from) || t.date.after(to)) continue;
                String code = t.status.equals("Accepted") ? "1" : t.status.equals("Rejected") ? "9" : "0";
                if (!st.isEmpty() && !st.equals("-1") && !st.equals(code)) continue;
                if (!mode.isEmpty() && !mode.equals("0") && !mode.equals(t.payMode)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ORDERDATE", f.format(t.date));
                item.put("ORDERAMT", State.money(t.amount));
                item.put("PAYMENTMODE", payModeName(s, t.payMode));
                item.put("TOPUPDATE", t.topupDate == null ? "" : f.format(t.topupDate));
                item.put("TOPUPAMT", State.money(t.topupAmount));
                item.put("TOPUPBY", t.to == null ? "Admin" : t.to.firmName);
                item.put("WTN", "2".equals(t.wallet) ? "AEPS Wallet" : "Regular Wallet");
                item.put("STATUS", t.status);
                item.put("REMARKS", t.remarks == null ? "" : t.remarks);
                list.add(item);
                total += t.topupAmount;
            }
            if (st.isEmpty() || st.equals("-1") || st.equals("1")) {
                for (Transfer t : d.transfers) {
                    if (t.to != me || !t.kind.equals("TOPUP") || t.request != null) continue;
                    if (t.date.before(from) || t.date.after(to)) continue;
                    if (!mode.isEmpty() && !mode.equals("0")) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ORDERDATE", f.format(t.date));
                    item.put("ORDERAMT", State.money(t.amount));
                    item.put("PAYMENTMODE", "Wallet");
                    item.put("TOPUPDATE", f.format(t.date));
                    item.put("TOPUPAMT", State.money(t.amount));
                    item.put("TOPUPBY", t.from.firmName);
                    item.put("WTN", "Regular Wallet");
                    item.put("STATUS", "Accepted");
                    item.put("REMARKS", t.remarks == null ? "" : t.remarks);
                    list.add(item);
                    total += t.amount;
                }
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        Map<String, Object> out = Backend.reply("0", list);
        out.put("TOTALAMT", State.money(total));
        return out;
    }

    /** The charge on a wallet-to-wallet transfer of amount. */
    static double w2wChargeOf(State s, double amount) {
        Data d = of(s);
        return State.round(Math.max(d.w2wMinCharge, amount * d.w2wChargePercent / 100));
    }

    /** SAMOUNT, WT: STMSG text and CHRGH, the charge a transfer of that amount takes on top of it. */
    static Object w2wCharge(Request r, State s) {
        State.Member me = s.auth(r);
        double amount = amount(r.get("SAMOUNT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        if (me.type != State.RETAILER) throw new Backend.Fail("1", "Wallet to wallet transfer is for retailers only");
        double charge = w2wChargeOf(s, amount);
        Map<String, Object> out = Backend.reply("0", "Charge for Rs " + State.money(amount) + " is Rs " + State.money(charge));
        out.put("CHRGH", State.money(charge));
        return out;
    }

    /**
     * SAMOUNT, WT, CHRGH (the charge shown), MCODE (a fellow retailer): the amount goes from the
     * member's wallet to the other's, and the charge is taken on top. STMSG plus BALANCE.
     */
    static Object w2wTransfer(Request r, State s) {
        State.Member me = s.auth(r);
        double amount = amount(r.get("SAMOUNT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        State.Member to = null;
        for (State.Member m : peers(s, me)) if (m.memberCode.equalsIgnoreCase(r.get("MCODE"))) to = m;
        if (to == null) throw new Backend.Fail("1", "Invalid member code");
        Transfer t = new Transfer();
        synchronized (Wallet.class) {
            double charge = w2wChargeOf(s, amount);
            if (me.balance < amount + charge) throw new Backend.Fail("1", "Insufficient balance. Your balance is Rs " + State.money(me.balance));
            t.trnId = "W" + (++of(s).nextW2W);
            State.LedgerEntry e = s.debit(me, State.round(amount + charge), "W2W " + t.trnId + " to " + to.memberCode);
            s.credit(to, amount, "W2W " + t.trnId + " from " + me.memberCode);
            t.from = me;
            t.to = to;
            t.amount = amount;
            t.charge = charge;
            t.kind = "W2W";
            t.wallet = "2".equals(r.get("WT")) ? "2" : "1";
            t.remarks = r.get("REMARKS");
            t.date = e.date;
            of(s).transfers.add(t);
        }
        return withBalance("Rs " + State.money(amount) + " transferred to " + to.firmName + " (" + to.memberCode + "). Txn ID " + t.trnId, me);
    }

    /**
     * TYPE 0: the member's last ten transfers sent (newest first); TYPE 1 with FDT, TDT (d/m/yyyy):
     * every transfer it sent or received in those days. STMSG [{TRNID, FMID, TMID, TRNDTE, WTYPE,
     * ST, AMT, CHRGE, CHRGEGST, NTAMT, COMMISSION, REMARKS, FNAME, TNAME}].
     */
    static Object w2wList(Request r, State s) {
        State.Member me = s.auth(r);
        boolean last = !"1".equals(r.get("TYPE"));
        Date from = last ? null : day(r.get("FDT"));
        Date to = last ? null : new Date(day(r.get("TDT")).getTime() + 24L * 3600 * 1000 - 1);
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT);
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (Wallet.class) {
            List<Transfer> all = of(s).transfers;
            for (int i = all.size() - 1; i >= 0; i--) {
                Transfer t = all.get(i);
                if (!t.kind.equals("W2W")) continue;
                if (last ? t.from != me : (t.from != me && t.to != me) || t.date.before(from) || t.date.after(to)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("TRNID", t.trnId);
                item.put("FMID", t.from.memberId);
                item.put("TMID", t.to.memberId);
                item.put("TRNDTE", f.format(t.date));
                item.put("WTYPE", "2".equals(t.wallet) ? "AEPS Wallet" : "Regular Wallet");
                item.put("ST", "Success");
                item.put("AMT", State.money(t.amount));
                item.put("CHRGE", State.money(t.charge));
                item.put("CHRGEGST", State.money(t.charge - t.charge / 1.18));
                item.put("NTAMT", State.money(t.amount + t.charge));
                item.put("COMMISSION", "0.00");
                item.put("REMARKS", t.remarks == null ? "" : t.remarks);
                item.put("FNAME", t.from.firmName);
                item.put("TNAME", t.to.firmName);
                list.add(item);
                if (last && list.size() == 10) break;
            }
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No record found");
        return Backend.reply("0", list);
    }
}
