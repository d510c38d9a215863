/*
 * Captures everything MainScreenKt.MaintenanceDetailScreenView needs, so the screen can be handed
 * around as a Function2 and composed later. The constructor stores the view model, padding,
 * coroutine scope, eight MutableState holders, a connectivity status, a boolean, the nav
 * controller, a scroll state and a changed mask. invoke passes them back in constructor order with
 * the composer and returns Unit. The state holders are passed by reference, so the composable sees
 * their current values on each invoke.
 */
package com.zoho.mestatusiq.screen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.zoho.mestatusiq.util.ConnectivityObserver$Status;
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MaintenanceDetailScreenLambda implements Function2 {
    /**
     * Base for the changed mask; invoke sets bit 0 before updateChangedFlags, so for example 4
     * becomes 5.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ MutableState dataState;
    public final /* synthetic */ MutableState dialogState;
    public final /* synthetic */ MutableState errorState;
    public final /* synthetic */ MutableState extraState;
    public final /* synthetic */ boolean flag;
    public final /* synthetic */ ScrollState scrollState;
    public final /* synthetic */ MaintenanceViewModel viewModel;
    public final /* synthetic */ PaddingValues paddingValues;
    public final /* synthetic */ MutableState state;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ ConnectivityObserver$Status status;
    public final /* synthetic */ MutableState statusState;
    public final /* synthetic */ MutableState subtitleState;
    public final /* synthetic */ MutableState titleState;

    /**
     * Arguments map to fields by position and invoke uses the same order, so adding or moving a
     * capture means editing the constructor, the fields and the call together; dialogState comes
     * last among the states, after scrollState.
     */
    public MaintenanceDetailScreenLambda(MaintenanceViewModel maintenanceViewModel, PaddingValues paddingValues, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, ConnectivityObserver$Status connectivityObserver$Status, boolean z, NavHostController navHostController, ScrollState scrollState, MutableState mutableState8, int changed) {
        this.viewModel = maintenanceViewModel;
        this.paddingValues = paddingValues;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.titleState = mutableState2;
        this.subtitleState = mutableState3;
        this.statusState = mutableState4;
        this.dataState = mutableState5;
        this.errorState = mutableState6;
        this.extraState = mutableState7;
        this.status = connectivityObserver$Status;
        this.flag = z;
        this.navController = navHostController;
        this.scrollState = scrollState;
        this.dialogState = mutableState8;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        MainScreenKt.MaintenanceDetailScreenView(this.viewModel, this.paddingValues, this.scope, this.state, this.titleState, this.subtitleState, this.statusState, this.dataState, this.errorState, this.extraState, this.status, this.flag, this.navController, this.scrollState, this.dialogState, composer, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
