/*
 * Keeps ids in a read-only list that is replaced on every change, plus one checked id; only
 * addList and setChecked change the checked id, so add and remove leave it as it was.
 */
package com.evtetec.wdpro.ma.view_commons.group_manager

class MARadioGroupManagerImpl : MARadioGroupManager {

    private var idList = listOf<Int>()

    override var checkedId = NO_RADIO_BUTTON_ID
        private set

    override fun add(id: Int) {
        // Works on a copy and skips ids already present, so add never inserts an id twice.
        val newIdList = idList.toMutableList()

        if (!newIdList.contains(id)) {
            newIdList.add(id)
        }

        idList = newIdList
    }

    override fun addList(ids: List<Int>, idChecked: Int?) {
        idList = ids
        // Example: with ids [4, 7] and idChecked 9, which is not listed, 4 becomes checked; empty
        // ids give -1.
        checkedId = if (idChecked != null && ids.contains(idChecked)) {
            idChecked
        } else if (ids.isNotEmpty()) {
            ids.first()
        } else {
            NO_RADIO_BUTTON_ID
        }
    }

    override fun getRadioButtonCount(): Int = idList.size

    // Positions are 1-based; an unknown id yields 0.
    override fun getRadioButtonPosition(id: Int): Int {
        return idList.indexOf(id) + 1
    }

    override fun isChecked(id: Int): Boolean = id == checkedId

    override fun remove(id: Int) {
        val newIdList = idList.toMutableList()

        if (newIdList.contains(id)) {
            newIdList.remove(id)
        }

        idList = newIdList
    }

    override fun setChecked(id: Int) {
        checkedId = id
    }

    companion object {
        const val NO_RADIO_BUTTON_ID = -1
    }
}
