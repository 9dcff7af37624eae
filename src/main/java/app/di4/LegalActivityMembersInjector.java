/*
 * Dagger subcomponent that injects members into a LegalActivity and is obtained through its nested
 * AndroidInjector factory.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.LegalActivity;

@Subcomponent
public interface LegalActivityMembersInjector extends AndroidInjector<LegalActivity> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<LegalActivity> {}
}
