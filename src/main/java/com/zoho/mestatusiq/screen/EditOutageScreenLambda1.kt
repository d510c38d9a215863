/*
 * Lays out the body of the edit screen in one of three forms chosen by classId, and each form is
 * followed by a loader and a back handler. Branch 0 shows a scrollable card holding the
 * affected-component fields from EditOutageScreenLambda5. Branch 1 shows a single card filled by
 * NewUpdateScreenLambda3. Any other value stacks a NewUpdateScreenLambda3 card, a status-update
 * card and, while the postmortem has no publish date, two subscriber notification fields.
 * Horizontal padding comes from the display cutout and system bar insets, and vertical padding
 * comes from the paddingValues passed to invoke. The loader reads state on every composition, so
 * moving state into or out of LOADING shows or removes it.
 */
package com.zoho.mestatusiq.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.zoho.composeformlibrary.fields.TextField
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.ui.NonDismissibleLoaderComposable
import com.zoho.mestatusiq.util.LoadingStateForUserValidation
import com.zoho.mestatusiq.util.`LoadingStateForUserValidation$LOADING`
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * Captures the layout direction, the loading state, the back callback and the view model. classId
 * is fixed for each instance and chooses the layout every time invoke runs.
 */
@Suppress("SpellCheckingInspection", "ktlint")
class EditOutageScreenLambda1(
    private val direction: LayoutDirection,
    private val state: MutableState<LoadingStateForUserValidation?>,
    private val onBack: () -> Unit,
    private val model: IncidentsViewModel,
    private val classId: Int,
) {
    /**
     * paddingValues supplies only top and bottom. Start and end always come from safeInsets in
     * every branch, so any horizontal padding in paddingValues has no effect here.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Start and end padding keep the content clear of the display cutout and the system bars
        val safeInsets = WindowInsets.displayCutout.union(WindowInsets.systemBars).asPaddingValues()
        // 0 and 1 are matched exactly. Every other value, including 2, gets the postmortem layout.
        when (classId) {
            0 -> {
                // The background comes after the padding on this non-scrolling outer column. It
                // therefore fills the padded-in area but not the inset strips outside it.
                Column(
                    modifier = Modifier
                        .padding(
                            start = safeInsets.calculateStartPadding(direction),
                            top = paddingValues.calculateTopPadding(),
                            end = safeInsets.calculateEndPadding(direction),
                            bottom = paddingValues.calculateBottomPadding(),
                        )
                        .background(
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                            shape = RectangleShape
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Scrolling is on this inner column, so the outer background stays fixed while
                    // the card scrolls. fillMaxSize lets the scroll area take all the space the
                    // outer column gives it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The card has 16 dp on the sides and bottom and none on top. Its colours
                        // invert the page colours: primary in light theme and background in dark.
                        // This makes the card stand apart from the column behind it.
                        Card(
                            modifier = Modifier.padding(
                                PaddingValues(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 16.dp,
                                ),
                            ),
                            shape = RoundedCornerShape(28.dp),
                            colors = CardDefaults.cardColors(
                                if (isDarkTheme()) {
                                    MaterialTheme.colorScheme.background
                                } else {
                                    MaterialTheme.colorScheme.primary
                                },
                            ),
                        ) {
                            // firstPadding is 8 and secondPadding is 16. The fields get 16 dp
                            // horizontal padding, the first field gets 6 + 8 = 14 dp vertical
                            // padding, the middle fields get 8 dp, and the duration field ends
                            // with 8 + 8 = 16 dp at the bottom.
                            EditOutageScreenLambda5(8.dp, 16.dp, model, 0)(this)
                        }
                    }
                }
                // Loader
                if (state.value is `LoadingStateForUserValidation$LOADING`) {
                    // Composed only while state holds LOADING. A null or any other state draws
                    // nothing.
                    NonDismissibleLoaderComposable()
                }
                // enabled is false, so this handler stays inactive and system back presses go to
                // whatever other handler is registered. onBack runs from here only if that flag
                // becomes true.
                BackHandler(false) {
                    onBack()
                }
            }

            // This branch has a single card with no scroll container of its own. The two padding
            // modifiers stack, so the card sits 16 dp inside the inset and caller padding on each
            // side and at the bottom.
            1 -> {
                Card(
                    modifier = Modifier
                        .padding(
                            start = safeInsets.calculateStartPadding(direction),
                            top = paddingValues.calculateTopPadding(),
                            end = safeInsets.calculateEndPadding(direction),
                            bottom = paddingValues.calculateBottomPadding(),
                        )
                        .padding(
                            PaddingValues(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        ),
                    shape = RoundedCornerShape(28.dp),
                    colors = CardDefaults.cardColors(
                        if (isDarkTheme()) {
                            MaterialTheme.colorScheme.background
                        } else {
                            MaterialTheme.colorScheme.primary
                        },
                    ),
                ) {
                    // NewUpdateScreenLambda3 receives the card's ColumnScope and mode 1. The
                    // postmortem branch uses mode 2 of the same class.
                    NewUpdateScreenLambda3(model, 1)(this)
                }
                // Loader
                if (state.value is `LoadingStateForUserValidation$LOADING`) {
                    // Same rule as branch 0: the loader is shown only for LOADING.
                    NonDismissibleLoaderComposable()
                }
                // Inactive for the same reason as branch 0, since enabled is false.
                BackHandler(false) {
                    onBack()
                }
            }

            else -> {
                // verticalScroll comes before background here, unlike branch 0. The background is
                // therefore applied to the scrolled content and moves with it instead of staying
                // fixed.
                Column(
                    modifier = Modifier
                        .padding(
                            start = safeInsets.calculateStartPadding(direction),
                            top = paddingValues.calculateTopPadding(),
                            end = safeInsets.calculateEndPadding(direction),
                            bottom = paddingValues.calculateBottomPadding(),
                        )
                        .verticalScroll(rememberScrollState())
                        .background(
                            if (isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                            shape = RectangleShape
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Card(
                        modifier = Modifier.padding(
                            PaddingValues(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        ),
                        shape = RoundedCornerShape(28.dp),
                        colors = CardDefaults.cardColors(
                            if (!isDarkTheme()) {
                                // Written as !isDarkTheme with the arms swapped, it gives the same
                                // colours as the other cards: primary in light theme and
                                // background in dark.
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                        ),
                    ) {
                        // Mode 2 of NewUpdateScreenLambda3 fills the first of the two stacked
                        // cards.
                        NewUpdateScreenLambda3(model, 2)(this)
                    }

                    Card(
                        modifier = Modifier.padding(
                            PaddingValues(
                                start = 16.dp,
                                top = 0.dp,
                                end = 16.dp,
                                bottom = 16.dp,
                            ),
                        ),
                        shape = RoundedCornerShape(28.dp),
                        colors = CardDefaults.cardColors(
                            if (!isDarkTheme()) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.background
                            },
                        ),
                    ) {
                        // The arguments are swapped compared with branch 0. firstPadding 16 and
                        // secondPadding 8 reach the status-update field as 16 dp horizontal and 8
                        // dp vertical padding, and an 8 dp spacer follows.
                        EditOutageScreenLambda5(16.dp, 8.dp, model, 1)(this)
                    }

                    // Subscriber notification options are shown only while the postmortem has no publish date
                    if (model.incidentItem.postmortem?.publishedAt == null || model.incidentItem.postmortem?.publishedAt == "") {
                        // A null postmortem also counts as unpublished, because the safe call
                        // yields null. Padding works out to 16 + 2 = 18 dp horizontal and 8 + 2 =
                        // 10 dp vertical. Both fields write into addPostmortemForm; this one is
                        // bound to notifyEmailSubscribers.
                        TextField(
                            isDarkTheme(),
                            stringResource(id = R.string.notify_email_subscribers),
                            model.addPostmortemForm,
                            modifier = Modifier.padding(
                                PaddingValues(
                                    horizontal = 16.dp + 2.dp,
                                    vertical = 8.dp + 2.dp,
                                ),
                            ),
                            model.addPostmortemForm.notifyEmailSubscribers,
                        )
                            .Field()
                        // Same padding and form as the field above, but bound to
                        // notifySMSSubscribers.
                        TextField(
                            isDarkTheme(),
                            stringResource(id = R.string.notify_sms_subscribers),
                            model.addPostmortemForm,
                            modifier = Modifier.padding(
                                PaddingValues(
                                    horizontal = 16.dp + 2.dp,
                                    vertical = 8.dp + 2.dp,
                                ),
                            ),
                            model.addPostmortemForm.notifySMSSubscribers,
                        )
                            .Field()
                    }
                }

                // Loader
                if (state.value is `LoadingStateForUserValidation$LOADING`) {
                    // Emitted after the scrolling column, and only while state holds LOADING.
                    NonDismissibleLoaderComposable()
                }
                // Inactive like the other branches' handlers, because enabled is false.
                BackHandler(false) {
                    onBack()
                }
            }
        }
    }
}
