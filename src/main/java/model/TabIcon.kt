/*
 * Tab icon filled by Jackson, whose source can be set only through field access from JSON and is
 * read through getSource.
 */
package model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class TabIcon {

    var type = ""
    private var src = ""

    fun getSource() = src
}
