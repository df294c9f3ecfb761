package webinar.model;

import com.google.gson.annotations.Expose;

/**
 * A webinar in a list, e.g. a suggested webinar.
 */
public class ObjWebinar {
    /**
     * Gson leaves a field null when its key is missing.
     */
    @Expose
    public String uuid;
    @Expose
    public String title;
    @Expose
    public String image;
}
