/*
 * Provides one Compose content callable whose body is fixed at construction by classId: a
 * bottom-sheet body, a Save text button, or the padded edit content for an incident or a
 * maintenance. The three constructors all write into the same untyped fields, so target, argument
 * and extra hold different types per classId, and invoke casts them back in the matching branch.
 * Compose calls invoke with a receiver, the Composer and a changed-flags int, and each branch
 * either runs its body or skips to the end of its group. The three MutableStates are passed on to
 * the nested content and dialogs, and branches 2 and else read their Boolean values to decide
 * which dialogs show.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.ui.EditAffectedComponentsDialog
import com.zoho.mestatusiq.ui.EditUpdateDialog
import com.zoho.mestatusiq.ui.EditUpdateDialogMaintenance
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.util.isTablet
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModelLambda0
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Implements Function3 so Compose can call it as a content lambda of (receiver, Composer,
 * changed), and classId chooses which of the four bodies runs.
 */
class MoreScreenLambda7 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Two constructors fix this at 0 or 1, and any other value comes from the first constructor.
     * There, 2 selects the incident content and every other number falls through to the
     * maintenance branch.
     */
    private val classId: Int
    /**
     * Branches 2 and else cast this to Boolean, and true shows EditAffectedComponentsDialog. In
     * branch 0 it holds the showAddSslError state passed to MoreScreenLambda9.
     */
    private val firstState: MutableState<*>
    /**
     * Holds a SettingsViewModel, a nullable SoftwareKeyboardController, an IncidentsViewModel or a
     * MaintenanceViewModel, depending on classId. A type that does not match the branch fails with
     * ClassCastException in invoke.
     */
    private val target: Any?
    private val isPublic: Boolean
    /**
     * Every branch passes this controller down to its nested content, dialogs or save action.
     */
    private val navController: NavHostController
    /**
     * In branches 2 and else a true value shows the update dialog. In branch 0 it is the
     * sslErrorUrl state, and in branch 1 it is only forwarded to the save action.
     */
    private val secondState: MutableState<*>
    /**
     * Holds onBack for branches 2 and else, the MaintenanceViewModel for branch 1, or the
     * PaddingValues for branch 0.
     */
    private val argument: Any?
    private val thirdState: MutableState<*>
    /**
     * Holds extraState for branches 2 and else, the text for branch 1, or the MainViewModel for
     * branch 0.
     */
    private val extra: Any?

    constructor(
        firstState: MutableState<*>,
        viewModel: ViewModel,
        isPublic: Boolean,
        navController: NavHostController,
        secondState: MutableState<*>,
        onBack: () -> Unit,
        thirdState: MutableState<*>,
        extraState: MutableState<*>,
        classId: Int
    ) {
        // The caller supplies classId here. This form is the only one that can produce 2 or any
        // other value outside 0 and 1.
        this.classId = classId
        this.firstState = firstState
        // The model is stored untyped, and branch 2 casts it to IncidentsViewModel while the last
        // branch casts it to MaintenanceViewModel. The model passed in must therefore match the
        // chosen classId.
        this.target = viewModel
        this.isPublic = isPublic
        this.navController = navController
        this.secondState = secondState
        // onBack is kept here so invoke can wrap it in a remembered back callback.
        this.argument = onBack
        this.thirdState = thirdState
        this.extra = extraState
    }

    /**
     * Builds the Save button form, and classId is always 1.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        maintenanceViewModel: MaintenanceViewModel,
        text: String,
        firstState: MutableState<*>,
        navController: NavHostController,
        isPublic: Boolean,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        // Fixed at 1, so objects built with this constructor always take the Save branch in
        // invoke.
        this.classId = 1
        this.target = keyboardController
        this.argument = maintenanceViewModel
        // Stored as a non-null String but read back as String?, so branch 1 tolerates either.
        this.extra = text
        this.firstState = firstState
        this.navController = navController
        this.isPublic = isPublic
        this.secondState = secondState
        this.thirdState = thirdState
    }

    /**
     * Builds the bottom-sheet form, and classId is always 0.
     */
    constructor(
        settingsVM: SettingsViewModel,
        innerPadding: PaddingValues,
        showAddSslError: MutableState<*>,
        navController: NavHostController,
        mainVM: MainViewModel,
        sslErrorUrl: MutableState<*>,
        openAgentDeleteDialog: MutableState<*>,
        isPublic: Boolean
    ) {
        this.classId = 0
        this.target = settingsVM
        this.argument = innerPadding
        // The three named states map to firstState, secondState and thirdState in this order. They
        // reach MoreScreenLambda9 in that same relative order among its other arguments.
        this.firstState = showAddSslError
        this.navController = navController
        // mainVM travels in extra and is cast back to MainViewModel in branch 0.
        this.extra = mainVM
        this.secondState = sslErrorUrl
        this.thirdState = openAgentDeleteDialog
        this.isPublic = isPublic
    }

    /**
     * Covers the unchecked casts of the remembered onSave and back callbacks to () -> Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // No branch throws for an unknown classId. Anything other than 0, 1 or 2 renders the
        // maintenance content, and every path returns Unit.
        when (classId) {
            // Content of the More screen's modal bottom sheet
            0 -> {
                // These casts rely on the second constructor having filled target, argument and
                // extra with these exact types.
                val settingsVM = target as SettingsViewModel
                val innerPadding = argument as PaddingValues
                val mainVM = extra as MainViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body runs only when the changed flags and the composer call for it.
                // Otherwise the whole group is skipped and the earlier output stays.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The three remembered slots must be read in this same order on every
                    // recomposition. Making one of them conditional would hand one slot's value to
                    // another.
                    var rememberedFlag = composer.rememberedValue()
                    if (rememberedFlag == Composer.Empty) {
                        // Starts false on first composition and keeps its value across
                        // recompositions. It is passed on as expandedEmail.
                        rememberedFlag = mutableStateOf(false)
                        composer.updateRememberedValue(rememberedFlag)
                    }
                    val expandedEmail = rememberedFlag as MutableState<*>
                    // Throws ClassCastException if the hosting activity is not an
                    // AppCompatActivity.
                    val context = composer.consume(LocalActivity) as AppCompatActivity
                    var rememberedScope = composer.rememberedValue()
                    if (rememberedScope == Composer.Empty) {
                        // The scope is tied to this composition, so coroutines launched from it
                        // are cancelled when this content leaves the composition.
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    var rememberedUsers = composer.rememberedValue()
                    if (rememberedUsers == Composer.Empty) {
                        // The signed-in user list is read only while the slot is empty. Later
                        // recompositions keep the same list unless something writes to
                        // signedUsers.
                        rememberedUsers = mutableStateOf(
                            Util.getInstance(StatusIqApplication.instance).getAllSignedInUsers()
                        )
                        composer.updateRememberedValue(rememberedUsers)
                    }
                    val signedUsers = rememberedUsers as MutableState<*>
                    // BoxWithConstraints hosts MoreScreenLambda9, which receives every captured
                    // value. rememberComposableLambda keeps one lambda object under this key and
                    // swaps in the new captures on recomposition.
                    BoxWithConstraints(
                        null,
                        null,
                        rememberComposableLambda(
                            646250058,
                            true,
                            MoreScreenLambda9(
                                innerPadding, expandedEmail, signedUsers, context, coroutineScope, firstState,
                                settingsVM, navController, mainVM, secondState, thirdState, isPublic
                            ),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    // Skipping leaves the sheet body from the previous composition in place.
                    composer.skipToGroupEnd()
                }
            }
            // Save action shown in the top app bar
            1 -> {
                // Null when no keyboard controller is available, and the save action receives it
                // as is.
                val keyboardController = target as SoftwareKeyboardController?
                val maintenanceViewModel = argument as MaintenanceViewModel
                val text = extra as String?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val context = composer.consume(LocalContext) as Context
                    // The tablet flag is part of the save action's inputs, so a change in it also
                    // rebuilds the action.
                    val tablet = isTablet(composer)
                    val modifier = Modifier.padding(horizontal = 18.dp)
                    // A change in any of these values marks the remembered save action stale. For
                    // example, a new text string makes invalid true, and a fresh
                    // EditScheduledMaintenanceScreenLambda30 is built with that text.
                    var invalid = composer.changedInstance(context) or composer.changed(keyboardController) or
                        composer.changedInstance(maintenanceViewModel) or composer.changed(text)
                    invalid = invalid or composer.changed(firstState)
                    invalid = invalid or composer.changedInstance(navController) or composer.changed(tablet)
                    invalid = invalid or composer.changed(isPublic)
                    var onSave = composer.rememberedValue()
                    // The action is rebuilt on first composition or when invalid is true.
                    // Otherwise the earlier instance is reused, so the clickable modifier keeps
                    // the same callback across recompositions.
                    if (invalid || onSave == Composer.Empty) {
                        val saveAction = EditScheduledMaintenanceScreenLambda30(
                            context, keyboardController, maintenanceViewModel, text, firstState, navController,
                            secondState, thirdState, tablet, isPublic
                        )
                        composer.updateRememberedValue(saveAction)
                        onSave = saveAction
                    }
                    // Throws ClassCastException if the remembered slot holds anything other than a
                    // () -> Unit.
                    val clickableModifier = modifier.clickable(onClick = onSave as () -> Unit)
                    // The R.string.save label is drawn in the scheme's secondary colour at 14 sp,
                    // and the whole padded text is the tap target.
                    Text(
                        stringResource(R.string.save, composer),
                        clickableModifier,
                        (composer.consume(LocalColorScheme) as ColorScheme).secondary,
                        14.sp,
                        FontWeight.Normal,
                        null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer,
                        1597440,
                        0,
                        262056
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Edit screen content for an incident
            2 -> {
                // This branch needs the first constructor to have been given an
                // IncidentsViewModel, a () -> Unit and a MutableState.
                val incidentsViewModel = target as IncidentsViewModel
                val onBack = argument as () -> Unit
                val extraState = extra as MutableState<*>
                // Only branches 2 and else use the receiver, which must be the PaddingValues from
                // the enclosing layout.
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the caller passed no information about padding, the composer is asked
                // directly and the result is recorded in changed: 4 if padding changed, 2 if not.
                // The skip check below then accounts for it.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The body runs only when the flags show a change or the composer cannot skip.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // The state must hold a Boolean, and true adds the affected-components dialog
                    // ahead of the column.
                    if (firstState.value as Boolean) {
                        // Each branch opens its own replace group so the dialog's slots stay apart
                        // from the empty case. Both empty cases share one key.
                        composer.startReplaceGroup(978475929)
                        EditAffectedComponentsDialog(0, composer, firstState, navController, incidentsViewModel, isPublic)
                    } else {
                        composer.startReplaceGroup(972103538)
                    }
                    composer.endReplaceGroup()
                    if (secondState.value as Boolean) {
                        composer.startReplaceGroup(978731772)
                        // The update dialog receives secondState, so it is shown only while that
                        // state is true.
                        EditUpdateDialog(secondState, incidentsViewModel, navController, composer, 0)
                    } else {
                        composer.startReplaceGroup(972103538)
                    }
                    composer.endReplaceGroup()

                    // Column(Modifier.padding(padding).fillMaxWidth()) emitted inline
                    val fillWidth = Modifier.fillMaxWidth()
                    // Scaffold padding is applied before full width, so the column fills the space
                    // left inside the insets.
                    val columnModifier = Modifier.padding(padding).then(fillWidth)
                    // Children stack from the top and align to the start edge.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // On first composition this inserts a new layout node, and afterwards it
                    // reuses the existing one. The updaters below set its measure policy,
                    // composition locals, key hash and modifier, and endNode closes it after the
                    // Card child.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only when inserting or when it differs from the
                    // remembered one, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val shape = RoundedCornerShape(28.dp)
                    val background: Color
                    // Dark theme colours the card with the scheme's background and light theme
                    // with its primary. Each choice sits in its own replace group.
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(-1983788304)
                        background = (composer.consume(LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(-1983786963)
                        background = (composer.consume(LocalColorScheme) as ColorScheme).primary
                    }
                    composer.endReplaceGroup()
                    val colors = CardDefaults.cardColors(background, composer, 0)
                    // The Card fills the width with 16 dp side and bottom margins, and
                    // animateContentSize animates size changes of its content. That content is
                    // ViewMoreScreenLambda9, built with the incident model and the shared states.
                    Card(
                        fillWidth.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).animateContentSize(),
                        shape,
                        colors,
                        null,
                        null,
                        rememberComposableLambda(
                            729538328,
                            true,
                            ViewMoreScreenLambda9(
                                incidentsViewModel, firstState, thirdState, isPublic, navController,
                                secondState, extraState, 5
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        24
                    )
                    // Closes the column node opened by startReusableNode, after its single Card
                    // child.
                    composer.endNode()

                    // The back callback wraps onBack and is rebuilt only when onBack changes, so
                    // BackHandler otherwise sees the same instance.
                    val onBackChanged = composer.changed(onBack)
                    var backCallback = composer.rememberedValue()
                    if (onBackChanged || backCallback == Composer.Empty) {
                        backCallback = MainViewModelLambda0(9, onBack)
                        composer.updateRememberedValue(backCallback)
                    }
                    BackHandler(false, backCallback as () -> Unit, composer, 0)
                } else {
                    // Skipping keeps the dialogs, card and back handler from the previous
                    // composition.
                    composer.skipToGroupEnd()
                }
            }
            // Edit screen content for a scheduled maintenance
            else -> {
                // Reached for classId 3 or any other value not matched above. It requires a
                // MaintenanceViewModel in target.
                val maintenanceViewModel = target as MaintenanceViewModel
                val onBack = argument as () -> Unit
                val extraState = extra as MutableState<*>
                // As in branch 2, the receiver must be PaddingValues.
                val padding = receiver as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Records whether padding changed, using the same 4 or 2 rule as in branch 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Shows the affected-components dialog with the maintenance model while
                    // firstState is true.
                    if (firstState.value as Boolean) {
                        composer.startReplaceGroup(1575813825)
                        EditAffectedComponentsDialog(0, composer, firstState, navController, maintenanceViewModel, isPublic)
                    } else {
                        composer.startReplaceGroup(1569549562)
                    }
                    composer.endReplaceGroup()
                    if (secondState.value as Boolean) {
                        composer.startReplaceGroup(1576071063)
                        // The maintenance update dialog takes isPublic and its arguments in a
                        // different order from EditUpdateDialog in branch 2.
                        EditUpdateDialogMaintenance(0, composer, secondState, navController, maintenanceViewModel, isPublic)
                    } else {
                        composer.startReplaceGroup(1569549562)
                    }
                    composer.endReplaceGroup()

                    // Column(Modifier.padding(padding).fillMaxWidth()) emitted inline
                    val fillWidth = Modifier.fillMaxWidth()
                    // Same column layout as branch 2: padding first, then full width.
                    val columnModifier = Modifier.padding(padding).then(fillWidth)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // Node insertion or reuse follows the same steps as branch 2, under this
                    // branch's own group keys.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is reapplied only on insert or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val shape = RoundedCornerShape(28.dp)
                    val background: Color
                    // Card colour follows the same dark and light rule as branch 2.
                    if (isDarkTheme()) {
                        composer.startReplaceGroup(-318354360)
                        background = (composer.consume(LocalColorScheme) as ColorScheme).background
                    } else {
                        composer.startReplaceGroup(-318353019)
                        background = (composer.consume(LocalColorScheme) as ColorScheme).primary
                    }
                    composer.endReplaceGroup()
                    val colors = CardDefaults.cardColors(background, composer, 0)
                    // Same card shape and margins as branch 2, but ViewMoreScreenLambda9 is built
                    // with the maintenance model and a final integer of 0 instead of 5.
                    Card(
                        fillWidth.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).animateContentSize(),
                        shape,
                        colors,
                        null,
                        null,
                        rememberComposableLambda(
                            -1811703568,
                            true,
                            ViewMoreScreenLambda9(
                                maintenanceViewModel, firstState, thirdState, isPublic, navController,
                                secondState, extraState, 0
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        24
                    )
                    // Ends the column node after the Card.
                    composer.endNode()

                    // The callback is rebuilt only when onBack changes. It uses
                    // MainViewModelLambda0 with 11 where branch 2 uses 9.
                    val onBackChanged = composer.changed(onBack)
                    var backCallback = composer.rememberedValue()
                    if (onBackChanged || backCallback == Composer.Empty) {
                        backCallback = MainViewModelLambda0(11, onBack)
                        composer.updateRememberedValue(backCallback)
                    }
                    // The remembered callback is handed to BackHandler with the same first
                    // argument as branch 2.
                    BackHandler(false, backCallback as () -> Unit, composer, 0)
                } else {
                    // Skipping keeps the maintenance content from the previous composition.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Returns Unit for every classId, since the callable is used only for the UI it emits.
        return Unit
    }
}
