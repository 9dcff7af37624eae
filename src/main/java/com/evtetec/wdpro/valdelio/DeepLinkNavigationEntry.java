package com.evtetec.wdpro.valdelio;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Navigation to a deep link: the app's navigation listener routes it through the deep link
 * dispatcher; a link that the app cannot route (an opaque one such as tel: or mailto:, which has
 * no host and path to match) is launched by the navigator as an implicit VIEW intent.
 */
public class DeepLinkNavigationEntry extends NavigationEntry<Uri> {

    private final Bundle bundle;

    DeepLinkNavigationEntry(Builder builder) {
        super(builder);
        bundle = builder.bundle;
    }

    DeepLinkNavigationEntry(Parcel in) {
        super(in, (Uri) in.readParcelable(Uri.class.getClassLoader()));
        bundle = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getTarget(), flags);
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
    }

    /** A deep link names no screen class: the dispatcher or the system resolves it. */
    @Override
    public Class<?> getInternalTargetClass() {
        return null;
    }

    /** Extras handed to the screen that the link opens; may be null. */
    public Bundle getBundle() {
        return bundle;
    }

    /** True when the link cannot be matched by host and path, so only the system can open it. */
    public boolean willLaunchWithImplicitIntent() {
        return getTarget().isOpaque() || getTarget().getHost() == null;
    }

    public static final Parcelable.Creator<DeepLinkNavigationEntry> CREATOR = new Parcelable.Creator<DeepLinkNavigationEntry>() {
        @Override
        public DeepLinkNavigationEntry createFromParcel(Parcel in) {
            return new DeepLinkNavigationEntry(in);
        }

        @Override
        public DeepLinkNavigationEntry[] newArray(int size) {
            return new DeepLinkNavigationEntry[size];
        }
    };

    /**
     * Builder used to create a DeepLinkNavigationEntry.
     */
    public static class Builder extends NavigationEntry.Builder<Builder, Uri> {

        private Bundle bundle;

        public Builder(Uri target) {
            super(null, target);
        }

        public Builder(String url) {
            this(Uri.parse(url));
        }

        public Builder withBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        @Override
        public DeepLinkNavigationEntry build() {
            return new DeepLinkNavigationEntry(this);
        }

        @Override
        protected Builder self() {
            return this;
        }
    }
}
