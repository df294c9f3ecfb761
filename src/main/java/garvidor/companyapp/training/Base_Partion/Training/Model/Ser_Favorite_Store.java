package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;

/**
 * Result of toggling a bookmark; bookmark is 1 when the item is now bookmarked.
 */
public class Ser_Favorite_Store {
    @Expose
    private boolean status;
    @Expose
    private int bookmark;

    public boolean isStatus() {
        return status;
    }

    public int getBookmark() {
        return bookmark;
    }
}
