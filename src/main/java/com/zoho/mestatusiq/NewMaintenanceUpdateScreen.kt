/*
 * Four Compose screens for maintenance work (outage edit, update edit, postmortem entry and new
 * update) each draw a top bar with a back arrow, a title and a check button above a body that
 * shows a form under the view model's request state. Every screen collects the same loadingState
 * flow. StateHandle draws a full-screen loader while the state is LOADING, and on FAILURE it shows
 * a message and a Back button, and the form is left out. The check button is enabled only while
 * that screen's form on the shared MaintenanceViewModel reports isValid, and its click handler is
 * built during composition. The private field composables read and write those same form objects,
 * so the view model carries state between the fields, the button and the request.
 */
package com.zoho.mestatusiq

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

import com.zoho.composeformlibrary.fields.ChooserField
import com.zoho.composeformlibrary.fields.DateTimeField
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.navigation.BottomNavGraphExternalSyntheticLambda31

import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.ui.theme.LightDefaultTextColor
import com.zoho.mestatusiq.ui.theme.Typography
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$FAILURE`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$START`
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.noRippleClickable
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.IncidentsViewModelNewUpdateAction
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.screen.SettingsScreenLambda16
import com.zoho.mestatusiq.screen.StartDateFormatter
import com.zoho.mestatusiq.screen.EndDateFormatter
import java.util.Date
import com.zoho.mestatusiq.ui.theme.ColorKt

/**
 * Edit screen for a maintenance outage (the affected component in updateOutageItem). The check
 * button validates editAffComponentForm and submits it through SettingsScreenLambda16 kind 1. The
 * body shows the form under the state of its request.
 */
@Composable
fun EditMaintenanceOutageScreen(viewModel: MaintenanceViewModel,action : MutableState<Boolean>,activity: Activity?,navController : NavHostController,backPressed: () -> Unit) {
    // Until the flow emits, the screen sees START(null). START is neither LOADING nor FAILURE, so
    // at first the form shows with no loader or error over it.
    val apiState = viewModel.loadingState.collectAsState(`LoadingStateForUserValidation$START`(null))
    // Nullable, since no keyboard controller may be present; it is handed to the submit handler so
    // a tap can hide the keyboard.
    val controller = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    // Of the paddings built from this, only the top one is read below, as the height of the spacer
    // above the bar row.
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()
    // Horizontal padding also keeps clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = systemBarPadding.calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = systemBarPadding.calculateBottomPadding()
    )
    // Scaffold container colour: primary in dark theme, background otherwise. The body Surface
    // paints its own colour on top of it.
    val color = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
    Scaffold(topBar = {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            // The top bar is a plain Column, not a TopAppBar, so this spacer is what moves the row
            // below the status bar, by the system bars' top inset.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                // A 32dp circle, white in dark theme and LightDefaultTextColor in light. Taps
                // reach backPressed through the noRippleClickable modifier or through onClick.
                IconButton(modifier = Modifier.padding(start = 14.dp).size(32.dp).clip(
                    CircleShape).background(color = if (isDarkTheme()) Color.White else LightDefaultTextColor).noRippleClickable {
                    if (layoutDirection == LayoutDirection.Rtl) {
                        backPressed()
                    }
                    else {
                        backPressed()
                    }
                }, onClick = backPressed) {
                    // Tinted with AppColor, converted to the ULong packed form the Color
                    // constructor takes. In right-to-left layouts the forward arrow is chosen
                    // instead of the back arrow.
                    Icon(modifier = Modifier.fillMaxSize(), tint = Color(ColorKt.AppColor.toULong()), imageVector = if (layoutDirection == LayoutDirection.Rtl) Icons.AutoMirrored.Rounded.ArrowForward else Icons.AutoMirrored.Rounded.ArrowBack, contentDescription =  "Back Arrow")
                }
                // The two weights split the free width 0.3 to 1, so the title sits nearer the back
                // button. For example, with 130dp free, 30dp go before the title and 100dp after
                // it.
                Spacer(modifier = Modifier.weight(0.3f))
                // The title colour follows the theme the same way as the arrow's circle, so it
                // stays readable on the container colour.
                Text(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp), text = stringResource(R.string.edit_maintenance_outage_screen_title), color = if (isDarkTheme()) Color.White else LightDefaultTextColor, style = Typography.titleLarge)
                Spacer(modifier = Modifier.weight(1f))
                // enabled and the tint below both read the form's isValid, so a disabled button also
                // looks disabled. A new handler is built on each recomposition and takes its
                // inputs at that time.
                IconButton(modifier = Modifier.padding(start = 4.dp, end = 14.dp, top = 8.dp, bottom = 8.dp).size(
                    20.dp),enabled = viewModel.editAffComponentForm.isValid, onClick = SettingsScreenLambda16(context, controller, viewModel, action, navController, 1)) {
                    // An invalid form tints the icon with LightModeOnBackground in both themes.
                    Icon(modifier = Modifier.fillMaxSize(), imageVector = Icons.Rounded.Check, contentDescription = "Submit Button", tint = if (viewModel.editAffComponentForm.isValid) Color(ColorKt.AppColor.toULong()) else Color(ColorKt.LightModeOnBackground.toULong()))
                }
                // This 12dp plus the button's 14dp end padding keep the check mark away from the
                // screen edge.
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }, containerColor = color) { innerPadding ->
        val context = LocalContext.current
        // The body takes the Scaffold's inner padding side by side, with start and end resolved
        // for the current layout direction, so it begins below the top bar.
        Surface(modifier = Modifier.fillMaxSize().padding(paddingValues = PaddingValues(
            start = innerPadding.calculateStartPadding(layoutDirection),
            top = innerPadding.calculateTopPadding(),
            end = innerPadding.calculateEndPadding(layoutDirection),
            bottom = innerPadding.calculateBottomPadding())
        ), color = if (isDarkTheme()) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.background) {
            // The Box stacks StateHandle over the form, so the loader covers the fields while a
            // request runs.
            Box {
                // The form stands under the request state; a failed request shows only its message.
                if (apiState.value !is `LoadingStateForUserValidation$FAILURE`) EditMaintenanceOutageFields(viewModel)
                // Back on the error view runs backPressed, which leaves the screen rather than
                // repeating the request.
                StateHandle(statusCode = apiState.value, retry = backPressed, context = context)
            }
        }
    }
}

