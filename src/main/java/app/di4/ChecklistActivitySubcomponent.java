/*
 * Dagger subcomponent that injects a ChecklistActivity; it lists no modules, so bindings other
 * than the instance come from its parent component.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.checklist.ChecklistActivity;

@Subcomponent
public interface ChecklistActivitySubcomponent extends dagger.android.AndroidInjector<ChecklistActivity> {
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<ChecklistActivity>{
  }
}
