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

    /** A web page to open in the browser, not a link for the app's dispatcher. */
    private final boolean webRequest;

    DeepLinkNavigationEntry(Builder builder) {
        super(builder);
        bundle = builder.bundle;
        webRequest = builder.webRequest;
    }

    DeepLinkNavigationEntry(Parcel in) {
        super(in, (Uri) in.readParcelable(Uri.class.getClassLoader()));
        bundle = in.readBundle(getClass().getClassLoader());
        webRequest = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getTarget(), flags);
        super.writeToParcel(out, flags);
        out.writeBundle(bundle);
        out.writeInt(webRequest ? 1 : 0);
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

    /**
     * True for a web request, and when the link cannot be matched by host and path: only the system
     * can open it.
     */
    public boolean willLaunchWithImplicitIntent() {
        return webRequest || getTarget().isOpaque() || getTarget().getHost() == null;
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

        private boolean webRequest;

        public Builder(Uri target) {
            super(null, target);
        }

        public Builder(Navigator navigator, Uri target) {
            super(navigator, target);
        }

        public Builder(String url) {
            this(Uri.parse(url));
        }

        public Builder withBundle(Bundle bundle) {
            this.bundle = bundle;
            return this;
        }

        /** The link is a web page: the system opens it (the browser), the app's dispatcher does not. */
        public Builder asWebRequest() {
            webRequest = true;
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
