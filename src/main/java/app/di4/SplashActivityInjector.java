/*
 * Dagger subcomponent that injects SplashActivity's members and is created through its nested
 * Builder factory.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.SplashActivity;

@Subcomponent
public interface SplashActivityInjector extends dagger.android.AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity>{
    }
}
