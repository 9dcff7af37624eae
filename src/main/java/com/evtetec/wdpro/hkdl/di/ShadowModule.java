/*
 * Supplies TakeOverManager.TakeOverActions, creating a new instance with its no-argument
 * constructor on each call.
 */
package com.evtetec.wdpro.hkdl.di;

import com.evtetec.wdpro.commons.TakeOverManager;

import javax.inject.Singleton;

public class ShadowModule {

    @Singleton
    TakeOverManager.TakeOverActions providesTakeOverActions() {
        return new TakeOverManager.TakeOverActions() ;
    }

}
