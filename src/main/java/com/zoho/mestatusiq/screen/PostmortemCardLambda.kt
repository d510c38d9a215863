package com.zoho.mestatusiq.screen

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode

import com.zoho.mestatusiq.data.Postmortem

import kotlin.text.CharsKt

// Card content: a published postmortem shows its body directly, otherwise inside a padded column
class PostmortemCardLambda(
    val postmortem: Postmortem,
    val classId: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is the ComposerImpl and p3 the changed flags; p1 is never read. Both classId branches are
     * identical apart from their group keys.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val impl = p2 as ComposerImpl
        val intValue = p3 as Int
        when(classId){
        0->{
            // When shouldExecute returns false, skipToGroupEnd keeps the previously composed
            // content instead of running the body again.
            if (impl.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                // A null or an empty publishedAt both count as unpublished and take the padded
                // column branch.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between published and unpublished replaces the content instead of reusing
                    // it.
                    impl.startReplaceGroup(-1329839756)
                    // body must be non-null here, or !! throws NullPointerException.
                    CharsKt.HtmlViewer_FNF3uiM(postmortem.body!!, null, 0L, impl, 0, 6)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-1329702488)
                    // 10 dp of padding on all sides, with the height wrapped to the content.
                    val modifier: Modifier = SizeKt.`wrapContentHeight$default`(OffsetKt.padding_3ABfNKs(Modifier, 10f))
                    val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
                    val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(impl, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A new layout node is created only while inserting; on recomposition the
                    // existing node is reused and only its properties are set below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.SetModifier)
                    CharsKt.HtmlViewer_FNF3uiM(postmortem.body!!, null, 0L, impl, 0, 6)
                    // end(true) closes the node and end(false) closes the replace group. They must
                    // close in reverse order of opening.
                    impl.end(true)
                    impl.end(false)
                }
            } else {
                // Skipping leaves the slot table positioned after this group, as the caller
                // expects.
                impl.skipToGroupEnd()
            }
        }
        else->
        {
            if (impl.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    impl.startReplaceGroup(-621639667)
                    CharsKt.HtmlViewer_FNF3uiM(postmortem.body!!, null, 0L, impl, 0, 6)
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(-621502399)
                    val modifier: Modifier = SizeKt.`wrapContentHeight$default`(OffsetKt.padding_3ABfNKs(Modifier, 10f))
                    val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
                    val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
                    val materializedModifier: Modifier = ZIndexModifierKt.materializeModifier(impl, modifier)
                    val constructor = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                        `Scale$$ExternalSyntheticOutline0`.m(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materializedModifier, ComposeUiNode.SetModifier)
                    CharsKt.HtmlViewer_FNF3uiM(postmortem.body!!, null, 0L, impl, 0, 6)
                    impl.end(true)
                    impl.end(false)
                }
            } else {
                impl.skipToGroupEnd()
            }
        }

    }
        return Unit
    }
}
