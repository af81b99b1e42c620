/*
 * Part of the backend stand-in (see Backend): the Dashboard and its home screen.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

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
        b.route("users/home-slider-for-customer", (r, x) -> list(x, "slider_image", "banners"));
        b.route("users/dashboard-banners#info_banners", (r, x) -> list(x, "responseInfoBanners", "info_banners"));
        b.route("users/dashboard-banners#referral_banners", (r, x) -> list(x, "responseReferralBanners", "referral_banners"));
        b.route("users/dashboard-banners#testing_banners", (r, x) -> list(x, "responseTestingBanners", "testing_banners"));
        b.route("users/my-recipes", (r, x) -> list(x, "recipe_list", "recipes"));
        b.route("categories/category-list", (r, x) -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : x.list("categories")) {
                JsonObject c = e.getAsJsonObject(), cat = new JsonObject();
                cat.add("cat_id", c.get("category_id"));
                cat.add("cat_name", c.get("category_name"));
                cat.addProperty("cat_image_url_s3", "empty");
                cat.addProperty("cat_image_ext_url_s3", "empty");
                cat.addProperty("cat_description", c.get("category_name").getAsString());
                cat.addProperty("cat_status", "1");
                JsonArray tags = new JsonArray();
                for (JsonElement t : c.getAsJsonArray("tags")) {
                    JsonObject tag = new JsonObject();
                    tag.addProperty("id", tags.size() + 1);
                    tag.add("name", t);
                    tags.add(tag);
                }
                cat.add("tags", tags);
                cats.add(cat);
            }
            JsonObject o = Backend.status("000000", "Success");
            o.add("cat_list", cats);
            return o;
        });
        b.route("accounts/prepaid-payment-reminder", Home::balanceReminder);
        b.route("subscriptions/list", Home::deliveryStrip);
        b.route("users/invoke-user-action#save_video_response", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            user.addProperty("video_seen_time", r.get("seen_time"));
            return Backend.status("000000", "Success");
        });
        b.route("users/invoke-user-action#get_video_link", (r, x) -> {
            // the intro video is for new customers
            JsonObject user = x.user(r), video = x.data.getAsJsonObject("intro_video");
            boolean shown = user != null && user.get("customer_status").getAsString().equals("new");
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("is_video_display", shown ? "true" : "false");
            o.addProperty("video_url", shown ? video.get("video_url").getAsString() : "");
            o.addProperty("visiblity_time", shown ? video.get("visiblity_time").getAsInt() : 0);
            return o;
        });
        b.route("users/profile-detail", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            if (r.get("first_name").trim().isEmpty()) return Backend.status("000001", "Please enter your name");
            // the forms send the whole name as first_name
            user.addProperty("first_name", r.get("first_name").trim());
            user.addProperty("last_name", "");
            user.addProperty("email", r.get("email").trim());
            return Users.answer(x, user, "000000");
        });
        b.route("users/update-user-fcm-token-id", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            user.addProperty("fcm_token", r.get("fcm_token_id"));
            return Backend.status("000000", "Success");
        });
    }

    /** A list from the data under the name the screen reads. */
    private static JsonObject list(Backend b, String name, String data) {
        JsonObject o = Backend.status("000000", "Success");
        o.add(name, b.list(data));
        return o;
    }

    /** The days between the dates with deliveries (done before today, pending from today) and the paused days. */
    private static JsonObject deliveryStrip(Backend.Request r, Backend b) {
        JsonArray days = new JsonArray(), pauses = new JsonArray();
        LocalDate today = LocalDate.now();
        for (LocalDate day = LocalDate.parse(r.get("start_date")); !day.isAfter(LocalDate.parse(r.get("end_date"))); day = day.plusDays(1)) {
            boolean delivered = false, paused = false;
            for (JsonElement e : Subscriptions.deliveries(b, r.get("user_id"), day)) {
                JsonObject delivery = e.getAsJsonObject();
                if (delivery.get("paused").getAsBoolean()) paused = true;
                else if (delivery.get("quantity").getAsInt() > 0) delivered = true;
            }
            if (delivered) {
                JsonObject d = new JsonObject();
                d.addProperty("start_date", day.toString());
                d.addProperty("status", day.isBefore(today) ? "Delivered" : "Pending");
                days.add(d);
            }
            if (paused) {
                JsonObject p = new JsonObject();
                p.addProperty("start_date", day.toString());
                p.addProperty("end_date", day.toString());
                p.addProperty("status", "paused");
                pauses.add(p);
            }
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("subscription_list", days);
        o.add("pause_list", pauses);
        return o;
    }

    /** Warns when the wallet is below the minimum balance, and when the user has no delivery address yet. */
    private static JsonObject balanceReminder(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000099", "Please log in to see your wallet");
        double balance = user.get("wallet_balance").getAsDouble(), minimum = b.data.get("minimum_balance").getAsDouble();
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("balance_amt", balance < minimum
                ? "Your wallet balance is Rs " + balance + ", below Rs " + minimum + ". Recharge to keep your deliveries." : "0");
        o.addProperty("insufficient", balance < minimum ? 1 : 0);
        boolean noAddress = !user.has("address1") || user.get("address1").getAsString().isEmpty();
        o.addProperty("address_update", noAddress ? 1 : 0);
        o.addProperty("address_update_msg", noAddress ? "Add your delivery address" : "");
        o.addProperty("delivery_time_slot_msg", b.data.get("delivery_time_slot_msg").getAsString());
        return o;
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
        registerInfo.add("free_trial_prime_info", Places.primeInfo(b, user));
        JsonObject record = new JsonObject();
        record.add("user_details", details);
        record.add("address", address);
        record.add("is_register_info", registerInfo);
        // the payment and profile forms read the user's id and mobile from here
        JsonObject account = new JsonObject();
        account.addProperty("user_id", Long.parseLong(user.get("user_id").getAsString()));
        account.addProperty("mobile", user.get("mobile").getAsString());
        record.add("user", account);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("user_id", user.get("user_id").getAsString());
        o.addProperty("mobile", user.get("mobile").getAsString());
        o.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "");
        o.addProperty("is_active_prime", user.has("is_active_prime") ? user.get("is_active_prime").getAsInt() : 0);
        o.addProperty("is_show_rate_us", user.has("is_show_rate_us") ? user.get("is_show_rate_us").getAsInt() : 0);
        o.add("user_record", record);
        return o;
    }
}
