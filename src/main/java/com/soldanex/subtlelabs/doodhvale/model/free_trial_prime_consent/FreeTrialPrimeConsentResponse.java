package com.soldanex.subtlelabs.doodhvale.model.free_trial_prime_consent;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the free_trial_prime_consent action: error_code "000000" means the consent was saved.
 */
public class FreeTrialPrimeConsentResponse {

    @SerializedName("error_code")
    private String mErrorCode;

    public String getErrorCode() {
        return mErrorCode;
    }

}
