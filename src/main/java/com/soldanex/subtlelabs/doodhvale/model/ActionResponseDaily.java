/*
 * Holds one daily test report decoded by Gson. It has an action name, a header, a lock_report
 * value, a test date, and nine readings for each of two prefixes, buff_ and cow_: snf, alcohol,
 * urea, starch, clr, fat, antibiotic, detergent and caustic. Every number is a boxed Double, so a
 * key missing from the JSON leaves its field null rather than 0. That lets a caller tell a missing
 * reading from a reading of 0. The getters and setters only pass values through; nothing here
 * computes, rounds or checks ranges.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ActionResponseDaily {

    @SerializedName("action_name")
    private String mActionName;
    @SerializedName("header")
    private String mHeader;
    /**
     * Numeric and boxed rather than a boolean, so callers must null-check it before unboxing; the
     * class gives no meaning to particular values.
     */
    @SerializedName("lock_report")
    private Double mLockReport;
    /**
     * The buff_ readings start here and continue after test_date. Gson maps by key, not by field
     * order, so that placement has no effect on decoding.
     */
    @SerializedName("buff_test_snf")
    private Double mBuffTestSnf;
    /**
     * Kept as the server's string; no date parsing or time zone handling happens here.
     */
    @SerializedName("test_date")
    private String mTestDate;
    @SerializedName("buff_test_alcohol")
    private Double mBuffTestAlcohol;
    @SerializedName("buff_test_urea")
    private Double mBuffTestUrea;
    @SerializedName("buff_test_starch")
    private Double mBuffTestStarch;
    @SerializedName("buff_test_clr")
    private Double mBuffTestClr;
    @SerializedName("buff_test_fat")
    private Double mBuffTestFat;
    @SerializedName("buff_test_antibiotic")
    private Double mBuffTestAntibiotic;
    @SerializedName("buff_test_detergent")
    private Double mBuffTestDetergent;
    @SerializedName("buff_test_caustic")
    private Double mBuffTestCaustic;
    /**
     * The cow_ readings mirror the buff_ set one for one, so a caller showing both can walk the
     * same nine tests for each prefix.
     */
    @SerializedName("cow_test_snf")
    private Double mCowTestSnf;
    @SerializedName("cow_test_alcohol")
    private Double mCowTestAlcohol;
    @SerializedName("cow_test_urea")
    private Double mCowTestUrea;
    @SerializedName("cow_test_starch")
    private Double mCowTestStarch;
    @SerializedName("cow_test_clr")
    private Double mCowTestClr;
    @SerializedName("cow_test_fat")
    private Double mCowTestFat;
    @SerializedName("cow_test_antibiotic")
    private Double mCowTestAntibiotic;
    @SerializedName("cow_test_detergent")
    private Double mCowTestDetergent;
    @SerializedName("cow_test_caustic")
    private Double mCowTestCaustic;

    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        mActionName = actionName;
    }

    /**
     * Each getter returns the stored Double unchanged, which may be null. In that case arithmetic
     * or assignment to a primitive double throws NullPointerException, so check the value or
     * default it first.
     */
    public Double getBuffTestAlcohol() {
        return mBuffTestAlcohol;
    }

    public void setBuffTestAlcohol(Double buffTestAlcohol) {
        mBuffTestAlcohol = buffTestAlcohol;
    }

    public Double getBuffTestAntibiotic() {
        return mBuffTestAntibiotic;
    }

    public void setBuffTestAntibiotic(Double buffTestAntibiotic) {
        mBuffTestAntibiotic = buffTestAntibiotic;
    }

    public Double getBuffTestCaustic() {
        return mBuffTestCaustic;
    }

    public void setBuffTestCaustic(Double buffTestCaustic) {
        mBuffTestCaustic = buffTestCaustic;
    }

    public Double getBuffTestClr() {
        return mBuffTestClr;
    }

    public void setBuffTestClr(Double buffTestClr) {
        mBuffTestClr = buffTestClr;
    }

    public Double getBuffTestDetergent() {
        return mBuffTestDetergent;
    }

    public void setBuffTestDetergent(Double buffTestDetergent) {
        mBuffTestDetergent = buffTestDetergent;
    }

    public Double getBuffTestFat() {
        return mBuffTestFat;
    }

    public void setBuffTestFat(Double buffTestFat) {
        mBuffTestFat = buffTestFat;
    }

    public Double getBuffTestSnf() {
        return mBuffTestSnf;
    }

    public void setBuffTestSnf(Double buffTestSnf) {
        mBuffTestSnf = buffTestSnf;
    }

    public Double getBuffTestStarch() {
        return mBuffTestStarch;
    }

    public void setBuffTestStarch(Double buffTestStarch) {
        mBuffTestStarch = buffTestStarch;
    }

    public Double getBuffTestUrea() {
        return mBuffTestUrea;
    }

    public void setBuffTestUrea(Double buffTestUrea) {
        mBuffTestUrea = buffTestUrea;
    }

    /**
     * Same contract as the buff_ getters: values pass straight through, null included.
     */
    public Double getCowTestAlcohol() {
        return mCowTestAlcohol;
    }

    public void setCowTestAlcohol(Double cowTestAlcohol) {
        mCowTestAlcohol = cowTestAlcohol;
    }

    public Double getCowTestAntibiotic() {
        return mCowTestAntibiotic;
    }

    public void setCowTestAntibiotic(Double cowTestAntibiotic) {
        mCowTestAntibiotic = cowTestAntibiotic;
    }

    public Double getCowTestCaustic() {
        return mCowTestCaustic;
    }

    public void setCowTestCaustic(Double cowTestCaustic) {
        mCowTestCaustic = cowTestCaustic;
    }

    public Double getCowTestClr() {
        return mCowTestClr;
    }

    public void setCowTestClr(Double cowTestClr) {
        mCowTestClr = cowTestClr;
    }

    public Double getCowTestDetergent() {
        return mCowTestDetergent;
    }

    public void setCowTestDetergent(Double cowTestDetergent) {
        mCowTestDetergent = cowTestDetergent;
    }

    public Double getCowTestFat() {
        return mCowTestFat;
    }

    public void setCowTestFat(Double cowTestFat) {
        mCowTestFat = cowTestFat;
    }

    public Double getCowTestSnf() {
        return mCowTestSnf;
    }

    public void setCowTestSnf(Double cowTestSnf) {
        mCowTestSnf = cowTestSnf;
    }

    public Double getCowTestStarch() {
        return mCowTestStarch;
    }

    public void setCowTestStarch(Double cowTestStarch) {
        mCowTestStarch = cowTestStarch;
    }

    public Double getCowTestUrea() {
        return mCowTestUrea;
    }

    public void setCowTestUrea(Double cowTestUrea) {
        mCowTestUrea = cowTestUrea;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    /**
     * Returns null when lock_report was absent from the JSON.
     */
    public Double getLockReport() {
        return mLockReport;
    }

    public void setLockReport(Double lockReport) {
        mLockReport = lockReport;
    }

    /**
     * Returns the date string exactly as received, or null if the key was absent.
     */
    public String getTestDate() {
        return mTestDate;
    }

    public void setTestDate(String testDate) {
        mTestDate = testDate;
    }

}
