/*
 * Carries optional UI settings for a checklist screen, where every constructor value defaults to
 * null. The class gives value equality by hand: equals, hashCode and toString each read the same
 * seven values in the same order. A value added to one of these three methods has to be added to
 * the other two, or equal objects could hash differently.
 */
package app.checklist

import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.ModuleDTO

class UiDto(
	val analytics: DynamicAnalyticsDTO? = null,
	private val impressionAction: String? = null,
	errorMessage: ErrorMessageDto? = null,
	val header: ModuleDTO? = null,
	val headerWithCopy: ModuleDTO? = null,
	listItemStyles: ListItemStylesDto? = null,
	tabData: TabDataDto? = null
) {
	/**
	 * These three are plain constructor parameters, re-exposed here as read-only properties.
	 */
	val errorMessage: ErrorMessageDto? = errorMessage

	val listItemStyles: ListItemStylesDto? = listItemStyles

	val tabData: TabDataDto? = tabData

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is UiDto) {
			return false
		}
		if (analytics != other.analytics) {
			return false
		}
		if (impressionAction != other.impressionAction) {
			return false
		}
		if (errorMessage != other.errorMessage) {
			return false
		}
		if (header != other.header) {
			return false
		}
		if (headerWithCopy != other.headerWithCopy) {
			return false
		}
		if (listItemStyles != other.listItemStyles) {
			return false
		}
		if (tabData != other.tabData) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Each null contributes 0, so an instance with all values null hashes to 0.
		var result = analytics?.hashCode() ?: 0
		result = result * 31 + (impressionAction?.hashCode() ?: 0)
		result = result * 31 + (errorMessage?.hashCode() ?: 0)
		result = result * 31 + (header?.hashCode() ?: 0)
		result = result * 31 + (headerWithCopy?.hashCode() ?: 0)
		result = result * 31 + (listItemStyles?.hashCode() ?: 0)
		result = result * 31 + (tabData?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "UiDto(analytics=" + analytics + ", impressionAction=" + impressionAction + ", errorMessage=" + errorMessage +
			", header=" + header + ", headerWithCopy=" + headerWithCopy + ", listItemStyles=" + listItemStyles +
			", tabData=" + tabData + ")"
	}
}
