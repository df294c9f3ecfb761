package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

/**
 * Answer of a payment request: the gateway url for online payment, or the new wallet balance.
 */
public class Ser_Submit_Payment {
    @Expose
    private boolean status;
    /**
     * Gson leaves url or wallet null when that key is absent from the answer.
     */
    @Expose
    private String url;
    @Expose
    private String message;
    @Expose
    private String wallet;

    public boolean isStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getWallet() {
        return wallet;
    }
}
