/*
 * Declares a content type whose four properties each throw NullPointerException when read, so none
 * of them yields a value.
 */
package app.checklist

import com.evtetec.wdpro.facility.flex.DynamicAnalyticsDTO
import com.evtetec.wdpro.facility.flex.TextDTO

class ContentDto {
	val analytics: DynamicAnalyticsDTO
		get() = throw NullPointerException()

	val label: String
		get() = throw NullPointerException()

	val subtitle: String
		get() = throw NullPointerException()

	val text: TextDTO
		get() = throw NullPointerException()
}
