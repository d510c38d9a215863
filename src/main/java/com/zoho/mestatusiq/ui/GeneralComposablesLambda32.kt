/*
 * Provides four composable bodies from one class. Each secondary constructor fixes classId and
 * packs its six arguments into the captured0 to captured5 slots, and invoke dispatches on classId,
 * casting each slot back to the type that constructor stored there. Id 0 draws a message with an
 * optional title and two buttons. Id 1 draws a scrolling stack of cards over a
 * CreateIncidentViewModel while connectivity is Available, plus a loader and a data-loss dialog.
 * Id 2 draws the edit form for a MaintenanceViewModel, and any other id draws a searchable list of
 * status pages. Slot layout and casts must change together, because a mismatch fails only when the
 * body composes.
 */
package com.zoho.mestatusiq.ui

import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.FieldState
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.screen.ActionDialogState
import com.zoho.mestatusiq.screen.MoreScreenLambda13
import com.zoho.mestatusiq.screen.MoreScreenResetLambda
import com.zoho.mestatusiq.screen.CreateIncidentsScreenKtExternalSyntheticLambda9
import com.zoho.mestatusiq.screen.CreateMaintenanceScreenKtExternalSyntheticLambda3
import com.zoho.mestatusiq.screen.EditScheduledMaintenanceLambda16
import com.zoho.mestatusiq.screen.EditScheduledMaintenanceSubscribersCard
import com.zoho.mestatusiq.screen.ExtendMaintenanceAffectedCard
import com.zoho.mestatusiq.screen.ExtendMaintenanceEditFieldsCard
import com.zoho.mestatusiq.screen.ExtendMaintenanceRecurrenceCard
import com.zoho.mestatusiq.screen.MaintenanceStatusPageSelection
import com.zoho.mestatusiq.screen.NotifySubscribersSection
import com.zoho.mestatusiq.util.ConnectivityObserver
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.NetworkConnectivityObserver
import com.zoho.mestatusiq.util.isConnectedToInternet
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.util.setDefaultStatusPageSubDomain
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.CreateIncidentViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel

/**
 * Several composable lambda bodies sharing one class; [classId] selects the body
 * and the captured values are read according to it.
 */
