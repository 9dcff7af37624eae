package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.tutorial.TutorialActivity;

/**
 * Subcomponent for TutorialActivity. Its Builder adds no members of its own.
 */
public interface TutorialSubcomponent extends AndroidInjector<TutorialActivity> {
    interface Builder extends AndroidInjector.Factory<TutorialActivity> {
    }
}
