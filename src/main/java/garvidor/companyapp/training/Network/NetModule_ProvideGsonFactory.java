/*
 * Builds the Gson used for JSON conversion: camelCase Java field names map to lower-case
 * underscore keys, so userName becomes user_name. Fields lacking @Expose are skipped when
 * serializing and deserializing.
 */
package garvidor.companyapp.training.Network;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetModule module;

  public NetModule_ProvideGsonFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetModule_ProvideGsonFactory create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  /**
   * Static, so NetModule.retrofit can call it directly without going through a factory instance.
   */
  public static Gson provideGson(NetModule instance) {
    GsonBuilder builder = new GsonBuilder();
    builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
    builder.excludeFieldsWithoutExposeAnnotation();
    return Preconditions.checkNotNull(builder.create(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
