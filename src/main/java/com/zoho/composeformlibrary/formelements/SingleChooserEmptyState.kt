/*
 * Shows a centred message in a lazy list item when the chooser has nothing to list. It shows a
 * no-data text when the options list is empty, or a no-results text when a filter exists and
 * returns nothing for the lowercased search query. When there are options and either no filter or
 * at least one match, it adds no content. variant changes only the padding around the text; all
 * three branches choose the message the same way.
 */
package com.zoho.composeformlibrary.formelements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.mestatusiq.R

/**
 * searchQuery.value is read in composition only when options is non-empty and a filter exists, and
 * that read makes the item recompose as the query changes.
 */
class SingleChooserEmptyState(
    private val options: List<Any>,
    private val filterOptions: ((List<Any>, String) -> List<Any>)?,
    private val searchQuery: MutableState<String>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // SingleChooserDialogOptionsContent passes 0; 1 and every other value, negatives included,
        // go to the two remaining branches, which differ only in padding.
        when (variant) {
            0 -> {
                // The empty check comes first, so the filter is never called on an empty options
                // list and the no-data message takes precedence over no-results.
                if (options.isEmpty()) {
                    // The 300dp height with vertical centring gives the message room in the list;
                    // the Text fills the width so TextAlign.Center centres it horizontally despite
                    // the Start alignment.
                    Column(
                        modifier =
                            Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Text(
                            modifier =
                                Modifier.Companion.fillMaxWidth().padding(
                                    horizontal = 8.dp,
                                ),
                            text = stringResource(R.string.no_data_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else if (filterOptions?.invoke(
                        options,
                        searchQuery.value.lowercase(),
                    )?.isEmpty() == true
                ) {
                    // Reached only when filterOptions is non-null and returns an empty list; for
                    // example, options [Red, Blue] with query "GR" call the filter with "gr". A
                    // null filter makes the test null == true, which is false, so no message
                    // shows.
                    Column(
                        modifier =
                            Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        // Start and end padding of 8dp equals the horizontal 8dp on the no-data
                        // text, so variant 0 pads both messages alike with no vertical padding.
                        Text(
                            modifier = Modifier.Companion.fillMaxWidth().padding(
                                start = 8.dp,
                                end = 8.dp,
                            ),
                            text = stringResource(R.string.no_results_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Variant 1 pads the no-data text by 16dp on every side but the no-results text by
            // 10dp.
            1 -> {
                if (options.isEmpty()) {
                    Column(
                        modifier = Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Text(
                            modifier =
                                Modifier.Companion.fillMaxWidth().padding(
                                    16.dp,
                                ),
                            text = stringResource(R.string.no_data_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else if (filterOptions?.invoke(
                        options,
                        searchQuery.value.lowercase(),
                    )?.isEmpty() == true
                ) {
                    Column(
                        modifier = Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Text(
                            modifier = Modifier.Companion.fillMaxWidth().padding(
                                10.dp,
                            ),
                            text = stringResource(R.string.no_results_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            else -> {
                // This branch reverses variant 1: 10dp around the no-data text and 16dp around the
                // no-results text.
                if (options.isEmpty()) {
                    Column(
                        modifier = Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Text(
                            modifier =
                                Modifier.Companion.fillMaxWidth().padding(
                                    10.dp,
                                ),
                            text = stringResource(R.string.no_data_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                } else if (filterOptions?.invoke(
                        options,
                        searchQuery.value.lowercase(),
                    )?.isEmpty() == true
                ) {
                    Column(
                        modifier = Modifier.Companion.height(300.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Companion.Start,
                    ) {
                        Text(
                            modifier = Modifier.Companion.fillMaxWidth().padding(
                                16.dp,
                            ),
                            text = stringResource(R.string.no_results_found),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
