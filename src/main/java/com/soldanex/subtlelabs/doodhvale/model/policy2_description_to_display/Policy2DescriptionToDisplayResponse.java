/*
 * Holds display strings read from one JSON reply. These are a status and msg pair, a header, a
 * description, the tc_url value and referral text. Then come two tables: table 1 has a caption,
 * three header cells and four rows of three cells; table 2 has a caption, four header cells and
 * four rows of four cells. Gson sets every field by reflection from its @SerializedName key. The
 * class offers getters only, so after parsing no shown code changes a value, and any key missing
 * from the JSON makes its getter return null.
 */
package com.soldanex.subtlelabs.doodhvale.model.policy2_description_to_display;

import com.google.gson.annotations.SerializedName;

/**
 * No setters and no explicit constructor: Gson creates the object through the implicit no-arg
 * constructor and writes the private fields directly.
 */
public class Policy2DescriptionToDisplayResponse {

    /**
     * The row-4 getters of both tables come first. Their table 1 names use a lower-case "col"
     * while table 2 uses "Col", so callers must match each spelling exactly.
     */
    public String getTable1Row4col1() {
        return table1Row4col1;
    }

    public String getTable1Row4col2() {
        return table1Row4col2;
    }

    public String getTable1Row4col3() {
        return table1Row4col3;
    }

    public String getTable2Row4Col1() {
        return table2Row4Col1;
    }

    public String getTable2Row4Col2() {
        return table2Row4Col2;
    }

    public String getTable2Row4Col3() {
        return table2Row4Col3;
    }

    public String getTable2Row4Col4() {
        return table2Row4Col4;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getTcUrl() {
        return tcUrl;
    }

    /**
     * getReferral_text and getTable1_caption keep the underscores of their field names, unlike the
     * camel-case getters around them.
     */
    public String getReferral_text() {
        return referral_text;
    }

    public String getTable1_caption() {
        return table1_caption;
    }

    public String getTable1Headercol1() {
        return table1Headercol1;
    }

    public String getTable1Headercol2() {
        return table1Headercol2;
    }

    public String getTable1Headercol3() {
        return table1Headercol3;
    }

    public String getTable1Row1col1() {
        return table1Row1col1;
    }

    public String getTable1Row1col2() {
        return table1Row1col2;
    }

    public String getTable1Row1col3() {
        return table1Row1col3;
    }

    public String getTable1Row2col1() {
        return table1Row2col1;
    }

    public String getTable1Row2col2() {
        return table1Row2col2;
    }

    public String getTable1Row2col3() {
        return table1Row2col3;
    }

    public String getTable1Row3col1() {
        return table1Row3col1;
    }

    public String getTable1Row3col2() {
        return table1Row3col2;
    }

    public String getTable1Row3col3() {
        return table1Row3col3;
    }

    public String getTable2Caption() {
        return table2Caption;
    }

    public String getTable2HeaderCol1() {
        return table2HeaderCol1;
    }

    public String getTable2HeaderCol2() {
        return table2HeaderCol2;
    }

    public String getTable2HeaderCol3() {
        return table2HeaderCol3;
    }

    public String getTable2HeaderCol4() {
        return table2HeaderCol4;
    }

    public String getTable2Row1Col1() {
        return table2Row1Col1;
    }

    public String getTable2Row1Col2() {
        return table2Row1Col2;
    }

    public String getTable2Row1Col3() {
        return table2Row1Col3;
    }

    public String getTable2Row1Col4() {
        return table2Row1Col4;
    }

    public String getTable2Row2Col1() {
        return table2Row2Col1;
    }

    public String getTable2Row2Col2() {
        return table2Row2Col2;
    }

    public String getTable2Row2Col3() {
        return table2Row2Col3;
    }

    public String getTable2Row2Col4() {
        return table2Row2Col4;
    }

    public String getTable2Row3Col1() {
        return table2Row3Col1;
    }

    public String getTable2Row3Col2() {
        return table2Row3Col2;
    }

    public String getTable2Row3Col3() {
        return table2Row3Col3;
    }

    public String getTable2Row3Col4() {
        return table2Row3Col4;
    }

    /**
     * status and msg are plain strings. Nothing here parses or compares them, so any success check
     * is left to the caller.
     */
    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "msg")
    private String msg;