/**
 * Edit screen for a maintenance update, with the same layout as the outage edit screen. Its title
 * uses the app's font family at 20sp instead of titleLarge, so the two can differ in size if the theme changes.
 */
@Composable
fun EditMaintenanceUpdateScreen(editUpdateAction : MutableState<Boolean>, viewModel: MaintenanceViewModel, navController : NavHostController,backPressed: () -> Unit) {
    // Same START(null) starting value as the outage screen, so the update form shows alone until
    // loadingState emits.
    val apiState = viewModel.loadingState.collectAsState(`LoadingStateForUserValidation$START`(null))
    val controller = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()
    // Horizontal padding also keeps clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = systemBarPadding.calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = systemBarPadding.calculateBottomPadding()
    )
    val color = if (isDarkTheme()) MaterialTheme.colorScheme.primary else
        MaterialTheme.colorScheme.background
    Scaffold(topBar = {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            // Same top spacing as the outage screen: the system bars' top inset.
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(modifier = Modifier.padding(start = 14.dp).size(32.dp).clip(
                    CircleShape).background(color = if (isDarkTheme()) Color.White else LightDefaultTextColor).noRippleClickable {
                    // Both branches call backPressed, so the result does not depend on layout
                    // direction.
                    if (layoutDirection == LayoutDirection.Rtl) {
                        backPressed()
                    }
                    else {
                        backPressed()
                    }
                }, onClick = backPressed) {
                    Icon(modifier = Modifier.fillMaxSize(), tint = Color(ColorKt.AppColor.toULong()), imageVector = if (layoutDirection == LayoutDirection.Rtl) Icons.AutoMirrored.Rounded.ArrowForward else Icons.AutoMirrored.Rounded.ArrowBack, contentDescription =  "Back Arrow")
                }
                Spacer(modifier = Modifier.weight(0.3f))
                // The title reads edit_maintenance_outage_screen_title, the same string resource
                // as the outage edit screen.
                Text(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp), text = stringResource(R.string.edit_maintenance_outage_screen_title),
                    fontFamily = Typography.titleLarge.fontFamily, color = if (isDarkTheme()) Color.White else LightDefaultTextColor, fontSize = 20.sp)
                Spacer(modifier = Modifier.weight(1f))
                // Submission goes through SettingsScreenLambda16 kind 2 with this screen's
                // editUpdateAction.
                IconButton(modifier = Modifier.padding(start = 4.dp, end = 14.dp, top = 8.dp, bottom = 8.dp).size(
                    20.dp),enabled = viewModel.editUpdateForm.isValid, onClick = SettingsScreenLambda16(context, controller, viewModel, editUpdateAction, navController, 2)) {
                    // The tint follows editUpdateForm.isValid, the same value that enables the
                    // button.
                    Icon(modifier = Modifier.fillMaxSize(), imageVector = Icons.Rounded.Check, contentDescription = "Submit Button", tint = if (viewModel.editUpdateForm.isValid) Color(ColorKt.AppColor.toULong()) else Color(ColorKt.LightModeOnBackground.toULong()))
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }, containerColor = color) {
        val context = LocalContext.current
        // it is the Scaffold's inner padding, and the body is padded by each of its four sides.
        Surface(modifier = Modifier.fillMaxSize().padding(paddingValues = PaddingValues(
            start = it.calculateStartPadding(layoutDirection),
            top = it.calculateTopPadding(),
            end = it.calculateEndPadding(layoutDirection),
            bottom = it.calculateBottomPadding())
        ), color = if (isDarkTheme()) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.background) {
            Box {
                // A failed request shows only the error view; in any other state the update fields
                // are drawn, under the loader while it shows.
                if (apiState.value !is `LoadingStateForUserValidation$FAILURE`) EditMaintenanceUpdateFields(viewModel)
                // Back on the error view leaves through backPressed.
                StateHandle(statusCode = apiState.value, retry = backPressed, context = context)
            }
        }
    }
}

