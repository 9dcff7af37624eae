/*
 * Supplies MmdpChangeDesignCategoryModelsFactory objects from a placeholder Drawable, a Boolean
 * flag and the coroutine dispatchers. get() reads each provider only when it is called and passes
 * the values to newInstance in that order.
 */
package com.evtetec.wdpro.mmdp.changetheme.factory;

import android.graphics.drawable.Drawable;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.coroutines.MADispatchers;

import javax.inject.Provider;

public final class MmdpChangeDesignCategoryModelsFactory_Factory implements Factory<MmdpChangeDesignCategoryModelsFactory> {
    private final Provider<MADispatchers> coroutineDispatchersProvider;
    /**
     * Declared as a boxed Boolean because a Provider must return an object type; get() unboxes it
     * before the constructor call.
     */
    private final Provider<Boolean> overrideIsActiveFlagProvider;
    private final Provider<Drawable> placeholderDrawableProvider;

    public MmdpChangeDesignCategoryModelsFactory_Factory(Provider<Drawable> placeholderDrawableProvider,
                                                         Provider<Boolean> overrideIsActiveFlagProvider,
                                                         Provider<MADispatchers> coroutineDispatchersProvider) {
        this.placeholderDrawableProvider = placeholderDrawableProvider;
        this.overrideIsActiveFlagProvider = overrideIsActiveFlagProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    @Override
    public MmdpChangeDesignCategoryModelsFactory get() {
        // booleanValue() throws NullPointerException if the flag provider returns null, so that
        // provider must always yield true or false. For example, a provider returning Boolean.TRUE
        // gives the models factory true, and each call builds a new models factory.
        return newInstance(this.placeholderDrawableProvider.get(), this.overrideIsActiveFlagProvider.get().booleanValue(), this.coroutineDispatchersProvider.get());
    }

    public static MmdpChangeDesignCategoryModelsFactory_Factory create(Provider<Drawable> placeholderDrawableProvider,
                                                                       Provider<Boolean> overrideIsActiveFlagProvider, Provider<MADispatchers> coroutineDispatchersProvider) {
        return new MmdpChangeDesignCategoryModelsFactory_Factory(placeholderDrawableProvider, overrideIsActiveFlagProvider, coroutineDispatchersProvider);
    }

    /**
     * Takes a primitive boolean, so a direct caller cannot pass null for the flag, unlike the
     * Provider path through get().
     */
    public static MmdpChangeDesignCategoryModelsFactory newInstance(Drawable placeholderDrawable, boolean overrideIsActiveFlag, MADispatchers coroutineDispatchers) {
        return new MmdpChangeDesignCategoryModelsFactory(placeholderDrawable, overrideIsActiveFlag, coroutineDispatchers);
    }
}
