/*
 * Builds a Material 3 top bar whose layout is chosen by classId. With classId 0 it is a titled bar
 * with a navigation icon and a container colour that follows the dark theme. Any other classId
 * shows either a titled bar with actions or, while isEditing is true, a 64dp row holding an icon
 * button and a focused single-line text field bound to query. isEditing and query are MutableState
 * holders passed on to the lambda objects built here, and reading isEditing.value during
 * composition makes the bar switch layouts when that value changes. invoke runs the composable
 * content with the caller's Composer.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.zoho.mestatusiq.util.isDarkTheme

/**
 * Implementing Function2<Composer, Int, Unit> lets an instance be passed where a composable lambda
 * is expected. padding gives the top and side spacing, and layoutDirection resolves start and end.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SettingsScreenLambda5(private val padding:PaddingValues, private val layoutDirection:LayoutDirection, private val isEditing:MutableState<Boolean>, private val navController:NavHostController, private val query:MutableState<String>, private val classId:Int): Function2<Composer, Int, Unit> {

 // Top bar content picked by classId; runs inside the caller's composition.
 private val content: @Composable () -> Unit = {
  when(classId){
    0->{
val height=TopAppBarDefaults.TopAppBarExpandedHeight
// In dark theme the container uses primary; otherwise it uses background.
val colorContainer=   if(isDarkTheme())
    MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.background
val colors=   TopAppBarDefaults.topAppBarColors(
    containerColor = colorContainer
)
// WindowInsets takes absolute left and right edges, so start and end padding are resolved with
// layoutDirection first. The bottom inset stays at its default of zero.
val begin=padding.calculateStartPadding(layoutDirection)
val end=padding.calculateEndPadding(layoutDirection)
val networkAdaptedInsets = WindowInsets(
    left = begin,
    top = padding.calculateTopPadding(),
    right = end
)
// The navigation icon lambda receives the shared isEditing, navController and query with the value
// 13.
TopAppBar(
    title = aboutScreenLambda1,
    navigationIcon =   mainScreenLambda7(isEditing, navController, query, 13),
    expandedHeight = height,
    windowInsets = networkAdaptedInsets,
    colors = colors
)
    }
    else->{
// The icon button and the text field each apply this alignment themselves, which overrides the
// Row's Top alignment for them.
val followedBy=Alignment.CenterVertically
if(!isEditing.value){
    val height=TopAppBarDefaults.TopAppBarExpandedHeight
    val colors=TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
    val begin=padding.calculateStartPadding(layoutDirection)
    val end=padding.calculateEndPadding(layoutDirection)
    val networkAdaptedInsets = WindowInsets(
        left = begin,
        top = padding.calculateTopPadding(),
        right = end
    )

    // This uses the same inset scheme as classId 0, but the container is always background. The
    // actions lambda gets isEditing and navController.
    TopAppBar(
        title = aboutScreenLambda2,
        actions = moreScreenLambda1(isEditing, navController),
        expandedHeight = height,
        windowInsets = networkAdaptedInsets,
        colors = colors
    )
}
else{
     // remember keeps a single FocusRequester across recompositions, so the field's modifier and
     // the effect refer to the same instance.
     val focusRequestor = remember { FocusRequester() }
    // The constant key runs the effect once each time the editing branch enters composition.
    // Effects launch after composition is applied, so the requester is already attached to the
    // field and the field gains focus as soon as editing begins.
    LaunchedEffect(true) {
        focusRequestor.requestFocus()

    }

    // Only the top comes from padding. The sides come from the display cutout and system bar
    // insets.
    val top=padding.calculateTopPadding()
    // This shadows the constructor's layoutDirection within this branch and reads the composition
    // local instead.
    val layoutDirection= LocalLayoutDirection.current
    // union keeps the larger inset on each side. For example, a 24dp cutout start with a 0dp bar
    // start yields 24dp.
    val startPadding=WindowInsets.displayCutout.union(WindowInsets.systemBars)
        .asPaddingValues()
        .calculateStartPadding(layoutDirection)

    val endPadding=  WindowInsets.displayCutout.union(WindowInsets.systemBars)
        .asPaddingValues()
        .calculateEndPadding(layoutDirection)
    // height(64.dp) comes after padding, so it sizes the inner area. The total height is therefore
    // the top padding plus 64dp.
    Row (
        modifier = Modifier
            .padding(start = startPadding, top = top, end = endPadding)
            .height(64.dp)
            .then(Modifier.fillMaxWidth())
            .background(MaterialTheme.colorScheme.background, shape= RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
       // The keys are the MutableState holders rather than their values, so the click lambda is
       // rebuilt only when different holders are passed, not on every text change.
       val onClick= remember(isEditing,query) {
           moreScreenLambda4(isEditing, query, 7)
    }
        IconButton(modifier = Modifier.align(followedBy).
        background(MaterialTheme.colorScheme.background, shape= RectangleShape),
            onClick = onClick, content = combinedContextLambda(13))
        // The field is controlled: it shows query.value and writes every edit back into query, the
        // same holder the other lambdas here receive.
        TextField(

            value = query.value
            , onValueChange = remember(
                query
            ) { { newValue: String -> query.value = newValue } },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequestor)
                .background(MaterialTheme.colorScheme.background, shape= RectangleShape)
                .align(followedBy),
            textStyle = TextStyle.Default.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 15.sp
            ),colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = MaterialTheme.colorScheme.secondary,
                selectionColors = TextSelectionColors(
                    handleColor = MaterialTheme.colorScheme.secondary,
                    backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
                ),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            label = aboutScreenLambda3,
            placeholder = run {
// The placeholder lambda is built from the same shared query and isEditing, with the value 2.
incidentsScreenLambda29(query, isEditing, 2)
            },
            singleLine = true
        )

    }
}
    }
  }
 }

 /**
  * The composer and the changed bits are passed through unchanged.
  */
 override fun invoke(composer: Composer,changed:Int) {
  // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the given composer.
  @Suppress("UNCHECKED_CAST")
  (content as (Composer, Int) -> Unit)(composer, changed)
 }

}
