/*
 * Part of the backend stand-in (see Backend): the product lists and each user's cart.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Products {

    static void register(Backend b) {
        b.route("products/product-list", Products::productList);
        b.route("carts/invoke-cart-action#update_cart", Products::updateCart);
    }

    static JsonObject cart(JsonObject user) {
        if (!user.has("cart")) user.add("cart", new JsonObject());
        return user.getAsJsonObject("cart");
    }

    static double price(JsonObject product) {
        return Double.parseDouble(product.get("product_price").getAsString());
    }

    /** A product as the lists show it to this user: its cart quantity and the buttons that follow from it. */
    static JsonObject view(Backend b, JsonObject user, JsonObject product) {
        JsonObject v = product.deepCopy();
        String id = product.get("product_id").getAsString();
        JsonObject cart = user == null ? new JsonObject() : cart(user);
        int quantity = cart.has(id) ? cart.get(id).getAsInt() : 0;
        boolean inStock = product.get("in_stock").getAsInt() == 1;
        v.addProperty("prod_cart_quantity", quantity);
        v.addProperty("btn_text1", "Subscribe");
        v.addProperty("btn_text2", inStock ? "Buy Once" : "NOTIFY ME");
        v.addProperty("btn_status1", inStock ? "ENABLE" : "DISABLE");
        v.addProperty("btn_status2", "ENABLE"); // out of stock it is the notify-me button
        v.addProperty("button_color", inStock ? "#1565C0" : "#BDBDBD");
        v.addProperty("prod_image_text", inStock ? "" : "Out of stock");
        v.addProperty("prod_image_text_color", "#D32F2F");
        double mrp = Double.parseDouble(product.get("mrp_without_discount").getAsString());
        v.addProperty("offer_tag_str", mrp > price(product) ? Math.round((mrp - price(product)) * 100 / mrp) + "% off" : "");
        v.addProperty("offer_tag_color", "#2E7D32");
        return v;
    }

    /** The cart's totals: amount, quantity and number of products. */
    static JsonObject totals(Backend b, JsonObject user) {
        double amount = 0;
        int quantity = 0, items = 0;
        for (String id : cart(user).keySet()) {
            JsonObject product = b.find("products", "product_id", id);
            int q = cart(user).get(id).getAsInt();
            amount += Shop.unitPrice(b, user, product) * q;
            quantity += q;
            items++;
        }
        JsonObject t = new JsonObject();
        t.addProperty("amount", Math.round(amount * 100) / 100.0);
        t.addProperty("quantity", quantity);
        t.addProperty("items", items);
        return t;
    }

    private static JsonObject productList(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonArray list = new JsonArray();
        for (JsonElement e : b.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!r.get("cat_id").isEmpty() && !p.get("category_id").getAsString().equals(r.get("cat_id"))) continue;
            if (!r.get("tag").isEmpty() && !p.getAsJsonArray("tags").toString().contains("\"" + r.get("tag") + "\"")) continue;
            if (r.get("deal_of_the_day").equals("1") && !p.has("deal_of_the_day")) continue;
            if (!Shop.listed(r, user, p)) continue;
            list.add(view(b, user, p));
        }
        JsonObject o = Backend.status("000000", "Success");
        o.addProperty("list_header", r.get("deal_of_the_day").equals("1") ? "Deal of the day" : "Products");
        o.add("product_list", list);
        Shop.describeList(b, r, user, o);
        if (user != null) {
            JsonObject t = totals(b, user);
            o.addProperty("total_cart_amount", t.get("amount").getAsDouble());
            o.addProperty("total_cart_quantity", t.get("quantity").getAsInt());
            o.addProperty("total_cart_items", t.get("items").getAsInt());
        }
        return o;
    }

    private static JsonObject updateCart(Backend.Request r, Backend b) {
        JsonObject user = b.user(r);
        JsonObject product = b.find("products", "product_id", r.get("product_id"));
        if (user == null || product == null) return Backend.status("000001", "Unknown user or product");
        int quantity = Integer.parseInt(r.get("quantity").isEmpty() ? "0" : r.get("quantity"));
        if (quantity > product.get("prod_max_order_quantity").getAsInt()) {
            return Backend.status("000001", "You can order at most " + product.get("prod_max_order_quantity").getAsInt());
        }
        if (quantity <= 0) cart(user).remove(r.get("product_id"));
        else cart(user).addProperty(r.get("product_id"), quantity);
        JsonObject v = view(b, user, product);
        JsonObject t = totals(b, user);
        JsonObject update = new JsonObject();
        for (String k : new String[]{"btn_text1", "btn_text2", "btn_status1", "btn_status2", "button_color"}) update.add(k, v.get(k));
        update.addProperty("total_amount", t.get("amount").getAsDouble());
        update.addProperty("total_quantity", t.get("quantity").getAsInt());
        update.addProperty("total_items", t.get("items").getAsInt());
        JsonObject o = Backend.status("000000", "Success");
        o.add("responseUpdateCart", update);
        if (r.get("user_action_source").equals("cart")) Shop.cartView(b, user, r, update, o);
        return o;
    }
}
