package unnamed

import com.zoho.mestatusiq.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The login view model's other coroutine bodies, split from LoginSuspendLambda.kt so that its demo
// start (case 1) builds with the onboarding view model. These cases call members of the login view
// model (unnamed/HomeViewModel2.kt, shell part: zuidFetcher, accountSwitcher, pendingItems,
// setRefreshing, the demo services list) and join LoginSuspendLambda when it builds.
// caseId selects which of the view model's coroutine bodies runs.
class LoginSuspendLambda(private val caseId: Int, private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Cases 5, 7 and 9 only re-run cases 4, 6 and 8 on another dispatcher: 5 on Main, 7 and 9 on
     * IO.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        when (caseId) {
            0 -> {
                // collect suspends this coroutine while the flow keeps emitting, so case 0 returns
                // only when the flow completes.
                vm.dataStoreRepository.readLoggedInState().collect(
                    StateCollector(8, vm),
                )
            }
            2 -> {
                when (val response = vm.demoStatusRepository.fetchDemoCount()) {
                    is Loading -> {
                        val demoServices = response.value
                        // The analytics event fires only when at least one item came back.
                        if (demoServices.isNotEmpty()) {
                            val event = "User_Has_Status_Pages_During_Login-USER_LIFE_CYCLE"
                            AnalyticsTracker.log(event, null)
                            AnalyticsLogger.log("Event : $event")
                        }
                        // The list is replaced rather than appended to, and an empty result leaves
                        // it empty.
                        vm.pendingItems.clear()
                        vm.pendingItems.addAll(demoServices)
                        vm.setRefreshing(true)
                        WidgetRefresher.refreshAll(vm.application)
                        vm._event.emit(ListUpdate("true"))
                    }
                    is ErrorResult -> {
                        AppUtils.showToast(vm.application, vm.application.getString(R.string.some_error))
                        vm._event.emit(ToastMessage(vm.application.getString(R.string.invalid_user), 2))
                    }
                    is NoInternet -> {
                        StringBuilderUtil.showToastRes(vm.application, R.string.no_internet, vm.application)
                    }
                }
            }
            3 -> {
                vm._event.emit(ResetSignal)
            }
            6 -> {
                val event = "Validating_User-USER_LIFE_CYCLE"
                AnalyticsTracker.log(event, null)
                AnalyticsLogger.log("Event : $event")
                vm._event.emit(LoggedInSignal)
            }
            7 -> {
                withContext(Dispatchers.IO, LoginSuspendLambda(6, vm))
            }
            8 -> {
                vm.zuidFetcher.fetchZuid()
            }
            9 -> {
                withContext(Dispatchers.IO, LoginSuspendLambda(8, vm))
            }
            else -> {
                vm.accountSwitcher.setLoggedOut(false, false)
                vm._refresh.emit(ListUpdate(Unit))
            }
        }
    }
}
