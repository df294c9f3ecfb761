/*
 * Shows a splash screen that plays a muted bundled video while it loads the app configuration,
 * then opens the main screen once both the video and the data are ready. onCreate builds a
 * bootstrap Retrofit client and starts playVideo and getConfig together. getConfig stores the
 * returned API URL and calls getSortConfigs, which builds the Dagger graph from that URL, injects
 * apiInterface and fetches the sort configuration through RxJava. The flags isDoneVideo and
 * isDoneData are shared by the video callbacks and the data callback, and intent() moves on only
 * when both are set. A 401 or 409 answer wipes local files and tables, and every logout path
 * clears the stored login and restarts this activity in a fresh task.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_ApplicationConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApplicationModule;
import garvidor.companyapp.training.Network.DaggerApplicationComponent;
import garvidor.companyapp.training.Network.DaggerNetComponent;
import garvidor.companyapp.training.Network.NetComponent;
import garvidor.companyapp.training.Network.NetModule;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Implements UnauthorizedView so that the logout result handlers further down can be called
 * through that interface as well as from this class's own RxJava observers.
 */
public class Splash extends AppCompatActivity implements UnauthorizedView {
    @BindView(R.id.video_player)
    public VideoView video_player;
    @BindView(R.id.iv_ic_splash)
    public ImageView ic_splash;
    @BindView(R.id.cl_main)
    public LinearLayout clmain;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    /**
     * Stays null until getSortConfigs runs inject_splash, so Logout and SetLogOut work only after
     * that call. In this class they are reached only from the 401 and 409 branches that follow it.
     */
    @Inject
    public RetrofitApiInterface apiInterface;


    /**
     * Built in onCreate from the bootstrap URL. Only getConfig uses it.
     */
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    /**
     * Static, so its contents outlive any one Splash instance. Each successful config response
     * replaces the whole list with clear followed by addAll.
     */
    public static final List<Obj_Configs> CONFIGS = new ArrayList<>();
    @BindView(R.id.tv_version)
    public TextView tv_version;
    /**
     * Set only by a 200 answer to the sort-config request. It stays null, or keeps an earlier
     * value, on any other outcome.
     */
    public static Ser_SortConfigs ser_sortConfigs;
    private Context context;
    private CompositeDisposable disposable;
    private final String BASE_URL = "https://backend.example/api/";
    /**
     * Request codes 1 and 3 let the write and read permission prompts be told apart in a
     * permission result.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1, PERMISSION_READ_REQUEST_CODE = 3;
    private DbAdapter dbAdapter;
    @BindView(R.id.clPicture)
    public View clPicture;
    private Dialog_Custom Dialog_CustomeInst;
    private ClsSharedPreference sharedPreference;
    /**
     * isDoneVideo is set when the clip completes or the picture fallback is shown. isDoneData is
     * set when the sort config arrives. intent() needs both.
     */
    private boolean isDoneVideo = false;
    private boolean isDoneData = false;

    /**
     * Rebuilt on every getSortConfigs call, so each retry picks up the API URL stored most
     * recently.
     */
    private NetComponent mNetComponent;



