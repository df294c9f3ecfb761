package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;

/**
 * A delivery way with its price ("0" when free). checked is the row's selection in
 * Adapter_SendType and is not read from the server.
 */
public class Obj_DeliveryWay {

    @Expose
    private int id;
    @Expose
    private String title;
    /**
     * The price is text, so it must be parsed before any arithmetic or numeric comparison.
     */
    @Expose
    private String price;
    @Expose
    private String description;
    /**
     * This field is false after parsing. Only the adapter changes it.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
