package garvidor.companyapp.training.Network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Plain Retrofit clients for code outside the Dagger graph (the push service, Dialog_Remover), one per base url,
 * reading JSON with the same Gson as the injected client.
 */
public class ApiClient {
    /**
     * One client per base url, so two urls give two clients. Access is guarded by the synchronized
     * getClient.
     */
    private static final Map<String, Retrofit> CLIENTS = new HashMap<>();

    /**
     * Synchronized so concurrent callers asking for the same url share one instance.
     */
    public static synchronized Retrofit getClient(String baseUrl) {
        Retrofit retrofit = CLIENTS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    // Answers come back on the main thread, as Retrofit does on Android.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(NetModule_ProvideGsonFactory.provideGson(new NetModule(baseUrl))))
                    .build();
            CLIENTS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
