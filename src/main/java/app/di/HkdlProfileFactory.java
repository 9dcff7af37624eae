/*
 * Builds the HkdlProfileDeepLinkHandler from a Context and the HKDL profile configuration through
 * ProfileModule.provideProfileDeepLinkHandlerHost. Both providers are read on each get(), and the
 * handler it yields is what DeepLinkNavigationFactory consumes.
 */
package app.di;

import android.content.Context;

import com.evtetec.hkdlprofile.HKDLProfileConfiguration;

import javax.inject.Provider;

public final class HkdlProfileFactory implements dagger.internal.Factory<HkdlProfileDeepLinkHandler> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HKDLProfileConfiguration> configurationProvider;

  public HkdlProfileFactory(ProfileModule module, Provider<Context> contextProvider,
      Provider<HKDLProfileConfiguration> configurationProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public HkdlProfileDeepLinkHandler get() {
    // The Context is read before the configuration, matching the order of the module method's
    // arguments.
    return provideHkdlProfile(module, contextProvider.get(), configurationProvider.get());
  }

  public static HkdlProfileFactory create(ProfileModule module,
      Provider<Context> contextProvider,
      Provider<HKDLProfileConfiguration> configurationProvider) {
    return new HkdlProfileFactory(module, contextProvider, configurationProvider);
  }

  public static HkdlProfileDeepLinkHandler provideHkdlProfile(ProfileModule module,
      Context context, HKDLProfileConfiguration configuration) {
    // The module method called is provideProfileDeepLinkHandlerHost, whatever this static method
    // is named, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileDeepLinkHandlerHost(context, configuration));
  }
}
