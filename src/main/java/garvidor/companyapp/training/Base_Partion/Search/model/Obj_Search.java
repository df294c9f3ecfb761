/*
 * Gson model of a search hit in which every field is text. Fields the answer omits stay null, so a
 * hit without a price or size must be expected.
 */
package garvidor.companyapp.training.Base_Partion.Search.model;

import com.google.gson.annotations.Expose;

/**
 * One search hit: a product, shop product or file. size is the file size in bytes, as digits.
 */
public class Obj_Search {
    @Expose
    private String uuid;
    /**
     * Text tag that tells the hit kinds apart; callers compare it as a string.
     */
    @Expose
    private String type;
    @Expose
    private String title;
    @Expose
    private String parentTitle;
    @Expose
    private String parentUuid;
    @Expose
    private String price;
    @Expose
    private String discountPrice;
    @Expose
    private String image;
    @Expose
    private String size;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    /**
     * The getters with underscores read the camel-case fields parentUuid and discountPrice.
     */
    public String getParent_uuid() {
        return parentUuid;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discountPrice;
    }

    public String getImage() {
        return image;
    }

    public String getSize() {
        return size;
    }
}
