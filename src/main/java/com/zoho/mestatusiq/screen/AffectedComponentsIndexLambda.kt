/*
 * Turns a list index into a per-item value for a lazy list. invoke converts its argument to Int
 * and reads items at that position before it chooses what to return by classId, so every variant
 * throws IndexOutOfBoundsException for an out-of-range index.
 */
package com.zoho.mestatusiq.screen

import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`

class AffectedComponentsIndexLambda : (Any?) -> Any? {
    private val classId: Int
    private val items: List<*>

    constructor(classId: Int, items: List<*>) {
        this.classId = classId
        this.items = items
    }

    /**
     * This overload fixes classId at 3, so its instances always return the element's string.
     */
    constructor(items1: `TransactorKt$$ExternalSyntheticLambda0`, items: List<*>) {
        classId = 3
        this.items = items;
    }

    // only variant 3 yields a value (the item's string form), the rest only touch the item
    override fun invoke(p1: Any?): Any? {
        // toInt truncates, so 2.7 reads index 2; an argument that is not a Number throws
        // ClassCastException.
        val index = (p1 as Number).toInt()
        return when (classId) {
            0 -> {
                items[index]
                null
            }

            1 -> {
                items[index]
                null
            }

            2 -> {
                items[index]
                null
            }

            3 -> {
                // A null element gives the string "null" rather than null.
                items[index].toString()
            }

            4 -> {
                items[index]
                null
            }

            5 -> {
                items[index]
                null
            }

            6 -> {
                items[index]
                null
            }

            7 -> {
                items[index]
                null
            }

            8 -> {
                items[index]
                null
            }

            else -> {
                items[index]
                null
            }
        }
    }
}
