/*
 * Gson reads this as the body of discount-code and logout answers. CreateFactorPresenter passes it
 * to the view unchanged and decides success by the HTTP code, not by status.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;

/**
 * Generic status answer: discount-code checks and logout.
 */
public class Ser_Status_Change {
    @Expose
    private boolean status;
    @Expose
    private String message;
    @Expose
    private int sumDiscount;
    @Expose
    private String total;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getSumDiscount() {
        return sumDiscount;
    }

    public String getTotal() {
        return total;
    }
}
