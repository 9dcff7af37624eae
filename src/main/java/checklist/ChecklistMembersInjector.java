/*
 * Fills a ChecklistFragment's four injected fields from providers. injectMembers resolves each
 * provider once per call, in a fixed order, and writes each value through the matching static
 * setter. The static setters can also be used on their own when a caller already has the value,
 * since each one just assigns its field.
 */
package checklist;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.ViewModelProvider;

import app.facility.data.ConfigSource;

import app.facility4.LiveConfigurations;

import com.evtetec.wdpro.park.checklist.ChecklistFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChecklistMembersInjector implements MembersInjector<ChecklistFragment> {
  /**
   * Providers are resolved only inside injectMembers, so each injection receives whatever the
   * binding supplies at that moment rather than a value captured at construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<ConfigSource> glueTextRepositoryProvider;

  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  public ChecklistMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<ConfigSource> glueTextRepositoryProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.glueTextRepositoryProvider = glueTextRepositoryProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
  }

  @Override
  public void injectMembers(ChecklistFragment instance) {
    // Providers are asked for values in this order; if one throws, the fields after it are left
    // unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLiveConfigurations(instance, liveConfigurationsProvider.get());
    injectGlueTextRepository(instance, glueTextRepositoryProvider.get());
    injectAccessibilityManager(instance, accessibilityManagerProvider.get());
  }

  public static void injectAccessibilityManager(ChecklistFragment instance,
      AccessibilityManager accessibilityManager) {
    instance.accessibilityManager = accessibilityManager;
  }

  public static void injectGlueTextRepository(ChecklistFragment instance,
      ConfigSource glueTextRepository) {
    instance.glueTextRepository = glueTextRepository;
  }

  public static void injectLiveConfigurations(ChecklistFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  public static void injectViewModelFactory(ChecklistFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
