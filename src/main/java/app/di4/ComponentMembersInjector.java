package app.di4;

import linking.ManualEntryFragment;

/**
 * Injector type for ManualEntryFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface ComponentMembersInjector extends b30.b_2<ManualEntryFragment> {

  interface SubcomponentBuilder extends b30.b_2.a_2<ManualEntryFragment> {
  }
}
