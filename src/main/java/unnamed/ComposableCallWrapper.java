/*
 * Packs the arguments of one of two UI calls into a single two-argument function, so the call can
 * be replayed later with a fresh ComposeScope. Each constructor sets kind and stores its values in
 * shared fields whose names do not match their contents. invoke switches on kind, casts the shared
 * object fields back to the types that constructor took, and forwards everything with the scope.
 * The second argument of invoke is never read, and both branches return UnitResult.INSTANCE.
 */
package unnamed;

public final class ComposableCallWrapper implements BinaryFunction {
	public final int kind;
	public final int pathData;
	public final LambdaBase alignment;
	public final UiModifier modifier;
	public final long contentDescription;
	public final long progress;
	public final float color;
	public final Object strokeWidth;
	public final Object trackColor;
	public final Object trackStrokeWidth;
	public final int layoutDelegate;

	public ComposableCallWrapper(Action action, VisualAsset modifierFn, float contentDescriptionOffset, UiModifier alignmentModifier, ShapeSpec fontFamily, long fontSize, long letterSpacing, StyleOptions fontWeight, int fontStyle, int textAlign) {
		// Kind 0 goes to UiComponents.render: alignment holds the Action, strokeWidth the
		// VisualAsset, trackColor the ShapeSpec and trackStrokeWidth the StyleOptions.
		this.kind = 0;
		this.alignment = action;
		this.strokeWidth = modifierFn;
		this.color = contentDescriptionOffset;
		this.modifier = alignmentModifier;
		this.trackColor = fontFamily;
		this.contentDescription = fontSize;
		this.progress = letterSpacing;
		this.trackStrokeWidth = fontWeight;
		this.pathData = fontStyle;
		this.layoutDelegate = textAlign;
	}

	public ComposableCallWrapper(int path, Callback contentDescription, UiModifier modifier, long fontSize, long alpha, float letterSpacing, Callback strokeWidth, Callback trackColor, LayoutBehavior fontStyle, int strokeCap) {
		// Kind 1 goes to BarComponents.bar: alignment, strokeWidth and trackColor hold three
		// Callback values, and trackStrokeWidth holds the LayoutBehavior.
		this.kind = 1;
		this.pathData = path;
		this.alignment = contentDescription;
		this.modifier = modifier;
		this.contentDescription = fontSize;
		this.progress = alpha;
		this.color = letterSpacing;
		this.strokeWidth = strokeWidth;
		this.trackColor = trackColor;
		this.trackStrokeWidth = fontStyle;
		this.layoutDelegate = strokeCap;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		UnitResult unit = UnitResult.INSTANCE;
		int i2 = this.layoutDelegate;
		Object obj3 = this.trackStrokeWidth;
		Object obj4 = this.trackColor;
		Object obj5 = this.strokeWidth;
		LambdaBase lambda = this.alignment;
		switch (i) {
			case 0:
				Action action = (Action) lambda;
				VisualAsset visualAsset = (VisualAsset) obj5;
				ShapeSpec shape = (ShapeSpec) obj4;
				StyleOptions options = (StyleOptions) obj3;
				ComposeScope scope = (ComposeScope) obj;
				// The lowest bit is forced on before ChangedFlags.update, so a stored 4 becomes 5.
				// layoutDelegate gets no such bit and is passed as the second flag word.
				int changed = ChangedFlags.update(this.pathData | 1);
				int defaults = ChangedFlags.update(i2);
				UiComponents.render(action, visualAsset, this.color, this.modifier, shape, this.contentDescription, this.progress, options, scope, changed, defaults);
				return unit;
			default:
				Callback callback = (Callback) lambda;
				Callback callback2 = (Callback) obj5;
				Callback callback3 = (Callback) obj4;
				LayoutBehavior behavior = (LayoutBehavior) obj3;
				ComposeScope scope2 = (ComposeScope) obj;
				// Here layoutDelegate, not pathData, gets the forced low bit and is the only flag
				// word. pathData goes in as the first plain argument.
				int changed2 = ChangedFlags.update(i2 | 1);
				BarComponents.bar(this.pathData, callback, this.modifier, this.contentDescription, this.progress, this.color, callback2, callback3, behavior, scope2, changed2);
				return unit;
		}
	}
}
