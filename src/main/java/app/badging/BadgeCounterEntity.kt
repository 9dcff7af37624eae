package app.badging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Entity class for the badge counter table
 * Each badge counter is defined by a subscriber and the specific message to be stored
 */
@Entity(tableName = "badge_counter")
class BadgeCounterEntity(@PrimaryKey
                         val subscriber: String,
                         var messages: Int,
                         var badgeMessageString: String?)
