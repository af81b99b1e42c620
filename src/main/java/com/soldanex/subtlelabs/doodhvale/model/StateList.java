package com.soldanex.subtlelabs.doodhvale.model;

/**
 * One entry of StateData's "state_list". No caller reads a member of it, so Gson skips its keys.
 */
public class StateList {

}
