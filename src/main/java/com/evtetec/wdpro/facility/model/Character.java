/*
 * Immutable character record with id, name, description, several image URLs and a list of
 * appearances, built only through its Builder, which Jackson also uses to read JSON. Identity is
 * the character id alone: equals and hashCode ignore every other field. Builder.character seeds a
 * builder from an existing instance, so a changed copy is made by seeding, overriding fields and
 * calling build.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@JsonDeserialize(builder = Character.Builder.class)
public final class Character implements Serializable{

    /**
     * Explicit so Java serialization does not derive the id from the class shape.
     */
    private static final long serialVersionUID = 5746126485395382319L;

    /**
     * Never null after construction and never reassigned outside the constructor, though not
     * declared final.
     */
    private List<Appearance> appearances;

    private final String avatarLarge;
    private final String avatarSmall;

    private final String bannerUrl;

    private final String characterId;

    private final String description;

    private final String icon;

    private final String name;

    private final String recoveryBannerUrl;

    private final String recoveryThumbnailUrl;

    private final String thumbnailUrl;

    private Character(Builder builder) {
        this.bannerUrl = builder.bannerUrl;
        this.thumbnailUrl = builder.thumbnailUrl;
        this.characterId = builder.characterId;
        this.description = builder.description;
        this.recoveryBannerUrl = builder.recoveryBannerUrl;
        this.recoveryThumbnailUrl = builder.recoveryThumbnailUrl;
        this.name = builder.name;
        this.icon = builder.icon;
        this.avatarSmall = builder.avatarSmall;
        this.avatarLarge = builder.avatarLarge;
        // Copies into an ImmutableList, so later changes to the builder's list do not reach this
        // instance and callers cannot modify it; ImmutableList rejects null elements. A null list
        // becomes an empty list, so getAppearances never returns null.
        this.appearances = builder.appearances != null ? ImmutableList.copyOf(builder.appearances) : Collections.emptyList();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = obj == this;
        // Besides the same reference, only an object of exactly class Character compares, and then
        // only by characterId: two instances with id "c1" and different names are equal.
        if (!result && obj != null && obj.getClass() == Character.class && obj instanceof Character) {
            Character that = (Character) obj;
            result = this.characterId.equals(that.characterId);
        }
        return result;
    }

    public List<Appearance> getAppearances() {
        return appearances;
    }

    public String getAvatarLarge() {
        return avatarLarge;
    }

    public String getAvatarSmall() {
        return avatarSmall;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCharacterId() {
        return characterId;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRecoveryBannerUrl() {
        return recoveryBannerUrl;
    }

    public String getRecoveryThumbnailUrl() {
        return recoveryThumbnailUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also uses characterId only, so equal characters share a hash.
        return this.characterId.hashCode();
    }

    /**
     * The empty prefix lets Jackson call these methods by JSON property name, then build; the
     * public no-argument constructor lets it create the builder.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class Builder {

        private List<Appearance> appearances;
        private String avatarLarge;
        private String avatarSmall;
        private String bannerUrl;
        private String characterId;
        private String description;
        private String icon;
        private String name;
        private String recoveryBannerUrl;
        private String recoveryThumbnailUrl;
        private String thumbnailUrl;

        public Builder() {
        }

        public Builder appearances(List<Appearance> appearances) {
            this.appearances = appearances;
            return this;
        }

        public Builder avatarLarge(String avatarLarge) {
            this.avatarLarge = avatarLarge;
            return this;
        }

        public Builder avatarSmall(String avatarSmall) {
            this.avatarSmall = avatarSmall;
            return this;
        }

        public Builder bannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
            return this;
        }

        /**
         * Each call makes a new Character from the current values; the builder stays usable.
         */
        public Character build() {
            return new Character(this);
        }

        /**
         * Overwrites every field from character, so call it before the single-field setters:
         * character(c).name("New").build() keeps c's id and other values with the new name, while
         * name("New").character(c) loses "New".
         */
        public Builder character(Character character) {
            this.bannerUrl = character.getBannerUrl();
            this.thumbnailUrl = character.getThumbnailUrl();
            this.characterId = character.getCharacterId();
            this.description = character.getDescription();
            this.recoveryBannerUrl = character.getRecoveryBannerUrl();
            this.recoveryThumbnailUrl = character.getRecoveryThumbnailUrl();
            this.name = character.getName();
            this.icon = character.getIcon();
            this.avatarLarge = character.getAvatarLarge();
            this.avatarSmall = character.getAvatarSmall();
            // Takes the immutable appearance list, which the new instance copies again in its
            // constructor.
            this.appearances = character.getAppearances();
            return this;
        }

        public Builder characterId(String characterId) {
            this.characterId = characterId;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder recoveryBannerUrl(String recoveryBannerUrl) {
            this.recoveryBannerUrl = recoveryBannerUrl;
            return this;
        }

        public Builder recoveryThumbnailUrl(String recoveryThumbnailUrl) {
            this.recoveryThumbnailUrl = recoveryThumbnailUrl;
            return this;
        }

        public Builder thumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }
    }
}
