/* Stand-in for the Paytm payment SDK (com.paytm.pgsdk), which no registry serves: only the members this app calls. It takes no payment: every transaction ends unpaid. */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The request parameters of one payment (MID, ORDER_ID, TXN_AMOUNT, CHECKSUMHASH ...).
 */
public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = new HashMap<>(requestParamMap);
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
