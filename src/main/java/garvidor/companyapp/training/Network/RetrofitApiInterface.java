package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateFactor.Model.Ser_Create_factor;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Ser_Check_BascketList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the base url of the Retrofit that creates this interface, and
 * Retrofit's builder rejects a base url that does not end in "/".
 */
public interface RetrofitApiInterface {

    // --- start (Splash, push token) ---
    // os_type is 2 for this Android app in every call.

    /** Bootstrap config: status, api_url and the feature switches. */
    @GET("config")
    Call<Ser_ApplicationConfig> getConfig(@Query("app_id") String appId, @Query("os_type") int osType);

    /**
     * With Response as the wrapper, a non-2xx status reaches onNext instead of onError, so callers
     * must check the HTTP code themselves; this holds for every Response-typed method here.
     */
    @GET("sort_config")
    Observable<Response<Ser_SortConfigs>> getSort_Config(@Query("type") int type, @Query("os_type") int osType);

    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Header("Authorization") String apiToken,
                                                   @Field("device_id") String deviceId, @Field("mac_address") String macAddress,
                                                   @Field("type") int type, @Field("os_type") int osType);

    /**
     * This returns a Call, not an Observable, because the push service reaches it through
     * ApiClient, which has no RxJava adapter.
     */
    @FormUrlEncoded
    @POST("push_token")
    Call<Ser_User_Update> Send_PushTokenService(@Header("Authorization") String authorization, @Field("uuid") String uuid,
                                                @Field("fcm_token") String fcmToken, @Field("device_id") String deviceId,
                                                @Field("mac_address") String macAddress, @Field("theqo_id") int theqoId,
                                                @Field("os_type") int osType);

    // --- checkout ---
    // theqo_id is the trailing 0 that Act_CreateFactor passes to every checkout request.
    // Retrofit rejects a @Path after a @Query, so path parameters come first.

    /** One page of an order's factor (buyer, address, totals, basket rows). */
    @GET("orders/{order_uuid}/factor")
    Observable<Response<Ser_Create_factor>> getFactor(@Header("Authorization") String apiToken, @Path("order_uuid") String orderUuid,
                                                      @Query("uuid") String uuid, @Query("page") int page);

    @FormUrlEncoded
    @POST("orders/{order_uuid}/discount_code")
    Observable<Response<Ser_Status_Change>> applyDiscountCode(@Header("Authorization") String apiToken, @Field("uuid") String uuid,
                                                              @Field("code") String code, @Path("order_uuid") String orderUuid,
                                                              @Field("theqo_id") int theqoId);

    /** Status of each basket row of the order; 1 means still valid. */
    @GET("orders/{order_uuid}/check")
    Observable<Response<Ser_Check_BascketList>> checkOrder(@Header("Authorization") String apiToken, @Path("order_uuid") String orderUuid,
                                                           @Query("uuid") String uuid, @Query("theqo_id") int theqoId);

    /** Online payment: 200 carries the gateway url, 201 means the order was paid without it. */
    @FormUrlEncoded
    @POST("orders/{order_uuid}/payment")
    Observable<Response<Ser_Submit_Payment>> payOrder(@Header("Authorization") String apiToken, @Field("uuid") String uuid,
                                                      @Field("product_uuid") String productUuid, @Path("order_uuid") String orderUuid,
                                                      @Field("type") int paymentType, @Field("description") String description,
                                                      @Field("code") String code, @Field("theqo_id") int theqoId);

    /**
     * Uses the same order path and trailing theqo_id as payOrder, without product_uuid or type.
     * The answer is the same Ser_Submit_Payment.
     */
    @FormUrlEncoded
    @POST("orders/{order_uuid}/wallet_payment")
    Observable<Response<Ser_Submit_Payment>> payOrderWallet(@Header("Authorization") String apiToken, @Field("uuid") String uuid,
                                                            @Path("order_uuid") String orderUuid, @Field("description") String description,
                                                            @Field("code") String code, @Field("theqo_id") int theqoId);

    /**
     * Deletes one of the user's items; Dialog_Remover passes type "address" (DELETE address/{id}).
     * Called through ApiClient, which has no RxJava adapter, so it returns a Call.
     */
    @DELETE("{type}/{id}")
    Call<Ser_Status_Change> removeItem(@Header("Authorization") String apiToken, @Path("type") String type,
                                       @Path("id") String id, @Query("uuid") String uuid);

    // --- webinar ---
    // theqo_id is the trailing 0 that WebinarSingleActivity passes to these requests.

    /** Detail of one webinar (slider, teachers, sessions, tickets, results, suggestions). */
    @GET("webinars/{webinar_uuid}")
    Observable<Response<webinar.model.SerWebinarSingle>> getWebinarSingle(@Header("Authorization") String apiToken, @Path("webinar_uuid") String webinarUuid,
                                                                          @Query("uuid") String uuid, @Query("page") int page,
                                                                          @Query("type") int type, @Query("theqo_id") int theqoId);

    /** Join link of a webinar and its event_place. */
    @GET("webinars/{webinar_uuid}/login_url")
    Observable<Response<webinar.model.Ser_GetLoginUrlWebinar>> getLoginUrlWebinar(@Header("Authorization") String apiToken, @Path("webinar_uuid") String webinarUuid,
                                                                                  @Query("uuid") String uuid);

    /** Toggles the bookmark; bookmark 1 in the answer means bookmarked. */
    @FormUrlEncoded
    @POST("webinars/{webinar_uuid}/favorite")
    Observable<Response<garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store>> setFavoriteWebinar(
            @Header("Authorization") String apiToken, @Path("webinar_uuid") String webinarUuid, @Field("uuid") String uuid,
            @Field("type") int type, @Field("theqo_id") int theqoId);
}
