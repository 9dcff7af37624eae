/*
 * Holds the common fields of a notification as a serializable value. Subclasses pass their
 * BaseBuilder subtype to the protected constructor, which copies every builder field across.
 * BaseBuilder's self-typed setters return T, so chained calls keep the subclass builder type and
 * subclass methods such as action or show can follow inherited ones.
 */
package com.evtetec.wdpro.ref_unify_messaging.model;

import java.io.Serializable;

/**
 * A POJO identified by UniversalMessage SDK containing information about notification to be shown on the device. <br>
 * For public use.
 */
public abstract class NotificationData implements Serializable {

	protected String title;
	protected String message;
	protected String imageURL;
	protected boolean sound;
	protected boolean lights;
	protected boolean vibrate;
	/**
	 * Defaults to 1 when built from a builder whose broadcastId setter was never called; it is 0
	 * when the no-argument constructor is used.
	 */
	protected int broadcastId;

	protected NotificationData() {
		// empty object, only subclasses should instantiate it
	}

	@SuppressWarnings("rawtypes")
	protected NotificationData(BaseBuilder builder) {
		title = builder.title;
		message = builder.message;
		imageURL = builder.imageURL;
		sound = builder.sound;
		lights = builder.lights;
		vibrate = builder.vibrate;
		broadcastId = builder.broadcastId;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getImageURL() {
		return imageURL;
	}

	public boolean isSound() {
		return sound;
	}

	public boolean isLights() {
		return lights;
	}

	public boolean isVibrate() {
		return vibrate;
	}

	public int getBroadcastId() {
		return broadcastId;
	}

	@SuppressWarnings("unchecked")
	public static abstract class BaseBuilder<T extends BaseBuilder, V extends NotificationData> {
		private String title;
		private String message;
		private String imageURL;
		private boolean sound;
		private boolean lights;
		private boolean vibrate;
		private int broadcastId = 1;

		public T message(String message) {
			this.message = message;
			return (T) this;
		}

		public T sound(boolean sound) {
			this.sound = sound;
			return (T) this;
		}

		public T broadcastId(int broadcastId) {
			this.broadcastId = broadcastId;
			return (T) this;
		}
	}
}
