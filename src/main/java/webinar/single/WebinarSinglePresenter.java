/*
 * Runs the webinar screen's requests: detail, join link, bookmark toggle and logout. Each request
 * first shows its view's wait indicator. The request then runs on the io scheduler and delivers on
 * the main thread to a TViewObserver, or to the logout observer, which removes the wait and routes
 * by HTTP code. Detail results go to the view given at construction, while join-link and bookmark
 * results go to views passed per call. A 401 from any of these three is sent to the shared
 * UnauthorizedView.
 */
package webinar.single;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.model.SerWebinarSingle;
import webinar.model.Ser_GetLoginUrlWebinar;

/**
 * Server calls of the webinar screen. Each call hands a 200 body to Response, a 401 to
 * SetLogOut of the UnauthorizedView, any other code to onServerFailure and a failed request to
 * onFailure.
 */
public class WebinarSinglePresenter {
    private final RetrofitApiInterface api;
    private final Context context;
    private final TView<SerWebinarSingle> view;
    private final UnauthorizedView unauthorizedView;
    /**
     * Every subscription is added here in onSubscribe, both from TViewObserver and from the logout
     * observer.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public WebinarSinglePresenter(RetrofitApiInterface api, Context context, TView<SerWebinarSingle> view, UnauthorizedView unauthorizedView) {
        this.api = api;
        this.context = context;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * Join link of the webinar, delivered to the given view.
     */
    public void getLoginUrlWebinar(String apiToken, String uuid, String webinarUuid, final TView<Ser_GetLoginUrlWebinar> loginView) {
        loginView.showWait();
        api.getLoginUrlWebinar(apiToken, webinarUuid, uuid)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new TViewObserver<>(loginView));
    }

    /**
     * Detail of the webinar, delivered to the screen's view.
     */
    public void Get_List(String apiToken, String uuid, String webinarUuid, int page, int type, int theqoId) {
        view.showWait();
        api.getWebinarSingle(apiToken, webinarUuid, uuid, page, type, theqoId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new TViewObserver<>(view));
    }

    /**
     * Toggles the bookmark of the webinar; the result goes to the given view.
     */
    public void set_favotite(String apiToken, String uuid, String webinarUuid, int type, int theqoId, final TView<Ser_Favorite_Store> favoriteView) {
        favoriteView.showWait();
        api.setFavoriteWebinar(apiToken, webinarUuid, uuid, type, theqoId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new TViewObserver<>(favoriteView));
    }

    /**
     * A 201 goes to Responce_logout, anything else (a 401 too: the token is already refused) to
     * onServerFailure_logout.
     */
    public void Logout(String uuid, String apiToken, String deviceId, String macAddress, int type) {
        unauthorizedView.showWait_logout();
        api.logout(uuid, apiToken, deviceId, macAddress, type, 2)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Codes outside 200–299 leave Retrofit's body() null, so
                        // onServerFailure_logout receives null for a 401 or 500 here.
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
     * Ends the wait of the view, then hands it the result by response code.
     */
    private class TViewObserver<T> implements Observer<Response<T>> {
        /**
         * This class is inner rather than static because it uses the presenter's disposable and
         * unauthorizedView, so all observers of one presenter share them.
         */
        private final TView<T> target;

        TViewObserver(TView<T> target) {
            this.target = target;
        }

        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onNext(Response<T> response) {
            // The wait ends before branching, so it is removed for every code, including a 401,
            // which reaches none of target's other callbacks.
            target.removeWait();
            // Only exactly 200 counts as success: a 201 reaches onServerFailure with its parsed
            // body, while a 404 reaches it with null, because Retrofit leaves body() null outside
            // 200–299.
            if (response.code() == 200) {
                target.Response(response.body());
            } else if (response.code() == 401) {
                unauthorizedView.SetLogOut();
            } else {
                target.onServerFailure(response.body());
            }
        }

        @Override
        public void onError(Throwable e) {
            // As in onNext, the wait is removed before the message goes to onFailure; getMessage
            // can be null for an exception created without a message.
            target.removeWait();
            target.onFailure(e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }
}