/**
 * Postmortem entry screen. It submits incidentDetailViewModel.addPostmortemForm, and incidentRaisedBy is
 * passed on unchanged even when it is null.
 */
@Composable
fun NewMaintenancePostmortemScreen(newUpdateAction : MutableState<Boolean>, incidentDetailViewModel: MaintenanceViewModel,incidentRaisedBy : String?, navController : NavHostController, backPressed: () -> Unit) {
    // Collected from incidentDetailViewModel, the same MaintenanceViewModel whose
    // addPostmortemForm this screen edits and submits.
    val apiState = incidentDetailViewModel.loadingState.collectAsState(`LoadingStateForUserValidation$START`(null))
    val controller = LocalSoftwareKeyboardController.current
    val layoutDirection = LocalLayoutDirection.current
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()
    // Horizontal padding also keeps clear of the display cutout
    val paddingValues = PaddingValues(
        start = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateStartPadding(layoutDirection),
        top = systemBarPadding.calculateTopPadding(),
        end = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues().calculateEndPadding(layoutDirection),
        bottom = systemBarPadding.calculateBottomPadding()
    )
    // Same container colour rule as the other screens: primary in dark theme, background in light.
    val color = if (isDarkTheme()) MaterialTheme.colorScheme.primary else
        MaterialTheme.colorScheme.background
    Scaffold(topBar = {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(paddingValues.calculateTopPadding()))
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(modifier = Modifier.padding(start = 14.dp).size(32.dp).clip(
                    CircleShape).background(color = if (isDarkTheme()) Color.White else LightDefaultTextColor).noRippleClickable {
                    if (layoutDirection == LayoutDirection.Rtl) {
                        backPressed()
                    }
                    else {
                        backPressed()
                    }
                }, onClick = backPressed) {
                    Icon(modifier = Modifier.fillMaxSize(), tint = Color(ColorKt.AppColor.toULong()), imageVector = if (layoutDirection == LayoutDirection.Rtl) Icons.AutoMirrored.Rounded.ArrowForward else Icons.AutoMirrored.Rounded.ArrowBack, contentDescription =  "Back Arrow")
                }
                Spacer(modifier = Modifier.weight(0.3f))
                // The title reads the postmortem string, the same resource used as the label of
                // the form's text field.
                Text(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp),
                    text = stringResource(R.string.postmortem), color = if (isDarkTheme()) Color.White else LightDefaultTextColor,
                    style = Typography.titleLarge)
                Spacer(modifier = Modifier.weight(1f))
                // This button is gated on addPostmortemForm, not on an update form. Any change to
                // isValid on the postmortem form turns this button on or off.
                IconButton(modifier = Modifier.padding(start = 4.dp, end = 14.dp, top = 8.dp, bottom = 8.dp).size(
                    20.dp),enabled = incidentDetailViewModel.addPostmortemForm.isValid, onClick = ValidateAndSubmitPostMortem(context,controller,model = incidentDetailViewModel,incidentRaisedBy = incidentRaisedBy,newUpdateAction = newUpdateAction,navController)) {
                    // The tint also reads addPostmortemForm.isValid, matching the enabled state.
                    Icon(modifier = Modifier.fillMaxSize(), imageVector = Icons.Rounded.Check, contentDescription = "Submit Button", tint = if (incidentDetailViewModel.addPostmortemForm.isValid) Color(ColorKt.AppColor.toULong()) else Color(ColorKt.LightModeOnBackground.toULong()))
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }, containerColor = color) { innerPadding ->
         val context = LocalContext.current
         // The body is padded by the Scaffold's inner padding on all four sides, as on the edit
         // screens.
         Surface(modifier = Modifier.fillMaxSize().padding(paddingValues = PaddingValues(
             start = innerPadding.calculateStartPadding(layoutDirection),
             top = innerPadding.calculateTopPadding(),
             end = innerPadding.calculateEndPadding(layoutDirection),
             bottom = innerPadding.calculateBottomPadding())
        ), color = if (isDarkTheme()) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.background) {
            Box {
                // The postmortem fields are drawn unless the request failed.
                if (apiState.value !is `LoadingStateForUserValidation$FAILURE`) NewMaintenancePostmortemFields(incidentDetailViewModel)
                // retry is passed by position here; it is backPressed, as on the other screens.
                StateHandle(statusCode = apiState.value, backPressed, context = context)
            }
        }
    }
}

