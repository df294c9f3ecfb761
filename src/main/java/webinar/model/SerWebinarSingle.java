package webinar.model;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;

/**
 * Detail of one webinar. The camelCase fields are read from snake_case keys (e.g. categoryTitle
 * from "category_title") by the naming policy of the injected Gson.
 */
public class SerWebinarSingle {
    /**
     * Null when the body has no "data" key, so every reader must expect that.
     */
    @Expose
    public Data data;

    public static class Data {
        /**
         * -2, -1 and 0 are codes (0 = free); a positive value is a paid webinar with tickets.
         */
        @Expose
        public int price;
        @Expose
        public String title;
        @Expose
        public List<Obj_Slider> slider;
        @Expose
        public List<Teacher> teachers;
        @Expose
        public String categoryTitle;
        /**
         * Absent counts read as 0, the same as a real zero.
         */
        @Expose
        public int maxCapacity;
        @Expose
        public int participantCount;
        @Expose
        public String eventPlaceText;
        @Expose
        public String eventStatusText;
        @Expose
        public int eventStatus;
        /**
         * Dates and times stay server-formatted strings and are not parsed here.
         */
        @Expose
        public List<Session> sessions;
        @Expose
        public int eventPlace;
        @Expose
        public String link;
        @Expose
        public String description;
        @Expose
        public List<ObjWebinarSingle> prices;
        /**
         * Milliseconds until the event starts.
         */
        @Expose
        public long remainingTime;
        @Expose
        public List<Obj_Data> userResult;
        @Expose
        public List<ObjWebinar> suggestionWebinar;
    }

    public static class Teacher {
        /**
         * The key is already snake_case, so the naming policy leaves it unchanged. With no setter,
         * Gson writes the private field by reflection.
         */
        @Expose
        private String full_name2;

        public String getFull_name2() {
            return full_name2;
        }
    }

    public static class Session {
        @Expose
        public String title;
        @Expose
        public String date;
        @Expose
        public String startTime;
        @Expose
        public String endTime;
    }
}
