// Stand-in for the app's back-end: login, OTP, logout, forgotten and changed credentials, state list.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * DoLogin reply (MRRESP), read by the app's login reply parser com.google.firebase.messaging.t;
 * all values are strings ("1"/"0" for flags). See /work/gen-shared/login-reply.md.
 * Fields of com.norvalia.SessionGlobals it fills: STCODE -> statusCode ("0" = success, then
 * ResultDispatcher case 8 gets "0"), STMSG -> statusMessage, MOBILENO -> mobileNo, SMSPWD (SMS PIN)
 * -> smsPin, MEMBERID -> memberId, MEMBERCODE -> memberCode, FIRMNAME -> firmName, FNAME ->
 * firstName, LNAME -> lastName, DOB -> dateOfBirth, EMAIL -> email, ADDRESS -> address, CITY -> city,
 * STATEID -> stateId (int), PINCODE -> pincode, AADHARNO -> aadhaarNo, PANNO -> panNo, BALANCE ->
 * balance, DISCOUNT -> discount, OS -> outstanding, MTYPE -> memberType, RTMTYPE ->
 * retailerMemberType, PARENTNAME -> parentName, DPATTERN -> distributionPattern, SERVICES (comma
 * list) -> services (String[]), OTPLOGIN -> otpLogin (int, 1 = OTP dialog), LOGINLOGID ->
 * loginLogId, SMSPINREQ -> smsPinRequired, WALLETS -> wallets (int), TOPUPREQTO -> topupRequestTo
 * (int), PAYOPT -> payOption, RECHTYPE -> rechargeTypeShown, KYCREQ -> kycRequired, KYCSTATUS ->
 * kycStatus, KYCMSG -> kycMessage, CCMOBILE -> supportMobile, CCEMAIL -> supportEmail, CCARE ->
 * customerCare, WEBSITE -> website, APPURL -> appUrl, RECVER -> recommendedVersion, MANVER ->
 * mandatoryVersion, CHATDELAY -> chatDelay (ms).
 */
final class Session {

    private Session() {
    }

    static void register() {
        Backend.on("DoLogin", "LOGIN", Session::login);
        Backend.on("ValidateOTP", "VOTP", Session::validateOtp);
        Backend.on("DoLogout", "LOGOUT", Session::logout);
        Backend.on("ForgotPassword", "FORPAS", Session::forgotPassword);
        Backend.on("ChangePassword", "CHPAS", Session::changePassword);
        Backend.on("ChangeSMSPin", "CHPIN", Session::changePin);
        Backend.on("ChangeMobileNo", "CHMOB", Session::changeMobile);
        Backend.on("GetStateList", "GSTL", Session::stateList);
    }

    /** USERID (user id or mobile) + PWD; ISOTP=1 logs in by OTP alone; OTP=1 (device never passed an OTP) asks one too. */
    static Object login(Request r, State s) {
        State.Member m = s.byLogin(r.get("USERID"));
        boolean otpLogin = "1".equals(r.get("ISOTP"));
        if (m == null || !otpLogin && !m.password.equals(r.get("PWD"))) throw new Backend.Fail("1", "Invalid User ID or Password");
        if (!m.active) throw new Backend.Fail("1", "Your account is inactive. Please contact support");
        if (version(r.get("VER")) < version(s.minVersion))
            throw new Backend.Fail("1", "Please update the app from the Playstore to continue");
        State.Login session = s.openLogin(m);
        session.model = r.get("MODEL");
        session.os = r.get("OS");
        session.version = r.get("VER");
        session.lat = r.get("LAT");
        session.lng = r.get("LONG");
        boolean otp = otpLogin || "1".equals(r.get("OTP")) && m.deviceOtp;
        m.pendingOtp = otp ? s.digits(6) : null;
        if (otp) s.sms(m.mobile, "Your login OTP is " + m.pendingOtp);

        Map<String, Object> out = Backend.reply("0", otp ? "OTP sent to your registered mobile number" : "Login successful");
        out.put("MEMBERID", m.memberId);
        out.put("MEMBERCODE", m.memberCode);
        out.put("MOBILENO", m.mobile);
        out.put("SMSPWD", m.pin);
        out.put("FIRMNAME", m.firmName);
        out.put("FNAME", m.firstName);
        out.put("LNAME", m.lastName);
        out.put("DOB", m.dob);
        out.put("EMAIL", m.email);
        out.put("ADDRESS", m.address);
        out.put("CITY", m.city);
        out.put("STATEID", String.valueOf(m.stateId));
        out.put("PINCODE", m.pincode);
        out.put("AADHARNO", m.aadhaar);
        out.put("PANNO", m.pan);
        out.put("BALANCE", State.money(m.balance));
        out.put("DISCOUNT", State.money(m.discount));
        out.put("OS", State.money(m.outstanding));
        out.put("MTYPE", String.valueOf(m.type));
        out.put("RTMTYPE", String.valueOf(State.RETAILER));
        out.put("PARENTNAME", m.parent == null ? "Admin" : m.parent.firmName);
        out.put("DPATTERN", m.pattern);
        out.put("SERVICES", String.join(",", m.services));
        out.put("OTPLOGIN", otp ? "1" : "0");
        out.put("LOGINLOGID", session.loginLogId);
        out.put("SMSPINREQ", s.smsPinRequired ? "1" : "0");
        out.put("WALLETS", String.valueOf(s.wallets));
        out.put("TOPUPREQTO", String.valueOf(s.topupRequestTo));
        out.put("PAYOPT", m.type > State.RETAILER ? "1" : "0");
        out.put("RECHTYPE", s.rechargeTypeChoice ? "1" : "0");
        out.put("KYCREQ", s.kycRequired ? "1" : "0");
        out.put("KYCSTATUS", m.kycDone ? "1" : "0");
        out.put("KYCMSG", m.kycDone ? "KYC Completed Successfully" : "KYC is pending. Please upload your documents");
        out.put("CCMOBILE", s.supportMobile);
        out.put("CCEMAIL", s.supportEmail);
        out.put("CCARE", s.customerCare);
        out.put("WEBSITE", s.website);
        out.put("APPURL", s.appUrl);
        out.put("RECVER", s.recommendedVersion);
        out.put("MANVER", s.minVersion);
        out.put("CHATDELAY", s.chatDelay);
        return out;
    }

