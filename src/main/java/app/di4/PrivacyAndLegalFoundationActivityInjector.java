/*
 * Dagger subcomponent that performs member injection on PrivacyAndLegalFoundationActivity and is
 * created through the nested Builder factory interface.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.PrivacyAndLegalFoundationActivity;

@Subcomponent
public interface PrivacyAndLegalFoundationActivityInjector extends dagger.android.AndroidInjector<PrivacyAndLegalFoundationActivity> {
    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<PrivacyAndLegalFoundationActivity> {

    }
}
