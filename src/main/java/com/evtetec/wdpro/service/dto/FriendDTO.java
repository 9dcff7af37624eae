/*
 * Describes one friend link for a profile: the friend's profile id, group and access
 * classifications as enum values, a free-text relationship classification and an array of share
 * classification codes.
 */
package com.evtetec.wdpro.service.dto;

import com.evtetec.wdpro.service.model.fnf.AccessClassificationType;
import com.evtetec.wdpro.service.model.fnf.GroupClassificationType;

public class FriendDTO {
    private String profileId;
    private GroupClassificationType groupClassificationCode;
    private String relationshipClassification;
    private AccessClassificationType accessClassificationCode;
    /**
     * An array with no initializer, so it is null until assigned.
     */
    private String[] shareClassificationCode;

    public AccessClassificationType getAccessClassificationCode() {
        return accessClassificationCode;
    }

    public GroupClassificationType getGroupClassificationCode() {
        return groupClassificationCode;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getRelationshipClassification() {
        return relationshipClassification;
    }

    /**
     * Returns the stored array itself, so any element a caller changes also changes in this
     * object.
     */
    public String[] getShareClassificationCode() {
        return shareClassificationCode;
    }
}
