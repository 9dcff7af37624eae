/*
 * Dagger-Android subcomponent that injects TutorialActivity; its Factory creates an injector for
 * each activity instance.
 */
package app.di4;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.tutorial.TutorialActivity;

@Subcomponent
public interface TutorialSubcomponent extends AndroidInjector<TutorialActivity> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<TutorialActivity> {
    }
}
