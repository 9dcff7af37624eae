/*
 * Tab entry filled by Jackson, holding an id, titles, an analytics tag and an icon. Missing JSON
 * keys leave empty strings and a blank icon.
 */
package model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class TabItem {

    companion object

    var id = ""
    var title = ""
    var analyticsTag = ""
    var icon = TabIcon()
    var tabTitle = ""
}
