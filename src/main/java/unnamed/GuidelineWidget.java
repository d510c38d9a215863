/*
 * Positions a zero-thickness guideline inside its parent through one active anchor: at an offset
 * from the parent's start, at an offset back from its end, or as a fraction of the end position.
 * setOrientation picks that anchor, applyToSolver turns the chosen mode into solver constraints,
 * and readFromSolver copies the solved value back while stretching the line across the parent.
 */
package unnamed;

import java.util.ArrayList;

public final class GuidelineWidget
  extends LayoutWidget
{
  public WidgetAnchor activeAnchor;
  public boolean needsResolve;
  /**
   * guideBegin, guideEnd and guidePercent each use -1 for unset; applyToSolver takes the first one
   * set, in that order.
   */
  public int guideBegin;
  public float guidePercent;
  public int orientation;
  public int guideEnd;
  public GuidelineWidget()
  {
    this.guidePercent = -1.0F;
    this.guideBegin = -1;
    this.guideEnd = -1;
    this.activeAnchor = this.topAnchor;
    this.orientation = 0;
    // Replaces the inherited anchor list so the guideline exposes only its active anchor, and
    // every indexed anchor slot points at that same anchor.
    this.anchorList.clear();
    this.anchorList.add(this.activeAnchor);
    int length = this.anchors.length;
    int i = 0;
    while (i < length)
    {
      this.anchors[i] = this.activeAnchor;
      i += 1;
    }
  }
  
  @Override
  public final void readFromSolver(LinearSolver solver, boolean flag)
  {
    if (this.parent == null) {
      return;
    }
    int value = LinearSolver.resolvedValue(this.activeAnchor);
    // Orientation 1 takes the value as x and spans the parent's height; any other orientation
    // takes it as y and spans the parent's width.
    if (this.orientation == 1)
    {
      this.x = value;
      this.y = 0;
      setHeight(this.parent.getHeight());
      setWidth(0);
      return;
    }
    this.x = 0;
    this.y = value;
    setWidth(this.parent.getWidth());
    setHeight(0);
  }
  
  @Override
  public final void applyToSolver(LinearSolver solver, boolean flag)
  {
    LayoutWidget parentWidget = this.parent;
    if (parentWidget == null) {
      return;
    }
    // Defaults to the parent's anchors 2 and 4 and its first dimensionBehaviour entry; orientation
    // 0 switches to anchors 3 and 5 and the second entry, with parentWraps true when that entry is
    // 2.
    WidgetAnchor beginAnchor = parentWidget.getAnchor(2);
    WidgetAnchor endAnchor = parentWidget.getAnchor(4);
    LayoutWidget current = this.parent;
    boolean parentWraps;
    if ((current != null) && (current.dimensionBehaviour[0] == 2)) {
      parentWraps = true;
    } else {
      parentWraps = false;
    }
    if (this.orientation == 0)
    {
      beginAnchor = parentWidget.getAnchor(3);
      endAnchor = parentWidget.getAnchor(5);
      current = this.parent;
      if ((current != null) && (current.dimensionBehaviour[1] == 2)) {
        parentWraps = true;
      } else {
        parentWraps = false;
      }
    }
    // A margin fixed by setAnchorMargin wins: the anchor is pinned to its final value, and only
    // the wrap bounds at strength 5 are kept for the begin or end mode.
    if ((this.needsResolve) && (this.activeAnchor.resolved))
    {
      PriorityNotifier guide = solver.variableFor(this.activeAnchor);
      solver.fixValue(guide, this.activeAnchor.getFinalValue());
      if (this.guideBegin != -1)
      {
        if (parentWraps) {
          solver.addAtLeast(solver.variableFor(endAnchor), guide, 0, 5);
        }
      }
      else if ((this.guideEnd != -1) && (parentWraps))
      {
        PriorityNotifier end = solver.variableFor(endAnchor);
        solver.addAtLeast(guide, solver.variableFor(beginAnchor), 0, 5);
        solver.addAtLeast(end, guide, 0, 5);
      }
      this.needsResolve = false;
      return;
    }
    if (this.guideBegin != -1)
    {
      PriorityNotifier guide = solver.variableFor(this.activeAnchor);
      solver.addOffsetEquality(guide, solver.variableFor(beginAnchor), this.guideBegin, 8);
      if (parentWraps) {
        solver.addAtLeast(solver.variableFor(endAnchor), guide, 0, 5);
      }
    }
    else if (this.guideEnd != -1)
    {
      PriorityNotifier guide = solver.variableFor(this.activeAnchor);
      PriorityNotifier end = solver.variableFor(endAnchor);
      // The offset is negated so the guide sits guideEnd before the end anchor; for example, end
      // at 500 and guideEnd 40 puts the guide at 460.
      solver.addOffsetEquality(guide, end, -this.guideEnd, 8);
      if (parentWraps)
      {
        solver.addAtLeast(guide, solver.variableFor(beginAnchor), 0, 5);
        solver.addAtLeast(end, guide, 0, 5);
      }
    }
    else if (this.guidePercent != -1.0F)
    {
      PriorityNotifier guide = solver.variableFor(this.activeAnchor);
      PriorityNotifier end = solver.variableFor(endAnchor);
      float percent = this.guidePercent;
      // The row gives the guide a coefficient of -1 and the end anchor a coefficient of percent;
      // with percent 0.25 and end at 400, this relates the guide to 100.
      SolverRow row = solver.createRow();
      row.variables.put(guide, -1.0F);
      row.variables.put(end, percent);
      solver.addRow(row);
    }
  }
  
  @Override
  public final boolean canResolve()
  {
    return true;
  }
  
  @Override
  public final WidgetAnchor getAnchor(int anchorType)
  {
    int index = RegexHelper.toIndex(anchorType);
    // Indices 1 and 3 belong to a vertical guideline, 2 and 4 to a horizontal one
    if ((index == 1) || (index == 3))
    {
      if (this.orientation == 1) {
        return this.activeAnchor;
      }
      return null;
    }
    if ((index == 2) || (index == 4))
    {
      if (this.orientation == 0) {
        return this.activeAnchor;
      }
    }
    // An index outside 1 to 4, or a side that does not match the orientation, yields null.
    return null;
  }
  
  @Override
  public final boolean isHorizontallyResolved()
  {
    return this.needsResolve;
  }
  
  @Override
  public final boolean isVerticallyResolved()
  {
    return this.needsResolve;
  }
  
  public final void setAnchorMargin(int margin)
  {
    this.activeAnchor.setFinalValue(margin);
    this.needsResolve = true;
  }
  
  public final void setOrientation(int newOrientation)
  {
    if (this.orientation != newOrientation)
    {
      this.orientation = newOrientation;
      ArrayList list = this.anchorList;
      list.clear();
      WidgetAnchor anchor;
      if (this.orientation == 1) {
        anchor = this.leftAnchor;
      } else {
        anchor = this.topAnchor;
      }
      this.activeAnchor = anchor;
      list.add(anchor);
      WidgetAnchor[] allAnchors = this.anchors;
      int length = allAnchors.length;
      int i = 0;
      while (i < length)
      {
        allAnchors[i] = this.activeAnchor;
        i += 1;
      }
    }
  }
}
