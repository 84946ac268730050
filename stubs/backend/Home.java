// Stand-in for the app's back-end: the home screen's methods (news, last recharges, support chat,
// tutorials, click-to-call, AEPS parameters, live-service access keys, eTrav link, AEPS 2FA status,
// the banner slider's and the advert pop-up's pictures).
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * Replies as the app reads them: GetNewsList STMSG [{NEWSID, NEWS}] (StringResponseHandler 0);
 * GetLastRecharge STMSG [{TRNNO, SERNAME, CUSTNO, AMT, STATUS, TRNDATE, OPRID, SERID, SERTYPE, OPRI}]
 * (KycDocumentHandler 1); GetWhatsAppMessages STMSG [{MSGID, MSGTEXT, MSGDATE}] (lottie.network.c 11);
 * GetTutorialLink STMSG [{TNAME, TLINK}] (ResponseHandler2 16); NWLA_GetAccessKey SESSIONID, ACCESSKEY,
 * ACCESSTO (HomePageResponseListener 2); GetETRAVPara STMSG = link with "$$" for "&"
 * (HomePageResponseListener 3); AEPSParameter STMSG {SKT, SK, DK, IID, ACBU, UC, ILU, SN, LNG}
 * (HomePageResponseListener 0); FNAEPS_Get2FAStatus TFAS, AANO (AdapterHomeTopIcon); the others
 * STCODE and STMSG. Dates are dd-MM-yyyy HH:mm:ss. The pictures the home screen loads by path
 * (HomeFragment's slider, HomePage's pop-up) are answered as PNG bytes: a plain square each.
 */
public final class Home {

    /** One chat message: from the member (WAREQ) or from support, delivered once through GWAM. */
    public static final class Chat {
        public final String id;
        public final State.Member member;
        public final boolean fromSupport;
        public final String text;
        public final Date date = new Date();
        public boolean delivered;

        public Chat(String id, State.Member member, boolean fromSupport, String text) {
            this.id = id;
            this.member = member;
            this.fromSupport = fromSupport;
            this.text = text;
        }
    }

    /** The home screen's data of one state. */
    public static final class Data {
        public final List<String> news = new ArrayList<>(Arrays.asList(
                "Dear partner, BBPS bill payments are now available on the app",
                "Recharge commission on Jio increased from 1st of this month"));
        /** Tutorial name and link. */
        public final List<String[]> tutorials = new ArrayList<>(Arrays.asList(
                new String[]{"How to do a mobile recharge", "https://www.company-site.example/tutorials/recharge"},
                new String[]{"How to request a top-up", "https://www.company-site.example/tutorials/topup"}));
        public final List<Chat> chat = new ArrayList<>();
        /** Members who asked for a call back, one entry a request. */
        public final List<State.Member> callBacks = new ArrayList<>();
        /** Call backs a member may ask for. */
        public int callBackLimit = 3;
        /** Access keys handed out for the live services: key to member. */
        public final Map<String, State.Member> accessKeys = new LinkedHashMap<>();
        /** Members whose AEPS two-factor authentication is done. */
        public final List<State.Member> twoFactorDone = new ArrayList<>();
        int nextId = 1;
    }

