package com.evtetec.wdpro.valdelio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.evtetec.wdpro.dlog.DLog;

/**
 * Navigation to a fragment: the navigator puts the target in a container of the current activity
 * (the screen's fragment container unless one is given) and adds it to the back stack unless
 * {@link #isNoPush()}. Parcels the target as its class plus arguments only.
 */
public class FragmentNavigationEntry extends NavigationEntry<Fragment> {

    private final int containerId;

    private final String tag;

    private final boolean transitions;

    private final boolean noHistory;

    FragmentNavigationEntry(Builder builder) {
        super(builder);
        containerId = builder.containerId;
        tag = builder.tag;
        transitions = builder.transitions;
        noHistory = builder.noHistory;
    }

    FragmentNavigationEntry(Parcel in) {
        // The class and arguments are read before the superclass fields, in the order written.
        super(in, restoreFragment(in));
        containerId = in.readInt();
        tag = in.readString();
        transitions = in.readInt() == 1;
        noHistory = in.readInt() == 1;
    }

    @Override
    public Class<?> getInternalTargetClass() {
        return getTarget().getClass();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(getTarget().getClass());
        out.writeValue(getTarget().getArguments());
        super.writeToParcel(out, flags);
        out.writeInt(containerId);
        out.writeString(tag);
        out.writeInt(transitions ? 1 : 0);
        out.writeInt(noHistory ? 1 : 0);
    }

    /** The id of the container view; 0 means the screen's fragment container. */
    public int getContainerId() {
        return containerId;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The transaction may be reordered, which the fragments' shared-element and postponed
     * transitions need.
     */
    public boolean hasTransitions() {
        return transitions;
    }

    /** The fragment is taken away when the next fragment replaces it, so back never returns to it. */
    public boolean isNoHistory() {
        return noHistory;
    }

    private static Fragment restoreFragment(Parcel in) {
        Class<?> restoredClass = (Class<?>) in.readValue(null);
        Bundle arguments = (Bundle) in.readValue(null);
        try {
            Fragment fragment = (Fragment) restoredClass.newInstance();
            fragment.setArguments(arguments);
            return fragment;
        } catch (InstantiationException | IllegalAccessException e) {
            DLog.e(e, "Error restoring Fragment");
            return null;
        }
    }

    public static final Parcelable.Creator<FragmentNavigationEntry> CREATOR = new Parcelable.Creator<FragmentNavigationEntry>() {
        @Override
        public FragmentNavigationEntry createFromParcel(Parcel in) {
            return new FragmentNavigationEntry(in);
        }

        @Override
        public FragmentNavigationEntry[] newArray(int size) {
            return new FragmentNavigationEntry[size];
        }
    };

    /**
     * Builder used to create a FragmentNavigationEntry.
     */
    public static class Builder extends NavigationEntry.Builder<Builder, Fragment> {

        private int containerId;

        private String tag;

        private boolean transitions;

        private boolean noHistory;

        public Builder(Fragment target) {
            this(null, target);
        }

        public Builder(Navigator navigator, Fragment target) {
            super(navigator, target);
        }

        public Builder withContainerId(int containerId) {
            this.containerId = containerId;
            return this;
        }

        public Builder withContainer(int containerId) {
            return withContainerId(containerId);
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withTransitions() {
            this.transitions = true;
            return this;
        }

        public Builder noHistory() {
            this.noHistory = true;
            return this;
        }

        @Override
        public FragmentNavigationEntry build() {
            return new FragmentNavigationEntry(this);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
