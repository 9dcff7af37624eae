package app.di4;

import account.link.MoreLinkingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the fields of a single MoreLinkingFragment. The nested factory creates one injector per
 * fragment instance.
 */
public interface FeatureItemSubcomponent extends AndroidInjector<MoreLinkingFragment> {
  interface FeatureItemSubcomponentBuilder extends AndroidInjector.Factory<MoreLinkingFragment> {
  }
}
