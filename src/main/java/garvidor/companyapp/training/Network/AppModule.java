/*
 * Dagger module that provides the Application it was built with, one instance per component, to
 * bindings that need it.
 */
package garvidor.companyapp.training.Network;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return application;
    }
}
