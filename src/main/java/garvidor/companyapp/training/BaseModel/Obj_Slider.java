package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

/**
 * One slide of an image slider: the image path, relative to the file url.
 */
public class Obj_Slider {
    /**
     * Gson leaves this null when the key is absent.
     */
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