    /** MOBILENO + SMSPWD + OTP: clears the OTP the last login sent. */
    static Object validateOtp(Request r, State s) {
        State.Member m = s.authPin(r);
        if (m.pendingOtp == null) throw new Backend.Fail("1", "No OTP is pending for this mobile number");
        if (!m.pendingOtp.equals(r.get("OTP"))) throw new Backend.Fail("1", "Invalid OTP");
        m.pendingOtp = null;
        return Backend.reply("0", "OTP verified successfully");
    }

    /** MOBILENO + SMSPWD + LOGINLOGID: closes that session. */
    static Object logout(Request r, State s) {
        State.Member m = s.authPin(r);
        m.pendingOtp = null;
        for (State.Login session : s.logins) {
            if (session.member == m && session.end == null && session.loginLogId.equals(r.get("LOGINLOGID"))) {
                session.end = new java.util.Date();
                return Backend.reply("0", "Logout successfully");
            }
        }
        throw new Backend.Fail("1", "Session not found");
    }

    /** MOBILENO + SMSPWD: sends a new password; with RSP (forgot SMS PIN) sends a new PIN instead. */
    static Object forgotPassword(Request r, State s) {
        State.Member m = s.byMobile(r.get("MOBILENO"));
        if (m == null) throw new Backend.Fail("1", "Mobile number is not registered");
        if (r.fields.containsKey("RSP")) {
            m.pin = s.digits(4);
            s.sms(m.mobile, "Your new SMS PIN is " + m.pin);
            return Backend.reply("0", "Your new SMS PIN has been sent to your registered mobile number");
        }
        if (!m.pin.equals(r.get("SMSPWD"))) throw new Backend.Fail("1", "Invalid SMS PIN");
        m.password = "Pw" + s.digits(6);
        s.sms(m.mobile, "Your new password is " + m.password);
        return Backend.reply("0", "Your new password has been sent to your registered mobile number");
    }

    static Object changePassword(Request r, State s) {
        State.Member m = s.auth(r);
        if (!m.password.equals(r.get("OLDPWD"))) throw new Backend.Fail("1", "Old password is incorrect");
        String pwd = r.get("NEWPWD");
        if (pwd.isEmpty() || pwd.equals(m.password)) throw new Backend.Fail("1", "Please enter a new password");
        m.password = pwd;
        return Backend.reply("0", "Password changed successfully");
    }

    /** SMSPWD carries the old PIN, NEWPWD the new one. */
    static Object changePin(Request r, State s) {
        State.Member m = s.auth(r);
        String pin = r.get("NEWPWD");
        if (!pin.matches("\\d{4}")) throw new Backend.Fail("1", "SMS PIN must be 4 digits");
        m.pin = pin;
        return Backend.reply("0", "SMS PIN changed successfully");
    }

    static Object changeMobile(Request r, State s) {
        State.Member m = s.auth(r);
        if (!m.mobile.equals(r.get("OLDMOB"))) throw new Backend.Fail("1", "Old mobile number does not match");
        String mobile = r.get("NEWMOB");
        if (!mobile.matches("\\d{10}")) throw new Backend.Fail("1", "Please enter a valid 10 digit mobile number");
        if (s.byMobile(mobile) != null) throw new Backend.Fail("1", "Mobile number is already registered");
        m.mobile = mobile;
        return Backend.reply("0", "Mobile number changed successfully");
    }

    static Object stateList(Request r, State s) {
        s.auth(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, String> e : s.states.entrySet()) {
            Map<String, Object> item = new java.util.LinkedHashMap<>();
            item.put("STID", e.getKey());
            item.put("STNM", e.getValue());
            list.add(item);
        }
        return Backend.reply("0", list);
    }

    private static double version(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }
}
