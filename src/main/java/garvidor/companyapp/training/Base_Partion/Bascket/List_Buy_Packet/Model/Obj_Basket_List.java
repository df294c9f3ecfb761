/*
 * Gson model of a basket row, shared by the basket list and the factor answer. Adapter_Factor_List
 * shows count with the product title and picks discountPrice over price whenever discountPercent
 * is not 0. An absent count or percent reads as 0.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model;

import com.google.gson.annotations.Expose;

/**
 * One basket row of an order: the shop product and how many of it were ordered.
 */
public class Obj_Basket_List {

    @Expose
    private ShopProduct shopProduct;
    @Expose
    private int count;

    public ShopProduct getShopProduct() {
        return shopProduct;
    }

    public int getCount() {
        return count;
    }

    public static class ShopProduct {
        @Expose
        private String title;
        @Expose
        private String price;
        @Expose
        private String discountPrice;
        /**
         * Only zero versus non-zero matters to the adapter.
         */
        @Expose
        private int discountPercent;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public int getDiscountPercent() {
            return discountPercent;
        }
    }
}
