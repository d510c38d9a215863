/*
 * Captures the arguments of MainScreenKt.DetailsView so it can be passed around as a Function2 and
 * composed later. The constructor stores the nav controller, scope, view model, eight MutableState
 * holders, a boolean and a changed mask. invoke hands them back in constructor order with the
 * composer and returns Unit.
 */
package com.zoho.mestatusiq.screen;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MaintenanceDetailsViewLambda implements Function2 {
    /**
     * Base for the mask; invoke ORs in 1 before updateChangedFlags, so a stored 0 becomes 1 and a
     * stored 1 is unchanged.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ MutableState dataState;
    public final /* synthetic */ MutableState dialogState;
    public final /* synthetic */ MutableState errorState;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ MutableState loadingState;
    public final /* synthetic */ MaintenanceViewModel viewModel;
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ MutableState statusState;
    public final /* synthetic */ MutableState subtitleState;
    public final /* synthetic */ MutableState titleState;

    /**
     * Arguments map by position: the boolean comes fifth, between state and titleState, and invoke
     * keeps this order, so reordering parameters means changing the call too.
     */
    public MaintenanceDetailsViewLambda(NavHostController navHostController, CoroutineScope coroutineScope, MaintenanceViewModel maintenanceViewModel, MutableState mutableState, boolean z, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, int changed) {
        this.navController = navHostController;
        this.scope = coroutineScope;
        this.viewModel = maintenanceViewModel;
        this.state = mutableState;
        this.flag = z;
        this.titleState = mutableState2;
        this.subtitleState = mutableState3;
        this.statusState = mutableState4;
        this.dataState = mutableState5;
        this.errorState = mutableState6;
        this.loadingState = mutableState7;
        this.dialogState = mutableState8;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        MainScreenKt.DetailsView(this.navController, this.scope, this.viewModel, this.state, this.flag, this.titleState, this.subtitleState, this.statusState, this.dataState, this.errorState, this.loadingState, this.dialogState, composer, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
