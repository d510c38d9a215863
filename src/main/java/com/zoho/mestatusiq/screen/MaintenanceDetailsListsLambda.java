/*
 * One Function2 class serves two list composables that take the same captures: classId 0 composes
 * MainScreenKt.UpdateHistoryList, and any other value composes
 * MainScreenKt.AffectedComponentsList. Both receive the view model, scope, three MutableState
 * holders, a boolean, the nav controller and an ArrayList in the same order, plus the composer and
 * a fixed mask. Each invoke returns Unit.
 */
package com.zoho.mestatusiq.screen;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MaintenanceDetailsListsLambda implements Function2 {
    // Selects which list composable this shared lambda class invokes.
    public final /* synthetic */ int classId;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ MutableState firstState;
    public final /* synthetic */ MutableState secondState;
    public final /* synthetic */ MutableState thirdState;
    public final /* synthetic */ boolean flag;
    /**
     * Stored as given, not copied here, so later changes to the list reach the next invoke.
     */
    public final /* synthetic */ ArrayList items;
    public final /* synthetic */ MaintenanceViewModel viewModel;
    public final /* synthetic */ CoroutineScope scope;

    /**
     * mutableState3 arrives after the list and is kept as thirdState.
     */
    public /* synthetic */ MaintenanceDetailsListsLambda(MaintenanceViewModel maintenanceViewModel, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, boolean z, NavHostController navHostController, ArrayList arrayList, MutableState mutableState3, int unused, int classId) {
        this.classId = classId;
        this.viewModel = maintenanceViewModel;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.flag = z;
        this.navController = navHostController;
        this.items = arrayList;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) composerObject;
                // The mask is computed from a fixed 385 here and from 49 in the default branch; no
                // captured value feeds it.
                MainScreenKt.UpdateHistoryList(this.viewModel, this.scope, this.firstState, this.secondState, this.flag, this.navController, this.items, this.thirdState, composer, AnchoredGroupPath.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                // Reached for classId 1 and any other non-zero value.
                ComposerImpl listComposer = (ComposerImpl) composerObject;
                MainScreenKt.AffectedComponentsList(this.viewModel, this.scope, this.firstState, this.secondState, this.flag, this.navController, this.items, this.thirdState, listComposer, AnchoredGroupPath.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
