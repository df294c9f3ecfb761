package garvidor.companyapp.training.Network;

import android.app.Application;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetModule {

    /**
     * Thirty seconds, expressed in milliseconds.
     */
    public static final int CONNECT_TIMEOUT_IN_MS = 30000;
    public String baseurl = "";

    public NetModule(String baseurl) {
        this.baseurl = baseurl;
    }

    @Provides
    @Singleton
    public RequestManager glide(Application application) {
        // Bound to the application context, so image loads are not tied to any activity lifecycle.
        return Glide.with(application);
    }
}
