// Stand-in for the app's backend (the real server cannot be had): agent accounts of the stand-in server -
// sign-up, OTP login, sessions, passwords, profile, and the look-up lists (places, printers, contact, notices).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import stubs.server.Store.Agent;
import stubs.server.Store.Notice;
import stubs.server.Store.Otp;
import stubs.server.Store.Place;
import stubs.server.Store.Purpose;
import stubs.server.Store.Refusal;

import static stubs.server.Store.num;
import static stubs.server.Store.obj;
import static stubs.server.Store.str;

final class Accounts {

    private final Store s;

    Accounts(Store s) {
        this.s = s;
    }

    // ---- sessions ----

    /** The agent a session belongs to, or null when the headers name no live session. */
    Agent session(String agentId, String sessionId) {
        Integer id = sessionId == null ? null : s.sessions.get(sessionId);
        Agent a = id == null ? null : s.agents.get(id);
        if (a == null || a.status != 1 || agentId == null || !agentId.trim().equals(String.valueOf(a.id))) {
            return null;
        }
        return a;
    }

    private String openSession(Agent a) {
        String sid = Store.token();
        s.sessions.put(sid, a.id);
        return sid;
    }

    // ---- OTPs ----

    private String issueOtp(Purpose purpose, String phone) {
        s.otps.values().removeIf(o -> o.phone.equals(phone) && o.purpose == purpose);
        Otp o = new Otp();
        o.purpose = purpose;
        o.phone = phone;
        o.code = Store.digits(6);
        o.requestTime = Store.now();
        o.expires = LocalDateTime.now().plusMinutes(s.seed.otpExpireMinutes);
        String token = Store.token();
        s.otps.put(token, o);
        Store.LAST_OTP.put(phone, o.code);
        // No SMS is sent. The code is only printed to standard output and kept in Store.LAST_OTP
        // under the phone number.
        System.out.println("[stub-server] SMS to " + phone + ": your " + purpose.name().toLowerCase() + " OTP is " + o.code);
        return token;
    }

    private Otp checkOtp(Purpose purpose, JsonObject b) {
        String token = str(b, "token");
        Otp o = s.otps.get(token);
        if (o == null || o.purpose != purpose || !o.phone.equals(str(b, "destPhone"))) {
            throw new Refusal(0, "This OTP request is not valid. Please request a new code.");
        }
        if (LocalDateTime.now().isAfter(o.expires)) {
            s.otps.remove(token);
            throw new Refusal(0, "The OTP has expired. Please request a new code.");
        }
        if (!o.code.equals(str(b, "otpCode"))) {
            if (++o.attempts >= 5) {
                s.otps.remove(token);
            }
            throw new Refusal(0, "The OTP code is wrong.");
        }
        s.otps.remove(token);
        return o;
    }

    /** OTPDataVO. */
    private JsonObject otpData(String phone, String token) {
        Otp o = s.otps.get(token);
        return obj("destPhone", phone, "message", "An OTP code has been sent to " + phone + ".",
                "expire_mins", s.seed.otpExpireMinutes, "token", token, "hasOtpSent", true, "requestTime", o.requestTime);
    }

    // ---- validation ----

    private static boolean validPhone(String phone) {
        return phone.matches("\\+?[0-9]{6,15}");
    }

    private static void pinRules(JsonArray errors, String pin, String confirm, int field) {
        if (pin.length() < 4 || pin.length() > 12) {
            errors.add(obj("fieldCode", field, "errorMessage", "The PIN must have 4 to 12 characters."));
        } else if (!pin.equals(confirm)) {
            errors.add(obj("fieldCode", field + 1, "errorMessage", "The PIN and its confirmation do not match."));
        }
    }

    private JsonArray signUpErrors(JsonObject b) {
        JsonArray errors = new JsonArray();
        String phone = str(b, "phoneNo");
        if (str(b, "name").isEmpty()) {
            errors.add(obj("fieldCode", 1, "errorMessage", "Please enter your name."));
        }
        if (!validPhone(phone)) {
            errors.add(obj("fieldCode", 2, "errorMessage", "Please enter a valid phone number."));
        } else if (s.agentByPhone(phone) != null) {
            errors.add(obj("fieldCode", 2, "errorMessage", "This phone number is already registered."));
        }
        pinRules(errors, str(b, "password"), str(b, "confirmPassword"), 3);
        return errors;
    }

    // ---- data objects ----

    private String imageUrl(Agent a) {
        return a.imageVersion > 0 ? s.base + "/images/agent-" + a.id + ".jpg?v=" + a.imageVersion : "";
    }

