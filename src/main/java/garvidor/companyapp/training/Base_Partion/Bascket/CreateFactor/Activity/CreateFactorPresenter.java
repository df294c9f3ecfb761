/*
 * Each public method shows its own loader and subscribes the Retrofit Observable on the io
 * scheduler, with results delivered on the Android main thread. onNext or onError hides that
 * loader first and then dispatches, so the view callbacks run on the UI thread. Every
 * subscription's Disposable is collected in one CompositeDisposable held by the presenter.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Activity;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the checkout requests and hands each outcome to the view: the success body to its
 * Get_/Go_/Check_ method, a 401 to unauthorizedView.SetLogOut() (a 401 to logout itself, whose
 * token is already refused, to onServerFailure_logout), any other code to the matching
 * onServerFailure method and a network or parsing error to the matching onFailure method.
 * Reads (factor page, order check) and the discount code succeed with 200; the wallet payment and
 * logout with 201; the online payment with 200 (a gateway URL follows) or 201 (the order is paid
 * without the gateway). The context argument is not used.
 */
public class CreateFactorPresenter {

    private final RetrofitApiInterface api;
    private final CreateFactorView view;
    private final UnauthorizedView unauthorizedView;
    /**
     * Receives each request's Disposable in onSubscribe. Disposing the composite would cancel
     * every request still in flight and stop its callbacks.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public CreateFactorPresenter(Context context, RetrofitApiInterface api, CreateFactorView view, UnauthorizedView unauthorizedView) {
        this.api = api;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
    }

    public void getInfo(String apiToken, String uuid, String orderUuid, int page) {
        // The loader is shown before subscribing, and removeWait runs before any branch, so each
        // outcome hides it, including a 401 and a network error.
        view.showWait();
        // getFactor takes orderUuid before uuid, the reverse of this method's parameters; keep
        // that order when changing either signature.
        subscribe(api.getFactor(apiToken, orderUuid, uuid, page), new Observer<Response<Ser_Create_factor>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Create_factor> response) {
                view.removeWait();
                // Only 200 counts as success. Any other code except 401 goes to onServerFailure
                // with whatever body Retrofit parsed, which is null for an error status; a 201,
                // for example, would also land in onServerFailure.
                if (response.code() == 200) {
                    view.Get_Responce(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWait();
                // getMessage can be null for some throwables, and the view receives it as it is.
                view.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void get_code(String apiToken, String uuid, String code, String orderUuid, int theqoId) {
        view.showWaitcode();
        subscribe(api.applyDiscountCode(apiToken, uuid, code, orderUuid, theqoId), new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                view.removeWaitcode();
                // A rejected code comes back as a non-200 response and goes to
                // onServerFailurecode; a 200 body still carries status and message for the view to
                // read.
                if (response.code() == 200) {
                    view.Get_Responcecode(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailurecode(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitcode();
                view.onFailurecode(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void check_order(String apiToken, String uuid, String orderUuid, int theqoId) {
        view.showWaitCheckOrder();
        // checkOrder also takes orderUuid before uuid.
        subscribe(api.checkOrder(apiToken, orderUuid, uuid, theqoId), new Observer<Response<Ser_Check_BascketList>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Check_BascketList> response) {
                view.removeWaitCheckOrder();
                if (response.code() == 200) {
                    view.Check_Order(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailureCheckOrder(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitCheckOrder();
                view.onFailureCheckOrder(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Online payment. The view has no failure callback of its own for this request, so a network
     * error goes to onFailureWallet, which only shows the error toast.
     */
    public void go_payment(String apiToken, String uuid, String productUuid, String orderUuid, int paymentType, String description, String code, int theqoId) {
        view.showWaitCheckPay();
        subscribe(api.payOrder(apiToken, uuid, productUuid, orderUuid, paymentType, description, code, theqoId), new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> response) {
                view.removeWaitCheckPay();
                // Example: a 201 reply skips Go_Payment, so no gateway is opened, and a 202 reply
                // falls through to onServerFailurePayment.
                if (response.code() == 200) {
                    view.Go_Payment(response.body());
                } else if (response.code() == 201) {
                    view.Go_Payment_code(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailurePayment(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitCheckPay();
                view.onFailureWallet(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void submit_payment_wallet(String apiToken, String uuid, String orderUuid, String description, String code, int theqoId) {
        view.showWaitWallet();
        subscribe(api.payOrderWallet(apiToken, uuid, orderUuid, description, code, theqoId), new Observer<Response<Ser_Submit_Payment>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Submit_Payment> response) {
                view.removeWaitWallet();
                // Wallet success is 201 only, so a 200 reply here is treated as a server failure.
                if (response.code() == 201) {
                    view.Go_Wllet_Buy(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailureWllet(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitWallet();
                view.onFailureWallet(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Logout(String uuid, String apiToken, String deviceId, String macAddress, int type) {
        // Logout uses unauthorizedView's own loader and callbacks, so the factor view's loaders
        // are left alone.
        unauthorizedView.showWait_logout();
        // The final argument is a fixed 2, sent with every logout from this presenter.
        subscribe(api.logout(uuid, apiToken, deviceId, macAddress, type, 2), new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as success; every other code, 401 included, goes to
                // onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else {
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The generic T lets every request share this wiring. subscribeOn puts the request on the io
     * scheduler wherever it appears in the chain, and observeOn moves onNext and onError to the
     * main thread, so swapping the two calls changes nothing.
     */
    private <T> void subscribe(Observable<Response<T>> call, Observer<Response<T>> observer) {
        call.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
    }
}
