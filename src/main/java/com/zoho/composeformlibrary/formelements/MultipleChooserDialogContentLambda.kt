/*
 * Each constructor fixes classId and fills only its own group of fields, leaving the other group
 * null. invoke branches on classId and casts both p1 and the stored fields back to that role's
 * types. An instance built for the list role must therefore be given a LazyListScope, and one
 * built for the sheet role a SemanticsConfiguration, or the casts throw.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.zoho.mestatusiq.screen.ViewMoreScreenAffectedComponentsItems
import com.zoho.mestatusiq.screen.ViewMoreScreenUpdateHistoryItems

/**
 * Two merged lambdas: classId 0 fills the LazyColumn of the multi-chooser dialog,
 * classId 1 adds the dismiss/expand/collapse accessibility actions of a bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MultipleChooserDialogContentLambda : (Any?) -> Unit {

    /**
     * This field and the six after it are set only by the list constructor; the fields from
     * actionsEnabled to scope are set only by the sheet constructor.
     */
    private var  listOne: List<Any?>?=null
    private var listTwo: List<Any?>?=null
    private var  chooser:((Any?, Any?) -> Boolean)?=null
    private var state: MutableState<Any?>?=null
    private var selected:Boolean?=null
    private var selectedList: SnapshotStateList<Any?>?=null
    private var formatter: ((Any?) -> String?)?=null
    private var actionsEnabled: Boolean? = null
    private var sheetState: SheetState? = null
    private var dismissLabel: String? = null
    private var expandLabel: String? = null
    private var collapseLabel: String? = null
    private var onDismissRequest: (() -> Unit)? = null
    private var scope: CoroutineScope? = null
    /**
     * Set to 0 or 1 by the constructor, and invoke treats any value other than 0 as the sheet
     * role.
     */
    private val classId: Int

    constructor(
        state: MutableState<Any?>,
        selectedList: SnapshotStateList<Any?>,
        listOne: List<Any?>,
        listTwo: List<Any?>,
        formatter: (Any?) -> String?,
        chooser: (Any?, Any?) -> Boolean,
        selected: Boolean
    ) {
        classId = 0
        this.listOne = listOne
        this.listTwo = listTwo
        this.chooser = chooser
        this.state = state
        this.selected=selected
        this.selectedList=selectedList
        this.formatter=formatter
    }

    constructor(
        actionsEnabled: Boolean,
        sheetState: SheetState,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        onDismissRequest: () -> Unit,
        scope: CoroutineScope
    ) {
        classId = 1
        this.actionsEnabled = actionsEnabled
        this.sheetState = sheetState
        this.dismissLabel = dismissLabel
        this.expandLabel = expandLabel
        this.collapseLabel = collapseLabel
        this.onDismissRequest = onDismissRequest
        this.scope = scope
    }

    override fun invoke(p1: Any?) {
       when(classId){
           0 -> {
               val content = p1 as LazyListScope
               // Header content built from listTwo, chooser and state, with the constant 1 as its
               // last argument.
               val headerContent = SingleChooserDialogItemLambda(
                   (listTwo) as List<Any?>, (chooser) as (Any?, Any?) -> Boolean,
                   (state) as MutableState<Any?>,1
               )
               // Added as a single lazy item before the rows, so the header always comes first.
               content.item {
                   headerContent(this)
               }
               // Built once and shared by every row; each row calls it with its own index.
               val itemContent = ViewMoreScreenUpdateHistoryItems(
                   (state) as MutableState<Any?>,
                   (selectedList) as SnapshotStateList<Any?>,
                   (listOne) as List<Any?>,
                   (listTwo) as List<Any?>,
                   (formatter) as (Any?) -> String?,
                   (chooser) as (Any?, Any?) -> Boolean,
                   (selected) as Boolean
               )
               // Adds one row per entry of listOne. With no keys, rows are identified by position,
               // and one contentType object serves all of them. An empty listOne leaves only the
               // header.
               content.items(
                   ((listOne) as List<Any?>).size,
                   key = null,
                   contentType = ViewMoreScreenAffectedComponentsItems(2, (listOne) as List<Any?>),
                   itemContent = { index -> itemContent(this, index) }
               )
           }
           else -> {
               // Sheet role: the stored fields are cast back to their types, and p1 is the sheet's
               // semantics block.
               val sheetState = this.sheetState as SheetState
               val anchoredDraggableState = sheetState.anchoredDraggableState
               val scope = this.scope as CoroutineScope
               val configuration = p1 as SemanticsConfiguration
               if (actionsEnabled as Boolean) {
                   // Dismiss is always offered when actions are enabled, and returning true
                   // reports the action as handled.
                   configuration[SemanticsActions.Dismiss] = AccessibilityAction(dismissLabel) {
                       (onDismissRequest as () -> Unit).invoke()
                       true
                   }
                   // At most one of Expand or Collapse is added. A partially expanded sheet offers
                   // Expand. Any other state offers Collapse, but only if a partially expanded
                   // anchor exists, so a sheet without that anchor gets neither.
                   if (anchoredDraggableState.currentValue == SheetValue.PartiallyExpanded) {
                       configuration[SemanticsActions.Expand] = AccessibilityAction(expandLabel) {
                           // expand and partialExpand suspend, so they run in the given scope and
                           // the action returns at once.
                           scope.launch { sheetState.expand() }
                           true
                       }
                   } else if (anchoredDraggableState.anchors.hasAnchorFor(SheetValue.PartiallyExpanded)) {
                       configuration[SemanticsActions.Collapse] = AccessibilityAction(collapseLabel) {
                           scope.launch { sheetState.partialExpand() }
                           true
                       }
                   }
               }
           }
       }
    }
}
