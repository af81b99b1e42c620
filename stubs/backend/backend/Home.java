/*
 * Part of the backend stand-in (see Backend): the Dashboard and its home screen.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Home {

    static void register(Backend b) {
        b.route("users/user-info", Home::userInfo);
        b.route("users/invoke-user-action#get_unread_notification_count", (r, x) -> {
            int unread = 0;
            for (JsonElement e : x.list("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("user_id").getAsString().equals(r.get("user_id")) && !n.get("read").getAsBoolean()) unread++;
            }
            JsonObject count = new JsonObject();
            count.addProperty("unread_notification_count", unread);
            JsonObject o = Backend.status("000000", "Success");
            o.add("responseGetUnreadNotificationCount", count);
            return o;
        });
        b.route("users/invoke-user-action#contact_us", (r, x) -> {
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("contact", x.data.get("contact_number").getAsString());
            o.addProperty("contact_msg", "Call customer care on " + x.data.get("contact_number").getAsString() + "?");
            return o;
        });
        b.route("users/update-user-fcm-token-id", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            user.addProperty("fcm_token", r.get("fcm_token_id"));
            return Backend.status("000000", "Success");
        });
    }

    /** The signed-in user's record: details, address and the settings the Dashboard reads. */
    private static JsonObject userInfo(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject details = new JsonObject();
        for (String k : new String[]{"first_name", "last_name", "email"}) details.add(k, user.get(k));
        JsonObject address = new JsonObject();
        address.addProperty("id", user.get("user_id").getAsString());
        for (String k : new String[]{"address1", "area", "gps_address", "city", "state", "pincode"}) {
            if (user.has(k)) address.add(k, user.get(k));
        }
        address.addProperty("latitude", user.has("latitude") ? user.get("latitude").getAsDouble() : 0);
        address.addProperty("longitude", user.has("longitude") ? user.get("longitude").getAsDouble() : 0);
        JsonObject registerInfo = Users.answer(b, user, "000000");
        JsonObject prime = new JsonObject();
        prime.addProperty("is_prime_flow", 0);
        prime.addProperty("base_screen_html", "");
        prime.addProperty("popup_screen_html", "");
        registerInfo.add("free_trial_prime_info", prime);
        JsonObject record = new JsonObject();
        record.add("user_details", details);
        record.add("address", address);
        record.add("is_register_info", registerInfo);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("user_id", user.get("user_id").getAsString());
        o.addProperty("mobile", user.get("mobile").getAsString());
        o.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "");
        o.addProperty("is_active_prime", user.has("is_active_prime") ? user.get("is_active_prime").getAsInt() : 0);
        o.addProperty("is_show_rate_us", 0);
        o.add("user_record", record);
        return o;
    }
}
