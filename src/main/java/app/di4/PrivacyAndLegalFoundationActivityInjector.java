package app.di4;

import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;

/**
 * Builder must keep PrivacyAndLegalFoundationActivity as its type argument, matching the outer
 * interface.
 */
public interface PrivacyAndLegalFoundationActivityInjector extends b30.b_2<PrivacyAndLegalFoundationActivity> {
    public interface Builder extends b30.b_2.a_2<PrivacyAndLegalFoundationActivity> {

    }
}
