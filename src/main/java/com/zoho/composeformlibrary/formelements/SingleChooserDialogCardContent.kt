/*
 * Draws the body of a single-choice dialog: a rounded background column holding a title, an
 * optional search field, and a card whose lazy list SingleChooserDialogOptionsContent fills. Each
 * keystroke in the search field is written into searchQuery, and the options content reads that
 * same state to filter its rows, so both must get the same MutableState instance. selectedOption
 * is only passed through here; the options content writes it when a row is picked. otherSelected
 * restyles the card and is also handed to TextFieldElement.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The constructor captures everything the dialog body needs, so invoke takes no arguments; the
 * caller owns searchQuery and selectedOption and keeps them across recompositions.
 */
class SingleChooserDialogCardContent(
    val otherSelected: Boolean,
    val title: String,
    val filterOptions: ((List<Any>, String) -> List<Any>)?,
    val searchQuery: MutableState<String>,
    val checkIconRes: Int,
    val options: List<Any>,
    val optionItemFormatter: ((Any) -> String)?,
    val optionColor: ((Any) -> Int)?,
    val onSubmitButtonClicked: (Any) -> Unit,
    val onDismissRequest: () -> Unit,
    val selectedOption: MutableIntState,
    val dirtyFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // The theme background with 28dp corners sits behind both the header and the options card.
        Column(
            Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(28.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    title,
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                )
                // The search field appears only when a filter function exists, because without one
                // the options content ignores the query and lists every option.
                if (filterOptions != null) {
                    // onValueChange is remembered with no keys, so the same lambda is reused on
                    // every recomposition and keeps writing to the searchQuery it captured on
                    // first composition. The trailing icon has no content description and is drawn
                    // at 30% alpha, so it acts as decoration.
                    TextFieldElement(
                        otherSelected,
                        modifier = Modifier.padding(top = 10.dp),
                        inputValue = searchQuery.value,
                        label = stringResource(android.R.string.search_go),
                        trailingIcon = {
                            Icon(
                                painter = painterResource(checkIconRes),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onPrimary.copy(
                                    alpha = 0.3f,
                                ),
                            )
                        },
                        onValueChange = remember {
                            { query: String ->
                                searchQuery.value = query
                            }
                        },
                        enabled = true,
                        singleLine = true,
                    )
                }
            }
            // With otherSelected the card is transparent with a 1dp tertiary outline; otherwise it
            // is filled with the primary color and gets a 0dp transparent border, so no outline
            // shows.
            Card(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                shape = RoundedCornerShape(20.dp),
                colors =
                    CardDefaults.cardColors(
                        containerColor =
                            if (otherSelected) {
                                Color.Transparent
                            } else {
                                MaterialTheme.colorScheme.primary
                            },
                    ),
                border =
                    BorderStroke(
                        if (otherSelected) 1.dp else 0.dp,
                        if (otherSelected) {
                            MaterialTheme.colorScheme.tertiary
                        } else {
                            Color.Transparent
                        },
                    ),
            ) {
                // SingleChooserDialogOptionsContent is a function of LazyListScope, so it is
                // called with this LazyColumn's scope to add the empty-state row and the option
                // rows.
                LazyColumn {
                    SingleChooserDialogOptionsContent(
                        dirtyFlags,
                        searchQuery,
                        selectedOption,
                        options,
                        onDismissRequest,
                        optionItemFormatter,
                        optionColor,
                        onSubmitButtonClicked,
                        filterOptions,
                    ).invoke(this)
                }
            }
        }
    }
}