    /** The home screen's pictures by file name (banner slider, advert pop-up), each drawn in its own colour. */
    static final String[] PICTURES = {"011.jpg", "012.jpg", "013.jpg", "014.jpg", "015.jpg", "016.jpg", "PopUpImg.png"};

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Home() {
    }

    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) data.put(s, d = new Data());
        return d;
    }

    static void register() {
        Backend.on("GetNewsList", "GNL", Home::news);
        Backend.on("GetLastRecharge", "LASTRECH", Home::lastRecharge);
        Backend.on("WhatsAppRequest", "WAREQ", Home::chatSend);
        Backend.on("GetWhatsAppMessages", "GWAM", Home::chatReceive);
        Backend.on("GetTutorialLink", null, Home::tutorials);
        Backend.on("GetClickToCallCounter", null, Home::callBackCounter);
        Backend.on("ClickToCallRequest", "CTCR", Home::callBack);
        Backend.on("AEPSParameter", "AEP", Home::aepsParameter);
        Backend.on("NWLA_GetAccessKey", "NWGAK", Home::accessKey);
        Backend.on("GetETRAVPara", "GETRP", Home::etrav);
        Backend.on("FNAEPS_Get2FAStatus", "FNAG2FAS", Home::twoFactorStatus);
        for (int i = 0; i < PICTURES.length; i++) {
            int colour = 0x3060a0 + i * 0x2f3b61;
            Backend.on(PICTURES[i], null, (r, s) -> png(colour));
        }
    }

    /** A 16 x 16 PNG of one colour (0xRRGGBB). */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static Object news(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> news = of(s).news;
        if (news.isEmpty()) throw new Backend.Fail("1", "No news found");
        for (int i = 0; i < news.size(); i++) list.add(row("NEWSID", String.valueOf(i + 1), "NEWS", news.get(i)));
        return Backend.reply("0", list);
    }

    /** The member's ten newest transactions. */
    static Object lastRecharge(Request r, State s) {
        State.Member m = s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = s.transactions.size() - 1; i >= 0 && list.size() < 10; i--) {
            State.Txn t = s.transactions.get(i);
            if (t.member != m) continue;
            list.add(row("TRNNO", t.trnNo, "SERNAME", t.operator.name, "CUSTNO", t.number, "AMT", State.money(t.amount),
                    "STATUS", t.status, "TRNDATE", date(t.date), "OPRID", t.oprId, "SERID", t.operator.serviceId,
                    "SERTYPE", t.operator.serviceType, "OPRI", t.operator.smsCode.toLowerCase(Locale.ROOT),
                    "RTDP", State.money(t.operator.commission), "RTDR", State.money(t.commission)));
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No transactions found");
        return Backend.reply("0", list);
    }

    static Object chatSend(Request r, State s) {
        State.Member m = s.auth(r);
        String text = r.get("MSG");
        if (text.isEmpty()) throw new Backend.Fail("1", "Please enter a message");
        Data d = of(s);
        d.chat.add(new Chat(String.valueOf(d.nextId++), m, false, text));
        return Backend.reply("0", "Message sent");
    }

    /** Support's messages to the member not yet delivered; each is delivered once. */
    static Object chatReceive(Request r, State s) {
        State.Member m = s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Chat c : of(s).chat) {
            if (c.member != m || !c.fromSupport || c.delivered) continue;
            c.delivered = true;
            list.add(row("MSGID", c.id, "MSGTEXT", c.text, "MSGDATE", date(c.date)));
        }
        if (list.isEmpty()) throw new Backend.Fail("1", "No new messages");
        return Backend.reply("0", list);
    }

    static Object tutorials(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] t : of(s).tutorials) list.add(row("TNAME", t[0], "TLINK", t[1]));
        if (list.isEmpty()) throw new Backend.Fail("1", "No tutorials found");
        return Backend.reply("0", list);
    }

    private static int callBacksLeft(Data d, State.Member m) {
        int used = 0;
        for (State.Member c : d.callBacks) if (c == m) used++;
        return d.callBackLimit - used;
    }

    static Object callBackCounter(Request r, State s) {
        State.Member m = s.auth(r);
        int left = callBacksLeft(of(s), m);
        if (left <= 0) throw new Backend.Fail("1", "You have used all your call back requests for today");
        return Backend.reply("0", "You have " + left + " call back request(s) left today. Do you want our support team to call you on " + m.mobile + "?");
    }

    static Object callBack(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        if (callBacksLeft(d, m) <= 0) throw new Backend.Fail("1", "You have used all your call back requests for today");
        d.callBacks.add(m);
        return Backend.reply("0", "Your call back request is registered. Our support team will call you on " + m.mobile);
    }

    static Object aepsParameter(Request r, State s) {
        State.Member m = s.auth(r);
        if (!m.services.contains("424")) throw new Backend.Fail("1", "AEPS service is not active for your account");
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("SKT", timestamp);
        p.put("SK", Integer.toHexString((m.memberCode + timestamp).hashCode()));
        p.put("DK", "DK" + m.memberId);
        p.put("IID", m.mobile);
        p.put("ACBU", "https://" + r.host + "/mRechargeWSA/AEPSCallback.aspx");
        p.put("UC", m.memberCode);
        p.put("ILU", "https://" + s.website + "/logo.png");
        p.put("SN", m.firmName);
        p.put("LNG", "en");
        return Backend.reply("0", p);
    }

    static Object accessKey(Request r, State s) {
        State.Member m = s.auth(r);
        Data d = of(s);
        String key = "AK" + m.memberId + "-" + s.digits(8);
        d.accessKeys.put(key, m);
        Map<String, Object> out = Backend.reply("0", "Access key generated");
        out.put("SESSIONID", "S" + m.memberId + "-" + s.digits(8));
        out.put("ACCESSKEY", key);
        out.put("ACCESSTO", r.get("DID"));
        return out;
    }

    static Object etrav(Request r, State s) {
        State.Member m = s.auth(r);
        return Backend.reply("0", "https://" + s.website + "/etrav/Login.aspx?uid=" + m.memberCode + "$$mob=" + m.mobile);
    }

    static Object twoFactorStatus(Request r, State s) {
        State.Member m = s.auth(r);
        Map<String, Object> out = Backend.reply("0", "Success");
        out.put("TFAS", of(s).twoFactorDone.contains(m) ? "1" : "0");
        out.put("AANO", m.aadhaar);
        return out;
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