    /** UserAgentDataVO. */
    JsonObject userData(Agent a, String sessionId) {
        return obj("agentId", a.id, "name", a.name, "phoneNo", a.phoneNo, "shopName", a.shopName, "pinCode", a.pinCode,
                "isPinCodeEnabled", true, "remainingBalance", a.balance, "remainingBalanceDesc", s.money(a.balance),
                "status", a.status, "sessionId", sessionId, "profileImage", imageUrl(a),
                "state", Store.placeName(s.seed.states, a.stateId), "city", Store.placeName(s.seed.cities, a.cityId),
                "township", Store.placeName(s.seed.townships, a.townshipId), "address", a.address,
                "latitude", a.latitude, "longitude", a.longitude, "printerType", a.printerType, "agentType", a.agentType);
    }

    // ---- sign-up: #5 validation -> #6 OTP verify -> #4 register; #8 resend ----

    Reply signUpValidation(JsonObject b, Agent none) {
        JsonArray errors = signUpErrors(b);
        if (errors.size() > 0) {
            throw new Refusal(errors);
        }
        String phone = str(b, "phoneNo");
        String token = issueOtp(Purpose.SIGNUP, phone);
        return Reply.ok("An OTP code has been sent.", obj("is_valid", true, "otp_auth_data", otpData(phone, token)));
    }

    Reply verifySignUpOtp(JsonObject b, Agent none) {
        Otp o = checkOtp(Purpose.SIGNUP, b);
        s.signupVerified.put(o.phone, LocalDateTime.now().plusMinutes(30));
        return Reply.ok("The phone number is verified.", null);
    }

    Reply signUp(JsonObject b, Agent none) {
        JsonArray errors = signUpErrors(b);
        if (errors.size() > 0) {
            throw new Refusal(errors);
        }
        String phone = str(b, "phoneNo");
        LocalDateTime until = s.signupVerified.remove(phone);
        if (until == null || LocalDateTime.now().isAfter(until)) {
            throw new Refusal(2, "Please verify this phone number with an OTP first.");
        }
        Agent a = new Agent();
        a.id = s.nextAgentId++;
        a.name = str(b, "name");
        a.phoneNo = phone;
        a.password = str(b, "password");
        a.shopName = a.name;
        a.pinCode = str(b, "pinCode");
        a.address = str(b, "address");
        a.balance = s.seed.signupBalance;
        s.agents.put(a.id, a);
        return Reply.ok("Registration successful. Please log in.", null);
    }

    /** #8: a new code for the sign-up or password-recovery OTP pending for this phone. */
    Reply resendOtp(JsonObject b, Agent none) {
        String phone = str(b, "destPhone");
        Purpose pending = null;
        for (Otp o : s.otps.values()) {
            if (o.phone.equals(phone) && o.purpose != Purpose.LOGIN) {
                pending = o.purpose;
            }
        }
        if (pending == null) {
            throw new Refusal(0, "There is no OTP request for this phone number.");
        }
        return Reply.ok("A new OTP code has been sent.", otpData(phone, issueOtp(pending, phone)));
    }

    // ---- login: #2 phone + PIN -> OTP -> #49 verify (session); #48 resend; #1 direct; #3 logout ----

    private Agent credentials(JsonObject b) {
        Agent a = s.agentByPhone(str(b, "phoneNo"));
        if (a == null || !a.password.equals(str(b, "password"))) {
            throw new Refusal(0, "The phone number or PIN is wrong.");
        }
        if (a.status != 1) {
            throw new Refusal(0, "This account is not active. Please contact the call centre.");
        }
        return a;
    }

    Reply login(JsonObject b, Agent none) {
        Agent a = credentials(b);
        return Reply.ok("Login successful.", userData(a, openSession(a)));
    }

    Reply otpLogin(JsonObject b, Agent none) {
        Agent a = credentials(b);
        return Reply.ok("An OTP code has been sent.", loginOtp(a));
    }

    /** LoginWithOTPPhoneVO for a fresh login OTP. */
    private JsonObject loginOtp(Agent a) {
        String token = issueOtp(Purpose.LOGIN, a.phoneNo);
        int mins = s.seed.otpExpireMinutes;
        JsonObject auth = obj("destPhone", a.phoneNo, "expire_message", "The code expires in " + mins + " minutes.",
                "info_message", "An OTP code has been sent to " + a.phoneNo + ".", "expire_mins", String.valueOf(mins),
                "token", token, "hasOtpSent", true, "requestTime", s.otps.get(token).requestTime,
                "callcenter_phone", s.seed.callCenterPhone);
        return obj("is_valid", false, "otp_auth_data", auth, "user_info", null);
    }

    Reply resendLoginOtp(JsonObject b, Agent none) {
        String phone = str(b, "destPhone");
        boolean pending = s.otps.values().stream().anyMatch(o -> o.phone.equals(phone) && o.purpose == Purpose.LOGIN);
        if (!pending) {
            throw new Refusal(0, "Please log in with your phone number and PIN first.");
        }
        return Reply.ok("A new OTP code has been sent.", otpData(phone, issueOtp(Purpose.LOGIN, phone)));
    }

