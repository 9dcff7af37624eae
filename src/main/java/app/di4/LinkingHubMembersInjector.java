package app.di4;

import com.evtetec.wdpro.park.linking.LinkingHubActivity;

/**
 * Injector type for LinkingHubActivity. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LinkingHubMembersInjector extends dagger.android.AndroidInjector<LinkingHubActivity> {

  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingHubActivity> {
  }
}
