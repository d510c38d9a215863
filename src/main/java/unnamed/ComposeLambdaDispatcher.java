/*
 * Packs many small two-argument callbacks into one Function2, and invoke picks the behaviour by
 * kind. The cases fall into groups: composable bodies that either emit UI or skip their group,
 * setters that copy a value onto a layout node or node state, context combining and folding steps,
 * and a data-store cancellation handler. The rest are animation spec factories, a saver that turns
 * a measurement into a list, and an equality test. Each instance is fixed to one case when it is
 * built, and the arguments must have the types that case casts to, or a ClassCastException
 * follows.
 */
package unnamed;

import com.zoho.mestatusiq.R;

import java.util.concurrent.CancellationException;

public final class ComposeLambdaDispatcher implements Function2 {
    public final int kind;

    /**
     * Only the second argument is stored; it selects the case.
     */
    public ComposeLambdaDispatcher(int i, int i2) {
        this.kind = i2;
    }

    public ComposeLambdaDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderValue providerValue;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Composable body with no content. shouldExecute gets bit 0 of the flags and whether
            // the low two bits differ from 2: flags 2 or 6 give false, 3 gives true. When it
            // declines, the group is skipped.
            case 0:
                ComposeScope scope = (ComposeScope) obj;
                int intValue = (Integer) obj2;
                if (!scope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    scope.skipToGroupEnd();
                }
                return unit;
            // Draws a top app bar with a back icon and a string-resource title. The ActionLambda
            // is built with kind 5 and the color read from LocalThemeColor.
            case 1:
                ComposeScope scope2 = (ComposeScope) obj;
                int intValue2 = (Integer) obj2;
                if (scope2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    PredictUtils.topAppBar(PrefsHelper.icon(R.drawable.ic_back, scope2), ErrorUtils.stringResource(R.string.incidents, scope2), null, null, null, 0.0f, new ActionLambda(5, ((ThemeColor) scope2.consume(ThemeLocals.LocalThemeColor)).value), scope2, 8, 60);
                } else {
                    scope2.skipToGroupEnd();
                }
                return unit;
            case 2:
                ComposeScope scope3 = (ComposeScope) obj;
                int intValue3 = (Integer) obj2;
                if (!scope3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    scope3.skipToGroupEnd();
                }
                return unit;
            case 3:
                ComposeScope scope4 = (ComposeScope) obj;
                int intValue4 = (Integer) obj2;
                if (!scope4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    scope4.skipToGroupEnd();
                }
                return unit;
            // Shows the typing-dots indicator when the scope executes; otherwise the group is
            // skipped.
            case 4:
                ComposeScope scope5 = (ComposeScope) obj;
                int intValue5 = (Integer) obj2;
                if (scope5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    AssistantUi.TypingDots(0, scope5);
                } else {
                    scope5.skipToGroupEnd();
                }
                return unit;
            // Replaces the layout node's modifier with the second argument.
            case 5:
                ((LayoutNode) ((NodeHolder) obj)).setModifier((Modifier2) obj2);
                return unit;
            // Applies a new density provider. Density, layout direction and view configuration are
            // each read from it as composition locals.
            case 6:
                LayoutNode layoutNode = (LayoutNode) ((NodeHolder) obj);
                DensityProvider densityProvider = (DensityProvider) obj2;
                layoutNode.density = densityProvider;
                NodeChain nodeChain = layoutNode.nodeChain;
                LocalScope localScope = (LocalScope) densityProvider;
                localScope.getClass();
                layoutNode.setDensity((Density) LocalMaps.read(localScope, Locals.LocalDensity));
                LayoutDirection layoutDirection = (LayoutDirection) LocalMaps.read(localScope, Locals.LocalLayoutDirection);
                // Only a real change of direction does this work. It invalidates the parent's
                // layout, or the owner when there is no parent, then the layers, and it calls
                // onDensityChanged on every node in the chain.
                if (layoutNode.layoutDirection != layoutDirection) {
                    layoutNode.layoutDirection = layoutDirection;
                    layoutNode.onLayoutDirectionChanged();
                    LayoutNode parent = layoutNode.getParent();
                    if (parent != null) {
                        parent.invalidateLayout();
                    } else {
                        NodeOwner nodeOwner = layoutNode.owner;
                        if (nodeOwner != null) {
                            ((ElementSource) nodeOwner).invalidate();
                        }
                    }
                    layoutNode.invalidateLayers();
                    for (ModifierNode modifierNode = (ModifierNode) nodeChain.head; modifierNode != null; modifierNode = modifierNode.child) {
                        modifierNode.onDensityChanged();
                    }
                }
                layoutNode.setViewConfiguration((ViewConfiguration) LocalMaps.read(localScope, Locals.LocalViewConfiguration));
                // visit every node whose kind set contains bit 0x8000, descending into delegating nodes
                ModifierNode modifierNode2 = (ModifierNode) nodeChain.head;
                // The walk starts only if the head carries the bit and stops at the first chain
                // node whose selfMask lacks it. A node's childMask decides whether its subtree is
                // searched at all.
                if ((modifierNode2.selfMask & 32768) != 0) {
                    while (modifierNode2 != null) {
                        if ((modifierNode2.childMask & 32768) != 0) {
                            ModifierNode modifierNode3 = modifierNode2;
                            NodeVector nodeVector = null;
                            while (modifierNode3 != null) {
                                // A DragHandler's delegate is invalidated at once when it is
                                // attached; otherwise it is only marked as invalidated.
                                if (modifierNode3 instanceof DragHandler) {
                                    ModifierNode modifierNode4 = modifierNode3.delegate;
                                    if (modifierNode4.isAttached) {
                                        NodeChainUtils.autoInvalidateNode(modifierNode4);
                                    } else {
                                        modifierNode4.invalidated = true;
                                    }
                                } else if ((modifierNode3.childMask & 32768) != 0 && (modifierNode3 instanceof ChildListNode)) {
                                    ModifierNode modifierNode5 = ((ChildListNode) modifierNode3).firstChild;
                                    int i = 0;
                                    while (modifierNode5 != null) {
                                        if ((modifierNode5.childMask & 32768) != 0) {
                                            i++;
                                            if (i == 1) {
                                                modifierNode3 = modifierNode5;
                                            } else {
                                                if (nodeVector == null) {
                                                    nodeVector = new NodeVector(new ModifierNode[16]);
                                                }
                                                if (modifierNode3 != null) {
                                                    nodeVector.add(modifierNode3);
                                                    modifierNode3 = null;
                                                }
                                                nodeVector.add(modifierNode5);
                                            }
                                        }
                                        modifierNode5 = modifierNode5.child;
                                    }
                                    if (i == 1) {
                                        continue;
                                    }
                                }
                                // Continues with whatever EntryMatchUtils.getLastNode yields from
                                // the pending vector, and a null result ends the inner walk.
                                modifierNode3 = EntryMatchUtils.getLastNode(nodeVector);
                            }
                        }
                        if ((modifierNode2.selfMask & 32768) == 0) {
                            return unit;
                        }
                        modifierNode2 = modifierNode2.child;
                    }
                }
                return unit;
            // Replaces the layout node's semantics configuration.
            case 7:
                ((LayoutNode) ((NodeHolder) obj)).setSemantics((SemanticsConfig) obj2);
                return unit;
            // Only checks both arguments for null.
            case 8:
                NodeHolder nodeHolder = (NodeHolder) obj;
                ((Integer) obj2).getClass();
                ((LayoutNode) nodeHolder).getClass();
                return unit;
            // Adds one element to an accumulated context. Any element with the same key is removed
            // first, so the new one replaces it.
            case 9:
                ContextElementType contextElementType = (ContextElementType) obj;
                ContextElement2 contextElement2 = (ContextElement2) obj2;
                contextElementType.getClass();
                contextElement2.getClass();
                ContextElementType contextElementType2 = contextElementType;
                ContextElementType minusKey = contextElementType2.minusKey(contextElement2.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                // If nothing remains, the element alone is the result. Otherwise a dispatcher
                // found in the rest is moved to the first slot of the outer CombinedContext. For
                // example, rest {A, D} with dispatcher D and new element E gives
                // CombinedContext(D, CombinedContext(E, A)).
                if (minusKey != emptyContext) {
                    CoroutineDispatchers dispatcherKey = CoroutineDispatchers.DISPATCHER_KEY;
                    CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) minusKey.getElement(dispatcherKey);
                    if (coroutineDispatcher == null) {
                        contextElementType2 = new CombinedContext(contextElement2, minusKey);
                    } else {
                        ContextElementType minusKey2 = minusKey.minusKey(dispatcherKey);
                        contextElementType2 = minusKey2 == emptyContext ? new CombinedContext(coroutineDispatcher, contextElement2) : new CombinedContext(coroutineDispatcher, new CombinedContext(contextElement2, minusKey2));
                    }
                } else {
                    contextElementType2 = contextElement2;
                }
                return contextElementType2;
            // Returns the boolean accumulator unchanged and ignores the element.
            case 10:
                boolean bool = (Boolean) obj;
                ContextElement2 contextElement22 = (ContextElement2) obj2;
                return bool;
            // Folds the element into the context; case 12 does the same.
            case 11:
                return ((ContextElementType) obj).fold((ContextElement2) obj2);
            case 12:
                return ((ContextElementType) obj).fold((ContextElement2) obj2);
            // Handles a data-store scope that has ended. The cause is sent as an ErrorEvent with
            // false, and a null cause is replaced by a CancellationException, so the channel
            // always receives a Throwable.
            case 13:
                DataStoreScope dataStoreScope = (DataStoreScope) obj;
                Throwable th = (Throwable) obj2;
                dataStoreScope.getClass();
                EventChannel eventChannel = dataStoreScope.channel;
                if (th == null) {
                    th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                eventChannel.send(new ErrorEvent(th, false));
                return unit;
            // Builds a spring spec with 1.0 and 1600 and wraps it through withSpec. The integer
            // argument is only null-checked.
            case 14:
                ActionFactory actionFactory = (ActionFactory) obj;
                ((Integer) obj2).getClass();
                return AnimationSpecs.withSpec(CoroutineUtils.springSpec(1.0f, 1600.0f, null, 4), 2);
            // Builds a spec through withScale with 0.7.
            case 15:
                ActionFactory actionFactory2 = (ActionFactory) obj;
                ((Integer) obj2).getClass();
                return AnimationSpecs.withScale(null, 0.7f, 5);
            // Saves a measurement as a three-item list with the middle value clamped to [-0.5,
            // 0.5]. So 0.8 is stored as 0.5, while -0.2 is kept as it is.
            case 16:
                StateSaverScope saverScope = (StateSaverScope) obj;
                Object[] values = new Object[3];
                Measurement measurement = (Measurement) obj2;
                values[0] = measurement.first();
                values[1] = UrlBuilder.clamp(measurement.second(), -0.5f, 0.5f);
                values[2] = measurement.third();
                return ListUtils.listOf(values);
            // Null-aware equality, boxed as a Boolean.
            case 17:
                return Boolean.valueOf(Intrinsics.areEqual(obj, obj2));
            // Returns a zero IntPair inside its own group; startGroup and endGroup must stay
            // paired.
            case 18:
                ComposeScope scope6 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                scope6.startGroup(2086629884);
                IntPair intPair = new IntPair(0, 0);
                scope6.endGroup(false);
                return intPair;
            // This case and cases 20, 21, 23, 24 and 25 each call one composable, with
            // ApiClientProvider.dp(1) as its first argument.
            case 19:
                ComposeScope scope7 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.showPlainDialog(ApiClientProvider.dp(1), scope7);
                return unit;
            case 20:
                ComposeScope scope8 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.showBrandingFooter(ApiClientProvider.dp(1), scope8);
                return unit;
            case 21:
                ComposeScope scope9 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.showLoader(ApiClientProvider.dp(1), scope9);
                return unit;
            // Same zero-pair group as case 18, with a different group key.
            case 22:
                ComposeScope scope10 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                scope10.startGroup(730479015);
                IntPair intPair2 = new IntPair(0, 0);
                scope10.endGroup(false);
                return intPair2;
            case 23:
                ComposeScope scope11 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.showNoInternet(ApiClientProvider.dp(1), scope11);
                return unit;
            case 24:
                ComposeScope scope12 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ComposeComponents.showRetryDialog(ApiClientProvider.dp(1), scope12);
                return unit;
            case 25:
                ComposeScope scope13 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                LoaderComposables.showProgress(ApiClientProvider.dp(1), scope13);
                return unit;
            // Cases 26 to 28 act on a NodeState: 26 sets the layout policy, 27 sets the modifier,
            // and 28 only checks for null.
            case 26:
                ((NodeState) obj).layoutPolicy = (LayoutPolicy) obj2;
                return unit;
            case 27:
                ((NodeState) obj).modifier = (NodeModifier) obj2;
                return unit;
            case 28:
                NodeState nodeState = (NodeState) obj;
                ((Bounds) obj2).getClass();
                nodeState.getClass();
                return unit;
            // Any other kind stores the holder's provider, or null when the holder is null.
            default:
                NodeState nodeState2 = (NodeState) obj;
                ProviderHolder providerHolder = (ProviderHolder) obj2;
                if (providerHolder != null) {
                    providerValue = providerHolder.provider;
                } else {
                    providerValue = null;
                }
                nodeState2.provider = providerValue;
                return unit;
        }
    }
}
