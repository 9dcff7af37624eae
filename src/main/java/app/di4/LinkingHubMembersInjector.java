/*
 * Dagger subcomponent for LinkingHubActivity; its nested Factory builds an injector that fills the
 * activity's injected members.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.linking.LinkingHubActivity;

@SuppressWarnings("ALL")
@Subcomponent
public interface LinkingHubMembersInjector extends dagger.android.AndroidInjector<LinkingHubActivity> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<LinkingHubActivity> {
  }
}
