/*
 * Holds three character image URLs as strings, each built by prefixing a path from the profile
 * dashboard response with the current base path. The no-argument constructor leaves all three as
 * "", and the setters can change them afterwards.
 */
package com.evtetec.hkdlprofile.model;

import android.content.Context;

import com.evtetec.hkdlprofile.profile.apimodels.ProfileDashboardResponse;
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils;

import java.io.Serializable;

public class HKDLAvatar implements Serializable {
    String characterCircle = "";
    String characterBannerMobile = "";
    String characterSmall = "";

    public HKDLAvatar() {

    }

    /**
     * The context supplies the base path and the response supplies the three relative paths. A
     * null mapping value is joined as the text "null", because string concatenation turns null
     * into that text.
     */
    public HKDLAvatar(Context context, ProfileDashboardResponse response) {
        // The base path is read once and reused, so all three URLs share the same prefix even if
        // the current base path changes during construction.
        final String basePath = HKDLProfileUtils.getCurrentBasePath(context);
        characterBannerMobile = basePath + response.getCharacterImageMappings().getCharacterBannerMobile();
        characterCircle = basePath + response.getCharacterImageMappings().getCharacterCircle();
        characterSmall = basePath + response.getCharacterImageMappings().getCharacterSmall();
    }

    public String getCharacterBannerMobile() {
        return characterBannerMobile;
    }

    public String getCharacterCircle() {
        return characterCircle;
    }

    public String getCharacterSmall() {
        return characterSmall;
    }

    public void setCharacterBannerMobile(String characterBannerMobile) {
        this.characterBannerMobile = characterBannerMobile;
    }

    public void setCharacterCircle(String characterCircle) {
        this.characterCircle = characterCircle;
    }

    public void setCharacterSmall(String characterSmall) {
        this.characterSmall = characterSmall;
    }

    @Override
    public String toString() {
        return "HKDLAvatar{" +
                "characterCircle='" + characterCircle + '\'' +
                ", characterBannerMobile='" + characterBannerMobile + '\'' +
                ", characterSmall='" + characterSmall + '\'' +
                '}';
    }
}
