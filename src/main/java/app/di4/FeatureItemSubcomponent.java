/*
 * Dagger subcomponent injecting members into a MoreLinkingFragment; the nested factory's
 * create(fragment) returns the injector for that instance.
 */
package app.di4;

import dagger.Subcomponent;
import account.link.MoreLinkingFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface FeatureItemSubcomponent extends AndroidInjector<MoreLinkingFragment> {
  @Subcomponent.Factory
  interface FeatureItemSubcomponentBuilder extends AndroidInjector.Factory<MoreLinkingFragment> {
  }
}
