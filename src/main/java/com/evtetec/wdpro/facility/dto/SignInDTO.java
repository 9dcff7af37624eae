/*
 * Maps the dashboard sign-in module JSON onto read-only getters, with nested Text for the title
 * and Media for the image, and keeps the buttons as DscribeDeeplinkDTOV2 entries. Each of the
 * three classes carries ignoreUnknown, so unknown keys are skipped at every level and new fields
 * in the document do not break parsing.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The dashboard sign-in module document: module id, app version and template it needs, title,
 * image, buttons and analytics list value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignInDTO {

    private String moduleId;
    /**
     * Held as text; no version comparison happens in this class.
     */
    private String minAppVersion;
    private String templateId;
    private String analyticsListValue;
    private Text title;
    private Media media;
    private List<DscribeDeeplinkDTOV2> ctas;

    public String getModuleId() {
        return moduleId;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }

    public Text getTitle() {
        return title;
    }

    public Media getMedia() {
        return media;
    }

    public List<DscribeDeeplinkDTOV2> getCtas() {
        return ctas;
    }

    /**
     * The title text with its accessibility reading; either may be null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Text {
        private String text;
        private String accessibility;

        public String getText() {
            return text;
        }

        public String getAccessibility() {
            return accessibility;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Media {
        private String url;
        private String accessibility;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getAccessibility() {
            return accessibility;
        }

        public String getType() {
            return type;
        }
    }
}
