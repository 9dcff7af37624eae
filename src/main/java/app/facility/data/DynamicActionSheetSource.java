/*
 * Declares a source that returns the items of a dynamic action sheet as a plain list.
 */
package app.facility.data;

import com.evtetec.wdpro.facility.model.DynamicActionSheetItem;

import java.util.List;

public interface DynamicActionSheetSource
{
    List<DynamicActionSheetItem> getItems() ;
}
