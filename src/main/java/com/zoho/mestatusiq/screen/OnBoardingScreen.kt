/*
 * Chooses the startup screen from the viewmodel's user-check state: while the check is in START or
 * LOADING it draws the sign-in content, and when the check fails or returns anything but "true" it
 * shows a toast and signs the user out. The content's sign-in button runs the OAuth login through
 * the viewmodel's helper, and on completion queues a user-info request whose result goes to
 * OnboardingUserInfoCallback with the same viewmodel. The two composables share the viewmodel, the
 * context and the activity.
 */
@file:JvmName("MainScreenKt")
@file:JvmMultifileClass
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.zoho.mestatusiq.util.isDarkTheme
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
import com.zoho.mestatusiq.viewmodel.OnboardingUserInfoCallback
import com.zoho.mestatusiq.viewmodel.OnboardingViewModel

// Startup screen: checks the signed-in user and shows the content while the
// check runs, or logs the user out when the check fails or the user is invalid.
@Composable
fun OnBoardingScreen(onBoardingViewmodel: OnboardingViewModel = hiltViewModel()){
    // The context serves the connectivity check, the toasts and the string resource used for the
    // user-info request.
    val ctx = LocalContext.current
    // LocalActivity.current can be null or a different Activity type, and the cast then throws, so
    // this screen must be hosted in an AppCompatActivity.
    val activity = LocalActivity.current as AppCompatActivity
    // START() is the value until the flow emits, and each emission recomposes this function and
    // re-runs the when below.
    val validUser = onBoardingViewmodel.isValidUserFlow.collectAsState(START())
    when(validUser.value){
        is START,is LOADING->{
            // Only START and LOADING draw anything, so a SUCCESS carrying "true" leaves this
            // composable empty.
            OnBoardingScreenContent(validUser, onBoardingViewmodel, ctx, activity)
        }
        is SUCCESS ->{
            // Only the exact string "true" counts as a valid user; "false", any other text or a
            // null message all take the sign-out path.
            if(validUser.value.message != "true"){
                // With no connection the user sees login_failure, otherwise invalid_user, so an
                // offline check is not reported as a bad account.
                if(!isConnectedToInternet(ctx))
                    showToastForLong(ctx, R.string.login_failure)
                else
                    showToastForLong(ctx, R.string.invalid_user)
                // The logged-in flag is cleared, then the user is removed, then the state is
                // reset. These calls sit in the composable body rather than in an effect, so they
                // repeat on every recomposition while the state stays the same.
                onBoardingViewmodel.saveOnLoggedInState(false)
                onBoardingViewmodel.logoutAndRemoveUser()
                onBoardingViewmodel.resetValue()
            }
        }
        is FAILURE ->{
            // FAILURE ignores its message and follows the same toast and sign-out steps as an
            // invalid SUCCESS.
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
    // The Scaffold has no bars, and its padding values are applied to the Box so the content stays
    // inside the insets.
    Scaffold(content = {
            paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    // Title, description and picture, then the sign-in button; once signed in, the
                    // user's details and role are stored, then the logged-in flag is saved.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(20.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(stringResource(R.string.onboarding_title), fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                        Text(stringResource(R.string.onboarding_description), fontSize = 16.sp, textAlign = TextAlign.Center)
                        // The dark or light picture is chosen each time isDarkTheme() is read on
                        // recomposition.
                        Image(
                            painter = painterResource(if (isDarkTheme()) R.drawable.onboarding_graphics_dark else R.drawable.onboarding_graphics),
                            contentDescription = stringResource(R.string.onboarding_title),
                            modifier = Modifier.fillMaxWidth().padding(10.dp)
                        )
                        // launchUserLogin does not use the controller; this one only fills its parameter.
                        val navController = rememberNavController()
                        // The button does not look at validUser, so it stays active while the
                        // check is LOADING.
                        Button(
                            onClick = {
                                onBoardingViewmodel.oAuthUtil.launchUserLogin(activity, navController) {
                                    // This runs only after launchUserLogin invokes its completion
                                    // lambda, and the request target is read from the user_info
                                    // string resource.
                                    onBoardingViewmodel.remoteDataSource.getResponseString(ctx.getString(R.string.user_info))
                                        .enqueue(OnboardingUserInfoCallback(onBoardingViewmodel))
                                }
                            },
                            modifier = Modifier.widthIn(200.dp, 300.dp),
                            shape = RoundedCornerShape(12.dp)
                        ) {
                            Text(stringResource(R.string.login))
                        }
                        // The demo session starts on demo data with its own token.
                        OutlinedButton(
                            onClick = { onBoardingViewmodel.startDemo() },
                            modifier = Modifier.widthIn(200.dp, 300.dp),
                            shape = RoundedCornerShape(12.dp)
                        ) {
                            Text(stringResource(R.string.try_demo))
                        }
                    }
                }
    })
}
