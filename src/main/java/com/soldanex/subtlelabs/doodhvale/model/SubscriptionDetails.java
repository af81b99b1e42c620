package com.soldanex.subtlelabs.doodhvale.model;

import java.io.Serializable;

/**
 * The "subscription_details" object of the subscription verification and add/edit replies. No
 * caller reads a member of it, so Gson skips its keys. It is Serializable because
 * AddEditSubscriptionResponse, which holds it, is.
 */
public class SubscriptionDetails implements Serializable {

}