/**
 * New update screen. Its check button posts newUpdateForm through ValidateAndSubmitNewUpdate, and
 * the body shows the new update fields under the request state. Unlike the edit screens, it sets
 * zero content insets and takes its top spacing from the top app bar's default insets.
 * withNavigation and withFeedback are only passed on to the submit handler.
 */
@Composable
fun NewMaintenanceUpdateScreen(viewModel: MaintenanceViewModel, newUpdateAction : MutableState<Boolean>, withNavigation : Boolean, navController : NavHostController,
                               withFeedback : Boolean, backPressed : () -> Unit) {
    // Starts true and survives recomposition, but not a configuration change, because plain
    // remember does not save it. It is passed to the fields as notifyAllowed, so their handlers
    // can change it.
    val isNewUpdate = remember { mutableStateOf(true) }
    val apiState = viewModel.loadingState.collectAsState(`LoadingStateForUserValidation$START`(null))
    val controller = LocalSoftwareKeyboardController.current
    // Passed as contentWindowInsets, so the Scaffold adds no system-bar padding to innerPadding,
    // and the body's padding comes from the top bar alone.
    val insets = WindowInsets(left = 0, top = 0, right = 0, bottom = 0)
    val color = if (isDarkTheme()) MaterialTheme.colorScheme.primary else
        MaterialTheme.colorScheme.background
    Scaffold(topBar = {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            // TopAppBarDefaults.windowInsets includes the top system-bar inset, so this spacer
            // clears the status bar.
            Spacer(modifier = Modifier.height(TopAppBarDefaults.windowInsets.asPaddingValues().calculateTopPadding()))
            Row(modifier = Modifier.fillMaxWidth().wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(modifier = Modifier.padding(start = 14.dp).size(32.dp).clip(
                    CircleShape).background(color = if (isDarkTheme()) Color.White else LightDefaultTextColor).noRippleClickable {
                    backPressed()
                }, onClick = backPressed) {
                    // AutoMirrored icons flip themselves in right-to-left layouts, so this one
                    // arrow serves both directions.
                    Icon(modifier = Modifier.fillMaxSize(), tint = Color(ColorKt.AppColor.toULong()), imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription =  "Back Arrow")
                }
                Spacer(modifier = Modifier.weight(0.3f))
                // Uses titleLarge's font family at a fixed 20sp rather than the whole titleLarge
                // style.
                Text(modifier = Modifier.padding(vertical = 12.dp, horizontal = 4.dp), text = stringResource(R.string.add_new_update),
                    fontFamily = Typography.titleLarge.fontFamily, color = if (isDarkTheme()) Color.White else LightDefaultTextColor, fontSize = 20.sp)
                Spacer(modifier = Modifier.weight(1f))
                // Enabled by newUpdateForm.isValid. The handler captures withNavigation,
                // withFeedback and navController, which it uses only when the form passes
                // validation.
                IconButton(modifier = Modifier.padding(start = 4.dp, end = 14.dp, top = 8.dp, bottom = 8.dp).size(
                    20.dp),enabled = viewModel.newUpdateForm.isValid, onClick = ValidateAndSubmitNewUpdate(context,controller,model = viewModel,newUpdateAction = newUpdateAction,
                        withNavigation = withNavigation,navController = navController,withFeedback)) {
                    // The tint reads the same isValid as the enabled flag.
                    Icon(modifier = Modifier.fillMaxSize(), imageVector = Icons.Rounded.Check, contentDescription = "Submit Button", tint = if (viewModel.newUpdateForm.isValid) Color(ColorKt.AppColor.toULong()) else Color(ColorKt.LightModeOnBackground.toULong()))
                }
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }, containerColor = color, contentWindowInsets = insets) { innerPadding ->
        val context = LocalContext.current
        // padding(innerPadding) applies the Scaffold padding as is; with zero content insets, that
        // holds no system-bar padding.
        Surface(modifier = Modifier.fillMaxSize().padding(innerPadding), color = if (isDarkTheme()) MaterialTheme.colorScheme.surfaceContainer else MaterialTheme.colorScheme.background) {
            Box {
                // The form stands under the request state; a failed request shows only its message.
                if (apiState.value !is `LoadingStateForUserValidation$FAILURE`) NewMaintenanceUpdateFields(viewModel, isNewUpdate)
                // Back on the error view runs backPressed.
                StateHandle(statusCode = apiState.value, retry = backPressed, context = context)
            }
        }
    }
}

/**
 * The new update form: date, timezone, status and text, then the notify and private-note choices.
 * A picked timezone moves the date to that zone's present time (BottomNavGraphExternalSyntheticLambda31,
 * branch 4); NewMaintenanceUpdateScreenHandler holds the status and notify rules, notifyAllowed
 * whether subscribers may be told (not for a private note).
 */
@Composable
private fun NewMaintenanceUpdateFields(viewModel: MaintenanceViewModel, notifyAllowed: MutableState<Boolean>) {
    // Every field below is bound to this one form object on the view model, so the check button
    // sees each edit through form.isValid.
    val form = viewModel.newUpdateForm
    val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The date field has no onChange of its own. The picker dialog style follows the theme.
        DateTimeField(isDarkTheme(), stringResource(R.string.updated_at), form, fieldModifier, form.date,
            themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog).Field()
        // Each change builds a new handler for branch 4 and calls it at once with the picked
        // value; the lambda then yields null.
        ChooserField(isDarkTheme(), stringResource(R.string.timezone), form, fieldModifier, form.timezone,
            onChange = { BottomNavGraphExternalSyntheticLambda31(viewModel, 4).invoke(it); null }).Field()
        ChooserField(isDarkTheme(), stringResource(R.string.incident_status), form, fieldModifier, form.status,
            onChange = { NewMaintenanceUpdateScreenHandler(viewModel, notifyAllowed, 1).invoke(it); null }).Field()
        // singleLine = false lets the update text span several lines.
        TextField(isDarkTheme(), stringResource(R.string.status_update), form, fieldModifier, form.statusUpdate,
            singleLine = false).Field()
        // The two notify fields and the private note field are marked not required. Each runs its
        // own handler branch (2, 3 and 0) with the same notifyAllowed state.
        TextField(isDarkTheme(), stringResource(R.string.notify_email_subscribers), form, fieldModifier,
            form.notifyEmailSubscribers, required = false,
            onChange = { NewMaintenanceUpdateScreenHandler(viewModel, notifyAllowed, 2).invoke(it); null }).Field()
        TextField(isDarkTheme(), stringResource(R.string.notify_sms_subscribers), form, fieldModifier,
            form.notifySMSSubscribers, required = false,
            onChange = { NewMaintenanceUpdateScreenHandler(viewModel, notifyAllowed, 3).invoke(it); null }).Field()
        // Branch 0 handles the private note choice, the last field in the column.
        TextField(isDarkTheme(), stringResource(R.string.post_as_private_note), form, fieldModifier,
            form.toSendAsPrivateNote, required = false,
            onChange = { NewMaintenanceUpdateScreenHandler(viewModel, notifyAllowed, 0).invoke(it); null }).Field()
    }
}

