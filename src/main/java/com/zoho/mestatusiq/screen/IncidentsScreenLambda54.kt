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

@Suppress("UNCHECKED_CAST")
/**
 * Card content listing the incident actions, one clickable row each; the "Delete" action is tinted red.
 */
fun IncidentsScreenLambda54(
    list: List<Actions>,
    state: MutableState<*>,
    model: IncidentsViewModel,
    state1: MutableState<*>,
    activity: Activity,
    incidents: Incidents,
    index: Int,
    state2: MutableState<*>,
    state3: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth()) {
        for (actions in list) {
            // Keyed on every captured value, so the click handler is rebuilt only when one of them
            // changes; otherwise the same instance is reused across recompositions.
            val onClick = remember(state, actions, model, state1, activity, incidents, index, state2, state3) {
                IncidentsScreenLambda58(
                    state as MutableState<ActionDialogState>, actions, model, state1 as MutableState<Boolean>, activity,
                    incidents, index, state2 as MutableState<Boolean>, state3 as MutableState<ActionDialogState>
                )
            }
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
                // Only an action exactly equal to "Delete" (case-sensitive) is tinted red. The
                // icon and the text use the same test, so they always share one colour. The title
                // string is also the icon's content description, so screen readers announce the
                // label shown beside it.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = stringResource(title),
                    tint = if (action == "Delete") Color.Red else MaterialTheme.colorScheme.onPrimary,
                )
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

@Suppress("UNCHECKED_CAST")
/**
 * Card content showing the chooser items in a lazy column; the column gets a fixed height when [function4] is set.
 */
fun IncidentsScreenLambda54(
    index: Int,
    state: MutableState<*>,
    intState: MutableIntState,
    list: List<*>,
    function: () -> Unit,
    function1: Function1<*, *>,
    function2: Function1<*, *>,
    function3: Function1<*, *>,
    function4: Function2<*, *, *>?,
): @Composable ColumnScope.() -> Unit = {
    val modifier = (if (function4 != null) Modifier.height(300.dp) else Modifier.wrapContentHeight())
        .padding(horizontal = 4.dp, vertical = 8.dp)
    val content = remember(list, function4, function1, function2, function3, function) {
        // Rebuilt only when the list or one of the callbacks changes. Index, state and intState
        // are not keys, so the content keeps the values it captured when it was last built.
        SingleChooserDialogOptionsContent(
            index, state as MutableState<String>, intState, list as List<Any>, function, function1 as ((Any) -> String)?,
            function2 as ((Any) -> Int)?, function3 as (Any) -> Unit, function4 as ((List<Any>, String) -> List<Any>)?
        )
    }
    LazyColumn(modifier = modifier, content = content)
}
