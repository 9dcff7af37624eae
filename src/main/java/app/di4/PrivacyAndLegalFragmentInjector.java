package app.di4;

import app.about.PrivacyAndLegalFragment;

/**
 * Builder must keep PrivacyAndLegalFragment as its type argument, matching the outer interface.
 */
public interface PrivacyAndLegalFragmentInjector extends b30.b_2<PrivacyAndLegalFragment> {
    public interface Builder extends b30.b_2.a_2<PrivacyAndLegalFragment> {
    }
}
