/*
 * Part of the backend stand-in (see Backend): the paths of the subscriptions jobs. Subscriptions
 * (everyday, alternate, custom per-day quantities, one time; prepaid or postpaid; promo code) are
 * kept per user under "subscriptions", pauses under "pauses"; each day's deliveries are computed
 * from them (deliveries()).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Hooks these handlers into the Backend's routes, taking the existing product-list and
 * offers-code-list handlers first so that requests without the subscription flags still go to
 * them. Each plan is a JSON object in the Backend's lists, and the handlers change it in place.
 * Editing a plan keeps the terms of days already delivered in its history, and a date's own
 * quantity goes in day_quantities. deliveries() and planned() read all of these back for a date.
 * Prepaid plans and day changes are refused when the wallet balance would not cover them.
 */
class Subscriptions {

    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    private static final String[] PLAN = {"type", "frequency", "quantity", "quantities", "start_date", "prepaid", "promo_code"};

    static void register(Backend b) {
        Backend.Route products = b.routeOf("products/product-list");
        b.route("products/product-list", (r, x) -> r.get("my_subscriptions_list").equals("1") ? mySubscriptions(r, x)
                : r.get("pdp_details").equals("1") ? productDetails(r, x) : mark(x, r, products.handle(r, x)));
        Backend.Route offers = b.routeOf("products/offers-code-list");
        b.route("products/offers-code-list", (r, x) -> r.get("code_type").equals("promo") ? promoList(r, x)
                : offers.handle(r, x));
        b.route("subscriptions/prepaid-product-price", Subscriptions::productPrice);
        b.route("subscriptions/promo-verify", (r, x) -> {
            JsonObject promo = promo(x, r.get("promo_code"));
            String error = promoError(x, x.user(r), r.get("product_id"), promo);
            if (error != null) return Backend.status("000001", error);
            JsonObject o = Backend.status("000000", promo.get("header").getAsString());
            o.addProperty("description", promo.get("description").getAsString());
            o.addProperty("offered_discount", String.valueOf(promo.get("offer_amount").getAsInt()));
            return o;
        });
        b.route("subscriptions/add-or-edit-subscription", Subscriptions::addEdit);
        b.route("subscriptions/edit-subscription", Subscriptions::savedPlan);
        b.route("subscriptions/feedback-reason", Subscriptions::reasons);
        b.route("subscriptions/submit-feedback", Subscriptions::submitFeedback);
        b.route("subscriptions/unsubscribe", Subscriptions::unsubscribe);
        b.route("subscriptions/replace-subscription-with-offer-subs", Subscriptions::takeOffer);
        b.route("subscriptions/edit-list", (r, x) -> {
            LocalDate date = date(r.get("start_date"));
            if (date == null) return Backend.status("000001", "Please choose a date");
            JsonObject day = day(x, r.get("user_id"), date);
            return day.getAsJsonArray("subscription_list").size() == 0
                    ? Backend.status("000001", "No deliveries on " + show(date)) : day;
        });
        b.route("subscriptions/pause-subscription", (r, x) -> r.params.containsKey("subscriptions") ? pauseMany(r, x) : pauseDay(r, x));
        b.route("subscriptions/change-subscription-day-quantity", Subscriptions::changeDay);
        b.route("subscriptions/product-for-pause", (r, x) -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : active(x, r.get("user_id"))) {
                if (s.get("type").getAsString().equals("Daily")) list.add(row(x, s, s.get("start_date").getAsString(), s.get("quantity").getAsInt(), s.get("quantity").getAsInt()));
            }
            JsonObject o = Backend.status(list.size() == 0 ? "000001" : "000000", list.size() == 0 ? "You don't have any subscription yet" : "Success");
            o.add("subscription_list", list);
            return o;
        });
    }

    // ---- the plans and the deliveries they make ----

    /**
     * What is delivered to the user on the date: one {subscription_id, product_id, quantity, paused}
     * for each subscription with a delivery that day. Paused ones are not delivered, nor are those
     * whose day was set to quantity 0 (listed so the calendar can raise them again).
     */
    static JsonArray deliveries(Backend b, String userId, LocalDate date) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (!s.get("user_id").getAsString().equals(userId) || s.get("status").getAsString().equals("cancelled")) continue;
            String day = date.toString();
            boolean changed = s.getAsJsonObject("day_quantities").has(day);
            int quantity = changed ? s.getAsJsonObject("day_quantities").get(day).getAsInt() : planned(s, date);
            if (!changed && quantity == 0) continue;
            if (!s.get("end_date").getAsString().isEmpty() && date.isAfter(date(s.get("end_date").getAsString()))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("subscription_id", s.get("subscription_id").getAsString());
            d.addProperty("product_id", s.get("product_id").getAsString());
            d.addProperty("quantity", quantity);
            d.addProperty("paused", paused(b, s.get("subscription_id").getAsString(), date));
            list.add(d);
        }
        return list;
    }

    /** The quantity the plan in force on the date delivers (an edited plan keeps its old terms for the days before). */
    private static int planned(JsonObject s, LocalDate date) {
        JsonObject plan = s;
        for (JsonElement h : s.getAsJsonArray("history")) {
            if (!date.isAfter(date(h.getAsJsonObject().get("until").getAsString()))) {
                plan = h.getAsJsonObject();
                break;
            }
        }
        LocalDate start = date(plan.get("start_date").getAsString());
        if (date.isBefore(start)) return 0;
        int quantity = plan.get("quantity").getAsInt();
        switch (plan.get("type").getAsString().equals("One Time") ? "One Time" : plan.get("frequency").getAsString()) {
            case "One Time":
                return date.equals(start) ? quantity : 0;
            case "Alternate":
                return ChronoUnit.DAYS.between(start, date) % 2 == 0 ? quantity : 0;
            case "Customize":
                return plan.getAsJsonObject("quantities").get(DAYS[date.getDayOfWeek().ordinal()]).getAsInt();
            default:
                return quantity;
        }
    }

    static boolean paused(Backend b, String subscriptionId, LocalDate date) {
        for (JsonElement e : b.list("pauses")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("subscription_id").getAsString().equals(subscriptionId)
                    && !date.isBefore(date(p.get("start_date").getAsString())) && !date.isAfter(date(p.get("end_date").getAsString()))) return true;
        }
        return false;
    }

    /** The user's subscriptions still running (or, for one-time orders, not yet delivered). */
    private static List<JsonObject> active(Backend b, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.list("subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("user_id").getAsString().equals(userId) && s.get("status").getAsString().equals("active")) list.add(s);
        }
        return list;
    }

    /** The first day a new plan, a pause or a change can take: tomorrow by the rules. */
    private static LocalDate earliest(Backend b) {
        return LocalDate.now().plusDays(rules(b).get("start_offset_days").getAsInt());
    }

    private static JsonObject rules(Backend b) {
        return b.data.getAsJsonObject("subscription_rules");
    }

    private static JsonObject plan(Backend b, String productId) {
        JsonObject plans = b.data.getAsJsonObject("product_plans");
        return plans.has(productId) ? plans.getAsJsonObject(productId) : plans.getAsJsonObject("11");
    }

    private static double unitPrice(Backend b, JsonObject product, boolean prepaid) {
        double price = Products.price(product);
        return prepaid ? round(price * (100 - rules(b).get("prepaid_discount_percent").getAsDouble()) / 100) : price;
    }

    /** What one pack of the subscription costs, its promo taken off. */
    private static double netPrice(Backend b, JsonObject s) {
        JsonObject promo = promo(b, s.get("promo_code").getAsString());
        double price = unitPrice(b, b.find("products", "product_id", s.get("product_id").getAsString()), s.get("prepaid").getAsBoolean());
        return round(Math.max(0, price - (promo == null ? 0 : promo.get("offer_amount").getAsDouble())));
    }

    /** What the user's prepaid deliveries of the date cost (paused ones cost nothing). */
    private static double prepaidCost(Backend b, String userId, LocalDate date) {
        double cost = 0;
        for (JsonElement e : deliveries(b, userId, date)) {
            JsonObject d = e.getAsJsonObject();
            JsonObject s = b.find("subscriptions", "subscription_id", d.get("subscription_id").getAsString());
            if (s.get("prepaid").getAsBoolean() && !d.get("paused").getAsBoolean()) cost += d.get("quantity").getAsInt() * netPrice(b, s);
        }
        return round(cost);
    }

    private static double wallet(JsonObject user) {
        return user.has("wallet_balance") ? user.get("wallet_balance").getAsDouble() : 0;
    }

    // ---- product lists ----

    /** Adds to each product of a product-list answer whether the user subscribes to it, and which, and its pack. */
    private static Object mark(Backend b, Backend.Request r, Object answer) {
        if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("product_list")) return answer;
        for (JsonElement e : ((JsonObject) answer).getAsJsonArray("product_list")) mark(b, r.get("user_id"), e.getAsJsonObject());
        return answer;
    }

    private static void mark(Backend b, String userId, JsonObject v) {
        if (!v.has("product_id")) return;
        String subscriptionId = "";
        for (JsonObject s : active(b, userId)) {
            if (s.get("product_id").getAsString().equals(v.get("product_id").getAsString())
                    && (subscriptionId.isEmpty() || s.get("type").getAsString().equals("Daily"))) subscriptionId = s.get("subscription_id").getAsString();
        }
        v.addProperty("subscription", subscriptionId.isEmpty() ? "no" : "yes");
        v.addProperty("subscription_id", subscriptionId);
        v.addProperty("subscription_type", plan(b, v.get("product_id").getAsString()).get("subscription_type").getAsString());
        boolean inStock = !v.has("in_stock") || v.get("in_stock").getAsInt() == 1;
        v.addProperty("btn_text", !inStock ? "NOTIFY ME" : v.has("btn_text1") ? v.get("btn_text1").getAsString() : "Subscribe");
        JsonObject pack = new JsonObject();
        pack.add("quantity", v.get("pack_quantity"));
        pack.add("unit", v.get("pack_unit"));
        JsonArray packs = new JsonArray();
        packs.add(pack);
        v.add("product_price_list", packs);
    }

    private static JsonObject mySubscriptions(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Please log in");
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject s : active(b, r.get("user_id"))) {
            String id = s.get("product_id").getAsString();
            if (seen.contains(id)) continue;
            seen.add(id);
            JsonObject v = Products.view(b, user, b.find("products", "product_id", id));
            mark(b, r.get("user_id"), v);
            list.add(v);
        }
        JsonObject t = Products.totals(b, user);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("list_header", "My Subscriptions");
        o.add("product_list", list);
        o.addProperty("total_cart_amount", t.get("amount").getAsDouble());
        o.addProperty("total_cart_quantity", t.get("quantity").getAsInt());
        o.addProperty("total_cart_items", t.get("items").getAsInt());
        return o;
    }

    /** One product's detail page: images, tags, pack, hero offer. */
    private static JsonObject productDetails(Backend.Request r, Backend b) {
        JsonObject product = b.find("products", "product_id", r.get("product_id"));
        if (product == null) return Backend.status("000001", "No such product");
        JsonObject plan = plan(b, r.get("product_id"));
        JsonObject p = new JsonObject();
        p.addProperty("product_id", Integer.parseInt(r.get("product_id")));
        for (String k : new String[]{"product_name", "product_description", "product_image_s3_url", "product_image_url"}) p.add(k, product.get(k));
        p.add("prod_description", product.get("product_description"));
        p.addProperty("product_price", (int) Math.round(Products.price(product)));
        p.addProperty("mrp_without_discount", (int) Math.round(product.get("mrp_without_discount").getAsDouble()));
        p.addProperty("flat_discount_mrp_applicable", product.get("mrp_without_discount").getAsDouble() > Products.price(product));
        p.add("is_prime", product.get("is_prime"));
        p.add("prod_max_order_quantity", product.get("prod_max_order_quantity"));
        for (String k : new String[]{"usp_tag1", "usp_tag2", "brand_name", "subscription_type"}) p.add(k, plan.get(k));
        p.addProperty("offer_tag_str", Products.view(b, b.user(r), product).get("offer_tag_str").getAsString());
        JsonObject price = new JsonObject();
        price.addProperty("quantity", Integer.parseInt(plan.get("pack_quantity").getAsString()));
        price.addProperty("unit", plan.get("unit").getAsString());
        price.addProperty("mrp", (int) Math.round(Products.price(product)));
        JsonArray prices = new JsonArray();
        prices.add(price);
        p.add("product_price_list", prices);
        JsonObject details = new JsonObject();
        details.add("images", plan.get("images"));
        details.add("pdp_usp_tag_list", new JsonArray());
        p.add("pdp_details", details);
        JsonArray heroes = new JsonArray();
        if (plan.has("hero_offer")) {
            JsonObject hero = plan.getAsJsonObject("hero_offer").deepCopy();
            hero.addProperty("product_id", Integer.parseInt(r.get("product_id")));
            heroes.add(hero);
        }
        p.add("hero_offer", heroes);
        p.addProperty("display_offer_list", 1);
        JsonArray list = new JsonArray();
        list.add(p);
        JsonObject o = Backend.status("000000", "Success");
        o.add("product_list", list);
        return o;
    }

    /** Prices, pack, limits and start-date rules of a product's plans for the user. */
    private static JsonObject productPrice(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonObject product = b.find("products", "product_id", r.get("product_id"));
        if (user == null || product == null) return Backend.status("000001", "Unknown user or product");
        JsonObject plan = plan(b, r.get("product_id"));
        double mrp = product.get("mrp_without_discount").getAsDouble();
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("postpaid_price", unitPrice(b, product, false));
        o.addProperty("prepaid_price", unitPrice(b, product, true));
        o.addProperty("postpaid_price_without_offer", mrp);
        o.addProperty("prepaid_price_without_offer", round(mrp * (100 - rules(b).get("prepaid_discount_percent").getAsDouble()) / 100));
        o.addProperty("flat_discount_mrp_applicable", mrp > Products.price(product));
        o.addProperty("quantity", plan.get("pack_quantity").getAsString());
        o.addProperty("unit", plan.get("unit").getAsString());
        o.add("brand_name", plan.get("brand_name"));
        o.add("default_subscription", plan.get("default_subscription"));
        o.add("is_postpaid_disabled", plan.get("postpaid_disabled"));
        o.addProperty("start_date", String.valueOf(rules(b).get("start_offset_days").getAsInt()));
        o.addProperty("is_start_date_editable", 1);
        o.addProperty("bell_status", 1);
        o.addProperty("nice_to_have_req", "");
        o.addProperty("product_price_id", Integer.parseInt(r.get("product_id")));
        o.addProperty("pincode", user.has("pincode") ? user.get("pincode").getAsString() : "");
        o.add("prod_max_order_quantity", product.get("prod_max_order_quantity"));
        o.addProperty("default_order_quantity", "1");
        o.addProperty("min_amount_to_subscribe_as_prepaid", round(unitPrice(b, product, true) * rules(b).get("prepaid_cover_days").getAsInt()));
        JsonObject promo = null;
        for (JsonElement e : b.list("promo_codes")) {
            if (e.getAsJsonObject().get("promo_id").getAsString().equals(r.get("promocode_id"))) promo = e.getAsJsonObject();
        }
        if (promo != null) {
            String error = promoError(b, user, r.get("product_id"), promo);
            o.add("promo_code", promo.get("promo_str"));
            o.add("expire_date", promo.get("expire_date"));
            o.addProperty("promo-status", error == null ? "Valid" : "Expired");
            o.addProperty("offer-amount", error == null ? promo.get("offer_amount").getAsDouble() : 0);
        }
        return o;
    }

    // ---- promo codes ----

    private static JsonObject promo(Backend b, String code) {
        return code.isEmpty() ? null : b.find("promo_codes", "promo_str", code.trim().toUpperCase(Locale.ROOT));
    }

    /** Why the promo cannot be used on the product by the user, or null when it can. */
    private static String promoError(Backend b, JsonObject user, String productId, JsonObject promo) {
        if (promo == null || promo.has("retention_only")) return "This promo code does not exist";
        if (LocalDate.now().isAfter(date(promo.get("expire_date").getAsString()))) {
            return "This promo code expired on " + show(date(promo.get("expire_date").getAsString()));
        }
        JsonArray products = promo.getAsJsonArray("product_ids");
        JsonObject product = b.find("products", "product_id", productId);
        if (product == null || (products.size() > 0 && !products.toString().contains("\"" + productId + "\""))) {
            return "This promo code is not valid for " + (product == null ? "this product" : product.get("product_name").getAsString());
        }
        if (promo.get("first_subscription_only").getAsBoolean() && user != null
                && b.find("subscriptions", "user_id", user.get("user_id").getAsString()) != null) {
            return "This promo code is only for your first plan";
        }
        return null;
    }

    private static JsonObject promoList(Backend.Request r, Backend b) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.has("retention_only")) continue;
            String error = promoError(b, b.user(r), r.get("product_id"), promo);
            JsonObject c = new JsonObject();
            for (String k : new String[]{"promo_id", "promo_str", "header", "description"}) c.add(k, promo.get(k));
            c.addProperty("is_enable", error == null ? 1 : 0);
            c.addProperty("error_msg", error == null ? "" : error);
            list.add(c);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("code_list", list);
        return o;
    }

    // ---- subscribing and changing a plan ----

    private static JsonObject addEdit(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonObject product = b.find("products", "product_id", r.get("product_id"));
        if (user == null || product == null) return error("000004", "Unknown user or product");
        boolean update = r.get("isUpdate").equals("1");
        JsonObject old = update ? b.find("subscriptions", "subscription_id", r.get("subscription_id")) : null;
        if (update && (old == null || !old.get("user_id").equals(user.get("user_id")) || !old.get("status").getAsString().equals("active"))) {
            return error("000004", "This subscription has ended");
        }
        JsonObject s = new JsonObject();
        boolean once = r.get("type").equals("One Time");
        s.addProperty("type", once ? "One Time" : "Daily");
        s.addProperty("frequency", once ? "One Time" : r.get("delivery_frequency").equals("1") ? "Customize"
                : r.get("delivery_frequency").equals("2") ? "Alternate" : "Everyday");
        s.addProperty("quantity", number(r.get("quantity")));
        JsonObject quantities = new JsonObject();
        for (String d : DAYS) quantities.addProperty(d, s.get("frequency").getAsString().equals("Customize") ? number(r.get(d)) : 0);
        s.add("quantities", quantities);
        s.addProperty("prepaid", r.get("subscription_type").equals("Prepaid"));
        s.addProperty("promo_code", r.get("promo_code"));
        s.addProperty("is_ring_bell", number(r.get("is_ring_bell")));
        s.addProperty("nice_to_have_req", r.get("nice_to_have_req"));

        String type = plan(b, r.get("product_id")).get("subscription_type").getAsString();
        int max = product.get("prod_max_order_quantity").getAsInt();
        LocalDate start = date(r.get("start_date"));
        boolean keepsStart = update && !once && r.get("start_date").equals(old.get("start_date").getAsString());
        if (product.get("in_stock").getAsInt() != 1) return error("000004", product.get("product_name").getAsString() + " is out of stock");
        if (once ? type.equals("Daily") : type.equals("One Time")) {
            return error("000004", product.get("product_name").getAsString() + (once ? " is sold only on a plan" : " is sold only as a one-time order"));
        }
        if (start == null || (start.isBefore(earliest(b)) && !keepsStart)) {
            JsonObject o = error("", "The start date can't be before " + show(earliest(b)));
            o.addProperty("msg_type", "msg_info");
            return o;
        }
        int most = 0;
        for (String d : DAYS) most = Math.max(most, quantities.get(d).getAsInt());
        if (s.get("frequency").getAsString().equals("Customize") ? most == 0 : s.get("quantity").getAsInt() < 1) {
            return error("000004", "Please choose a quantity");
        }
        if (Math.max(most, s.get("quantity").getAsInt()) > max) return error("000004", "You can order at most " + max + " a day");
        JsonObject promo = promo(b, s.get("promo_code").getAsString());
        boolean samePromo = update && s.get("promo_code").getAsString().equals(old.get("promo_code").getAsString());
        if (!s.get("promo_code").getAsString().isEmpty() && !samePromo) {
            String error = promoError(b, user, r.get("product_id"), promo);
            if (error != null) return error("000004", error);
            s.addProperty("promo_code", promo.get("promo_str").getAsString());
        }
        for (JsonObject other : active(b, user.get("user_id").getAsString())) {
            if (!update && !once && other.get("type").getAsString().equals("Daily")
                    && other.get("product_id").getAsString().equals(r.get("product_id"))) {
                return error("000004", "You already subscribe to " + product.get("product_name").getAsString() + "; change that plan instead");
            }
        }
        // a new plan starting on a day the user paused deliveries (away): warn once; the same request again goes through
        String confirm = user.get("user_id").getAsString() + "|" + r.get("product_id") + "|" + start;
        boolean away = false;
        for (JsonObject other : active(b, user.get("user_id").getAsString())) away |= paused(b, other.get("subscription_id").getAsString(), start);
        if (!update && away && !b.map("replan_warnings").has(confirm)) {
            b.map("replan_warnings").addProperty(confirm, true);
            JsonObject o = error("", "Your deliveries are paused on " + show(start) + ". Start this plan on " + show(start) + " anyway?");
            o.addProperty("msg_type", "msg_warning");
            return o;
        }
        b.map("replan_warnings").remove(confirm);

        s.addProperty("start_date", keepsStart ? old.get("start_date").getAsString() : start.toString());
        s.addProperty("product_id", r.get("product_id"));
        s.addProperty("user_id", user.get("user_id").getAsString());
        s.addProperty("subscription_id", update ? old.get("subscription_id").getAsString() : b.newId());
        s.addProperty("end_date", once ? start.toString() : "");
        s.addProperty("status", "active");
        s.add("day_quantities", update ? old.get("day_quantities") : new JsonObject());
        s.add("history", update ? old.get("history") : new JsonArray());
        if (update && !earliest(b).minusDays(1).isBefore(date(old.get("start_date").getAsString()))) {
            // the days already delivered keep the old plan
            JsonObject before = new JsonObject();
            for (String k : PLAN) before.add(k, old.get(k));
            before.addProperty("until", earliest(b).minusDays(1).toString());
            s.getAsJsonArray("history").add(before);
        }
        if (s.get("prepaid").getAsBoolean()) {
            double need = 0;
            for (int i = 0; i < rules(b).get("prepaid_cover_days").getAsInt(); i++) {
                LocalDate d = date(s.get("start_date").getAsString()).isBefore(earliest(b)) ? earliest(b).plusDays(i) : date(s.get("start_date").getAsString()).plusDays(i);
                need += planned(s, d) * netPrice(b, s);
            }
            if (wallet(user) < round(need)) {
                JsonObject o = error("000005", "Your wallet balance of Rs " + money(wallet(user)) + " does not cover the first "
                        + rules(b).get("prepaid_cover_days").getAsInt() + " days of this prepaid plan (Rs " + money(need) + "). Please recharge.");
                o.addProperty("default_amount", Math.ceil(need - wallet(user)));
                o.addProperty("default_min_recharge_amount", Math.ceil(need - wallet(user)));
                return o;
            }
        }
        if (update) b.list("subscriptions").remove(old);
        b.list("subscriptions").add(s);
        JsonObject o = Backend.status("000000", (once ? "Ordered " : update ? "Updated your plan for " : "Subscribed to ")
                + product.get("product_name").getAsString() + " from " + show(date(s.get("start_date").getAsString())));
        o.addProperty("msg_type", "msg_success");
        o.addProperty("balance_amt", s.get("prepaid").getAsBoolean() ? money(wallet(user)) : "0");
        o.addProperty("net_price", netPrice(b, s));
        o.addProperty("subscription_id", s.get("subscription_id").getAsString());
        o.addProperty("show_delivery_screen", 0);
        o.addProperty("is_msg_display", 0);
        return o;
    }

    private static JsonObject error(String code, String msg) {
        JsonObject o = Backend.status("000001", msg);
        o.addProperty("msg_type", "msg_error");
        o.addProperty("error_code", code);
        o.addProperty("is_msg_display", 0);
        return o;
    }

    /** The saved plan, as the edit screen fills its form from it. */
    private static JsonObject savedPlan(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("subscription_id"));
        if (s == null || !s.get("status").getAsString().equals("active")) return Backend.status("000001", "This subscription has ended");
        JsonObject plan = plan(b, s.get("product_id").getAsString());
        JsonObject e = new JsonObject();
        e.addProperty("user_id", Integer.parseInt(s.get("user_id").getAsString()));
        e.add("type", s.get("type"));
        String frequency = s.get("frequency").getAsString();
        e.addProperty("delivery_frequency", frequency.equals("Customize") ? "1" : frequency.equals("Alternate") ? "2" : "3");
        e.addProperty("alternate", frequency.equals("Alternate") ? 2 : 0);
        for (String d : DAYS) e.addProperty(d, frequency.equals("Customize") ? s.getAsJsonObject("quantities").get(d).getAsInt() : 0);
        e.add("quantity", s.get("quantity"));
        e.addProperty("subscription_type", s.get("prepaid").getAsBoolean() ? "Prepaid" : "Postpaid");
        e.add("start_date", s.get("start_date"));
        e.add("expire_date", s.get("end_date"));
        e.add("promo_code", s.get("promo_code"));
        JsonObject promo = promo(b, s.get("promo_code").getAsString());
        e.addProperty("promo-status", promo == null ? "" : "Valid");
        e.addProperty("offer-amount", promo == null ? 0 : promo.get("offer_amount").getAsInt());
        e.addProperty("mrp", (int) Math.round(Products.price(b.find("products", "product_id", s.get("product_id").getAsString()))));
        e.addProperty("unit", plan.get("pack_quantity").getAsString() + " " + plan.get("unit").getAsString());
        e.add("is_ring_bell", s.get("is_ring_bell"));
        e.add("nice_to_have_req", s.get("nice_to_have_req"));
        JsonObject o = Backend.status("000000", "Success");
        o.add("edit_subscription", e);
        return o;
    }

    // ---- unsubscribing ----

    /** The reasons to leave; a reason with a retention offer carries it (not for one-time orders). */
    private static JsonObject reasons(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("subscription_id"));
        if (s == null || !s.get("user_id").getAsString().equals(r.get("user_id")) || !s.get("status").getAsString().equals("active")) {
            return Backend.status("000001", "This subscription has ended");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("unsubscribe_reasons")) {
            JsonObject reason = e.getAsJsonObject().deepCopy();
            boolean offer = reason.has("popup_offer_promo_id") && s.get("type").getAsString().equals("Daily")
                    && !s.get("promo_code").getAsString().equals(offerCode(b, reason));
            reason.addProperty("popup_offer_enable", offer ? 1 : 0);
            list.add(reason);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("popup_offer_feedbacklist", list);
        return o;
    }

    private static String offerCode(Backend b, JsonObject reason) {
        JsonObject promo = b.find("promo_codes", "promo_id", reason.get("popup_offer_promo_id").getAsString());
        return promo == null ? "" : promo.get("promo_str").getAsString();
    }

    private static JsonObject submitFeedback(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("sub_id"));
        JsonObject reason = b.find("unsubscribe_reasons", "id", r.get("feedback"));
        if (s == null || !s.get("user_id").getAsString().equals(r.get("user_id"))) return Backend.status("000001", "This subscription has ended");
        if (reason == null) return Backend.status("000001", "Please select a reason");
        s.addProperty("unsubscribe_reason", r.get("feedback"));
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", Long.parseLong(b.newId()));
        feedback.addProperty("user_id", r.get("user_id"));
        feedback.addProperty("subscription_id", r.get("sub_id"));
        feedback.addProperty("product_id", s.get("product_id").getAsString());
        feedback.addProperty("reason_id", r.get("feedback"));
        feedback.addProperty("created_at", System.currentTimeMillis() / 1000);
        JsonObject o = Backend.status("000000", "Thank you for your feedback");
        o.add("feedback", feedback);
        return o;
    }

    /** Ends the plan after today (or cancels a one-time order not yet out); its later pauses go. */
    private static JsonObject unsubscribe(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("subscription_id"));
        if (s == null || !s.get("status").getAsString().equals("active")) return Backend.status("000001", "This subscription has ended");
        boolean once = s.get("type").getAsString().equals("One Time");
        if (once && date(s.get("start_date").getAsString()).isBefore(earliest(b))) return Backend.status("000001", "This order is already on its way");
        s.addProperty("status", once ? "cancelled" : "unsubscribed");
        LocalDate today = LocalDate.now();
        if (!once) s.addProperty("end_date", (date(s.get("start_date").getAsString()).isAfter(today) ? date(s.get("start_date").getAsString()).minusDays(1) : today).toString());
        for (JsonElement e : b.list("pauses").deepCopy()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("subscription_id").equals(s.get("subscription_id")) && date(p.get("end_date").getAsString()).isAfter(today)) b.list("pauses").remove(p);
        }
        return Backend.status("000000", once ? "Order cancelled" : "Unsubscribed");
    }

    /** The retention offer of the reason: the plan stays, with the offer's promo. */
    private static JsonObject takeOffer(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("subscription_id"));
        JsonObject reason = b.find("unsubscribe_reasons", "id", r.get("reason_id"));
        if (s == null || !s.get("user_id").getAsString().equals(r.get("user_id")) || !s.get("status").getAsString().equals("active")) {
            return Backend.status("000001", "This subscription has ended");
        }
        if (reason == null || !reason.has("popup_offer_promo_id") || !reason.get("popup_offer_promo_id").getAsString().equals(r.get("promocode_id"))) {
            return Backend.status("000001", "This offer is not available");
        }
        s.addProperty("promo_code", offerCode(b, reason));
        s.addProperty("retention_reason", r.get("reason_id"));
        return Backend.status("000000", "Offer applied: " + promo(b, offerCode(b, reason)).get("description").getAsString());
    }

    // ---- the delivery calendar and pauses ----

    /** One subscription's delivery on a date, as the calendar and pause lists show it. */
    private static JsonObject row(Backend b, JsonObject s, String date, int quantity, int ordered) {
        JsonObject product = b.find("products", "product_id", s.get("product_id").getAsString());
        JsonObject row = new JsonObject();
        row.add("subscription_id", s.get("subscription_id"));
        row.addProperty("product_id", Integer.parseInt(s.get("product_id").getAsString()));
        row.add("product_name", product.get("product_name"));
        row.add("product_image_s3_url", product.get("product_image_s3_url"));
        row.add("prod_max_order_quantity", product.get("prod_max_order_quantity"));
        row.addProperty("quantity", String.valueOf(quantity));
        row.addProperty("order_quantity", String.valueOf(ordered));
        row.addProperty("start_date", date);
        row.add("status", s.get("status"));
        row.addProperty("is_prod_visible", "Yes");
        // large day limits (milk) are typed in; small ones take the +/- buttons
        row.addProperty("show_number_pad", product.get("prod_max_order_quantity").getAsInt() >= 10 ? 1 : 0);
        return row;
    }

    /** The user's deliveries of the date with the day's flags, as edit-list answers and a pause returns them. */
    private static JsonObject day(Backend b, String userId, LocalDate date) {
        boolean editable = !date.isBefore(earliest(b));
        JsonArray list = new JsonArray();
        boolean allPaused = true;
        for (JsonElement e : deliveries(b, userId, date)) {
            JsonObject d = e.getAsJsonObject();
            JsonObject s = b.find("subscriptions", "subscription_id", d.get("subscription_id").getAsString());
            // ordered: what the plan gives that day (delivered, for days gone by); quantity: the day's own
            JsonObject row = row(b, s, date.toString(), d.get("quantity").getAsInt(),
                    date.isBefore(LocalDate.now()) ? d.get("quantity").getAsInt() : planned(s, date));
            boolean paused = d.get("paused").getAsBoolean();
            allPaused &= paused;
            row.addProperty("is_prod_editable", editable ? "Yes" : "No");
            row.addProperty("delivery_status", paused ? "Paused" : date.isBefore(LocalDate.now()) ? "Delivered"
                    : date.equals(LocalDate.now()) ? "Out for delivery" : "Scheduled");
            list.add(row);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("subscription_list", list);
        o.addProperty("is_editable", editable ? "Yes" : "No");
        o.addProperty("is_all_zero_validation", "No");
        o.addProperty("is_start_date_paused", list.size() > 0 && allPaused ? 1 : 0);
        o.addProperty("default_display_date", date.toString());
        o.add("info_banners", b.list("calendar_banners"));
        return o;
    }

    /** The calendar's switch: pauses every delivery of the date, or resumes them when all are paused. */
    private static JsonObject pauseDay(Backend.Request r, Backend b) {
        LocalDate date = date(r.get("start_date"));
        if (date == null) return Backend.status("000001", "Please choose a date");
        if (date.isBefore(earliest(b))) return Backend.status("000001", "Deliveries of " + show(date) + " can no longer be changed");
        JsonArray deliveries = deliveries(b, r.get("user_id"), date);
        if (deliveries.size() == 0) return Backend.status("000001", "Nothing is delivered on " + show(date));
        boolean resume = day(b, r.get("user_id"), date).get("is_start_date_paused").getAsInt() == 1;
        for (JsonElement e : deliveries) {
            String id = e.getAsJsonObject().get("subscription_id").getAsString();
            if (resume) unpause(b, id, date);
            else if (!e.getAsJsonObject().get("paused").getAsBoolean()) b.list("pauses").add(pause(r.get("user_id"), id, date, date));
        }
        JsonObject o = Backend.status("000000", (resume ? "Deliveries resumed on " : "Deliveries paused on ") + show(date));
        o.add("edit_list_data", day(b, r.get("user_id"), date));
        return o;
    }

    /** Takes one day out of the subscription's pauses, splitting a longer pause around it. */
    private static void unpause(Backend b, String subscriptionId, LocalDate date) {
        for (JsonElement e : b.list("pauses").deepCopy()) {
            JsonObject p = e.getAsJsonObject();
            LocalDate start = date(p.get("start_date").getAsString()), end = date(p.get("end_date").getAsString());
            if (!p.get("subscription_id").getAsString().equals(subscriptionId) || date.isBefore(start) || date.isAfter(end)) continue;
            b.list("pauses").remove(p);
            String user = p.get("user_id").getAsString();
            if (start.isBefore(date)) b.list("pauses").add(pause(user, subscriptionId, start, date.minusDays(1)));
            if (end.isAfter(date)) b.list("pauses").add(pause(user, subscriptionId, date.plusDays(1), end));
        }
    }

    private static JsonObject pause(String userId, String subscriptionId, LocalDate start, LocalDate end) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", userId);
        p.addProperty("subscription_id", subscriptionId);
        p.addProperty("start_date", start.toString());
        p.addProperty("end_date", end.toString());
        return p;
    }

    /** Pauses the chosen subscriptions ([{"id":..,"qty":..}]) from the start to the end date (one day without an end). */
    private static JsonObject pauseMany(Backend.Request r, Backend b) {
        JsonArray chosen;
        try {
            chosen = JsonParser.parseString(r.get("subscriptions")).getAsJsonArray();
        } catch (RuntimeException e) {
            chosen = new JsonArray();
        }
        if (chosen.size() == 0) return Backend.status("000001", "Please select a subscription to pause");
        LocalDate start = date(r.get("start_date"));
        LocalDate end = r.get("end_date").isEmpty() ? start : date(r.get("end_date"));
        if (start == null || end == null) return Backend.status("000001", "Please choose the dates of the pause");
        if (start.isBefore(earliest(b))) return Backend.status("000001", "A pause can start on " + show(earliest(b)) + " at the earliest");
        if (end.isBefore(start)) return Backend.status("000001", "The pause can't end before it starts");
        List<JsonObject> subscriptions = new ArrayList<>();
        for (JsonElement e : chosen) {
            JsonObject s = b.find("subscriptions", "subscription_id", e.getAsJsonObject().get("id").getAsString());
            if (s == null || !s.get("user_id").getAsString().equals(r.get("user_id")) || !s.get("status").getAsString().equals("active")) {
                return Backend.status("000001", "This subscription has ended");
            }
            if (!subscriptions.contains(s)) subscriptions.add(s);
        }
        StringBuilder names = new StringBuilder();
        for (JsonObject s : subscriptions) {
            b.list("pauses").add(pause(r.get("user_id"), s.get("subscription_id").getAsString(), start, end));
            names.append(names.length() == 0 ? "" : ", ").append(b.find("products", "product_id", s.get("product_id").getAsString()).get("product_name").getAsString());
        }
        return Backend.status("000000", names + " paused from " + show(start) + " to " + show(end));
    }

    /** One day's quantity of one subscription; answered 000000 with the outcome in error_code (000001 refused, 000005 wallet too low). */
    private static JsonObject changeDay(Backend.Request r, Backend b) {
        JsonObject s = b.find("subscriptions", "subscription_id", r.get("subscription_id"));
        JsonObject user = b.user(r);
        LocalDate date = date(r.get("edit_date"));
        JsonObject o = Backend.status("000000", "");
        String refused = null;
        int quantity = -1;
        try {
            quantity = Integer.parseInt(r.get("quantity"));
        } catch (NumberFormatException e) {
            refused = "Please enter a quantity";
        }
        if (s == null || user == null || !s.get("user_id").equals(user.get("user_id")) || !s.get("status").getAsString().equals("active")) {
            refused = "This subscription has ended";
        } else if (date == null || date.isBefore(earliest(b))) {
            refused = "Quantities can be changed from " + show(earliest(b)) + " on";
        } else if (paused(b, s.get("subscription_id").getAsString(), date)) {
            refused = "Deliveries of " + show(date) + " are paused";
        } else if (refused == null && (quantity < 0 || quantity > b.find("products", "product_id", s.get("product_id").getAsString()).get("prod_max_order_quantity").getAsInt())) {
            refused = "You can order between 0 and "
                    + b.find("products", "product_id", s.get("product_id").getAsString()).get("prod_max_order_quantity").getAsInt() + " on a day";
        }
        if (refused != null) {
            o.addProperty("msg", refused);
            o.addProperty("error_code", "000001");
            return o;
        }
        JsonObject days = s.getAsJsonObject("day_quantities");
        JsonElement before = days.get(date.toString());
        days.addProperty(date.toString(), quantity);
        double cost = prepaidCost(b, user.get("user_id").getAsString(), date);
        if (s.get("prepaid").getAsBoolean() && cost > wallet(user)) {
            if (before == null) days.remove(date.toString());
            else days.add(date.toString(), before);
            o.addProperty("msg", "Your wallet balance of Rs " + money(wallet(user)) + " does not cover the deliveries of " + show(date)
                    + " (Rs " + money(cost) + "). Please recharge.");
            o.addProperty("error_code", "000005");
            o.addProperty("default_amount", Math.ceil(cost - wallet(user)));
            o.addProperty("wallet_balance", wallet(user));
            return o;
        }
        o.addProperty("msg", "Quantity of " + show(date) + " changed to " + quantity);
        o.addProperty("error_code", "000000");
        o.addProperty("wallet_balance", wallet(user));
        return o;
    }

    // ---- small helpers ----

    static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String show(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH));
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