    /**
     * Checks read before write. Only when both are granted does it delete the local files
     * directory and, if one exists, the SD directory. If read is denied it requests read and
     * stops. For example, with read granted but write denied, it prompts for write only and
     * deletes nothing on this call.
     */
    private void Permission() {
        if (checkPermissionReadEx()) {
            if (checkPermissionWriteEx()) {
                Act_Setting.deleteDirectory(new File(Global.getProviderFindFile().getLocalDirFiles()));
                // The SD path can be null, for example when there is no external card, so it is
                // deleted only when a path is returned.
                if (Global.getProviderFindFile().getSdDirFiles() != null)
                    Act_Setting.deleteDirectory(new File(Global.getProviderFindFile().getSdDirFiles()));
            } else {
                requestPermissionWriteEx();
            }
        } else {

            requestPermissionReadEx();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding has to come before any use of the @BindView fields, such as tv_version below and
        // the views in playVideo.
        ButterKnife.bind(this);
        // Callbacks and toasts use this saved context after onCreate has returned.
        context = this;

        // Both the read and the connect timeout are 60 seconds, so a stalled bootstrap request
        // waits up to a minute before onFailure runs.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Lenient Gson accepts slightly malformed JSON instead of failing the whole config
        // response.
        Gson gson = new GsonBuilder().setLenient().create();
        // Bootstrap API with BASE_URL, or the backend.url system property when set. The real API
        // URL comes back in the config response and is stored for getSortConfigs to build the
        // injected client.
        retrofitApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.url", BASE_URL))
                // Answers come back on the main thread, as Retrofit does on an Android device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build().create(RetrofitApiInterface.class);


        // Holds every RxJava subscription this activity makes: the sort-config request and both
        // logout requests.
        disposable = new CompositeDisposable();
        sharedPreference = new ClsSharedPreference(context);

        tv_version.setText("V 1.1.3_b 2");

        dbAdapter = new DbAdapter(context);
        // The database is created before any request starts, because the 401 and 409 branches
        // later open it to delete tables.
        dbAdapter.createDatabase();
        // Playback starts before the network call, so the two tasks run in parallel and either one
        // can finish first.
        playVideo();

        // From Lollipop onward the Play Services check is skipped. On older versions a missing
        // Play Services shows a message and closes the activity without loading anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getConfig();
        } else if (checkGooglePlayServicesAvailable()) {

            getConfig();
        } else {
            Toast.makeText(context, "برای استفاده حتما باید گوگل پلی رو نصب کنید", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. For a recoverable error it shows the system
     * dialog with request code 1, but it still returns false, so onCreate closes the activity
     * anyway.
     */
    private boolean checkGooglePlayServicesAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, this, 1);
                if (errorDialog != null) {
                    errorDialog.show();
                }
            }
            return false;
        }

