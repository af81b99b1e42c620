/*
 * Callback run on a back press, answering with a boolean result.
 */
package com.soldanex.subtlelabs.doodhvale.listener;

public interface OnBackPressedListener {

    boolean onBackPressed();
}
