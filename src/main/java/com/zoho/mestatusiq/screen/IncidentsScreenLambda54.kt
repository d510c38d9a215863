/*
 * Two composable-content builders for incident screens, each returning a ColumnScope lambda to be
 * placed inside a card. The first draws one clickable row per action and hands each click to an
 * IncidentsScreenLambda58 handler built from the captured states, view model, activity, incident
 * and index. The second sizes a LazyColumn and fills it with remembered
 * SingleChooserDialogOptionsContent. Both take star-projected states and callbacks and cast them
 * to concrete types inside, so callers must pass values that really hold those types.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.composeformlibrary.formelements.SingleChooserDialogOptionsContent
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel

/**
 * The casts below are unchecked, so a dialog or pending state that does not hold
 * ActionDialogState, or a visibility state that does not hold Boolean, fails later when the value
 * is read rather than here.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Card content listing the incident actions, one clickable row each; the "Delete" action is tinted red.
 */
fun IncidentsScreenLambda54(
    list: List<Actions>,
    dialogState: MutableState<*>,
    model: IncidentsViewModel,
    postUpdateVisible: MutableState<*>,
    activity: Activity,
    incidents: Incidents,
    index: Int,
    editVisible: MutableState<*>,
    pendingAction: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()) {
        // Rows keep the order of list, and an empty list yields an empty padded column.
        for (actions in list) {
            // The handler is remembered per row and keyed on every captured value, so it is
            // rebuilt whenever any of them changes instead of keeping stale references.
            val onClick = remember(dialogState, actions, model, postUpdateVisible, activity, incidents, index, editVisible, pendingAction) {
                IncidentsScreenLambda58(
                    dialogState as MutableState<ActionDialogState>, actions, model, postUpdateVisible as MutableState<Boolean>, activity,
                    incidents, index, editVisible as MutableState<Boolean>, pendingAction as MutableState<ActionDialogState>
                )
            }
            // clickable comes before padding, so the whole padded row, not just the icon and text,
            // is the touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val icon = actions.icon
                val action = actions.action
                val title = actions.title
                // The tint test is an exact, case-sensitive match on "Delete"; every other action,
                // for example "Edit", is drawn in onPrimary.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = stringResource(title),
                    tint = if (action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                )
                // The title resource is resolved twice, once for the icon's content description
                // and once for the visible text, so both always agree.
                Text(
                    text = stringResource(title),
                    modifier = Modifier.padding(start = 12.dp, end = 5.dp).fillMaxWidth(),
                    color = if (action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp,
                )
            }
        }
    }
}

/**
 * With filterOptions non-null the list is capped at 300 dp; otherwise it wraps its items. Padding
 * is applied after either height choice, and the callbacks are cast to Any-typed functions, so
 * their real parameter types must accept the option elements.
 */
@Suppress("UNCHECKED_CAST")
/**
 * Card content showing the chooser items in a lazy column; the column gets a fixed height when [filterOptions] is set.
 */
fun IncidentsScreenLambda54(
    dirtyFlags: Int,
    searchQuery: MutableState<*>,
    selectedOption: MutableIntState,
    options: List<*>,
    onDismissRequest: () -> Unit,
    optionItemFormatter: Function1<*, *>,
    optionColor: Function1<*, *>,
    onSubmitButtonClicked: Function1<*, *>,
    filterOptions: Function2<*, *, *>?,
): @Composable ColumnScope.() -> Unit = {
    val modifier = (if (filterOptions != null) Modifier.height(300.dp) else Modifier.wrapContentHeight())
        .padding(horizontal = 4.dp, vertical = 8.dp)
    val content = remember(options, filterOptions, optionItemFormatter, optionColor, onSubmitButtonClicked, onDismissRequest) {
        // Rebuilt only when the list or one of the callbacks changes. dirtyFlags, searchQuery and
        // selectedOption are not keys, so the content keeps the values it captured when it was
        // last built.
        SingleChooserDialogOptionsContent(
            dirtyFlags, searchQuery as MutableState<String>, selectedOption, options as List<Any>, onDismissRequest, optionItemFormatter as ((Any) -> String)?,
            optionColor as ((Any) -> Int)?, onSubmitButtonClicked as (Any) -> Unit, filterOptions as ((List<Any>, String) -> List<Any>)?
        )
    }
    LazyColumn(modifier = modifier, content = content)
}
