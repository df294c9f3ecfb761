package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Server check of an order's basket rows; a row whose status is not 1 is no longer valid.
 */
public class Ser_Check_BascketList {

    /**
     * One status entry per checked basket row; null when the answer has no data key.
     */
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @Expose
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
