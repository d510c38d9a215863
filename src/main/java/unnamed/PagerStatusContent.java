/*
 * Composable content lambda that captures a fixed set of values at construction and hands them to
 * a host. invoke receives a ComposeScope and a packed int and asks the scope whether to run. If
 * so, it builds a SlotContent from every field except host, wraps it with ComposeLambdas.K under a
 * fixed key, and passes that, the scope and the value 6 to host.invoke. Otherwise it skips the
 * current group. Fields are only read after construction, so the captured values stay fixed for
 * this instance.
 */
package unnamed;

public final class PagerStatusContent implements gf2 {
  public final hf2 host;
  public final StateHolder state;
  public final DensityProvider density;
  public final boolean isVertical;
  public final int visibleCount;
  public final int firstVisible;
  public final ScrollStateHolder scrollState;
  public final FrameData layoutInfo;
  public final ModifierChain modifier;
  public final Modifier2 paddingStart;
  public final Modifier2 paddingEnd;
  public final Modifier2 paddingTop;
  public final Modifier2 paddingBottom;
  public final Background background;
  public final xq6 alignment;
  public final boolean isSticky;
  public final boolean isEnabled;
  public final SemanticsConfig semantics;
  public final k31 coroutineScope;
  public final ve2 callbacks;
  public final Overscroll overscroll;
  public final de1 coroutineContext;

  /**
   * Parameter order differs from field order: firstVisible comes before visibleCount, and
   * SlotContent takes them in that same order, so callers must keep the positions aligned.
   */
  public PagerStatusContent(hf2 host,
      StateHolder state,
      DensityProvider density,
      int firstVisible,
      int visibleCount,
      boolean isVertical,
      ScrollStateHolder scrollState,
      FrameData layoutInfo,
      ModifierChain modifier,
      Modifier2 paddingStart,
      Modifier2 paddingEnd,
      Modifier2 paddingTop,
      Modifier2 paddingBottom,
      Background background,
      xq6 alignment,
      boolean isSticky,
      boolean isEnabled,
      SemanticsConfig semantics,
      k31 coroutineScope,
      ve2 callbacks,
      Overscroll overscroll,
      de1 coroutineContext) {
    super();
    this.host = host;
    this.state = state;
    this.density = density;
    this.firstVisible = firstVisible;
    this.visibleCount = visibleCount;
    this.isVertical = isVertical;
    this.scrollState = scrollState;
    this.layoutInfo = layoutInfo;
    this.modifier = modifier;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
    this.paddingTop = paddingTop;
    this.paddingBottom = paddingBottom;
    this.background = background;
    this.alignment = alignment;
    this.isSticky = isSticky;
    this.isEnabled = isEnabled;
    this.semantics = semantics;
    this.coroutineScope = coroutineScope;
    this.callbacks = callbacks;
    this.overscroll = overscroll;
    this.coroutineContext = coroutineContext;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    ComposeScope scope = (ComposeScope) o;
    int i = (Integer) o1;
    // The scope gets the low bit of i and whether the low two bits differ from 2. For i = 2 it
    // gets 0 and false; for i = 3 it gets 1 and true.
    if (scope.skipping(i & 1, (i & 3) != 2)) {
      ComposableContent content = ComposeLambdas.K(-44346382,
          new SlotContent(state,
              density,
              firstVisible,
              visibleCount,
              isVertical,
              scrollState,
              layoutInfo,
              modifier,
              paddingStart,
              paddingEnd,
              paddingTop,
              paddingBottom,
              background,
              alignment,
              isSticky,
              isEnabled,
              semantics,
              coroutineScope,
              callbacks,
              overscroll,
              coroutineContext), scope);
      Integer changed = 6;
      this.host.invoke(content, scope, changed);
    } else {
      scope.skipCurrentGroup();
    }

    // Both branches return h77.a, so callers get the same value whether or not content ran.
    return h77.a;
  }
}
