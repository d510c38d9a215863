/*
 * Picks one composable body by classId and runs it when Compose calls invoke with a composer and
 * the change flags. The class implements Function2<Composer, Int, Unit>, and invoke casts the
 * content lambda to a (Composer, Int) function and passes both arguments straight through, so
 * content runs inside the caller's composition. classId is fixed when the object is built, so each
 * instance keeps showing the same element, and only the string and colour values can vary between
 * runs. Titles are 22 sp and onPrimary, icons and images are tinted onPrimary, and only the add
 * icon in branch 28 uses onSecondary.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zoho.mestatusiq.R

// Composable bodies of the analytics screens; classId selects which one runs.
class ComposableSingletonsAnalyticsScreenKtExternalSyntheticLambda0(val classId: Int) : Function2<Composer, Int, Unit> {

    /**
     * Every branch draws one title, icon or image; a classId outside 0 to 28 falls through to the
     * search icon at the end.
     */
    private val content: @Composable () -> Unit = {
        when (this.classId) {
            19 -> {
                // Uses the same title layout as branches 4 and 12, with the extendMaintenance
                // string. It is 22 sp, onPrimary, normal weight, and start-aligned like the other
                // titles. basicMarquee lets the title scroll sideways when it is wider than the
                // space it gets, instead of being cut off.
                Text(stringResource(R.string.extendMaintenance), Modifier.basicMarquee(),
                    color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start, maxLines = 1)
            }
            // The ic_close icons in branches 5, 9, 14, 16 and 20 are identical, and so are those
            // in 3, 11 and 18. They differ from each other and from 13 only in their content
            // description. Accessibility services read that description, but it is never drawn, so
            // these icons all look the same on screen.
            20 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.maintenance),
                tint = MaterialTheme.colorScheme.onPrimary)
            // Branches 21 to 24 use Image with ColorFilter.tint in SrcIn mode instead of Icon's
            // tint. SrcIn paints onPrimary only where the drawable itself is opaque, so the shape
            // of the drawable is kept and only its colour changes.
            21 -> Image(painterResource(R.drawable.ic_back), stringResource(R.string.incidents),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary, BlendMode.SrcIn))
            // The edit_incidents string is also the title text in branches 10 and 15, so changing
            // it alters both that title and this image's accessibility label.
            22 -> Image(painterResource(R.drawable.ic_edit), stringResource(R.string.edit_incidents),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary, BlendMode.SrcIn))
            // The delete_incident string is also the menu text in branch 26.
            23 -> Image(painterResource(R.drawable.ic_delete), stringResource(R.string.delete_incident),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary, BlendMode.SrcIn))
            24 -> Image(painterResource(R.drawable.ic_more), stringResource(R.string.more),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary, BlendMode.SrcIn))
            // Menu entry texts: 16 sp, normal weight, default colour.
            25 -> Text(stringResource(R.string.mark_as_maintenance), fontSize = 16.sp, fontWeight = FontWeight.Normal)
            // This menu text has no colour argument, so it takes the default colour from the
            // surrounding content instead of onPrimary.
            26 -> Text(stringResource(R.string.delete_incident), fontSize = 16.sp, fontWeight = FontWeight.Normal)
            // An empty body.
            27 -> {}
            // This is the only branch that draws a material vector (Icons.Filled.Add) instead of a
            // drawable resource. It is also the only one tinted with onSecondary, which suits
            // content placed on a secondary-coloured surface.
            28 -> Icon(Icons.Filled.Add, stringResource(R.string.create_incidents),
                tint = MaterialTheme.colorScheme.onSecondary)
            // The plain titles in branches 0, 2, 8, 10, 15 and 17 set no maxLines. A long
            // translated string therefore wraps onto more lines instead of scrolling sideways like
            // the marquee titles.
            0 -> Text(stringResource(R.string.analytics), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            // The back arrow here is an Icon with a tint, while branch 21 draws the same drawable
            // through Image with a colour filter.
            1 -> Icon(painterResource(R.drawable.ic_back), stringResource(R.string.analytics),
                tint = MaterialTheme.colorScheme.onPrimary)
            2 -> Text(stringResource(R.string.create_incidents), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            3 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.incidents),
                tint = MaterialTheme.colorScheme.onPrimary)
            // Branches 4, 12 and 19 are the only marquee titles. maxLines = 1 is what gives
            // basicMarquee something to scroll, because a title allowed to wrap would fit its
            // width and never move.
            4 -> Text(stringResource(R.string.create_maintenance), Modifier.basicMarquee(),
                color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start, maxLines = 1)
            5 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.maintenance),
                tint = MaterialTheme.colorScheme.onPrimary)
            // This is the only title that passes no textAlign, so it follows Text's default
            // alignment instead of the explicit TextAlign.Start used by the others.
            6 -> Text(stringResource(R.string.close_account), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal)
            7 -> Icon(painterResource(R.drawable.ic_back), stringResource(R.string.settings),
                tint = MaterialTheme.colorScheme.onPrimary)
            8 -> Text(stringResource(R.string.notify_subscribers), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            9 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.maintenance),
                tint = MaterialTheme.colorScheme.onPrimary)
            10 -> Text(stringResource(R.string.edit_incidents), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            11 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.incidents),
                tint = MaterialTheme.colorScheme.onPrimary)
            // The outage title may clip after one line and then scrolls sideways.
            12 -> Text(stringResource(R.string.edit_outage), Modifier.basicMarquee(),
                color = MaterialTheme.colorScheme.onPrimary, fontSize = 22.sp, fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start, softWrap = false, maxLines = 1)
            // This close icon differs from the others only in its incident_detail description.
            13 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.incident_detail),
                tint = MaterialTheme.colorScheme.onPrimary)
            14 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.maintenance),
                tint = MaterialTheme.colorScheme.onPrimary)
            // This branch is identical to branch 10, so both classIds render the same
            // edit_incidents title.
            15 -> Text(stringResource(R.string.edit_incidents), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            16 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.maintenance),
                tint = MaterialTheme.colorScheme.onPrimary)
            17 -> Text(stringResource(R.string.edit_update), color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 22.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
            // Branch 18 is identical to branches 3 and 11. Any classId with no branch, meaning a
            // negative value or one above 28, goes to the search icon below.
            18 -> Icon(painterResource(R.drawable.ic_close), stringResource(R.string.incidents),
                tint = MaterialTheme.colorScheme.onPrimary)
            else -> Icon(painterResource(R.drawable.ic_search), stringResource(R.string.search),
                tint = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /**
     * Called with the composer and the changed flags. A composable lambda is compiled to a
     * (Composer, Int) function, so the body runs with the given composer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        (content as (Composer, Int) -> Unit)(p1, p2)
    }
}