    @SerializedName(value = "header")
    private String header;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "tc_url")
    private String tcUrl;

    @SerializedName(value = "referral_text")
    private String referral_text;

    @SerializedName(value = "table1-caption")
    private String table1_caption;

    @SerializedName(value = "table1-header-col1")
    private String table1Headercol1;

    @SerializedName(value = "table1-header-col2")
    private String table1Headercol2;

    @SerializedName(value = "table1-header-col3")
    private String table1Headercol3;

    @SerializedName(value = "table1-row1-col1")
    private String table1Row1col1;

    @SerializedName(value = "table1-row1-col2")
    private String table1Row1col2;

    @SerializedName(value = "table1-row1-col3")
    private String table1Row1col3;

    @SerializedName(value = "table1-row2-col1")
    private String table1Row2col1;

    @SerializedName(value = "table1-row2-col2")
    private String table1Row2col2;

    @SerializedName(value = "table1-row2-col3")
    private String table1Row2col3;

    @SerializedName(value = "table1-row3-col1")
    private String table1Row3col1;

    @SerializedName(value = "table1-row3-col2")
    private String table1Row3col2;

    @SerializedName(value = "table1-row3-col3")
    private String table1Row3col3;

    /**
     * Row 4 of table 1 has three cells, like rows 1 to 3. Every table 1 key follows the pattern
     * table1-rowN-colM, with M from 1 to 3.
     */
    @SerializedName(value = "table1-row4-col1")
    private String table1Row4col1;

    @SerializedName(value = "table1-row4-col2")
    private String table1Row4col2;

    @SerializedName(value = "table1-row4-col3")
    private String table1Row4col3;

    /**
     * Table 2 is one column wider: keys run from col1 to col4 for the header and for each of rows
     * 1 to 4, giving sixteen body cells in all.
     */
    @SerializedName(value = "table2-caption")
    private String table2Caption;

    @SerializedName(value = "table2-header-col1")
    private String table2HeaderCol1;

    @SerializedName(value = "table2-header-col2")
    private String table2HeaderCol2;

    @SerializedName(value = "table2-header-col3")
    private String table2HeaderCol3;

    @SerializedName(value = "table2-header-col4")
    private String table2HeaderCol4;

    @SerializedName(value = "table2-row1-col1")
    private String table2Row1Col1;

    @SerializedName(value = "table2-row1-col2")
    private String table2Row1Col2;

    @SerializedName(value = "table2-row1-col3")
    private String table2Row1Col3;

    @SerializedName(value = "table2-row1-col4")
    private String table2Row1Col4;

    @SerializedName(value = "table2-row2-col1")
    private String table2Row2Col1;

    @SerializedName(value = "table2-row2-col2")
    private String table2Row2Col2;

    @SerializedName(value = "table2-row2-col3")
    private String table2Row2Col3;

    @SerializedName(value = "table2-row2-col4")
    private String table2Row2Col4;

    @SerializedName(value = "table2-row3-col1")
    private String table2Row3Col1;

    @SerializedName(value = "table2-row3-col2")
    private String table2Row3Col2;

    @SerializedName(value = "table2-row3-col3")
    private String table2Row3Col3;

    @SerializedName(value = "table2-row3-col4")
    private String table2Row3Col4;

    /**
     * The row-4 cells of table 2 are read by the getters at the top of the class, not alongside
     * the other table 2 getters.
     */
    @SerializedName(value = "table2-row4-col1")
    private String table2Row4Col1;

    @SerializedName(value = "table2-row4-col2")
    private String table2Row4Col2;

    @SerializedName(value = "table2-row4-col3")
    private String table2Row4Col3;

    @SerializedName(value = "table2-row4-col4")
    private String table2Row4Col4;

}
