package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.activities.LegalActivity;

public interface LegalActivityMembersInjector extends b_2<LegalActivity> {

  /**
   * The Builder's type argument must stay LegalActivity, matching this injector.
   */
  interface Builder extends b_2.a_2<LegalActivity> {}
}
