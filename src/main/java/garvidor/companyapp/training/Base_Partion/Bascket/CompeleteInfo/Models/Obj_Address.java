/*
 * Gson fills the exposed fields from a saved-address entry. checked lacks @Expose, so it is
 * skipped when Gson excludes unannotated fields, and it starts false on each parse.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;

/**
 * A saved delivery address. checked is the row's selection in Adapter_Address_List and is not
 * read from the server.
 */
public class Obj_Address {

    @Expose
    private int id;
    @Expose
    private String uuid;
    @Expose
    private String address;
    @Expose
    private String postalCode;
    @Expose
    private int cityId;
    @Expose
    private int provinceId;
    /**
     * Only setChecked changes this flag, so it stays false until the adapter marks the row.
     */
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getCityId() {
        return cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
