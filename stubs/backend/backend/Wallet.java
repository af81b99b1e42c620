/*
 * Part of the backend stand-in (see Backend): the wallet, its recharge through the payment gateways, wallet coupons,
 * the account statement and the bills.
 * The balance is the user's "wallet_balance"; every change to it is a row of "transactions" (user_id, date, type
 * "Cr." or "Dr.", amount, mode; a delivery also names product_id, quantity, unit_price and broken_bottle). The
 * statement and the bills (one a calendar month of deliveries) are computed from those rows. A recharge is a payment
 * order ("payment_orders", from generate-unique-order-id) that the gateway's paths carry; the wallet grows only when a
 * paid order is confirmed, once. The gateways are billing services: their SDK stand-ins, and the HDFC paths here,
 * answer unpaid unless a test sets their testPaid switch.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class Wallet {

    /**
     * Set only by tests: true makes the HDFC paths (smart gateway status, web order status) report a payment as
     * charged, so the app's success path can be driven. Never set by the app.
     */
    public static boolean testPaid;

    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("yy-MM-dd");
    private static final DateTimeFormatter CYCLE = DateTimeFormatter.ofPattern("dd/MM/yy");

    static void register(Backend b) {
        b.route("accounts/account-view", Wallet::accountView);
        b.route("accounts/customer-bill", Wallet::customerBill);
        b.route("accounts/app-account-view", Wallet::appAccountView);
        b.route("accounts/get-payment-url-for-app", (r, x) -> {
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("payment_url", settings(x).get("payment_url").getAsString() + "?user_id=" + r.get("user_id"));
            return o;
        });
        b.route("accounts/generate-unique-order-id", Wallet::newOrder);
        b.route("accounts/generate-checksum", Wallet::paytmChecksum);
        b.route("accounts/verify-transaction", Wallet::paytmVerify);
        b.route("payumoneypayments/payment-initiate", Wallet::payuInitiate);
        b.route("payumoneypayments/payment-invoke-action#si_mandate", Wallet::payuMandate);
        b.route("payumoneypayments/generate-hash", (r, x) -> {
            // the hash CheckoutPro asks for: SHA-512 of its string and the salt, which stays on the server
            JsonObject o = Backend.status("000000", "Success");
            o.addProperty("hash", hash("SHA-512", r.get("hashData") + settings(x).get("payu_salt").getAsString()));
            return o;
        });
        b.route("payment-initiate", Wallet::hdfcInitiate);
        b.route("response-handler", Wallet::hdfcResponse);
        b.route("users/check-order-status", Wallet::hdfcWebStatus);
        b.route("accounts/verify-wallet-coupon", Wallet::verifyCoupon);
        // the cart and subscription coupons share this path: other code types go to the route already there
        Backend.Route others = b.routeOf("products/offers-code-list");
        b.route("products/offers-code-list", (r, x) -> r.get("code_type").equals("wallet") ? couponList(r, x)
                : others.handle(r, x));
        b.route("vendors/vendor-cashback-offer", Wallet::vendorCashback);
    }

    // ---- the ledger ----

    static JsonObject settings(Backend b) {
        return b.map("wallet_settings");
    }

    static double balance(JsonObject user) {
        return user.has("wallet_balance") ? user.get("wallet_balance").getAsDouble() : 0;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    static double signed(JsonObject t) {
        return t.get("type").getAsString().equals("Cr.") ? t.get("amount").getAsDouble() : -t.get("amount").getAsDouble();
    }

    static LocalDate date(JsonObject t) {
        return LocalDate.parse(t.get("date").getAsString());
    }

    /** The user's rows, oldest first (rows of one day in the order they were written). */
    static List<JsonObject> ledger(Backend b, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.list("transactions")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) rows.add(e.getAsJsonObject());
        }
        rows.sort((p, q) -> date(p).compareTo(date(q)));
        return rows;
    }

    /** Credits the wallet: a Cr. row and the new balance. */
    static void credit(Backend b, JsonObject user, double amount, String mode, String orderId, String coupon) {
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", b.newId());
        t.addProperty("user_id", user.get("user_id").getAsString());
        t.addProperty("date", LocalDate.now().toString());
        t.addProperty("type", "Cr.");
        t.addProperty("amount", round(amount));
        t.addProperty("mode", mode);
        t.addProperty("order_id", orderId);
        if (coupon != null) t.addProperty("coupon", coupon);
        b.list("transactions").add(t);
        user.addProperty("wallet_balance", round(balance(user) + amount));
    }

    /** What the shop charges for each bottle broken on a delivery. */
    static double bottleCharge(Backend b) {
        return settings(b).get("broken_bottle_charge").getAsDouble();
    }

    /** The user's debits grouped by calendar month, oldest month first. */
    static TreeMap<YearMonth, List<JsonObject>> months(Backend b, String userId) {
        TreeMap<YearMonth, List<JsonObject>> months = new TreeMap<>();
        for (JsonObject t : ledger(b, userId)) {
            if (t.get("type").getAsString().equals("Dr.")) {
                months.computeIfAbsent(YearMonth.from(date(t)), m -> new ArrayList<>()).add(t);
            }
        }
        return months;
    }

    /** A month's bill id: yyyyMM for a closed month, "0" for the running one. */
    static String billId(YearMonth month) {
        return month.equals(YearMonth.now()) ? "0" : month.format(DateTimeFormatter.ofPattern("yyyyMM"));
    }

    /** The bill of one month: its delivery rows and totals, opening from the balance the month started with. */
    static JsonObject bill(Backend b, JsonObject user, YearMonth month, List<JsonObject> debits) {
        double opening = balance(user);
        for (JsonObject t : ledger(b, user.get("user_id").getAsString())) {
            if (!date(t).isBefore(month.atDay(1))) opening -= signed(t);
        }
        JsonArray rows = new JsonArray();
        double subTotal = 0, charges = 0;
        long quantity = 0;
        int bottles = 0;
        for (JsonObject t : debits) {
            JsonObject row = new JsonObject();
            int q = t.has("quantity") ? t.get("quantity").getAsInt() : 0;
            double unit = t.has("unit_price") ? t.get("unit_price").getAsDouble() : t.get("amount").getAsDouble();
            int broken = t.has("broken_bottle") ? t.get("broken_bottle").getAsInt() : 0;
            JsonObject product = t.has("product_id") ? b.find("products", "product_id", t.get("product_id").getAsString()) : null;
            row.addProperty("product", product != null ? product.get("product_name").getAsString() : t.get("mode").getAsString());
            row.addProperty("delivered", q);
            row.addProperty("delivery_date", date(t).format(SHORT));
            row.addProperty("delivery_id", Long.parseLong(t.get("transaction_id").getAsString()));
            row.addProperty("mrp", unit);
            row.addProperty("row_amount", round(t.get("amount").getAsDouble() - broken * bottleCharge(b)));
            row.addProperty("broken_bottle", broken);
            row.addProperty("area_discount", 0);
            rows.add(row);
            subTotal += row.get("row_amount").getAsDouble();
            charges += t.get("amount").getAsDouble();
            quantity += q;
            bottles += broken;
        }
        boolean running = month.equals(YearMonth.now());
        JsonObject bill = new JsonObject();
        bill.addProperty("bill_no", running ? 0 : Integer.parseInt(billId(month)));
        bill.addProperty("bill_cycle", month.atDay(1).format(CYCLE) + " - "
                + (running ? LocalDate.now() : month.atEndOfMonth()).format(CYCLE));
        bill.addProperty("billing_gen_date", (running ? LocalDate.now() : month.plusMonths(1).atDay(1)).format(SHORT));
        bill.add("billing_detail", rows);
        bill.addProperty("delivered_quantity", quantity);
        bill.addProperty("sub_total", round(subTotal));
        bill.addProperty("broken_bottle", bottles);
        bill.addProperty("broken_bottle_charge", (int) bottleCharge(b));
        bill.addProperty("delivery_charge", 0);
        bill.addProperty("tax", 0);
        bill.addProperty("referral_discount", 0);
        bill.addProperty("voucher_discount", 0);
        bill.addProperty("bill_amount", round(charges));
        // dues the month started with (negative: an advance in the wallet) plus its charges; an advance pays it
        bill.addProperty("previous_due_amount", round(-opening));
        bill.addProperty("net_payable_amount", round(Math.max(0, charges - opening)));
        bill.addProperty("is_gst_display", false);
        bill.addProperty("gst_no", settings(b).get("gst_no").getAsString());
        return bill;
    }

    // ---- statement and bills ----

    private static JsonObject siParams(Backend b, JsonObject user) {
        JsonObject s = settings(b);
        JsonObject mandate = b.find("si_mandates", "user_id", user.get("user_id").getAsString());
        JsonObject si = new JsonObject();
        for (String k : new String[]{"si_min_amount", "si_max_amount", "si_min_wallet_amount", "si_offer", "si_tnc"}) si.add(k, s.get(k));
        si.addProperty("is_current_si_active", mandate != null ? 1 : 0);
        si.addProperty("current_si_mandate_amount", mandate != null ? mandate.get("amount").getAsString()
                : s.getAsJsonArray("si_default_amounts").get(0).getAsString());
        si.addProperty("current_si_display_msg", mandate != null
                ? "Autopay is on: up to Rs " + mandate.get("amount").getAsString() + " when your wallet falls below Rs "
                + s.get("si_min_wallet_amount").getAsInt()
                : "Set up autopay and never miss a delivery");
        return si;
    }

    private static JsonObject accountView(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Please log in to see your account");
        String userId = user.get("user_id").getAsString();
        TreeMap<YearMonth, List<JsonObject>> months = months(b, userId);
        // the statement: each credit, and one debit a month (its bill), by date; a bill closes its month
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject t : ledger(b, userId)) {
            if (!t.get("type").getAsString().equals("Cr.")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("account_id", t.get("transaction_id").getAsString());
            row.addProperty("type", "Cr.");
            row.addProperty("amount", money(t.get("amount").getAsDouble()));
            row.addProperty("payment_mode", t.get("mode").getAsString());
            row.addProperty("transaction_date", t.get("date").getAsString());
            entries.add(row);
        }
        double lastBill = 0, currentBill = 0;
        for (YearMonth month : months.keySet()) {
            JsonObject bill = bill(b, user, month, months.get(month));
            boolean running = month.equals(YearMonth.now());
            if (running) currentBill = bill.get("bill_amount").getAsDouble();
            else lastBill = bill.get("bill_amount").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("account_id", "B" + billId(month));
            row.addProperty("type", "Dr.");
            row.addProperty("amount", money(bill.get("bill_amount").getAsDouble()));
            row.addProperty("payment_mode", running ? "Current bill" : "Bill " + month.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH)));
            row.addProperty("transaction_date", (running ? LocalDate.now() : month.atEndOfMonth()).toString());
            row.addProperty("bill_id", billId(month));
            entries.add(row);
        }
        entries.sort((p, q) -> p.get("transaction_date").getAsString().compareTo(q.get("transaction_date").getAsString()));
        double running = balance(user);
        for (JsonObject t : ledger(b, userId)) running -= signed(t);
        for (JsonObject row : entries) {
            double amount = Double.parseDouble(row.get("amount").getAsString());
            running += row.get("type").getAsString().equals("Cr.") ? amount : -amount;
            row.addProperty("closing_balance", money(running));
        }
        JsonArray list = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) list.add(entries.get(i));
        double balance = balance(user);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("display_title", balance < 0 ? "Pending Dues" : "Wallet Balance");
        o.addProperty("title_amount", round(Math.abs(balance)));
        o.addProperty("display_subtitle", "Last Bill Amount");
        o.addProperty("subtitle_amount", round(lastBill));
        o.addProperty("current_bill_amount", round(currentBill));
        o.add("account_list", list);
        o.add("payu_si_params", siParams(b, user));
        return o;
    }

    private static JsonObject customerBill(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Please log in to see your bills");
        for (java.util.Map.Entry<YearMonth, List<JsonObject>> month : months(b, user.get("user_id").getAsString()).entrySet()) {
            if (billId(month.getKey()).equals(r.get("bill_id"))) {
                JsonArray bills = new JsonArray();
                bills.add(bill(b, user, month.getKey(), month.getValue()));
                JsonObject o = Backend.status("000000", "Success");
                o.add("bill_list", bills);
                return o;
            }
        }
        return Backend.status("000001", r.get("bill_id").equals("0")
                ? "Nothing has been delivered in this bill cycle yet" : "No such bill");
    }

    // ---- recharge ----

    private static JsonObject appAccountView(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Please log in to recharge your wallet");
        JsonObject s = settings(b);
        JsonObject o = Backend.status("000000", "Success");
        // the gateway: the user's own when the back office set one, else the shop's
        String gateway = user.has("payment_gateway") ? user.get("payment_gateway").getAsString() : s.get("app_payment_gateway").getAsString();
        o.addProperty("app_payment_gateway_v2", gateway);
        o.addProperty("app_payment_cc_info", s.get("payment_info").getAsString());
        o.addProperty("is_si_feature_enabled", s.get("is_si_feature_enabled").getAsInt());
        o.addProperty("si_banner_url", "");
        o.addProperty("instant_payment_banner_url", "");
        o.add("si_default_amounts", s.get("si_default_amounts"));
        o.addProperty("si_external_marquee_text", s.get("si_external_marquee_text").getAsString());
        o.addProperty("instant_payment_marquee_text", s.get("instant_payment_marquee_text").getAsString());
        o.addProperty("select_default_payment_option", s.get("select_default_payment_option").getAsString());
        return o;
    }

    private static JsonObject newOrder(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Please log in to recharge your wallet");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "DV" + user.get("user_id").getAsString() + b.newId());
        order.addProperty("user_id", user.get("user_id").getAsString());
        order.addProperty("gateway", r.get("gateway_name"));
        order.addProperty("status", "created");
        b.list("payment_orders").add(order);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("unique_order_id", order.get("order_id").getAsString());
        return o;
    }

    /**
     * Fills a payment order with its amount and wallet coupon, checked against the rules; null when fine, else the
     * error answer.
     */
    private static JsonObject prepare(Backend b, JsonObject order, String userId, String amount, String promoCodeId) {
        if (order == null || !order.get("user_id").getAsString().equals(userId)) return Backend.status("000001", "Unknown order");
        if (!order.get("status").getAsString().equals("created")) return Backend.status("000001", "This order has already been used");
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return Backend.status("000001", "Please enter a valid amount");
        }
        double min = settings(b).get("min_recharge_amount").getAsDouble();
        if (value < min) return Backend.status("000001", "The minimum recharge is Rs " + (int) min);
        double cashback = 0;
        if (!promoCodeId.isEmpty() && !promoCodeId.equals("0")) {
            JsonObject coupon = b.find("wallet_coupons", "promo_id", promoCodeId);
            String error = coupon == null ? "Invalid coupon code" : couponError(b, coupon, userId, value);
            if (error != null) return Backend.status("000001", error);
            cashback = cashback(coupon, value);
            order.addProperty("coupon", coupon.get("promo_str").getAsString());
        }
        order.addProperty("amount", round(value));
        order.addProperty("cashback", cashback);
        order.addProperty("status", "initiated");
        return null;
    }

    /** A paid order: the wallet gets its amount and its coupon's cashback, once. */
    private static void paid(Backend b, JsonObject order, String mode) {
        if (order.get("status").getAsString().equals("paid")) return;
        JsonObject user = b.find("users", "user_id", order.get("user_id").getAsString());
        order.addProperty("status", "paid");
        credit(b, user, order.get("amount").getAsDouble(), mode, order.get("order_id").getAsString(), null);
        if (order.get("cashback").getAsDouble() > 0) {
            credit(b, user, order.get("cashback").getAsDouble(), "Cashback", order.get("order_id").getAsString(),
                    order.get("coupon").getAsString());
        }
    }

    static String hash(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Paytm: the checksum over the order's parameters with the merchant key, and the parameters the SDK posts. */
    private static JsonObject paytmChecksum(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("ORDER_ID"));
        JsonObject error = prepare(b, order, r.get("CUST_ID"), r.get("TXN_AMOUNT"), r.get("promo_code_id"));
        if (error != null) return error;
        JsonObject s = settings(b);
        TreeMap<String, String> post = new TreeMap<>();
        post.put("MID", s.get("paytm_mid").getAsString());
        post.put("ORDER_ID", r.get("ORDER_ID"));
        post.put("CUST_ID", r.get("CUST_ID"));
        post.put("INDUSTRY_TYPE_ID", "Retail");
        post.put("CHANNEL_ID", "WAP");
        post.put("TXN_AMOUNT", money(order.get("amount").getAsDouble()));
        post.put("WEBSITE", "DEFAULT");
        post.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + r.get("ORDER_ID"));
        post.put("EMAIL", r.get("EMAIL"));
        post.put("MOBILE_NO", r.get("MOBILE_NO"));
        JsonObject postValue = new JsonObject();
        post.forEach(postValue::addProperty);
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("checkSum", hash("SHA-256", String.join("|", post.values()) + "|" + s.get("paytm_merchant_key").getAsString()));
        o.add("post_value", postValue);
        return o;
    }

    /** Paytm: the SDK's response for the order; a successful one for the order's amount credits the wallet. */
    private static JsonObject paytmVerify(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("ORDER_ID"));
        if (order == null || !order.get("user_id").getAsString().equals(r.get("CUST_ID")) || !order.has("amount")) {
            return Backend.status("000001", "Unknown order");
        }
        JsonObject response = JsonParser.parseString(r.get("Response").isEmpty() ? "{}" : r.get("Response")).getAsJsonObject();
        boolean success = response.has("STATUS") && response.get("STATUS").getAsString().equals("TXN_SUCCESS")
                && Math.abs(Double.parseDouble(r.get("TXNAMOUNT")) - order.get("amount").getAsDouble()) < 0.005;
        if (!success) {
            if (!order.get("status").getAsString().equals("paid")) order.addProperty("status", "failed");
            return Backend.status("000001", "The payment did not go through");
        }
        paid(b, order, "Paytm");
        return Backend.status("000000", "Your wallet has been recharged");
    }

    /** PayU: the order's hash and the autopay (standing instruction) terms. */
    private static JsonObject payuInitiate(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("order_id"));
        JsonObject error = prepare(b, order, r.get("merchant_param1"), r.get("amount"), r.get("promo_code_id"));
        if (error != null) return error;
        JsonObject s = settings(b);
        String key = s.get("payu_key").getAsString();
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("hash", hash("SHA-512", String.join("|", key, r.get("order_id"), r.get("amount"), "P0",
                r.get("delivery_name"), "", r.get("promo_code_id"), "", "", "", "", "", "", "", "", "", s.get("payu_salt").getAsString())));
        JsonObject si = new JsonObject();
        si.addProperty("si_start_date", LocalDate.now().toString());
        si.addProperty("si_end_date", LocalDate.now().plusYears(5).toString());
        si.addProperty("si_billing_cycle", "MONTHLY");
        si.addProperty("si_billing_interval", 1);
        si.addProperty("si_billing_amount", r.get("amount"));
        si.addProperty("si_billing_currency", "INR");
        si.addProperty("si_free_trial", 0);
        si.addProperty("si_remarks", "Wallet autopay");
        si.addProperty("si_billing_rule", "MAX");
        si.addProperty("si_billing_limit", "ON");
        si.addProperty("user_email_id", key + ":" + order.get("user_id").getAsString());
        si.addProperty("coupon_code_id", r.get("promo_code_id").isEmpty() ? 0 : Integer.parseInt(r.get("promo_code_id")));
        o.add("si_params", si);
        return o;
    }

    /** PayU: the outcome of an autopay registration; a successful one keeps the mandate within the limits. */
    private static JsonObject payuMandate(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        if (user == null) return Backend.status("000001", "Unknown user");
        String outcome = r.get("payuResponse");
        if (!outcome.contains("\"status\":\"success\"")) return Backend.status("000001", "Autopay was not set up");
        double amount = Double.parseDouble(r.get("si_mandate_amount"));
        if (amount < Integer.parseInt(r.get("si_min_amount")) || amount > Integer.parseInt(r.get("si_max_amount"))) {
            return Backend.status("000001", "The autopay amount is out of range");
        }
        JsonObject mandate = b.find("si_mandates", "user_id", user.get("user_id").getAsString());
        if (mandate == null) {
            mandate = new JsonObject();
            mandate.addProperty("user_id", user.get("user_id").getAsString());
            b.list("si_mandates").add(mandate);
        }
        mandate.addProperty("amount", String.valueOf((int) amount));
        mandate.addProperty("start_date", r.get("si_start_date"));
        mandate.addProperty("end_date", r.get("si_end_date"));
        return Backend.status("000000", "Autopay is set up");
    }

    /** HDFC smart gateway: the SDK payload for the order (answered as text). */
    private static String hdfcInitiate(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("order_id"));
        JsonObject error = prepare(b, order, r.get("merchant_param1"), r.get("amount"), r.get("promo_code_id"));
        if (error != null) return Backend.GSON.toJson(error);
        JsonObject s = settings(b);
        JsonObject payload = new JsonObject();
        payload.addProperty("requestId", hash("SHA-256", r.get("order_id") + r.get("tid")).substring(0, 32));
        JsonObject inner = new JsonObject();
        inner.addProperty("action", "paymentPage");
        inner.addProperty("merchantId", s.get("hdfc_merchant_id").getAsString());
        inner.addProperty("clientId", s.get("hdfc_client_id").getAsString());
        inner.addProperty("orderId", r.get("order_id"));
        inner.addProperty("amount", money(order.get("amount").getAsDouble()));
        inner.addProperty("customerId", order.get("user_id").getAsString());
        inner.addProperty("customerPhone", r.get("delivery_tel"));
        inner.addProperty("returnUrl", r.get("redirect_url"));
        payload.add("payload", inner);
        JsonObject o = new JsonObject();
        o.addProperty("status", "NEW");
        o.addProperty("id", order.get("order_id").getAsString());
        o.add("sdkPayload", payload);
        return Backend.GSON.toJson(o);
    }

    /** HDFC smart gateway: the order's status after the payment page closed (answered as text). */
    private static String hdfcResponse(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("order_id"));
        JsonObject o = new JsonObject();
        if (order == null || !order.has("amount")) {
            o.addProperty("order_status", "NOT_FOUND");
            o.addProperty("message", "Unknown order");
        } else if (testPaid) {
            paid(b, order, "HDFC");
            o.addProperty("order_status", "CHARGED");
            o.addProperty("message", "Your wallet has been recharged");
        } else {
            order.addProperty("status", "failed");
            o.addProperty("order_status", "AUTHORIZATION_FAILED");
            o.addProperty("message", "The payment did not go through");
        }
        return Backend.GSON.toJson(o);
    }

    /** HDFC web: the order's status once the bank's page returned ("Completed" when paid). */
    private static JsonObject hdfcWebStatus(Backend.Request r, Backend b) {
        JsonObject order = b.find("payment_orders", "order_id", r.get("order_id"));
        if (order == null || !order.get("user_id").getAsString().equals(r.get("user_id"))) return Backend.status("000001", "Unknown order");
        JsonObject status = new JsonObject();
        // the app posts the amount to the bank's page, which the stand-in never sees: only an order whose amount it
        // knows can be paid
        if (testPaid && order.has("amount")) {
            paid(b, order, "HDFC");
            status.addProperty("status", "Completed");
        } else {
            order.addProperty("status", "failed");
            status.addProperty("status", "Failure");
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("order_status", status);
        return o;
    }

    // ---- wallet coupons ----

    static double cashback(JsonObject coupon, double amount) {
        double percent = coupon.get("cashback_percent").getAsDouble();
        double value = percent > 0 ? amount * percent / 100 : coupon.get("cashback").getAsDouble();
        return round(Math.min(value, coupon.get("max_cashback").getAsDouble()));
    }

    /** Why the user cannot use the coupon now (amount aside), or null. */
    static String usable(Backend b, JsonObject coupon, String userId) {
        if (LocalDate.parse(coupon.get("valid_till").getAsString()).isBefore(LocalDate.now())) return "This coupon has expired";
        int used = 0;
        for (JsonObject t : ledger(b, userId)) {
            if (t.has("coupon") && t.get("coupon").getAsString().equals(coupon.get("promo_str").getAsString())) used++;
        }
        return used >= coupon.get("uses_per_user").getAsInt() ? "You have already used this coupon" : null;
    }

    static String couponError(Backend b, JsonObject coupon, String userId, double amount) {
        String error = usable(b, coupon, userId);
        if (error != null) return error;
        int min = coupon.get("min_recharge_amount").getAsInt();
        return amount < min ? "Recharge Rs " + min + " or more to use this coupon" : null;
    }

    private static JsonObject couponList(Backend.Request r, Backend b) {
        if (b.user(r) == null) return Backend.status("000001", "Please log in to see offers");
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("wallet_coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (LocalDate.parse(c.get("valid_till").getAsString()).isBefore(LocalDate.now())) continue;
            // its minimum alone does not disable a coupon: verifying answers the minimum, which the app asks for
            String error = usable(b, c, r.get("user_id"));
            JsonObject row = new JsonObject();
            for (String k : new String[]{"promo_id", "promo_str", "header", "description"}) row.add(k, c.get(k));
            row.addProperty("is_enable", error == null ? 1 : 0);
            row.addProperty("error_msg", error == null ? "" : error);
            list.add(row);
        }
        JsonObject o = Backend.status("000000", "Success");
        o.add("code_list", list);
        return o;
    }

    /**
     * A coupon for a recharge amount: an unknown, expired or used-up one is an error; one whose minimum the amount
     * does not reach is accepted with that minimum, which the app then asks for.
     */
    private static JsonObject verifyCoupon(Backend.Request r, Backend b) {
        JsonObject o;
        String code = r.get("coupon_code").trim();
        JsonObject coupon = null;
        for (JsonElement e : b.list("wallet_coupons")) {
            if (e.getAsJsonObject().get("promo_str").getAsString().equalsIgnoreCase(code)) coupon = e.getAsJsonObject();
        }
        if (code.isEmpty()) {
            o = Backend.status("000000", "Coupon removed");
            o.addProperty("msg_type", "success");
            o.addProperty("error_code", "000002");
            return o;
        }
        String error = coupon == null ? "Invalid coupon code" : usable(b, coupon, r.get("user_id"));
        if (b.user(r) == null || error != null) {
            o = Backend.status("000001", b.user(r) == null ? "Please log in to use coupons" : error);
            o.addProperty("msg_type", "error");
            o.addProperty("error_code", "000001");
            return o;
        }
        double amount = r.get("recharge_amount").isEmpty() ? 0 : Double.parseDouble(r.get("recharge_amount"));
        int min = coupon.get("min_recharge_amount").getAsInt();
        double cashback = cashback(coupon, Math.max(amount, min));
        o = Backend.status("000000", coupon.get("promo_str").getAsString() + " applied: Rs " + (int) cashback + " cashback");
        o.addProperty("msg_type", "success");
        o.addProperty("error_code", "000000");
        o.addProperty("promo_code_id", coupon.get("promo_id").getAsString());
        o.addProperty("promo_code_str", coupon.get("promo_str").getAsString());
        o.addProperty("cashback", String.valueOf((int) cashback));
        o.addProperty("original_offer_min_recharge_amount", String.valueOf(min));
        return o;
    }

    // ---- partner cashback shown after a payment ----

    /** is_verify 1: whether the partner's offer applies (or is a reminder, once claimed); 0: claims it. */
    private static JsonObject vendorCashback(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonObject offer = b.map("vendor_offers").getAsJsonObject(r.get("vendor_name"));
        if (user == null || offer == null) return Backend.status("000001", "No offer");
        JsonObject claims = b.map("vendor_claims");
        String key = r.get("vendor_name") + ":" + user.get("user_id").getAsString();
        boolean claimed = claims.has(key);
        boolean active = !LocalDate.parse(offer.get("end_date").getAsString()).isBefore(LocalDate.now());
        if (r.get("is_verify").equals("0")) {
            if (!active || claimed) return Backend.status("000001", "This offer is no longer available");
            claims.addProperty(key, LocalDate.now().toString());
            return Backend.status("000000", "Use coupon " + offer.get("coupon_code").getAsString() + " on "
                    + offer.get("name").getAsString() + " to get Rs " + offer.get("cashback_value").getAsString() + " cashback");
        }
        JsonObject details = new JsonObject();
        details.addProperty("name", offer.get("name").getAsString());
        details.addProperty("coupon_code", offer.get("coupon_code").getAsString());
        details.addProperty("popup_message", offer.get("popup_message").getAsString());
        details.addProperty("cashback_value", offer.get("cashback_value").getAsString());
        details.addProperty("cashback_amount", offer.get("cashback_value").getAsString());
        details.addProperty("cashback_statement", offer.get("cashback_statement").getAsString());
        details.addProperty("end_date", offer.get("end_date").getAsString());
        details.add("mob_images", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("is_offer_applicable", active && !claimed
                && Double.parseDouble(r.get("amount")) >= offer.get("min_amount").getAsDouble());
        data.addProperty("is_offer_reminder", active && claimed);
        data.add("offer_details", details);
        data.addProperty("medcobox_url", offer.get("url").getAsString());
        data.addProperty("button_caption", offer.get("link_caption").getAsString());
        JsonObject vendor = new JsonObject();
        vendor.add("data", data);
        vendor.addProperty("status", 1);
        JsonObject o = Backend.status("000000", "Success");
        o.add("vendor", vendor);
        o.addProperty("title", offer.get("title").getAsString());
        o.addProperty("sub_title", offer.get("sub_title").getAsString());
        o.addProperty("button_caption", offer.get("button_caption").getAsString());
        return o;
    }
}
