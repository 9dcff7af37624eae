/*
 * Holds a guest's identifiers, language, properties and tags, plus an ordered list of delivery
 * profiles, and answers lookups over that list. Each finder walks the profiles in insertion order
 * and returns the first match or null, so when several profiles match, the one added earliest
 * wins. enableProfile and disableProfile resolve the id through findProfileBy and do nothing when
 * no profile has it. setCurrentDevice hands the device token to every profile, after which
 * getCurrentGcmProfile returns the first profile that reports isCurrent.
 */
package com.evtetec.messaging.mobile.android.lib.model.guest.impl;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.model.guest.ExternalIdType;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GuestImpl implements Guest {
	/**
	 * Stored as the concrete type so that setEnabled and setCurrentDevice can be called on the
	 * profiles, while callers only ever read them as DeliveryProfile.
	 */
	private List<DeliveryProfileImpl> deliveryProfiles = new ArrayList<DeliveryProfileImpl>();
	private String externalId;
	private String languagePref;
	private Map<String,String> buProperties;
	private String buCreativeLabel;
	private List<String> tags;
	private ExternalIdType externalIdType;
	
    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getLanguagePref() {
        return languagePref;
    }

    public void setLanguagePref(String languagePref) {
        this.languagePref = languagePref;
    }

    public List<DeliveryProfile> getDeliveryProfiles() {
        // Copies the references into a new list and wraps that copy, so callers cannot add or
        // remove profiles; the profile objects themselves are still shared.
        List<DeliveryProfile> unmodifiableProfiles = new ArrayList<DeliveryProfile>(deliveryProfiles.size());
        for (DeliveryProfile profile : deliveryProfiles) {
            unmodifiableProfiles.add(profile);
        }
        return Collections.unmodifiableList(unmodifiableProfiles);
    }

    public void addDeliveryProfile(DeliveryProfileImpl deliveryProfile) {
        if (deliveryProfiles == null) {
            deliveryProfiles = new ArrayList<DeliveryProfileImpl>();
        }
        deliveryProfiles.add(deliveryProfile);
    }

    public void setCurrentDevice(String deviceToken) {
    	// A null token returns early and leaves every profile's current-device state unchanged.
    	if (deviceToken == null) return;

    	for (DeliveryProfileImpl deliveryProfile : deliveryProfiles) {
    		deliveryProfile.setCurrentDevice(deviceToken);
        }
    }

	public DeliveryProfile getCurrentGcmProfile() {
        DeliveryProfile currentProfile = null;

		for (DeliveryProfile deliveryProfile : deliveryProfiles) {
		    if (deliveryProfile.isCurrent()) {
	                currentProfile = deliveryProfile;
	            break;
	        }
		}
		return currentProfile;
	}
	
	public DeliveryProfile getInboxProfile(String domainId) {
		DeliveryProfile inboxProfile = null;
		for(DeliveryProfile deliveryProfile : deliveryProfiles) {
            // A profile whose address has no inboxDomainId attribute yields null and is skipped. A
            // null domainId never matches, because equals(null) is false.
            String inboxDomain = deliveryProfile.getAddress().getAttributes().get(AddressBuilder.Attr.inboxDomainId.name());
            if (inboxDomain != null && inboxDomain.equals(domainId)) {
                inboxProfile = deliveryProfile;
            	break;
            }
        }
		return inboxProfile;
	}

	public DeliveryProfile getProfileThatContainsDeviceId(String deviceId) {
		DeliveryProfile profile = null;
		for (DeliveryProfile deliveryProfile : deliveryProfiles) {
			String deliveryProfileDeviceId = deliveryProfile.getDeviceId();
			// Profiles without a device id are skipped, and a null deviceId argument matches
			// nothing.
			if (deliveryProfileDeviceId != null && deliveryProfileDeviceId.equals(deviceId)) {
				profile = deliveryProfile;
				break;
			}
		}
		return profile;
	}

	public DeliveryProfileImpl findProfileBy(String deliveryProfileId) {
		DeliveryProfileImpl profile = null;
		for (DeliveryProfileImpl deliveryProfile : deliveryProfiles) {
			String id = deliveryProfile.getId();
			// Ids are compared exactly. For example, "a1" matches only a profile whose id is "a1",
			// and a null argument returns null.
			if (id != null && id.equals(deliveryProfileId)) {
				profile = deliveryProfile;
				break;
			}
		}
		return profile;
	}
	
	public void enableProfile(String deliveryProfileId) {
		enableDisableProfile(deliveryProfileId, true);
	}
	
	public void disableProfile(String deliveryProfileId) {
		enableDisableProfile(deliveryProfileId, false);
	}
	
	private void enableDisableProfile(String deliveryProfileId, boolean enabled) {
		DeliveryProfileImpl profile = findProfileBy(deliveryProfileId);
		if (profile != null) {
			profile.setEnabled(enabled);
		}
		
	}

	public boolean hasInboxProfileForDomainId(String domainId) {
		for (DeliveryProfile deliveryProfile : deliveryProfiles) {
			// Matching is left to each profile's hasInboxDomainId, and the scan stops at the first
			// profile that returns true.
			if (deliveryProfile.hasInboxDomainId(domainId)) {
				return true;
			}
		}
		return false;
	}

	public DeliveryProfile getFirstProfileByChannel(Channel channel) {
		for (DeliveryProfile deliveryProfile : deliveryProfiles) {
			// The call is made on the argument, so channel must be non-null, while a profile whose
			// address channel is null simply does not match.
			if (channel.equals(deliveryProfile.getAddress().getChannel())){
				return deliveryProfile;
			}
		}
		return null;
	}
	
	

	public Map<String, String> getBuProperties() {
		// Returns the stored map itself, so changes a caller makes to it show up in this guest,
		// unlike the copy made for profiles.
		return buProperties;
	}

	public void setBuProperties(Map<String, String> buProperties) {
		this.buProperties = buProperties;
	}

	public String getBuCreativeLabel() {
		return buCreativeLabel;
	}

	public void setBuCreativeLabel(String buCreativeLabel) {
		this.buCreativeLabel = buCreativeLabel;
	}

	public List<String> getTags() {
		// Returns the stored list itself, not a copy, and it is null until setTags is called.
		return tags;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public ExternalIdType getExternalIdType() {
		return externalIdType;
	}

	public void setExternalIdType(ExternalIdType externalIdType) {
		this.externalIdType = externalIdType;
	}
	
}
