package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.morescreen.linking.MoreLinkingActivity;

/**
 * Injects the fields of a single MoreLinkingActivity. The nested factory creates one injector per
 * activity instance.
 */
public interface MoreLinkingActivitySubcomponent extends AndroidInjector<MoreLinkingActivity> {
  interface MoreLinkingActivitySubcomponentBuilder extends AndroidInjector.Factory<MoreLinkingActivity> {
  }
}
