/*
 * Draws a rounded, filled pill behind the tab of the pager's current page and moves it between
 * tabs with a spring. The pill's horizontal offset is animated through a transition keyed on the
 * current page, while its width is read straight from the current tab and so changes at once. The
 * transition targets each page's left edge, and its spring depends on the direction of travel. All
 * three branches share this logic.
 */
package com.zoho.mestatusiq.screen

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

// Tab indicator that slides to the tab of the pager's current page; the default variant also clips to its shape.
internal class IncidentsScreenLambda37(private val pagerState: PagerState, private val classId: Int) {
  /**
   * Receives the tab row's measured positions and indexes them by page number, so it needs one
   * entry for every pager page; a page with no tab position throws IndexOutOfBoundsException.
   */
  @Composable
  operator fun invoke(tabPositions: List<TabPosition>) {
    // Branches 0 and 1 are identical and draw without clipping.
    when(classId)  {
      0 -> {
        // The width is not animated, so it takes the new tab's width at once while the offset is
        // still moving.
        val width = tabPositions[pagerState.currentPage].width

        // A new current page becomes the transition's target state, which starts the offset
        // animation from the old page's edge.
        val transition = updateTransition(pagerState.currentPage, "")

        // Despite its name, this holds the animated left offset, not a width.
        val tabWidth by transition.animateDp(transitionSpec = {
          if (initialState < targetState) {
            spring(
              stiffness = 400f
            )
          } else {
            spring(
              stiffness = 1500f
            )
          }
        }, label = "") {
          // Each page maps to its tab's left edge; if tab 1 starts at 120.dp, moving to page 1
          // animates the offset to 120.dp.
          tabPositions[it].left
        }

        // Background and border use the same shape and colour, so the 2.dp border blends into the
        // fill; zIndex(1f) raises the pill above its siblings.
        Box(modifier = Modifier.offset(x = tabWidth).wrapContentSize(Alignment.BottomStart).width(width).fillMaxSize().background(
          shape = RoundedCornerShape(30.dp), color = MaterialTheme.colorScheme.secondary
        ).border(
          border = BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.secondary),
          shape = RoundedCornerShape(30.dp)
        ).zIndex(1f))
      }
      1 -> {
        val width = tabPositions[pagerState.currentPage].width

        val transition = updateTransition(pagerState.currentPage, "")

        val tabWidth by transition.animateDp(transitionSpec = {
          if (initialState < targetState) {
            spring(
              stiffness = 400f
            )
          } else {
            spring(
              stiffness = 1500f
            )
          }
        }, label = "") {
          tabPositions[it].left
        }

        Box(modifier = Modifier.offset(x = tabWidth).wrapContentSize(Alignment.BottomStart).width(width).fillMaxSize().background(
          shape = RoundedCornerShape(30.dp), color = MaterialTheme.colorScheme.secondary
        ).border(
          border = BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.secondary),
          shape = RoundedCornerShape(30.dp)
        ).zIndex(1f))
      }
      else -> {
        val width = tabPositions[pagerState.currentPage].width

        val transition = updateTransition(pagerState.currentPage, "")

        val tabWidth by transition.animateDp(transitionSpec = {
          if (initialState < targetState) {
            spring(
              stiffness = 400f
            )
          } else {
            spring(
              stiffness = 1500f
            )
          }
        }, label = "") {
          tabPositions[it].left
        }

        // Clipping comes before background and border, so both are drawn inside the rounded 30.dp
        // outline.
        Box(modifier = Modifier.offset(x = tabWidth).wrapContentSize(Alignment.BottomStart).width(width).fillMaxSize().clip(
          RoundedCornerShape(30.dp)
        ).background(
          shape = RoundedCornerShape(30.dp), color = MaterialTheme.colorScheme.secondary
        ).border(
          border = BorderStroke(width = 2.dp, color = MaterialTheme.colorScheme.secondary),
          shape = RoundedCornerShape(30.dp)
        ).zIndex(1f))
      }
    }
  }
}
