/*
 * Part of the backend stand-in (see Backend): the paths of the shop jobs - the cart priced with its
 * charges, prime prices and coupon, orders paid from the wallet, cancel and repeat, coupon
 * lists, notify-me, prime membership and the product-list variants of the shop screens.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class Shop {

    static void register(Backend b) {
        b.route("carts/invoke-cart-action#cart_list", (r, x) -> {
            JsonObject user = x.user(r);
            if (user == null) return Backend.status("000001", "Unknown user");
            JsonObject o = Backend.status("000000", "Success");
            o.add("responseCartList", cartList(x, user));
            return o;
        });
        b.route("carts/invoke-order-action#order_info", Shop::orderInfo);
        b.route("carts/invoke-order-action#verify_coupon", Shop::verifyCoupon);
        b.route("carts/invoke-order-action#place_order", Shop::placeOrder);
        b.route("carts/invoke-order-action#cancel_order", Shop::cancelOrder);
        b.route("carts/invoke-order-action#repeat_order", Shop::repeatOrder);
        b.route("subscriptions/customer-order-detail", Shop::orderDetail);
        b.route("products/offers-code-list", Shop::codeList);
        b.route("users/invoke-user-action#notify_for_product", Shop::notifyMe);
        b.route("users/user-membership-info", Shop::membershipInfo);
        b.route("subscriptions/call-by-customer", (r, x) -> {
            JsonObject boy = x.map("delivery_boy");
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("phone", boy.get("phone").getAsString());
            o.addProperty("call_msg", "Call " + boy.get("name").getAsString() + ", your delivery partner?");
            return o;
        });
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    private static double money(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    // ---- prices and the cart ----

    /** Whether the user's prime membership is running. */
    static boolean member(JsonObject user) {
        return user != null && user.has("membership")
                && !LocalDate.parse(user.getAsJsonObject("membership").get("expire_date").getAsString()).isBefore(today());
    }

    /** Whether prime prices apply: the membership is running, or the cart buys one with this order. */
    static boolean prime(Backend b, JsonObject user) {
        if (user == null) return false;
        if (member(user)) return true;
        for (String id : Products.cart(user).keySet()) {
            if (b.find("products", "product_id", id).has("membership_days")) return true;
        }
        return false;
    }

    /** The price this user pays for one unit: the prime price of a prime product for members. */
    static double unitPrice(Backend b, JsonObject user, JsonObject product) {
        return product.has("prime_price") && prime(b, user)
                ? Double.parseDouble(product.get("prime_price").getAsString()) : Products.price(product);
    }

    /**
     * The user's cart priced for an order: its rows, item total, charges, prime savings and the coupon
     * checked against it. total_amount is the item total with the charges, before the coupon discount.
     */
    static JsonObject quote(Backend b, JsonObject user, String couponCode) {
        JsonObject rules = b.map("cart_rules");
        JsonArray rows = new JsonArray();
        double itemTotal = 0, primeSaving = 0;
        int quantity = 0;
        for (String id : Products.cart(user).keySet()) {
            JsonObject p = b.find("products", "product_id", id);
            int q = Products.cart(user).get(id).getAsInt();
            double unit = unitPrice(b, user, p);
            if (p.has("prime_price")) primeSaving += (Products.price(p) - Double.parseDouble(p.get("prime_price").getAsString())) * q;
            JsonObject pack = new JsonObject();
            pack.addProperty("price_id", Long.parseLong(id));
            pack.addProperty("mrp", unit);
            pack.addProperty("product_pre_slasher", Double.parseDouble(p.get("mrp_without_discount").getAsString()));
            pack.add("quantity", p.get("pack_quantity"));
            pack.add("unit", p.get("pack_unit"));
            JsonArray packs = new JsonArray();
            packs.add(pack);
            JsonObject row = new JsonObject();
            row.addProperty("product_id", Long.parseLong(id));
            for (String k : new String[]{"product_name", "product_description", "product_image_url", "product_image_s3_url", "prod_max_order_quantity"}) {
                row.add(k, p.get(k));
            }
            row.addProperty("cat_id", Long.parseLong(p.get("category_id").getAsString()));
            row.addProperty("product_price", unit);
            row.addProperty("unit_price", unit);
            row.addProperty("quantity", q);
            row.addProperty("amount", money(unit * q));
            row.add("product_price_list", packs);
            rows.add(row);
            itemTotal += unit * q;
            quantity += q;
        }
        double free = rules.get("free_delivery_above").getAsDouble();
        long delivery = rows.size() == 0 || itemTotal >= free ? 0 : rules.get("delivery_charge").getAsLong();
        double packaging = rows.size() == 0 ? 0 : rules.get("packaging_charge").getAsDouble();
        double handling = rows.size() == 0 ? 0 : rules.get("handling_charge").getAsDouble();
        boolean primePrices = prime(b, user);
        JsonObject q = coupon(b, "coupon", couponCode, itemTotal + delivery + packaging + handling);
        q.add("cart_item_list", rows);
        q.addProperty("item_total", money(itemTotal));
        q.addProperty("total_amount", money(itemTotal + delivery + packaging + handling));
        q.addProperty("total_quantity", quantity);
        q.addProperty("total_items", rows.size());
        q.addProperty("delivery_charge", delivery);
        q.addProperty("delivery_charge_msg", delivery == 0 ? "Free delivery on this order"
                : "Add \u20b9" + money(free - itemTotal) + " more for free delivery");
        q.addProperty("packaging_charge", packaging);
        q.addProperty("handling_charge", handling);
        q.addProperty("is_prime", primePrices ? 1 : 0);
        q.addProperty("prime_saving_amount", money(primePrices ? primeSaving : 0));
        String plan = "0";
        for (JsonElement e : b.list("products")) {
            if (e.getAsJsonObject().has("membership_days")) {
                plan = e.getAsJsonObject().get("product_id").getAsString();
                break;
            }
        }
        // the upsell names a plan only when prime would save something on this cart
        q.addProperty("recommended_prime_product_id", !primePrices && primeSaving > 0 ? Integer.parseInt(plan) : 0);
        q.addProperty("prime_msg", primePrices ? "Prime prices applied" : primeSaving > 0
                ? "Save \u20b9" + money(primeSaving) + " on this order with Prime" : "");
        q.addProperty("prime_msg_bg_color", "#FFF8E1");
        q.addProperty("prime_msg_text_color", "#6D4C41");
        return q;
    }

    /** A coupon of the given type checked against an order amount (with its charges): error code, message and discount. */
    static JsonObject coupon(Backend b, String type, String code, double amount) {
        JsonObject c = null;
        for (JsonElement e : b.list("coupons")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("code_type").getAsString().equals(type) && o.get("promo_str").getAsString().equalsIgnoreCase(code.trim())) c = o;
        }
        String error = "000000", msg;
        double discount = 0;
        if (code.trim().isEmpty()) {
            error = "000001";
            msg = "";
        } else if (c == null) {
            error = "000001";
            msg = "Invalid coupon code";
        } else if (LocalDate.parse(c.get("expiry").getAsString()).isBefore(today())) {
            error = "000002";
            msg = "This coupon has expired";
        } else if (amount < c.get("min_amount").getAsDouble()) {
            error = "000003";
            msg = "Add \u20b9" + money(c.get("min_amount").getAsDouble() - amount) + " more to use this coupon";
        } else {
            discount = c.has("flat") ? c.get("flat").getAsDouble()
                    : Math.min(amount * c.get("percent").getAsDouble() / 100, c.get("max_discount").getAsDouble());
            discount = Math.round(discount); // whole rupees: the app reads the discount as a float
            msg = "Coupon " + c.get("promo_str").getAsString() + " applied: you save \u20b9" + discount;
        }
        JsonObject o = new JsonObject();
        o.addProperty("coupon_error_code", error);
        o.addProperty("coupon_msg", msg);
        o.addProperty("coupon_msg_type", error.equals("000000") ? "success" : "error");
        o.addProperty("discount", discount);
        return o;
    }

    /** The cart as the cart screen reads it (responseCartList, also the repeat-order answer). */
    static JsonObject cartList(Backend b, JsonObject user) {
        JsonObject q = quote(b, user, "");
        JsonObject rules = b.map("cart_rules");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"cart_item_list", "delivery_charge", "delivery_charge_msg", "total_amount", "total_quantity",
                "handling_charge", "packaging_charge", "is_prime", "prime_saving_amount", "prime_msg", "prime_msg_bg_color",
                "prime_msg_text_color", "recommended_prime_product_id"}) {
            o.add(k, q.get(k));
        }
        o.addProperty("total_items", q.get("total_items").getAsString());
        o.addProperty("discount", 0);
        StringBuilder address = new StringBuilder();
        for (String k : new String[]{"address1", "address2", "area", "city", "pincode"}) {
            if (user.has(k) && !user.get(k).getAsString().isEmpty()) address.append(address.length() > 0 ? ", " : "").append(user.get(k).getAsString());
        }
        o.addProperty("delivery_address", address.toString());
        o.addProperty("delivery_slot", rules.get("delivery_slot").getAsString());
        o.addProperty("payment_mode", rules.get("payment_mode").getAsString());
        o.addProperty("min_start_date", today().plusDays(1).toString());
        o.addProperty("max_start_date", today().plusDays(rules.get("delivery_days").getAsLong()).toString());
        o.addProperty("delivery_date_msg", "Pick a delivery date up to " + rules.get("delivery_days").getAsInt() + " days ahead");
        o.addProperty("show_promo_input", "1");
        o.addProperty("header_msg", "Delivery " + rules.get("delivery_slot").getAsString());
        o.addProperty("footer_msg", "The order is paid from your wallet (balance \u20b9" + user.get("wallet_balance").getAsDouble() + ")");
        return o;
    }

    /** What a cart change from the cart screen adds to the update_cart answer: the coupon, totals with charges, the cart. */
    static void cartView(Backend b, JsonObject user, Backend.Request r, JsonObject update, JsonObject answer) {
        JsonObject q = quote(b, user, r.get("coupon_code"));
        for (String k : new String[]{"coupon_error_code", "coupon_msg", "coupon_msg_type", "discount", "total_amount",
                "delivery_charge", "delivery_charge_msg"}) {
            update.add(k, q.get(k));
        }
        update.addProperty("delivery_date_msg", "");
        answer.add("responseCartList", cartList(b, user));
    }

    private static JsonObject orderInfo(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject q = quote(b, user, r.get("coupon_code"));
        JsonObject info = new JsonObject();
        for (String k : new String[]{"coupon_error_code", "coupon_msg", "coupon_msg_type", "discount", "total_amount",
                "total_items", "total_quantity", "delivery_charge", "delivery_charge_msg"}) {
            info.add(k, q.get(k));
        }
        info.addProperty("delivery_date_msg", "Delivery on " + r.get("delivery_date"));
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseOrderInfo", info);
        o.add("responseCartList", cartList(b, user));
        return o;
    }

    private static JsonObject verifyCoupon(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject q = quote(b, user, r.get("coupon_code"));
        JsonObject v = new JsonObject();
        v.add("error_code", q.get("coupon_error_code"));
        v.add("msg", q.get("coupon_msg"));
        v.add("msg_type", q.get("coupon_msg_type"));
        for (String k : new String[]{"discount", "total_amount", "total_quantity"}) v.add(k, q.get(k));
        v.addProperty("total_items", q.get("total_items").getAsString());
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseVerifyCoupon", v);
        return o;
    }

    // ---- orders ----

    private static List<JsonObject> orders(Backend b, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.list("orders")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString())) list.add(e.getAsJsonObject());
        }
        list.sort((x, y) -> x.get("delivery_date").getAsString().compareTo(y.get("delivery_date").getAsString()));
        return list;
    }

    private static JsonObject order(Backend b, JsonObject user, String date, boolean confirmedOnly) {
        for (JsonObject o : orders(b, user)) {
            if (o.get("delivery_date").getAsString().equals(date) && (!confirmedOnly || o.get("status").getAsString().equals("Confirmed"))) return o;
        }
        return null;
    }

    private static JsonObject placed(String code, String msg) {
        JsonObject placed = new JsonObject();
        placed.addProperty("error_code", code);
        placed.addProperty("msg", msg);
        placed.addProperty("msg_type", code.equals("000000") ? "success" : "error");
        JsonObject o = Backend.status("000000", "Success");
        o.add("responsePlaceOrder", placed);
        return o;
    }

    /**
     * Places the cart as the order for the delivery date: the coupon is checked again, the amount to pay
     * is taken from the wallet (low balance: code 000005 with the recharge it needs), the cart is emptied
     * and a membership plan in it starts the membership. A second order for the same date joins the first.
     */
    private static JsonObject placeOrder(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        if (Products.cart(user).size() == 0) return Backend.status("000001", "Your cart is empty");
        JsonObject rules = b.map("cart_rules");
        LocalDate date;
        try {
            date = LocalDate.parse(r.get("delivery_date"));
        } catch (RuntimeException e) {
            date = null;
        }
        if (date == null || !date.isAfter(today()) || date.isAfter(today().plusDays(rules.get("delivery_days").getAsLong()))) {
            return Backend.status("000001", "Please pick a delivery date in the coming " + rules.get("delivery_days").getAsInt() + " days");
        }
        if (!user.has("address1") || user.get("address1").getAsString().isEmpty()) {
            return placed("000007", "Please add your house number and name for the delivery");
        }
        String code = r.get("coupon_code").trim();
        JsonObject q = quote(b, user, code);
        if (!code.isEmpty() && !q.get("coupon_error_code").getAsString().equals("000000")) {
            JsonObject o = placed("000006", q.get("coupon_msg").getAsString() + ". Remove the coupon to place the order.");
            o.getAsJsonObject("responsePlaceOrder").addProperty("offer_alert_button1", "OK");
            o.getAsJsonObject("responsePlaceOrder").addProperty("offer_alert_button2", "NO_BUTTON");
            return o;
        }
        double total = q.get("total_amount").getAsDouble(), discount = q.get("discount").getAsDouble(), pay = money(total - discount);
        double balance = user.get("wallet_balance").getAsDouble();
        if (balance < pay) {
            long need = (long) Math.ceil(pay - balance);
            JsonObject o = placed("000005", "Your wallet has \u20b9" + balance + ", this order needs \u20b9" + pay + ". Recharge \u20b9" + need + " or more.");
            JsonObject p = o.getAsJsonObject("responsePlaceOrder");
            p.addProperty("total_amount", pay);
            p.addProperty("default_amount", need);
            p.addProperty("default_min_recharge_amount", need);
            p.addProperty("default_recharge_str", String.valueOf(need));
            p.addProperty("strict_min_amount_recharge", 1);
            p.addProperty("error_msg_for_min_amount", "Recharge at least \u20b9" + need + " to place this order");
            p.addProperty("warning_msg_for_default_amount", "\u20b9" + need + " is needed for this order");
            return o;
        }
        user.addProperty("wallet_balance", money(balance - pay));
        JsonObject order = order(b, user, date.toString(), true);
        if (order == null) {
            order = new JsonObject();
            order.addProperty("order_id", b.newId());
            order.addProperty("user_id", user.get("user_id").getAsString());
            order.addProperty("order_date", r.get("order_date"));
            order.addProperty("delivery_date", date.toString());
            order.addProperty("status", "Confirmed");
            order.add("items", new JsonArray());
            for (String k : new String[]{"item_total", "discount", "delivery_charge", "charges", "net_amount"}) order.addProperty(k, 0);
            b.list("orders").add(order);
        }
        order.addProperty("coupon_code", code);
        for (JsonElement e : q.getAsJsonArray("cart_item_list")) {
            JsonObject row = e.getAsJsonObject(), item = new JsonObject();
            item.addProperty("product_id", row.get("product_id").getAsString());
            item.add("quantity", row.get("quantity"));
            item.add("price", row.get("unit_price"));
            order.getAsJsonArray("items").add(item);
            JsonObject product = b.find("products", "product_id", item.get("product_id").getAsString());
            if (product.has("membership_days")) {
                JsonObject m = new JsonObject();
                m.addProperty("order_id", order.get("order_id").getAsString());
                m.addProperty("purchased_date", date.toString());
                m.addProperty("expire_date", date.plusDays(product.get("membership_days").getAsLong() - 1).toString());
                m.addProperty("valid_days", product.get("membership_days").getAsInt());
                m.addProperty("savings", 0);
                user.add("membership", m);
                user.addProperty("is_active_prime", 1);
            }
        }
        double charges = total - q.get("item_total").getAsDouble();
        order.addProperty("item_total", money(order.get("item_total").getAsDouble() + q.get("item_total").getAsDouble()));
        order.addProperty("discount", money(order.get("discount").getAsDouble() + discount));
        order.addProperty("delivery_charge", money(order.get("delivery_charge").getAsDouble() + q.get("delivery_charge").getAsDouble()));
        order.addProperty("charges", money(order.get("charges").getAsDouble() + charges));
        order.addProperty("net_amount", money(order.get("net_amount").getAsDouble() + pay));
        if (user.has("membership")) {
            JsonObject m = user.getAsJsonObject("membership");
            m.addProperty("savings", money(m.get("savings").getAsDouble() + q.get("prime_saving_amount").getAsDouble()));
        }
        user.add("cart", new JsonObject());
        JsonObject o = placed("000000", "Order placed for " + date);
        JsonObject p = o.getAsJsonObject("responsePlaceOrder");
        p.addProperty("delivery_date", date.toString());
        p.addProperty("total_amount", pay);
        p.addProperty("promo_discount", discount);
        p.addProperty("delivery_charge", q.get("delivery_charge").getAsDouble());
        p.addProperty("total_items", q.get("total_items").getAsString());
        p.addProperty("payment_mode", rules.get("payment_mode").getAsString());
        p.addProperty("delivery_slot", rules.get("delivery_slot").getAsString());
        p.addProperty("show_delivery_screen", 0);
        return o;
    }

    private static JsonObject cancelled(String code, String msg) {
        JsonObject c = new JsonObject();
        c.addProperty("error_code", code);
        c.addProperty("msg", msg);
        c.addProperty("msg_type", code.equals("000000") ? "success" : "error");
        c.addProperty("status", code);
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseCancelOrder", c);
        return o;
    }

    /** Cancels the order of a date before its delivery day and returns its amount to the wallet. */
    private static JsonObject cancelOrder(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject order = order(b, user, r.get("delivery_date"), true);
        if (order == null) return cancelled("000001", "There is no order to cancel on this date");
        if (!LocalDate.parse(order.get("delivery_date").getAsString()).isAfter(today())) {
            return cancelled("000002", "An order can be cancelled only before its delivery day");
        }
        order.addProperty("status", "Cancelled");
        user.addProperty("wallet_balance", money(user.get("wallet_balance").getAsDouble() + order.get("net_amount").getAsDouble()));
        if (user.has("membership") && user.getAsJsonObject("membership").get("order_id").getAsString().equals(order.get("order_id").getAsString())) {
            user.remove("membership");
            user.addProperty("is_active_prime", 0);
        }
        return cancelled("000000", "Your order is cancelled and \u20b9" + order.get("net_amount").getAsDouble() + " is back in your wallet");
    }

    /** Puts the items of a date's order back into the cart (up to each product's limit) and answers with the cart. */
    private static JsonObject repeatOrder(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject order = order(b, user, r.get("delivery_date"), false);
        if (order == null) return Backend.status("000001", "There is no order on this date");
        JsonObject cart = Products.cart(user);
        for (JsonElement e : order.getAsJsonArray("items")) {
            String id = e.getAsJsonObject().get("product_id").getAsString();
            JsonObject p = b.find("products", "product_id", id);
            if (p.get("in_stock").getAsInt() != 1 || p.has("membership_days")) continue;
            int q = (cart.has(id) ? cart.get(id).getAsInt() : 0) + e.getAsJsonObject().get("quantity").getAsInt();
            cart.addProperty(id, Math.min(q, p.get("prod_max_order_quantity").getAsInt()));
        }
        JsonObject repeat = cartList(b, user);
        repeat.addProperty("error_code", "000000");
        repeat.addProperty("msg", "The items of your order are in the cart");
        repeat.addProperty("msg_type", "success");
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseRepeatOrder", repeat);
        return o;
    }

    /** The user's order on or after a date (is_next_order 1), or on or before it (0), with the buttons it allows. */
    private static JsonObject orderDetail(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        String given = r.get("order_date");
        LocalDate date = given.matches("\\d{2}-\\d{2}-\\d{4}")
                ? LocalDate.parse(given, DateTimeFormatter.ofPattern("dd-MM-yyyy")) : LocalDate.parse(given);
        boolean next = r.get("is_next_order").equals("1");
        JsonObject found = null;
        for (JsonObject o : orders(b, user)) {
            LocalDate d = LocalDate.parse(o.get("delivery_date").getAsString());
            if (next ? !d.isBefore(date) && found == null : !d.isAfter(date)) found = o;
        }
        LocalDate at = found == null ? date : LocalDate.parse(found.get("delivery_date").getAsString());
        boolean before = false, after = false;
        for (JsonObject o : orders(b, user)) {
            LocalDate d = LocalDate.parse(o.get("delivery_date").getAsString());
            before |= d.isBefore(at);
            after |= d.isAfter(at);
        }
        JsonObject o = found == null ? Backend.status("000001", "No orders " + (next ? "from " : "up to ") + date)
                : Backend.status("000000", "Success");
        o.addProperty("next_button", after);
        o.addProperty("prev_button", before);
        if (found == null) return o;
        JsonArray items = new JsonArray();
        long count = 0;
        for (JsonElement e : found.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject(), p = b.find("products", "product_id", i.get("product_id").getAsString());
            JsonObject item = new JsonObject();
            item.add("item_name", p.get("product_name"));
            item.add("item_quantity", i.get("quantity"));
            item.addProperty("item_unit", p.get("pack_quantity").getAsString() + " " + p.get("pack_unit").getAsString());
            item.addProperty("item_amount", money(i.get("price").getAsDouble() * i.get("quantity").getAsInt()));
            item.addProperty("item_mrp", Double.parseDouble(p.get("mrp_without_discount").getAsString()));
            item.add("item_image_url", p.get("product_image_s3_url"));
            items.add(item);
            count += i.get("quantity").getAsLong();
        }
        boolean open = found.get("status").getAsString().equals("Confirmed") && at.isAfter(today());
        o.addProperty("order_date", at.toString());
        o.add("order_status", found.get("status"));
        o.add("item_list", items);
        o.addProperty("item_count", count);
        o.add("total_amount", found.get("item_total"));
        o.add("coupon_discount", found.get("discount"));
        o.add("delivery_charge", found.get("charges"));
        o.add("net_order_amount", found.get("net_amount"));
        o.addProperty("cancel_order_button", open ? 1 : 0);
        o.addProperty("cancel_order_button_text", found.get("status").getAsString().equals("Cancelled") ? "Cancelled" : "Cancel Order");
        o.addProperty("repeat_order_button", 1);
        o.addProperty("repeat_order_button_text", "Repeat Order");
        return o;
    }

    // ---- coupons ----

    /** The running codes of a type, each enabled for the cart amount (wallet codes: see Wallet). */
    private static JsonObject codeList(Backend.Request r, Backend b) {
        String type = r.get("code_type");
        double amount = r.get("cart_amount").isEmpty() ? 0 : Double.parseDouble(r.get("cart_amount"));
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("code_type").getAsString().equals(type) || LocalDate.parse(c.get("expiry").getAsString()).isBefore(today())) continue;
            JsonObject code = new JsonObject();
            for (String k : new String[]{"promo_id", "promo_str", "header", "description"}) code.add(k, c.get(k));
            boolean enough = amount >= c.get("min_amount").getAsDouble();
            code.addProperty("is_enable", enough ? 1 : 0);
            code.addProperty("error_msg", enough ? "" : "Add \u20b9" + money(c.get("min_amount").getAsDouble() - amount) + " more to use this code");
            list.add(code);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("code_list", list);
        return o;
    }

    private static JsonObject notifyMe(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonObject product = b.find("products", "product_id", r.get("product_id"));
        if (user == null || product == null) return Backend.status("000001", "Unknown user or product");
        JsonObject inner = new JsonObject();
        JsonObject o;
        if (product.get("in_stock").getAsInt() == 1) {
            inner.addProperty("status", "000001");
            o = Backend.status("000000", product.get("product_name").getAsString() + " is in stock");
        } else {
            JsonObject request = new JsonObject();
            request.addProperty("user_id", user.get("user_id").getAsString());
            request.addProperty("product_id", r.get("product_id"));
            if (!b.list("notify_requests").contains(request)) b.list("notify_requests").add(request);
            inner.addProperty("status", "000000");
            o = Backend.status("000000", "We will tell you when " + product.get("product_name").getAsString() + " is back");
        }
        o.add("responseNotifyForProduct", inner);
        return o;
    }

    /** The user's membership (name, dates, savings, days left) with the prime terms and FAQs. */
    private static JsonObject membershipInfo(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        JsonObject data = new JsonObject();
        JsonObject m = user.has("membership") ? user.getAsJsonObject("membership") : null;
        boolean running = member(user);
        data.addProperty("membership_name", running ? "Prime Member" : "");
        if (running) {
            LocalDate from = LocalDate.parse(m.get("purchased_date").getAsString()), to = LocalDate.parse(m.get("expire_date").getAsString());
            DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
            data.addProperty("membership_purchased_date", from.format(shown));
            data.addProperty("membership_expire_date", to.format(shown));
            data.addProperty("membership_valid_days", m.get("valid_days").getAsInt());
            data.addProperty("membership_remaining_days", (ChronoUnit.DAYS.between(today().isAfter(from) ? today() : from, to) + 1) + " days");
            data.addProperty("membership_savings", "\u20b9" + m.get("savings").getAsDouble());
        }
        data.add("tnc", b.list("prime_terms"));
        data.add("faq", b.list("prime_faqs"));
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("button_enable", running ? 0 : 1);
        o.add("membership_data", data);
        return o;
    }

    // ---- the product-list variants of the shop screens (called by Products) ----

    /** Whether a product belongs in the list a request asks for: prime plans, search deals, cart suggestions, a search. */
    static boolean listed(Backend.Request r, JsonObject user, JsonObject p) {
        if (r.get("my_prime_sku_list").equals("1") != p.has("membership_days")) return false;
        if (r.get("search_layout_product_list").equals("1") && !p.has("deal_of_the_day")) return false;
        if (r.get("cart_view_product_list").equals("1")
                && (user == null || Products.cart(user).has(p.get("product_id").getAsString()) || p.get("in_stock").getAsInt() != 1)) return false;
        String term = r.get("search_text").trim().toLowerCase(Locale.ROOT);
        return !r.get("search_product_list").equals("1")
                || !term.isEmpty() && p.get("product_name").getAsString().toLowerCase(Locale.ROOT).contains(term);
    }

    /** The header, the product names for suggestions and the prime banner of such a list. */
    static void describeList(Backend b, Backend.Request r, JsonObject user, JsonObject answer) {
        if (r.get("my_prime_sku_list").equals("1")) {
            answer.addProperty("list_header", "Prime membership plans");
            answer.add("prime", b.map("prime"));
        } else if (r.get("search_layout_product_list").equals("1")) {
            answer.addProperty("list_header", "Deal of the day");
        } else if (r.get("cart_view_product_list").equals("1")) {
            answer.addProperty("list_header", "You may also like");
        }
        JsonArray names = new JsonArray();
        for (JsonElement e : answer.getAsJsonArray("product_list")) names.add(e.getAsJsonObject().get("product_name"));
        answer.add("products_name_array", names);
        answer.addProperty("is_active_prime", member(user) ? 1 : 0);
    }
}
