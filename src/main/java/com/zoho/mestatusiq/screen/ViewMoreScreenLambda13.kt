/*
 * Fills a lazy list with one item for each element of url. Type 0 uses update-history item
 * content, and any other type uses affected-components item content. Each item lambda captures the
 * view model, the loader and action states, urlMode and the nav controller.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

import java.util.ArrayList

class ViewMoreScreenLambda13(
    val url: ArrayList<Any>,
    val viewModel: MaintenanceViewModel,
    val webhookLoader: MutableState<Boolean>,
    val withAction: MutableState<Boolean>,
    val urlMode: Boolean,
    val webhookNavController: NavHostController,
    val type: Int,
) : Function1<LazyListIntervalContent, Unit> {

    override fun invoke(lazyListIntervalContent: LazyListIntervalContent) {
        when (type) {
            0 -> {
                val arrayList = url
                // The item count is the list size, so an empty list adds no items. Keys are null,
                // so items are tracked by position, and the history content receives the list
                // twice.
                lazyListIntervalContent.items(arrayList.size, null, AffectedComponentsItemsDefault3(9, arrayList), ComposableLambdaImpl(2039820996, UpdateHistoryItemsIndexedDefault3(arrayList, viewModel, webhookLoader, withAction, arrayList, urlMode, webhookNavController, 0), true))
            }
            else -> {
                val arrayList2 = url
                // Same shape as type 0, but with tag 0 for the AffectedComponentsItemsDefault3
                // argument and the affected-components item content.
                lazyListIntervalContent.items(arrayList2.size, null, AffectedComponentsItemsDefault3(0, arrayList2), ComposableLambdaImpl(802480018, AffectedComponentsItemsDefault4(arrayList2, viewModel, webhookLoader, withAction, urlMode, webhookNavController, 0), true))
            }
        }
    }
}
