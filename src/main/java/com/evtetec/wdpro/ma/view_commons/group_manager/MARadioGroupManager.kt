/*
 * Contract for tracking ordered radio button ids, each id's 1-based position, and which single id
 * is checked.
 */
package com.evtetec.wdpro.ma.view_commons.group_manager

interface MARadioGroupManager {

    fun add(id: Int)

    fun addList(ids: List<Int>, idChecked: Int? = null)

    val checkedId: Int

    fun getRadioButtonCount(): Int

    fun getRadioButtonPosition(id: Int): Int

    fun isChecked(id: Int): Boolean

    fun remove(id: Int)

    fun setChecked(id: Int)
}
