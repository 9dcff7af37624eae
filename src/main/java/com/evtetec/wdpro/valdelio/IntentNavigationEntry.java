package com.evtetec.wdpro.valdelio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

/**
 * Navigation to an activity: the navigator starts the target intent (for a result when a request
 * code is set), with the entry's animations and an optional shared-element transition.
 */
public class IntentNavigationEntry extends NavigationEntry<Intent> {

    /** Intent extra holding the {@link ScreenType} the started activity shows as. */
    public static final String EXTRA_ACTIVITY_TYPE = "valdelio_extra_activity_type";

    private final Integer requestCode;

    private final int sharedElementViewId;

    private final String sharedElementTransitionName;

    private final Bundle activityOptions;

    /** The fragment that starts the activity for its result; not parcelled. */
    private final transient Fragment fromFragment;

    IntentNavigationEntry(Builder builder) {
        super(builder);
        requestCode = builder.requestCode;
        sharedElementViewId = builder.sharedElementViewId;
        sharedElementTransitionName = builder.sharedElementTransitionName;
        activityOptions = builder.activityOptions;
        fromFragment = builder.fromFragment;
    }

    IntentNavigationEntry(Parcel in) {
        super(in, (Intent) in.readParcelable(Intent.class.getClassLoader()));
        requestCode = (Integer) in.readValue(null);
        sharedElementViewId = in.readInt();
        sharedElementTransitionName = in.readString();
        activityOptions = in.readBundle(getClass().getClassLoader());
        fromFragment = null;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The target goes first: the Parcel constructor reads it before the superclass fields.
        out.writeParcelable(getTarget(), flags);
        super.writeToParcel(out, flags);
        out.writeValue(requestCode);
        out.writeInt(sharedElementViewId);
        out.writeString(sharedElementTransitionName);
        out.writeBundle(activityOptions);
    }

    /**
     * The activity class named by the intent's component; null for an implicit intent.
     */
    @Override
    public Class<?> getInternalTargetClass() throws ClassNotFoundException {
        if (getTarget().getComponent() == null) {
            return null;
        }
        return Class.forName(getTarget().getComponent().getClassName());
    }

    /** The request code of a start for result, or null for a plain start. */
    public Integer getRequestCode() {
        return requestCode;
    }

    public int getSharedElementViewId() {
        return sharedElementViewId;
    }

    public String getSharedElementTransitionName() {
        return sharedElementTransitionName;
    }

    /** The options the activity is started with (e.g. a scene transition made by the caller); may be null. */
    public Bundle getActivityOptions() {
        return activityOptions;
    }

    /** The fragment that gets the result of the started activity; null for the navigator's own screen. */
    public Fragment getFromFragment() {
        return fromFragment;
    }

    /** Adds the extras of a deep link's bundle to the target intent. */
    public void applyBundle(Bundle bundle) {
        if (bundle != null) {
            getTarget().putExtras(bundle);
        }
    }

    public static final Parcelable.Creator<IntentNavigationEntry> CREATOR = new Parcelable.Creator<IntentNavigationEntry>() {
        @Override
        public IntentNavigationEntry createFromParcel(Parcel in) {
            return new IntentNavigationEntry(in);
        }

        @Override
        public IntentNavigationEntry[] newArray(int size) {
            return new IntentNavigationEntry[size];
        }
    };

    /**
     * Builder used to create an IntentNavigationEntry.
     */
    public static class Builder extends NavigationEntry.Builder<Builder, Intent> {

        private Integer requestCode;

        private int sharedElementViewId;

        private String sharedElementTransitionName;

        private Bundle activityOptions;

        private Fragment fromFragment;

        public Builder(Intent target) {
            this(null, target);
        }

        /**
         * A builder holding a copy of the entry's intent and all its settings.
         */
        public Builder(IntentNavigationEntry entry) {
            this(null, new Intent(entry.getTarget()));
            withAnimations(entry.getAnimations());
            if (entry.isLoginRequired()) {
                withLoginCheck();
            }
            if (entry.isNoPush()) {
                noPush();
            }
            if (entry.isClearHistory()) {
                clearHistory();
            }
            requestCode = entry.requestCode;
            sharedElementViewId = entry.sharedElementViewId;
            sharedElementTransitionName = entry.sharedElementTransitionName;
            activityOptions = entry.activityOptions;
        }

        public Builder(Navigator navigator, Intent target) {
            super(navigator, target);
        }

        public Builder clearTop() {
            return addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        public Builder singleTop() {
            return addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        public Builder withFlags(int flags) {
            getTarget().setFlags(flags);
            return this;
        }

        public Builder addFlags(int flags) {
            getTarget().addFlags(flags);
            return this;
        }

        public Builder withRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        /** Tells the started activity how to show; null leaves the intent as it is. */
        public Builder withScreenType(ScreenType screenType) {
            if (screenType != null) {
                getTarget().putExtra(EXTRA_ACTIVITY_TYPE, screenType);
            }
            return this;
        }

        /** Starts the activity with a scene transition of this view under this transition name. */
        public Builder withSharedElementTransition(int viewId, String transitionName) {
            this.sharedElementViewId = viewId;
            this.sharedElementTransitionName = transitionName;
            return this;
        }

        /** Starts the activity with these options, e.g. a scene transition that the caller made. */
        public Builder withActivityOptions(ActivityOptionsCompat options) {
            this.activityOptions = options != null ? options.toBundle() : null;
            return this;
        }

        /** Starts the activity from this fragment, so that the fragment gets the result of the request code. */
        public Builder fromFragment(Fragment fragment) {
            this.fromFragment = fragment;
            return this;
        }

        @Override
        public IntentNavigationEntry build() {
            return new IntentNavigationEntry(this);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
