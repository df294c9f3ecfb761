package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One server switch: a feature number (type) and whether it is on (status 1) or off (0).
 */
public class Obj_Configs {
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private int status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
