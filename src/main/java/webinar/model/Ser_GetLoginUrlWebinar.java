package webinar.model;

import com.google.gson.annotations.Expose;

/**
 * Join link of a webinar and the place (event_place) it is held.
 */
public class Ser_GetLoginUrlWebinar {
    /**
     * Gson writes these private fields by reflection. An absent status reads as false, and an
     * absent link or message as null.
     */
    @Expose
    private boolean status;
    @Expose
    private int event_place;
    @Expose
    private String link;
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getEvent_place() {
        return event_place;
    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }
}