/**
 * The outage form (as the incident's, EditOutageScreenLambda5 kind 0): component, timezone, start,
 * end and duration; a picked start or end recomputes the duration (BottomNavGraphExternalSyntheticLambda31
 * kinds 1 and 2).
 */
@Composable
private fun EditMaintenanceOutageFields(viewModel: MaintenanceViewModel) {
    // All five fields edit editAffComponentForm, the same form whose isValid gates the outage
    // screen's check button.
    val form = viewModel.editAffComponentForm
    val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    // Computed once, so both date pickers share the theme's dialog style.
    val themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The component and timezone are plain text fields with no handler.
        TextField(isDarkTheme(), stringResource(R.string.affected_component), form, fieldModifier, form.affectedComp).Field()
        TextField(isDarkTheme(), stringResource(R.string.timezone), form, fieldModifier, form.timezone).Field()
        // The formatter casts the field value to java.util.Date, so this field must hold a Date;
        // any other value throws ClassCastException when it is shown.
        DateTimeField(isDarkTheme(), stringResource(R.string.outage_start_time), form, fieldModifier, form.startDate,
            themeResId = themeResId, valueFormatter = { StartDateFormatter(it as Date) },
            onChange = { BottomNavGraphExternalSyntheticLambda31(viewModel, 1).invoke(it); null }).Field()
        // The end time has its own formatter and handler branch 2; branch 1 serves the start time.
        DateTimeField(isDarkTheme(), stringResource(R.string.outage_end_time), form, fieldModifier, form.endDate,
            themeResId = themeResId, valueFormatter = { EndDateFormatter(it as Date) },
            onChange = { BottomNavGraphExternalSyntheticLambda31(viewModel, 2).invoke(it); null }).Field()
        // Duration is a plain text field with no handler of its own.
        TextField(isDarkTheme(), stringResource(R.string.duration), form, fieldModifier, form.duration).Field()
    }
}

