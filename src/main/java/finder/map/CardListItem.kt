/*
 * Serializable map-pin bubble carrying card content: header, title, images, description items,
 * CTAs, alert and a sorting key. Its view type 4 separates it from other MapPinItemBubble
 * subclasses, such as section headers (3).
 */
package finder.map

import com.evtetec.wdpro.support.dashboard.ImageDefinition
import java.io.Serializable

/**
 * The moduleCta is wrapped in Lazy, so its CTA is computed only on first access. The primaryCta is
 * the only mutable override.
 */
class CardListItem (override val id: String? = null, val headerText: String? = null, val headerIcon: String? = null,
						 val title: String? = null, val subTitle: String? = null, val primaryImage: ImageDefinition? = null,
						 val primaryPlaceholderImage: String? = null,val primaryPlaceholderImageBackgroundColor: String? = null, val descriptionItems: List<MapPinInfoModelDescriptionItem>? = null,
					final override var primaryCta: MapPinCTA? = null, val secondaryCta: MapPinCTA? = null, override val moduleCta: Lazy<MapPinCTA?>? = null, val alertIcon: String? = null, val alertText: String? = null,
					override val sortingKey: String = ""
) : MapPinItemBubble(), Serializable  {

	override fun getViewType(): Int {
		return 4
	}
}
