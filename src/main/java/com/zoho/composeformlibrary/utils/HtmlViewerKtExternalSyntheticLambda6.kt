/*
 * Holds two composable bodies used to render HTML tables. Variant 0 runs in a grid row scope and
 * adds one item per child element of the given elements, and each item draws its child as a
 * bordered cell through HtmlViewerKtExternalSyntheticLambda13. Any other variant emits a padded
 * Box layout node whose content is the element's block rendering, and that body serves as the cell
 * card's content.
 */
package com.zoho.composeformlibrary.utils

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.material.`TextKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import kotlin.text.CharsKt
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class HtmlViewerKtExternalSyntheticLambda6(
    private val variant: Int,
    val color: Long,
    val content: Any?,
) : (Any?, ComposerImpl, Int) -> Unit {

    /**
     * The receiver and content are cast according to the variant, so a pair that does not match
     * throws a ClassCastException.
     */
    override fun invoke(receiver: Any?, impl: ComposerImpl, flags: Int) {
        when (variant) {
            0 -> {
                val elements = content as Elements
                val scope = receiver as GridRowScope
                // every child of every element becomes one grid item
                for (element in elements) {
                    // The children are copied into a new Elements list, and the inner loop
                    // iterates over that copy.
                    val children: ArrayList<Element> = Elements(element.childElementsList())
                    // The cell lambda is remembered inside the loop, once per element, and
                    // captures only the color; every child item of that element reuses it.
                    val cellContent: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1840352654,
                        HtmlViewerKtExternalSyntheticLambda13(color), impl)
                    for (child in children) {
                        val lambda = `TextKt$$ExternalSyntheticLambda1`(cellContent, child)
                        val item = ComposableLambdaImpl(1892128841, lambda, true)
                        // Example: two elements with three child elements each add six items to
                        // scope.contents, in order, one element at a time.
                        scope.contents.add(item)
                    }
                }
            }
            else -> {
                // The element is force-unwrapped further down, so null content throws before
                // Block_RPmYEkk is reached.
                val element = content as Element?
                if (impl.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // padded Box layout node holding the element's block content
                    val modifier: Modifier = OffsetKt.padding_3ABfNKs(`Modifier$Companion`.`$$INSTANCE`, 5f)
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val hashCode = impl.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalMap = impl.currentCompositionLocalScope()
                    val materialized: Modifier = ZIndexModifierKt.materializeModifier(impl, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // A node is created when the composer is inserting and reused otherwise. The
                    // property setters below must run between this start and end(true).
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    AnchoredGroupPath.set_impl(impl, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(impl, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    // The composite key hash is written only on first insert or when the
                    // remembered value differs from the current hash.
                    if (impl.inserting || impl.rememberedValue() != hashCode) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode, impl, hashCode, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(impl, materialized, `ComposeUiNode$Companion`.SetModifier)
                    // Block_RPmYEkk runs after the node's properties are set, so what it emits
                    // becomes the Box's children, placed at the top start inside 5 of padding.
                    CharsKt.Block_RPmYEkk(element!!, color, impl, 0)
                    // end(true) closes the node group that startReusableNode opened.
                    impl.end(true)
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
