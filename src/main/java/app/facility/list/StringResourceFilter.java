/*
 * A filter facet whose display text comes from a string resource id rather than a stored string.
 */
package app.facility.list;

import androidx.annotation.StringRes;

public interface StringResourceFilter extends FilterFacet {

    @StringRes
    int getDisplayStringResourceId();
}
