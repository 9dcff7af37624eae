/*
 * Static setter that writes the ViewModelProvider.Factory into a LinkingHubActivity field,
 * replacing any earlier value.
 */
package linking;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.park.linking.LinkingHubActivity;


public final class LinkingHubActivityMembersInjector {
  public static void injectViewModelFactory(LinkingHubActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
