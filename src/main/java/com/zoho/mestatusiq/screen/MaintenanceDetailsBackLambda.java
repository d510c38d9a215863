/*
 * No-argument callback that calls MainScreenKt.backTrackToHome with the nav controller and
 * maintenance view model stored at construction. Each invoke repeats the call with the same
 * captured pair and returns Unit.
 */
package com.zoho.mestatusiq.screen;

import androidx.navigation.NavHostController;

import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class MaintenanceDetailsBackLambda implements Function0 {
    public final /* synthetic */ int classId;
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ MaintenanceViewModel viewModel;

    public /* synthetic */ MaintenanceDetailsBackLambda(NavHostController navHostController, CoroutineScope coroutineScope, MaintenanceViewModel maintenanceViewModel, int classId) {
        this.classId = classId;
        this.navController = navHostController;
        this.viewModel = maintenanceViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MaintenanceViewModel maintenanceViewModel = this.viewModel;
        NavHostController navHostController = this.navController;
        // Both branches make the same call, so any classId value gives the same result.
        switch (this.classId) {
            case 0:
                MainScreenKt.backTrackToHome(navHostController, maintenanceViewModel);
                break;
            default:
                MainScreenKt.backTrackToHome(navHostController, maintenanceViewModel);
                break;
        }
        // The result is always Unit, so callers get nothing back from the navigation call.
        return Unit.INSTANCE;
    }
}
