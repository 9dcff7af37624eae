package com.evtetec.wdpro.support.badging

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A badge count: how many new items the [subscriber] (the bottom bar, the async messages...) has.
 */
@Entity(tableName = "badge_counter")
class BadgeCounterEntity(
    @PrimaryKey val subscriber: String,
    var messages: Int
)
