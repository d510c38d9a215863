@file:JvmName("MainScreenKt")
@file:JvmMultifileClass
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.LoadingStateForChecking
import com.zoho.mestatusiq.util.LoadingStateForChecking.FAILURE
import com.zoho.mestatusiq.util.LoadingStateForChecking.LOADING
import com.zoho.mestatusiq.util.LoadingStateForChecking.START
import com.zoho.mestatusiq.util.LoadingStateForChecking.SUCCESS
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.showToastForLong
import com.zoho.mestatusiq.viewmodel.OnboardingViewModel

// Startup screen: checks the signed-in user and shows the content while the
// check runs, or logs the user out when the check fails or the user is invalid.
@Composable
fun OnBoardingScreen(onBoardingViewmodel: OnboardingViewModel = hiltViewModel()){
    val ctx = LocalContext.current
    // This cast throws if the screen is not hosted by an AppCompatActivity.
    val activity = LocalActivity.current as AppCompatActivity
    // The START(null) initial value lets the first frame render the content before the flow emits
    // anything.
    val validUser = onBoardingViewmodel.isValidUserFlow.collectAsState(START())
    when(validUser.value){
        is START,is LOADING->{
            // The State object is passed instead of its value, so the content reads later
            // emissions.
            OnBoardingScreenContent(validUser, onBoardingViewmodel, ctx, activity)
        }
        is SUCCESS ->{
            // A SUCCESS only counts as a valid user when its message is exactly the string "true";
            // any other message, including null, leads to logout.
            if(validUser.value.message != "true"){
                // Without a connection, the failure is reported as a login failure rather than an
                // invalid user.
                if(!isConnectedToInternet(ctx))
                    showToastForLong(ctx, R.string.login_failure)
                else
                    showToastForLong(ctx, R.string.invalid_user)
                onBoardingViewmodel.saveOnLoggedInState(false)
                onBoardingViewmodel.logoutAndRemoveUser()
                onBoardingViewmodel.resetValue()
            }
        }
        is FAILURE ->{
            if(!isConnectedToInternet(ctx))
                showToastForLong(ctx, R.string.login_failure)
            else
                showToastForLong(ctx, R.string.invalid_user)
            onBoardingViewmodel.saveOnLoggedInState(false)
            onBoardingViewmodel.logoutAndRemoveUser()
            onBoardingViewmodel.resetValue()
        }
    }
}

// Scaffold that wraps the onboarding content.
@Composable
fun OnBoardingScreenContent(validUser: State<LoadingStateForChecking>,onBoardingViewmodel: OnboardingViewModel,ctx: Context,activity: AppCompatActivity){
    Scaffold(content = {
            paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding()
                ) {

                }
    })
}
