/*
 * A filter facet that also carries a changeable display string and a drawable icon resource for
 * showing the filter.
 */
package app.facility.list;

import androidx.annotation.DrawableRes;

public interface DisplayableFilter extends FilterFacet {
    String getDisplayString();

    @DrawableRes
    int getIconResourceId();

    void setDisplayString(final String value);
}
