package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the FAQ list: a question and its answer.
 */
public class FaqList {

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
