/*
 * Maps integer ids to video loop modes; fromId throws for any id other than 0 or 1.
 */
package com.evtetec.wdpro.support.widget.video

enum class VideoLoopMode(val id: Int) {
    ONE(id=0),
    LOOP(id=1);

    companion object {
        fun fromId(id: Int): VideoLoopMode {
            return VideoLoopMode.values().reversed().find { it.id == id }!!
        }
    }
}
