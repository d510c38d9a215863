/*
 * Builds the body of a column-scoped slot for choosing a status page: a header that switches
 * between a title with a search button and a search field, above a list of the pages held by
 * MainViewModel and filtered by the typed query. The header, the clear buttons and the filter all
 * read or write searchVisibleState and searchQueryState, so a write to either one recomposes both
 * the header and the list. Each row passes the list, its index and the remaining states and view
 * models to StatusPageItemContent. invoke ignores the ColumnScope it receives and runs the stored
 * composable body with the composer it is given.
 */
package com.zoho.mestatusiq.screen

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.util.isDarkTheme
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MainViewModel

/**
 * Holds the states and view models that the body reads and writes. All of them come from the
 * caller, so the same MutableState objects are shared with the caller and with
 * StatusPageItemContent, and a change made here shows up there on the next recomposition.
 */
class IncidentsScreenKtExternalSyntheticLambda32(
    private val mainViewModel: MainViewModel,
    private val searchVisibleState: MutableState<Boolean>,
    private val searchQueryState: MutableState<String>,
    private val selectedLicenceState: MutableState<String?>,
    private val itemClickState: MutableState<Boolean>,
    private val incidentsViewModel: IncidentsViewModel,
    private val context: Context,
    private val showSheetState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Stored once per instance. It uses the constructor fields instead of taking parameters, so
     * invoke only has to pass it the composer and the change flags.
     */
    private val content: @Composable () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Header: the title with a search button, or the search field while searching. Reading
            // the state here recomposes the header choice when search is toggled.
            if (!searchVisibleState.value) {
                // SpaceBetween pushes the title to the left and the search button to the right,
                // and both are centred vertically.
                Row(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This inner row holds only the title, which starts at the left edge with 16dp
                    // of start padding.
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            stringResource(R.string.statusPage),
                            modifier = Modifier.wrapContentWidth().padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                            color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                    // The search icon of the screens' singletons opens the search field.
                    IconButton(onClick = remember { { searchVisibleState.value = true } }) {
                        ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(-1)(currentComposer, 0)
                    }
                }
            } else {
                // The field takes focus as soon as it shows.
                val requester = remember { FocusRequester() }
                // The effect is keyed on a constant, so it runs once each time this branch enters
                // the composition. Leaving the branch forgets both the requester and the effect,
                // so reopening search asks for focus again.
                LaunchedEffect(true) { requester.requestFocus() }
                // The row's Top alignment is not what places the children here: the back button
                // and the field each align themselves to the vertical centre.
                Row(
                    modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Back closes the search and clears its text.
                    IconButton(
                        onClick = remember { MoreScreenResetLambda(searchVisibleState as MutableState<Any>, searchQueryState as MutableState<Any?>, 4) },
                        modifier = Modifier.align(Alignment.CenterVertically)
                    ) {
                        // The arrow is auto-mirrored, so it points the other way in right-to-left
                        // layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back),
                            tint = MaterialTheme.colorScheme.onPrimary)
                    }
                    // Selection handles use the secondary colour, and the background of selected
                    // text uses the same colour at 40% alpha.
                    val selection = TextSelectionColors(MaterialTheme.colorScheme.secondary,
                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f))
                    // The field is bound to searchQueryState, so every keystroke writes the state
                    // and the filtered list below is recomputed on the next recomposition.
                    TextField(
                        value = searchQueryState.value,
                        onValueChange = { searchQueryState.value = it },
                        modifier = Modifier.fillMaxWidth().focusRequester(requester).align(Alignment.CenterVertically),
                        textStyle = TextStyle.Default.copy(color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp),
                        placeholder = { Text(stringResource(R.string.search)) },
                        // The trailing button clears the text typed so far; on an empty field it closes the search.
                        trailingIcon = {
                            IconButton(onClick = remember { MoreScreenResetLambda(searchQueryState as MutableState<Any>, searchVisibleState as MutableState<Any?>, 5) }) {
                                // contentDescription is null, so accessibility services get no
                                // label for this button.
                                Icon(Icons.Filled.Close, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
                            }
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                            cursorColor = MaterialTheme.colorScheme.secondary, selectionColors = selection,
                            focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent
                        )
                    )
                }
            }
            // The view model reads the pages from the database after it is made and then emits its
            // result; reading that result here shows the pages once they are read.
            mainViewModel.resultFlow.collectAsState().value
            // With a query, only the pages whose display name contains it, ignoring case.
            val licences: ArrayList<StatusPageLicence> = if (searchQueryState.value.isNotEmpty()) {
                // filterTo builds a new ArrayList and leaves the view model's list untouched.
                // Because ignoreCase is true, the query "pay" matches a page named "Payments
                // Status" but not one named "Billing".
                mainViewModel.statusPageLicenses.filterTo(ArrayList()) { it.statusPageDisplayName.contains(searchQueryState.value, true) }
            } else {
                // With an empty query the view model's own list is shown as it is, in its stored
                // order.
                mainViewModel.statusPageLicenses
            }
            Column(
                modifier = Modifier.background(MaterialTheme.colorScheme.background, RectangleShape)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Dark theme draws transparent cards with a tertiary border; light theme fills them
                // with primary and draws no border.
                val borderWidth = if (isDarkTheme()) 1.dp else 0.dp
                val borderColor = if (isDarkTheme()) MaterialTheme.colorScheme.tertiary else Color.Transparent
                val containerColor = if (isDarkTheme()) Color.Transparent else MaterialTheme.colorScheme.primary
                // This one message covers two cases: a query that matches no page, and a view
                // model that has no pages yet.
                if (licences.isEmpty()) {
                    // The card uses the same 20dp shape, fill and border as the list below, so the
                    // empty state and the list look alike.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        colors = CardDefaults.cardColors(containerColor),
                        border = BorderStroke(borderWidth, borderColor)
                    ) {
                        // The message has 16dp of padding on all sides inside the card.
                        Text(stringResource(R.string.no_search_result), modifier = Modifier.padding(16.dp),
                            color = MaterialTheme.colorScheme.onPrimary)
                    }
                } else {
                    // The border and the background share the 20dp rounded shape. The padding
                    // comes after both, so rows sit 16dp in from the sides and 8dp from the top
                    // and bottom inside the drawn box.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                            .border(borderWidth, borderColor, RoundedCornerShape(20.dp))
                            .background(containerColor, RoundedCornerShape(20.dp))
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    ) {
                        // Each row is the first commit's StatusPageItemContent: a tap stores the page
                        // as the default, closes the sheet and reloads the incidents.
                        items(licences.size) { index ->
                            StatusPageItemContent(licences, itemClickState, showSheetState, incidentsViewModel, context,
                                selectedLicenceState, index)
                        }
                    }
                }
            }
        }
    }

    // The composable body runs with the composer it is handed, like any compiled composable lambda.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
