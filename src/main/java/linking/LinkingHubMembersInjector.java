/*
 * Static setters that fill the view model factory and LinkSourceProvider fields of a
 * LinkingHubTabFragment; each call overwrites the field directly.
 */
package linking;

import androidx.lifecycle.ViewModelProvider;


public final class LinkingHubMembersInjector {
  public static void injectViewModelFactory(LinkingHubTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLinkingHubFactory(LinkingHubTabFragment instance,
      LinkSourceProvider linkingHubFactory) {
    instance.linkingHubFactory = linkingHubFactory;
  }
}
