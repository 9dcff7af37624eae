package app.di;

import app.permissions3.ServicesProvider;

import c30.e_2;
import c30.i_2;

/**
 * Abstract, so it is never instantiated and only the static method is usable.
 */
public abstract class AppServiceFactory2 implements e_2<ServicesProvider> {
    public static ServicesProvider provideAppService(DefaultServicesModule module) {
        return i_2.e(module.provideNoOpService());
    }
}
