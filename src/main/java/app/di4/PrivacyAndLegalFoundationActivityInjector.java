package app.di4;

import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;

/**
 * Builder must keep PrivacyAndLegalFoundationActivity as its type argument, matching the outer
 * interface.
 */
public interface PrivacyAndLegalFoundationActivityInjector extends dagger.android.AndroidInjector<PrivacyAndLegalFoundationActivity> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<PrivacyAndLegalFoundationActivity> {

    }
}
