/*
 * Links an image entry's id and int image type to its Document; OfferDetails keeps a list of these
 * under mob_images.
 */
package com.soldanex.subtlelabs.doodhvale.model.vender_cashback_offer_api;

import com.google.gson.annotations.SerializedName;

public class MobImages {

    @SerializedName("document")
    private Document document;
    @SerializedName("id")
    private int id;
    @SerializedName("image_type")
    private int imageType;

    public Document getDocument() {
        return document;
    }

    public int getId() {
        return id;
    }

    public int getImageType() {
        return imageType;
    }

}
