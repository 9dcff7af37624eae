/*
 * Builds HeaderShadowBehavior instances for Dagger from two Float providers, one for the elevation
 * when a child is under and one for when nothing is under. Each get call reads both providers
 * again and passes the values to newInstance, so this factory caches no behavior.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.scroll;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderShadowBehavior_Factory implements Factory<HeaderShadowBehavior> {
    private final Provider<Float> elevationWhenChildUnderProvider;
    private final Provider<Float> elevationWhenNothingUnderProvider;

    public HeaderShadowBehavior_Factory(Provider<Float> elevationWhenChildUnderProvider, Provider<Float> elevationWhenNothingUnderProvider) {
        this.elevationWhenChildUnderProvider = elevationWhenChildUnderProvider;
        this.elevationWhenNothingUnderProvider = elevationWhenNothingUnderProvider;
    }

    public static HeaderShadowBehavior_Factory create(Provider<Float> elevationWhenChildUnderProvider, Provider<Float> elevationWhenNothingUnderProvider) {
        return new HeaderShadowBehavior_Factory(elevationWhenChildUnderProvider, elevationWhenNothingUnderProvider);
    }

    public static HeaderShadowBehavior newInstance(float elevationWhenChildUnder, float elevationWhenNothingUnder) {
        return new HeaderShadowBehavior(elevationWhenChildUnder, elevationWhenNothingUnder);
    }

    @Override // javax.inject.Provider
    public HeaderShadowBehavior get() {
        // floatValue throws NullPointerException if either provider yields null. The child-under
        // value is read first and becomes the first constructor argument, so the two providers
        // must not be swapped in create.
        return newInstance(this.elevationWhenChildUnderProvider.get().floatValue(), this.elevationWhenNothingUnderProvider.get().floatValue());
    }
}
