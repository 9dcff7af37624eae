/*
 * Sets the profileManager field on a LoggedInUserImpl that has already been constructed. Each
 * injectMembers call takes a value from the stored provider, and the static injectProfileManager
 * sets the field directly from a value the caller already holds.
 */
package com.evtetec.wdpro.virtualqueue.core.interfaces;

import dagger.MembersInjector;

import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

import javax.inject.Provider;

public final class LoggedInUserImpl_MembersInjector implements MembersInjector<LoggedInUserImpl> {
    private final Provider<ProfileManager> profileManagerProvider;

    public LoggedInUserImpl_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
        this.profileManagerProvider = profileManagerProvider;
    }

    public static MembersInjector<LoggedInUserImpl> create(Provider<ProfileManager> profileManagerProvider) {
        return new LoggedInUserImpl_MembersInjector(profileManagerProvider);
    }

    public void injectMembers(LoggedInUserImpl instance) {
        // The provider is queried on every call, so whether separate instances share one
        // ProfileManager depends on how that provider is scoped.
        injectProfileManager(instance, this.profileManagerProvider.get());
    }

    public static void injectProfileManager(LoggedInUserImpl instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }
}
