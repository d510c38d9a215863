package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine steps of an [IndicatorNode]:
 *
 *  - `0` — animates [IndicatorNode.colorAnimatable] to the indicator colour of
 *    the node's colours (or the defaults from the colour scheme when it has
 *    none); does nothing while the animatable is not set.
 *  - `1` — animates [IndicatorNode.thicknessAnimatable] to the focused
 *    thickness when the node is focused and enabled, else to the unfocused one.
 *  - `2` and any other value — run [IndicatorNode.refreshOnce].
 *
 * Enabled nodes animate with the motion scheme's spec, disabled ones snap.
 */
internal suspend fun CoroutineScope.refreshStateVariant(controller: IndicatorNode, variant: Int) {
    when (variant) {
        0 -> {
            // Without an animatable nothing is read or animated.
            val handle = controller.colorAnimatable ?: return
            val colors = controller.colors ?: ContentColor.defaultColors(
                controller.readLocal(ColorSchemeLocal),
                controller.readLocal(SelectionColorsLocal)
            )
            // The second argument is always false here; only enabled and focused vary.
            val target = colors.indicatorColor(controller.enabled, false, controller.focused)
            val vector = TextUnit(target)
            val scope = if (controller.enabled) {
                ContextScopes.lifecycleScope(controller.readLocal(MotionSchemeLocal), ViewModelDispatch.FastEffects)
            } else {
                CoroutineUtils.newScope()
            }
            handle.animate(vector, scope)
        }
        1 -> {
            val handle = controller.thicknessAnimatable
            // Focus counts only when enabled, so a focused but disabled node gets the unfocused
            // thickness.
            val target = if (controller.focused && controller.enabled) {
                controller.focusedThickness
            } else {
                controller.unfocusedThickness
            }
            val spec = FloatSpec(target)
            // The same enabled test picks the scope as in variant 0, with the spatial effect
            // instead of the effects one.
            val scope = if (controller.enabled) {
                ContextScopes.lifecycleScope(controller.readLocal(MotionSchemeLocal), ViewModelDispatch.FastSpatial)
            } else {
                CoroutineUtils.newScope()
            }
            handle.animate(spec, scope)
        }
        // Variant 2 and every unlisted value both end in refreshOnce.
        2 -> controller.refreshOnce()
        else -> controller.refreshOnce()
    }
}
