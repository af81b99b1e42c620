package com.soldanex.subtlelabs.doodhvale.model;

/**
 * Reply of the recharge URL action (getRechargeUrl). No caller sends that request or reads a
 * member of this reply, so Gson skips its keys.
 */
public class RechargeApiResponse {

}