@Suppress("UNCHECKED_CAST")
class GeneralComposablesLambda32 private constructor(
    @JvmField val classId: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val captured5: Any?
) {

    /**
     * The arguments are stored in a different order than they are declared: slot 2 holds onBack,
     * slot 3 holds the model, slot 4 holds secondNotifyState and slot 5 holds firstNotifyState.
     * The casts in branch 1 read the slots by position, so any change to this mapping must also be
     * made there, or the casts fail at run time.
     */
    constructor(loadingState: State<*>, dialogState: MutableState<*>, model: CreateIncidentViewModel, onBack: () -> Unit, firstNotifyState: MutableState<*>, secondNotifyState: MutableState<*>) : this(
        1, loadingState, dialogState, onBack, model, secondNotifyState, firstNotifyState
    )

    /**
     * The status string goes into slot 0, so invokeEditScheduledMaintenance sees firstNotifyState
     * in slot 5 and secondNotifyState in slot 4. Keep this mapping in
     * step with the casts in that method.
     */
    constructor(loadingState: State<*>, onBack: () -> Unit, status: String?, model: MaintenanceViewModel, firstNotifyState: MutableState<*>, secondNotifyState: MutableState<*>) : this(
        2, status, loadingState, onBack, model, secondNotifyState, firstNotifyState
    )

    /**
     * Mapping into slots is mainViewModel→0, modalBottomSheetState→1, context→2, expanded→3,
     * selectedText→4, maintenanceViewModel→5. The else branch of invoke depends on this layout.
     */
    constructor(mainViewModel: MainViewModel, modalBottomSheetState: MutableState<*>, expanded: MutableState<*>, maintenanceViewModel: MaintenanceViewModel, context: Context, selectedText: MutableState<*>) : this(
        3, mainViewModel, modalBottomSheetState, context, expanded, selectedText, maintenanceViewModel
    )

    /**
     * Id 0 stores its arguments in declared order, so branch 0 reads title from slot 0 through
     * dismissText from slot 5. message and dismissText are non-null by type, while title and
     * confirmText may be null.
     */
    constructor(title: String?, message: String, onDismiss: () -> Unit, confirmText: String?, onConfirm: () -> Unit, dismissText: String) : this(
        0, title, message, onDismiss, confirmText, onConfirm, dismissText
    )

    // Content of the edit screen; "scheduled" maintenances get the full editable form.
    @Composable
    private fun InvokeEditScheduledMaintenance(scope: Any?) {
        // The casts run on every composition, so a wrong slot type throws ClassCastException when
        // this body composes, not when the object is built.
        val loadingState = captured1 as State<*>
        val onBack = captured2 as () -> Unit
        val status = captured0 as String?
        val model = captured3 as MaintenanceViewModel
        // Only the MutableState part of this cast is checked at run time. A wrong list or element
        // type shows up later, where the list's contents are used.
        val firstNotifyState = captured5 as MutableState<List<FieldState<String>>>
        val secondNotifyState = captured4 as MutableState<List<FieldState<String>>>
        // scope must be the PaddingValues handed in by the caller's content slot. Any other type
        // throws here.
        val paddingValues = scope as PaddingValues
        val context = LocalContext.current
        val topPadding = paddingValues.calculateTopPadding()
        val companion = Modifier
        // Only the top is padded. The column is pushed below the scaffold's top bar with no other
        // padding.
        val modifier2 = companion.padding(top = topPadding)
        // Page and card colors are swapped per theme: dark uses primary for the page and
        // background for the cards, and light does the reverse, so the cards always differ from
        // the page behind them.
        val containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
        val modifier = modifier2.background(containerColor, RectangleShape)
        val top = Arrangement.Top
        val start = Alignment.Start
        Column(modifier, top, start) {
            // This is an exact, case-sensitive match. A null status or any other text, such as
            // "Scheduled" with a capital, takes the single-card else branch.
            if (status == "scheduled") {
                // verticalScroll lets the stacked cards grow past the screen height. Each
                // composition reuses the remembered scroll position.
                val modifier4 = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                Column(modifier4, top, start) {
                    // These paddings are kept as Float and converted with .dp only where needed,
                    // because the helpers below take some paddings as Dp and others as Float.
                    val padding8 = 8f
                    val padding6 = 6f
                    val padding4 = 4f
                    val padding16 = 16f
                    // This gives 16 at start, end and bottom and 0 at top, so consecutive cards are
                    // spaced 16 apart.
                    val modifier5 = companion.padding(start = padding16.dp, end = padding16.dp, bottom = padding16.dp)
                    // The same 28 dp corner radius is used for every card in this body.
                    val cornerRadius = 28.dp
                    val shape = RoundedCornerShape(cornerRadius)
                    val background = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                    // The first three cards differ only in the section drawn with the same model
                    // (name and details, recurrence, affected components).
                    Card(modifier5, shape, CardDefaults.cardColors(background)) {
                        // Each section builder is constructed with the paddings and model and then
                        // applied to the card's ColumnScope, so its content lays out inside the
                        // card.
                        ExtendMaintenanceEditFieldsCard(padding8.dp, padding16.dp, model)(this)
                    }
                    Card(modifier5, shape, CardDefaults.cardColors(background)) {
                        ExtendMaintenanceRecurrenceCard(padding8.dp, padding16.dp, model)(this)
                    }
                    Card(modifier5, shape, CardDefaults.cardColors(background)) {
                        ExtendMaintenanceAffectedCard(padding8.dp, padding16.dp, model)(this)
                    }
                    val heading = stringResource(R.string.notify_subscribers)
                    val onPrimary = MaterialTheme.colorScheme.onPrimary
                    val bold = FontWeight.Bold
                    val sp = 16.sp
                    // padding(16, 8) means 16 horizontal and 8 vertical, which lines the heading
                    // up with the cards' 16 start padding.
                    Text(heading, companion.padding(padding16.dp, padding8.dp), onPrimary, fontSize = sp, fontWeight = bold, textAlign = TextAlign.Start)
                    Card(modifier5, shape, CardDefaults.cardColors(background)) {
                        // The two subscriber cards differ only in the state list they receive and
                        // the trailing 0 or 1. Each gets its own MutableState, so the two lists
                        // stay separate.
                        with(EditScheduledMaintenanceSubscribersCard(padding4, padding6, model, context, padding16, padding8, firstNotifyState, 0)) { invoke() }
                    }
                    // The systemBars bottom inset is added on top of the 16 already set, so the last
                    // card clears the navigation bar.
                    val withBottomPadding = modifier5.padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding())
                    Card(withBottomPadding, shape, CardDefaults.cardColors(background)) {
                        with(EditScheduledMaintenanceSubscribersCard(padding4, padding6, model, context, padding16, padding8, secondNotifyState, 1)) { invoke() }
                    }
                }
            } else {
                // The else branch has no scroll container and shows one card. It uses the same 16
                // start, end and bottom padding, with no extra system-bar inset.
                val padding16 = 16f
                val modifier3 = companion.padding(start = padding16.dp, end = padding16.dp, bottom = padding16.dp)
                val shape = RoundedCornerShape(28.dp)
                val background = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                Card(modifier3, shape, CardDefaults.cardColors(background)) {
                    // status.toString() turns a null status into the text "null" before it is
                    // passed to the card.
                    EditScheduledMaintenanceLambda16(model, status.toString(), 0)(this)
                }
            }
        }
        // This is composed after the Column, so the loader draws over the form. Reading
        // loadingState.value here makes the body recompose whenever the state changes.
        if (loadingState.value is `LoadingStateForUserValidation$LOADING`) {
            NonDismissibleLoaderComposable()
        }
        // The back handler is disabled, so the back press falls through to the handlers below it.
        BackHandler(false) { onBack() }
    }

    /**
     * scope is used only by ids 1 and 2, which need PaddingValues; id 0 and the status page branch
     * ignore it. Any id other than 0, 1 or 2 falls to the else branch, so an unknown id does not
     * throw at the when. It draws the status page list and casts the slots to that branch's types.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // RectangleShape is read once here and used as the background shape in branch 1 and the
        // else branch.
        val rectangleShape = RectangleShape
        when (classId) {
            // Card content with a title, a message and two action buttons.
            0 -> {
                // The message and both buttons always show. Only the title depends on a non-null
                // value.
                val title = captured0 as String?
                val message = captured1 as String
                val onDismiss = captured2 as () -> Unit
                val confirmText = captured3 as String?
                val onConfirm = captured4 as () -> Unit
                val dismissText = captured5 as String
                val companion = Modifier
                Column(companion.padding(16.dp), Arrangement.Top, Alignment.Start) {
                    if (title != null) {
                        val horizontalPadding = 0.dp
                        val verticalPadding = 2.dp
                        // align works because this block runs in the enclosing Column's
                        // ColumnScope. padding(0, 2) adds 2 above and below only.
                        val modifier3 = Modifier.align(Alignment.CenterHorizontally).padding(horizontalPadding, verticalPadding)
                        val titleColor = MaterialTheme.colorScheme.onPrimary
                        val normal = FontWeight.Normal
                        Text(title, modifier3, titleColor, fontSize = 20.sp, fontWeight = normal, textAlign = TextAlign.Center)
                    }
                    // The message and the title share onPrimary, so both follow the theme's text
                    // color on the dialog surface.
                    val onPrimary = MaterialTheme.colorScheme.onPrimary
                    val zeroDp = 0.dp
                    val buttonPadding = 10.dp
                    // The four-argument padding is start, top, end, bottom. This gives the message
                    // 10 above and below and nothing at the sides.
                    Text(message, companion.padding(zeroDp, buttonPadding, zeroDp, buttonPadding), onPrimary, fontSize =
                        16.sp, textAlign = TextAlign.Center)
                    // The buttons sit side by side, dismiss first and confirm second, and are
                    // centered as a pair under the message.
                    Row(Modifier.align(Alignment.CenterHorizontally), Arrangement.Start, Alignment.Top) {
                        // Zero elevation in all three states removes the shadow, so the
                        // transparent dismiss button shows only its thin border.
                        val elevation = ButtonDefaults.elevation(zeroDp, 0.dp, 0.dp)
                        val cornerRadius = 12.dp
                        val shape = RoundedCornerShape(cornerRadius)
                        // A transparent container with onPrimary content makes dismiss an outlined
                        // button. Confirm below gets a filled color instead.
                        val colors = ButtonDefaults.buttonColors(Color.Transparent, MaterialTheme.colorScheme.onPrimary)
                        val bottomPadding = 2.dp
                        // Each button gets 10 at start, top and end and 2 at the bottom, which
                        // puts 20 between the two buttons.
                        val modifier5 = companion.padding(buttonPadding, buttonPadding, buttonPadding, bottomPadding)
                        val borderStroke = BorderStroke(0.5.dp, colorResource(R.color.dark_gray))
                        Button(onDismiss, modifier5, true, null, elevation, shape, borderStroke, colors) {
                            // dismissText is non-null by the constructor's type, so it needs no
                            // toString here, unlike confirmText.
                            ButtonTextLambda(dismissText, 0)(this)
                        }
                        // Delete and logout confirmations use the red button color.
                        // A null confirmText turns into the text "null" here, so it goes on to the
                        // title check. Both sides come from the same resources, so the match holds in
                        // any locale.
                        val isDestructive = if (confirmText.toString() == stringResource(R.string.delete)) true
                        else title == stringResource(R.string.logout_alert_title)
                        // Destructive confirmations get the theme's red button color. Every other
                        // confirmation is filled with the scheme's secondary color, and the label
                        // is always white.
                        val confirmColor = if (isDestructive) Color(com.zoho.mestatusiq.ui.theme.ColorKt.redButtonColor.toULong()) else MaterialTheme.colorScheme.secondary
                        val colors2 = ButtonDefaults.buttonColors(confirmColor, colorResource(R.color.white))
                        val modifier6 = companion.padding(buttonPadding, buttonPadding, buttonPadding, bottomPadding)
                        // The confirm button passes null for its border, so only dismiss is
                        // outlined. It shares the zero elevation and the 12 dp shape.
                        Button(onConfirm, modifier6, true, null, ButtonDefaults.elevation(zeroDp, 0.dp, 0.dp), RoundedCornerShape(cornerRadius), null, colors2) {
                            ButtonTextLambda(confirmText.toString(), 2)(this)
                        }
                    }
                }
            }
            // Maintenance form, shown only while a connection is available.
            1 -> {
                // Slot 0 holds loadingState and slot 1 holds dialogState, as the id 1 constructor
                // lays them out. dialogState's value type is cast unchecked and is checked only
                // when isVisible is read.
                val loadingState = captured0 as State<*>
                val dialogState = captured1 as MutableState<ActionDialogState>
                val model = captured3 as CreateIncidentViewModel
                val onBack = captured2 as () -> Unit
                val firstNotifyState = captured5 as MutableState<List<FieldState<String>>>
                val secondNotifyState = captured4 as MutableState<List<FieldState<String>>>
                val paddingValues = scope as PaddingValues
                val context = LocalContext.current
                // The observer is built on the application context rather than the composition's
                // context. remember keyed on it keeps one flow across recompositions instead of
                // starting a new observer each time.
                val applicationContext = StatusIqApplication.instance.applicationContext
                // collectAsState needs a value before the flow emits, so a one-off
                // isConnectedToInternet check supplies it. For example, being offline on entry
                // gives Unavailable, and the form stays hidden until the flow reports Available.
                val connectivityState = remember(applicationContext) { NetworkConnectivityObserver(applicationContext).observe() }.collectAsState(
                    if (isConnectedToInternet(context)) ConnectivityObserver.Status.Available
                    else ConnectivityObserver.Status.Unavailable)
                val connectivity = connectivityState.value
                val available = ConnectivityObserver.Status.Available
                // The form is composed only while the status is Available. Otherwise nothing
                // but a no_internet message is shown.
                if (connectivity == available) {
                    val topPadding = paddingValues.calculateTopPadding()
                    // union keeps the larger inset on each side, so start and end padding clear
                    // both a display cutout and the system bars, for example a cutout at one side
                    // in landscape.
                    val safeInsets = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
                    // Start and end are resolved for the current layout direction, so in a
                    // right-to-left layout start is the right edge.
                    val layoutDirection = LocalLayoutDirection.current
                    val startPadding = safeInsets.calculateStartPadding(layoutDirection)
                    val endPadding = safeInsets.calculateEndPadding(layoutDirection)
                    val companion = Modifier
                    // The bottom is left at 0. The bottom inset is instead applied to the last card
                    // from paddingValues.
                    val modifier2 = companion.padding(start = startPadding, top = topPadding, end = endPadding)
                    val containerColor = if (isDarkTheme()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
                    val modifier3 = modifier2.background(containerColor, rectangleShape)
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    Column(modifier3, top, start) {
                        // The inner Column scrolls, while the outer one keeps the background and
                        // insets fixed.
                        val modifier4 = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                        Column(modifier4, top, start) {
                            val padding8 = 8f
                            val padding6 = 6f
                            val padding4 = 4f
                            val padding16 = 16f
                            val modifier5 = companion.padding(start = padding16.dp, end = padding16.dp, bottom = padding16.dp)
                            val cornerRadius = 28.dp
                            val shape7 = RoundedCornerShape(cornerRadius)
                            val background = if (isDarkTheme()) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary
                            // The three cards share the model and paddings and differ only in the
                            // trailing index 0, 1 or 2 passed to the section builder.
                            Card(modifier5, shape7, CardDefaults.cardColors(background)) {
                                CreateMaintenanceScreenKtExternalSyntheticLambda3(padding8, padding16, model, 0)(this)
                            }
                            Card(modifier5, shape7, CardDefaults.cardColors(background)) {
                                CreateMaintenanceScreenKtExternalSyntheticLambda3(padding8, padding16, model, 1)(this)
                            }
                            Card(modifier5, shape7, CardDefaults.cardColors(background)) {
                                CreateMaintenanceScreenKtExternalSyntheticLambda3(padding8, padding16, model, 2)(this)
                            }
                            val heading = stringResource(R.string.notify_subscribers)
                            val onPrimary = MaterialTheme.colorScheme.onPrimary
                            val bold = FontWeight.Bold
                            val sp = 16.sp
                            Text(heading, companion.padding(padding16.dp, padding8.dp), onPrimary, fontSize = sp, fontWeight = bold, textAlign = TextAlign.Start)
                            Card(modifier5, shape7, CardDefaults.cardColors(background)) {
                                // Each subscriber card receives its own state list and a true or
                                // false flag. Its content is invoked with the card's ColumnScope.
                                NotifySubscribersSection(padding4, padding6, model, context, padding16, padding8, firstNotifyState, true).content(this)
                            }
                            // Adding paddingValues' bottom to this card's 16 bottom padding keeps it
                            // clear of the bottom bar when scrolled to the end.
                            val withBottomPadding2 = modifier5.padding(bottom = paddingValues.calculateBottomPadding())
                            Card(withBottomPadding2, shape7, CardDefaults.cardColors(background)) {
                                NotifySubscribersSection(padding4, padding6, model, context, padding16, padding8, secondNotifyState, false).content(this)
                            }
                        }
                    }
                } else {
                    // Keyed on connectivity, so the toast fires once each time the status changes
                    // to a value other than Available, not on every recomposition. The text is
                    // read from the context when the effect runs.
                    LaunchedEffect(connectivity) {
                        val noInternetMessage = context.getString(R.string.no_internet)
                        showToast(context, noInternetMessage)
                    }
                }
                // The LOADING extra is composed only while connectivity is also Available.
                if (loadingState.value is `LoadingStateForUserValidation$LOADING` && connectivityState.value == available) {
                    NonDismissibleLoaderComposable()
                }
                // The confirmation dialog is composed after the form and loader, so it appears
                // over both while isVisible is true.
                if (dialogState.value.isVisible) {
                    val yesText = stringResource(R.string.yes)
                    val noText = stringResource(R.string.no)
                    val confirmationText = stringResource(R.string.data_loss_confirmation_text)
                    // remember keyed on model and onBack keeps one confirm action until either
                    // changes. dialogState is captured but is not a key, because the same
                    // MutableState object stays in slot 1.
                    val confirmAction = remember(model, onBack) {
                        CreateIncidentsScreenKtExternalSyntheticLambda9(model, onBack, dialogState, 1)
                    }
                    // Dismiss hides the dialog by assigning a new invisible ActionDialogState
                    // instead of editing the current one. This write is what triggers
                    // recomposition, after which isVisible reads false.
                    val dismissAction = remember { { dialogState.value = ActionDialogState(null, false, null) } }
                    SimpleAlertDialogWithTwoActions(null, confirmationText, yesText, noText, confirmAction, dismissAction)
                }
                // As in the edit body, the handler is passed enabled = false, so it never calls
                // onBack.
                BackHandler(false) { onBack() }
            }
            // Id 2's body is kept in its own method, which reads the slot layout of the second
            // secondary constructor.
            2 -> InvokeEditScheduledMaintenance(scope)
            // Bottom sheet listing status pages, with a search field in its header.
            else -> {
                // These casts follow the third secondary constructor's layout: context sits in
                // slot 2 and expanded in slot 3.
                val mainViewModel = captured0 as MainViewModel
                val modalBottomSheetState = captured1 as MutableState<Boolean>
                val expanded = captured3 as MutableState<Boolean>
                val maintenanceViewModel = captured5 as MaintenanceViewModel
                val context = captured2 as Context
                val selectedText = captured4 as MutableState<String?>
                val centerVertically = Alignment.CenterVertically
                val start = Alignment.Start
                // The search text starts empty and the searching flag starts false.
                val searchQuery = remember { mutableStateOf("") }
                // Both search values are remembered without keys, so they survive recomposition
                // but reset when the sheet content leaves the composition.
                val isSearching = remember { mutableStateOf(false) }
                val fillWholeMaxWidth = Modifier.fillMaxWidth()
                Column(fillWholeMaxWidth, Arrangement.Top, start) {
                    // Reading isSearching.value here makes the header switch between the title row
                    // and the search row whenever the flag changes.
                    val searching = isSearching.value
                    val companion = Modifier
                    if (!searching) {
                        val modifier10 = fillWholeMaxWidth.background(MaterialTheme.colorScheme.background, rectangleShape)
                        Row(modifier10, Arrangement.SpaceBetween, centerVertically) {
                            Row(companion, Arrangement.Start, centerVertically) {
                                val padding16 = 16.dp
                                // The title gets 16 at start, top and bottom and nothing at its end,
                                // next to the search icon.
                                val modifier12 = companion.wrapContentWidth().padding(padding16, padding16, 0.dp, padding16)
                                val title = stringResource(R.string.statusPage)
                                // The title is limited to one line with an ellipsis, so a long
                                // title is cut instead of pushing the search icon out of the row.
                                Text(title, modifier12, MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                                    overflow = TextOverflow.Ellipsis, maxLines = 1)
                            }
                            // Logs the search tap, then opens the search row.
                            IconButton(onClick = remember { MoreScreenLambda13(isSearching as MutableState<Any?>, 19) }) {
                                // The search icon has a content description for accessibility,
                                // while the back arrow below passes null.
                                Icon(Icons.Filled.Search, stringResource(R.string.search), tint = MaterialTheme.colorScheme.onPrimary)
                            }
                        }
                    } else {
                        // The requester and the effect are created fresh each time the search row
                        // enters composition and are dropped when it leaves.
                        val requester = remember { FocusRequester() }
                        // With the constant key true, the effect starts once when the search row
                        // appears and is cancelled when it leaves.
                        LaunchedEffect(true) { requester.requestFocus() }
                        // The search row uses the same full-width background as the title row, so
                        // switching between them does not change the header's look.
                        val modifier12 = fillWholeMaxWidth.background(MaterialTheme.colorScheme.background, rectangleShape)
                        Row(modifier12, Arrangement.Start, Alignment.Top) {
                            // Closing the search clears the text too.
                            IconButton(onClick = remember { MoreScreenResetLambda(isSearching as MutableState<Any>, searchQuery as MutableState<Any?>, 11) },
                                modifier = Modifier.align(centerVertically)) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = MaterialTheme.colorScheme.onPrimary)
                            }
                            val secondary = MaterialTheme.colorScheme.secondary
                            // Selection handles use the full secondary color and selected text a
                            // 40 percent alpha copy of it, which matches the cursor color set
                            // below.
                            val highlight = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
                            val selectionColors = TextSelectionColors(secondary, highlight)
                            // These selection colors reach only the TextField inside this block.
                            // The rest of the sheet keeps whatever LocalTextSelectionColors was
                            // provided above.
                            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                                // Transparent containers and indicators make the field blend into
                                // the header row, and it has no label or placeholder. Each
                                // keystroke writes searchQuery, which recomputes filteredLicences
                                // on the next composition.
                                TextField(
                                    value = searchQuery.value,
                                    onValueChange = { searchQuery.value = it },
                                    modifier = Modifier.fillMaxWidth().focusRequester(requester).align(centerVertically),
                                    textStyle = TextStyle.Default.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp),
                                    singleLine = true,
                                    colors = TextFieldDefaults.colors(
                                        focusedContainerColor = Color.Transparent,
                                        unfocusedContainerColor = Color.Transparent,
                                        cursorColor = secondary,
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent
                                    )
                                )
                            }
                        }
                    }
                    // Case-insensitive match on the display name while a search text is entered.
                    // Any non-empty query filters, including spaces alone, which match only names
                    // that contain them. An empty base list and an empty match list both lead to
                    // the empty-state card.
                    val filteredLicences: List<StatusPageLicence> = if (searchQuery.value.length > 0) {
                        // A new list is built on every composition while a query is set. For
                        // example, the query "pro" keeps "Production" and "My Project" but drops
                        // "Status", and the matches keep the view model's order.
                        val matches = ArrayList<StatusPageLicence>()
                        for (licence in mainViewModel.statusPageLicenses) {
                            if (licence.statusPageDisplayName.contains(searchQuery.value, true)) {
                                matches.add(licence)
                            }
                        }
                        matches
                    } else {
                        // With no query the view model's list is used as is, without a copy, so
                        // the rows follow its order.
                        mainViewModel.statusPageLicenses
                    }
                    val padding16 = 16.dp
                    val modifier13 = companion.padding(start = padding16, end = padding16, bottom = padding16)
                    Column(modifier13, Arrangement.Top, start) {
                        if (filteredLicences.isEmpty()) {
                            // The empty-state card uses the same styling as the list: in dark
                            // theme a transparent fill with a 1 dp tertiary border, in light theme
                            // a primary fill with a 0 dp transparent border.
                            val containerColor = if (isDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.primary
                            val cardColors = CardDefaults.cardColors(containerColor)
                            val borderWidth = if (isDarkTheme()) 1.dp else 0.dp
                            val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(20.dp), cardColors, border = BorderStroke(borderWidth, borderColor)) {
                                Text(stringResource(R.string.no_data), Modifier.padding(16.dp), MaterialTheme.colorScheme.onPrimary)
                            }
                        } else {
                            val borderWidth = if (isDarkTheme()) 1.dp else 0.dp
                            val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent
                            val cornerRadius = 20.dp
                            // The border and background use the same 20 dp rounded shape, so the
                            // outline and the fill share the same corners.
                            val modifier14 = Modifier.fillMaxWidth().border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
                            val containerColor = if (isDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.primary
                            // The padding is applied last, so the rows sit 16 in from the sides
                            // and 8 in from the top and bottom, inside the outline and fill.
                            val modifier16 = modifier14.background(containerColor, RoundedCornerShape(cornerRadius)).padding(padding16, 8.dp)
                            // Each item row picks its status page: it becomes the default page, the sheet
                            // closes, the selected maintenance is cleared and the page's maintenances
                            // and components are loaded.
                            LazyColumn(modifier16) {
                                // There is one clickable Text per licence, full width so the whole
                                // row can be tapped. The 12 vertical padding comes after
                                // clickable, so it falls inside the tap area.
                                items(filteredLicences) { licence ->
                                    Text(
                                        licence.statusPageDisplayName,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable(onClick = MaintenanceStatusPageSelection(licence, maintenanceViewModel, context,
                                                selectedText, expanded, modalBottomSheetState))
                                            .padding(vertical = 12.dp),
                                        color = MaterialTheme.colorScheme.onPrimary
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
