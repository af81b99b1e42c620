/*
 * Part of the backend stand-in (see Backend): devices, sign-up, OTPs, log-in state and UTM reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

class Users {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.route("users/isregister", Users::checkRegister);
        b.route("users/signup", Users::signup);
        b.route("users/resend-otp", (r, x) -> issueOtp(x, r.get("mobile")) == null
                ? Backend.status("000001", "Mobile number not registered") : Backend.status("000000", "OTP sent"));
        b.route("users/verify-otp", Users::verifyOtp);
        b.route("users/device-update", Users::deviceUpdate);
        b.route("users/update-user-utm", (r, x) -> {
            JsonObject utm = new JsonObject();
            for (String k : new String[]{"utm_event", "app_type", "utm_source", "utm_medium", "utm_campaign", "user_id"}) {
                utm.addProperty(k, r.get(k));
            }
            x.list("utm_reports").add(utm);
            return Backend.status("000000", "Success");
        });
    }

    /** A new OTP for the mobile number's user, valid until the next one; null for an unknown number. */
    static String issueOtp(Backend b, String mobile) {
        if (b.find("users", "mobile", mobile) == null) return null;
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        b.map("otps").addProperty(mobile, otp);
        return otp;
    }

    /** The answer the log-in screens read: the user's ids, tokens and settings. */
    static JsonObject answer(Backend b, JsonObject user, String status) {
        JsonObject o = Backend.status(status, "Success");
        o.addProperty("user_id", user.get("user_id").getAsString());
        o.addProperty("guest_user_id", b.data.get("guest_user_id").getAsString());
        o.addProperty("user_mobile", user.get("mobile").getAsString());
        o.addProperty("role_id", user.get("role_id").getAsInt());
        // 1: the profile still lacks a delivery address, and the app asks for its location first
        o.addProperty("is_profile", user.has("address1") && !user.get("address1").getAsString().isEmpty() ? 0 : 1);
        o.addProperty("unsettled", user.get("customer_status").getAsString());
        o.addProperty("access_token", user.get("access_token").getAsString());
        o.addProperty("refresh_token", user.get("refresh_token").getAsString());
        o.addProperty("video_msg", b.data.get("video_msg").getAsString());
        o.addProperty("terms_url", b.data.get("terms_url").getAsString());
        o.addProperty("popup_display_url", b.data.get("popup_display_url").getAsString());
        o.add("customization", b.data.get("customization"));
        o.addProperty("referral_policy_version", Content.referralPolicyVersion(b, user));
        return o;
    }

    private static JsonObject signup(Backend.Request r, Backend b) {
        String mobile = r.get("mobile");
        if (!mobile.matches("\\d{10}")) return Backend.status("000011", "Please enter a valid mobile number");
        JsonObject user = b.find("users", "mobile", mobile);
        String status;
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", b.newId());
            user.addProperty("mobile", mobile);
            user.addProperty("role_id", 2);
            user.addProperty("customer_status", "new");
            user.addProperty("device_id", "");
            user.addProperty("first_name", "");
            user.addProperty("wallet_balance", 0);
            b.list("users").add(user);
            issueOtp(b, mobile);
            status = "000000";
        } else {
            // a known number: the app asks for the OTP through resend-otp; 000002 when the device changed
            status = user.get("device_id").getAsString().equals(r.get("deviceId")) ? "000007" : "000002";
        }
        user.addProperty("access_token", UUID.randomUUID().toString());
        user.addProperty("refresh_token", UUID.randomUUID().toString());
        user.addProperty("verified", false);
        return answer(b, user, status);
    }

    private static JsonObject verifyOtp(Backend.Request r, Backend b) {
        JsonObject user = b.find("users", "mobile", r.get("mobile"));
        JsonObject otps = b.map("otps");
        if (user == null || !otps.has(r.get("mobile")) || !otps.get(r.get("mobile")).getAsString().equals(r.get("otp"))) {
            return Backend.status("000001", "Invalid OTP, please try again");
        }
        user.addProperty("verified", true);
        return answer(b, user, "000000");
    }

    private static JsonObject deviceUpdate(Backend.Request r, Backend b) {
        JsonObject user = b.find("users", "mobile", r.get("mobile"));
        if (user == null || !user.get("verified").getAsBoolean()) return Backend.status("000001", "Please verify the OTP first");
        user.addProperty("device_id", r.get("deviceId"));
        return answer(b, user, "000000");
    }

    /** A device whose user logged in and kept a token is logged in; any other is shown the log-in form. */
    private static JsonObject checkRegister(Backend.Request r, Backend b) {
        JsonObject user = null;
        for (JsonElement e : b.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("device_id").getAsString().equals(r.get("deviceId")) && u.has("access_token")) user = u;
        }
        if (user == null || !user.get("verified").getAsBoolean()) {
            JsonObject o = Backend.status("000001", "Please log in");
            // 0: no number to register again for this device, the app shows the log-in form
            o.addProperty("is_popup_display_new", 0);
            o.addProperty("user_id", b.data.get("guest_user_id").getAsString());
            o.addProperty("guest_user_id", b.data.get("guest_user_id").getAsString());
            o.add("customization", b.data.get("customization"));
            return o;
        }
        JsonObject o = answer(b, user, "000000");
        if (user.has("best_seller_popup") && user.get("best_seller_popup").getAsInt() == 1) {
            o.addProperty("is_display_best_seller_prods_popup_list", 1);
            o.addProperty("popup_display_url", b.data.get("best_seller_popup_image").getAsString());
            JsonObject list = Backend.status("000000", "Success");
            list.addProperty("list_header", "Best sellers");
            JsonArray products = new JsonArray();
            for (JsonElement p : b.list("products")) {
                if (p.getAsJsonObject().has("best_seller")) products.add(Products.view(b, user, p.getAsJsonObject()));
            }
            list.add("product_list", products);
            o.add("best_seller_prods_popup_list", list);
        }
        return o;
    }
}
