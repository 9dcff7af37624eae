/*
 * Holds a named group of filter options, read from JSON through its Builder, where the JSON keys
 * id, name and options feed groupId, groupName and options.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

@JsonDeserialize(builder = CategoryFiltersGroup.Builder.class)
public final class CategoryFiltersGroup implements Serializable {

    private static final long serialVersionUID = 1L;
    private String groupId;
    private String groupName;
    /**
     * The constructor always replaces this default with the builder's value, so options is null
     * when the builder's options method was never called.
     */
    private List<CategoryFiltersOption> options = Lists.newArrayList();

    /**
     * Takes the builder's references as they are; the options list is shared with the builder, not
     * copied.
     */
    private CategoryFiltersGroup(Builder builder) {
        this.groupId = builder.groupId;
        this.groupName = builder.groupName;
        this.options = builder.options;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<CategoryFiltersOption> getOptions() {
        return options;
    }

    /**
     * With an empty prefix and the explicit JsonProperty names, Jackson calls these methods for
     * the JSON keys, then build.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {

        private String groupId;
        private String groupName;
        private List<CategoryFiltersOption> options;

        @JsonProperty("id")
        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        @JsonProperty("name")
        public Builder groupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        @JsonProperty("options")
        public Builder options(List<CategoryFiltersOption> options) {
            this.options = options;
            return this;
        }

        public CategoryFiltersGroup build() {
            return new CategoryFiltersGroup(this);
        }
    }

}
