@file:JvmName("MainScreenKt")
@file:JvmMultifileClass

package com.zoho.mestatusiq.screen

import android.content.res.Configuration
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.os.BundleKt
import androidx.tracing.Trace
import androidx.work.WorkContinuation
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Postmortem
import com.zoho.mestatusiq.data.UpdatedBy
import com.zoho.mestatusiq.util.GeneralUtilsKt
import com.zoho.mestatusiq.viewmodel.IncidentsViewModel
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlin.jvm.functions.Function0
import kotlin.ranges.RangesKt
import kotlinx.coroutines.CoroutineScope

fun PostmortemRow(
    viewModel: IncidentsViewModel,
    newPMAction: MutableState<Boolean>,
    postmortem: Postmortem?,
    composer: ComposerImpl,
    changed: Int
) {
    composer.startRestartGroup(2009967)
    // Each parameter adds one of two bits: 4/2 for viewModel, 32/16 for newPMAction, 256/128 for
    // postmortem, with the higher value meaning "changed".
    val flags = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or
            (if (composer.changed(newPMAction)) 32 else 16) or
            (if (composer.changedInstance(postmortem)) 256 else 128)
    // Mask 0x93 keeps bit 0 and the "unchanged" bits of all three parameters. 146 = 2 + 16 + 128
    // means every parameter is unchanged and bit 0 is clear, so the body may be skipped.
    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // A null or empty body shows NoPostmortemComposable instead of the card.
        if ((postmortem?.body) != null && postmortem.body != "") {
            composer.startReplaceGroup(-250216430)
            val padding = 16f
            val companion = Modifier
            val modifier = OffsetKt.padding_VpY3zN4(companion, padding, padding)
            val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val map = composer.currentCompositionLocalScope()
            val modifier1 = ZIndexModifierKt.materializeModifier(composer, modifier)
            val createNode = ComposeUiNode.Companion.Constructor
            // A new layout node is created only while inserting. On recomposition the existing
            // node is reused, and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPath.set_impl(composer, policy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(composer, map, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The composite key hash is written on insert, or when it differs from the remembered
            // value, so an unchanged node is not touched.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                `Scale$$ExternalSyntheticOutline0`.m(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(composer, modifier1, setModifier)
            if (postmortem.body != null) {
                composer.startReplaceGroup(-2056462605)
                val element = SizeKt.FillWholeMaxWidth
                val cardColor: Long
                // A published postmortem gets a transparent card. A draft gets draft_grey in light
                // theme and dropDownBg in dark theme.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    composer.startReplaceGroup(-2056405069)
                    composer.end(false)
                    cardColor = Color.Transparent
                } else {
                    composer.startReplaceGroup(-2056313774)
                    if (!GeneralUtilsKt.isDarkTheme()) {
                        composer.startReplaceGroup(-1728898012)
                        cardColor = BundleKt.colorResource(R.color.draft_grey, composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1728894456)
                        composer.end(false)
                        cardColor = com.zoho.mestatusiq.ui.theme.ColorKt.dropDownBg
                    }
                    composer.end(false)
                }
                CardKt.Card(
                    element, null, CardKt.cardColors_ro_MJ88(cardColor, composer, 0), null, null,
                    Expect_jvmKt.rememberComposableLambda(
                        677842513,
                        IncidentDetailsScreenKtExternalSyntheticLambda22(postmortem, 0),
                        composer
                    ),
                    composer, 196614, 26
                )
                val topPadding = 10f
                // Default mask 13 leaves start, end and bottom at their defaults, so only the 10dp
                // top padding applies.
                val modifier2 = OffsetKt.`padding_qDBjuR0$default`(element, 0.0f, topPadding, 0.0f, 0.0f, 13)
                val policy1 = ColumnKt.columnMeasurePolicy(
                    Arrangement.Center, Alignment.CenterHorizontally, composer, 54
                )
                val hashCode1 = composer.compositeKeyHashCode.hashCode()
                val map1 = composer.currentCompositionLocalScope()
                val modifier3 = ZIndexModifierKt.materializeModifier(composer, modifier2)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy1, setMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, map1, setResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != hashCode1) {
                    `Scale$$ExternalSyntheticOutline0`.m(hashCode1, composer, hashCode1, setCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, modifier3, setModifier)
                // Every replace group opened here is closed by the end call after the branch. The
                // empty else still opens a group so that the open and end calls stay balanced.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    composer.startReplaceGroup(885621950)
                    val publishedAt = postmortem.publishedAt!!
                    val dateTime = GeneralUtilsKt.parseDateTimeString(publishedAt)
                    // If the date cannot be parsed, no published label is drawn.
                    if (dateTime == null) {
                        composer.startReplaceGroup(1684476675)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1684476676)
                        val publishedBy: UpdatedBy? = postmortem.publishedBy
                        // When publishedBy or its name is null, the label falls back to a fixed
                        // name.
                        val name = publishedBy?.name ?: "Site24x7"
                        val label = String.format(
                            WorkContinuation.stringResource(R.string.published_by, composer),
                            name, dateTime
                        )
                        // FillWholeMaxHeight followed by FillWholeMaxWidth makes the text fill
                        // both directions.
                        val modifier4 = SizeKt.FillWholeMaxHeight.then(element)
                        val sp = BundleKt.getSp(12)
                        // Labels use onPrimary at 60% alpha, 12sp text and 20sp line height.
                        TextKt.Text_Nvy7gAk(
                            label, modifier4,
                            Color.`copy_wmQWz5c$default`(
                                0.6f,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                            ),
                            sp, null, null, 0L, null, BundleKt.getSp(20), 0, false, 0, 0, null,
                            composer, 24624, 48, 260072
                        )
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(1602927797)
                }
                composer.end(false)
                // The update line is shown for a non-null publishedAt only when updatedAt differs
                // from it. An empty publishedAt still counts as non-null here, so it takes this
                // branch and the last-updated wording.
                if (postmortem.updatedAt != null && postmortem.updatedAt != "" &&
                    postmortem.publishedAt != null &&
                    postmortem.updatedAt != postmortem.publishedAt
                ) {
                    composer.startReplaceGroup(1685419882)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 5f))
                    val updatedAt = postmortem.updatedAt!!
                    val dateTime = GeneralUtilsKt.parseDateTimeString(updatedAt)
                    if (dateTime == null) {
                        composer.startReplaceGroup(1685544129)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1685544130)
                        val updatedBy: UpdatedBy? = postmortem.updatedBy
                        val name = updatedBy?.name ?: "Site24x7"
                        val label = String.format(
                            WorkContinuation.stringResource(R.string.last_updated_by, composer),
                            name, dateTime
                        )
                        val modifier4 = SizeKt.FillWholeMaxHeight.then(element)
                        val sp = BundleKt.getSp(12)
                        TextKt.Text_Nvy7gAk(
                            label, modifier4,
                            Color.`copy_wmQWz5c$default`(
                                0.6f,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                            ),
                            sp, null, null, 0L, null, BundleKt.getSp(20), 0, false, 0, 0, null,
                            composer, 24624, 48, 260072
                        )
                        composer.end(false)
                    }
                    composer.end(false)
                } else if (postmortem.updatedAt != null && postmortem.updatedAt != "" &&
                    postmortem.publishedAt == null
                ) {
                    composer.startReplaceGroup(1686436527)
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 5f))
                    val updatedAt = postmortem.updatedAt!!
                    val dateTime = GeneralUtilsKt.parseDateTimeString(updatedAt)
                    if (dateTime == null) {
                        composer.startReplaceGroup(1686560774)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1686560775)
                        val updatedBy: UpdatedBy? = postmortem.updatedBy
                        val name = updatedBy?.name ?: "Site24x7"
                        val label = String.format(
                            WorkContinuation.stringResource(R.string.updated_by, composer),
                            name, dateTime
                        )
                        val modifier4 = SizeKt.FillWholeMaxHeight.then(element)
                        val sp = BundleKt.getSp(12)
                        TextKt.Text_Nvy7gAk(
                            label, modifier4,
                            Color.`copy_wmQWz5c$default`(
                                0.6f,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary
                            ),
                            sp, null, null, 0L, null, BundleKt.getSp(20), 0, false, 0, 0, null,
                            composer, 24624, 48, 260072
                        )
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1602927797)
                    composer.end(false)
                }
                // This end closes the centred Column node opened above. The row that follows is
                // therefore a sibling of that Column, not a child of it.
                composer.end(true)
                // Only published postmortems show the email and SMS delivery counts.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    composer.startReplaceGroup(-2051984407)
                    val modifier4 = OffsetKt.`padding_qDBjuR0$default`(element, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    val policy2 = RowKt.rowMeasurePolicy(
                        Arrangement.End, Alignment.CenterVertically, composer, 54
                    )
                    val hashCode2 = composer.compositeKeyHashCode.hashCode()
                    val map2 = composer.currentCompositionLocalScope()
                    val modifier5 = ZIndexModifierKt.materializeModifier(composer, modifier4)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy2, setMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map2, setResolvedCompositionLocals)
                    if (composer.inserting || composer.rememberedValue() != hashCode2) {
                        `Scale$$ExternalSyntheticOutline0`.m(hashCode2, composer, hashCode2, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier5, setModifier)
                    val painter: Painter = Trace.painterResource(R.drawable.ic_mail, 6, composer)
                    val emailDescription = WorkContinuation.stringResource(R.string.notify_email_subscribers, composer)
                    val local: StaticProvidableCompositionLocal<ColorScheme> = ColorSchemeKt.LocalColorScheme
                    IconKt.Icon_ww6aTOc_2(
                        painter, emailDescription, null,
                        Color.`copy_wmQWz5c$default`(0.6f, (composer.consume(local) as ColorScheme).onPrimary),
                        composer, 0, 4
                    )
                    val startPadding = 4f
                    val bottomPadding = 2f
                    // Default mask 6 leaves top and end at their defaults, so the count gets 4dp
                    // start and 2dp bottom padding.
                    val modifier6 = OffsetKt.`padding_qDBjuR0$default`(companion, startPadding, 0.0f, 0.0f, bottomPadding, 6)
                    val emailCount = postmortem.emailSentCount.toString()
                    val sp = BundleKt.getSp(12)
                    TextKt.Text_Nvy7gAk(
                        emailCount, modifier6,
                        Color.`copy_wmQWz5c$default`(0.6f, (composer.consume(local) as ColorScheme).onPrimary),
                        sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120
                    )
                    // The gap between the email and SMS groups reuses topPadding, so it is 10dp
                    // wide.
                    OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, topPadding))
                    IconKt.Icon_ww6aTOc_2(
                        Trace.painterResource(R.drawable.ic_sms, 6, composer),
                        WorkContinuation.stringResource(R.string.notify_sms_subscribers, composer), null,
                        Color.`copy_wmQWz5c$default`(0.6f, (composer.consume(local) as ColorScheme).onPrimary),
                        composer, 0, 4
                    )
                    val modifier7 = OffsetKt.`padding_qDBjuR0$default`(companion, startPadding, 0.0f, 0.0f, bottomPadding, 6)
                    val smsCount = postmortem.smsSentCount.toString()
                    val sp1 = BundleKt.getSp(12)
                    TextKt.Text_Nvy7gAk(
                        smsCount, modifier7,
                        Color.`copy_wmQWz5c$default`(0.6f, (composer.consume(local) as ColorScheme).onPrimary),
                        sp1, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24624, 0, 262120
                    )
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2136536380)
                    composer.end(false)
                }
                // Unpublished postmortems get a clickable "not published yet" text instead of the
                // counts row.
                if (postmortem.publishedAt != null && postmortem.publishedAt != "") {
                    composer.startReplaceGroup(-2136536380)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2050150788)
                    val modifier4 = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, topPadding, 0.0f, 0.0f, 13)
                    // (flags and 0x70) == 32 means newPMAction was reported changed. The
                    // remembered click handler is rebuilt when that happens or when viewModel is a
                    // new instance.
                    val actionChanged = composer.changedInstance(viewModel) or ((flags and 0x70) == 32)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick == Composer.Empty) {
                        onClick = IncidentsScreenKtExternalSyntheticLambda78(viewModel, newPMAction, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val modifier5 = ImageKt.`clickable_oSLSa3U$default`(modifier4, null, onClick as Function0<Unit>, 15)
                    val label = WorkContinuation.stringResource(R.string.not_published_yet, composer)
                    val sp = BundleKt.getSp(15)
                    TextKt.Text_Nvy7gAk(
                        label, modifier5,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onPrimary, sp,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 262120
                    )
                    composer.end(false)
                }
            } else {
                composer.startReplaceGroup(-2136536380)
            }
            composer.end(false)
            // This closes the outer Column node. The end call after it closes the replace group
            // opened for a non-empty body.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-243011627)
            // Mask 0x7e passes on only the viewModel and newPMAction bits. Bit 0 and the
            // postmortem bits are dropped because postmortem is not forwarded.
            NoPostmortemComposable(viewModel, newPMAction, composer, flags and 0x7e)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing read during this call can trigger a restart, so no restart block
    // is set.
    val scope: RecomposeScopeImpl? = composer.endRestartGroup()
    if (scope != null) {
        // On restart the composable is called again with the same arguments and the original
        // changed value.
        scope.block = MainScreenKtExternalSyntheticLambda7(viewModel, newPMAction, postmortem, changed, 9)
    }
}

