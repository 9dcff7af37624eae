/*
 * Models a serializable avatar made of an id, a name and a map of media entries keyed by string.
 * Identity, ordering and hashing all use the id alone, so two avatars with the same id are equal
 * whatever their name or media. The image getters each pass one AvatarMedia key to
 * getMediaUrlForKey. isDefault treats a missing id like either of the two default ids.
 */
package com.evtetec.hkdlprofile.model;

import com.google.common.base.Strings;
import com.google.common.collect.Ordering;
import com.google.common.collect.ComparisonChain;

import java.io.Serializable;
import java.util.Map;

public class Avatar implements Serializable, Comparable<Avatar> {

    public static final String DEFAULT_AVATAR_ID = "15655408";

    public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";
    private static final long serialVersionUID = 1L;

    private String id;

    private String name;

    private Map<String, Media> media;

    public Avatar() {
    }

    public Avatar(String id, String name, Map<String, Media> media) {
        this.id = id;
        this.name = name;
        this.media = media;

    }

    /**
     * Each constant holds the media-map key it stands for, and toString returns that key, so
     * concatenating CHARACTER_TRANSPARENT gives "characterTransparent".
     */
    public enum AvatarMedia {
        AVATAR_MOBILE_SQUARE("avatarMobileSquare"), CHARACTER_TRANSPARENT("characterTransparent"), CHARACTER_BANNER_MOBILE(
                "characterBannerMobile"), CHARACTER_EXTRA_SMALL("characterExtraSmall");

        AvatarMedia(String key) {
            this.key = key;
        }

        private String key;

        @Override
        public String toString() {
            return this.key;
        }

        public String getKey() {
            return this.key;
        }
    }

    @Override
    public int compareTo(Avatar another) {
        // nullsFirst puts a null id before any non-null id, and two null ids compare equal. Ids
        // are compared as strings, so "10" sorts before "9" because '1' is less than '9'.
        return ComparisonChain.start().
                compare(id, another.id, Ordering.natural().nullsFirst()).result();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        // getClass rather than instanceof means a subclass instance is never equal to a plain
        // Avatar, even when the ids match.
        if (o == null || getClass() != o.getClass())
            return false;

        Avatar avatar = (Avatar) o;

        if (id == null)
            return avatar.id == null;

        return id.equals(avatar.id);
    }

    public String getId() {
        return this.id;
    }

    public String getImageAvatar() {
        return getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.getKey());
    }

    public String getImageCharacterBanner() {
        return getMediaUrlForKey(AvatarMedia.CHARACTER_BANNER_MOBILE.getKey());
    }

    public String getImageOverlay() {
        return getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.getKey());
    }

    public Map<String, Media> getMedia() {

        return this.media;
    }

    /**
     * method to get media url for given key
     *
     * @param key -> String
     * @return -> media url String
     */
    public String getMediaUrlForKey(String key) {
        // Stays null unless the map exists, holds the key and maps it to a non-null Media, so each
        // of those three misses yields null instead of throwing.
        String mediaUrl = null;

        // Get media block
        Map<String, Media> media = this.getMedia();

        // Check media map
        if (media != null) {

            // get media item
            Media mediaItem = media.get(key);

            // check if object is null
            if (mediaItem != null) {
                mediaUrl = mediaItem.getUrl();
            }
        }

        return mediaUrl;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, matching equals, where two null ids are equal.
        if (id == null)
            return 0;

        return id.hashCode();
    }

    public boolean isDefault() {
        // True for a null or empty id or for either default constant; for example, an id of ""
        // counts as default.
        return Strings.isNullOrEmpty(id) || DEFAULT_AVATAR_ID.equals(id) || DEFAULT_AVATAR_GRAY_ID.equals(id);
    }
}
