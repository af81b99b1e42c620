/*
 * Models the account-statement response that Gson decodes in one pass. It holds a list of
 * AccountList transaction rows, a status and message, summary amounts, display texts with amounts,
 * and a nested SiParams object. Callers read the decoded values through the getters; nothing here
 * computes or checks them, so any relation between the amounts rests on the server. A key missing
 * from the JSON leaves a primitive double field at 0. It leaves an object field at null, including
 * the list, the Float and SiParams.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountStatement {

    /**
     * Null rather than an empty list when "account_list" is absent, so callers must check it
     * before iterating.
     */
    @SerializedName("account_list")
    private List<AccountList> mAccountList;
    @SerializedName("msg")
    private String mMsg;


    @SerializedName("status")
    private String mStatus;

    /**
     * Declared double so that fractional amounts decode; compare setBill_amount below, which only
     * accepts whole numbers.
     */
    @SerializedName("bill_amount")
    private double bill_amount;
    /**
     * Boxed Float, unlike the other amounts, so a missing "pending_amount" stays null, and
     * auto-unboxing it in arithmetic or a comparison throws NullPointerException.
     */
    @SerializedName("pending_amount")
    private Float pendingAmnt;


    @SerializedName("total_outstanding_till_today")
    private double totalOutstandingTillToday;
    /**
     * Kept as the server's string; no date parsing happens in this class.
     */
    @SerializedName("next_delivery_date")
    private String next_delivery_date;
    @SerializedName("next_delivery_amount")
    private double next_delivery_amount;
    @SerializedName("current_bill_amount")
    private double current_bill_amount;


    /**
     * The two display texts and the title_amount and subtitle_amount fields below are independent
     * values; nothing here ties a text to an amount, so a caller reads each one separately.
     */
    @SerializedName("display_title")
    private String display_title;
    @SerializedName("display_subtitle")
    private String display_subtitle;
    @SerializedName("title_amount")
    private double title_amount;
    @SerializedName("subtitle_amount")
    private double subtitle_amount;

    /**
     * Nested object under the "payu_si_params" key; null when that key is absent, so check it
     * before calling its getters.
     */
    @SerializedName("payu_si_params")
    private SiParams siParams;

    public List<AccountList> getAccountList() {
        return mAccountList;
    }

    public void setAccountList(List<AccountList> accountList) {
        mAccountList = accountList;
    }

    public String getMsg() {
        return mMsg;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }


    public Float getPendingAmnt() {
        return pendingAmnt;
    }

    public void setPendingAmnt(Float pendingAmnt) {
        this.pendingAmnt = pendingAmnt;
    }


    public double getBill_amount() {
        return bill_amount;
    }

    /**
     * Takes an int and widens it into the double field, so a value set here is always whole, for
     * example 250 becomes 250.0. Gson writes the field directly and can still store a fraction
     * such as 250.5.
     */
    public void setBill_amount(int bill_amount) {
        this.bill_amount = bill_amount;
    }


    public double getTotalOutstandingTillToday() {
        return totalOutstandingTillToday;
    }

    public void setTotalOutstandingTillToday(double totalOutstandingTillToday) {
        this.totalOutstandingTillToday = totalOutstandingTillToday;
    }


    public String getNext_delivery_date() {
        return next_delivery_date;
    }

    public void setNext_delivery_date(String next_delivery_date) {
        this.next_delivery_date = next_delivery_date;
    }


    public double getNext_delivery_amount() {
        return next_delivery_amount;
    }

    public void setNext_delivery_amount(double next_delivery_amount) {
        this.next_delivery_amount = next_delivery_amount;
    }


    public double getCurrent_bill_amount() {
        return current_bill_amount;
    }

    public void setCurrent_bill_amount(double current_bill_amount) {
        this.current_bill_amount = current_bill_amount;
    }


    public String getDisplay_title() {
        return display_title;
    }

    public void setDisplay_title(String display_title) {
        this.display_title = display_title;
    }

    public String getDisplay_subtitle() {
        return display_subtitle;
    }

    public void setDisplay_subtitle(String display_subtitle) {
        this.display_subtitle = display_subtitle;
    }

    public double getTitle_amount() {
        return title_amount;
    }

    public void setTitle_amount(double title_amount) {
        this.title_amount = title_amount;
    }

    public double getSubtitle_amount() {
        return subtitle_amount;
    }

    public void setSubtitle_amount(double subtitle_amount) {
        this.subtitle_amount = subtitle_amount;
    }

    public SiParams getSiParams() {
        return siParams;
    }

    public void setSiParams(SiParams siParams) {
        this.siParams = siParams;
    }



    /**
     * Settings decoded from the "payu_si_params" object. The three limit fields are ints, so Gson
     * expects whole JSON numbers for them. The current mandate amount stays a string, like the
     * display message.
     */
    public class SiParams {

        @SerializedName("si_min_amount")
        private int siMinAmount;
        @SerializedName("si_max_amount")
        private int siMaxAmount;
        @SerializedName("si_min_wallet_amount")
        private int siMinWalletAmount;
        @SerializedName("si_offer")
        private String siOffer;
        @SerializedName("si_tnc")
        private String siTnc;

        @SerializedName("current_si_mandate_amount")
        private String currentSiMandateAmount;
        @SerializedName("current_si_display_msg")
        private String currentSiDisplayMsg;
        /**
         * Read as an int, not a boolean, so the JSON value must be numeric; the class attaches no
         * meaning to particular values.
         */
        @SerializedName("is_current_si_active")
        private int isCurrentSiActive;


        public int getSiMinAmount() {
            return siMinAmount;
        }

        public void setSiMinAmount(int siMinAmount) {
            this.siMinAmount = siMinAmount;
        }

        public int getSiMaxAmount() {
            return siMaxAmount;
        }

        public void setSiMaxAmount(int siMaxAmount) {
            this.siMaxAmount = siMaxAmount;
        }

        public int getSiMinWalletAmount() {
            return siMinWalletAmount;
        }

        public void setSiMinWalletAmount(int siMinWalletAmount) {
            this.siMinWalletAmount = siMinWalletAmount;
        }

        public String getSiOffer() {
            return siOffer;
        }

        public void setSiOffer(String siOffer) {
            this.siOffer = siOffer;
        }

        public String getSiTnc() {
            return siTnc;
        }

        public void setSiTnc(String siTnc) {
            this.siTnc = siTnc;
        }

        public int getIsCurrentSiActive() {
            return isCurrentSiActive;
        }

        public void setIsCurrentSiActive(int isCurrentSiActive) {
            this.isCurrentSiActive = isCurrentSiActive;
        }

        public String getCurrentSiDisplayMsg() {
            return currentSiDisplayMsg;
        }

        public void setCurrentSiDisplayMsg(String currentSiDisplayMsg) {
            this.currentSiDisplayMsg = currentSiDisplayMsg;
        }

        public String getCurrentSiMandateAmount() {
            return currentSiMandateAmount;
        }

        public void setCurrentSiMandateAmount(String currentSiMandateAmount) {
            this.currentSiMandateAmount = currentSiMandateAmount;
        }
    }

}