/**
 * The edit update form (as the incident's, NewUpdateScreenLambda3 kind 1): date, timezone, status and
 * text; a picked timezone moves the date to the update's time in it (BottomNavGraphExternalSyntheticLambda31 kind 3).
 */
@Composable
private fun EditMaintenanceUpdateFields(viewModel: MaintenanceViewModel) {
    // All four fields edit editUpdateForm, which gates the update edit screen's check button.
    val form = viewModel.editUpdateForm
    val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // The date field edits updateDate, with the picker style chosen by theme.
        DateTimeField(isDarkTheme(), stringResource(R.string.updated_at), form, fieldModifier, form.updateDate,
            themeResId = if (isDarkTheme()) R.style.CustomDatePickerDialogDark else R.style.CustomDatePickerDialog).Field()
        ChooserField(isDarkTheme(), stringResource(R.string.timezone), form, fieldModifier, form.timezone,
            onChange = { BottomNavGraphExternalSyntheticLambda31(viewModel, 3).invoke(it); null }).Field()
        // Status is a text field here with no onChange, unlike the chooser on the new update form,
        // so no handler runs when it changes.
        TextField(isDarkTheme(), stringResource(R.string.incident_status), form, fieldModifier, form.status).Field()
        TextField(isDarkTheme(), stringResource(R.string.status_update), form, fieldModifier, form.statusUpdate).Field()
    }
}

