/*
 * Dagger factory that yields an AccessibilityManager by handing the Context from its provider to
 * the module's provideAccessibilityManager. get() resolves the Context on each call and delegates
 * to the static helper, which throws NullPointerException if the module returns null.
 */
package app.di4;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the AccessibilityManager from FinderModule.provideAccessibilityManager, using the Context
 * from contextProvider.
 */
@SuppressWarnings("ALL")
public final class AccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public AccessibilityManagerFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessibilityManager get() {
  	// Nothing is cached here: every get() fetches a Context from the provider and calls the module
  	// again.
  	return provideAccessibilityManager(module, contextProvider.get());
    }

  public static AccessibilityManagerFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new AccessibilityManagerFactory(module, contextProvider);
  }

  public static AccessibilityManager provideAccessibilityManager(FinderModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAccessibilityManager(context));
  }
}
