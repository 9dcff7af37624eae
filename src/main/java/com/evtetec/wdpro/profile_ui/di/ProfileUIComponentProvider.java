package com.evtetec.wdpro.profile_ui.di;

/**
 * Implemented by the application: hands the profile screens the profile UI component.
 */
public interface ProfileUIComponentProvider {
    ProfileComponent getProfileUiComponent();
}
