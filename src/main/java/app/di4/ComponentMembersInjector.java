/*
 * Dagger subcomponent that injects a ManualEntryFragment; its nested Factory creates the injector
 * for a given fragment instance.
 */
package app.di4;

import dagger.Subcomponent;
import linking.ManualEntryFragment;

@SuppressWarnings("ALL")
@Subcomponent
public interface ComponentMembersInjector extends dagger.android.AndroidInjector<ManualEntryFragment> {

  @Subcomponent.Factory
  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<ManualEntryFragment> {
  }
}
