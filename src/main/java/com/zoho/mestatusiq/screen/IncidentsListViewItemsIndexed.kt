/*
 * Reads the element at the numeric index from items, the same way for every classId, and always
 * returns null; an index that is not a Number fails the cast, and one outside the array throws.
 */
package com.zoho.mestatusiq.screen

class IncidentsListViewItemsIndexed(private val classId:Int, private val items: Array<Any?>) : (Any?) -> Any? {
    override fun invoke(index: Any?) : Any?{
        when(classId ){
            0-> {
                val item = items[(index as Number).toInt()]
            }
            else-> {
                val item = items[(index as Number).toInt()]
            }
        }
        return null
    }
}
