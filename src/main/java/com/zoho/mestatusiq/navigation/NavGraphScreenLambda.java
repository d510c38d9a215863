package com.zoho.mestatusiq.navigation;

import android.content.Context;

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.intl.LocaleList;

import com.zoho.mestatusiq.screen.MainScreenKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;

// Several merged lambdas; classId selects which body runs.
public final class NavGraphScreenLambda implements Function4 {
    public final int classId;

    public NavGraphScreenLambda(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // A classId outside 0 to 2 runs nothing and returns Unit.
        switch (classId) {
            case 0:
                // Only p3, the composer, is read; other arguments are ignored. The last argument
                // marks the view model as left to its default (hiltViewModel()).
                MainScreenKt.OnBoardingScreen(null, (Composer) p3, 0, 1);
                break;
            case 1:
                // The only branch not returning Unit; every argument is cast, so a wrong type
                // throws ClassCastException.
                return new PlatformSelectionBehaviorsImpl(
                        (CoroutineContext) p1,
                        (Context) p2,
                        (SelectedTextType) p3,
                        (LocaleList) p4);
            case 2:
                MainScreenKt.StatusPagesScreen((Composer) p3, 0);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
