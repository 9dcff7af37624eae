package app.di4;

import app.about.HealthThankYouFragment;

import b30.b_2;

/**
 * Subcomponent for HealthThankYouFragment. Its Builder adds no members of its own.
 */
public interface HealthThankYouSubcomponent extends b_2<HealthThankYouFragment> {
    interface Builder extends b_2.a_2<HealthThankYouFragment> {
    }
}
