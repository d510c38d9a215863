/*
 * Draws a postmortem's HTML body inside a card column. A non-empty publishedAt shows the body
 * through HtmlViewer as it is. A null or empty publishedAt wraps the same viewer in a Column
 * padded by 10 dp and sized to its content. Both classId branches run identical code.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zoho.composeformlibrary.utils.HtmlViewer
import com.zoho.mestatusiq.data.Postmortem

// Card content: a published postmortem shows its body directly, otherwise inside a padded column
class PostmortemCardLambda(
    val postmortem: Postmortem,
    val classId: Int) {
    /**
     * Both classId branches (0 incidents, 1 maintenance) draw the same content; the text takes the
     * card's content colour.
     */
    @Composable
    operator fun invoke(p1: ColumnScope?) {
        when(classId){
        0->{
            // Both null and the empty string count as not published and take the padded path.
            if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                // body must be non-null on every path here, since each !! throws
                // NullPointerException otherwise.
                HtmlViewer(postmortem.body!!)
            } else {
                val modifier: Modifier = Modifier.padding(10.dp).wrapContentHeight()
                // Top arrangement and Start alignment keep the viewer at the top-left corner
                // inside the padding.
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    HtmlViewer(postmortem.body!!)
                }
            }
        }
        else->
        {
            if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                HtmlViewer(postmortem.body!!)
            } else {
                val modifier: Modifier = Modifier.padding(10.dp).wrapContentHeight()
                Column(modifier, Arrangement.Top, Alignment.Start) {
                    HtmlViewer(postmortem.body!!)
                }
            }
        }

    }
    }
}
