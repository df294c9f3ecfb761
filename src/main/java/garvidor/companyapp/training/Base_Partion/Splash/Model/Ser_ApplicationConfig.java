package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the bootstrap config call: status 1 accepts the app and gives the API base url and
 * the feature switches; any other status comes with a message to show.
 */
public class Ser_ApplicationConfig {
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("api_url")
    private String apiUrl;
    /**
     * Null when the answer has no configs key.
     */
    @SerializedName("configs")
    private List<Obj_Configs> configs;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }
}
