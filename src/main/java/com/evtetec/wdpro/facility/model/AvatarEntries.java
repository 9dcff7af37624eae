/*
 * Wraps a list of avatars and returns new filtered collections from it: avatars holding a media
 * key, as a list or keyed by id, and avatars that are not default.
 */
package com.evtetec.wdpro.facility.model;

import com.google.gson.annotations.SerializedName;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AvatarEntries {
	
	/**
	 * Gson reads this from the JSON key "entries"; the constructor replaces the empty default, so
	 * a null argument leaves it null.
	 */
	@SerializedName("entries")
	private List<Avatar> avatars = Collections.emptyList();
	
	public AvatarEntries(List<Avatar> avatars) {
		this.avatars = avatars;
	}
	
	private List<Avatar> filter(Predicate<Avatar> predicate) {
		// Copies the filtered view into a new ArrayList, so the result does not change when the
		// wrapped list does; a null list gives an empty result.
		List<Avatar> result = this.avatars == null ? Lists.newArrayList() : Lists.newArrayList(com.google.common.collect.Collections2.filter(this.avatars, predicate));
		return result;
	}
	
	public List<Avatar> filterByAvatarMedia(final String mediaFilter) {
		Predicate<Avatar> predicate = new Predicate<Avatar>() {
			@Override
			public boolean apply(Avatar input) {
				return ((input != null && input.getMedia() != null) && (input.getMedia().keySet().contains(mediaFilter)));
			}
		};
		return this.filter(predicate);
	}

	/**Filters Avatars by availability of a certain Avatar Media resource.
	 * @param avatarMediaKey Must be one of @AvatarMedia..
	 * @return map of avatar ids to the avatars that have that media resource.
	 */
	public Map<String,Avatar> filterByAvatarMediaAsMap(final String avatarMediaKey) {
		// For A with id "1" holding "avatarMobileSquare" and B with id "2" holding only
		// "characterTransparent", the key "avatarMobileSquare" yields {"1": A}; avatars sharing an
		// id keep the last one.
		Map<String, Avatar> mapResult = Maps.newHashMap();
		if(this.avatars != null && !this.avatars.isEmpty()){
			for (Avatar avatar : this.avatars) {
				if(avatar != null && avatar.getMedia() != null){
					for (Map.Entry<String,MobileThumbnailUrl> mobileThumbMap : avatar.getMedia().entrySet()) {
						if (mobileThumbMap.getKey().equals(avatarMediaKey)) {
							mapResult.put(avatar.getId(), avatar);
						}
					}
				}
			}		
		}
		return mapResult;
	}
	
	public List<Avatar> filterDefaultEmptyAvatars() {
		Predicate<Avatar> predicate = new Predicate<Avatar>() {
			@Override
			public boolean apply(Avatar input) {
				return input != null && !input.isDefault(); 
			}
		};
		return this.filter(predicate);
	}

	public List<Avatar> getEntries() {
		return this.avatars;
	}
}
