/*
 * Gson model of the factor answer, reached from getData: buyer, delivery address, money totals,
 * basket rows and the page size of the rows. None of the classes has setters, so values come only
 * from Gson filling the fields by reflection. A key the answer lacks leaves its field null, or 0
 * for perPage.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model;

import com.google.gson.annotations.Expose;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;

/**
 * One page of an order's factor: buyer, delivery address, totals and the basket rows of the page.
 */
public class Ser_Create_factor {

    /**
     * The whole payload sits under data; when data is null, none of the parts can be read.
     */
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private User user;
        @Expose
        private Address address;
        /**
         * The money values are kept as text, not numbers, so any sum or comparison must parse them
         * first, and a missing one stays null.
         */
        @Expose
        private String shippingCost;
        @Expose
        private String discount;
        @Expose
        private String tax;
        @Expose
        private String total;
        /**
         * Rows use the same Obj_Basket_List type as the basket list, so Adapter_Factor_List can
         * show them directly.
         */
        @Expose
        private List<Obj_Basket_List> baskets;
        @Expose
        private BasketsMeta basketsMeta;

        public User getUser() {
            return user;
        }

        public Address getAddress() {
            return address;
        }

        public String getShippingCost() {
            return shippingCost;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTax() {
            return tax;
        }

        public String getTotal() {
            return total;
        }

        public List<Obj_Basket_List> getBaskets() {
            return baskets;
        }

        public BasketsMeta getBasketsMeta() {
            return basketsMeta;
        }
    }

    public static class User {
        @Expose
        private String name;
        @Expose
        private String family;
        @Expose
        private String tel;

        public String getName() {
            return name;
        }

        public String getFamily() {
            return family;
        }

        public String getTel() {
            return tel;
        }
    }

    public static class Address {
        @Expose
        private String postalCode;
        @Expose
        private String address;

        public String getPostalCode() {
            return postalCode;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class BasketsMeta {
        @Expose
        private int perPage;

        public int getPerPage() {
            return perPage;
        }
    }
}
