package app.di4;

import linking.ManualEntryFragment;

/**
 * Injector type for ManualEntryFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface ComponentMembersInjector extends dagger.android.AndroidInjector<ManualEntryFragment> {

  interface SubcomponentBuilder extends dagger.android.AndroidInjector.Factory<ManualEntryFragment> {
  }
}
