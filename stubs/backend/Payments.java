// Stand-in for the app's back-end: payment gateways (Razorpay orders and their status, report; payment page; PayU, Cashfree and PhonePe orders and their results; Cashfree QR; ZackPay form; UPI app orders), scan-and-pay UPI payouts (verify, pay, report), UPI QR and virtual account, UPI-ATM collect (merchant onboarding, mobile change and KYC, collect QR, report).
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
import javax.imageio.ImageIO;

/**
 * Gateway top-ups are orders that stay pending until the app reports the gateway's answer
 * (RPPG_TransactionStatusUpdate): a paid answer credits the wallet, any other fails the order. The
 * gateways' own servers are outside, so no order is ever paid unless a reply says so. UPI payouts
 * debit amount and fee from the wallet. Report status ids: 1 success, 2 pending, 3 failure,
 * 4 refund, -1 or empty all. Dates are read as d/M/yyyy, replies carry dd-MM-yyyy HH:mm:ss.
 */
public final class Payments {

    /** A gateway top-up (RPPG_Transaction / RPPGTRN). */
    public static final class Order {
        public String orderId, trnNo, status = "Pending", wallet, remarks, gatewayReply = "", gateway = "Razorpay", customerMobile;
        public State.Member member;
        public double amount, charge;
        public Date date = new Date();
    }

    /** A UPI payout (PEAPO_UPITransaction). */
    public static final class Payout {
        public String trnNo, upiId, payeeName, senderMobile, senderName, bankName, utr, status;
        public State.Member member;
        public double amount, fee;
        public Date date = new Date();
    }

    /** A UPI-ATM collect transaction (NPP_UPIATMTransactionReport rows). */
    public static final class Collect {
        public String trnNo, customerMobile, refNo, status = "Pending", utr = "", remarks = "";
        public State.Member member;
        public double amount;
        public Date date = new Date();
    }

    /** A member's UPI-ATM merchant registration: onboarding, then biometric KYC. */
    public static final class Merchant {
        public boolean onboarded, kycDone;
        public String firstName, lastName, mobile, pan, refKey, wadh;
        /** A mobile number change waiting for its OTP: the new number, reference, hash and OTP. */
        public String newMobile, changeRef, changeHash, changeOtp;
    }

    public static final class Data {
        public final Map<State.Member, Merchant> merchants = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Payout> payouts = new ArrayList<>();
        public final List<Collect> collects = new ArrayList<>();
        /** Known UPI ids and the names their banks answer. */
        public final Map<String, String> vpas = new LinkedHashMap<>();
        /** Each member's virtual account (bank, account number, IFSC) and the UPI id of its QR. */
        public final Map<State.Member, String[]> accounts = new LinkedHashMap<>();
        public double gatewayChargePercent = 1.5, payoutFee = 5;
        /** The merchant the gateway shows the member paying. */
        public String merchantName = "Zentopay Payments";
        /** The payment modes a gateway takes (id as the app sends it, name as the charge table shows it). */
        public final Map<String, String> modes = new LinkedHashMap<>();
        int nextOrder = 7000;

