/*
 * Modifier node that keeps an object, created by the Animator from the node's view, placed at an
 * offset, and that reports its size. updateOffset asks offsetProvider for an offset using the
 * density and adds it to the lazily computed current offset. It creates the animation on first
 * need and passes it the new range. updateSize then notifies onOffsetChanged whenever the
 * animation's size differs from the last one reported. I0 starts layout observation and a
 * coroutine on the node's scope, J0 dismisses the animation, and o0 completes the handle I0
 * created.
 */
package unnamed;

import android.view.View;

public final class VideoNode extends ModifierNode implements ListenerRegistry, LayoutAware, n06, nr4 {
  public ConditionalFunction offsetProvider;
  public OnOffsetChanged onOffsetChanged;
  public float anchorOffset;
  public boolean clipEnabled;
  public final PositionState positionState;
  public ValueChangeListener animation;
  public CompletionHandle pendingCompletion;
  /**
   * offset and size start at the unspecified marker, and updateOffset resets offset to it whenever
   * either input offset is unspecified.
   */
  public long offset;
  public Animator animator;
  public View view;
  public de1 density;
  public long size;
  public LazyFactory lazyOffset;
  /**
   * Holds the last size passed on by updateSize. It is null until the first report, so the first
   * check always reports.
   */
  public PackedValueUtils lastSize;
  public float preferredWidth;
  public float preferredHeight;
  public boolean isVisible;

  public VideoNode(ConditionalFunction offsetProvider, OnOffsetChanged onOffsetChanged, Animator animator) {
    super();
    this.offsetProvider = offsetProvider;
    this.onOffsetChanged = onOffsetChanged;
    float nan = Float.NaN;
    this.anchorOffset = nan;
    this.clipEnabled = true;
    this.positionState = new PositionState(null, EmptyMarker.INSTANCE);
    // Two NaN floats packed into one long mark an unspecified value.
    this.offset = 9205357640488583168L;
    this.size = 9205357640488583168L;
    this.preferredWidth = nan;
    this.preferredHeight = nan;
    this.isVisible = true;
    this.animator = animator;
  }

  @Override
  public final void A0(PropertyStore properties) {
    properties.put(SemanticsKeys.POSITION, new NodeCallback(this, 1));
  }

  @Override
  public final void I0() {
    observeLayout();
    // Each I0 call replaces the handle that o0 later completes.
    this.pendingCompletion = Lifecycle.create(0, 7, null);
    k31 scope = this.getScope();
    CoroutineBlock block = new CoroutineBlock(this, null, 22);
    rn7.S(scope, null, CoroutineStartMode.UNDISPATCHED, block, 1);
  }

  @Override
  public final void J0() {
    // The animation is dismissed and dropped, so the next updateOffset builds a new one.
    ValueChangeListener current = this.animation;
    if (current != null) {
      ((MagnifierWrapper) current).dismiss();
    }

    this.animation = null;
  }

  public final long getCurrentOffset() {
    // The lazy value is created on the first call and reused; each call reads its current value.
    LazyFactory lazy = this.lazyOffset;
    if (lazy == null) {
      lazy = LazyValues.create(new NodeCallback(this, 2));
      this.lazyOffset = lazy;
    }
    return ((PackedFloats) lazy.getValue()).value;
  }

  public final void createAnimation() {
    // The previous animation is dismissed before a new one replaces it in the field.
    ValueChangeListener current = this.animation;
    if (current != null) {
      ((MagnifierWrapper) current).dismiss();
    }

    View currentView = this.view;
    // The view and density are looked up only while their fields are null, then kept.
    if (currentView == null) {
      currentView = ViewFinder.findView(this);
    }
    this.view = currentView;

    de1 currentDensity = this.density;
    if (currentDensity == null) {
      currentDensity = IncidentUiKt.requireLayoutNode(this).layoutDirection;
    }
    this.density = currentDensity;

    this.animation = this.animator.create(currentView,
        this.isVisible,
        this.size,
        this.preferredWidth,
        this.preferredHeight,
        this.clipEnabled,
        currentDensity,
        this.anchorOffset);
    // Reports the new animation's size right away.
    this.updateSize();
  }

  public final void updateOffset() {
    de1 currentDensity = this.density;
    if (currentDensity == null) {
      currentDensity = IncidentUiKt.requireLayoutNode(this).layoutDirection;
      this.density = currentDensity;
    }

    long pickedOffset = ((PackedFloats) this.offsetProvider.invoke(currentDensity)).value;

    // Both the picked offset and the current offset must differ from the unspecified marker once
    // each half's sign bit is masked off. Otherwise the path below resets offset and dismisses the
    // animation.
    if ((pickedOffset & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & this.getCurrentOffset()) != 9205357640488583168L) {
      // offset is the current offset plus the picked offset, per packed component.
      this.offset = PackedFloats.minus(this.getCurrentOffset(), PackedFloats.minus(0L, pickedOffset));
      if (this.animation == null) {
        this.createAnimation();
      }

      ValueChangeListener current = this.animation;
      if (current != null) {
        current.onRangeChanged(this.offset, 9205357640488583168L, this.anchorOffset);
      }

      this.updateSize();
      return;
    }

    // The animation is dismissed but kept in the field, so a later specified offset reuses it
    // without calling createAnimation.
    this.offset = 9205357640488583168L;
    ValueChangeListener current = this.animation;
    if (current != null) {
      ((MagnifierWrapper) current).dismiss();
    }
  }

  public final void updateSize() {
    ValueChangeListener current = this.animation;
    if (current != null) {
      de1 currentDensity = this.density;
      // Nothing is reported until both an animation and a density exist.
      if (currentDensity != null) {
        MagnifierWrapper wrapper = (MagnifierWrapper) current;
        long animationSize = wrapper.getSize();
        PackedValueUtils previous = this.lastSize;
        // Reports only when the size differs from the last recorded one. lastSize is updated even
        // when there is no listener.
        if (previous == null || animationSize != previous.value) {
          OnOffsetChanged listener = this.onOffsetChanged;
          if (listener != null) {
            // The listener receives the size converted with toDpSize and then passed through
            // density.q.
            long convertedSize = currentDensity.q(IncidentScreenCompose.toDpSize(wrapper.getSize()));
            listener.invoke(new SizeWrapper(convertedSize));
          }

          this.lastSize = new PackedValueUtils(wrapper.getSize());
        }
      }
    }
  }

  @Override
  public final void observeLayout() {
    TrieIndex.schedule(this, new NodeCallback(this, 0));
  }

  @Override
  public final void addListener(rn4 coordinates) {
    // Stores the latest coordinates in positionState.
    this.positionState.setValue(coordinates);
  }

  @Override
  public final void o0(Closeable2 scope) {
    // Runs scope.a() before completing the pending handle created in I0; when there is no handle,
    // nothing more happens.
    scope.a();
    CompletionHandle pending = this.pendingCompletion;
    if (pending != null) {
      pending.complete(h77.a);
    }
  }
}
