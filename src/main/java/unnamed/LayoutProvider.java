/*
 * Immutable layout result that carries size hints, tags and two callbacks; placeChildren hands
 * onDismiss a placement scope taken from the owner's outer layer node.
 */
package unnamed;

import java.util.Map;

public final class LayoutProvider
  implements LayoutResult
{
  public final int heightHint;
  public final Function1 onClick;
  public final Function1 onDismiss;
  public final LayoutOwner owner;
  public final SizeRule sizeRule;
  public final Map tags;
  public final int widthHint;
  
  public LayoutProvider(int widthHint, int heightHint, Map tags, Function1 onClick, SizeRule sizeRule, LayoutOwner owner, Function1 onDismiss)
  {
    this.widthHint = widthHint;
    this.heightHint = heightHint;
    this.tags = tags;
    this.onClick = onClick;
    this.sizeRule = sizeRule;
    this.owner = owner;
    this.onDismiss = onDismiss;
  }
  
  @Override
  public final Map getTags()
  {
    return this.tags;
  }
  
  @Override
  public final void placeChildren()
  {
    // The outer node of owner.element is cast to LayerNode, so a node of any other type throws
    // ClassCastException.
    LayoutElement element = this.owner.element;
    boolean active = this.sizeRule.isActive();
    Function1 callback = this.onDismiss;
    // When sizeRule is active and the node has a delegate, the callback gets the delegate's
    // placement scope; otherwise, or when there is no delegate, it gets the node's own scope.
    if (active)
    {
      LayerDelegate delegate = ((LayerNode)element.nodes.outer).delegate;
      if (delegate != null)
      {
        callback.invoke(delegate.placementScope);
        return;
      }
    }
    callback.invoke(((LayerNode)element.nodes.outer).placementScope);
  }
  
  @Override
  public final int getHeightHint()
  {
    return this.heightHint;
  }
  
  @Override
  public final int getWidthHint()
  {
    return this.widthHint;
  }
  
  @Override
  public final Function1 getOnClick()
  {
    return this.onClick;
  }
}
