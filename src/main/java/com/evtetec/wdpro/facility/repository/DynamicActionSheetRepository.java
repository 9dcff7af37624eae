/*
 * Supplies the full list of items for a dynamic action sheet.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.facility.model.DynamicActionSheetItem;

import java.util.List;

public interface DynamicActionSheetRepository {

    List<DynamicActionSheetItem> getItems();
}
