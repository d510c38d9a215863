/*
 * Fills a lazy list with one item per element of data. invoke casts its argument to
 * LazyListIntervalContent and registers data.size items, each with no key function, a content-type
 * function and a composable item body. classId 0 uses the update history item content with content
 * type 6. Any other value uses the affected components item content with type 5.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

// Content of a LazyColumn: one item per list entry; classId picks the item layout
class AffectedComponentsItemsLambda(
    val data: List<*>,
    val model: IncidentsViewModel,
    val context: MutableState<*>,
    val scope: MutableState<*>,
    val navEnabled: Boolean,
    val controller: NavHostController,
    val classId: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val content = p1 as LazyListIntervalContent
        when(classId){
        0->{
            val size = data.size
            val contentType = AffectedComponentsListContentType(6, data)
            val itemContent = UpdateHistoryListItemContent(data, model, context, scope, data, navEnabled, controller, 2)
            // An empty data list registers zero items. Passing null for keys leaves items without
            // explicit keys.
            content.items(size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
        }
        else->{
            val size = data.size
            val contentType = AffectedComponentsListContentType(5, data)
            val itemContent = AffectedComponentsListItemContent(data, model, context, scope, navEnabled, controller, 1)
            content.items(size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
        }
    }
        return Unit
    }
}
