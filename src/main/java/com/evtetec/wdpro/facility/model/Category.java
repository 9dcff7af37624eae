/*
 * Holds a category's facility id lists for list, map and common views, its entity types and a
 * URL-friendly id. Only its Builder creates instances, and Jackson drives that Builder when
 * reading JSON, calling one method per property and then build. Lists are stored as passed, except
 * entity types, which arrive as strings and are converted.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.io.Serializable;
import java.util.List;

@JsonDeserialize(builder = Category.Builder.class)
public class Category implements Serializable {

    private List<String> commonFacilities;

    private List<Facility.FacilityDataType> entityTypes;

    private String id;

    private List<String> listFacilities;

    private List<String> mapFacilities;

    private String urlFriendlyId;

    /**
     * Copies the builder's references, so later builder calls do not change this instance, but the
     * lists themselves are shared.
     */
    private Category(Builder builder) {
        this.id = builder.id;
        this.listFacilities = builder.listFacilities;
        this.mapFacilities = builder.mapFacilities;
        this.commonFacilities = builder.commonFacilities;
        this.entityTypes = builder.entityTypes;
        this.urlFriendlyId = builder.urlFriendlyId;
    }

    public List<String> getCommonFacilities() {
        return commonFacilities;
    }

    public List<Facility.FacilityDataType> getEntityTypes() {
        return entityTypes;
    }

    public String getId() {
        return id;
    }

    public List<String> getListFacilities() {
        return listFacilities;
    }

    public List<String> getMapFacilities() {
        return mapFacilities;
    }

    public String getUrlFriendlyId() {
        return urlFriendlyId;
    }

    /**
     * An empty prefix makes Jackson match JSON property names to the method names as they stand,
     * such as id or mapFacilities.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class Builder {
        private String id;
        private List<String> listFacilities;
        private List<String> mapFacilities;
        private List<String> commonFacilities;
        private List<Facility.FacilityDataType> entityTypes;
        private String urlFriendlyId;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder listFacilities(List<String> listFacilities) {
            this.listFacilities = listFacilities;
            return this;
        }

        public Builder mapFacilities(List<String> mapFacilities) {
            this.mapFacilities = mapFacilities;
            return this;
        }

        public Builder commonFacilities(List<String> commonFacilities) {
            this.commonFacilities = commonFacilities;
            return this;
        }

        /**
         * Drops null strings, then converts each through Facility.FacilityDataType.findByType into
         * an immutable list, which cannot hold nulls: ["a", null, "b"] gives a list of two types.
         * A null argument leaves the field null rather than empty.
         */
        @JsonProperty("entityTypes")
        public Builder entityTypes(List<String> entityTypes) {
            if (entityTypes != null) {
                this.entityTypes = FluentIterable.from(entityTypes)
                        .filter(Predicates.notNull())
                        .transform(Facility.FacilityDataType::findByType)
                        .toList();
            }
            return this;
        }

        public Builder urlFriendlyId(String urlFriendlyId) {
            this.urlFriendlyId = urlFriendlyId;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new Category over the same builder
         * values.
         */
        public Category build() {
            return new Category(this);
        }
    }

}
