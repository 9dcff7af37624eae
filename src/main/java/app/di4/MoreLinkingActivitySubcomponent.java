/*
 * Dagger subcomponent that injects members into a MoreLinkingActivity; the nested factory's
 * create(activity) returns the injector bound to that activity instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingActivity;

@Subcomponent
public interface MoreLinkingActivitySubcomponent extends AndroidInjector<MoreLinkingActivity> {
  @Subcomponent.Factory
  interface MoreLinkingActivitySubcomponentBuilder extends AndroidInjector.Factory<MoreLinkingActivity> {
  }
}
