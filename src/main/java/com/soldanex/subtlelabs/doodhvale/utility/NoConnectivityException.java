/*
 * An IOException that always reports the same fixed no-internet message.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
