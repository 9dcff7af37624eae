package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.checklist.ChecklistFragment;

public interface ChecklistMembersInjector extends AndroidInjector<ChecklistFragment> {

  /**
   * The Builder's type argument must stay ChecklistFragment, matching this injector.
   */
  interface Builder extends AndroidInjector.Factory<ChecklistFragment> {}
}