        return true;
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Entry point for loading, called from onCreate and from both retry buttons. Online, it sends
     * the config request asynchronously. Offline, a user who is not logged in gets a message and
     * the activity closes, while a logged-in user is sent to the offline training screen with type
     * "train".
     */
    private void getConfig() {
        try {
            if (Global.NetworkConnection()) {
                // Callbacks run on the main thread through the callbackExecutor set in onCreate,
                // so they can touch views and show toasts directly.
                retrofitApi.getConfig("<APP_ID>", 2).enqueue(new Callback<Ser_ApplicationConfig>() {
                    @Override
                    public void onResponse(Call<Ser_ApplicationConfig> call, Response<Ser_ApplicationConfig> response) {
                        Log.i("TAG", "onResponse: " + new Gson().toJson(response.body()));

                        // Only an HTTP 200 is parsed. Inside it, status 1 continues and any other
                        // status ends the activity.
                        if (response.code() == 200) {

                            if (response.body().getStatus() == 1) {
                                // The API URL has to be saved before getSortConfigs runs, because
                                // that method reads it to build NetModule.
                                sharedPreference.setApiUrl(response.body().getApiUrl());

                                // The percent flag changes only when the 25th entry (index 24) has
                                // type 25: status 1 sets it true and any other status sets it
                                // false. Otherwise the previously stored flag is kept.
                                if (response.body().getConfigs().get(24).getType() == 25) {
                                    if (response.body().getConfigs().get(24).getStatus() == 1) {
                                        sharedPreference.set_Percent_Active(true);
                                    } else {
                                        sharedPreference.set_Percent_Active(false);
                                    }

                                }

                                CONFIGS.clear();
                                CONFIGS.addAll(response.body().getConfigs());
                                Log.e("db => ", "db");
                            } else {
                                // A non-empty server message is shown, then the activity finishes.
                                // The return stops the callback here, so getSortConfigs is not
                                // reached.
                                if (!response.body().getMsg().isEmpty())
                                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                        } else {
                            // A non-200 code leaves CONFIGS empty but still goes on to
                            // getSortConfigs, which uses whatever API URL was stored before.
                            CONFIGS.clear();
                            for (int i = 0; i < CONFIGS.size(); i++) {
                                Obj_Configs obj_configs = new Obj_Configs();
                                obj_configs.setStatus(0);
                                sharedPreference.set_Percent_Active(false);
                                obj_configs.setType(i + 1);
                                CONFIGS.add(obj_configs);
                            }
                        }
                        getSortConfigs();
                    }

                    @Override
                    public void onFailure(Call<Ser_ApplicationConfig> call, Throwable t) {
                        // A transport or parsing failure takes the same path as a non-200 code:
                        // CONFIGS is emptied and loading continues with getSortConfigs.
                        CONFIGS.clear();
                        for (int i = 0; i < CONFIGS.size(); i++) {
                            Obj_Configs obj_configs = new Obj_Configs();
                            obj_configs.setStatus(0);
                            sharedPreference.set_Percent_Active(false);
                            obj_configs.setType(i + 1);
                            CONFIGS.add(obj_configs);
                        }
                        getSortConfigs();
                    }
                });
            } else {
                if (!sharedPreference.isLoggedIn()) {
                    Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(context, Act_Offline_Train.class);
                    i.putExtra("type", "train");
                    context.startActivity(i);
                }
                // Both offline branches finish Splash, so the back button does not return here.
                finish();
            }

        } catch (final Exception e) {
            // This catch covers only exceptions thrown while the request is being enqueued. The
            // callbacks run later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Called from video completion, from showPicture and from a successful sort config, and it
     * acts only when both flags are true, so whichever task ends second navigates. For example, if
     * the video ends first, isDoneData is still false and nothing happens; the later onNext sets
     * isDoneData and this call opens Act_Main.
     */
    private void intent() {
        if (isDoneData && isDoneVideo) {
            Intent intent = new Intent(context, Act_Main.class);
            // The link extras are forwarded as they are. Each one is null when Splash was started
            // without it.
            intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
            intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
            startActivity(intent);
            finish();
        }

    }

    private void playVideo() {
        clPicture.setVisibility(View.GONE);
        video_player.setVisibility(View.VISIBLE);
        pb_submit.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        // An android.resource URI points at the clip packaged in res/raw.
        String uriPath = "android.resource://" + getPackageName() + "/" + R.raw.video;
        Uri uri = Uri.parse(uriPath);
        video_player.setVideoURI(uri);

        video_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Scale the view so the video fills it without distortion
                float videoRatio = mp.getVideoWidth() / (float) mp.getVideoHeight();
                float screenRatio = video_player.getWidth() / (float) video_player.getHeight();
                float scale = videoRatio / screenRatio;
                if (scale >= 1f) {
                    video_player.setScaleX(scale);
                } else {
                    video_player.setScaleY(1f / scale);
                }
                // Both channels are set to zero, so the splash clip plays silently.
                mp.setVolume(0f, 0f);
                video_player.start();
            }
        });

        // A clip that cannot play shows the picture instead, which also counts the video step done.
        video_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showPicture();
                return true;
            }
        });

        video_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion counts the video step as done. It also shows the loader, in case the
                // data is still loading.
                isDoneVideo = true;
                Log.e("isDone1", String.valueOf(isDoneVideo));
                rlLoading.setVisibility(View.VISIBLE);
                intent();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, AUDIOFOCUS_NONE lets the clip play without asking for audio
            // focus, so other audio is not interrupted.
            video_player.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
    }

    /**
     * Builds NetComponent from the stored API URL and sets it on Global, then injects apiInterface
     * into this activity. The injection must run before the request below uses apiInterface. It
     * then clears the retry panels, shows the loader and requests the sort configuration.
     */
    public void getSortConfigs() {
        mNetComponent = DaggerNetComponent.builder()
                .appModule(Global.appModule)
                .netModule(new NetModule(sharedPreference.getApiUrl()))
                .build();
        Global.applicationComponent = DaggerApplicationComponent
                .builder()
                .netComponent(mNetComponent)
                .applicationModule(new ApplicationModule())
                .build();
        ((Global) getApplication()).getApplicationComponent().inject_splash(this);

        try {
            rlNoWifi.setVisibility(View.GONE);
            rlRetry.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            if (Global.NetworkConnection()) {
                try {
                    // The request runs on the IO scheduler and delivers its result on the main
                    // thread, so onNext and onError can update views.
                    apiInterface.getSort_Config(0, 2)
                            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new Observer<Response<Ser_SortConfigs>>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // The subscription is kept in the shared CompositeDisposable.
                                    disposable.add(d);
                                }

                                @Override
                                public void onNext(Response<Ser_SortConfigs> response) {
                                    if (response.code() == 200) {

                                        ser_sortConfigs = response.body();
                                        // The rules URL is taken from the general privacy status
                                        // in the settings.
                                        sharedPreference.setRulesUrl(ser_sortConfigs.getSettings().getGeneral().getPrivacy_status());
                                        Log.e("sortconfig => ", ser_sortConfigs.toString());
                                        isDoneData = true;
                                        Log.e("isDone2", String.valueOf(isDoneData));
                                        intent();

                                    } else if (response.code() == 401) {
                                        // On 401, Permission may only prompt for a permission
                                        // instead of deleting files, but the five tables are wiped
                                        // either way before the blocking dialog appears.
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        showdialogSingle();
                                    } else if (response.code() == 409) {
                                        // On 409, local data is wiped the same way, then SetLogOut
                                        // sends a logout request and a message is shown.
                                        removeWait();
                                        Permission();
                                        dbAdapter.open();
                                        dbAdapter.DELETE_ALL_DATA_TABLE("files");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("story");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("channel");
                                        dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
                                        dbAdapter.close();
                                        SetLogOut();
                                        Toast.makeText(context, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Any other code shows an error and the retry panel. The
                                        // loader is left visible here, unlike in onError.
                                        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                                        rlRetry.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network or parsing error hides the loader and offers
                                    // retry. Neither flag changes, so navigation waits for a later
                                    // success.
                                    removeWait();
                                    Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
                                    rlRetry.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } catch (NumberFormatException nfe) {
                    Log.i("numberformat", "");
                }
            } else {
                // With no network, only the no-wifi panel appears. The loader shown a few lines up
                // stays visible.
                rlNoWifi.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Splash() {
    }

    /**
     * Both buttons restart from getConfig rather than getSortConfigs, so the API URL is fetched
     * again before the sort config.
     */
    @OnClick({R.id.btnRetry, R.id.tvAll_tryconnection})
    public void clicktvAll_tryconnection() {
        getConfig();
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    /**
     * Hides only the loader. The retry and no-wifi panels are left as they are.
     */
    private void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fallback used when the clip fails to play. It swaps in the still picture and whitens the
     * loader. It then counts the video step as done, so navigation can still happen once the data
     * arrives.
     */
    private void showPicture() {
        video_player.setVisibility(View.GONE);
        clPicture.setVisibility(View.VISIBLE);
        pb_submit.setIndicatorColor(getResources().getColor(R.color.white));
        isDoneVideo = true;
        Log.e("isDone1", String.valueOf(isDoneVideo));
        rlLoading.setVisibility(View.VISIBLE);
        intent();
    }

    /**
     * The dialog cannot be cancelled, so the OK button is the only way out. OK dismisses it,
     * starts Logout with the stored credentials and type 0, and finishes Splash at once. The
     * logout result arrives afterwards and its handlers start a new Splash. The second listener
     * does nothing.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId2(), Global.getMacAddr(), 0);
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();

    }

    /**
     * Maps the logout answer: 201 goes to Responce_logout, 401 to SetLogOut, any other code to
     * onServerFailure_logout, and an error to onFailure_logout. On a 401 a second logout request
     * is sent, and whatever that returns also ends in a restart.
     */
    public void Logout(String uuid, String apiToken, String deviceId, String macAddress, int type) {
        apiInterface.logout(uuid, apiToken, deviceId, macAddress, type, 2)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        if (response.code() == 201) {
                            Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            SetLogOut();
                        } else {
                            onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs out with the stored credentials. A 401 (the stored token is already refused) ends the
     * session as a server failure does, without asking again.
     */
    @Override
    public void SetLogOut() {
        // Hides the retry panels and shows the loader while the logout request runs. removeWait
        // hides the loader again when any answer or error arrives.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);

        // Sends the same logout as Logout, using the stored uuid and token, the device id, the MAC
        // address and type 0.
        apiInterface.logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId2(), Global.getMacAddr(), 0, 2)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        removeWait();
                        if (response.code() == 201) {
                            Responce_logout(response.body());
                        } else {
                            // Every other outcome (a 401 too), success or error, clears the local
                            // login and restarts Splash as a fresh task with the back stack cleared.
                            sharedPreference.logoutUser();
                            Intent intent = new Intent(context, Splash.class);
                            // Closing all the Activities
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request also clears the login and restarts Splash, so the user
                        // is logged out locally even when the server was not reached.
                        removeWait();
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(context, Splash.class);
                        // Closing all the Activities
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Not used by this activity's flow. SetLogOut manages the loader itself.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String message) {
        // Clears the stored login, then starts Splash as a new task with the back stack cleared,
        // so no screen from the old session stays reachable.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // Closing all the Activities
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        // Handles a logout answer that was neither 201 nor 401 in exactly the same way as a
        // failure: the login is cleared and Splash restarts.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // Closing all the Activities
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // A 201 logout answer ends the same way as the failure handlers. The response body is not
        // read.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // Closing all the Activities
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity uses it, so every view inflated
        // by this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
