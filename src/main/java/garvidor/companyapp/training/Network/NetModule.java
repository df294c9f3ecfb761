/*
 * Dagger module that supplies the app-wide Glide request manager and a single Retrofit instance
 * aimed at the base URL passed to the constructor, using Gson for bodies and RxJava2 for call
 * types.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    /**
     * Used for both the connect and read timeouts, 30 seconds each.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30000;
    public String baseurl = "";

    public NetModule(String baseurl) {
        this.baseurl = baseurl;
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application) {
        return Glide.with(application);
    }

    @Provides
    @Singleton
    public Retrofit retrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .readTimeout(CONNECT_TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
                .build();
        // Retrofit.Builder.baseUrl throws if the string is not a valid HTTP URL or if its path
        // does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create(NetModule_ProvideGsonFactory.provideGson(this)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }
}
