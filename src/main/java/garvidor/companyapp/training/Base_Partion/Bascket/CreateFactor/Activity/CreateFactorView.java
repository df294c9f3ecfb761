/*
 * Groups the screen's callbacks by request, matched through suffix and answer type: the plain set
 * carries Ser_Create_factor, the code set Ser_Status_Change, the payment and wallet sets
 * Ser_Submit_Payment, and the check-order set Ser_Check_BascketList. String failures carry an app
 * error message, while server failures hand back the parsed answer itself.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;

/**
 * Callbacks of CreateFactorPresenter, one wait/result/failure set per request.
 */
public interface CreateFactorView {

    void Get_Responce(Ser_Create_factor ser_factor_list);

    void Get_Responcecode(Ser_Status_Change ser_status_change);

    /**
     * Go_Payment, Go_Payment_code and Go_Wllet_Buy all take a Ser_Submit_Payment, so the method
     * that is called, not the answer type, tells the screen which payment path finished.
     */
    void Go_Payment(Ser_Submit_Payment bankpay);

    void Go_Payment_code(Ser_Submit_Payment bankpay);

    void Go_Wllet_Buy(Ser_Submit_Payment bankpay);

    void Check_Order(Ser_Check_BascketList ser_check_bascketList);

    void showWait();

    void removeWait();

    void showWaitCheckOrder();

    void showWaitCheckPay();

    void showWaitWallet();

    void removeWaitcode();

    void removeWaitCheckOrder();

    void removeWaitCheckPay();

    void removeWaitWallet();

    void showWaitcode();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Create_factor response);

    void onFailurecode(String appErrorMessage);

    void onServerFailurecode(Ser_Status_Change response);

    void onServerFailurePayment(Ser_Submit_Payment response);

    void onFailureWallet(String appErrorMessage);

    void onServerFailureWllet(Ser_Submit_Payment response);

    void onFailureCheckOrder(String appErrorMessage);

    void onServerFailureCheckOrder(Ser_Check_BascketList response);
}
