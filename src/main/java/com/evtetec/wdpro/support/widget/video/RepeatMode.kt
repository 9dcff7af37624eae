/*
 * Maps repeat modes to ids; getRepeatModeById throws on an unknown id.
 */
package com.evtetec.wdpro.support.widget.video

enum class RepeatMode(val id: Int) {
    ONE(0), LOOP(1);

    companion object {
        fun getRepeatModeById(id: Int) = values().findLast { it.id == id }!!
    }
}
