/*
 * Gson fills the fields of one list row from JSON by field name. @Expose matters only when Gson is
 * built with excludeFieldsWithoutExposeAnnotation. The getters return the values unchanged.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

/**
 * One product or course row of a list. Prices are strings of plain digits; percent is -1 when the
 * user has no progress on it.
 */
public class Obj_Data {
    @Expose
    private String uuid;
    @Expose
    private String imagePath;
    @Expose
    private String title;
    /**
     * Prices stay strings, so a caller must parse them before doing any arithmetic.
     */
    @Expose
    private String price;
    @Expose
    private String discountPrice;
    @Expose
    private int discountPercent;
    @Expose
    private int percent;
    @Expose
    private int countChildren;
    @Expose
    private String parentTitle;
    @Expose
    private String categoryTitle;

    public String getUuid() {
        return uuid;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Getter names with underscores read camelCase fields. The JSON mapping follows the field
     * names, not these method names.
     */
    public String getDiscount_price() {
        return discountPrice;
    }

    public int getDiscount_percent() {
        return discountPercent;
    }

    public int getPercent() {
        return percent;
    }

    public int getCount_children() {
        return countChildren;
    }

    public String getParent_title() {
        return parentTitle;
    }

    public String getCategory_title() {
        return categoryTitle;
    }
}
