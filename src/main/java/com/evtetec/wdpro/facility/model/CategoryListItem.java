/*
 * Represents a category entry as an immutable value that Jackson reads through the Builder, with
 * the two default flags mapped from the JSON keys isDefault and isDefaultDashboard. The
 * clientPopulated value is read and written as its short id string through ClientPopulated's
 * JsonCreator and JsonValue methods. Equality looks only at id and name, so entries that differ in
 * icon or flags still match.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * One entry of the finder's category list (category-list document): its id, name and icon glyph,
 * whether it is the default category of the finder or of the dashboard, and, for categories the
 * app fills itself (wait times, characters), which one.
 */
@JsonDeserialize(builder = CategoryListItem.Builder.class)
public final class CategoryListItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Categories whose content the app builds itself instead of reading a category document.
     */
    public enum ClientPopulated {
        WAIT_TIMES("waitTimes"),
        CHARACTERS("characters");

        /**
         * The camel-case id used in JSON; getId writes it out and findById reads it back.
         */
        private final String id;

        ClientPopulated(String id) {
            this.id = id;
        }

        @JsonValue
        public String getId() {
            return id;
        }

        /**
         * Unknown or null ids give null: the category is read from its document.
         */
        @JsonCreator
        public static ClientPopulated findById(String id) {
            // Walks all constants and compares ignoring case, so "WAITTIMES" or "waittimes"
            // resolve to WAIT_TIMES; a null id never matches because equalsIgnoreCase(null) is
            // false, and the loop falls through to null.
            for (ClientPopulated value : values()) {
                if (value.id.equalsIgnoreCase(id)) {
                    return value;
                }
            }
            return null;
        }
    }

    private final String id;
    private final String name;
    private final String icon;
    private final ClientPopulated clientPopulated;
    /**
     * A missing isDefault or isDefaultDashboard key leaves these false, because the builder fields
     * are primitive booleans.
     */
    private final boolean defaultCategory;
    private final boolean defaultDashboardCategory;

    private CategoryListItem(Builder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.icon = builder.icon;
        this.clientPopulated = builder.clientPopulated;
        this.defaultCategory = builder.defaultCategory;
        this.defaultDashboardCategory = builder.defaultDashboardCategory;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The glyph code as hex text, e.g. "e302"; "" when the entry has none.
     */
    public String getIcon() {
        return icon != null ? icon : "";
    }

    public ClientPopulated getClientPopulated() {
        return clientPopulated;
    }

    public boolean isDefaultCategory() {
        return defaultCategory;
    }

    public boolean isDefaultDashboardCategory() {
        return defaultDashboardCategory;
    }

    /**
     * Compares id and name only, with null equal to null through Objects.equal; icon,
     * clientPopulated and both flags are ignored, so a set keeps just one of two entries that
     * share id and name.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryListItem that = (CategoryListItem) o;
        return Objects.equal(id, that.id) && Objects.equal(name, that.name);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal entries always give the same
        // hash.
        return Objects.hashCode(id, name);
    }

    /**
     * ignoreUnknown lets category documents carry extra keys without failing deserialization.
     */
    @JsonPOJOBuilder(withPrefix = "")
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String id;
        private String name;
        private String icon;
        private ClientPopulated clientPopulated;
        private boolean defaultCategory;
        private boolean defaultDashboardCategory;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder clientPopulated(ClientPopulated clientPopulated) {
            this.clientPopulated = clientPopulated;
            return this;
        }

        /**
         * Maps the JSON key isDefault to this setter; without it Jackson would look for a key
         * named defaultCategory.
         */
        @JsonProperty("isDefault")
        public Builder defaultCategory(boolean defaultCategory) {
            this.defaultCategory = defaultCategory;
            return this;
        }

        @JsonProperty("isDefaultDashboard")
        public Builder defaultDashboardCategory(boolean defaultDashboardCategory) {
            this.defaultDashboardCategory = defaultDashboardCategory;
            return this;
        }

        public CategoryListItem build() {
            return new CategoryListItem(this);
        }
    }
}
