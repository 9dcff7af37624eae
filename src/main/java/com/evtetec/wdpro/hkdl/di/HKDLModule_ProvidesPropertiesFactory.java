/*
 * Supplies the List<Property> from HKDLModule.providesProperties; with no other dependency, get,
 * provideInstance and the proxy method each just forward the module down to that single call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.facilityui.model.Property;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HKDLModule_ProvidesPropertiesFactory implements Factory<List<Property>> {
    private final HKDLModule module;

    public HKDLModule_ProvidesPropertiesFactory(HKDLModule module) 
    {
        this.module = module;
    }

    @Override
    public List<Property> get() 
    {
        return provideInstance(module);
    }

    public static List<Property> provideInstance(HKDLModule module) 
    {
        return proxyProvidesProperties(module);
    }

    public static HKDLModule_ProvidesPropertiesFactory create(HKDLModule module) 
    {
        return new HKDLModule_ProvidesPropertiesFactory(module);
    }

    public static List<Property> proxyProvidesProperties(HKDLModule instance) 
    {
        // A null list from the module becomes a NullPointerException here; an empty list passes
        // through unchanged.
        return Preconditions.checkNotNull(instance.providesProperties(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
