/*
 * Function object that, given a LazyListIntervalContent, adds one lazy-list row per element of
 * items, either as update-history rows or as affected-component rows. The row content captures the
 * view model, both dialog MutableStates, the organizer flag and the nav controller, so a row can
 * open the update dialog or navigate.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.navigation.NavHostController
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

class ViewMoreIncidentsScreenKtExternalSyntheticLambda13(
    val items: ArrayList<Any?>,
    val incidentsViewModel: IncidentsViewModel,
    val showUpdateDialog: MutableState<*>,
    val updateActionDialogState: MutableState<*>,
    val isOrganizer: Boolean,
    val navController: NavHostController,
    val classId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // A ClassCastException is thrown if the argument is any other type.
        val lazyColumn = p0 as LazyListIntervalContent
        // classId 0 lays out the update history, anything else the affected components
        when (classId) {
            0 -> {
                val list = items
                val contentType = `ViewMoreScreenKt$AffectedComponentsList$lambda$0$0$0$$inlined$items$default$3`(8, list)
                // The history row builder receives the list twice, as items and again as a
                // separate argument.
                val itemContent = `ViewMoreScreenKt$UpdateHistoryList$lambda$0$0$0$$inlined$itemsIndexed$default$3`(
                    list, incidentsViewModel, showUpdateDialog,
                    updateActionDialogState, list, isOrganizer, navController, 3)
                // The key is null, so rows are tracked by position, and an empty list adds no
                // rows.
                lazyColumn.items(list.size, null, contentType, ComposableLambdaImpl(2039820996, itemContent, true))
            }
            else -> {
                val list = items
                val contentType = `ViewMoreScreenKt$AffectedComponentsList$lambda$0$0$0$$inlined$items$default$3`(7, list)
                // The component row builder takes no second copy of the list.
                val itemContent = `ViewMoreScreenKt$AffectedComponentsList$lambda$0$0$0$$inlined$items$default$4`(
                    list, incidentsViewModel, showUpdateDialog,
                    updateActionDialogState, isOrganizer, navController, 2)
                lazyColumn.items(list.size, null, contentType, ComposableLambdaImpl(802480018, itemContent, true))
            }
        }
        // Always returns Unit; the only effect is the rows added to lazyColumn.
        return Unit
    }
}
