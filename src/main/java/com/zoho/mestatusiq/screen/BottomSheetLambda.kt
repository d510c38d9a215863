/*
 * Holds the arguments of one of two composable calls in a two-argument function object. classId 0
 * draws BottomSheetScreen for the incidents view model, and classId 1 shows a
 * MultiChooserDialogElement. Each constructor fixes classId and writes its values into the same
 * untyped fields, so a field means different things in each variant, and invoke casts the fields
 * back according to classId. p1 is the composer and p2 is unused. Both branches pass fixed change
 * flags, because neither constructor keeps its changed argument.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.zoho.composeformlibrary.formelements.MultiChooserDialogElement
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

import kotlinx.coroutines.CoroutineScope

// classId picks which of the two merged lambda bodies runs; the fields are shared by both
class BottomSheetLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 or 1 by the constructor used; every field below is read according to it.
     */
    val classId: Int
    val model: Any?
    val state: Any?
    val scope: Any?
    val context: Any?
    val componentsList: Any?
    val components: Any?
    val componentList: Any?
    val components_flag: Boolean
    /**
     * Holds the content function in the chooser variant and the NavHostController in the bottom
     * sheet variant.
     */
    val controller: Any?
    val showCancelDialog: Any?

    constructor(
        model: IncidentsViewModel,
        state: ModalBottomSheetState,
        scope: CoroutineScope,
        context: MutableState<*>,
        componentsList: MutableState<*>,
        components: MutableState<*>,
        componentList: MutableState<*>,
        components_flag: Boolean,
        controller: NavHostController,
        showCancelDialog: MutableState<*>,
        changed: Int
    ) {
        classId = 0
        this.model = model
        this.state = state
        this.scope = scope
        this.context = context
        this.componentsList = componentsList
        this.components = components
        this.componentList = componentList
        this.components_flag = components_flag
        this.controller = controller
        this.showCancelDialog = showCancelDialog
    }

    /**
     * The chooser branch casts fields back by position: model is the heading, state, scope and
     * context are the three lists, componentsList is the title, components is onValueChange,
     * componentList is onCancel, showCancelDialog is onSave and controller is the content.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? { when(classId){
        0->{BottomSheetScreen(
            model as IncidentsViewModel,
            state as ModalBottomSheetState,
            scope as CoroutineScope,
            context as MutableState<Any?>,
            componentsList as MutableState<Any?>,
            components as MutableState<Any?>,
            componentList as MutableState<Any?>,
            components_flag,
            controller as NavHostController,
            showCancelDialog as MutableState<Any?>,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(65)
        )}
        else->{ MultiChooserDialogElement(
            components_flag,
            model as String,
            state as List<String>,
            scope as List<String>,
            context as List<String>,
            componentsList as String,
            components as (Any?) -> Unit,
            componentList as () -> Unit,
            showCancelDialog as (Any?) -> Unit,
            controller as (Any?, Any?) -> Unit,
            p1 as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(805306369))}
    }
       // Unit is returned from both branches.
       return Unit
    }

    /**
     * Fills the shared fields crosswise. This mapping must stay in step with the casts in invoke's
     * chooser branch, or invoke throws ClassCastException.
     */
    constructor(
        openDialog: Boolean,
        chooserHeading: String,
        availableComponentsList: List<*>,
        options: List<*>,
        selectedOptions: List<*>,
        chooserDialogTitle: String,
        onValueChange: Function1<*, *>,
        onCancel: Function0<*>,
        onSave: Function1<*, *>,
        content: Function2<*, *, *>,
        changed: Int
    ) {
        classId = 1
        components_flag = openDialog
        model = chooserHeading
        state = availableComponentsList
        scope = options
        context = selectedOptions
        componentsList = chooserDialogTitle
        components = onValueChange
        componentList = onCancel
        showCancelDialog = onSave
        controller = content
    }
}