/** The postmortem form: its text, then whom to notify (as the incident postmortem's). */
@Composable
private fun NewMaintenancePostmortemFields(viewModel: MaintenanceViewModel) {
    // Bound to addPostmortemForm, whose isValid enables the postmortem screen's check button.
    val form = viewModel.addPostmortemForm
    val fieldModifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // None of the three fields is marked required, and the postmortem text may span several
        // lines.
        TextField(isDarkTheme(), stringResource(R.string.postmortem), form, fieldModifier, form.statusUpdate,
            required = false, singleLine = false).Field()
        TextField(isDarkTheme(), stringResource(R.string.notify_email_subscribers), form, fieldModifier,
            form.notifyEmailSubscribers, required = false).Field()
        TextField(isDarkTheme(), stringResource(R.string.notify_sms_subscribers), form, fieldModifier,
            form.notifySMSSubscribers, required = false).Field()
    }
}

/**
 * The sheet body: the state of its request. While the request runs a loader covers the screen; a
 * failed one shows its message (some_error without one) and a Back button that runs retry.
 */
@Composable
private fun StateHandle(statusCode: LoadingStateForUserValidation, retry: () -> Unit, context: Context) {
    // START and any other state fall to the last branch and draw nothing, which leaves the form
    // alone on screen.
    when (statusCode) {
        is `LoadingStateForUserValidation$LOADING` -> NonDismissibleLoaderComposable()
        is `LoadingStateForUserValidation$FAILURE` -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // message is a string resource id. A null id gives null, and so does an id that fails
            // to resolve: getString throws and runCatching turns that into null. Either way,
            // some_error is shown instead.
            val message = statusCode.message?.let { runCatching { context.getString(it) }.getOrNull() }
            // The text uses onPrimary over the Surface colour.
            Text(text = message ?: context.getString(R.string.some_error), color = MaterialTheme.colorScheme.onPrimary)
            // The Back button runs retry, which every caller in this file sets to backPressed.
            TextButton(onClick = retry) { Text(text = stringResource(R.string.back), color = MaterialTheme.colorScheme.secondary) }
        }
        else -> Unit
    }
}

/**
 * Check button of the postmortem sheet: offline only a toast; otherwise the keyboard hides and the
 * postmortem of incidentRaisedBy is validated and published.
 */
private fun ValidateAndSubmitPostMortem(
    context: Context, controller: SoftwareKeyboardController?, model: MaintenanceViewModel, incidentRaisedBy: String?,
    newUpdateAction: MutableState<Boolean>, navController: NavHostController
): () -> Unit = {
    if (isConnectedToInternet(context)) {
        // The handler is built during composition with these captured values, and this body runs
        // only on a tap; the keyboard is hidden before the model is called.
        controller?.hide()
        // The model receives newUpdateAction and navController together with the literal true.
        model.validatePublishPostmortem(incidentRaisedBy, newUpdateAction, true, navController)
    } else {
        // Offline, nothing is validated or sent; the toast is the only effect.
        showToast(context, R.string.no_internet)
    }
}

/**
 * Check button of the new update sheet (as NewUpdateSubmitLambda for incidents): offline only a
 * toast; otherwise the loader shows, the form is checked and a valid update is posted, an invalid
 * one hides the loader again and shows invalid_entries.
 */
private fun ValidateAndSubmitNewUpdate(
    context: Context, controller: SoftwareKeyboardController?, model: MaintenanceViewModel, newUpdateAction: MutableState<Boolean>,
    withNavigation: Boolean, navController: NavHostController, withFeedback: Boolean
): () -> Unit = {
    if (isConnectedToInternet(context)) {
        // The keyboard is hidden and the loader shown before validation, so a valid form goes into
        // the request with the loader already up.
        controller?.hide()
        model.showLoader()
        // validate(false) runs the check, and the isValid read below sees its result.
        model.newUpdateForm.validate(false)
        model.newUpdateForm.logRawValue()
        if (model.newUpdateForm.isValid) {
            // The post runs in viewModelScope, so it is not tied to this composable and the tap
            // returns at once.
            model.viewModelScope.launch {
                IncidentsViewModelNewUpdateAction(model, withNavigation, withFeedback, newUpdateAction).runMaintenanceUpdate()
            }
        } else {
            // The loader shown above is taken down again on the invalid path before
            // validateNewUpdate runs.
            model.hideLoader()
            model.viewModelScope.launch { model.validateNewUpdate() }
        }
    } else {
        // Offline, the loader is never shown and the form is not validated.
        showToast(context, R.string.no_internet)
    }
}
