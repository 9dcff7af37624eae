/*
 * Avatar with an id, a name and a map from media key to thumbnail URL entry. Equality, hash and
 * ordering all use the name only; isDefault classifies by id, and the two image getters look up
 * fixed AvatarMedia keys in the map.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Map;

public class Avatar implements Serializable, Comparable<Avatar> {

	/**
	 * toString yields the key, the string used to index the media map.
	 */
	public enum AvatarMedia {
		AVATAR_MOBILE_SQUARE("avatarMobileSquare"),
		CHARACTER_TRANSPARENT("characterTransparent");
		
		private String key;

		AvatarMedia(String key) {
			this.key = key;
		}

		public String getKey() {
			return this.key;
		}

		@Override
		public String toString() {
			return this.key;
		}
	}
	
	/**
	 * Together with a null or empty id, these ids make isDefault return true.
	 */
	public static final String DEFAULT_AVATAR_ID = "15655408";	
	public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private Map<String, MobileThumbnailUrl> media;
	
	public Avatar() {
	}

	public Avatar(String id, String name, Map<String, MobileThumbnailUrl> media) {
		this.id = id;
		this.name = name;
		this.media = media;
	}

	@Override
	public int compareTo(Avatar o) {
		// Natural string order on name, nulls first: an avatar named null sorts before one named
		// "Ariel".
		return ComparisonChain.start().compare(this.name, o.name, Ordering.natural().nullsFirst())
				.result();
	}

	/**
	 * Returns the URL of the media entry for key, or null when the map or the entry is absent.
	 */
	private String getMediaUrlForKey(String key) {
		String result = null;
		Map<String, MobileThumbnailUrl> medias = this.getMedia();
		if(medias != null) {
			MobileThumbnailUrl mtu = medias.get(key);
			if(mtu != null) {
				result = mtu.getUrl();
			}
		}
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Avatar)) {
			return false;
		}
		Avatar that = (Avatar) obj;
		// True only when this name is non-null and equals the other's; ids and media are ignored.
		return this.name != null && this.name.equals(that.name);
	}

	public String getId() {
		return this.id;
	}

	public String getImageAvatar() {
		return getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.toString());
	}

	public String getImageOverlay() {
		return getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.toString());
	}

	public Map<String, MobileThumbnailUrl> getMedia() {
		return this.media;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Uses name only, like equals; a null name falls back to the identity hash.
	 */
	@Override
	public int hashCode() { 	
		int nameH = this.name != null ? this.name.hashCode() : super.hashCode();
		return nameH;
	}
	
	public boolean isDefault() {
		return Strings.isNullOrEmpty(this.id) || DEFAULT_AVATAR_ID.equals(this.id) || DEFAULT_AVATAR_GRAY_ID.equals(this.id);
	}
	
}
