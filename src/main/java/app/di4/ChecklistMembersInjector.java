package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.checklist.ChecklistFragment;

public interface ChecklistMembersInjector extends b_2<ChecklistFragment> {

  /**
   * The Builder's type argument must stay ChecklistFragment, matching this injector.
   */
  interface Builder extends b_2.a_2<ChecklistFragment> {}
}
