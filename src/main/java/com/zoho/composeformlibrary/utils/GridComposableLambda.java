/*
 * Bundles a modifier, a composable content lambda and an int so that one Function2 class can later
 * compose any of six composables. The classId fixed at construction picks the target in invoke.
 * Case 0 calls GridRow with $changed as an ordinary argument and a fixed mask. The other cases
 * pass the modifier, content, composer and a mask from updateChangedFlags of $changed with bit 0
 * set. Each call returns Unit.
 */
package com.zoho.composeformlibrary.utils;

import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.sqlite.SQLite;

import kotlin.Unit;
import kotlin.UnsignedKt;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class GridComposableLambda implements Function2 {
    /**
     * In case 0 this is a plain argument to GridRow; in every other case it is the base of the
     * mask.
     */
    public final /* synthetic */ int $changed;
    public final /* synthetic */ ComposableLambdaImpl $content;
    public final /* synthetic */ Modifier $modifier;
    // Selects which composable this shared lambda class invokes.
    public final /* synthetic */ int classId;

    /**
     * Always selects case 0; $changed comes first here but third in the other constructor.
     */
    public /* synthetic */ GridComposableLambda(int changed, Modifier modifier, ComposableLambdaImpl content, int unused) {
        this.classId = 0;
        this.$changed = changed;
        this.$modifier = modifier;
        this.$content = content;
    }

    public /* synthetic */ GridComposableLambda(Modifier modifier, ComposableLambdaImpl content, int changed, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$content = content;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int $dirty;
        
        switch (this.classId) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                // A fixed 385 is used whatever $changed holds.
                $dirty = AnchoredGroupPath.updateChangedFlags(385);
                UnsignedKt.GridRow(this.$changed, this.$modifier, this.$content, composer, $dirty);
                break;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                // Example: a stored $changed of 6 becomes 7, so bit 0 is set even when the
                // captured value leaves it clear.
                $dirty = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                MathKt.ProvidePlatformTextContextMenuToolbar(this.$modifier, this.$content, composer, $dirty);
                break;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                $dirty = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                MathKt.ProvidePlatformTextContextMenuToolbar$1(this.$modifier, this.$content, composer, $dirty);
                break;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                $dirty = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                DefaultTextContextMenuDropdownProvider_androidKt.ProvideDefaultTextContextMenuDropdown(this.$modifier, this.$content, composer, $dirty);
                break;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                $dirty = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                SQLite.ProvideDefaultPlatformTextContextMenuProviders(this.$modifier, this.$content, composer, $dirty);
                break;
            }
            // Catches classId 5 and any other value, including negatives.
            default: {
                ComposerImpl composer = (ComposerImpl) composerObject;
                $dirty = AnchoredGroupPath.updateChangedFlags(this.$changed | 1);
                SQLite.ProvideBothDefaultProviders(this.$modifier, this.$content, composer, $dirty);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
