/*
 * Draws the settings screen body inside a scaffold: a scrolling column of rounded cards for
 * account details, feedback, help, blogs, closing the account and logout, with overlays composed
 * after it. Cards act through callbacks that either navigate with the NavHostController or raise
 * state flags. Those flags decide which overlays appear: a local flag for the logout alert, the
 * caller-held showLogoutDialog for the stored-account dialog, and showSheet with sheetContent for
 * the bottom sheet. The sheet renders content only when sheetContent holds the key its openers
 * write. The model's logoutFlow separately drives a loading view.
 */
package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavHostController

import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.mestatusiq.util.SecretBytes
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.UserSettings
import com.zoho.mestatusiq.ui.LogoutComposable
import com.zoho.mestatusiq.ui.SimpleAlertDialogWithTwoActions
import com.zoho.mestatusiq.ui.UserDetailsCard
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.mspZaaid
import com.zoho.mestatusiq.viewmodel.SettingsViewModel

/**
 * Takes the caller's MutableStates instead of creating its own, so any other code holding the same
 * states, such as a SettingsScreenActionLambda built on them, sees every change made here; the
 * other parameters are plain values fixed for the instance's life.
 */
class SettingsScreenBodyLambda(
    
    private val model: SettingsViewModel,
    private val controller: NavHostController,
    private val showLogoutDialog: MutableState<Boolean>,
    private val showSheet: MutableState<Boolean>,
    private val sheetContent: MutableState<String>,
    private val showAdvancedSettings: Boolean,
    private val logoutInProgress : MutableState<Boolean>,
    private val userSettings: UserSettings,
    private val secretBytes: SecretBytes,
    private val enableFeature: Boolean
){


    /**
     * Composed with the scaffold's padding, but the column uses only its top value. The sides come
     * from the cutout and system-bar insets, the bottom is handled by the logout card, and the
     * whole value is also passed on to the sheet's content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {

        val link = model.isShakeToFeedback
        val context = LocalContext.current
        val activity = LocalActivity.current
        // Starts from START(null) so the loading view stays hidden until the flow emits; each
        // later emission recomposes the body, and only a LOADING value shows LogoutComposable.
        val logoutState by model.logoutFlow.collectAsState(initial = LoadingStateForUserValidation.START(null))
        // Kept with remember, not rememberSaveable, so an open logout alert is lost if the body
        // leaves composition or the activity is recreated.
        val showLogoutAlert = remember { mutableStateOf(false) }

        // union takes the larger of the cutout and system-bar insets on each edge, so in landscape
        // the rows stay clear of a notch as well as the bars. Bottom is 0 here because the logout
        // card adds the navigation-bar inset itself.
        Column(
         modifier = Modifier
            .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(LocalLayoutDirection.current),
                    bottom = 0.dp
                )

        ) {
         // The action takes the same steps as SettingsScreenActionLambda variant 0: both flags are
         // set only when an activity is present, and the content key must match the sheet's when
         // branch below.
         if (mspZaaid== "" && ( isMSP() || isBU())){
             UserDetailsCard(model = model, action = {
                 if (activity != null) {
                     showSheet.value = true
                     sheetContent.value = "MultiAccountBottomSheet"
                 }
             })
             Spacer(modifier = Modifier.height(8.dp))
         }
            // Every card in this body uses background in dark theme and primary in light theme
            // with zero elevation, so the cards are set apart only by colour and their 28 dp
            // corners.
            Card(
                modifier =
                Modifier.padding(start = 20.dp ,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 8.dp),

                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(
                    containerColor =   if(isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                ),
                elevation =  CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {

                Column(modifier = Modifier.fillMaxWidth()) {

                    // openBottomSheet is true only when link.value is false and mspZaaid equals
                    // the empty string; both are read during composition.
                    CreateSettingsTextRow(R.drawable.app_feedback_24, textID =  R.string.app_feedback_txt, openBottomSheet =!link.value && mspZaaid == ""){
                        // The sheet below has no feedback content: the row opens the feedback
                        // screen, as the settings list's Feedback row does.
                        if (activity != null) AppticsFeedback.openFeedback(activity, "0")
                    }

                }


            }

            // Uses 16 dp side padding, as the logout card does, while the feedback and blogs cards
            // use 20 dp.
            Card(
                modifier =
                Modifier.padding(start = 16.dp ,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp),

                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(
                    containerColor =   if(isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                ),
                elevation =  CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {

                Column(modifier = Modifier.fillMaxWidth()) {
                    CreateSettingsTextRow(R.drawable.help_center_24, textID =  R.string.help_center_txt, horizontalSpace = 16.dp){
                        // The route is built by string concatenation, so the WEBTITLE destination
                        // must declare title and url query arguments for this string to match it.
                        controller.navigate(Routes.WEBTITLE + "?title=" + "Help Center+" + "&url=" + "https://support.example/help-center")
                    }
                }
            }
            Card(
                modifier =
                Modifier.padding(start = 20.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 8.dp),

                shape = RoundedCornerShape(28.dp),
                colors = CardDefaults.cardColors(
                    containerColor =   if(isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                ),
                elevation =  CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {

                Column(modifier = Modifier.fillMaxWidth()) {

                    CreateSettingsTextRow(R.drawable.blogs_24, textID =  R.string.blogs_txt){
                        // Same route pattern as the Help Center row; only the title and url values
                        // differ.
                        controller.navigate(Routes.WEBTITLE + "?title=" + "Blogs+" + "&url=" + "https://blog.example/")
                    }

                }


            }

            // CloseAccountCard and the logout card share one condition, so both appear or neither
            // does. When they are hidden, the blogs card ends the column with only its 8 dp bottom
            // padding.
            if (mspZaaid== "") {
                CloseAccountCard(controller, showAdvancedSettings)

                // Bottom padding is the navigation-bar inset alone, with no extra dp, and takes
                // the place of the zero bottom padding on the column.
                Card(
                    modifier =
                    Modifier.padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 16.dp,
                        bottom =
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                    ),
                    shape = RoundedCornerShape(28.dp),
                    colors =
                    CardDefaults.cardColors(
                        containerColor =
                        if (isDarkTheme()) MaterialTheme.colorScheme.background
                        else MaterialTheme.colorScheme.primary,
                    ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    CreateSettingsTextRow(
                        R.drawable.logout_24,
                        textID = R.string.log_out_txt,
                    ) {
                        // This raises the flag only while a connection is reported. The flag is
                        // cleared only by the dialog's dismiss or confirm.
                        if (isConnectedToInternet(context)) {
                            showLogoutAlert.value = true
                        }
                    }
                }
            }

        }

        // The connection check is repeated during composition. If it fails, the dialog is not
        // drawn but showLogoutAlert stays true, so the dialog appears on a later recomposition
        // that sees a connection.
        if (showLogoutAlert.value) {
            if (isConnectedToInternet(context)) {
                val logoutActivity = LocalActivity.current
                // Confirm starts DeleteAllData with this activity and an empty list. It then
                // clears model.logoutInProgress, a model field separate from the logoutInProgress
                // state held here, and hides the alert.
                SimpleAlertDialogWithTwoActions(
                    title = context.getString(R.string.logout_alert_title),
                    text = context.getString(R.string.logout_alert_text),
                    firstAction = context.getString(R.string.yes),
                    secondAction = context.getString(R.string.no),
                    onDismiss = {
                        showLogoutAlert.value = false

                    },
                    onConfirm = {
                        model.DeleteAllData(context, logoutActivity, listOf())
                        model.logoutInProgress = false
                        showLogoutAlert.value = false

                    }
                )
            }

        }

        // Depends only on logoutFlow, not on either dialog flag, so the loading view can show
        // while a dialog is still open.
        if (logoutState is LoadingStateForUserValidation.LOADING) {
            LogoutComposable()
        }

        // Nothing in this body sets showLogoutDialog to true; it arrives from the caller. Both
        // actions lower showLogoutDialog and logoutInProgress. Confirm first calls
        // deleteStoredAccount with the activity, which may be null, and the controller.
        if (showLogoutDialog.value) {
            SimpleAlertDialogWithTwoActions(
                title = stringResource(id = R.string.logout),
                text = stringResource(id =R.string.logout_alert_account_confirmation) ,
                firstAction = stringResource(id = R.string.yes),
                secondAction = stringResource(id = R.string.no),
                onDismiss = { logoutInProgress.value = false
                    showLogoutDialog.value = false
                },
                onConfirm = { model.deleteStoredAccount( activity, controller)
                        logoutInProgress.value = false
                    showLogoutDialog.value = false
                })

        }

        if (showSheet.value) {
            val modifier = Modifier
                .wrapContentHeight()
            // Created inside the if, so each opening starts from a new state.
            // skipPartiallyExpanded opens the sheet fully, and confirmValueChange accepts every
            // change, so drags and scrim taps can always dismiss it.
            val sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = {  true }
            )

            // onDismissRequest lowers only showSheet and leaves sheetContent as it was, unlike the
            // closed and onLogout callbacks, which clear both. Any sheetContent other than
            // MultiAccountBottomSheet matches no branch, and the sheet then opens empty. Zero
            // contentWindowInsets leaves inset handling to the content, and Inherit takes the
            // secure flag from the parent window. onAccountSelect forwards orgdomain, tokenUrl and
            // baseUrl to addMultiAccount with listOf("") for both list arguments. It also passes
            // callbacks that call onAddNewAccount with mspZaaid and onSelectedAccount with the
            // controller.
            ModalBottomSheet(
                onDismissRequest = {
                   showSheet.value = false
                },

                modifier = modifier,
                sheetState = sheetState,
                dragHandle = null,
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
                containerColor = MaterialTheme.colorScheme.background,
                scrimColor = Color.Black.copy(alpha = 0.6f),
                contentWindowInsets = { WindowInsets(0) },
                properties = ModalBottomSheetProperties(securePolicy = SecureFlagPolicy.Inherit),
                content = {


                    when (sheetContent.value) {
                        "MultiAccountBottomSheet" -> MultiAccountBottomSheet(
                            content =
                            paddingValues,
                            userSettings = userSettings,
                            secretBytes = secretBytes,
                            closed = {
                               showSheet.value = false
                                sheetContent.value =""

                            },
                            showAdvance = showAdvancedSettings,
                            onAccountSelect = { orgdomain, tokenUrl, baseUrl, products ->
                                model.addMultiAccount(orgdomain, tokenUrl, baseUrl, listOf(""), listOf("")  , openNewAccount = { model.onAddNewAccount(mspZaaid) }, onSelected = { model.onSelectedAccount(controller) })
                            },
                            onLogout = {
                                showSheet.value = false
                                logoutInProgress.value = true
                                sheetContent.value = ""
                            }
                        )
                    }


                }

            )
        }

        BackHandler(enabled = false) {
            if (showSheet.value) {
                showSheet.value = false
            } else {
                controller.popBackStack()
            }
        }


    }

}
