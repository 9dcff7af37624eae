/*
 * Wires a DesignChoiceChangeHandler for Dagger from a selection behavior provider and a
 * deselection behavior provider. Each get call asks both providers for a value and passes them to
 * newInstance, selection first.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignChoiceChangeHandler_Factory implements Factory<DesignChoiceChangeHandler> {
    /**
     * The fields are declared with deselection first, but the constructor, create and newInstance
     * all take the selection provider first. Keep that argument order when calling them.
     */
    private final Provider<DesignDeSelectionBehavior> deselectionBehaviorProvider;
    private final Provider<DesignSelectionBehavior> selectionBehaviorProvider;

    public DesignChoiceChangeHandler_Factory(Provider<DesignSelectionBehavior> selectionBehaviorProvider, Provider<DesignDeSelectionBehavior> deselectionBehaviorProvider) {
        this.selectionBehaviorProvider = selectionBehaviorProvider;
        this.deselectionBehaviorProvider = deselectionBehaviorProvider;
    }

    public static DesignChoiceChangeHandler_Factory create(Provider<DesignSelectionBehavior> selectionBehaviorProvider, Provider<DesignDeSelectionBehavior> deselectionBehaviorProvider) {
        return new DesignChoiceChangeHandler_Factory(selectionBehaviorProvider, deselectionBehaviorProvider);
    }

    public static DesignChoiceChangeHandler newInstance(DesignSelectionBehavior selectionBehavior, DesignDeSelectionBehavior deselectionBehavior) {
        return new DesignChoiceChangeHandler(selectionBehavior, deselectionBehavior);
    }

    @Override // javax.inject.Provider
    public DesignChoiceChangeHandler get() {
        // Whether the two behaviors are shared or fresh depends on the bound providers, not on
        // this factory.
        return newInstance(this.selectionBehaviorProvider.get(), this.deselectionBehaviorProvider.get());
    }
}
