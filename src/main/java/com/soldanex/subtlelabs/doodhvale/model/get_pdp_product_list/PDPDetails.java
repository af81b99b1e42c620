/*
 * Holds the detail-page content for one product: image links, USP tags, impact, benefit and
 * ingredient lists, FAQs and page meta fields. ProductList keeps one of these in pdp_details.
 * Every collection is an ArrayList, which is serializable, so Java serialization of this object
 * works as long as the element types are serializable too.
 */
package com.soldanex.subtlelabs.doodhvale.model.get_pdp_product_list;

import java.io.Serializable;
import java.util.ArrayList;

public class PDPDetails implements Serializable {

    /**
     * List fields stay null until assigned, so test for null as well as for empty before iterating
     * any of them.
     */
    public ArrayList<String> images;
    public ArrayList<PDPUspTagList> pdp_usp_tag_list;
    public ArrayList<String> pdp_impact_list;
    public ArrayList<String> pdp_benefit_list;
    public String pdp_ingredient_header;
    public ArrayList<String> pdp_ingredient_list;
    /**
     * FAQs come in two shapes: pdp_faq_list holds plain strings, while pdp_faqs_list below holds
     * PDPFaqsList entries. Both are kept and read separately, and neither is filled from the
     * other.
     */
    public ArrayList<String> pdp_faq_list;
    public String meta_title;
    public String meta_description;
    /**
     * Keywords are a list of strings, unlike meta_title and meta_description, which are single
     * strings.
     */
    public ArrayList<String> meta_keywords;
    /**
     * Ingredients also have two forms: pdp_ingredient_list as plain strings next to the
     * pdp_ingredient_header string, and this table of PDPIngredientTable rows.
     */
    public ArrayList<PDPIngredientTable> pdp_ingredient_table;
    public ArrayList<PDPFaqsList> pdp_faqs_list;

    /**
     * Getters return the held lists themselves and setters store the caller's list, so a change
     * made through either reference shows in the other.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<PDPUspTagList> getPdp_usp_tag_list() {
        return pdp_usp_tag_list;
    }

    public void setPdp_usp_tag_list(ArrayList<PDPUspTagList> pdp_usp_tag_list) {
        this.pdp_usp_tag_list = pdp_usp_tag_list;
    }

    public ArrayList<String> getPdp_impact_list() {
        return pdp_impact_list;
    }

    public void setPdp_impact_list(ArrayList<String> pdp_impact_list) {
        this.pdp_impact_list = pdp_impact_list;
    }

    public ArrayList<String> getPdp_benefit_list() {
        return pdp_benefit_list;
    }

    public void setPdp_benefit_list(ArrayList<String> pdp_benefit_list) {
        this.pdp_benefit_list = pdp_benefit_list;
    }

    public String getPdp_ingredient_header() {
        return pdp_ingredient_header;
    }

    public void setPdp_ingredient_header(String pdp_ingredient_header) {
        this.pdp_ingredient_header = pdp_ingredient_header;
    }

    public ArrayList<String> getPdp_ingredient_list() {
        return pdp_ingredient_list;
    }

    public void setPdp_ingredient_list(ArrayList<String> pdp_ingredient_list) {
        this.pdp_ingredient_list = pdp_ingredient_list;
    }

    public ArrayList<String> getPdp_faq_list() {
        return pdp_faq_list;
    }

    public void setPdp_faq_list(ArrayList<String> pdp_faq_list) {
        this.pdp_faq_list = pdp_faq_list;
    }

    public String getMeta_title() {
        return meta_title;
    }

    public void setMeta_title(String meta_title) {
        this.meta_title = meta_title;
    }

    public String getMeta_description() {
        return meta_description;
    }

    public void setMeta_description(String meta_description) {
        this.meta_description = meta_description;
    }

    public ArrayList<String> getMeta_keywords() {
        return meta_keywords;
    }

    public void setMeta_keywords(ArrayList<String> meta_keywords) {
        this.meta_keywords = meta_keywords;
    }

    public ArrayList<PDPIngredientTable> getPdp_ingredient_table() {
        return pdp_ingredient_table;
    }

    public void setPdp_ingredient_table(ArrayList<PDPIngredientTable> pdp_ingredient_table) {
        this.pdp_ingredient_table = pdp_ingredient_table;
    }

    public ArrayList<PDPFaqsList> getPdp_faqs_list() {
        return pdp_faqs_list;
    }

    public void setPdp_faqs_list(ArrayList<PDPFaqsList> pdp_faqs_list) {
        this.pdp_faqs_list = pdp_faqs_list;
    }
}
