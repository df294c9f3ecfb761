package webinar.model;

import com.google.gson.annotations.Expose;

/**
 * One ticket (price option) of a webinar.
 */
public class ObjWebinarSingle {
    @Expose
    public String uuid;
    @Expose
    public String title;
    /**
     * A missing price reads as 0. A number beyond int range fails parsing of the whole body.
     */
    @Expose
    public int price;
}