    Reply verifyLoginOtp(JsonObject b, Agent none) {
        Otp o = checkOtp(Purpose.LOGIN, b);
        Agent a = s.agentByPhone(o.phone);
        if (a == null || a.status != 1) {
            throw new Refusal(0, "This account is not active.");
        }
        return Reply.ok("Login successful.", userData(a, openSession(a)));
    }

    Reply logout(JsonObject b, Agent none) {
        long id = num(b, "agentid", -1);
        if (!s.agents.containsKey((int) id)) {
            throw new Refusal(0, "Unknown agent.");
        }
        s.sessions.values().removeIf(v -> v == id);
        return Reply.ok("Logged out.", null);
    }

    Reply updateDeviceToken(JsonObject b, Agent me) {
        me.deviceToken = str(b, "deviceToken");
        return Reply.ok("Device token updated.", null);
    }

    // ---- passwords: #11 recovery OTP -> #7 verify -> #9 reset; #12 change ----

    Reply recoveryOtp(JsonObject b, Agent none) {
        String phone = str(b, "destPhone");
        if (s.agentByPhone(phone) == null) {
            throw new Refusal(0, "No agent is registered with this phone number.");
        }
        String token = issueOtp(Purpose.RECOVERY, phone);
        return Reply.ok("An OTP code has been sent.", obj("is_valid", true, "otp_auth_data", otpData(phone, token)));
    }

    Reply verifyRecoveryOtp(JsonObject b, Agent none) {
        Otp o = checkOtp(Purpose.RECOVERY, b);
        Agent a = s.agentByPhone(o.phone);
        String token = Store.token();
        s.resetTokens.put(token, a.id);
        return Reply.ok("The OTP is verified. Please set a new PIN.", obj("agentid", a.id, "token", token));
    }

    Reply resetPassword(JsonObject b, Agent none) {
        Integer id = s.resetTokens.get(str(b, "token"));
        if (id == null || id != num(b, "agentId", -1)) {
            throw new Refusal(0, "This password reset request is not valid. Please start again.");
        }
        JsonArray errors = new JsonArray();
        pinRules(errors, str(b, "newPassword"), str(b, "confirmPassword"), 1);
        if (errors.size() > 0) {
            throw new Refusal(errors);
        }
        s.resetTokens.remove(str(b, "token"));
        s.agents.get(id).password = str(b, "newPassword");
        s.sessions.values().removeIf(v -> v.equals(id));
        return Reply.ok("Your PIN has been reset. Please log in.", null);
    }

    Reply changePassword(JsonObject b, Agent me) {
        if (!me.password.equals(str(b, "currentPassword"))) {
            throw new Refusal(1, "The current PIN is wrong.");
        }
        JsonArray errors = new JsonArray();
        pinRules(errors, str(b, "newPassword"), str(b, "confirmPassword"), 2);
        if (errors.size() > 0) {
            throw new Refusal(errors);
        }
        me.password = str(b, "newPassword");
        return Reply.ok("Your PIN has been changed.", null);
    }

    // ---- profile: #10 read, #13 edit, #23 area code ----

    Reply profile(JsonObject b, Agent me) {
        JsonObject p = userData(me, s.sessionId);
        p.addProperty("email", me.email);
        p.addProperty("nrcNumber", me.nrcNumber);
        p.addProperty("stateId", me.stateId);
        p.addProperty("cityId", me.cityId);
        p.addProperty("townshipId", me.townshipId);
        return Reply.ok("Profile loaded.", p);
    }