fun TabViews(
    list: List<String>,
    state: DefaultPagerState,
    model: MaintenanceViewModel,
    composer: ComposerImpl,
    changed: Int
) {
    composer.startRestartGroup(-658466078)
    val flags = (if (composer.changedInstance(list)) 4 else 2) or changed or
            (if (composer.changed(state)) 32 else 16) or
            (if (composer.changedInstance(model)) 256 else 128)
    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        // Each tab gets an equal share of the screen width minus 32dp. For example, 360dp with 3
        // tabs gives 328 / 3 ≈ 109.3dp per tab. An empty list gives an infinite width by float
        // division, but the loop then draws nothing.
        val width = ((composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration) as Configuration)
            .screenWidthDp - 32).toFloat() / list.size
        val iterator = list.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            val next = index + 1
            // The index is checked against Int overflow before it is used. A negative value means
            // more than Int.MAX_VALUE items.
            if (index < 0) {
                RangesKt.throwIndexOverflow()
                throw NullPointerException()
            }
            val title = item as String
            val selected: Boolean = state.currentPage == index
            // The coroutine scope is created once per composition slot and then reused, so tab
            // clicks launch in a scope bound to this composition.
            var rememberedScope = composer.rememberedValue()
            val policy = Composer.Empty
            if (rememberedScope == policy) {
                rememberedScope = AnchoredGroupPath.createCompositionCoroutineScope(composer)
                composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // Each tab is fixed at 30dp high and drawn at zIndex 6, above siblings with a lower
            // zIndex.
            val modifier = ZIndexModifierKt.zIndex(
                SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier, width), 30f), 6.0f
            )
            // The click handler is rebuilt when the pager state, the scope, this tab's index or
            // the view model changes. Otherwise the remembered one is reused.
            val invalid = ((flags and 0x70) == 32) or composer.changedInstance(scope) or
                    composer.changed(index) or composer.changedInstance(model)
            var onClick = composer.rememberedValue()
            if (invalid || onClick == policy) {
                onClick = MaintenanceScreenKtExternalSyntheticLambda52(scope, state, index, model)
                composer.updateRememberedValue(onClick)
            }
            TabKt.Tab_wqdebIU(
                selected, onClick as Function0<Unit>, modifier, false,
                Expect_jvmKt.rememberComposableLambda(
                    -1342150866,
                    IncidentsScreenKtExternalSyntheticLambda42(2, title, selected),
                    composer
                ),
                0L, 0L, composer, 24576
            )
            index = next
        }
        // The selected tab sets the status kept in the view model.
        val currentPage = state.currentPage
        // Page 0 maps to ongoing and page 1 to scheduled. Any other page maps to resolved. The
        // status is written on every run of this body, not only when a tab is clicked.
        model.incidentsStatus = if (currentPage == 0) "ongoing" else if (currentPage == 1) "scheduled" else "resolved"
    } else {
        composer.skipToGroupEnd()
    }
    val scope: RecomposeScopeImpl? = composer.endRestartGroup()
    if (scope != null) {
        scope.block = MaintenanceScreenKtExternalSyntheticLambda45(list, state, model, changed)
    }
}
