/*
 * Holds the product-list reply for the detail page: a list header, a list of ProductList items, a
 * separate list of product-name strings, cart totals, a Prime object, and status and message text.
 * Fields are public and also reachable through getters and setters, which read and write the same
 * storage without copying.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;
import java.util.ArrayList;

public class GetPDPProductListResponse implements Serializable {

    public ArrayList<String> products_name_array;
    public String list_header;
    public Prime prime;
    /**
     * Cart totals are primitive ints, so a missing key leaves 0, and an empty cart cannot be told
     * apart from an absent value. total_cart_items is a String, unlike the two int totals next to
     * it.
     */
    public int total_cart_amount;
    public int total_cart_quantity;
    public String total_cart_items;
    public String status;
    public String msg;
    /**
     * The getter returns this list itself, so adding to it changes the response. The field is null
     * if never set, so check it before iterating.
     */
    public ArrayList<ProductList> product_list;

    public Prime getPrime() {
        return prime;
    }
    public void setPrime(Prime prime) {
        this.prime = prime;
    }

    public String getList_header() {
        return list_header;
    }

    public void setList_header(String list_header) {
        this.list_header = list_header;
    }

    public ArrayList<String> getProducts_name_array() {
        return products_name_array;
    }

    public void setProducts_name_array(ArrayList<String> products_name_array) {
        this.products_name_array = products_name_array;
    }

    public int getTotal_cart_amount() {
        return total_cart_amount;
    }

    public void setTotal_cart_amount(int total_cart_amount) {
        this.total_cart_amount = total_cart_amount;
    }

    public int getTotal_cart_quantity() {
        return total_cart_quantity;
    }

    public void setTotal_cart_quantity(int total_cart_quantity) {
        this.total_cart_quantity = total_cart_quantity;
    }

    public String getTotal_cart_items() {
        return total_cart_items;
    }

    public void setTotal_cart_items(String total_cart_items) {
        this.total_cart_items = total_cart_items;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<ProductList> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(ArrayList<ProductList> product_list) {
        this.product_list = product_list;
    }
}
