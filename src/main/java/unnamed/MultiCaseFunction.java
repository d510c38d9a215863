/*
 * Two-argument function whose behaviour is chosen by kind, with first and second holding the
 * captured values each case casts back. Kind 2 tests whether the two arguments equal the two
 * captured contexts and returns a Boolean. Every other kind treats the arguments as a ComposeScope
 * and an int flag word. It then either skips the group or emits UI: a box or row node around
 * wrapped content, a style provider, or a ripple box. The node-emitting cases share a fixed order
 * of scope calls and return UnitResult.INSTANCE.
 */
package unnamed;

public final class MultiCaseFunction implements BinaryFunction {
	public final int kind;
	public final Object first;
	public final Object second;

	public MultiCaseFunction(int kind, Object first, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Used for kind 5. first holds the scaffold state and second the callback, the reverse of the
	 * argument order.
	 */
	public MultiCaseFunction(Callback wrappedCallback, ScaffoldStateHolder scaffoldState) {
		this.kind = 5;
		this.second = wrappedCallback;
		this.first = scaffoldState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		EmptyMarker emptyMarker = ComposerConstants.EMPTY;
		NodeFactory nodeFactory = NodeFactories.DEFAULT;
		ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
		UnitResult unit = UnitResult.INSTANCE;
		Object obj3 = this.second;
		Object obj4 = this.first;
		// z stays false except in kind 2, and kind 6 reads it as its false value.
		boolean z = false;
		switch (i) {
			case 0:
				ComposeScope composeScope = (ComposeScope) obj;
				int intValue = ((Number) obj2).intValue();
				String str = (String) obj4;
				// The second argument to shouldRun is false only when the low two bits equal 2 (6
				// & 3 = 2) and true otherwise (3 & 3 = 3). Bit 0 goes as the first argument. When
				// shouldRun returns false, the group is skipped.
				if (composeScope.shouldRun(intValue & 1, (intValue & 3) != 2)) {
					boolean changed = composeScope.changed(str);
					Object remembered = composeScope.rememberedValue();
					// The lambda is rebuilt only when str changed or nothing is remembered yet, so
					// an unchanged string keeps the same semantics lambda.
					if (changed || remembered == emptyMarker) {
						remembered = new TextLambda(str, 1);
						composeScope.updateRememberedValue(remembered);
					}
					UiModifier semanticsModifier = SemanticsModifiers.semantics(modifierRoot, false, (UnaryFunction) remembered);
					Callback wrappedCallback = (Callback) obj3;
					LayoutPolicy policy = BoxLayouts.policyFor(Alignments.BOX_ALIGNMENT, false);
					// Hash, locals and the materialized modifier are taken before startNode. The
					// node is then created when inserting or reused otherwise. Its policy, locals,
					// hash and modifier are set, the child runs, and endNode closes it.
					int i2 = ComposeUtils.compositeKeyHash(composeScope);
					LocalsMap locals = composeScope.currentLocals();
					UiModifier materialized = ModifierMaterializer.materialize(composeScope, semanticsModifier);
					composeScope.startNode();
					if (composeScope.inserting) {
						composeScope.createNode(nodeFactory);
					} else {
						composeScope.reuseNode();
					}
					NodeUpdater.set(EmptyMarker.SET_POLICY, composeScope, policy);
					NodeUpdater.set(EmptyMarker.SET_LOCALS, composeScope, locals);
					HashSetter hashSetter = EmptyMarker.SET_HASH;
					// The hash is written only for a new node or when the remembered value
					// differs. A remembered 42 with a hash of 42 skips the write.
					if (composeScope.inserting || !ObjectUtils.areEqual(composeScope.rememberedValue(), Integer.valueOf(i2))) {
						RuntimeHelpers.updateHash(i2, composeScope, i2, hashSetter);
					}
					NodeUpdater.set(EmptyMarker.SET_MODIFIER, composeScope, materialized);
					wrappedCallback.invoke(composeScope, 0);
					composeScope.endNode(true);
				} else {
					composeScope.skipToGroupEnd();
				}
				return unit;
			case 1:
				ComposeScope composeScope2 = (ComposeScope) obj;
				int intValue2 = ((Number) obj2).intValue();
				if (composeScope2.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
					// The row gets a fixed size from SizeDefaults first, then the captured Insets
					// as padding.
					UiModifier padded = UiComponents.withPadding(SizeModifiers.sized(modifierRoot, SizeDefaults.WIDTH, SizeDefaults.HEIGHT), (Insets) obj4);
					VerticalAlignment verticalAlignment = Alignments.ROW_ALIGNMENT;
					TernaryFunction content = (TernaryFunction) obj3;
					RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.START, verticalAlignment, composeScope2, 54);
					int i3 = ComposeUtils.compositeKeyHash(composeScope2);
					LocalsMap locals2 = composeScope2.currentLocals();
					UiModifier materialized2 = ModifierMaterializer.materialize(composeScope2, padded);
					composeScope2.startNode();
					if (composeScope2.inserting) {
						composeScope2.createNode(nodeFactory);
					} else {
						composeScope2.reuseNode();
					}
					NodeUpdater.set(EmptyMarker.SET_POLICY, composeScope2, rowPolicy);
					NodeUpdater.set(EmptyMarker.SET_LOCALS, composeScope2, locals2);
					HashSetter hashSetter2 = EmptyMarker.SET_HASH;
					if (composeScope2.inserting || !ObjectUtils.areEqual(composeScope2.rememberedValue(), Integer.valueOf(i3))) {
						RuntimeHelpers.updateHash(i3, composeScope2, i3, hashSetter2);
					}
					NodeUpdater.set(EmptyMarker.SET_MODIFIER, composeScope2, materialized2);
					// The content is invoked with RowScopeImpl.INSTANCE as its receiver, inside
					// the row node just emitted.
					content.invoke(RowScopeImpl.INSTANCE, composeScope2, 6);
					composeScope2.endNode(true);
				} else {
					composeScope2.skipToGroupEnd();
				}
				return unit;
			case 2:
				ContextTarget analytics = (ContextTarget) obj4;
				ContextTarget internalLogger = (ContextTarget) obj3;
				ApplicationContext left = (ApplicationContext) obj;
				ApplicationContext right = (ApplicationContext) obj2;
				// Returns true only when left equals the first captured context and right the
				// second, so order matters.
				if (ObjectUtils.areEqual(left, analytics) && ObjectUtils.areEqual(right, internalLogger)) {
					z = true;
				}
				return z;
			case 3:
				ComposeScope composeScope3 = (ComposeScope) obj;
				int intValue3 = ((Number) obj2).intValue();
				if (composeScope3.shouldRun(intValue3 & 1, (intValue3 & 3) != 2)) {
					// Hands the captured state's style and the callback to StyleProviders.provide;
					// no node is emitted here.
					StyleProviders.provide(((StyledState) obj4).style, (Callback) obj3, composeScope3, 0);
				} else {
					composeScope3.skipToGroupEnd();
				}
				return unit;
			case 4:
				ComposeScope composeScope4 = (ComposeScope) obj;
				int intValue4 = ((Number) obj2).intValue();
				if (composeScope4.shouldRun(intValue4 & 1, (intValue4 & 3) != 2)) {
					// The modifier is tagged, clipped to the captured shape and given a ripple
					// indication tied to the captured interaction source, then used for a box.
					BoxLayouts.box(IndicationModifiers.indication(DrawModifiers.clip(TagModifiers.tagged(modifierRoot, "indicatorRipple"), (ShapeSpec) obj4), (InteractionSourceState) obj3, Ripples.ripple(0.0f, 7, 0L, false)), composeScope4, 0);
				} else {
					composeScope4.skipToGroupEnd();
				}
				return unit;
			case 5:
				ComposeScope composeScope5 = (ComposeScope) obj;
				int intValue5 = ((Number) obj2).intValue();
				if (composeScope5.shouldRun(intValue5 & 1, (intValue5 & 3) != 2)) {
					Callback wrappedCallback2 = (Callback) obj3;
					ScaffoldStateHolder scaffoldState2 = (ScaffoldStateHolder) obj4;
					LayoutPolicy policy2 = BoxLayouts.policyFor(Alignments.BOX_ALIGNMENT, false);
					int i5 = ComposeUtils.compositeKeyHash(composeScope5);
					LocalsMap locals3 = composeScope5.currentLocals();
					UiModifier materialized3 = ModifierMaterializer.materialize(composeScope5, modifierRoot);
					composeScope5.startNode();
					if (composeScope5.inserting) {
						composeScope5.createNode(nodeFactory);
					} else {
						composeScope5.reuseNode();
					}
					NodeUpdater.set(EmptyMarker.SET_POLICY, composeScope5, policy2);
					NodeUpdater.set(EmptyMarker.SET_LOCALS, composeScope5, locals3);
					HashSetter hashSetter3 = EmptyMarker.SET_HASH;
					if (composeScope5.inserting || !ObjectUtils.areEqual(composeScope5.rememberedValue(), Integer.valueOf(i5))) {
						RuntimeHelpers.updateHash(i5, composeScope5, i5, hashSetter3);
					}
					NodeUpdater.set(EmptyMarker.SET_MODIFIER, composeScope5, materialized3);
					// Unlike kind 0, the callback also receives the scaffold state.
					wrappedCallback2.invoke(scaffoldState2, composeScope5, 6);
					composeScope5.endNode(true);
				} else {
					composeScope5.skipToGroupEnd();
				}
				return unit;
			case 6:
				ComposeScope composeScope6 = (ComposeScope) obj;
				int intValue6 = ((Number) obj2).intValue();
				// With z false, this condition reduces to the same test the other cases use.
				if (composeScope6.shouldRun(intValue6 & 1, (intValue6 & 3) != 2 ? true : z)) {
					((TernaryFunction) obj4).invoke((ContentScope) obj3, composeScope6, 6);
				} else {
					composeScope6.skipToGroupEnd();
				}
				return unit;
			default:
				// Any kind other than 0 through 6 lands here.
				ComposeScope composeScope7 = (ComposeScope) obj;
				int intValue7 = ((Number) obj2).intValue();
				if (composeScope7.shouldRun(intValue7 & 1, (intValue7 & 3) != 2)) {
					MutableStateHolder state = (MutableStateHolder) obj4;
					Object remembered2 = composeScope7.rememberedValue();
					// The StateLambda is remembered once and never rebuilt, since no key is
					// compared here.
					if (remembered2 == emptyMarker) {
						remembered2 = new StateLambda(3, state);
						composeScope7.updateRememberedValue(remembered2);
					}
					UiModifier callbackModifier = ComposeUtils.withCallback(modifierRoot, (UnaryFunction) remembered2);
					Callback wrappedCallback3 = (Callback) obj3;
					LayoutPolicy policy3 = BoxLayouts.policyFor(Alignments.BOX_ALIGNMENT, false);
					int i6 = ComposeUtils.compositeKeyHash(composeScope7);
					LocalsMap locals4 = composeScope7.currentLocals();
					UiModifier materialized4 = ModifierMaterializer.materialize(composeScope7, callbackModifier);
					composeScope7.startNode();
					if (composeScope7.inserting) {
						composeScope7.createNode(nodeFactory);
					} else {
						composeScope7.reuseNode();
					}
					NodeUpdater.set(EmptyMarker.SET_POLICY, composeScope7, policy3);
					NodeUpdater.set(EmptyMarker.SET_LOCALS, composeScope7, locals4);
					HashSetter hashSetter4 = EmptyMarker.SET_HASH;
					if (composeScope7.inserting || !ObjectUtils.areEqual(composeScope7.rememberedValue(), Integer.valueOf(i6))) {
						RuntimeHelpers.updateHash(i6, composeScope7, i6, hashSetter4);
					}
					NodeUpdater.set(EmptyMarker.SET_MODIFIER, composeScope7, materialized4);
					wrappedCallback3.invoke(composeScope7, 0);
					composeScope7.endNode(true);
				} else {
					composeScope7.skipToGroupEnd();
				}
				return unit;
		}
	}
}