        Data() {
            vpas.put("ramesh.kumar@okaxis", "Ramesh Kumar");
            vpas.put("gupta.store@ybl", "Gupta General Store");
            vpas.put("9876543210@paytm", "Sunita Devi");
            modes.put("nb", "Net Banking");
            modes.put("dc", "Debit Card");
            modes.put("cc", "Credit Card");
            modes.put("wallet", "Wallet");
            modes.put("upi", "UPI");
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Payments() {
    }

    static void register() {
        Backend.on("RPPG_Transaction", "RPPGTRN", Payments::order);
        Backend.on("RPPG_TransactionStatusUpdate", "RPPGTSU", Payments::statusUpdate);
        Backend.on("RZPG_TransactionReport", "RZPGTR", Payments::orderReport);
        Backend.on("PGCMN_TransactionRequest", "PGCTR", Payments::gatewayForm);
        Backend.on("PGPaymentProcess", "PGP", Payments::payU);
        Backend.on("PGTransactionFail", "PGTF", Payments::payUFailed);
        Backend.on("CFPG_Transaction", "CFPGTRN", Payments::cashfree);
        Backend.on("CFPG_TransactionUpdate", "CFPGTRNU", Payments::cashfreeUpdate);
        Backend.on("CFPG_QRCode", "CFPGQRC", Payments::cashfreeQr);
        Backend.on("CFPG_QRCodeTrnUpdate", "CFPGQCTU", Payments::cashfreeQrUpdate);
        Backend.on("GetCFVPAQRCode", "GCFVQC", Payments::virtualAccountQr);
        Backend.on("PhonePePG_Transaction", "PPPGTRN", Payments::phonePe);
        Backend.on("PhonePePG_TrnUpdate", "PPPGTU", Payments::phonePeUpdate);
        Backend.on("UPIPG_Transaction", "UPIPGTRN", Payments::upiIntentOrder);
        Backend.on("PEAPO_UPIVerify", "PEAPOUV", Payments::verifyUpi);
        Backend.on("PEAPO_UPITransaction", null, Payments::payout);
        Backend.on("PEAPO_UPITranReport", null, Payments::payoutReport);
        Backend.on("GetQRCode", "GQC", Payments::qrCode);
        Backend.on("ICEC_GetAccountList", "ICECGAL", Payments::virtualAccount);
        Backend.on("NPP_UPIATMTransactionReport", "NPUATRP", Payments::collectReport);
        Backend.on("NPP_UPIATMKYCStatus", "NPPUAKS", Payments::merchantStatus);
        Backend.on("NPP_UPIATMMerchantOnboard", "NPPUAMO", Payments::onboard);
        Backend.on("NPP_UPIATMKYC", "NPPUK", Payments::merchantKyc);
        Backend.on("NPP_UPIATMGenerateQR", "NPPUAGQ", Payments::collectQr);
        Backend.on("NPP_UPIATMChangeMNoInitiate", "NPPUACMI", Payments::changeMobileStart);
        Backend.on("NPP_UPIATMChangeMobileNo", "NPPUACM", Payments::changeMobile);
    }

    /** What the payment requests recorded in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    /**
     * TOPUPAMT (or AMT), WTYPE / WT the wallet, REM: a pending order; STMSG the checkout options
     * (KEYID, AMT in paise, CHG, CUR, ORDID, MRNM, DESC, PRFNM, PRFEML, PRFCNT, NTADD, THCOL,
     * IMGURL, CBURL). OtherService's RPPG_Transaction answers instead the address of the
     * gateway's page where the order is paid.
     */
    static Object order(Request r, State s) {
        State.Member m = s.auth(r);
        String amountText = r.get("TOPUPAMT").isEmpty() ? r.get("AMT") : r.get("TOPUPAMT");
        double amount = amount(amountText);
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        Data d = of(s);
        Order o = new Order();
        o.member = m;
        o.amount = amount;
        o.charge = State.round(amount * d.gatewayChargePercent / 100);
        o.orderId = "order_" + (++d.nextOrder) + m.memberId;
        o.trnNo = s.newTrnNo();
        o.wallet = r.get("WTYPE").isEmpty() ? r.get("WT") : r.get("WTYPE");
        o.remarks = r.get("REM");
        d.orders.add(o);
        if (r.path.toLowerCase(Locale.ROOT).endsWith("/otherservice.asmx")) {
            o.gateway = "Payment page";
            return Backend.reply("0", "https://pay.zentopay.example/order/" + o.orderId);
        }

        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("KEYID", "rzp_test_" + m.memberId);
        msg.put("AMT", String.valueOf(Math.round(amount * 100)));
        msg.put("CHG", State.money(o.charge));
        msg.put("CUR", "INR");
        msg.put("ORDID", o.orderId);
        msg.put("MRNM", d.merchantName);
        msg.put("DESC", "Wallet top-up " + o.trnNo);
        msg.put("PRFNM", m.firstName + " " + m.lastName);
        msg.put("PRFEML", m.email);
        msg.put("PRFCNT", m.mobile);
        msg.put("NTADD", m.address + ", " + m.city);
        msg.put("THCOL", "#1565C0");
        msg.put("IMGURL", "");
        msg.put("CBURL", "");
        return Backend.reply("0", msg);
    }

    /**
     * RESPARA: the gateway's answer as the app got it. The order is the member's pending one whose
     * id the answer names, else the newest pending one. A paid answer (razorpay_payment_id)
     * credits the wallet and answers BALANCE and DISCOUNT; any other fails the order.
     */
    static Object statusUpdate(Request r, State s) {
        State.Member m = s.auth(r);
        String answer = r.get("RESPARA");
        Order order = null;
        for (Order o : of(s).orders) {
            if (o.member != m || !"Pending".equals(o.status) || !"Razorpay".equals(o.gateway)) continue;
            if (answer.contains(o.orderId)) {
                order = o;
                break;
            }
            order = o;
        }
        if (order == null) throw new Backend.Fail("1", "No pending payment found");
        order.gatewayReply = answer;
        if (answer.contains("razorpay_payment_id")) {
            order.status = "Success";
            s.credit(m, order.amount, "Online top-up " + order.trnNo);
            Map<String, Object> out = Backend.reply("0", "Rs " + State.money(order.amount) + " added to your wallet");
            out.put("BALANCE", State.money(m.balance));
            out.put("DISCOUNT", State.money(m.discount));
            return out;
        }
        order.status = "Failed";
        throw new Backend.Fail("1", "Payment not completed, order " + order.orderId + " failed");
    }

    /**
     * CM, AMT, WT, SPTP (the screen picks the gateway by it; 32 ZackPay), RM: a pending order paid
     * on the gateway's own page; STMSG
     * {FORM the page, FDATA the Base64 HTML form that posts the order there, AMT, CFEES, TAMT}.
     */
    static Object gatewayForm(Request r, State s) {
        State.Member m = s.auth(r);
        double amount = amount(r.get("AMT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        Data d = of(s);
        Order o = new Order();
        o.member = m;
        o.gateway = "ZackPay";
        o.amount = amount;
        o.charge = State.round(amount * d.gatewayChargePercent / 100);
        o.orderId = "ZP" + (++d.nextOrder) + m.memberId;
        o.trnNo = s.newTrnNo();
        o.wallet = r.get("WT");
        o.remarks = r.get("RM");
        o.customerMobile = r.get("CM");
        d.orders.add(o);
        String page = "https://pg.zackpay.example/checkout";
        String form = "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\"" + page + "\">"
                + "<input type=\"hidden\" name=\"order_id\" value=\"" + o.orderId + "\"/>"
                + "<input type=\"hidden\" name=\"amount\" value=\"" + State.money(amount + o.charge) + "\"/>"
                + "<input type=\"hidden\" name=\"mobile\" value=\"" + m.mobile + "\"/></form></body></html>";
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("FORM", page);
        msg.put("FDATA", java.util.Base64.getEncoder().encodeToString(form.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        msg.put("AMT", State.money(amount));
        msg.put("CFEES", State.money(o.charge));
        msg.put("TAMT", State.money(amount + o.charge));
        return Backend.reply("0", msg);
    }

    /** AMT, CUMOBILE, WT, REM: a pending order paid from a UPI app; STMSG {ORDID, URL the UPI pay link}. */
    static Object upiIntentOrder(Request r, State s) {
        State.Member m = s.auth(r);
        double amount = amount(r.get("AMT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        Data d = of(s);
        Order o = new Order();
        o.member = m;
        o.gateway = "UPI";
        o.amount = amount;
        o.orderId = "UP" + (++d.nextOrder) + m.memberId;
        o.trnNo = s.newTrnNo();
        o.wallet = r.get("WT");
        o.remarks = r.get("REM");
        o.customerMobile = r.get("CUMOBILE");
        d.orders.add(o);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("ORDID", o.orderId);
        msg.put("URL", "upi://pay?pa=collect@zentopay&pn=" + d.merchantName.replace(' ', '+') + "&am=" + State.money(amount)
                + "&tr=" + o.orderId + "&cu=INR");
        return Backend.reply("0", msg);
    }

    /** FDT, TDT, ST: STMSG [{TRNID, STATUS, TRNDATE, AMT, SERTYPE, MODE, TCHGP, TCHGR, ACHGP, ACHGR}]. */
    static Object orderReport(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : d.orders) {
            if (o.member != m || !inRange(o.date, r) || !statusMatches(o.status, r.get("ST"))) continue;
            rows.add(row("TRNID", o.trnNo, "STATUS", o.status, "TRNDATE", date(o.date), "AMT", State.money(o.amount),
                    "SERTYPE", "2".equals(o.wallet) ? "DMR" : "Regular", "MODE", o.gateway,
                    "TCHGP", State.money(d.gatewayChargePercent), "TCHGR", State.money(o.charge),
                    "ACHGP", "0.00", "ACHGR", "0.00"));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No records found");
        return Backend.reply("0", rows);
    }

    /** BN, UPIID: RNM the name the payee's bank holds, IFSC its bank code. */
    static Object verifyUpi(Request r, State s) {
        s.auth(r);
        String name = of(s).vpas.get(r.get("UPIID").toLowerCase(Locale.ROOT));
        if (name == null) throw new Backend.Fail("1", "Invalid UPI ID " + r.get("UPIID"));
        Map<String, Object> out = Backend.reply("0", "UPI ID verified: " + name);
        out.put("RNM", name);
        out.put("IFSC", "UPI0000001");
        return out;
    }

    /** AMT, UPIID, CUMOB, CUNM, BNM: amount and fee leave the wallet; STMSG the receipt, BALANCE. */
    static Object payout(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        String upi = r.get("UPIID").toLowerCase(Locale.ROOT);
        String name = d.vpas.get(upi);
        if (name == null) throw new Backend.Fail("1", "Invalid UPI ID " + r.get("UPIID"));
        double amount = amount(r.get("AMT"));
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        Payout p = new Payout();
        p.member = m;
        p.amount = amount;
        p.fee = d.payoutFee;
        p.upiId = upi;
        p.payeeName = r.get("BNM").isEmpty() ? name : r.get("BNM");
        p.senderMobile = r.get("CUMOB");
        p.senderName = r.get("CUNM");
        p.bankName = "UPI";
        s.debit(m, State.round(amount + p.fee), "UPI payment to " + upi);
        p.trnNo = s.newTrnNo();
        p.utr = "4" + s.digits(11);
        p.status = "Success";
        d.payouts.add(p);
        Map<String, Object> out = Backend.reply("0", "Rs " + State.money(amount) + " paid to " + p.payeeName + " (" + upi
                + "), UTR " + p.utr + ", Txn ID " + p.trnNo);
        out.put("BALANCE", State.money(m.balance));
        return out;
    }

    /**
     * FDT, TDT, ST, TRNID (a UPI id or transaction id to narrow to): STMSG [{TID, TD, CN, CM, RN,
     * RM, BN, AC, AMT, UTR, FEE, CH, ST, STC, REM, RNO}].
     */
    static Object payoutReport(Request r, State s) {
        State.Member m = s.auth(r);
        String find = r.get("TRNID").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = new ArrayList<>();
        int n = 0;
        for (Payout p : of(s).payouts) {
            if (p.member != m || !inRange(p.date, r) || !statusMatches(p.status, r.get("ST"))) continue;
            if (!find.isEmpty() && !find.equals(p.upiId) && !find.equals(p.trnNo)) continue;
            rows.add(row("TID", p.trnNo, "TD", date(p.date), "CN", p.senderName, "CM", p.senderMobile, "RN", p.payeeName,
                    "RM", "", "BN", p.bankName, "AC", p.upiId, "AMT", State.money(p.amount), "UTR", p.utr,
                    "FEE", State.money(p.fee), "CH", "0.00", "ST", p.status, "STC", statusId(p.status), "REM", "",
                    "RNO", String.valueOf(++n)));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No records found");
        return Backend.reply("0", rows);
    }

    /** STMSG {UPI: the member's UPI pay link ("$$" for "&"), QRC: its QR code, a PNG in Base64}. */
    static Object qrCode(Request r, State s) {
        State.Member m = s.auth(r);
        String link = payLink(s, m);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("UPI", link);
        msg.put("QRC", qr(link.replace("$$", "&")));
        return Backend.reply("0", msg);
    }

    /** The member's UPI pay link, amount left open ("$$" for "&"). */
    private static String payLink(State s, State.Member m) {
        return "upi://pay?pa=" + account(s, m)[3] + "$$pn=" + m.firmName.replace(' ', '+') + "$$am=$$cu=INR";
    }

    /**
     * WT: the member's virtual account, STMSG [{VIS 0: the account shown (VA number, VIFSC), VIS 1:
     * its QR code (QRC, a PNG in Base64) and UPI pay link, MINAMT and MAXAMT the amounts a UPI app
     * may pay, VUH the UPI id}].
     */
    static Object virtualAccountQr(Request r, State s) {
        State.Member m = s.auth(r);
        String[] account = account(s, m);
        String link = payLink(s, m);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String vis : new String[] {"0", "1"}) {
            rows.add(row("VIS", vis, "VA", account[1], "VIFSC", account[2], "QRC", "1".equals(vis) ? qr(link.replace("$$", "&")) : "",
                    "MINAMT", "1", "MAXAMT", "100000", "VUH", account[3], "UPI", "1".equals(vis) ? link : ""));
        }
        return Backend.reply("0", rows);
    }

    /** The QR code of text, a PNG in Base64. */
    static String qr(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new Backend.Fail("1", "QR code not available");
        }
    }

    // ---------------------------------------------------------------- PayU, Cashfree, PhonePe

    /** A pending gateway order of amount for m, paid on the gateway's own screen. */
    private static Order gatewayOrder(State s, State.Member m, String gateway, String prefix, String amountText, String wallet) {
        double amount = amount(amountText);
        if (amount <= 0) throw new Backend.Fail("1", "Invalid amount");
        Data d = of(s);
        Order o = new Order();
        o.member = m;
        o.gateway = gateway;
        o.amount = amount;
        o.charge = State.round(amount * d.gatewayChargePercent / 100);
        o.orderId = prefix + (++d.nextOrder) + m.memberId;
        o.trnNo = s.newTrnNo();
        o.wallet = wallet;
        d.orders.add(o);
        return o;
    }

    /** The member's pending order of the gateway by id; otherwise STCODE 1. */
    private static Order pending(State s, State.Member m, String gateway, String orderId) {
        for (Order o : of(s).orders) {
            if (o.member == m && o.gateway.equals(gateway) && o.orderId.equals(orderId)) {
                if (!"Pending".equals(o.status)) throw new Backend.Fail("1", "Order " + orderId + " is already " + o.status);
                return o;
            }
        }
        throw new Backend.Fail("1", "Order " + orderId + " not found");
    }

    /** The gateway's answer for o: paid credits the wallet, anything else fails the order (STCODE 1). */
    private static Object settle(State s, Order o, boolean paid, String answer) {
        o.gatewayReply = answer;
        if (paid) {
            o.status = "Success";
            s.credit(o.member, o.amount, o.gateway + " top-up " + o.trnNo);
            Map<String, Object> out = Backend.reply("0", "Rs " + State.money(o.amount) + " added to your wallet");
            out.put("BALANCE", State.money(o.member.balance));
            return out;
        }
        o.status = "Failed";
        throw new Backend.Fail("1", "Payment not completed (" + answer + "), order " + o.orderId + " failed");
    }

    /** STMSG {CHGDET [{TYPE, SUBT, MINAMT, MAXAMT, CHGTYPE, CHGAMT}]}: the charge of each mode, or of mode alone. */
    private static Object charges(State s, String mode) {
        Data d = of(s);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : d.modes.entrySet()) {
            if (!d.modes.containsKey(mode) || e.getKey().equals(mode)) {
                rows.add(row("TYPE", e.getValue(), "SUBT", "", "MINAMT", "1", "MAXAMT", "100000", "CHGTYPE", "Percent",
                        "CHGAMT", State.money(d.gatewayChargePercent) + " %"));
            }
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("CHGDET", rows);
        return Backend.reply("0", msg);
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AMT, TYPE: 1 the charge table; 0 a pending PayU order, its checkout details (PGTRNID, PINFO,
     * MID, MKEY, MSALT, HASH, SURL, FURL, CURL) beside STMSG.
     */
    static Object payU(Request r, State s) {
        State.Member m = s.auth(r);
        if (!"0".equals(r.get("TYPE"))) return charges(s, "");
        Order o = gatewayOrder(s, m, "PayU", "PU", r.get("AMT"), "1");
        String key = "PUK" + m.memberId, salt = "PUS" + m.memberCode, info = "Wallet top-up " + o.trnNo;
        Map<String, Object> out = Backend.reply("0", "Order " + o.orderId + " created");
        out.put("PGTRNID", o.orderId);
        out.put("PINFO", info);
        out.put("MID", "PUM" + m.memberId);
        out.put("MKEY", key);
        out.put("MSALT", salt);
        out.put("HASH", hash("SHA-512", key + "|" + o.orderId + "|" + State.money(o.amount) + "|" + info + "|" + salt));
        out.put("SURL", "https://pay.zentopay.example/payu/success");
        out.put("FURL", "https://pay.zentopay.example/payu/failure");
        out.put("CURL", "https://pay.zentopay.example/payu/cancel");
        return out;
    }

    /** PGTRNID, STATUSMSG: the checkout ended unpaid, the order fails. */
    static Object payUFailed(Request r, State s) {
        Order o = pending(s, s.auth(r), "PayU", r.get("PGTRNID"));
        return settle(s, o, false, r.get("STATUSMSG"));
    }

    /**
     * AMT, WT, CUMOBILE, MODE, CHG: 3 a pending Cashfree order, STMSG {ORDID, NOTURL, APPID, EMAIL,
     * TOKEN the payment session}; otherwise the charge table of MODE.
     */
    static Object cashfree(Request r, State s) {
        State.Member m = s.auth(r);
        if (!"3".equals(r.get("CHG"))) return charges(s, r.get("MODE"));
        if (!r.get("CUMOBILE").matches("\\d{10}")) throw new Backend.Fail("1", "Invalid customer mobile number");
        if (!of(s).modes.containsKey(r.get("MODE"))) throw new Backend.Fail("1", "Please select payment mode");
        Order o = gatewayOrder(s, m, "Cashfree", "CF", r.get("AMT"), r.get("WT"));
        o.customerMobile = r.get("CUMOBILE");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("ORDID", o.orderId);
        msg.put("NOTURL", "https://pay.zentopay.example/cashfree/notify");
        msg.put("APPID", "CFA" + m.memberId);
        msg.put("EMAIL", m.email);
        msg.put("TOKEN", "session_" + hash("SHA-256", o.orderId + m.memberCode).substring(0, 24));
        return Backend.reply("0", msg);
    }

    /** ORDID, REC (the SDK's result: "Sucess" when verified, else its message), REQ: the order is settled. */
    static Object cashfreeUpdate(Request r, State s) {
        Order o = pending(s, s.auth(r), "Cashfree", r.get("ORDID"));
        return settle(s, o, "Sucess".equals(r.get("REC")), r.get("REC"));
    }

    /** AMT, WT: a pending order paid by scanning; STMSG {QRCODE its UPI QR code (PNG in Base64), ORDERID}. */
    static Object cashfreeQr(Request r, State s) {
        State.Member m = s.auth(r);
        Order o = gatewayOrder(s, m, "Cashfree QR", "CQ", r.get("AMT"), r.get("WT"));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("QRCODE", qr("upi://pay?pa=collect@zentopay&pn=" + of(s).merchantName.replace(' ', '+') + "&am=" + State.money(o.amount)
                + "&tr=" + o.orderId + "&cu=INR"));
        msg.put("ORDERID", o.orderId);
        return Backend.reply("0", msg);
    }

    /** ORDERID: the QR screen closed; no payment reached the gateway, so the order fails. */
    static Object cashfreeQrUpdate(Request r, State s) {
        Order o = pending(s, s.auth(r), "Cashfree QR", r.get("ORDERID"));
        return settle(s, o, false, "no payment received");
    }

    /**
     * AMT, WT, CUMOBILE, PMODE, CHG: 3 a pending PhonePe order, STMSG {MID, ENQB the request
     * (Base64 JSON), AEP its endpoint, CHK its checksum, REFID}; otherwise the charge table.
     */
    static Object phonePe(Request r, State s) {
        State.Member m = s.auth(r);
        if (!"3".equals(r.get("CHG"))) return charges(s, "");
        if (!r.get("CUMOBILE").matches("\\d{10}")) throw new Backend.Fail("1", "Invalid customer mobile number");
        Order o = gatewayOrder(s, m, "PhonePe", "PP", r.get("AMT"), r.get("WT"));
        o.customerMobile = r.get("CUMOBILE");
        String mid = "PPM" + m.memberId, endpoint = "/pg/v1/pay";
        String request = java.util.Base64.getEncoder().encodeToString(("{\"merchantId\":\"" + mid + "\",\"merchantTransactionId\":\"" + o.orderId
                + "\",\"amount\":" + Math.round(o.amount * 100) + ",\"mobileNumber\":\"" + o.customerMobile + "\",\"paymentMode\":\""
                + r.get("PMODE") + "\"}").getBytes(StandardCharsets.UTF_8));
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("MID", mid);
        msg.put("ENQB", request);
        msg.put("AEP", endpoint);
        msg.put("CHK", hash("SHA-256", request + endpoint + m.memberCode) + "###1");
        msg.put("REFID", o.orderId);
        return Backend.reply("0", msg);
    }

    /** REFID, REC (the payment app's status code): PAYMENT_SUCCESS credits, anything else fails the order. */
    static Object phonePeUpdate(Request r, State s) {
        Order o = pending(s, s.auth(r), "PhonePe", r.get("REFID"));
        return settle(s, o, "PAYMENT_SUCCESS".equals(r.get("REC")), r.get("REC"));
    }

    /** STMSG {BKNM, ACNO, IFSC} of the member's virtual account. */
    static Object virtualAccount(Request r, State s) {
        State.Member m = s.auth(r);
        String[] account = account(s, m);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("BKNM", account[0]);
        msg.put("ACNO", account[1]);
        msg.put("IFSC", account[2]);
        return Backend.reply("0", msg);
    }

    /** FDT, TDT (dd-MM-yyyy or d/M/yyyy), TRNID, CMNO: STMSG [{TID, TD, CUSTNO, REFNO, TXNID, AMT, STATUS, STM, TRTYPE, UTR, REM}]. */
    static Object collectReport(Request r, State s) {
        State.Member m = s.auth(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Collect c : of(s).collects) {
            if (c.member != m || !inRange(c.date, r)) continue;
            if (!r.get("TRNID").isEmpty() && !r.get("TRNID").equals(c.trnNo)) continue;
            if (!r.get("CMNO").isEmpty() && !r.get("CMNO").equals(c.customerMobile)) continue;
            rows.add(row("TID", c.trnNo, "TD", date(c.date), "CUSTNO", c.customerMobile, "REFNO", c.refNo, "TXNID", c.trnNo,
                    "AMT", State.money(c.amount), "STATUS", c.status, "STM", c.status, "TRTYPE", "UPI Collect", "UTR", c.utr,
                    "REM", c.remarks));
        }
        if (rows.isEmpty()) throw new Backend.Fail("1", "No records found");
        return Backend.reply("0", rows);
    }

    public static synchronized Merchant merchant(State s, State.Member m) {
        Merchant x = of(s).merchants.get(m);
        if (x == null) {
            x = new Merchant();
            of(s).merchants.put(m, x);
        }
        return x;
    }

    /** STCODE 4: not onboarded; 0: KYC wanted, STMSG {PIDWADH, REFKEY}; 1: ready to collect. */
    static Object merchantStatus(Request r, State s) {
        Merchant x = merchant(s, s.auth(r));
        if (!x.onboarded) return Backend.reply("4", "Please complete the merchant onboarding");
        if (!x.kycDone) {
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("PIDWADH", x.wadh);
            msg.put("REFKEY", x.refKey);
            return Backend.reply("0", msg);
        }
        return Backend.reply("1", "Merchant KYC completed");
    }

    /** FNAME, LNAME, GEN, MNO, FRNM, ADD, STTID, CITY, PCODE, ANO, PAN, PANNM, PANDOB, EML: the merchant waits for KYC. */
    static Object onboard(Request r, State s) {
        State.Member m = s.auth(r);
        if (r.get("FNAME").isEmpty()) throw new Backend.Fail("1", "Please enter first name");
        if (!r.get("MNO").matches("[6-9]\\d{9}")) throw new Backend.Fail("1", "Invalid mobile number");
        if (!r.get("PAN").matches("[A-Z]{5}\\d{4}[A-Z]")) throw new Backend.Fail("1", "Invalid PAN number");
        Merchant x = merchant(s, m);
        x.onboarded = true;
        x.firstName = r.get("FNAME");
        x.lastName = r.get("LNAME");
        x.mobile = r.get("MNO");
        x.pan = r.get("PAN");
        x.refKey = "RK" + s.digits(8);
        x.wadh = "W" + s.digits(10);
        return Backend.reply("0", "Merchant onboarded, please complete the biometric KYC");
    }

    /** PID (the RD device's PID block), KYCTYP: a capture without an error completes the KYC. */
    static Object merchantKyc(Request r, State s) {
        Merchant x = merchant(s, s.auth(r));
        if (!x.onboarded) throw new Backend.Fail("1", "Please complete the merchant onboarding");
        String pid = r.get("PID");
        if (!pid.contains("PidData") || pid.contains("errCode=\"") && !pid.contains("errCode=\"0\"")) {
            throw new Backend.Fail("1", "Biometric data not received, please capture again");
        }
        x.kycDone = true;
        return Backend.reply("0", "KYC completed successfully");
    }

    /** OMNO, NMNO: an OTP goes to the new number; STMSG {AGTID, AGTCD, REFKEY, HASH} of the change. */
    static Object changeMobileStart(Request r, State s) {
        State.Member m = s.auth(r);
        if (!r.get("OMNO").matches("\\d{10}") || !r.get("NMNO").matches("[6-9]\\d{9}")) {
            throw new Backend.Fail("1", "Invalid mobile number");
        }
        if (r.get("OMNO").equals(r.get("NMNO"))) throw new Backend.Fail("1", "New mobile number is the same as the old one");
        Merchant x = merchant(s, m);
        x.newMobile = r.get("NMNO");
        x.changeRef = "CR" + s.digits(8);
        x.changeHash = "H" + s.digits(12);
        x.changeOtp = s.digits(6);
        s.sms(x.newMobile, "Your OTP to change the UPI-ATM mobile number is " + x.changeOtp);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("AGTID", m.memberId);
        msg.put("AGTCD", m.memberCode);
        msg.put("REFKEY", x.changeRef);
        msg.put("HASH", x.changeHash);
        return Backend.reply("0", msg);
    }

    /** NMNO, OMNO, REFKEY, OTP, HASH: the merchant's mobile becomes the new number. */
    static Object changeMobile(Request r, State s) {
        Merchant x = merchant(s, s.auth(r));
        if (x.changeRef == null || !x.changeRef.equals(r.get("REFKEY")) || !x.changeHash.equals(r.get("HASH"))
                || !r.get("NMNO").equals(x.newMobile)) {
            throw new Backend.Fail("1", "Mobile number change request not found, please start again");
        }
        if (!x.changeOtp.equals(r.get("OTP"))) throw new Backend.Fail("1", "Invalid OTP");
        x.mobile = x.newMobile;
        x.changeRef = x.changeHash = x.changeOtp = x.newMobile = null;
        return Backend.reply("0", "Mobile number changed successfully");
    }

    /**
     * CMOBNO, AMOUNT (100 to 5000, whole hundreds): a pending collect; STMSG {QRSTR, QRMSTR, QREXP
     * seconds, QREXPDATE yyyy-MM-dd HH:mm:ss, TMODE, TOTALAMT} ("$$" for "&").
     */
    static Object collectQr(Request r, State s) {
        State.Member m = s.auth(r);
        Merchant x = merchant(s, m);
        if (!x.kycDone) throw new Backend.Fail("1", "Please complete the merchant KYC");
        if (!r.get("CMOBNO").matches("\\d{10}")) throw new Backend.Fail("1", "Invalid customer mobile number");
        double amount = amount(r.get("AMOUNT"));
        if (amount < 100 || amount > 5000 || amount % 100 != 0) throw new Backend.Fail("1", "Invalid amount");
        Collect c = new Collect();
        c.member = m;
        c.customerMobile = r.get("CMOBNO");
        c.amount = amount;
        c.trnNo = s.newTrnNo();
        c.refNo = "UQ" + c.trnNo;
        of(s).collects.add(c);
        String qr = "upi://pay?pa=" + account(s, m)[3] + "$$pn=" + m.firmName.replace(' ', '+') + "$$am=" + State.money(amount)
                + "$$tr=" + c.refNo + "$$cu=INR";
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("QRSTR", qr);
        msg.put("QRMSTR", qr);
        msg.put("QREXP", "300");
        msg.put("QREXPDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(c.date.getTime() + 300000L)));
        msg.put("TMODE", "UPI");
        msg.put("TOTALAMT", State.money(amount));
        return Backend.reply("0", msg);
    }

    private static String[] account(State s, State.Member m) {
        Data d = of(s);
        String[] account = d.accounts.get(m);
        if (account == null) {
            account = new String[] {"ICICI Bank", "2233" + m.mobile, "ICIC0000104", "shop" + m.memberId + "@icici"};
            d.accounts.put(m, account);
        }
        return account;
    }

    private static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean statusMatches(String status, String id) {
        return id.isEmpty() || "-1".equals(id) || "0".equals(id) || id.equals(statusId(status));
    }

    private static String statusId(String status) {
        switch (status) {
            case "Success":
                return "1";
            case "Pending":
                return "2";
            case "Failed":
                return "3";
            default:
                return "4";
        }
    }

    /** Whether d lies between FDT and TDT (whole days); a date that does not parse does not narrow. */
    private static boolean inRange(Date d, Request r) {
        Date from = day(r.get("FDT"), false), to = day(r.get("TDT"), true);
        return (from == null || !d.before(from)) && (to == null || !d.after(to));
    }

    private static Date day(String text, boolean end) {
        if (text.isEmpty()) return null;
        for (String pattern : new String[] {"d/M/yyyy", "d-M-yyyy", "yyyy-M-d"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
                f.setLenient(false);
                Calendar c = Calendar.getInstance();
                c.setTime(f.parse(text));
                if (c.get(Calendar.YEAR) < 1000) continue;
                if (end) c.add(Calendar.DAY_OF_MONTH, 1);
                return end ? new Date(c.getTimeInMillis() - 1) : c.getTime();
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return null;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String date(Date d) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ROOT).format(d);
    }
}
