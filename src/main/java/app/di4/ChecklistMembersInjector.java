/*
 * Declares a Dagger subcomponent that injects fields into a ChecklistFragment, with a Factory that
 * creates it for a given fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.checklist.ChecklistFragment;

@Subcomponent
public interface ChecklistMembersInjector extends AndroidInjector<ChecklistFragment> {

  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ChecklistFragment> {}
}
