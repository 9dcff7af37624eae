package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.LegalActivity;

public interface LegalActivityMembersInjector extends AndroidInjector<LegalActivity> {

  /**
   * The Builder's type argument must stay LegalActivity, matching this injector.
   */
  interface Builder extends AndroidInjector.Factory<LegalActivity> {}
}
