/*
 * Supplies configuration entries as an observable list of GlueText values.
 */
package app.facility.data;

import app.text.GlueText;
import app.ui.list2.ObservableList;

public interface ConfigSource
{
    ObservableList<GlueText> getConfig();
}
