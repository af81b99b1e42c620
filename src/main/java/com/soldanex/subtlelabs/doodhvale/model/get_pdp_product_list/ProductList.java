/*
 * Describes one product in the detail-page list: its identity and slug, descriptions, images,
 * price and MRP, a list of ProductPriceList options, delivery slot, subscription data, button text
 * and state, cart quantity, category, status and hero offers. Nested objects hold richer content:
 * PDPDetails for page text and lists, and HeroOffer entries for promos. The class only stores
 * values, and nothing here derives one field from another; the public fields and their getters and
 * setters read and write the same storage. It is Serializable, so every object it references,
 * including the values in its Object fields, must also be serializable for Java serialization to
 * succeed.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductList implements Serializable {

    /**
     * Identifiers are primitive ints, so a missing key leaves 0, and a product_id of 0 cannot be
     * told from an absent one.
     */
    public int product_id;
    public String product_name;
    public String product_slug;
    public String url_name;
    /**
     * product_description and prod_description are stored side by side, and neither is filled from
     * the other.
     */
    public String product_description;
    public String prod_description;
    /**
     * Holds the page content for this product. It is null when the key is missing, so check it
     * before reading lists from it.
     */
    public PDPDetails pdp_details;
    public String prod_image_text;
    /**
     * Image links come in two pairs: the s3 pair here, and product_image_url and
     * product_banner_image_url below. Each getter returns its own field, with no fallback between
     * them.
     */
    public String product_banner_image_s3_url;
    public String product_image_s3_url;
    public String usp_tag1;
    public String usp_tag2;
    /**
     * is_active_membership, is_prime, is_active_prime and is_button_enable are ints, not booleans.
     * Callers compare them with numbers, and an absent key reads as 0.
     */
    public int is_active_membership;
    public int is_prime;
    /**
     * This value is stored as given, with no check against prod_cart_quantity here, so a cart
     * quantity of 5 with a maximum of 3 is accepted unchanged.
     */
    public int prod_max_order_quantity;
    public String offer_tag_str;
    public String offer_tag_color;
    public int is_active_prime;
    public String product_image_url;
    public String product_banner_image_url;
    /**
     * Prices are ints. product_price and mrp_without_discount are independent fields, so setting
     * product_price to 40 leaves mrp_without_discount as it was.
     */
    public int product_price;

    public int mrp_without_discount;
    public String brand_name;
    public String brand_image;
    /**
     * DeliverySlot is a nested type, and this field is null when its key is missing.
     */
    public DeliverySlot delivery_slot;
    public String product_filter;
    public String subscription;
    /**
     * Declared as Object, so the runtime type depends on the data bound into it. Test with
     * instanceof before casting, and for Java serialization the held value must itself be
     * serializable.
     */
    public Object subscription_id;
    /**
     * This is also an Object, unlike prod_cart_quantity, which is an int. The two are separate
     * fields and are not kept in step.
     */
    public Object quantity;
    public String btn_text;
    public int is_button_enable;
    /**
     * Colours are stored as plain strings here (button_color, offer_tag_color,
     * prod_image_text_color) and are not parsed or checked.
     */
    public String button_color;
    public String cat_name;
    public int cat_id;
    /**
     * This is an int status per product, unlike the String status on GetPDPProductListResponse.
     */
    public int status;
    public String subscription_type;
    /**
     * Each entry is one price option with its own quantity, unit and MRP. The list may be null
     * when absent, so check it before indexing.
     */
    public ArrayList<ProductPriceList> product_price_list;
    public String packing_type;
    public int prod_cart_quantity;
    public String prod_image_text_color;
    /**
     * There are two button slots, each a text plus a status string. btn_text above is a third,
     * separate text, and none of them is derived from another.
     */
    public String btn_text1;
    public String btn_status1;
    public String btn_text2;
    public String btn_status2;

    /**
     * This list is null when absent. display_offer_list is an int kept next to it, and nothing
     * here ties the two together.
     */
    public ArrayList<HeroOffer> hero_offer;
    public int display_offer_list;

    /**
     * This is a primitive boolean, so its accessor uses the is prefix and a missing key leaves
     * false.
     */
    public boolean flat_discount_mrp_applicable;

    /**
     * subscription, subscription_type and subscription_id are three distinct fields, and setting
     * one leaves the others as they were.
     */
    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public Object getSubscription_id() {
        return subscription_id;
    }

    public void setSubscription_id(Object subscription_id) {
        this.subscription_id = subscription_id;
    }

    public Object getQuantity() {
        return quantity;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public void setBtn_text(String btn_text) {
        this.btn_text = btn_text;
    }

    public int getIs_button_enable() {
        return is_button_enable;
    }

    public void setIs_button_enable(int is_button_enable) {
        this.is_button_enable = is_button_enable;
    }

    public String getButton_color() {
        return button_color;
    }

    public void setButton_color(String button_color) {
        this.button_color = button_color;
    }

    public String getProd_image_text() {
        return prod_image_text;
    }

    public void setProd_image_text(String prod_image_text) {
        this.prod_image_text = prod_image_text;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_slug() {
        return product_slug;
    }

    public void setProduct_slug(String product_slug) {
        this.product_slug = product_slug;
    }

    public String getUrl_name() {
        return url_name;
    }

    public void setUrl_name(String url_name) {
        this.url_name = url_name;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getProd_description() {
        return prod_description;
    }

    public void setProd_description(String prod_description) {
        this.prod_description = prod_description;
    }

    public String getUsp_tag1() {
        return usp_tag1;
    }

    public void setUsp_tag1(String usp_tag1) {
        this.usp_tag1 = usp_tag1;
    }

    public String getUsp_tag2() {
        return usp_tag2;
    }

    public void setUsp_tag2(String usp_tag2) {
        this.usp_tag2 = usp_tag2;
    }

    public PDPDetails getPdp_details() {
        return pdp_details;
    }

    public void setPdp_details(PDPDetails pdp_details) {
        this.pdp_details = pdp_details;
    }

    public int getIs_active_membership() {
        return is_active_membership;
    }

    public void setIs_active_membership(int is_active_membership) {
        this.is_active_membership = is_active_membership;
    }

    public int getIs_prime() {
        return is_prime;
    }

    public void setIs_prime(int is_prime) {
        this.is_prime = is_prime;
    }

    public int getProd_max_order_quantity() {
        return prod_max_order_quantity;
    }

    public void setProd_max_order_quantity(int prod_max_order_quantity) {
        this.prod_max_order_quantity = prod_max_order_quantity;
    }

    public String getOffer_tag_str() {
        return offer_tag_str;
    }

    public void setOffer_tag_str(String offer_tag_str) {
        this.offer_tag_str = offer_tag_str;
    }

    public String getOffer_tag_color() {
        return offer_tag_color;
    }

    public void setOffer_tag_color(String offer_tag_color) {
        this.offer_tag_color = offer_tag_color;
    }

    public int getIs_active_prime() {
        return is_active_prime;
    }

    public void setIs_active_prime(int is_active_prime) {
        this.is_active_prime = is_active_prime;
    }

    public int getProduct_price() {
        return product_price;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public boolean isFlat_discount_mrp_applicable() {
        return flat_discount_mrp_applicable;
    }

    public void setFlat_discount_mrp_applicable(boolean flat_discount_mrp_applicable) {
        this.flat_discount_mrp_applicable = flat_discount_mrp_applicable;
    }

    public int getMrp_without_discount() {
        return mrp_without_discount;
    }

    public void setMrp_without_discount(int mrp_without_discount) {
        this.mrp_without_discount = mrp_without_discount;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public DeliverySlot getDelivery_slot() {
        return delivery_slot;
    }

    public void setDelivery_slot(DeliverySlot delivery_slot) {
        this.delivery_slot = delivery_slot;
    }

    public String getProduct_filter() {
        return product_filter;
    }

    public void setProduct_filter(String product_filter) {
        this.product_filter = product_filter;
    }

    public String getProduct_image_url() {
        return product_image_url;
    }

    public void setProduct_image_url(String product_image_url) {
        this.product_image_url = product_image_url;
    }

    public String getProduct_banner_image_url() {
        return product_banner_image_url;
    }

    public void setProduct_banner_image_url(String product_banner_image_url) {
        this.product_banner_image_url = product_banner_image_url;
    }

    public String getProduct_image_s3_url() {
        return product_image_s3_url;
    }

    public void setProduct_image_s3_url(String product_image_s3_url) {
        this.product_image_s3_url = product_image_s3_url;
    }

    public String getProduct_banner_image_s3_url() {
        return product_banner_image_s3_url;
    }

    public void setProduct_banner_image_s3_url(String product_banner_image_s3_url) {
        this.product_banner_image_s3_url = product_banner_image_s3_url;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubscription_type() {
        return subscription_type;
    }

    public void setSubscription_type(String subscription_type) {
        this.subscription_type = subscription_type;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this product.
     */
    public ArrayList<ProductPriceList> getProduct_price_list() {
        return product_price_list;
    }

    public void setProduct_price_list(ArrayList<ProductPriceList> product_price_list) {
        this.product_price_list = product_price_list;
    }

    public String getPacking_type() {
        return packing_type;
    }

    public void setPacking_type(String packing_type) {
        this.packing_type = packing_type;
    }

    public int getProd_cart_quantity() {
        return prod_cart_quantity;
    }

    public void setProd_cart_quantity(int prod_cart_quantity) {
        this.prod_cart_quantity = prod_cart_quantity;
    }

    public String getProd_image_text_color() {
        return prod_image_text_color;
    }

    public void setProd_image_text_color(String prod_image_text_color) {
        this.prod_image_text_color = prod_image_text_color;
    }

    public String getBtn_text1() {
        return btn_text1;
    }

    public void setBtn_text1(String btn_text1) {
        this.btn_text1 = btn_text1;
    }

    public String getBtn_status1() {
        return btn_status1;
    }

    public void setBtn_status1(String btn_status1) {
        this.btn_status1 = btn_status1;
    }

    public String getBtn_text2() {
        return btn_text2;
    }

    public void setBtn_text2(String btn_text2) {
        this.btn_text2 = btn_text2;
    }

    public String getBtn_status2() {
        return btn_status2;
    }

    public void setBtn_status2(String btn_status2) {
        this.btn_status2 = btn_status2;
    }

    /**
     * Returns the same list instance held in hero_offer, or null if it was never set.
     */
    public ArrayList<HeroOffer> getHero_offer() {
        return hero_offer;
    }

    public void setHero_offer(ArrayList<HeroOffer> hero_offer) {
        this.hero_offer = hero_offer;
    }

    public int getDisplay_offer_list() {
        return display_offer_list;
    }

    public void setDisplay_offer_list(int display_offer_list) {
        this.display_offer_list = display_offer_list;
    }
}
