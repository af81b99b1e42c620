/*
 * Describes one uploaded file held by a MobImages entry: its type, title, original name, upload
 * details, numeric id and size, all read-only through getters.
 */
package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

public class Document {
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("upload_details")
    private String uploadDetails;
    @SerializedName("original_file_name")
    private String originalFileName;
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    /**
     * A double, so fractional sizes are kept; a missing key yields 0.0, just as a missing id
     * yields 0.
     */
    @SerializedName("file_size")
    private double fileSize;

    public String getFileType() {
        return fileType;
    }

    public String getUploadDetails() {
        return uploadDetails;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public double getFileSize() {
        return fileSize;
    }

}
