package com.soldanex.subtlelabs.doodhvale.model;

/**
 * One entry of MySubscriptionResponse's "my-subscription-list". No caller reads a member of it,
 * so Gson skips its keys.
 */
public class MySubscriptionList {

}
