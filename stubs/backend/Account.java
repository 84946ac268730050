// Stand-in for the app's back-end: forgotten SMS PIN, enquiry, self sign-up, schemes, profile edit, KYC upload, digital KYC result and gateway page, push token.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Account requests beside {@link Session}. What they record (enquiries, sign-ups waiting for
 * approval, uploaded KYC documents, digital KYC results) is kept per {@link State}, so
 * Backend.reset() drops it with the rest.
 */
public final class Account {

    /** A membership enquiry (MembershipEnquiry / MENQ). */
    public static final class Enquiry {
        public String memberType, firm, firstName, lastName, city, mobile, email, refMobile;
    }

    /** A member who signed up (MemberSignup / MSUP); inactive until {@link #approve}. */
    public static final class Signup {
        public State.Member member;
        public String gst, refMobile;
    }

    /** One KYC upload (MemberKYCUpload / MKU): document numbers and which images came with it. */
    public static final class KycUpload {
        public State.Member member;
        public final Map<String, String> fields = new LinkedHashMap<>();
    }

    /** A digital KYC result the app reported (GetDKYC_ResponseUpdate / DKRU). */
    public static final class DigitalKyc {
        public State.Member member;
        public String requestId, status, message;
    }

    public static final class Data {
        public final List<Enquiry> enquiries = new ArrayList<>();
        public final List<Signup> signups = new ArrayList<>();
        public final List<KycUpload> kycUploads = new ArrayList<>();
        public final List<DigitalKyc> digitalKyc = new ArrayList<>();
        /** The push token each member's app registered last (MapDeviceID / MDI). */
        public final Map<State.Member, String> pushTokens = new LinkedHashMap<>();
        /** Membership schemes by id (GMSL). */
        public final Map<String, String> schemes = new LinkedHashMap<>();
        int nextMemberId = 200;

        Data() {
            schemes.put("1", "Retailer Basic");
            schemes.put("2", "Retailer Premium");
        }
    }

    private static final Map<State, Data> data = new WeakHashMap<>();

    private Account() {
    }

    static void register() {
        Backend.on("ForgotSMSPin", "FORSMS", Account::forgotPin);
        Backend.on("GetMembershipSchemeList", "GMSL", Account::schemes);
        Backend.on("MembershipEnquiry", "MENQ", Account::enquiry);
        Backend.on("MemberSignup", "MSUP", Account::signup);
        Backend.on("EditMyProfile", "EMP", Account::editProfile);
        Backend.on("MemberKYCUpload", "MKU", Account::kycUpload);
        Backend.on("GetDKYC_ResponseUpdate", "DKRU", Account::digitalKyc);
        Backend.on("gateway", null, Account::gatewayPage);
        Backend.on("MapDeviceID", "MDI", Account::mapDevice);
    }

    /** What the account requests recorded in s. */
    public static synchronized Data of(State s) {
        Data d = data.get(s);
        if (d == null) {
            d = new Data();
            data.put(s, d);
        }
        return d;
    }

    /**
     * The back office approves a sign-up: the member becomes active and gets a user id (the
     * mobile number) and a password by SMS. Returns the member, or null when no sign-up waits.
     */
    public static synchronized State.Member approve(State s, String mobile) {
        for (Signup p : of(s).signups) {
            if (p.member.mobile.equals(mobile) && !p.member.active) {
                p.member.active = true;
                p.member.password = "Pw" + s.digits(6);
                s.sms(mobile, "Your account is approved. User ID " + p.member.userId + ", password " + p.member.password
                        + ", SMS PIN " + p.member.pin);
                return p.member;
            }
        }
        return null;
    }

    /** MOBILENO + SMSPWD: a new SMS PIN is sent to the registered mobile. */
    static Object forgotPin(Request r, State s) {
        State.Member m = s.authPin(r);
        m.pin = s.digits(4);
        s.sms(m.mobile, "Your new SMS PIN is " + m.pin);
        return Backend.reply("0", "Your new SMS PIN has been sent to your registered mobile number");
    }

