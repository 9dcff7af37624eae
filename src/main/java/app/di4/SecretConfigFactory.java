/*
 * Obtains a SecretConfig from the module's provideSecretConfig, passing the Context resolved from
 * its provider on each get().
 */
package app.di4;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.commons.settings.SecretConfig;

import javax.inject.Provider;

public final class SecretConfigFactory implements Factory<SecretConfig> {
  private final FinderModule module;

  /**
   * The Context is the only input; it is fetched on each call and not kept by this class.
   */
  private final Provider<Context> contextProvider;

  public SecretConfigFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecretConfig get() {
    return provideSecretConfig(module, contextProvider.get());
  }

  public static SecretConfigFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new SecretConfigFactory(module, contextProvider);
  }

  public static SecretConfig provideSecretConfig(FinderModule instance, Context context) {
    // The module method has the same name as this one but is a different call; a null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSecretConfig(context));
  }
}