    Reply editProfile(JsonObject b, Agent me) {
        JsonArray errors = new JsonArray();
        String name = str(b, "name");
        String phone = str(b, "phoneNo");
        String email = str(b, "email");
        long stateId = num(b, "stateId", 0);
        long cityId = num(b, "cityId", 0);
        long townshipId = num(b, "townshipId", 0);
        if (name.isEmpty()) {
            errors.add(obj("fieldCode", 1, "errorMessage", "Please enter your name."));
        }
        Agent owner = s.agentByPhone(phone);
        if (!phone.isEmpty() && (!validPhone(phone) || owner != null && owner != me)) {
            errors.add(obj("fieldCode", 2, "errorMessage", "This phone number cannot be used."));
        }
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(obj("fieldCode", 3, "errorMessage", "Please enter a valid e-mail address."));
        }
        Place state = Store.place(s.seed.states, stateId);
        Place city = Store.place(s.seed.cities, cityId);
        Place township = Store.place(s.seed.townships, townshipId);
        if (stateId > 0 && state == null || cityId > 0 && (city == null || city.parentId != stateId)
                || townshipId > 0 && (township == null || township.parentId != cityId)) {
            errors.add(obj("fieldCode", 4, "errorMessage", "Please choose a valid state, city and township."));
        }
        long printer = num(b, "printerType", 0);
        if (printer != 0 && s.seed.printers.stream().noneMatch(p -> p.get("code").getAsLong() == printer)) {
            errors.add(obj("fieldCode", 5, "errorMessage", "Unknown printer type."));
        }
        String image = str(b, "profileImage");
        byte[] bytes = null;
        if (!image.isEmpty() && !image.equals("null")) {
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                errors.add(obj("fieldCode", 6, "errorMessage", "The profile image could not be read."));
            }
        }
        if (errors.size() > 0) {
            throw new Refusal(errors);
        }
        me.name = name;
        if (!phone.isEmpty()) {
            me.phoneNo = phone;
        }
        me.shopName = str(b, "shopName");
        me.pinCode = str(b, "pinCode");
        me.email = email;
        me.address = str(b, "address");
        me.stateId = stateId;
        me.cityId = cityId;
        me.townshipId = townshipId;
        if (printer != 0) {
            me.printerType = (int) printer;
        }
        if (b.has("latitude") && b.has("longitude")) {
            me.latitude = b.get("latitude").getAsDouble();
            me.longitude = b.get("longitude").getAsDouble();
        }
        if (bytes != null) {
            s.images.put(me.id, bytes);
            me.imageVersion++;
        }
        return Reply.ok("Your profile has been updated.", null);
    }

    Reply areaCode(JsonObject b, Agent me) {
        String code = str(b, "area-code");
        for (Place t : s.seed.townships) {
            if (!t.areaCode.isEmpty() && t.areaCode.equals(code)) {
                Place city = Store.place(s.seed.cities, t.parentId);
                long stateId = city == null ? 0 : city.parentId;
                return Reply.ok("Area code found.", obj("state", Store.placeName(s.seed.states, stateId),
                        "city", city == null ? "" : city.name, "township", t.name));
            }
        }
        throw new Refusal(0, "Unknown area code.");
    }

    // ---- look-up lists ----

    private static JsonArray places(List<Place> list, long parentId) {
        JsonArray a = new JsonArray();
        for (Place p : list) {
            if (parentId < 0 || p.parentId == parentId) {
                a.add(obj("id", p.id, "name", p.name, "description", p.description));
            }
        }
        return a;
    }

    Reply states(JsonObject b, Agent me) {
        return Reply.ok("", obj("states", places(s.seed.states, -1)));
    }

    Reply cities(JsonObject b, Agent me) {
        return Reply.ok("", obj("cities", places(s.seed.cities, num(b, "stateId", 0))));
    }

    Reply townships(JsonObject b, Agent me) {
        return Reply.ok("", obj("townships", places(s.seed.townships, num(b, "cityId", 0))));
    }

    Reply printers(JsonObject b, Agent me) {
        return Reply.ok("", obj("printerList", s.seed.printers));
    }

    Reply contactUs(JsonObject b, Agent none) {
        return Reply.ok("", s.seed.contactUs);
    }

    Reply notifications(JsonObject b, Agent me) {
        String type = str(b, "sendToType");
        List<JsonElement> list = new ArrayList<>();
        for (Notice n : s.notices) {
            if (n.agentId == me.id || n.agentId == 0 && (type.isEmpty() || n.sendToType.equals(type))) {
                list.add(0, obj("id", n.id, "title", n.title, "message", n.message, "description", n.description,
                        "createdTime", n.createdTime));
            }
        }
        return Reply.ok("", obj("notificationList", list));
    }

    /** Adds a notification only {@code agent} sees (e.g. balance received). */
    void notify(Agent agent, String title, String message) {
        Notice n = new Notice();
        n.id = s.nextNoticeId++;
        n.agentId = agent.id;
        n.title = title;
        n.message = message;
        n.description = message;
        n.createdTime = Store.now();
        s.notices.add(n);
    }

    /** #32: other active agents with a location, nearest first. */
    Reply nearby(JsonObject b, Agent me) {
        List<Agent> list = new ArrayList<>();
        for (Agent a : s.agents.values()) {
            if (a != me && a.status == 1 && (a.latitude != 0 || a.longitude != 0)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingDouble(a -> Math.hypot(a.latitude - me.latitude, a.longitude - me.longitude)));
        List<JsonElement> out = new ArrayList<>();
        for (Agent a : list) {
            out.add(obj("id", a.id, "name", a.name, "phoneNo", a.phoneNo, "shopName", a.shopName,
                    "latitude", a.latitude, "longitude", a.longitude));
        }
        return Reply.ok("", obj("nearAgentList", out));
    }
}
