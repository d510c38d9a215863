/*
 * Composable callback that forwards its stored form arguments, together with the composer it is
 * invoked with, to SearchForm.render, and then returns Unit. The constructor only stores values;
 * nothing is computed until invoke.
 */
package unnamed;

public final class ContentCallback implements Function2 {
  public final Modifier2 modifier;
  public final HorizontalBias density;
  public final boolean animated;
  public final GestureHandler gestureHandler;
  public final StateHolder state;
  public final ScrollPosition scrollState;
  public final Function1 content;
  public final LayoutDirectionHolder layoutDirection;
  public final ColorSchemeProvider colorScheme;

  public ContentCallback(final Modifier2 modifier, final StateHolder state, final ScrollPosition scrollState, final GestureHandler gestureHandler, final HorizontalBias density, final LayoutDirectionHolder layoutDirection, final boolean animated, final ColorSchemeProvider colorScheme, final Function1 content, final int flags) {
    this.modifier = modifier;
    this.state = state;
    this.scrollState = scrollState;
    this.gestureHandler = gestureHandler;
    this.density = density;
    this.layoutDirection = layoutDirection;
    this.animated = animated;
    this.colorScheme = colorScheme;
    this.content = content;
  }
  @Override public final Object invoke(final Object o, final Object o1) {
    // The first argument must be the composer; any other type fails the cast.
    ComposeScope composer = (ComposeScope) o;
    ((Integer) o1).getClass();
    // The second argument must be a non-null Integer, but its value is not used; the changed mask
    // always comes from the fixed 24967.
    int changed = ComposeFlags.updateChangedFlags(24967);
    SearchForm.render(this.modifier, this.state, this.scrollState, this.gestureHandler, this.density, this.layoutDirection, this.animated, this.colorScheme, this.content, composer, changed);
    return Unit.INSTANCE;
  }
}
