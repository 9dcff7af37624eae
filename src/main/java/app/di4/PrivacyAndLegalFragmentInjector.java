package app.di4;

import app.about.PrivacyAndLegalFragment;

/**
 * Builder must keep PrivacyAndLegalFragment as its type argument, matching the outer interface.
 */
public interface PrivacyAndLegalFragmentInjector extends dagger.android.AndroidInjector<PrivacyAndLegalFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<PrivacyAndLegalFragment> {
    }
}
