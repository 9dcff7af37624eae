/*
 * Binds a section header layout: a LinearLayout root that is also exposed as sectionHeader, an
 * inner LinearLayout, title and subtitle texts, and a bottomShadow view. Of the bindings here, it
 * alone has an inflate factory. inflate builds the layout from
 * LayoutResources.common_section_header, optionally attaches it, and then passes the new root to
 * bind. bind resolves the four children or throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.IdResources;
import app.resources2.LayoutResources;

public final class SectionHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomShadow;

    @NonNull
    public final LinearLayout sectionHeader;

    @NonNull
    public final LinearLayout sectionHeaderInnerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private SectionHeaderBinding(@NonNull LinearLayout rootView,
                                @NonNull View bottomShadow,
                                @NonNull LinearLayout sectionHeader,
                                @NonNull LinearLayout sectionHeaderInnerLayout,
                                @NonNull TextView subtitleText,
                                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.bottomShadow = bottomShadow;
        this.sectionHeader = sectionHeader;
        this.sectionHeaderInnerLayout = sectionHeaderInnerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is passed to the inflater with attach set to false, so the root can take layout
     * params from it without being attached; attaching is then done by addView. When
     * attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.common_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is bound whether or not it was attached. A layout missing a required child
        // throws here even though addView may already have run.
        return bind(root);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = IdResources.bottomShadow;
            View bottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadow == null) {
                break missingId;
            }

            // Cast before the remaining three lookups. With a root that is not a LinearLayout,
            // bind throws ClassCastException once bottomShadow has been found.
            LinearLayout sectionHeader = (LinearLayout) rootView;

            id = IdResources.sectionHeaderInnerLayout;
            LinearLayout sectionHeaderInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderInnerLayout == null) {
                break missingId;
            }

            id = IdResources.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = IdResources.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new SectionHeaderBinding((LinearLayout) rootView, bottomShadow, sectionHeader,
                    sectionHeaderInnerLayout, subtitleText, titleText);
        }
        // Example: if titleText is the only missing child, the three earlier lookups succeed, id
        // holds titleText, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
