/*
 * Compose-style content lambda with two behaviours chosen by index. Index 0 reads the current
 * theme, provides its primary style and, inside that, runs a remembered copy of this class with
 * index 1 and the same content and body. Index 1 emits a padded row layout node and calls body
 * inside it with the row scope. Both skip their work and jump to the group end when the composer
 * reports that nothing needs running.
 */
package unnamed;

public final class ComposableLambda3 implements Function2 {

    public final int index;
    public final Content content;
    public final Callback body;

    public ComposableLambda3(Content content, Callback callback, int i) {
        this.index = i;
        this.content = content;
        this.body = callback;
    }

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        final int i = this.index;
        Unit unit = Unit.INSTANCE;
        final Callback body = this.body;
        final Content content = this.content;
        switch (i) {

            case 0 -> {
                ComposeScope composer = (ComposeScope) obj;
                int changed = ((Integer) obj2).intValue();
                // The low bits of changed feed the skip decision. Example: changed = 2 makes the
                // second argument false, and the composer may then skip.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The index 1 instance is remembered under a fixed key, so the same content
                    // and body render inside the provided style.
                    StyleProvider.provide(((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).primaryStyle, ComposableLambdas.remember(165539859, new ComposableLambda3(content, body, 1), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default -> {
                ComposeScope composer2 = (ComposeScope) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    float f = Dimens.paddingHorizontal;
                    float f2 = Dimens.paddingVertical;
                    // The fixed horizontal and vertical padding is applied first, then padding
                    // derived from content.
                    Modifier2 modifier = IncidentUiKt.paddingOf(PaddingModifiers.padding(BaseModifier.INSTANCE, f, f2), content);
                    HorizontalBias horizontalBias = PolicyUtils.HorizontalCenter;
                    RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, horizontalBias, composer2, 54);
                    int keyHash = CoroutineUtils.currentKeyHash(composer2);
                    LocalMap localMap = composer2.currentLocalMap();
                    Modifier2 materialized = IncidentScreens.materialize(composer2, modifier);
                    UiNodeFactory.COMPANION.getClass();
                    // The node must be created on first insertion and reused afterwards. The
                    // endNode call below closes it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(NodeConstructors.CONSTRUCTOR);
                    } else {
                        composer2.useNode();
                    }
                    CheckUtils.setNodeValue(EmptyMarker.SET_MEASURE_POLICY, composer2, measurePolicy);
                    CheckUtils.setNodeValue(EmptyMarker.SET_LOCAL_MAP, composer2, localMap);
                    ComposeLambdaDispatcher r = EmptyMarker.SET_KEY_HASH;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, which avoids redundant updates on recomposition.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        RegexHelper.updateKeyHash(keyHash, composer2, keyHash, r);
                    }
                    CheckUtils.setNodeValue(EmptyMarker.SET_MODIFIER, composer2, materialized);
                    Integer integer = 6;
                    // body runs inside the open node, so whatever it emits becomes children of
                    // this row.
                    body.invoke(RowScopeImpl.INSTANCE, composer2, integer);
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
