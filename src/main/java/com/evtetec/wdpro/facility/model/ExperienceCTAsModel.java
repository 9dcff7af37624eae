/*
 * A tree of mutable beans for call-to-action entries. The root holds an id, a name, a version,
 * channels and an app-version window, and its ctas map holds CTASection entries under string keys.
 * Each CTASection is built from a Title, an Icon, a DeeplinkCta and an Analytics. Every class here
 * has only an implicit no-arg constructor plus plain getters and setters, so a bean-style mapper
 * or a caller fills it one field at a time. Nothing is validated, defaulted or copied, and any
 * field left unset reads as null.
 */
package com.evtetec.wdpro.facility.model;

import java.util.List;
import java.util.Map;

public class ExperienceCTAsModel {

    private List<String> channels;

    /**
     * The setter stores the caller's map itself, so later edits to that map show through
     * getCtas().
     */
    private Map<String, CTASection> ctas;

    private String id;

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String lastUpdate;

    /**
     * Both app-version bounds are plain strings and are never compared here; any ordering check is
     * up to whoever reads them.
     */
    private String maxAppVersion;

    private String minAppVersion;

    private String name;

    private String version;

    public List<String> getChannels() {
        return channels;
    }

    public Map<String, CTASection> getCtas() {
        return ctas;
    }

    public String getId() {
        return id;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMaxAppVersion() {
        return maxAppVersion;
    }

    public String getMinAppVersion() {
        return minAppVersion;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setChannels(List<String> channels) {
        this.channels = channels;
    }

    public void setCtas(Map<String, CTASection> ctas) {
        this.ctas = ctas;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMaxAppVersion(String maxAppVersion) {
        this.maxAppVersion = maxAppVersion;
    }

    public void setMinAppVersion(String minAppVersion) {
        this.minAppVersion = minAppVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A label and a separate accessibility string, each set on its own; neither falls back to the
     * other when null.
     */
    public static class Title {

        private String accessibility;

        private String text;

        public String getAccessibility() {
            return accessibility;
        }

        public String getText() {
            return text;
        }

        public void setAccessibility(String accessibility) {
            this.accessibility = accessibility;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds the icon glyph as the raw string it arrived in; no conversion to a character happens
     * here.
     */
    public static class Icon {

        private String hexCharacter;

        public String getHexCharacter() {
            return hexCharacter;
        }

        public void setHexCharacter(String hexCharacter) {
            this.hexCharacter = hexCharacter;
        }
    }

    /**
     * The deep-link target. componentName and contentType also exist on CTASection itself, and
     * this class does not reconcile the two copies.
     */
    public static class DeeplinkCta {

        private String componentName;

        private String contentType;

        private String deepLink;

        public String getComponentName() {
            return componentName;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDeepLink() {
            return deepLink;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }
    }

    /**
     * An analytics action name with a free-form string map of extra data; the setter stores the
     * map reference as given.
     */
    public static class Analytics {

        private String action;

        private Map<String, String> data;

        public String getAction() {
            return action;
        }

        public Map<String, String> getData() {
            return data;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setData(Map<String, String> data) {
            this.data = data;
        }

    }

    /**
     * One entry in the root's ctas map; its four nested objects are independent, and any of them
     * may be null when unset.
     */
    public static class CTASection {

        private Analytics analytics;

        private String componentName;

        private String contentType;

        private DeeplinkCta deeplinkCta;

        private Icon icon;

        private Title title;

        public Analytics getAnalytics() {
            return analytics;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getContentType() {
            return contentType;
        }

        public DeeplinkCta getDeeplinkCta() {
            return deeplinkCta;
        }

        public Icon getIcon() {
            return icon;
        }

        public Title getTitle() {
            return title;
        }

        public void setAnalytics(Analytics analytics) {
            this.analytics = analytics;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDeeplinkCta(DeeplinkCta deeplinkCta) {
            this.deeplinkCta = deeplinkCta;
        }

        public void setIcon(Icon icon) {
            this.icon = icon;
        }

        public void setTitle(Title title) {
            this.title = title;
        }
    }

}