    /** STMSG [{SCMID, SCMNAME}]. */
    static Object schemes(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> e : of(s).schemes.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("SCMID", e.getKey());
            item.put("SCMNAME", e.getValue());
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    static Object enquiry(Request r, State s) {
        String mobile = r.get("MOBILE");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid 10 digit mobile number");
        if (!r.get("MTYPE").matches("[1-4]")) throw new Backend.Fail("1", "Please select member type");
        if (s.byMobile(mobile) != null) throw new Backend.Fail("1", "Mobile number is already registered");
        Enquiry e = new Enquiry();
        e.memberType = r.get("MTYPE");
        e.firm = r.get("FIRM");
        e.firstName = r.get("FNAME");
        e.lastName = r.get("LNAME");
        e.city = r.get("CITY");
        e.mobile = mobile;
        e.email = r.get("EMAIL");
        e.refMobile = r.get("REFMOBILE");
        synchronized (Account.class) {
            of(s).enquiries.add(e);
        }
        return Backend.reply("0", "Your enquiry has been submitted");
    }

    /** Creates an inactive retailer (MTYPE) with user id = mobile; the reference mobile, if known, becomes the parent. */
    static Object signup(Request r, State s) {
        String mobile = r.get("MOBILE");
        if (r.get("FIRM").isEmpty() || r.get("FNAME").isEmpty()) throw new Backend.Fail("1", "Please enter firm and first name");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid 10 digit mobile number");
        if (s.byMobile(mobile) != null) throw new Backend.Fail("1", "Mobile number is already registered");
        if (parseInt(r.get("STID")) <= 0) throw new Backend.Fail("1", "Please select state");
        State.Member m = new State.Member();
        synchronized (Account.class) {
            m.memberId = String.valueOf(++of(s).nextMemberId);
        }
        m.memberCode = "RT" + m.memberId;
        m.userId = mobile;
        m.password = "";
        m.mobile = mobile;
        m.pin = s.digits(4);
        m.type = parseInt(r.get("MTYPE"));
        m.firmName = r.get("FIRM");
        m.firstName = r.get("FNAME");
        m.lastName = r.get("LNAME");
        m.dob = "";
        m.email = r.get("EMAIL");
        m.address = r.get("ADD");
        m.city = r.get("CITY");
        m.stateId = parseInt(r.get("STID"));
        m.pincode = r.get("PC");
        m.aadhaar = r.get("AADHARNO");
        m.pan = r.get("PANNO");
        m.pattern = "Standard";
        m.parent = s.byMobile(r.get("REFMOBILE"));
        m.active = false;
        m.kycDone = false;
        Signup p = new Signup();
        p.member = m;
        p.gst = r.get("GSTNO");
        p.refMobile = r.get("REFMOBILE");
        synchronized (Account.class) {
            s.members.add(m);
            of(s).signups.add(p);
        }
        return Backend.reply("0", "Registration successful. Your login details will be sent to your mobile number once your account is approved");
    }

    /** FIRM, FNAME, LNAME, ADD, CITY, PANNO, AADHARNO, STID, PC replace the member's details. */
    static Object editProfile(Request r, State s) {
        State.Member m = s.auth(r);
        if (r.get("ADD").isEmpty()) throw new Backend.Fail("1", "Please enter address");
        if (r.get("CITY").isEmpty()) throw new Backend.Fail("1", "Please enter city name");
        if (!r.get("STID").isEmpty() && !s.states.containsKey(parseInt(r.get("STID")))) throw new Backend.Fail("1", "Invalid state");
        if (!r.get("FIRM").isEmpty()) m.firmName = r.get("FIRM");
        if (!r.get("FNAME").isEmpty()) m.firstName = r.get("FNAME");
        if (!r.get("LNAME").isEmpty()) m.lastName = r.get("LNAME");
        m.address = r.get("ADD");
        m.city = r.get("CITY");
        if (!r.get("PANNO").isEmpty()) m.pan = r.get("PANNO");
        if (!r.get("AADHARNO").isEmpty()) m.aadhaar = r.get("AADHARNO");
        if (!r.get("STID").isEmpty()) m.stateId = parseInt(r.get("STID"));
        if (!r.get("PC").isEmpty()) m.pincode = r.get("PC");
        return Backend.reply("0", "Profile updated successfully");
    }

    /** MCODE (own member code or a child's) with the PAN number and image at least; the documents are kept, the PAN and Aadhaar numbers become the member's and the KYC is done. */
    static Object kycUpload(Request r, State s) {
        State.Member by = s.auth(r);
        State.Member m = s.byCode(r.get("MCODE"));
        if (m == null || m != by && m.parent != by) throw new Backend.Fail("1", "Invalid member code");
        if (r.get("PANO").isEmpty() || r.get("PANI").isEmpty()) throw new Backend.Fail("1", "Please upload PAN card");
        KycUpload u = new KycUpload();
        u.member = m;
        u.fields.putAll(r.fields);
        m.pan = r.get("PANO");
        if (!r.get("ACN").isEmpty()) m.aadhaar = r.get("ACN");
        m.kycDone = true;
        synchronized (Account.class) {
            of(s).kycUploads.add(u);
        }
        return Backend.reply("0", "KYC documents uploaded successfully");
    }

    /** REQID, STATUS (1 done, 2 failed), MSG from the digital KYC gateway; STATUS 1 completes the member's KYC. */
    static Object digitalKyc(Request r, State s) {
        State.Member m = s.auth(r);
        DigitalKyc k = new DigitalKyc();
        k.member = m;
        k.requestId = r.get("REQID");
        k.status = r.get("STATUS");
        k.message = r.get("MSG");
        synchronized (Account.class) {
            of(s).digitalKyc.add(k);
        }
        if ("1".equals(k.status)) {
            m.kycDone = true;
            return Backend.reply("0", "KYC Completed Successfully");
        }
        return Backend.reply("0", "KYC status updated");
    }

    /**
     * The digital KYC gateway's page (https://app.torvenor.example/gateway?document_id=...): its buttons
     * end the KYC through the app's TorvenorBridge, done or failed.
     */
    static Object gatewayPage(Request r, State s) {
        String doc = r.get("document_id").replaceAll("[^\\w-]", "");
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Digital KYC</title></head>"
                + "<body><h3>Digital KYC</h3><p>Request " + doc + "</p>"
                + "<button onclick=\"TorvenorBridge.onGatewayEventSuccess('KYC completed')\">Complete KYC</button> "
                + "<button onclick=\"TorvenorBridge.kycEventFailure('KYC_FAILED', 'KYC could not be completed', '" + doc + "')\">Fail KYC</button>"
                + "</body></html>";
    }

    /** DEVID is the push token of the member's app. */
    static Object mapDevice(Request r, State s) {
        State.Member m = s.auth(r);
        if (r.get("DEVID").isEmpty()) throw new Backend.Fail("1", "Device id is missing");
        synchronized (Account.class) {
            of(s).pushTokens.put(m, r.get("DEVID"));
        }
        return Backend.reply("0", "Device registered successfully");
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
