/*
 * Produces Retrofit: get() takes an HKDLRetrofitManager and asks ProfileModule.provideRetrofit for
 * the instance, keeping nothing between calls.
 */
package app.di;

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ProfileModule module;

  private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

  public RetrofitFactory(
      ProfileModule module, Provider<HKDLRetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public Retrofit get() {
    // The manager provider is read on every get(), so whether the same Retrofit comes back depends
    // on the module and the manager, not on this factory.
    return provideRetrofit(module, retrofitManagerProvider.get());
  }

  public static RetrofitFactory create(
      ProfileModule module, Provider<HKDLRetrofitManager> retrofitManagerProvider) {
    return new RetrofitFactory(module, retrofitManagerProvider);
  }

  public static Retrofit provideRetrofit(ProfileModule module, HKDLRetrofitManager retrofitManager) {
    // A null Retrofit throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideRetrofit(retrofitManager));
  }
}
