/*
 * Maps a flat adapter position to counters in a group, subgroup and user hierarchy by walking the
 * items from 0 through that position.
 */
package app.groups

import app.model.ItemType
import app.model.ReceiverViewModel

class IndexCalculator {

    fun computeIndex(position: Int, itemsAdapter: List<ReceiverViewModel>): Index {
        var k1 = -1
        var i = 0
        var k2 = -1
        var k3 = -1
        var k4 = -1
        // A negative position skips the loop, so every value stays -1. For example, [GROUP, USER,
        // SUBGROUP, USER] at position 3 gives Index(0, 1, 0, 0), because lvl2Position counts every
        // user since the last group.
        while (if (position >= 0) i <= position else false) {
            if (itemsAdapter[i].type == ItemType.GROUP) {
                k1++
                k2 = -1
                k3 = -1
                k4 = -1
            }
            if (itemsAdapter[i].type == ItemType.USER) {
                k3++
            }
            if (itemsAdapter[i].type == ItemType.SUBGROUP) {
                k4++
                k2 = -1
            }
            if (itemsAdapter[i].type == ItemType.USER && k4 >= 0) {
                k2++
            }
            i++
        }
        val index = Index(k1, k3, k2, k4)
        return index
    }

    data class Index(val lvl1Section: Int, val lvl2Position: Int, val lvl3Position: Int, val lvl2Section: Int)
}
