/*
 * Declares the hooks the profile module calls to get Android Intents and a NavigationEntry for
 * flows that live outside it. Each call takes a Context.
 */
package com.evtetec.hkdlprofile.manager;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.valdelio.NavigationEntry;

public interface ProfilePluginProvider {

    public Intent getLinkAnnualPassIntent(Context context);

    public Intent getLinkMainEntrancePassIntent(Context context);

    public Intent getMagicBandsIntent(Context context);

    public Intent getResetPinIntent(Context context);

    public NavigationEntry getSignInCancelNavigationEntry(Context context);
}
