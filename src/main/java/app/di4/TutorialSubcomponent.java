package app.di4;

import b30.b_2;

import com.evtetec.wdpro.park.tutorial.TutorialActivity;

/**
 * Subcomponent for TutorialActivity. Its Builder adds no members of its own.
 */
public interface TutorialSubcomponent extends b_2<TutorialActivity> {
    interface Builder extends b_2.a_2<TutorialActivity> {
    }
}
