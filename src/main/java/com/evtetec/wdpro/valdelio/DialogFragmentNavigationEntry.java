/*
 * Navigation entry whose target is a DialogFragment, with an optional tag, that can be written to
 * and rebuilt from a Parcel. Only the fragment's class and its arguments bundle are stored. On
 * restore, a new instance is made through its no-argument constructor and given those arguments,
 * so no other fragment state is carried. The read order must match the write order: fragment
 * first, then the superclass's fields, then the tag.
 */
package com.evtetec.wdpro.valdelio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.dlog.DLog;

public class DialogFragmentNavigationEntry extends NavigationEntry<DialogFragment> {

	private String tag;

	DialogFragmentNavigationEntry(Builder builder) {
		super(builder);
		tag = builder.getTag();
	}

	@Override
	public Class<?> getInternalTargetClass() throws ClassNotFoundException {
		return getTarget().getClass();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		storeFragment(getTarget(), out);
		super.writeToParcel(out, flags);
		out.writeValue(tag);
	}

	private void storeFragment(Fragment fragment, Parcel out) {
		out.writeValue(fragment.getClass());
		out.writeValue(fragment.getArguments());
	}

	DialogFragmentNavigationEntry(Parcel in) {
		// restoreFragment runs before the superclass constructor reads its fields, matching
		// writeToParcel, where storeFragment comes before super.writeToParcel.
		super(in, restoreFragment(in));
		tag = (String) in.readValue(null);
	}

	protected String getTag() {
		return tag;
	}

	private static DialogFragment restoreFragment(Parcel in) {
		return createFragment((Class) in.readValue(null), (Bundle) in.readValue(null));
	}

	/**
	 * If instantiation fails, the error is logged and null is returned, so the entry is rebuilt
	 * with a null target.
	 */
	private static DialogFragment createFragment(Class restoredClass, Bundle arguments) {
		DialogFragment restoredFragment = null;
		try {
			restoredFragment = (DialogFragment) restoredClass.newInstance();
			restoredFragment.setArguments(arguments);
		} catch (InstantiationException e) {
			DLog.e(e, "Error restoring DialogFragment");
		} catch (IllegalAccessException e) {
			DLog.e(e, "Error restoring DialogFragment");
		}
		return restoredFragment;
	}

	/**
	 * Android uses this to recreate entries from a Parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<DialogFragmentNavigationEntry> CREATOR = new Parcelable.Creator<DialogFragmentNavigationEntry>() {
		@Override
		public DialogFragmentNavigationEntry createFromParcel(Parcel in) {
			return new DialogFragmentNavigationEntry(in);
		}

		@Override
		public DialogFragmentNavigationEntry[] newArray(int size) {
			return new DialogFragmentNavigationEntry[size];
		}
	};

	/**
	 * Builder used to create a DialogFragmentNavigationEntry.
	 */
	public static class Builder extends NavigationEntry.Builder<Builder, DialogFragment> {

		private String tag;

		public Builder withTag(String tag) {
			this.tag = tag;
			return this;
		}

		public String getTag() {
			return tag;
		}

		/**
		 * A builder created this way has no navigator.
		 */
		public Builder(DialogFragment target) {
			this(null, target);
		}

		/**
		 * Constructor for the builder.
		 *
		 * @param target
		 * 		Fragment the user wants to go to as a result of the navigation process.
		 */
		protected Builder(Navigator navigator, DialogFragment target) {
			super(navigator, target);
		}

		@Override
		public DialogFragmentNavigationEntry build() {
			return new DialogFragmentNavigationEntry(this);
		}

		@Override
		protected Builder self() {
			return this;
		}

	}


}
