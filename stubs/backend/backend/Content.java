/*
 * Part of the backend stand-in (see Backend): the paths of the content jobs. FAQs, the policy and
 * report pages, the daily and monthly milk test reports, referral texts and totals, the loyalty
 * club, the notification list, service feedback cases, the sort list and the delivery boy's place.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Registers each job as a Backend route, keyed by its path or by its path plus "#" and
 * action_name. Each handler reads and changes the shared seeded data, where named lists and maps
 * are created empty on first use, and returns a Backend.status object with its fields added.
 * Backend.serve runs the handlers one at a time under its lock, so one request's changes, such as
 * redeemed coins or read notifications, are visible to the next.
 */
class Content {

    static void register(Backend b) {
        b.route("faqs/faq-list", (r, x) -> {
            JsonObject o = Backend.status("000000", "Success");
            o.add("faq_list", sorted(x.list("faqs"), "seq"));
            return o;
        });
        b.route("users/invoke-user-action#privacy_policy", (r, x) -> {
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("privacy_policy_url", x.map("content_pages").get("privacy_policy").getAsString());
            return o;
        });
        // The report pages show the newest report: the link carries that report's url_str after "?"
        b.route("users/invoke-user-action#daily_milk_test_report", (r, x) -> reportUrl(x, "daily_milk_test_report", "test_date"));
        b.route("users/invoke-user-action#cow_milk_test_report", (r, x) -> reportUrl(x, "cow_milk_test_report", "month"));
        b.route("accounts/fetch-url-interface-data", (r, x) -> {
            JsonObject link = x.find("url_interfaces", "url_str", r.get("url_str"));
            if (link == null) return Backend.status("000001", "This report link is no longer valid");
            JsonObject o = Backend.status("000000", "Success");
            o.add("url_interface_id", link.get("url_interface_id"));
            o.add("action_name", link.get("action_name"));
            return o;
        });
        b.route("accounts/invoke-url-action#daily_milk_test_report", (r, x) -> {
            JsonObject link = link(r, x);
            JsonObject test = link == null ? null : x.find("milk_tests", "test_date", link.get("test_date").getAsString());
            if (test == null || !r.get("sub_action_name").equals("load")) return Backend.status("000001", "No test report for this link");
            JsonObject report = test.deepCopy();
            report.addProperty("action_name", "daily_milk_test_report");
            report.addProperty("header", "Daily milk test");
            report.addProperty("lock_report", 0);
            JsonObject o = Backend.status("000000", "Success");
            o.add("action_response", report);
            return o;
        });
        b.route("accounts/invoke-url-action#cow_milk_test_report", (r, x) -> {
            JsonObject link = link(r, x);
            JsonObject month = link == null ? null : x.find("monthly_milk_reports", "month", link.get("month").getAsString());
            if (month == null) return Backend.status("000001", "No test report for this link");
            JsonObject report = new JsonObject();
            for (String k : new String[]{"report_header", "report_body", "resource_name_with_path"}) report.add(k, month.get(k));
            report.addProperty("report_format", "pdf");
            report.addProperty("report_content", "");
            JsonObject o = Backend.status("000000", "Success");
            o.add("action_response", report);
            return o;
        });
        b.route("referrals/description-to-display", Content::referralTotals);
        b.route("referrals/policy2-description-to-display", Content::referralTables);
        b.route("referrals/message-to-share", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("msg_to_share", String.format(x.map("referral_policy").get("share_text").getAsString(), referralCode(user)));
            return o;
        });
        b.route("users/invoke-user-action#loyalty_club_detail", (r, x) -> {
            JsonObject coins = x.map("loyalty_coins").getAsJsonObject(r.get("user_id"));
            if (coins == null) return Backend.status("000001", "You are not a member of the loyalty club yet");
            JsonObject o = Backend.status("000000", "Success");
            o.add("responseLoyaltyClubDetail", club(x, coins));
            return o;
        });
        b.route("users/invoke-user-action#redeem_loyalty_coins", Content::redeemCoins);
        b.route("users/invoke-user-action#notification", Content::notifications);
        b.route("subscriptions/service-feedback-list", (r, x) -> {
            JsonArray cases = new JsonArray();
            for (JsonElement e : x.list("service_feedback_cases")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("user_id").getAsString().equals(r.get("user_id"))) cases.add(c);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = cases.size() - 1; i >= 0; i--) newestFirst.add(cases.get(i));
            JsonObject o = Backend.status("000000", "Success");
            o.add("feedback_list", newestFirst);
            return o;
        });
        b.route("subscriptions/service-feedback", Content::submitFeedback);
        b.route("products/get-sort-list", (r, x) -> {
            JsonObject o = Backend.status("000000", "Success");
            o.add("sort_list", sorted(x.list("sort_methods"), "seq"));
            return o;
        });
        b.route("deliveries/delivery-boy-location", (r, x) -> {
            if (!r.get("date").equals(LocalDate.now().toString())) return Backend.status("000001", "Tracking is only for today's delivery");
            for (JsonElement e : x.list("delivery_boys")) {
                JsonObject boy = e.getAsJsonObject();
                for (JsonElement u : boy.getAsJsonArray("users")) {
                    if (u.getAsString().equals(r.get("user_id"))) {
                        JsonObject o = Backend.status("000000", boy.get("name").getAsString() + " is on the way");
                        o.add("position", boy.get("position"));
                        return o;
                    }
                }
            }
            return Backend.status("000001", "No delivery on the way");
        });
    }

    /** The elements of a list ordered by a number field. */
    private static JsonArray sorted(JsonArray list, String field) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort(Comparator.comparingDouble(e -> e.getAsJsonObject().get(field).getAsDouble()));
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The page of the newest report of an action: its link is the report page plus "?" and its url_str. */
    private static JsonObject reportUrl(Backend x, String action, String dateField) {
        JsonObject newest = null;
        for (JsonElement e : x.list("url_interfaces")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("action_name").getAsString().equals(action)
                    && (newest == null || link.get(dateField).getAsString().compareTo(newest.get(dateField).getAsString()) > 0)) {
                newest = link;
            }
        }
        if (newest == null) return Backend.status("000001", "No report yet");
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty(action + "_url", x.map("content_pages").get("report_page").getAsString() + "?" + newest.get("url_str").getAsString());
        return o;
    }

    /** The report link an invoke-url-action names, when its action matches the request's. */
    private static JsonObject link(Backend.Request r, Backend x) {
        JsonObject link = x.find("url_interfaces", "url_interface_id", r.get("url_interface_id"));
        return link != null && link.get("action_name").getAsString().equals(r.get("action_name")) ? link : null;
    }

    // ---- referrals ----

    /** Policy version 1: the points the user earned from the friends they referred, less those redeemed. */
    private static JsonObject referralTotals(Backend.Request r, Backend x) {
        if (x.user(r) == null) return Backend.status("000001", "Unknown user");
        int earned = 0;
        for (JsonObject friend : referrals(x, r.get("user_id"))) earned += points(x, friend);
        JsonObject redeemed = x.map("referral_points_redeemed");
        int spent = redeemed.has(r.get("user_id")) ? redeemed.get(r.get("user_id")).getAsInt() : 0;
        JsonObject o = referralTexts(x);
        o.addProperty("total-earned-point", earned);
        o.addProperty("total-redeemed-point", spent);
        o.addProperty("balance-earned-point", earned - spent);
        return o;
    }

    /** Policy version 2: table 1 is the policy's steps, table 2 the user's referrals and the points each brought. */
    private static JsonObject referralTables(Backend.Request r, Backend x) {
        if (x.user(r) == null) return Backend.status("000001", "Unknown user");
        JsonObject policy = x.map("referral_policy");
        JsonObject o = referralTexts(x);
        o.add("table1-caption", policy.get("steps_caption"));
        String[] head1 = {"Step", "You get", "Your friend gets"};
        for (int c = 1; c <= 3; c++) o.addProperty("table1-header-col" + c, head1[c - 1]);
        JsonArray steps = policy.getAsJsonArray("steps");
        for (int row = 1; row <= 4; row++) {
            JsonObject step = row <= steps.size() ? steps.get(row - 1).getAsJsonObject() : null;
            o.addProperty("table1-row" + row + "-col1", step == null ? "" : step.get("step").getAsString());
            o.addProperty("table1-row" + row + "-col2", step == null ? "" : step.get("you").getAsString());
            o.addProperty("table1-row" + row + "-col3", step == null ? "" : step.get("friend").getAsString());
        }
        o.add("table2-caption", policy.get("friends_caption"));
        String[] head2 = {"Friend", "Joined", "First order", "Points"};
        for (int c = 1; c <= 4; c++) o.addProperty("table2-header-col" + c, head2[c - 1]);
        List<JsonObject> friends = referrals(x, r.get("user_id"));
        for (int row = 1; row <= 4; row++) {
            JsonObject f = row <= friends.size() ? friends.get(row - 1) : null;
            o.addProperty("table2-row" + row + "-col1", f == null ? "" : f.get("friend_name").getAsString());
            o.addProperty("table2-row" + row + "-col2", f == null ? "" : f.get("joined_on").getAsString());
            o.addProperty("table2-row" + row + "-col3", f == null ? "" : f.get("first_order_on").getAsString());
            o.addProperty("table2-row" + row + "-col4", f == null ? "" : String.valueOf(points(x, f)));
        }
        return o;
    }

    private static JsonObject referralTexts(Backend x) {
        JsonObject policy = x.map("referral_policy");
        JsonObject o = Backend.status("000000", "Success");
        for (String k : new String[]{"header", "description", "tc_url", "referral_text"}) o.add(k, policy.get(k));
        return o;
    }

    private static List<JsonObject> referrals(Backend x, String userId) {
        List<JsonObject> friends = new ArrayList<>();
        for (JsonElement e : x.list("referrals")) {
            if (e.getAsJsonObject().get("referrer_id").getAsString().equals(userId)) friends.add(e.getAsJsonObject());
        }
        return friends;
    }

    /** The points a referred friend brought: those of every policy step the friend has reached. */
    private static int points(Backend x, JsonObject friend) {
        int points = 0;
        for (JsonElement e : x.map("referral_policy").getAsJsonArray("steps")) {
            JsonObject step = e.getAsJsonObject();
            String field = step.get("field").getAsString();
            if (friend.has(field) && !friend.get(field).getAsString().isEmpty()) points += step.get("you").getAsInt();
        }
        return points;
    }

    /** The user's own referral code, made from the name and id unless the user has one. */
    static String referralCode(JsonObject user) {
        if (user.has("referral_code")) return user.get("referral_code").getAsString();
        return (user.get("first_name").getAsString() + user.get("user_id").getAsString()).toUpperCase();
    }

    /** The referral policy version the log-in answer gives the user. */
    static int referralPolicyVersion(Backend b, JsonObject user) {
        JsonObject policy = b.map("referral_policy");
        JsonObject versions = policy.getAsJsonObject("versions");
        String id = user.get("user_id").getAsString();
        return versions.has(id) ? versions.get(id).getAsInt() : policy.get("default_version").getAsInt();
    }

    // ---- loyalty club ----

    /** The club card: the tier reached by the coins ever earned, and the coins left to redeem. */
    private static JsonObject club(Backend x, JsonObject coins) {
        JsonObject club = x.map("loyalty_club");
        long earned = coins.get("earned").getAsLong();
        long redeemed = coins.get("redeemed").getAsLong();
        long expired = coins.get("expired").getAsLong();
        long balance = earned - redeemed - expired;
        JsonArray tiers = club.getAsJsonArray("tiers");
        JsonObject tier = null;
        JsonObject next = null;
        for (JsonElement e : tiers) {
            if (e.getAsJsonObject().get("from").getAsLong() <= earned) tier = e.getAsJsonObject();
            else if (next == null) next = e.getAsJsonObject();
        }
        boolean canRedeem = balance >= club.get("min_redeem").getAsLong();
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("club_name", tier.get("name").getAsString());
        o.addProperty("header", club.get("header").getAsString());
        o.addProperty("sub_header", next == null ? "You are in our highest club"
                : "Earn " + (next.get("from").getAsLong() - earned) + " more coins to join " + next.get("name").getAsString());
        o.addProperty("title1", tier.get("name").getAsString() + " member");
        o.addProperty("title2", balance + " coins to redeem");
        o.addProperty("title3", canRedeem ? "Hold the button to redeem"
                : "You can redeem from " + club.get("min_redeem").getAsLong() + " coins");
        o.addProperty("is_redeemed_button_enable", canRedeem);
        o.addProperty("redeemable_coins", balance);
        o.addProperty("total_earned_coins", earned);
        o.addProperty("total_redeemed_coins", redeemed);
        o.addProperty("total_expired_coins", expired);
        return o;
    }

    /** Takes the coins from the user's balance, when there are that many and at least the minimum. */
    private static JsonObject redeemCoins(Backend.Request r, Backend x) {
        JsonObject coins = x.map("loyalty_coins").getAsJsonObject(r.get("user_id"));
        if (coins == null) return Backend.status("000001", "You are not a member of the loyalty club yet");
        long balance = coins.get("earned").getAsLong() - coins.get("redeemed").getAsLong() - coins.get("expired").getAsLong();
        long min = x.map("loyalty_club").get("min_redeem").getAsLong();
        long asked;
        try {
            asked = Long.parseLong(r.get("redeem_coins"));
        } catch (NumberFormatException e) {
            asked = -1;
        }
        JsonObject result;
        if (asked < min || asked > balance) {
            result = Backend.status("000001", asked > balance ? "You have only " + balance + " coins" : "You can redeem from " + min + " coins");
        } else {
            coins.addProperty("redeemed", coins.get("redeemed").getAsLong() + asked);
            result = Backend.status("000000", asked + " coins redeemed");
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseRedeemLoyaltyCoins", result);
        o.add("responseLoyaltyClubDetail", club(x, coins));
        return o;
    }

    // ---- notifications, feedback ----

    /** One page of the user's notifications, newest first; the ones sent are read from now on. */
    private static JsonObject notifications(Backend.Request r, Backend x) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : x.list("notifications")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(r.get("user_id"))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString()).reversed());
        int size = x.data.get("notification_page_size").getAsInt();
        int page;
        try {
            page = Integer.parseInt(r.get("page_no"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        JsonArray list = new JsonArray();
        for (int i = page * size; i >= 0 && i < Math.min(mine.size(), (page + 1) * size); i++) {
            JsonObject n = mine.get(i);
            n.addProperty("read", true);
            JsonObject row = new JsonObject();
            row.add("message", n.get("message"));
            row.add("created_at", n.get("created_at"));
            list.add(row);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("notification_list", list);
        return o;
    }

    /** Opens a case from the ratings, the suggestion and the photos sent with them. */
    private static JsonObject submitFeedback(Backend.Request r, Backend x) {
        if (x.user(r) == null) return Backend.status("000001", "Unknown user");
        float quality;
        float service;
        try {
            quality = Float.parseFloat(r.get("quality"));
            service = Float.parseFloat(r.get("service"));
        } catch (NumberFormatException e) {
            quality = 0;
            service = 0;
        }
        if (quality < 1 || quality > 5 || service < 1 || service > 5) return Backend.status("000001", "Please rate quality and service from 1 to 5");
        JsonObject c = new JsonObject();
        String id = x.newId();
        c.addProperty("case_id", id);
        c.addProperty("user_id", r.get("user_id"));
        c.addProperty("quality", quality);
        c.addProperty("service", service);
        c.addProperty("suggestion", r.get("suggestion"));
        boolean complaint = Math.min(quality, service) <= 2;
        c.addProperty("case_type", complaint ? "Complaint" : "Suggestion");
        c.addProperty("case_priority", complaint ? 1 : 3);
        c.addProperty("case_status", "Open");
        c.addProperty("case_followup_date", LocalDate.now().plusDays(complaint ? 1 : 3).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        JsonArray resources = new JsonArray();
        for (String name : r.get("resources[]").split(",")) {
            if (name.isEmpty()) continue;
            JsonObject image = new JsonObject();
            x.files.put("uploads/" + id + "/" + name, r.files.get(name));
            image.addProperty("resource_url", x.url() + "uploads/" + id + "/" + name);
            image.addProperty("resource_seq", resources.size() + 1);
            image.addProperty("resource_type", "image");
            resources.add(image);
        }
        c.add("resources", resources);
        c.addProperty("is_resource", resources.size() > 0 ? 1 : 0);
        x.list("service_feedback_cases").add(c);
        return Backend.status("000000", "Thank you! Your feedback is case " + id + ", we will call you by " + c.get("case_followup_date").getAsString());
    }
}
