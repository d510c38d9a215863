/*
 * Renders the body of a maintenance sheet from the padding a scaffold passes in, picking one of
 * two layouts by the classId fixed at construction. Both layouts bind TextField composables to
 * forms held by the MaintenanceViewModel, so the view model, not this class, holds the notify
 * choices the user edits. The delete layout uses deleteMaintenanceForm and the other uses
 * extendMaintenanceForm. Each layout then shows a non-dismissible loader while state holds the
 * LOADING value, and registers a disabled back handler. Instances keep no mutable state of their
 * own, and invoke must run inside composition.
 */
package com.zoho.mestatusiq.screen

import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

// Scaffold content lambda; classId 0 renders the delete content, any other value the extend form.
class DeleteMaintenanceScreenLambda7(
    state: State<*>,
    onDismiss: Function0<*>,
    model: MaintenanceViewModel,
    classId: Int
) {
    /**
     * Read on every invocation: 0 selects the delete layout, and every other value, negative ones
     * included, falls through to the extend layout.
     */
    val classId: Int = classId
    /**
     * The state is read only to check whether it is LOADING, which decides whether the overlay
     * is shown.
     */
    val state: State<*> = state
    val onDismiss: Function0<*> = onDismiss
    /**
     * Both branches read their forms from it, and nothing here writes to it directly.
     */
    val model: MaintenanceViewModel = model

    /**
     * Called with the scaffold's content padding. Each recomposition reads classId and state.value
     * again, so a change in state adds or removes the loader.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (classId) {
            0 -> {
                // Start and end insets are dropped here, unlike in the extend branch, which
                // applies the whole PaddingValues.
                val topPadding = paddingValues.calculateTopPadding()
                val bottomPadding = paddingValues.calculateBottomPadding()
                // Only the scaffold's top and bottom insets apply, then 16 on each side.
                val modifier = Modifier.padding(top = topPadding, bottom = bottomPadding).padding(horizontal = 16.dp)
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    // In dark theme the card is transparent with a 1 dp tertiary border. In light
                    // theme it takes the primary color with a 0 dp transparent border, so the
                    // outline shows only in dark mode.
                    val containerColor = if (isDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.primary
                    val colors = CardDefaults.cardColors(containerColor)
                    val borderWidth = if (isDarkTheme()) 1.dp else 0.dp
                    val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent
                    val stroke = BorderStroke(borderWidth, borderColor)
                    // The card's content (NewMaintenanceUpdateScreenKt's lambda 5, kind 4) exists in no
                    // file; it holds what the delete call reads: the delete form's notify choices.
                    Card(Modifier.fillMaxWidth(), RoundedCornerShape(20.dp), colors, border = stroke) {
                        // Each field gets the whole form plus one of its fields, 16 dp horizontal
                        // and 8 dp vertical padding, and is marked not required.
                        TextField(isDarkTheme(), stringResource(R.string.notify_email_subscribers), model.deleteMaintenanceForm,
                            Modifier.padding(16.dp, 8.dp), model.deleteMaintenanceForm.notifyEmailSubscribers, required = false).Field()
                        TextField(isDarkTheme(), stringResource(R.string.notify_sms_subscribers), model.deleteMaintenanceForm,
                            Modifier.padding(16.dp, 8.dp), model.deleteMaintenanceForm.notifySMSSubscribers, required = false).Field()
                    }
                }
                // Emitted after the column, so the loader is composed alongside the content rather
                // than replacing it. Any other state value shows the form alone.
                if (state.value is `LoadingStateForUserValidation$LOADING`) {
                    NonDismissibleLoaderComposable()
                }
                // Disabled, so a back press falls through to the handlers below it.
                BackHandler(false) { onDismiss() }
            }
            else -> {
                val companion = Modifier
                val paddedModifier = companion.padding(paddingValues)
                // The page and card colors swap roles. In dark theme the page takes primary and
                // the card takes background; in light theme it is the other way round, so the card
                // stands apart in both themes.
                val backgroundColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                val backgroundModifier = paddedModifier.background(backgroundColor, RectangleShape)
                val top = Arrangement.Top
                val start = Alignment.Start
                Column(backgroundModifier, top, start) {
                    // The inner column fills the outer one and scrolls vertically, so the card and
                    // fields stay reachable on short screens.
                    val scrollModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                    Column(scrollModifier, top, start) {
                        // These are plain floats turned into dp where they are used. The notify
                        // fields add 2 to each, giving 10 dp vertical and 18 dp horizontal
                        // padding.
                        val verticalSpacing = 8f
                        val horizontalSpacing = 16f
                        val shape = RoundedCornerShape(28.dp)
                        val elevation = CardDefaults.cardElevation(62.dp)
                        // 16 dp on top, start and end, but only 4 dp below, which keeps the card
                        // close to the fields that follow.
                        val cardModifier = companion.padding(horizontalSpacing.dp, horizontalSpacing.dp, horizontalSpacing.dp, 4.dp)
                        val cardColor = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                        val model = this@DeleteMaintenanceScreenLambda7.model
                        // The extend choice, the end date and the resulting end time.
                        Card(cardModifier, shape, CardDefaults.cardColors(cardColor), elevation) {
                            // Passes this card's column scope on, so the fields card composes
                            // directly inside this card's content.
                            ExtendMaintenanceExtendFieldsCard(horizontalSpacing.dp, verticalSpacing.dp, model)(this)
                        }
                        // Takes 10 dp off the end, on top of the 18 dp of horizontal padding each
                        // field adds.
                        val fieldsModifier = companion.padding(end = 10.dp)
                        Column(fieldsModifier, top, start) {
                            val darkTheme = isDarkTheme()
                            val extra = 2f
                            val fieldVertical = verticalSpacing + extra
                            val fieldHorizontal = horizontalSpacing + extra
                            val emailModifier = companion.padding(fieldHorizontal.dp, fieldVertical.dp)
                            val emailLabel = stringResource(R.string.notify_email_subscribers_on_extend)
                            val emailForm = model.extendMaintenanceForm
                            val notifyEmailSubscribers = model.extendMaintenanceForm.notifyEmailSubscribers
                            // The same form and field pairing as in the delete branch, but
                            // labelled for extending and bound to extendMaintenanceForm.
                            TextField(darkTheme, emailLabel, emailForm, emailModifier, notifyEmailSubscribers, required = false).Field()
                            val darkThemeSms = isDarkTheme()
                            val smsModifier = companion.padding(fieldHorizontal.dp, fieldVertical.dp)
                            val smsLabel = stringResource(R.string.notify_sms_subscribers_on_extend)
                            val smsForm = model.extendMaintenanceForm
                            val notifySMSSubscribers = model.extendMaintenanceForm.notifySMSSubscribers
                            TextField(darkThemeSms, smsLabel, smsForm, smsModifier, notifySMSSubscribers, required = false).Field()
                        }
                    }
                }
                // Each branch repeats this check because each ends its own composition path.
                // LOADING is the only state value acted on.
                if (state.value is `LoadingStateForUserValidation$LOADING`) {
                    NonDismissibleLoaderComposable()
                }
                BackHandler(false) { onDismiss() }
            }
        }
    }
}
