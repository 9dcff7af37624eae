/*
 * Jackson-bound tree of the health-check document: the top level holds modules and settings, and
 * each Module can hold its own list of Modules, so the tree nests to any depth. Unknown keys are
 * ignored at every level. Sections and Configurations each gather every field any module uses,
 * filled only as far as the JSON provides them. The top level guards against missing keys with an
 * empty list and preset settings; Module getters do not, and return null for absent keys.
 */
package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

/**
 * The health-check document: its modules (health advisory, thank-you screen, know before you go
 * with its own modules) and its settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthCheckModuleDTO {

    private List<Module> modules;
    /**
     * Preset so that a document without a configurations key still yields an object whose getters
     * return null; an explicit null in the JSON would replace it.
     */
    private Configurations configurations = new Configurations();

    /**
     * Never null.
     */
    public List<Module> getModules() {
        // Collections.emptyList is immutable, so a caller that adds to the result when the key was
        // absent gets UnsupportedOperationException.
        return modules != null ? modules : Collections.<Module>emptyList();
    }

    public Configurations getConfigurations() {
        return configurations;
    }

    /**
     * A module of the document: id, links, media, texts, settings and nested modules.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Module {
        private String id;
        private List<DscribeDeeplinkDTO> deepLinks;
        private List<DscribeMediaDTO> media;
        private Sections sections;
        /**
         * Same type as the top-level settings, but with no preset instance here.
         */
        private Configurations configurations;
        /**
         * Nested modules of the same class; recursion over the tree must stop when this is null.
         */
        private List<Module> modules;

        public String getId() {
            return id;
        }

        public List<DscribeDeeplinkDTO> getDeepLinks() {
            return deepLinks;
        }

        public List<DscribeMediaDTO> getMedia() {
            return media;
        }

        public Sections getSections() {
            return sections;
        }

        public Configurations getConfigurations() {
            return configurations;
        }

        public List<Module> getModules() {
            return modules;
        }
    }

    /**
     * The texts of a module; each module fills the ones it uses.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sections {
        private String headerTitle;
        private String body;
        private String statusConfirmedBody;
        private String statusConfirmedTitle;
        private String statusDeniedBody;
        private String statusDeniedTitle;
        /**
         * The template id sits among the texts of this document, not among its settings.
         */
        private String templateId;
        private String title;
        private String accessibilityTitle;
        /**
         * The card texts for the confirmed, denied and unknown statuses use the same key names as
         * the dashboard-order module's sections, so the same JSON shape fills both classes.
         */
        private String confirmedStateCardTitle;
        private String confirmedStateCardSubtitle;
        private String deniedStateCardTitle;
        private String deniedStateCardSubtitle;
        private String unknownStateCardTitle;
        private String unknownStateCardSubtitle;

        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getBody() {
            return body;
        }

        public String getStatusConfirmedBody() {
            return statusConfirmedBody;
        }

        public String getStatusConfirmedTitle() {
            return statusConfirmedTitle;
        }

        public String getStatusDeniedBody() {
            return statusDeniedBody;
        }

        public String getStatusDeniedTitle() {
            return statusDeniedTitle;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getTitle() {
            return title;
        }

        public String getAccessibilityTitle() {
            return accessibilityTitle;
        }

        public String getConfirmedStateCardTitle() {
            return confirmedStateCardTitle;
        }

        public String getConfirmedStateCardSubtitle() {
            return confirmedStateCardSubtitle;
        }

        public String getDeniedStateCardTitle() {
            return deniedStateCardTitle;
        }

        public String getDeniedStateCardSubtitle() {
            return deniedStateCardSubtitle;
        }

        public String getUnknownStateCardTitle() {
            return unknownStateCardTitle;
        }

        public String getUnknownStateCardSubtitle() {
            return unknownStateCardSubtitle;
        }
    }

    /**
     * Settings as text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Configurations {
        private String analyticsListValue;
        private String hideActionsIfReviewed;
        /**
         * Action ids are held as text and are not checked here against any module id.
         */
        private String positiveActionId;
        private String negativeActionId;

        public String getAnalyticsListValue() {
            return analyticsListValue;
        }

        public String getHideActionsIfReviewed() {
            return hideActionsIfReviewed;
        }

        public String getPositiveActionId() {
            return positiveActionId;
        }

        public String getNegativeActionId() {
            return negativeActionId;
        }
    }
}
