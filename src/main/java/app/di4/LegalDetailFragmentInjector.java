package app.di4;

import app.about.LegalDetailViewFragment;

/**
 * Injector type for LegalDetailViewFragment. Its builder is the nested SubcomponentBuilder.
 */
@SuppressWarnings("ALL")
public interface LegalDetailFragmentInjector extends b30.b_2<LegalDetailViewFragment> {

  interface SubcomponentBuilder extends b30.b_2.a_2<LegalDetailViewFragment> {
  }
}
