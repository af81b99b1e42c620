/*
 * Carries a report returned by the server as plain strings: content, header, body, format and a
 * resource path, each filled by Gson from its @SerializedName key. No field is interpreted or
 * validated here. Decoding the content according to the format, or loading the path, happens in
 * the caller.
 */
package com.soldanex.subtlelabs.doodhvale.model;

import com.google.gson.annotations.SerializedName;

public class ActionResponse {

    @SerializedName("report_content")
    private String mReportContent;
    @SerializedName("report_body")
    private String mReportBody;
    @SerializedName("report_header")
    private String mReportHeader;
    /**
     * An absent key leaves this null, not an empty path.
     */
    @SerializedName("resource_name_with_path")
    private String mResourceNameWithPath;
    @SerializedName("report_format")
    private String mReportFormat;

    public String getReportBody() {
        return mReportBody;
    }

    public void setReportBody(String reportBody) {
        mReportBody = reportBody;
    }

    public String getReportContent() {
        return mReportContent;
    }

    public void setReportContent(String reportContent) {
        mReportContent = reportContent;
    }

    public String getReportFormat() {
        return mReportFormat;
    }

    public void setReportFormat(String reportFormat) {
        mReportFormat = reportFormat;
    }

    public String getReportHeader() {
        return mReportHeader;
    }

    public void setReportHeader(String reportHeader) {
        mReportHeader = reportHeader;
    }

    public String getResourceNameWithPath() {
        return mResourceNameWithPath;
    }

    public void setResourceNameWithPath(String resourceNameWithPath) {
        mResourceNameWithPath = resourceNameWithPath;
    }

}
