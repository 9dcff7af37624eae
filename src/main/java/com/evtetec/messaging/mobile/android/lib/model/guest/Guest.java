package com.evtetec.messaging.mobile.android.lib.model.guest;

import java.util.List;

/**
 * A messaging guest as callers read it: its ids and language, and its delivery profiles (push on
 * this device, inbox per domain). GuestImpl is the held, changeable guest.
 */
public interface Guest {
    String getExternalId();

    String getLanguagePref();

    List<DeliveryProfile> getDeliveryProfiles();

    DeliveryProfile getCurrentGcmProfile();

    DeliveryProfile getInboxProfile(String domainId);

    DeliveryProfile getProfileThatContainsDeviceId(String deviceId);

    DeliveryProfile findProfileBy(String deliveryProfileId);

    boolean hasInboxProfileForDomainId(String domainId);

    DeliveryProfile getFirstProfileByChannel(Channel channel);
}
