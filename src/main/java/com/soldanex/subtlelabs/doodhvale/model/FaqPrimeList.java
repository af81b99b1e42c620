package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the prime membership "faq" list: a question and its answer.
 */
public class FaqPrimeList {

    @SerializedName("question")
    private String mQuestion;
    @SerializedName("answer")
    private String mAnswer;

    public String getQuestion() {
        return mQuestion;
    }

    public String getAnswer() {
        return mAnswer;
    }

}
