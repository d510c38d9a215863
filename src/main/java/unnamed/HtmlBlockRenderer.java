package unnamed;

import android.content.res.Configuration;

import com.zoho.mestatusiq.R;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every member shown is static, so the class is used only through its static methods and fields;
 * the abstract modifier keeps it from being instantiated.
 */
public abstract class HtmlBlockRenderer {
    /**
     * Composition local for an optional table border color. renderHtml provides the style's
     * borderColor here, and renderTable consumes it, falling back to the palette outline color at
     * reduced alpha when the consumed value is null.
     */
    public static final HtmlCompositionLocal localBorderColor;
    public static final long accentColor;
    /**
     * Fallback family that currentFontFamily returns whenever the HtmlTextStyle read from
     * localTextStyle has a null fontFamily; it is built once in the static initializer from eight
     * bundled font entries.
     */
    public static final FontFamilyList defaultFontFamily;
    /**
     * Composition local holding the HtmlTextStyle that renderHtml provides with an already
     * resolved text color. The renderers below read linkColor, mentionColor and mentionBackground
     * from it, and currentFontFamily reads fontFamily, so these values reach nested blocks without
     * being passed as parameters through every call.
     */
    public static final HtmlCompositionLocal localTextStyle;
    /**
     * Six entries pairing a key with a font size, from 32 sp down to 12 sp. renderListItem uses
     * its key set to pick the first matching child of a list item and then reads the size stored
     * for that child's lowercased tag name.
     */
    public static final Map headingSizes;

    static {
        StaticLambdas emptyValue = StaticLambdas.emptyValue;
        // The default supplied by StaticLambdas.emptyValue is what consumers receive when no
        // renderHtml call above them has provided a border color.
        localBorderColor = new HtmlCompositionLocal(0, emptyValue);
        accentColor = ColorFactory.fromArgb(4282606062L);
        // One entry per weight: the first uses no explicit weight, the rest use bold, semi-bold,
        // extra-bold, light, medium, black and thin, each pairing a bundled font resource with the
        // trailing number passed to ComposeWidgets.font.
        FontEntry[] fonts = {ComposeWidgets.font(R.font.zoho_puvi_regular, null, 14),
                ComposeWidgets.font(R.font.zoho_puvi_bold, TextWeight.bold, 12),
                ComposeWidgets.font(R.font.zoho_puvi_semibold, TextWeight.semiBold, 12),
                ComposeWidgets.font(R.font.zoho_puvi_extrabold, TextWeight.extraBold, 12),
                ComposeWidgets.font(R.font.zoho_puvi_light, TextWeight.light, 12),
                ComposeWidgets.font(R.font.zoho_puvi_medium, TextWeight.medium, 12),
                ComposeWidgets.font(R.font.zoho_puvi_black, TextWeight.black, 12),
                ComposeWidgets.font(R.font.zoho_puvi_thin, TextWeight.thin, 12)};
        defaultFontFamily = new FontFamilyList(Objects.requireNonNull(Arrays.asList(fonts)));
        // DefaultValueLambda supplies the style that consumers of localTextStyle receive when they
        // are composed outside any renderHtml provider.
        DefaultValueLambda styleDefault = new DefaultValueLambda(15);
        localTextStyle = new HtmlCompositionLocal(0, styleDefault);
        // Sizes are listed from largest to smallest, 32, 24, 20, 16, 14 and 12 sp, and wrapped in
        // SpValue so renderListItem can read the packed size through its value field.
        NameValuePair[] sizes = new NameValuePair[6];
        sizes[0] = new NameValuePair("", new SpValue(SpUnits.sp(32)));
        sizes[1] = new NameValuePair("", new SpValue(SpUnits.sp(24)));
        sizes[2] = new NameValuePair("", new SpValue(SpUnits.sp(20)));
        sizes[3] = new NameValuePair("", new SpValue(SpUnits.sp(16)));
        sizes[4] = new NameValuePair("", new SpValue(SpUnits.sp(14)));
        sizes[5] = new NameValuePair("", new SpValue(SpUnits.sp(12)));
        headingSizes = MapAndNodeUtils.mapOfPairs(sizes);
    }

    /**
     * Composes one block element chosen by its lowercased tag name. Layout tags render as a div,
     * non-visual tags render nothing, body and blockquote build their own column or row, and the
     * remaining cases delegate to the list, table, heading, quote, paragraph or block-group
     * renderers; unknown tags fall back to renderDiv or renderParagraph. color is the text color
     * passed down unchanged, and changedFlags carries the caller's change bits for the element and
     * color slots.
     */
    public static final void renderElement(HtmlElement element, long color, ComposeScope composer, int changedFlags) {
        // Node setters and the start alignment are hoisted into locals because the body,
        // blockquote, column and box branches each emit nodes with the same sequence of property
        // setters.
        NodeSetter setModifier = NodeSetters.setModifier;
        CompositeKeyApplier applyCompositeKeyHash = NodeSetters.applyCompositeKeyHash;
        NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        NodeSetter setLocalMap = NodeSetters.setLocalMap;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        HorizontalAlignment alignStart = Alignments.start;
        // Every branch below leaves through the labeled blocks rather than returning, so the
        // matching endRestartGroup after the labeled block runs on all paths and the restart group
        // stays balanced.
        composer.startRestartGroup(996729560);
        // Bit 2 or 4 records whether the element instance changed, bit 16 or 32 whether the color
        // changed. For example, a new element with the same color gives changedFlags | 4 | 16, and
        // an unchanged element with a new color gives changedFlags | 2 | 32.
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        rendered: {
            // 0x13 keeps bit 0 and the unchanged bits 2 and 16, so the comparison with 18 is false
            // only when element and color both report unchanged and bit 0 is clear; a changed
            // argument sets 4 or 32 instead and makes it true. shouldExecute then chooses between
            // composing and skipToGroupEnd.
            if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                // Lowercasing with Locale.ROOT makes DIV and div select the same case and keeps
                // locale-specific case rules, such as the Turkish dotted i, from altering the
                // name.
                String tagName = element.tag.name.toLowerCase(Locale.ROOT);
                // The switch runs on the name's hash and each case confirms the exact name with
                // equals; when a hash matches but the name differs, the plain break leaves the
                // switch and the element continues to the fallback after it.
                int hashCode = tagName.hashCode();
                ModifierRoot modifierRoot = ModifierRoot.empty;
                VerticalArrangement arrangeTop = Arrangements.top;
                NodeFactory nodeConstructor = NodeFactories.constructor;
                // Cases that end with break divLike skip the fallback and land on the renderDiv
                // call after this block, so all those layout tags share a single div rendering.
                divLike: {
                    switch (hashCode) {
                        case -1364013995:
                            if (!tagName.equals("center")) {
                                break;
                            }
                            break divLike;
                        case -1268861541:
                            if (!tagName.equals("footer")) {
                                break;
                            }
                            break divLike;
                        case -1221270899:
                            if (!tagName.equals("header")) {
                                break;
                            }
                            break divLike;
                        case -1147692044:
                            if (!tagName.equals("address")) {
                                break;
                            }
                            break divLike;
                        case -907685685:
                            // Non-visual tags (script here, and head, link, meta, style, title and
                            // noscript below) open and close one empty group with a shared key and
                            // compose nothing.
                            if (!tagName.equals("script")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case -732377866:
                            if (!tagName.equals("article")) {
                                break;
                            }
                            break divLike;
                        // Chooses by the element's own inline style: a visible left border renders
                        // it through renderQuote with a bar, otherwise through renderParagraph.
                        // dirty & 0x7e forwards the element and color bits unchanged, since both
                        // callees take element and color as their first two parameters.
                        case 112:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(-1833455322);
                            if (parseStyle(element).borders.left.isVisible) {
                                composer.startReplaceGroup(-1833395833);
                                renderQuote(element, color, composer, dirty & 0x7e);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(-1833323975);
                                renderParagraph(element, color, 0L, null, composer, dirty & 0x7e);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break rendered;
                        // Draws a full-width divider with 8 of vertical padding in the given
                        // color. dirty << 3 & 0x380 moves the color bits from 0x70 into the third
                        // slot, where the divider receives its color; for example a changed-color
                        // bit 32 becomes 256.
                        case 3338:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(79531385);
                            ComposeWidgets.divider(TextComponents.withTestTag(Paddings.paddingSymmetric(Sizing.fillMaxWidth, 0.0F, 8.0F, 1),
                                    "s247_html_test_tags_html_block_elements_hr"), 0.0F, color, composer, dirty << 3 & 0x380 | 6, 2);
                            composer.endGroup(false);
                            break rendered;
                        // Renders an ordered list. dirty & 0xe keeps the element bits, 0x30 fills
                        // the slot of the literal true, and dirty << 3 & 0x380 shifts the color
                        // bits into the third slot because color is renderList's third parameter.
                        case 3549:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(79528178);
                            renderList(element, true, color, composer, dirty & 0xe | 0x30 | dirty << 3 & 0x380);
                            composer.endGroup(false);
                            break rendered;
                        // Two cases share this group key and both render through
                        // renderBlockGroups, which splits mixed inline and block children into
                        // separately laid out runs.
                        case 3696:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(79445137);
                            renderBlockGroups(element, color, composer, dirty & 0x7e);
                            composer.endGroup(false);
                            break rendered;
                        case 3700:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(79445137);
                            renderBlockGroups(element, color, composer, dirty & 0x7e);
                            composer.endGroup(false);
                            break rendered;
                        // Same as the ordered case but with false, so renderList passes null item
                        // numbers and no number prefix is drawn.
                        case 3735:
                            if (!tagName.equals("")) {
                                break;
                            }
                            composer.startReplaceGroup(79529555);
                            renderList(element, false, color, composer, dirty & 0xe | 0x30 | dirty << 3 & 0x380);
                            composer.endGroup(false);
                            break rendered;
                        case 99473:
                            if (!tagName.equals("div")) {
                                break;
                            }
                            break divLike;
                        case 108835:
                            if (!tagName.equals("nav")) {
                                break;
                            }
                            break divLike;
                        case 111267:
                            if (!tagName.equals("")) {
                                break;
                            }
                            break divLike;
                        // Body becomes a column styled by its own inline CSS through
                        // applyBoxModel, tagged for tests, and filled with its direct child nodes
                        // in document order.
                        case 3029410:
                            {
                                if (!tagName.equals("body")) {
                                    break;
                                }
                                composer.startReplaceGroup(79452121);
                                UiModifier bodyModifier = TextComponents.withTestTag(applyBoxModel(modifierRoot, parseStyle(element)),
                                        "s247_html_test_tags_html_block_elements_body");
                                // The measure policy, composite key hash, local map and
                                // materialized modifier are all computed before startReusableNode
                                // and applied right after it.
                                ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
                                int keyHash = Long.hashCode(composer.compositeKeyHash);
                                LocalValueMap localMap = composer.currentLocalMap();
                                UiModifier materialized = ModifierMaterializer.materialize(composer, bodyModifier);
                                // On the first composition inserting is true and a new node is
                                // created from the constructor factory; on later passes the
                                // existing node is reused. Either way the measure policy, local
                                // map, key hash and modifier setters run next, before any child is
                                // emitted, and the same four setters follow in the same order in
                                // every node this class emits.
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeConstructor);
                                } else {
                                    composer.useNode();
                                }
                                MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, columnPolicy);
                                MapAndNodeUtils.setNodeProperty(setLocalMap, composer, localMap);
                                CompositeKeys.apply(keyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                                MapAndNodeUtils.setNodeProperty(setModifier, composer, materialized);
                                composer.startReplaceGroup(1911806446);
                                // Each child opens a replace group whose key differs by branch, so
                                // a child changing between text, element and other node kinds does
                                // not reuse the slots recorded for another branch.
                                for (Object child : element.childNodes()) {
                                    HtmlNode node = (HtmlNode) child;
                                    if (node instanceof HtmlTextNode) {
                                        composer.startReplaceGroup(-863473310);
                                        String content = ((HtmlTextNode) node).text();
                                        // Whitespace-only text, such as the newlines between tags,
                                        // is skipped but still records an empty group, so every
                                        // child leaves one group behind.
                                        if (!StringFunctions.isBlank(content)) {
                                            composer.startReplaceGroup(-863389300);
                                            // The text gets a 20 sp value in the line-height
                                            // position, the current font family, and a copy of the
                                            // ambient text appearance with fresh platform and
                                            // line-height options; the color bits move to the
                                            // third slot for the color argument.
                                            Texts.textFromString(content, null, color, 0L, null, currentFontFamily(composer), 0L, null,
                                                    SpUnits.sp(20), 0, false, 0, 0,
                                                    TextAppearance.copy((TextAppearance) composer.consume(Texts.localTextAppearance), 0L, 0L,
                                                    null, null, 0L, null, 0, 0L, new PlatformTextOptions(),
                                                    new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 15204351), composer,
                                                    dirty << 3 & 0x380, 48, 128890);
                                            composer.endGroup(false);
                                        } else {
                                            composer.startReplaceGroup(-862729093);
                                            composer.endGroup(false);
                                        }
                                        composer.endGroup(false);
                                        continue;
                                    }
                                    if (node instanceof HtmlElement) {
                                        composer.startReplaceGroup(-862682655);
                                        // Only the color bits are forwarded; the element slot is
                                        // left zero so the child compares its own element
                                        // instance.
                                        renderElement((HtmlElement) node, color, composer, dirty & 0x70);
                                        composer.endGroup(false);
                                        continue;
                                    }
                                    composer.startReplaceGroup(-862626917);
                                    composer.endGroup(false);
                                }
                                // Closes, in reverse order of opening, the children's replace
                                // group, the column node and the body case's replace group; the
                                // middle true marks the node close.
                                GroupEnds.endGroups(composer, false, true, false);
                                break rendered;
                            }
                        case 3198432:
                            if (!tagName.equals("head")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case 3321850:
                            if (!tagName.equals("link")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case 3343801:
                            if (!tagName.equals("main")) {
                                break;
                            }
                            break divLike;
                        case 3347973:
                            if (!tagName.equals("meta")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case 93111608:
                            if (!tagName.equals("aside")) {
                                break;
                            }
                            break divLike;
                        case 109780401:
                            if (!tagName.equals("style")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        // Tables go through renderTable, which builds a bordered, horizontally
                        // scrollable grid.
                        case 110115790:
                            if (!tagName.equals("table")) {
                                break;
                            }
                            composer.startReplaceGroup(79488557);
                            renderTable(element, color, composer, dirty & 0x7e);
                            composer.endGroup(false);
                            break rendered;
                        case 110371416:
                            if (!tagName.equals("title")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case 1303202319:
                            {
                                if (!tagName.equals("blockquote")) {
                                    break;
                                }
                                composer.startReplaceGroup(-1830739691);
                                // Style is parsed once before the children are inspected and is
                                // applied to the inner column or box, not to the outer row that
                                // holds the bar.
                                BoxStyle boxStyle = parseStyle(element);
                                ArrayList children = element.childElements();
                                int hasBlockChild;
                                // The labeled blocks compute whether any child element reports
                                // isBlock: an empty list or an exhausted search gives 0, and the
                                // first block child stops the search with 1. For two children
                                // where only the second reports isBlock, the loop passes the
                                // first, reaches the second and sets 1.
                                checked: {
                                    noBlockChild: {
                                        if (!children.isEmpty()) {
                                            Iterator childIterator = children.iterator();
                                            do {
                                                if (!childIterator.hasNext()) {
                                                    break noBlockChild;
                                                }
                                            } while (!((HtmlElement) childIterator.next()).isBlock());
                                            hasBlockChild = 1;
                                            break checked;
                                        }
                                    }
                                    hasBlockChild = 0;
                                }
                                // The outer row sizes to its children's maximum intrinsic width
                                // and holds the left bar followed by the content container.
                                UiModifier rowModifier = LayoutModifiers.intrinsicWidth(modifierRoot, IntrinsicSizeKind.Max);
                                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
                                int keyHash = Long.hashCode(composer.compositeKeyHash);
                                LocalValueMap localMap = composer.currentLocalMap();
                                UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeConstructor);
                                } else {
                                    composer.useNode();
                                }
                                MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, rowPolicy);
                                MapAndNodeUtils.setNodeProperty(setLocalMap, composer, localMap);
                                CompositeKeys.apply(keyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                                MapAndNodeUtils.setNodeProperty(setModifier, composer, materialized);
                                // Quote bar on the left side
                                ComposeWidgets.divider(Sizing.width(Paddings.paddingSymmetric(Sizing.fillMaxHeight, 0.0F, 2.0F, 1), 2.0F), 0.0F, 0L,
                                        composer, 6, 6);
                                // With a block child the content becomes a column that renders
                                // each child element through renderElement; only element children
                                // are iterated, so text directly inside the blockquote is not
                                // composed in this branch.
                                if (hasBlockChild != 0) {
                                    composer.startReplaceGroup(215212857);
                                    // The content keeps the element's box model and test tag, then
                                    // gets 10 of padding on the first of the four side arguments,
                                    // separating it from the bar.
                                    UiModifier quoteModifier = Paddings.paddingSides(TextComponents.withTestTag(applyBoxModel(modifierRoot, boxStyle),
                                            "s247_html_test_tags_html_block_elements_blockquote"), 10.0F, 0.0F, 0.0F,
                                            0.0F, 14);
                                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangeTop, alignStart, composer, 0);
                                    int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
                                    LocalValueMap columnLocalMap = composer.currentLocalMap();
                                    UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, quoteModifier);
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(nodeConstructor);
                                    } else {
                                        composer.useNode();
                                    }
                                    MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, columnPolicy);
                                    MapAndNodeUtils.setNodeProperty(setLocalMap, composer, columnLocalMap);
                                    CompositeKeys.apply(columnKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                                    MapAndNodeUtils.setNodeProperty(setModifier, composer, columnMaterialized);
                                    composer.startReplaceGroup(-2063466718);
                                    Iterator blockIterator = element.childElements().iterator();
                                    while (blockIterator.hasNext()) {
                                        Object block = blockIterator.next();
                                        renderElement((HtmlElement) block, color, composer, dirty & 0x70);
                                    }
                                    // Closes the column's inner replace group, the column node and
                                    // this branch's replace group, matching the order they were
                                    // opened.
                                    GroupEnds.endGroups(composer, false, true, false);
                                } else {
                                    // Without block children the whole blockquote is rendered as
                                    // one paragraph inside a top-start box, so text nodes and
                                    // inline formatting are kept together.
                                    composer.startReplaceGroup(215678632);
                                    UiModifier quoteModifier = Paddings.paddingSides(TextComponents.withTestTag(applyBoxModel(modifierRoot, boxStyle),
                                            "s247_html_test_tags_html_block_elements_blockquote"), 10.0F, 0.0F, 0.0F,
                                            0.0F, 14);
                                    BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
                                    int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                                    LocalValueMap boxLocalMap = composer.currentLocalMap();
                                    UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, quoteModifier);
                                    composer.startReusableNode();
                                    if (composer.inserting) {
                                        composer.createNode(nodeConstructor);
                                    } else {
                                        composer.useNode();
                                    }
                                    MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, boxPolicy);
                                    MapAndNodeUtils.setNodeProperty(setLocalMap, composer, boxLocalMap);
                                    CompositeKeys.apply(boxKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
                                    MapAndNodeUtils.setNodeProperty(setModifier, composer, boxMaterialized);
                                    renderParagraph(element, color, 0L, null, composer, dirty & 0x7e);
                                    // The first close ends the box node, the second this branch's
                                    // replace group.
                                    composer.endGroup(true);
                                    composer.endGroup(false);
                                }
                                // Ends the row node holding the bar and then the blockquote case's
                                // replace group.
                                composer.endGroup(true);
                                composer.endGroup(false);
                                break rendered;
                            }
                        case 1551550924:
                            if (!tagName.equals("noscript")) {
                                break;
                            }
                            composer.startReplaceGroup(79547708);
                            composer.endGroup(false);
                            break rendered;
                        case 1970241253:
                            if (!tagName.equals("section")) {
                                break;
                            }
                            break divLike;
                        default:
                            switch (hashCode) {
                                // Heading-level cases: the three larger ones copy the type scale's
                                // title style, the three smaller ones its body style, each with a
                                // fixed font size and its own test tag. The flags keep the element
                                // bits, put 0xc00 in the fourth slot for the literal tag string,
                                // keep the color bits in the second slot, and leave the appearance
                                // slot zero so renderHeading compares the appearance itself.
                                case 3273:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79410395);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle,
                                            0L, SpUnits.sp(32), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h1", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                case 3274:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79416155);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle,
                                            0L, SpUnits.sp(24), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h2", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                case 3275:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79421915);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle,
                                            0L, SpUnits.sp(20), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h3", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                case 3276:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79427676);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).bodyStyle,
                                            0L, SpUnits.sp(16), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h4", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                case 3277:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79433468);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).bodyStyle,
                                            0L, SpUnits.sp(14), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h5", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                case 3278:
                                    if (!tagName.equals("")) {
                                        break;
                                    }
                                    composer.startReplaceGroup(79439260);
                                    renderHeading(element, color, TextAppearance.copy(((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).bodyStyle,
                                            0L, SpUnits.sp(12), null, null, 0L, null, 0, 0L, null, null, 16777213),
                                            "s247_html_test_tags_html_block_elements_h6", composer, dirty & 0xe | 0xc00 | dirty & 0x70);
                                    composer.endGroup(false);
                                    break rendered;
                                // Any hash outside both switches breaks out here and, like a hash
                                // whose equals check failed, continues to the fallback below.
                                default:
                                    break;
                            }
                            break;
                    }
                    // Unknown tags: lay out as a div when any child is a block, else as a paragraph
                    composer.startReplaceGroup(-1828955207);
                    // Only element children are checked, so an element containing just text, or
                    // nothing at all, has no block child and goes to renderParagraph.
                    ArrayList children = element.childElements();
                    fallback: {
                        noBlockChild: {
                            if (!children.isEmpty()) {
                                Iterator childIterator = children.iterator();
                                // Iteration stops at the first child reporting isBlock; for three
                                // children where only the second reports it, renderDiv is chosen
                                // after the second child and the third is never inspected.
                                do {
                                    if (!childIterator.hasNext()) {
                                        break noBlockChild;
                                    }
                                } while (!((HtmlElement) childIterator.next()).isBlock());
                                composer.startReplaceGroup(-1828683337);
                                renderDiv(element, color, composer, dirty & 0x7e);
                                composer.endGroup(false);
                                break fallback;
                            }
                        }
                        composer.startReplaceGroup(-1828626855);
                        renderParagraph(element, color, 0L, null, composer, dirty & 0x7e);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    break rendered;
                }
                // Reached only through break divLike from the layout tags above.
                composer.startReplaceGroup(79449771);
                renderDiv(element, color, composer, dirty & 0x7e);
                composer.endGroup(false);
            } else {
                // With both arguments unchanged the composer jumps past this group's content
                // instead of running it again.
                composer.skipToGroupEnd();
            }
        }
        // endRestartGroup returns null when there is no restart scope to record; otherwise the
        // lambda stores the element, color and the caller's changedFlags rather than dirty, so a
        // rerun starts again from the caller's bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ElementRestartLambda(element, color, changedFlags, 5);
        }
    }

    /**
     * Renders a quoted paragraph: a row sized to its maximum intrinsic width holding the 2-wide
     * bar, then a top-start box with 10 of padding on its first side that composes renderParagraph
     * for the same element. Unlike the blockquote branch of renderElement it applies no box model
     * and no test tag to the content. renderElement calls it when the element's parsed left border
     * is visible.
     */
    public static final void renderQuote(HtmlElement element, long color, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(712801258);
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            IntrinsicSizeKind maxSize = IntrinsicSizeKind.Max;
            ModifierRoot modifierRoot = ModifierRoot.empty;
            UiModifier rowModifier = LayoutModifiers.intrinsicWidth(modifierRoot, maxSize);
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            MapAndNodeUtils.setNodeProperty(setLocalMap, composer, localMap);
            // The composite key hash is boxed and set through its setter, then applyCompositeKey
            // runs the hash applier; the inner box does both through one CompositeKeys.apply call.
            Integer keyHashValue = keyHash;
            NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            MapAndNodeUtils.setNodeProperty(setCompositeKeyHash, composer, keyHashValue);
            CompositeKeyApplier applyCompositeKeyHash = NodeSetters.applyCompositeKeyHash;
            MapAndNodeUtils.applyCompositeKey(composer, applyCompositeKeyHash);
            NodeSetter setModifier = NodeSetters.setModifier;
            MapAndNodeUtils.setNodeProperty(setModifier, composer, materialized);
            // The bar fills the row's height, with 2 of vertical padding and a width of 2; the
            // color argument is 0L.
            ComposeWidgets.divider(Sizing.width(Paddings.paddingSymmetric(Sizing.fillMaxHeight, 0.0F, 2.0F, 1), 2.0F), 0.0F, 0L, composer, 6, 6);
            UiModifier quoteModifier = Paddings.paddingSides(modifierRoot, 10.0F, 0.0F, 0.0F, 0.0F, 14);
            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, quoteModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, boxPolicy);
            MapAndNodeUtils.setNodeProperty(setLocalMap, composer, boxLocalMap);
            CompositeKeys.apply(boxKeyHash, composer, setCompositeKeyHash, composer, applyCompositeKeyHash);
            MapAndNodeUtils.setNodeProperty(setModifier, composer, boxMaterialized);
            // dirty & 0x7e passes the element and color bits; fontSize and weight go in as 0L and
            // null, and renderParagraph substitutes its own values when composing.
            renderParagraph(element, color, 0L, null, composer, dirty & 0x7e);
            // The first close ends the box node and the second the row node, the reverse of their
            // opening.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ElementRestartLambda(element, color, changedFlags, 2);
        }
    }

    /**
     * Renders an element as a column whose children appear in document order: non-blank text nodes
     * as plain text, block children through renderElement, and each inline child as its own
     * clickable annotated text built by appendInline. Because the container is a column, two
     * adjacent inline children are stacked rather than joined on one line.
     */
    public static final void renderDiv(HtmlElement element, long color, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(1384397148);
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The link and mention colors are read once here and passed to appendInline for every
            // inline child.
            HtmlCompositionLocal styleLocal = localTextStyle;
            long linkColor = ((HtmlTextStyle) composer.consume(styleLocal)).linkColor;
            long mentionColor = ((HtmlTextStyle) composer.consume(styleLocal)).mentionColor;
            // 16L is the unspecified marker, so a style without its own mention color uses the
            // link color; for example mentionColor 16L with a blue linkColor gives blue mentions.
            if (mentionColor == 16L) {
                mentionColor = linkColor;
            }
            long mentionBackground = ((HtmlTextStyle) composer.consume(styleLocal)).mentionBackground;
            // Uniform padding from Paddings.uniform(1) and the div test tag; unlike body, the
            // element's own CSS box model is not applied here.
            UiModifier divModifier = TextComponents.withTestTag(Paddings.padding(ModifierRoot.empty, Paddings.uniform(1)),
                    "s247_html_test_tags_html_block_elements_div");
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, divModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            MapAndNodeUtils.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MapAndNodeUtils.setNodeProperty(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            MapAndNodeUtils.applyCompositeKey(composer, NodeSetters.applyCompositeKeyHash);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(1313083709);
            for (Object child : element.childNodes()) {
                HtmlNode node = (HtmlNode) child;
                if (node instanceof HtmlTextNode) {
                    composer.startReplaceGroup(2050907886);
                    String content = ((HtmlTextNode) node).text();
                    if (!StringFunctions.isBlank(content)) {
                        composer.startReplaceGroup(2050984332);
                        // Plain text gets the color argument, a 20 sp value in the line-height
                        // position and a copy of the ambient text appearance; no font family is
                        // passed here, unlike the body branch.
                        Texts.textFromString(content, null, color, 0L, null, null, 0L, null, SpUnits.sp(20), 0, false, 0, 0,
                                TextAppearance.copy((TextAppearance) composer.consume(Texts.localTextAppearance), 0L, 0L, null, null, 0L, null, 0, 0L,
                                new PlatformTextOptions(), new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 15204351), composer,
                                dirty << 3 & 0x380, 48, 129018);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2051541712);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    continue;
                }
                if (node instanceof HtmlElement) {
                    composer.startReplaceGroup(2051630899);
                    HtmlElement childElement = (HtmlElement) node;
                    // Block children recurse into renderElement with only the color bits; inline
                    // children are flattened into annotated text here instead.
                    if (childElement.isBlock()) {
                        composer.startReplaceGroup(1313107876);
                        renderElement(childElement, color, composer, dirty & 0x70);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2051722721);
                        // A new builder per inline child, so each inline child is measured and
                        // laid out as a separate text.
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        appendInline(builder, childElement, null, linkColor, mentionColor, mentionBackground);
                        AnnotatedText text = builder.build();
                        LinkOpener linkOpener = (LinkOpener) composer.consume(PlatformLocals.localLinkOpener);
                        long lineHeight = SpUnits.sp(20);
                        long fontSize = SpUnits.sp(16);
                        // The text decoration comes from the parent div's own style, parsed again
                        // for each inline child, and is set on the appearance of the whole text.
                        DecorationFlags decoration = parseStyle(element).decoration;
                        PlatformTextOptions platformOptions = new PlatformTextOptions();
                        LineHeightOptions lineHeightOptions = new LineHeightOptions(17, 0, LineHeightModes.defaultTrim);
                        TypefaceFamily fontFamily = currentFontFamily(composer);
                        TextAppearance appearance;
                        // Font size 16 sp, line height 20 sp, the current font family and no
                        // explicit weight or font style.
                        appearance = new TextAppearance(color, fontSize, null, null, fontFamily, 0L, decoration, 0, lineHeight, platformOptions,
                                lineHeightOptions, 15069148);
                        FillModifier fillMaxWidth = Sizing.fillMaxWidth;
                        // The bitwise | runs both comparisons every time so each records its
                        // current value; with || a changed text would skip the link-opener
                        // comparison.
                        boolean changed = composer.changed(text) | composer.changedInstance(linkOpener);
                        Object clickHandler = composer.rememberedValue();
                        // ComposerMarkers.empty means nothing was remembered yet for this slot, so
                        // the first composition also creates the handler; afterwards the
                        // remembered UrlSelectionHandler is replaced only when the text or the
                        // link opener changed.
                        if (changed || clickHandler == ComposerMarkers.empty) {
                            clickHandler = new UrlSelectionHandler(text, linkOpener, 3);
                            composer.updateRememberedValue(clickHandler);
                        }
                        // linkText receives the handler as its click callback; the handler was
                        // built from this same annotated text and opener, including any link
                        // annotations appendInline added.
                        TextComponents.linkText(text, fillMaxWidth, appearance, false, 0, 0, null, (ClickCallback) clickHandler, composer, 48);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(2053134864);
                    composer.endGroup(false);
                }
            }
            // Ends the children's replace group and then the column node.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ElementRestartLambda(element, color, changedFlags, 0);
        }
    }

    /**
     * Renders a heading as one annotated paragraph: text nodes appended raw, element children
     * through appendInline, all under a paragraph style with the element's text alignment and a 20
     * sp line height. The caller supplies the base appearance and the test tag; color, current
     * font family and the element's text decoration are copied over that appearance.
     */
    public static final void renderHeading(HtmlElement element, long color, TextAppearance appearance, String testTag, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(1914241748);
        // A third slot adds 256 or 128 for the appearance. 0x493 keeps bit 0, the unchanged bits
        // of the first three slots, and 0x400 of the fourth, which every call in renderElement
        // sets through 0xc00; the result equals 1170, that is 1024 + 128 + 16 + 2, only when
        // element, color and appearance are all unchanged.
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16)
                | (composer.changed(appearance) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            HtmlCompositionLocal styleLocal = localTextStyle;
            long linkColor = ((HtmlTextStyle) composer.consume(styleLocal)).linkColor;
            long mentionColor = ((HtmlTextStyle) composer.consume(styleLocal)).mentionColor;
            long resolvedMentionColor = mentionColor != 16L ? mentionColor : linkColor;
            long mentionBackground = ((HtmlTextStyle) composer.consume(styleLocal)).mentionBackground;
            BoxStyle boxStyle = parseStyle(element);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            // pushParagraph returns the level to unwind to; the finally block pops back to it even
            // if appending throws, so build does not run against an open paragraph style.
            int paragraph = builder.pushParagraph(new ParagraphOptions(boxStyle.textAlign, SpUnits.sp(20), null, new PlatformParagraphOptions(),
                    new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 458));
            try {
                for (Object child : element.childNodes()) {
                    HtmlNode node = (HtmlNode) child;
                    if (node instanceof HtmlTextNode) {
                        builder.append(((HtmlTextNode) node).text());
                        continue;
                    }
                    if (node instanceof HtmlElement) {
                        appendInline(builder, (HtmlElement) node, null, linkColor, resolvedMentionColor, mentionBackground);
                    }
                }
            } finally {
                builder.popTo(paragraph);
            }
            AnnotatedText text = builder.build();
            // Modifier order: fill the width, add the uniform padding, then the element's margin,
            // border and padding, then the caller's test tag.
            UiModifier headingModifier = TextComponents.withTestTag(applyBoxModel(Paddings.padding(Sizing.fillMaxWidth, Paddings.uniform(1)), boxStyle), testTag);
            DecorationFlags decoration = boxStyle.decoration;
            PlatformTextOptions platformOptions = new PlatformTextOptions();
            LineHeightOptions lineHeightOptions = new LineHeightOptions(17, 0, LineHeightModes.defaultTrim);
            // The direct color and size arguments are zero here; color, font family and decoration
            // are set through the copied appearance instead.
            Texts.textFromAnnotated(text, headingModifier, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    TextAppearance.copy(appearance, color, 0L, null, currentFontFamily(composer), 0L, decoration, 0, 0L, platformOptions,
                    lineHeightOptions, 15200222), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // HeadingRestartLambda keeps all four arguments, including the appearance and test
            // tag, for a rerun.
            scope.block = new HeadingRestartLambda(element, color, appearance, testTag, changedFlags);
        }
    }

    /**
     * Entry point: parses html, resolves defaults, and composes HtmlBodyContent under providers
     * for localBorderColor and localTextStyle. defaultFlags marks parameters to default: bit 2 the
     * modifier, bit 4 the color, bit 8 the style.
     */
    public static final void renderHtml(String html, UiModifier modifier, long color, HtmlTextStyle style, ComposeScope composer, int changedFlags, int defaultFlags) {
        composer.startRestartGroup(-438080039);
        // Only html is compared unconditionally; the modifier is compared only when the caller
        // left its slot empty and did not ask for the default.
        int dirty = changedFlags | (composer.changed(html) ? 4 : 2);
        int modifierDefault = defaultFlags & 2;
        UiModifier actualModifier;
        // A defaulted modifier takes the fixed bits 0x30 and is resolved to ModifierRoot.empty in
        // the defaults block below.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changedFlags & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int colorDirty;
        // && skips changedLong when the color is defaulted, and the color slot then reports
        // unchanged with 128.
        if ((defaultFlags & 4) == 0 && composer.changedLong(color)) {
            colorDirty = 256;
        } else {
            colorDirty = 128;
        }
        // 0x6c00 fills the remaining slots with fixed bits. 0x2493 keeps bit 0, the unchanged bits
        // 2, 16 and 128 of html, modifier and color, and two of those fixed bits; the value equals
        // 9362 (0x2492) only when html, modifier and color are all unchanged and bit 0 is clear.
        int allDirty = dirty | colorDirty | 0x6c00;
        HtmlTextStyle actualStyle;
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x2493) != 9362)) {
            // Defaults are resolved between startDefaults and endDefaults; when bit 0 of
            // changedFlags is set and defaultsInvalid reports false, the defaults group is skipped
            // and the passed style is kept as is.
            composer.startDefaults();
            if ((changedFlags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                actualStyle = style;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = ModifierRoot.empty;
                }
                if ((defaultFlags & 4) != 0) {
                    // A defaulted color resolves to the palette's onSurface, and that resolved
                    // value is also what the restart lambda stores.
                    color = ((ColorPalette) composer.consume(PaletteLocals.localPalette)).onSurface;
                }
                // A defaulted style is a fresh HtmlTextStyle from its no-argument constructor.
                actualStyle = (defaultFlags & 8) != 0 ? new HtmlTextStyle() : style;
            }
            composer.endDefaults();
            // The tree builder reads the markup through a StringReader with a callback bound to
            // the same builder; finish runs before document is read.
            HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
            treeBuilder.parse(new StringReader(html), new TreeBuilderCallback(treeBuilder));
            treeBuilder.finish();
            HtmlDocument document = treeBuilder.document;
            // The parsed body is passed to ValueChecks.requirePresent before any styling work
            // starts.
            ValueChecks.requirePresent(document.body());
            long textColor = actualStyle.textColor;
            // Same 16L rule as the other colors: textColor 16L with a color argument of black
            // gives black text, while any other textColor is used as is.
            if (textColor == 16L) {
                textColor = color;
            }
            LocalBinding[] bindings = new LocalBinding[2];
            ColorValue borderColor = actualStyle.borderColor;
            long linkColor = actualStyle.linkColor;
            long mentionColor = actualStyle.mentionColor;
            long mentionBackground = actualStyle.mentionBackground;
            TypefaceFamily fontFamily = actualStyle.fontFamily;
            // The style provided to descendants carries the resolved textColor and the style's
            // other fields unchanged, so renderers reading localTextStyle see the text color
            // chosen here.
            HtmlTextStyle providedStyle = new HtmlTextStyle(textColor, linkColor, mentionColor, mentionBackground, borderColor, fontFamily);
            bindings[0] = localBorderColor.provides(borderColor);
            bindings[1] = localTextStyle.provides(providedStyle);
            // The body content lambda is remembered under a fixed key and composed inside both
            // providers; it receives the resolved modifier, the parsed document and the resolved
            // text color.
            LocalProviders.provide(bindings, ComposableLambdas.remember(409002265, new HtmlBodyContent(actualModifier, document, textColor), composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
            actualStyle = style;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores the resolved modifier and style and the color as possibly
            // replaced by the default, together with both flag words.
            scope.block = new HtmlRestartLambda(html, actualModifier, color, actualStyle, changedFlags, defaultFlags);
        }
    }

    /**
     * Renders one list item. If some child element's lowercased tag is a key of headingSizes, that
     * first child supplies the text, style, the mapped font size and bold weight; otherwise the
     * item itself supplies text and style with 16 sp and normal weight. A non-null number becomes
     * a prefix in front of the content.
     */
    public static final void renderListItem(HtmlElement element, Integer number, long color, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(230698503);
        // number takes the second slot with 32 or 16. color is compared only when the caller left
        // 0x180 empty; renderList passes its own color bits there, for example 256 for a changed
        // color, so items composed by a list reuse the list's result.
        int dirty = (composer.changedInstance(element) ? 4 : 2) | changedFlags | (composer.changed(number) ? 32 : 16);
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedLong(color) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the unchanged bits of element, number and color; 146, which is 128
        // + 16 + 2, means none of the three changed.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HtmlCompositionLocal styleLocal = localTextStyle;
            long linkColor = ((HtmlTextStyle) composer.consume(styleLocal)).linkColor;
            long mentionColor = ((HtmlTextStyle) composer.consume(styleLocal)).mentionColor;
            long resolvedMentionColor = mentionColor != 16L ? mentionColor : linkColor;
            long mentionBackground = ((HtmlTextStyle) composer.consume(styleLocal)).mentionBackground;
            // The link opener is read here and handed to ListItemContent for the item's clickable
            // text.
            LinkOpener linkOpener = (LinkOpener) composer.consume(PlatformLocals.localLinkOpener);
            Iterator childIterator = element.childElements().iterator();
            Map sizes;
            Object found;
            Set headingTags;
            String childTag;
            // Find the first child that is a heading
            do {
                boolean hasNext = childIterator.hasNext();
                sizes = headingSizes;
                if (!hasNext) {
                    // found is null when the children run out without a match, which sends the
                    // item down the 16 sp, normal-weight path below.
                    found = null;
                    break;
                }
                found = childIterator.next();
                HtmlElement child = (HtmlElement) found;
                headingTags = sizes.keySet();
                childTag = child.tag.name.toLowerCase(Locale.ROOT);
            } while (!headingTags.contains(childTag));
            HtmlElement heading = (HtmlElement) found;
            long fontSize;
            if (heading != null) {
                String headingTag = heading.tag.name.toLowerCase(Locale.ROOT);
                // A matching key yields its SpValue; a null lookup still falls back to 16 sp.
                SpValue size = (SpValue) sizes.get(headingTag);
                if (size != null) {
                    fontSize = size.value;
                } else {
                    fontSize = SpUnits.sp(16);
                }
            } else {
                fontSize = SpUnits.sp(16);
            }
            TextWeight weight = heading != null ? TextWeight.bold : TextWeight.normal;
            // parseStyle reads the heading child's style when one exists, and the item's own
            // inline style is then not used.
            BoxStyle boxStyle = parseStyle(heading == null ? element : heading);
            if (heading == null) {
                heading = element;
            }
            // Ordered lists pass 1-based numbers, so the third item gets the prefix 3 followed by
            // a dot and a space; unordered lists pass null and get an empty prefix.
            String prefix = number != null ? number + ". " : "";
            AnnotatedBuilder builder = new AnnotatedBuilder();
            int paragraph = builder.pushParagraph(new ParagraphOptions(boxStyle.textAlign, SpUnits.sp(20), null, new PlatformParagraphOptions(),
                    new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 458));
            try {
                builder.append(prefix);
                // Content comes from heading, which is now either the matched child or the item
                // itself; with a matched child, the item's other children are not included.
                for (Object child : heading.childNodes()) {
                    HtmlNode node = (HtmlNode) child;
                    if (node instanceof HtmlTextNode) {
                        builder.append(((HtmlTextNode) node).text());
                        continue;
                    }
                    if (node instanceof HtmlElement) {
                        appendInline(builder, (HtmlElement) node, null, linkColor, resolvedMentionColor, mentionBackground);
                    }
                }
            } finally {
                builder.popTo(paragraph);
            }
            AnnotatedText text = builder.build();
            // ItemContainer.show composes the remembered ListItemContent, which receives the
            // parsed style, color, font size, weight, annotated text and link opener.
            ItemContainer.show(ComposableLambdas.remember(-1338146858, new ListItemContent(boxStyle, color, fontSize, weight, text, linkOpener), composer),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListItemRestartLambda(element, number, color, changedFlags);
        }
    }

    /**
     * Renders a list as a padded column with one renderListItem call per child element, in order;
     * every child element becomes an item whatever its tag. ordered selects the test tag and
     * whether items receive numbers.
     */
    public static final void renderList(HtmlElement element, boolean ordered, long color, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(-1190617321);
        int baseDirty = (composer.changedInstance(element) ? 4 : 2) | changedFlags;
        // ordered is not compared; only element and, unless the caller supplied 0x180 bits, color
        // feed the dirty mask.
        int dirty = (changedFlags & 0x180) == 0 ? baseDirty | (composer.changedLong(color) ? 256 : 128) : baseDirty;
        // Same test as in renderListItem; renderElement passes 0x30 in the ordered slot, whose 16
        // bit satisfies the middle term of 146.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String testTag = ordered ? "s247_html_test_tags_html_block_elements_ol" : "s247_html_test_tags_html_block_elements_ul";
            ArrayList items = element.childElements();
            UiModifier listModifier = TextComponents.withTestTag(Paddings.padding(ModifierRoot.empty, Paddings.uniform(1)), testTag);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            MapAndNodeUtils.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MapAndNodeUtils.setNodeProperty(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            MapAndNodeUtils.applyCompositeKey(composer, NodeSetters.applyCompositeKeyHash);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(802760842);
            // index counts from 0 and next is one ahead, so ordered items receive 1, 2, 3 and so
            // on.
            int index = 0;
            for (Object item : items) {
                int next = index + 1;
                Integer itemNumber = null;
                // index is negative only after counting past Integer.MAX_VALUE items, and then
                // throwIndexOverflow is called.
                if (index < 0) {
                    CoreFunctions.throwIndexOverflow();
                    throw null;
                }
                HtmlElement itemElement = (HtmlElement) item;
                if (ordered) {
                    itemNumber = next;
                }
                // dirty & 0x380 forwards the color bits; color is the third parameter of both
                // methods, so no shift is needed.
                renderListItem(itemElement, itemNumber, color, composer, dirty & 0x380);
                index = next;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListRestartLambda(element, ordered, color, changedFlags);
        }
    }

    /**
     * Renders an element's inline content as one clickable annotated paragraph in a top-start box
     * styled with applyBoxModel. When the collected text has no visible character it draws a
     * single space at full width instead, keeping one line of height. The fontSize and weight
     * parameters are replaced by 16 sp and normal weight when composing; only the skip path keeps
     * the weight argument.
     */
    public static final void renderParagraph(HtmlElement element, long color, long fontSize, TextWeight weight, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(1008965745);
        // 0xd80 fills the fontSize and weight slots with fixed bits, so only element, color and
        // bit 0 decide the 0x493 test, which equals 1170 when both report unchanged and bit 0 is
        // clear.
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16) | 0xd80;
        TextWeight actualWeight;
        RestartScope scope;
        ParagraphRestartLambda restart;
        composed: {
            if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
                // These assignments apply to both the visible and the blank branch, and the
                // restart lambda of either branch stores them.
                fontSize = SpUnits.sp(16);
                actualWeight = TextWeight.normal;
                HtmlCompositionLocal styleLocal = localTextStyle;
                long linkColor = ((HtmlTextStyle) composer.consume(styleLocal)).linkColor;
                long mentionColor = ((HtmlTextStyle) composer.consume(styleLocal)).mentionColor;
                long resolvedMentionColor = mentionColor != 16L ? mentionColor : linkColor;
                long mentionBackground = ((HtmlTextStyle) composer.consume(styleLocal)).mentionBackground;
                BoxStyle boxStyle = parseStyle(element);
                LinkOpener linkOpener = (LinkOpener) composer.consume(PlatformLocals.localLinkOpener);
                AnnotatedBuilder builder = new AnnotatedBuilder();
                // The paragraph style carries the element's text alignment and a 20 sp line
                // height, wraps all appended content, and is popped in the finally block.
                int paragraph = builder.pushParagraph(new ParagraphOptions(boxStyle.textAlign, SpUnits.sp(20), null, new PlatformParagraphOptions(),
                        new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 458));
                try {
                    for (Object child : element.childNodes()) {
                        HtmlNode node = (HtmlNode) child;
                        if (node instanceof HtmlTextNode) {
                            builder.append(((HtmlTextNode) node).text());
                            continue;
                        }
                        if (node instanceof HtmlElement) {
                            appendInline(builder, (HtmlElement) node, null, linkColor, resolvedMentionColor, mentionBackground);
                        }
                    }
                } finally {
                    builder.popTo(paragraph);
                }
                AnnotatedText text = builder.build();
                // Text made only of newlines and whitespace counts as blank: for two spaces and a
                // newline no character passes the test and the blank branch runs, while for a
                // space followed by a letter the loop stops at index 1 and composes the box.
                String content = text.text;
                if (content.length() != 0) {
                    for (int index = 0; index < content.length(); index++) {
                        char charAt = content.charAt(index);
                        if (charAt != '\n' && !CoreFunctions.isWhitespace(charAt)) {
                            // An empty replace group marks the visible branch, keyed apart from
                            // the blank branch's group.
                            composer.startReplaceGroup(1919498737);
                            composer.endGroup(false);
                            // The box carries the element's margin, border and padding plus the
                            // paragraph test tag.
                            UiModifier paragraphModifier = TextComponents.withTestTag(applyBoxModel(ModifierRoot.empty, boxStyle),
                                    "s247_html_test_tags_html_block_elements_p");
                            BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
                            int keyHash = Long.hashCode(composer.compositeKeyHash);
                            LocalValueMap localMap = composer.currentLocalMap();
                            UiModifier materialized = ModifierMaterializer.materialize(composer, paragraphModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(NodeFactories.constructor);
                            } else {
                                composer.useNode();
                            }
                            MapAndNodeUtils.setNodeProperty(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                            MapAndNodeUtils.setNodeProperty(NodeSetters.setLocalMap, composer, localMap);
                            Integer keyHashValue = keyHash;
                            MapAndNodeUtils.setNodeProperty(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                            MapAndNodeUtils.applyCompositeKey(composer, NodeSetters.applyCompositeKeyHash);
                            MapAndNodeUtils.setNodeProperty(NodeSetters.setModifier, composer, materialized);
                            long lineHeight = SpUnits.sp(20);
                            DecorationFlags decoration = boxStyle.decoration;
                            PlatformTextOptions platformOptions = new PlatformTextOptions();
                            LineHeightOptions lineHeightOptions = new LineHeightOptions(17, 0, LineHeightModes.defaultTrim);
                            TypefaceFamily fontFamily = currentFontFamily(composer);
                            // 16 sp, normal weight, FontStyleValue(0) where italic spans use 1,
                            // the current font family, the element's decoration and a 20 sp line
                            // height.
                            TextAppearance appearance = new TextAppearance(color, fontSize, actualWeight, new FontStyleValue(0), fontFamily, 0L, decoration, 0,
                                    lineHeight, platformOptions, lineHeightOptions, 15069136);
                            FillModifier fillMaxWidth = Sizing.fillMaxWidth;
                            boolean changed = composer.changed(text) | composer.changedInstance(linkOpener);
                            Object clickHandler = composer.rememberedValue();
                            if (changed || clickHandler == ComposerMarkers.empty) {
                                // The handler is rebuilt only when the text or the opener changed
                                // or nothing was remembered yet.
                                clickHandler = new UrlSelectionHandler(text, linkOpener, 2);
                                composer.updateRememberedValue(clickHandler);
                            }
                            TextComponents.linkText(text, fillMaxWidth, appearance, false, 0, 0, null, (ClickCallback) clickHandler, composer, 48);
                            // Closes the box node; break composed then reaches the shared
                            // endRestartGroup after the labeled block.
                            composer.endGroup(true);
                            break composed;
                        }
                    }
                }
                // Blank paragraph: keep a line of space
                composer.startReplaceGroup(1919052833);
                long blankFontSize = SpUnits.sp(16);
                long blankLineHeight = SpUnits.sp(20);
                TypefaceFamily fontFamily = currentFontFamily(composer);
                TextAppearance appearance = TextAppearance.copy((TextAppearance) composer.consume(Texts.localTextAppearance), 0L, 0L, null, null, 0L, null, 0,
                        0L, new PlatformTextOptions(), null, 16252927);
                // The blank branch passes 16 sp as the font size and 20 sp as the line height to a
                // single space at full width with the paragraph test tag, so an empty paragraph
                // still takes one line of height.
                Texts.textFromString(" ", TextComponents.withTestTag(Sizing.fillMaxWidth, "s247_html_test_tags_html_block_elements_p"), color,
                        blankFontSize, null, fontFamily, 0L, null, blankLineHeight, 0, false, 0, 0, appearance, composer,
                        dirty << 3 & 0x380 | 0x6036, 48, 128872);
                composer.endGroup(false);
                // This branch ends the restart group itself and returns, so it does not reach the
                // shared endRestartGroup at the end; its restart lambda stores the 16 sp and
                // normal weight chosen above.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ParagraphRestartLambda(element, color, fontSize, actualWeight, changedFlags, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
            // On skip the weight argument is kept and fontSize is the argument as passed, so the
            // restart lambda stores the caller's values.
            actualWeight = weight;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ParagraphRestartLambda(element, color, fontSize, actualWeight, changedFlags, 1);
        scope.block = restart;
    }

    /**
     * Renders a table as a bordered grid: it gathers rows, sizes each column from the text length
     * of its cells, then emits a horizontally scrollable column of rows with 1-wide lines between
     * and around the cells. Each cell is composed through renderElement.
     */
    public static final void renderTable(HtmlElement element, long color, ComposeScope composer, int changedFlags) {
        NodeSetter setModifier = NodeSetters.setModifier;
        CompositeKeyApplier applyCompositeKeyHash = NodeSetters.applyCompositeKeyHash;
        NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
        NodeSetter setLocalMap = NodeSetters.setLocalMap;
        NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
        ShapeValue rectangle = ShapeConstants.rectangle;
        composer.startRestartGroup(-107153255);
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        RestartScope scope;
        ElementRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Rows come from the table's child elements: a thead, tbody or tfoot child contributes
            // those of its own children that pass the equalsText check, a child passing the other
            // literal check is itself a row, and any other child is ignored.
            ArrayList rows = new ArrayList<>();
            Iterator sectionIterator = element.childElements().iterator();
            while (sectionIterator.hasNext()) {
                HtmlElement section = (HtmlElement) sectionIterator.next();
                String sectionTag = section.tag.name.toLowerCase(Locale.ROOT);
                int hashCode = sectionTag.hashCode();
                // The nested ternary pairs each section hash with its name check; a hash match
                // with a different name, or an unknown hash, reaches continue and skips the child.
                if (hashCode != 3710) {
                    if (hashCode != 110157846
                            ? hashCode != 110277346 ? hashCode != 110326868 || !sectionTag.equals("thead") : !sectionTag.equals("tfoot")
                            : !sectionTag.equals("tbody")) {
                        continue;
                    }
                    Iterator rowIterator = section.childElements().iterator();
                    while (rowIterator.hasNext()) {
                        HtmlElement row = (HtmlElement) rowIterator.next();
                        if (StringChecks.equalsText(row.tag.name, "", true)) {
                            rows.add(row);
                        }
                    }
                    continue;
                }
                if (sectionTag.equals("")) {
                    rows.add(section);
                }
            }
            // With no rows the method ends its restart group and returns before emitting any node,
            // so the table produces no output at all.
            if (rows.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new ElementRestartLambda(element, color, changedFlags, 3);
                    scope.block = restart;
                    return;
                }
                return;
            }
            Iterator countIterator = rows.iterator();
            if (!countIterator.hasNext()) {
                Throwers.noSuchElement();
                return;
            }
            // columnCount is the largest number of child elements in any row; rows with 2, 3 and 1
            // cells give 3, and shorter rows get empty cells later.
            int columnCount = ((HtmlElement) countIterator.next()).childElements().size();
            while (countIterator.hasNext()) {
                int rowColumns = ((HtmlElement) countIterator.next()).childElements().size();
                if (columnCount < rowColumns) {
                    columnCount = rowColumns;
                }
            }
            // The widest a column may grow is 60% of the screen width in dp, but not less than
            // 140: a 360 dp screen gives 216, while a 200 dp screen gives 120, which is raised to
            // 140.
            float maxWidth = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).screenWidthDp * 0.6F;
            DpValue maxCellWidth = new DpValue(maxWidth);
            DpValue minCellWidth = new DpValue(140.0F);
            if (maxCellWidth.compareTo(minCellWidth) < 0) {
                maxCellWidth = minCellWidth;
            }
            // Column width from the longest line of text in each column
            ArrayList columnWidths = new ArrayList<>(columnCount);
            // For each column the width comes from the longest text piece over all rows: the first
            // row's cell seeds longestLine and the remaining rows can only raise it.
            for (int column = 0; column < columnCount; column++) {
                Iterator rowIterator = rows.iterator();
                if (!rowIterator.hasNext()) {
                    Throwers.noSuchElement();
                    return;
                }
                // A row with fewer cells than the column index yields null and counts as empty
                // text.
                HtmlElement cell = (HtmlElement) ListFunctions.getOrNull(column, ((HtmlElement) rowIterator.next()).childElements());
                String cellText;
                if (cell == null) {
                    cellText = "";
                } else {
                    StringBuilder textBuilder = new StringBuilder();
                    // appendPlainText gathers the cell's text recursively, stopping at a nested
                    // table.
                    appendPlainText(textBuilder, cell);
                    cellText = textBuilder.toString();
                }
                // The piece lengths come from splitByChars over the cell text; the longest seeds
                // longestLine, and an empty result leaves longest null, counted as 0.
                Iterator lineIterator = StringFunctions.splitByChars(cellText, new char[]{}).iterator();
                Integer longest;
                if (!lineIterator.hasNext()) {
                    longest = null;
                } else {
                    longest = ((String) lineIterator.next()).length();
                    while (lineIterator.hasNext()) {
                        Integer lineLength = ((String) lineIterator.next()).length();
                        if (((Comparable) longest).compareTo((Object) lineLength) < 0) {
                            longest = lineLength;
                        }
                    }
                }
                int longestLine;
                if (longest != null) {
                    longestLine = longest;
                } else {
                    longestLine = 0;
                }
                while (rowIterator.hasNext()) {
                    HtmlElement otherCell = (HtmlElement) ListFunctions.getOrNull(column, ((HtmlElement) rowIterator.next()).childElements());
                    String otherText;
                    if (otherCell == null) {
                        otherText = "";
                    } else {
                        StringBuilder textBuilder = new StringBuilder();
                        appendPlainText(textBuilder, otherCell);
                        otherText = textBuilder.toString();
                    }
                    Iterator otherLines = StringFunctions.splitByChars(otherText, new char[]{}).iterator();
                    Integer otherLongest;
                    if (!otherLines.hasNext()) {
                        otherLongest = null;
                    } else {
                        otherLongest = ((String) otherLines.next()).length();
                        while (otherLines.hasNext()) {
                            Integer otherLineLength = ((String) otherLines.next()).length();
                            if (((Comparable) otherLongest).compareTo((Object) otherLineLength) < 0) {
                                otherLongest = otherLineLength;
                            }
                        }
                    }
                    int otherLength;
                    if (otherLongest != null) {
                        otherLength = otherLongest;
                    } else {
                        otherLength = 0;
                    }
                    if (longestLine < otherLength) {
                        longestLine = otherLength;
                    }
                }
                // Width is 10 per character plus 24, clamped between 140 and the maximum: 20
                // characters give 224, cut to 216 on a 360 dp screen, while 5 characters give 74,
                // raised to 140.
                columnWidths.add((DpValue) RangeFunctions.coerceInRange(new DpValue(longestLine * 10 + 24), new DpValue(140.0F), maxCellWidth));
            }
            // The scroll state is remembered across recompositions and drives the horizontal
            // scroll on the table container.
            ScrollStateHolder scrollState = LayoutModifiers.rememberScrollState(composer);
            boolean darkTheme = ThemeChecks.isDarkTheme(composer);
            // A provided border color wins; otherwise the palette outline is used at 0.7 alpha in
            // light theme and 0.45 in dark, each palette read sitting in its own replace group.
            ColorValue borderColor = (ColorValue) composer.consume(localBorderColor);
            long lineColor;
            if (borderColor != null) {
                lineColor = borderColor.value;
            } else if (!darkTheme) {
                composer.startReplaceGroup(105015371);
                lineColor = ColorValue.withAlpha(0.7F, ((ColorPalette) composer.consume(PaletteLocals.localPalette)).outline);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(105017772);
                lineColor = ColorValue.withAlpha(0.45F, ((ColorPalette) composer.consume(PaletteLocals.localPalette)).outline);
                composer.endGroup(false);
            }
            ModifierRoot modifierRoot = ModifierRoot.empty;
            // Modifier order: 8 of vertical padding, then the table's own margin, border and
            // padding, the table test tag, horizontal scrolling with the remembered state, and
            // wrapContentWidth on the outside.
            UiModifier tableModifier = LayoutModifiers.wrapContentWidth(LayoutModifiers.horizontalScroll(TextComponents.withTestTag(
                    applyBoxModel(Paddings.paddingSymmetric(modifierRoot, 0.0F, 8.0F, 1), parseStyle(element)),
                    "s247_html_test_tags_html_block_elements_table"), scrollState, false));
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, tableModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = NodeFactories.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, columnPolicy);
            MapAndNodeUtils.setNodeProperty(setLocalMap, composer, localMap);
            MapAndNodeUtils.setNodeProperty(setCompositeKeyHash, composer, keyHash);
            MapAndNodeUtils.applyCompositeKey(composer, applyCompositeKeyHash);
            MapAndNodeUtils.setNodeProperty(setModifier, composer, materialized);
            // A 1-high full-width line forms the table's top edge before any row.
            Boxes.box(CoreFunctions.background(Sizing.height(Sizing.fillMaxWidth, 1.0F), lineColor, rectangle), composer, 0);
            composer.startReplaceGroup(986637632);
            Iterator rowIterator = rows.iterator();
            int rowIndex = 0;
            while (rowIterator.hasNext()) {
                int nextRowIndex = rowIndex + 1;
                HtmlElement row = (HtmlElement) rowIterator.next();
                // Only rows after the first get a separator above them, so with the top and bottom
                // edges there is exactly one line between adjacent rows; the first row still
                // records an empty group under its own key.
                if (rowIndex > 0) {
                    composer.startReplaceGroup(521017842);
                    Boxes.box(CoreFunctions.background(Sizing.height(Sizing.fillMaxWidth, 1.0F), lineColor, rectangle), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(521234067);
                    composer.endGroup(false);
                }
                // Each row sizes to its children's minimum intrinsic width and starts with a
                // 1-wide, full-height line at its left edge.
                UiModifier rowModifier = LayoutModifiers.intrinsicWidth(modifierRoot, IntrinsicSizeKind.Min);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, Alignments.top, composer, 0);
                int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValueMap rowLocalMap = composer.currentLocalMap();
                UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, rowPolicy);
                MapAndNodeUtils.setNodeProperty(setLocalMap, composer, rowLocalMap);
                MapAndNodeUtils.setNodeProperty(setCompositeKeyHash, composer, rowKeyHash);
                MapAndNodeUtils.applyCompositeKey(composer, applyCompositeKeyHash);
                MapAndNodeUtils.setNodeProperty(setModifier, composer, rowMaterialized);
                Boxes.box(CoreFunctions.background(Sizing.width(modifierRoot, 1.0F).then(Sizing.fillMaxHeight), lineColor, rectangle), composer, 0);
                ElementList cells = row.childElements();
                composer.startReplaceGroup(1599240126);
                // Every row emits columnCount cells, so ragged rows still line up under the widths
                // computed above; absent cells become empty boxes.
                for (int column = 0; column < columnCount; column++) {
                    // Column separators go before every cell except the first; together with the
                    // left and right edge lines each cell ends up boxed.
                    if (column > 0) {
                        composer.startReplaceGroup(-1963098916);
                        Boxes.box(CoreFunctions.background(Sizing.width(modifierRoot, 1.0F).then(Sizing.fillMaxHeight), lineColor, rectangle), composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1962828875);
                        composer.endGroup(false);
                    }
                    HtmlElement cell = (HtmlElement) ListFunctions.getOrNull(column, cells);
                    // The cell takes its column's width, heightIn with 0 and 32, fills the row's
                    // height, and gets padding of 5 and 2 through paddingXY.
                    UiModifier cellModifier = Paddings.paddingXY(Sizing.heightIn(Sizing.width(modifierRoot, ((DpValue) columnWidths.get(column)).value),
                            0.0F, 32.0F, 1).then(Sizing.fillMaxHeight), 5.0F, 2.0F);
                    BoxMeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false);
                    int cellKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValueMap cellLocalMap = composer.currentLocalMap();
                    UiModifier cellMaterialized = ModifierMaterializer.materialize(composer, cellModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    MapAndNodeUtils.setNodeProperty(setMeasurePolicy, composer, boxPolicy);
                    MapAndNodeUtils.setNodeProperty(setLocalMap, composer, cellLocalMap);
                    MapAndNodeUtils.setNodeProperty(setCompositeKeyHash, composer, cellKeyHash);
                    MapAndNodeUtils.applyCompositeKey(composer, applyCompositeKeyHash);
                    MapAndNodeUtils.setNodeProperty(setModifier, composer, cellMaterialized);
                    // A present cell is dispatched through renderElement by its own tag, so its
                    // content follows whichever branch that tag selects, the fallback choosing
                    // renderDiv or renderParagraph. Only the color bits are forwarded.
                    if (cell != null) {
                        composer.startReplaceGroup(321579585);
                        renderElement(cell, color, composer, dirty & 0x70);
                    } else {
                        composer.startReplaceGroup(1379067141);
                    }
                    // Both branches opened one replace group; these calls close it and then the
                    // cell's box node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                }
                composer.endGroup(false);
                // A closing line on the right edge of every row, after its last cell.
                Boxes.box(CoreFunctions.background(Sizing.width(modifierRoot, 1.0F).then(Sizing.fillMaxHeight), lineColor, rectangle), composer, 0);
                composer.endGroup(true);
                rowIndex = nextRowIndex;
            }
            composer.endGroup(false);
            // The bottom edge line follows the last row, then the table's column node closes.
            Boxes.box(CoreFunctions.background(Sizing.height(Sizing.fillMaxWidth, 1.0F), lineColor, rectangle), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new ElementRestartLambda(element, color, changedFlags, 4);
        scope.block = restart;
    }

    /**
     * Renders mixed content as a full-width column: consecutive inline children and text nodes are
     * merged into one clickable annotated paragraph, while each block element child gets its own
     * renderElement call. Runs whose text is blank produce no text.
     */
    public static final void renderBlockGroups(HtmlElement element, long color, ComposeScope composer, int changedFlags) {
        composer.startRestartGroup(-1750482149);
        int dirty = changedFlags | (composer.changedInstance(element) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            HtmlCompositionLocal styleLocal = localTextStyle;
            long linkColor = ((HtmlTextStyle) composer.consume(styleLocal)).linkColor;
            long mentionColor = ((HtmlTextStyle) composer.consume(styleLocal)).mentionColor;
            if (mentionColor == 16L) {
                mentionColor = linkColor;
            }
            long mentionBackground = ((HtmlTextStyle) composer.consume(styleLocal)).mentionBackground;
            // Split children into runs of inline nodes and single block elements
            ArrayList pending = new ArrayList<>();
            ArrayList groups = new ArrayList<>();
            for (Object child : element.childNodes()) {
                HtmlNode node = (HtmlNode) child;
                // For children text a, an inline b, a block div and text c, groups becomes a list
                // of a and b, then the div, then a list of c; a block child first flushes the
                // pending run.
                if (node instanceof HtmlElement && ((HtmlElement) node).isBlock()) {
                    if (!pending.isEmpty()) {
                        groups.add(ListFunctions.toList(pending));
                        pending.clear();
                    }
                    groups.add(node);
                    continue;
                }
                pending.add(node);
            }
            // Trailing inline nodes are flushed after the loop, otherwise text after the last
            // block would not be rendered.
            if (!pending.isEmpty()) {
                groups.add(ListFunctions.toList(pending));
                pending.clear();
            }
            FillModifier fillMaxWidth = Sizing.fillMaxWidth;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            // The column fills the width and has no test tag or box model of its own.
            UiModifier materialized = ModifierMaterializer.materialize(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.constructor);
            } else {
                composer.useNode();
            }
            MapAndNodeUtils.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            MapAndNodeUtils.setNodeProperty(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            MapAndNodeUtils.applyCompositeKey(composer, NodeSetters.applyCompositeKeyHash);
            MapAndNodeUtils.setNodeProperty(NodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(-1779009454);
            // Each group opens a replace group under one shared key, closed once at the end of the
            // iteration or directly on the blank path.
            for (Object group : groups) {
                composer.startReplaceGroup(685302918);
                rendered: {
                    // A group is either a list of inline nodes or a single block HtmlElement; only
                    // the list case builds annotated text.
                    if (!(group instanceof HtmlElement)) {
                        composer.startReplaceGroup(685401157);
                        List inlineNodes = (List) group;
                        // The parent element's style is parsed for every inline run, so all runs
                        // share its alignment and decoration.
                        BoxStyle boxStyle = parseStyle(element);
                        AnnotatedBuilder builder = new AnnotatedBuilder();
                        int paragraph = builder.pushParagraph(new ParagraphOptions(boxStyle.textAlign, SpUnits.sp(20), null,
                                new PlatformParagraphOptions(), new LineHeightOptions(17, 0, LineHeightModes.defaultTrim), 458));
                        try {
                            for (HtmlNode node : (List<HtmlNode>) inlineNodes) {
                                if (node instanceof HtmlTextNode) {
                                    builder.append(((HtmlTextNode) node).text());
                                    continue;
                                }
                                if (node instanceof HtmlElement) {
                                    appendInline(builder, (HtmlElement) node, null, linkColor, mentionColor, mentionBackground);
                                }
                            }
                        } finally {
                            builder.popTo(paragraph);
                        }
                        AnnotatedText text = builder.build();
                        String content = text.text;
                        // Same visibility test as renderParagraph: a run made only of whitespace
                        // and newlines is skipped without emitting text.
                        if (content.length() != 0) {
                            for (int index = 0; index < content.length(); index++) {
                                char charAt = content.charAt(index);
                                if (charAt != '\n' && !CoreFunctions.isWhitespace(charAt)) {
                                    LinkOpener linkOpener = (LinkOpener) composer.consume(PlatformLocals.localLinkOpener);
                                    FillModifier textModifier = Sizing.fillMaxWidth;
                                    long lineHeight = SpUnits.sp(20);
                                    long fontSize = SpUnits.sp(16);
                                    DecorationFlags decoration = boxStyle.decoration;
                                    PlatformTextOptions platformOptions = new PlatformTextOptions();
                                    LineHeightOptions lineHeightOptions = new LineHeightOptions(17, 0, LineHeightModes.defaultTrim);
                                    TypefaceFamily fontFamily = currentFontFamily(composer);
                                    TextAppearance appearance = new TextAppearance(color, fontSize, null, null, fontFamily, 0L, decoration, 0, lineHeight,
                                            platformOptions, lineHeightOptions, 15069148);
                                    boolean changed = composer.changed(text) | composer.changedInstance(linkOpener);
                                    Object clickHandler = composer.rememberedValue();
                                    if (changed || clickHandler == ComposerMarkers.empty) {
                                        clickHandler = new UrlSelectionHandler(text, linkOpener, 0);
                                        composer.updateRememberedValue(clickHandler);
                                    }
                                    TextComponents.linkText(text, textModifier, appearance, false, 0, 0, null, (ClickCallback) clickHandler, composer, 48);
                                    // Closes the run's replace group here; break rendered then
                                    // lets the outer per-group close run once.
                                    composer.endGroup(false);
                                    break rendered;
                                }
                            }
                        }
                        // A blank run closes both its own group and the per-group group before
                        // continue, since continue bypasses the outer close.
                        composer.endGroup(false);
                        composer.endGroup(false);
                        continue;
                    }
                    composer.startReplaceGroup(-1779009596);
                    // Block elements keep only the color bits when recursing.
                    renderElement((HtmlElement) group, color, composer, dirty & 0x70);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ElementRestartLambda(element, color, changedFlags, 1);
        }
    }

    /** Applies margin, border and padding (padding widened by the border widths). */
    public static final UiModifier applyBoxModel(UiModifier modifier, BoxStyle style) {
        // The margin becomes outer padding first, so the border drawn behind by BorderDrawer
        // covers the area inside the margin; the inner padding then adds the border widths on each
        // side so content starts past the drawn border. For example padding-left 4 with a 2-wide
        // left border gives 6 on the left.
        UiModifier bordered = DrawModifiers.drawBehind(Paddings.padding(modifier, style.margin.paddingValues), new BorderDrawer(3, style));
        Spacing padding = style.padding;
        Spacing borderWidths = style.borders.widths;
        float left = padding.left + borderWidths.left;
        float top = padding.top + borderWidths.top;
        float right = padding.right + borderWidths.right;
        float bottom = padding.bottom + borderWidths.bottom;
        return Paddings.padding(bordered, new PaddingBox(left, top, right, bottom));
    }

    /** Appends the text of the element and its children, stopping at a nested table. */
    public static final void appendPlainText(StringBuilder builder, HtmlElement element) {
        // Text nodes are appended as is and element children recurse, in document order. Reaching
        // a table element breaks the loop, so that table and every later sibling at the same level
        // are left out, while the caller's loop continues with its own next sibling.
        for (Object child : element.childNodes()) {
            HtmlNode node = (HtmlNode) child;
            if (node instanceof HtmlTextNode) {
                builder.append(((HtmlTextNode) node).text());
                continue;
            }
            if (!(node instanceof HtmlElement)) {
                continue;
            }
            HtmlElement childElement = (HtmlElement) node;
            if (StringChecks.equalsText(childElement.tag.name, "table", true)) {
                break;
            }
            appendPlainText(builder, childElement);
        }
    }

    public static final TypefaceFamily currentFontFamily(ComposeScope composer) {
        // A null fontFamily in the provided style means the bundled defaultFontFamily is used.
        TypefaceFamily fontFamily = ((HtmlTextStyle) composer.consume(localTextStyle)).fontFamily;
        return fontFamily == null ? defaultFontFamily : fontFamily;
    }

    /** Appends an inline element as styled spans; 16L marks an unspecified color. */
    public static final void appendInline(AnnotatedBuilder builder, HtmlElement element, DecorationFlags decoration, long linkColor, long mentionColor,
            long mentionBackground) {
        // spanDecoration starts as the inherited decoration and changes only in the span case;
        // combined and index are accumulators shared by the decoration merges below.
        DecorationFlags spanDecoration = decoration;
        StringBuilder text = builder.text;
        int index = 0;
        Number combined = 0;
        // Tag names are lowercased with Locale.ROOT, so STRONG and strong behave alike.
        String tag = element.tag.name.toLowerCase(Locale.ROOT);
        int hashCode = tag.hashCode();
        DecorationFlags underline = DecorationFlags.underline;
        // The labeled blocks give five tails after the switch: a plain break runs the underline
        // tail, break italic and break bold run those spans, break plainChildren appends children
        // without a span, and break strike runs the line-through tail at the end. Cases that
        // return handle their element completely inside the switch.
        strike: {
            plainChildren: {
                bold: {
                    italic: {
                        switch (hashCode) {
                            case -891985998:
                                if (!tag.equals("strike")) {
                                    break plainChildren;
                                }
                                break strike;
                            case -891980137:
                                if (!tag.equals("strong")) {
                                    break plainChildren;
                                }
                                break bold;
                            case 97:
                                {
                                    if (!tag.equals("")) {
                                        break plainChildren;
                                    }
                                    // Link handling: an annotation carrying the href starts at the
                                    // current text length and is added both to the builder's
                                    // annotation list and to its open stack, then the link text is
                                    // appended inside an underlined span in linkColor.
                                    String href = element.attribute("href");
                                    AnnotationRange range = new AnnotationRange(new UrlAnnotation(href), text.length(), 0, 4);
                                    ArrayList annotations = builder.annotations;
                                    annotations.add(range);
                                    builder.openAnnotations.add(range);
                                    annotations.size();
                                    int span = builder.pushSpan(new SpanOptions(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                            underline, null, 61438));
                                    try {
                                        // element.text() is appended as one string, so nested
                                        // formatting inside the link does not become spans.
                                        builder.append(element.text());
                                    } finally {
                                        // The span is popped first and the annotation afterwards
                                        // with pop, closing the inner style before the outer
                                        // annotation.
                                        builder.popTo(span);
                                    }
                                    builder.pop();
                                    return;
                                }
                            case 98:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break bold;
                            case 105:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break italic;
                            case 115:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break strike;
                            case 117:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break;
                            case 3152:
                                {
                                    if (!tag.equals("")) {
                                        break plainChildren;
                                    }
                                    // This case appends a single newline and returns without
                                    // visiting the element's children.
                                    text.append('\n');
                                    return;
                                }
                            case 3240:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break italic;
                            case 99339:
                                if (!tag.equals("del")) {
                                    break plainChildren;
                                }
                                break strike;
                            case 99372:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break italic;
                            case 104430:
                                if (!tag.equals("")) {
                                    break plainChildren;
                                }
                                break;
                            case 116519:
                                if (!tag.equals("var")) {
                                    break plainChildren;
                                }
                                break italic;
                            case 3053911:
                                if (!tag.equals("cite")) {
                                    break plainChildren;
                                }
                                break italic;
                            case 3148879:
                                {
                                    if (!tag.equals("font")) {
                                        break plainChildren;
                                    }
                                    // The font tag's style attribute is split into name-value
                                    // pairs, keeping only declarations with exactly two trimmed
                                    // parts and lowercasing the names; values keep their case,
                                    // which parseColor lowercases later.
                                    String style = element.attribute("style");
                                    Iterable declarations = StringFunctions.split(style, new String[]{";"});
                                    ArrayList pairs = new ArrayList<>();
                                    for (String declaration : (Iterable<String>) declarations) {
                                        Iterable parts = StringFunctions.split(declaration, new String[]{":"});
                                        ArrayList trimmedParts = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(parts, 10));
                                        for (String part : (Iterable<String>) parts) {
                                            trimmedParts.add(StringFunctions.trim(part).toString());
                                        }
                                        NameValuePair pair;
                                        if (trimmedParts.size() == 2) {
                                            String key = ((String) trimmedParts.get(0)).toLowerCase(Locale.ROOT);
                                            Object value = trimmedParts.get(1);
                                            pair = new NameValuePair(key, value);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair != null) {
                                            pairs.add(pair);
                                        }
                                    }
                                    String styleColor = (String) MapAndNodeUtils.pairsToMap(pairs).get("color");
                                    String colorAttribute = element.attribute("color");
                                    // A non-blank color attribute takes precedence over the
                                    // style's color: a color attribute of red with a style color
                                    // of blue gives red text.
                                    if (StringFunctions.isBlank(colorAttribute)) {
                                        colorAttribute = null;
                                    }
                                    ColorValue parsed = parseColor(colorAttribute != null ? colorAttribute : styleColor);
                                    // An unparsable or absent color becomes
                                    // ColorValue.unspecified.
                                    long foreground = parsed != null ? parsed.value : ColorValue.unspecified;
                                    // Only the foreground and the inherited decoration are set on
                                    // this span.
                                    int span = builder.pushSpan(new SpanOptions(foreground, 0L, null, null, null, null, null, 0L, null, null, null,
                                            0L, decoration, null, 61438));
                                    try {
                                        for (Object child : element.childNodes()) {
                                            HtmlNode node = (HtmlNode) child;
                                            if (node instanceof HtmlTextNode) {
                                                builder.append(((HtmlTextNode) node).text());
                                                continue;
                                            }
                                            if (node instanceof HtmlElement) {
                                                // Children inherit the decoration unchanged, since
                                                // the font tag adds no decoration of its own.
                                                appendInline(builder, (HtmlElement) node, decoration, linkColor, mentionColor, mentionBackground);
                                            }
                                        }
                                    } finally {
                                        builder.popTo(span);
                                    }
                                    return;
                                }
                            case 3536714:
                                {
                                    if (!tag.equals("span")) {
                                        break plainChildren;
                                    }
                                    // The span's own text-decoration merges with the inherited one
                                    // by OR-ing their masks; an inherited underline with an own
                                    // line-through gives both. With no inherited decoration the
                                    // own value, possibly null, is used.
                                    DecorationFlags ownDecoration = parseStyle(element).decoration;
                                    if (decoration != null) {
                                        if (ownDecoration != null) {
                                            List flags = CoreFunctions.listOf(new DecorationFlags[]{ownDecoration, decoration});
                                            int size = flags.size();
                                            for (int position = 0; position < size; position++) {
                                                DecorationFlags flag = (DecorationFlags) flags.get(position);
                                                combined = combined.intValue() | flag.mask;
                                            }
                                            int mask = combined.intValue();
                                            spanDecoration = new DecorationFlags(mask);
                                        }
                                    } else {
                                        spanDecoration = ownDecoration;
                                    }
                                    // Here both names and values are lowercased, so Bold and
                                    // ITALIC match the comparisons below.
                                    String style = element.attribute("style");
                                    Iterable declarations = StringFunctions.split(style, new String[]{";"});
                                    ArrayList pairs = new ArrayList<>();
                                    for (String declaration : (Iterable<String>) declarations) {
                                        Iterable parts = StringFunctions.split(declaration, new String[]{":"});
                                        ArrayList trimmedParts = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(parts, 10));
                                        for (String part : (Iterable<String>) parts) {
                                            trimmedParts.add(StringFunctions.trim(part).toString());
                                        }
                                        NameValuePair pair;
                                        if (trimmedParts.size() == 2) {
                                            String key = (String) trimmedParts.get(0);
                                            Locale locale = Locale.ROOT;
                                            String lowerKey = key.toLowerCase(locale);
                                            String lowerValue = ((String) trimmedParts.get(1)).toLowerCase(locale);
                                            pair = new NameValuePair(lowerKey, lowerValue);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair != null) {
                                            pairs.add(pair);
                                        }
                                    }
                                    Map properties = MapAndNodeUtils.pairsToMap(pairs);
                                    String fontWeight = (String) properties.get("font-weight");
                                    int isBold;
                                    // Bold means font-weight bold or a whole number of at least
                                    // 600: 700 is bold, 500 is not, and a word such as normal
                                    // fails toIntOrNull and is not bold.
                                    if (!Equality.areEqual(fontWeight, "bold")) {
                                        if (fontWeight != null) {
                                            Number numericWeight = StringChecks.toIntOrNull(fontWeight);
                                            if (numericWeight != null && numericWeight.intValue() >= 600) {
                                                isBold = 1;
                                            } else {
                                                isBold = 0;
                                            }
                                        } else {
                                            isBold = 0;
                                        }
                                    } else {
                                        isBold = 1;
                                    }
                                    boolean isItalic = Equality.areEqual(properties.get("font-style"), "italic");
                                    String cssClass = element.attribute("class");
                                    // A class attribute containing the mention marker switches the
                                    // span to mention colors and a medium weight unless bold was
                                    // also set.
                                    boolean mention = StringFunctions.contains(cssClass, "zms_mention", false);
                                    long foreground;
                                    if (mention) {
                                        foreground = mentionColor;
                                    } else {
                                        ColorValue parsed = parseColor((String) properties.get("color"));
                                        foreground = parsed != null ? parsed.value : ColorValue.unspecified;
                                    }
                                    long background;
                                    if (mention) {
                                        // A mention background of 16L is unspecified, so it falls
                                        // back to the mention color at 0.12 alpha, a faint tint of
                                        // the mention color behind the text.
                                        background = mentionBackground != 16L ? mentionBackground : ColorValue.withAlpha(0.12F, mentionColor);
                                    } else {
                                        ColorValue parsed = parseColor((String) properties.get("background-color"));
                                        background = parsed != null ? parsed.value : ColorValue.unspecified;
                                    }
                                    // Bold wins over the mention's medium weight; a span that is
                                    // neither bold nor a mention sets no weight.
                                    TextWeight weight = isBold != 0 ? TextWeight.bold : mention ? TextWeight.medium : null;
                                    FontStyleValue fontStyle = isItalic ? new FontStyleValue(1) : null;
                                    int span = builder.pushSpan(new SpanOptions(foreground, 0L, weight, fontStyle, null, null, null, 0L, null, null, null,
                                            background, spanDecoration, null, 59378));
                                    try {
                                        for (Object child : element.childNodes()) {
                                            HtmlNode node = (HtmlNode) child;
                                            if (node instanceof HtmlTextNode) {
                                                builder.append(((HtmlTextNode) node).text());
                                                continue;
                                            }
                                            if (node instanceof HtmlElement) {
                                                // Children inherit the merged spanDecoration, so
                                                // nested elements keep this span's decoration.
                                                appendInline(builder, (HtmlElement) node, spanDecoration, linkColor, mentionColor, mentionBackground);
                                            }
                                        }
                                    } finally {
                                        builder.popTo(span);
                                    }
                                    return;
                                }
                            default:
                                break plainChildren;
                        }
                        // The underline tail merges underline with any inherited decoration by
                        // OR-ing masks; with an inherited line-through, this span and its children
                        // get both.
                        if (decoration != null) {
                            List flags = CoreFunctions.listOf(new DecorationFlags[]{underline, decoration});
                            int size = flags.size();
                            for (; index < size; index++) {
                                DecorationFlags flag = (DecorationFlags) flags.get(index);
                                combined = combined.intValue() | flag.mask;
                            }
                            int mask = combined.intValue();
                            underline = new DecorationFlags(mask);
                        }
                        // The pushed span sets only the decoration, and children receive the
                        // merged value.
                        int span = builder.pushSpan(new SpanOptions(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null,
                                61439));
                        try {
                            for (Object child : element.childNodes()) {
                                HtmlNode node = (HtmlNode) child;
                                if (node instanceof HtmlTextNode) {
                                    builder.append(((HtmlTextNode) node).text());
                                    continue;
                                }
                                if (node instanceof HtmlElement) {
                                    appendInline(builder, (HtmlElement) node, underline, linkColor, mentionColor, mentionBackground);
                                }
                            }
                        } finally {
                            builder.popTo(span);
                        }
                        return;
                    }
                    // Italic tail: FontStyleValue(1) on the span, and children receive the
                    // inherited decoration unchanged.
                    int span = builder.pushSpan(new SpanOptions(0L, 0L, null, new FontStyleValue(1), null, null, null, 0L, null, null, null, 0L, null,
                            null, 65527));
                    try {
                        for (Object child : element.childNodes()) {
                            HtmlNode node = (HtmlNode) child;
                            if (node instanceof HtmlTextNode) {
                                builder.append(((HtmlTextNode) node).text());
                                continue;
                            }
                            if (node instanceof HtmlElement) {
                                appendInline(builder, (HtmlElement) node, decoration, linkColor, mentionColor, mentionBackground);
                            }
                        }
                    } finally {
                        builder.popTo(span);
                    }
                    return;
                }
                // Bold tail: bold weight on the span, and children receive the inherited
                // decoration unchanged.
                int span = builder.pushSpan(new SpanOptions(0L, 0L, TextWeight.bold, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531));
                try {
                    for (Object child : element.childNodes()) {
                        HtmlNode node = (HtmlNode) child;
                        if (node instanceof HtmlTextNode) {
                            builder.append(((HtmlTextNode) node).text());
                            continue;
                        }
                        if (node instanceof HtmlElement) {
                            appendInline(builder, (HtmlElement) node, decoration, linkColor, mentionColor, mentionBackground);
                        }
                    }
                } finally {
                    builder.popTo(span);
                }
                return;
            }
            // Unrecognized inline tags add no style and just contribute their children, still
            // passing the inherited decoration on.
            for (Object child : element.childNodes()) {
                HtmlNode node = (HtmlNode) child;
                if (node instanceof HtmlTextNode) {
                    builder.append(((HtmlTextNode) node).text());
                    continue;
                }
                if (node instanceof HtmlElement) {
                    appendInline(builder, (HtmlElement) node, decoration, linkColor, mentionColor, mentionBackground);
                }
            }
            return;
        }
        // Strike tail: line-through merged with any inherited decoration, as in the underline
        // tail, and passed on to the children.
        DecorationFlags lineThrough = DecorationFlags.lineThrough;
        if (decoration != null) {
            List flags = CoreFunctions.listOf(new DecorationFlags[]{lineThrough, decoration});
            int size = flags.size();
            for (; index < size; index++) {
                DecorationFlags flag = (DecorationFlags) flags.get(index);
                combined = combined.intValue() | flag.mask;
            }
            int mask = combined.intValue();
            lineThrough = new DecorationFlags(mask);
        }
        int span = builder.pushSpan(new SpanOptions(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lineThrough, null, 61439));
        try {
            for (Object child : element.childNodes()) {
                HtmlNode node = (HtmlNode) child;
                if (node instanceof HtmlTextNode) {
                    builder.append(((HtmlTextNode) node).text());
                    continue;
                }
                if (node instanceof HtmlElement) {
                    appendInline(builder, (HtmlElement) node, lineThrough, linkColor, mentionColor, mentionBackground);
                }
            }
        } finally {
            builder.popTo(span);
        }
    }

    /**
     * Maps a lowercase color name to a fixed color and returns null for any other name; the switch
     * compares exactly, so callers lowercase first, as parseColor does.
     */
    public static final ColorValue namedColor(String name) {
        magenta: {
            cyan: {
                switch (name) {
                    case "transparent":
                        {
                            long transparent = ColorValue.transparent;
                            return new ColorValue(transparent);
                        }
                    case "maroon":
                        {
                            long argb = ColorFactory.fromArgb(4286578688L);
                            return new ColorValue(argb);
                        }
                    case "orange":
                        {
                            long argb = ColorFactory.fromArgb(4294944000L);
                            return new ColorValue(argb);
                        }
                    case "purple":
                        {
                            long argb = ColorFactory.fromArgb(4286578816L);
                            return new ColorValue(argb);
                        }
                    case "silver":
                        {
                            long argb = ColorFactory.fromArgb(4290822336L);
                            return new ColorValue(argb);
                        }
                    case "yellow":
                        {
                            long argb = ColorFactory.fromArgb(4294967040L);
                            return new ColorValue(argb);
                        }
                    // Synonym pairs share one result through the labeled blocks: fuchsia and
                    // magenta, aqua and cyan, and gray and grey via the plain break.
                    case "fuchsia":
                        break magenta;
                    case "red":
                        {
                            long argb = ColorFactory.fromArgb(4294901760L);
                            return new ColorValue(argb);
                        }
                    case "aqua":
                        break cyan;
                    case "blue":
                        {
                            long argb = ColorFactory.fromArgb(4278190335L);
                            return new ColorValue(argb);
                        }
                    case "cyan":
                        break cyan;
                    case "gray":
                        break;
                    case "grey":
                        break;
                    case "lime":
                        {
                            long argb = ColorFactory.fromArgb(4278255360L);
                            return new ColorValue(argb);
                        }
                    case "navy":
                        {
                            long argb = ColorFactory.fromArgb(4278190208L);
                            return new ColorValue(argb);
                        }
                    case "teal":
                        {
                            long argb = ColorFactory.fromArgb(4278222976L);
                            return new ColorValue(argb);
                        }
                    case "black":
                        {
                            long argb = ColorFactory.fromArgb(4278190080L);
                            return new ColorValue(argb);
                        }
                    case "green":
                        {
                            long argb = ColorFactory.fromArgb(4278222848L);
                            return new ColorValue(argb);
                        }
                    case "white":
                        {
                            long argb = ColorFactory.fromArgb(4294967295L);
                            return new ColorValue(argb);
                        }
                    case "magenta":
                        break magenta;
                    default:
                        return null;
                }
                long gray = ColorFactory.fromArgb(4286611584L);
                return new ColorValue(gray);
            }
            long cyanColor = ColorFactory.fromArgb(4278255615L);
            return new ColorValue(cyanColor);
        }
        long magentaColor = ColorFactory.fromArgb(4294902015L);
        return new ColorValue(magentaColor);
    }

    /** Parses a CSS color: #rgb, #rrggbb, #rrggbbaa, rgb()/rgba() or a color name. */
    public static final ColorValue parseColor(String value) {
        // Null, empty after trimming, and unparsable input all return null; the catch turns parse
        // failures into null as well.
        if (value != null) {
            String trimmed = StringFunctions.trim(value).toString();
            if (trimmed != null) {
                String lower = trimmed.toLowerCase(Locale.ROOT);
                if (lower.length() <= 0) {
                    lower = null;
                }
                if (lower != null) {
                    try {
                        boolean isHex = StringChecks.startsWith(lower, "#", false);
                        // Alpha defaults to 255 for forms without an alpha component.
                        int fullAlpha = 255;
                        if (isHex) {
                            String hex = StringFunctions.removePrefix("#", lower);
                            int length = hex.length();
                            // Three digits expand by doubling: #abc becomes aa, bb and cc, parsed
                            // as 170, 187 and 204 with alpha 255.
                            if (length == 3) {
                                String redHex = StringChecks.repeat(2, String.valueOf(hex.charAt(0)));
                                CoreFunctions.checkRadix(16);
                                int red = Integer.parseInt(redHex, 16);
                                String greenHex = StringChecks.repeat(2, String.valueOf(hex.charAt(1)));
                                CoreFunctions.checkRadix(16);
                                int green = Integer.parseInt(greenHex, 16);
                                String blueHex = StringChecks.repeat(2, String.valueOf(hex.charAt(2)));
                                CoreFunctions.checkRadix(16);
                                long packed = ColorFactory.fromComponents(red, green, Integer.parseInt(blueHex, 16), 255);
                                return new ColorValue(packed);
                            }
                            // Six digits are read as red, green and blue pairs with alpha 255; hex
                            // lengths other than 3, 6 and 8 match no branch and end at the null
                            // return.
                            if (length == 6) {
                                String redHex = hex.substring(0, 2);
                                CoreFunctions.checkRadix(16);
                                int red = Integer.parseInt(redHex, 16);
                                String greenHex = hex.substring(2, 4);
                                CoreFunctions.checkRadix(16);
                                int green = Integer.parseInt(greenHex, 16);
                                String blueHex = hex.substring(4, 6);
                                CoreFunctions.checkRadix(16);
                                long packed = ColorFactory.fromComponents(red, green, Integer.parseInt(blueHex, 16), 255);
                                return new ColorValue(packed);
                            }
                            // Eight digits take alpha from the last pair: #00000080 gives black at
                            // alpha 128.
                            if (length == 8) {
                                String redHex = hex.substring(0, 2);
                                CoreFunctions.checkRadix(16);
                                int red = Integer.parseInt(redHex, 16);
                                String greenHex = hex.substring(2, 4);
                                CoreFunctions.checkRadix(16);
                                int green = Integer.parseInt(greenHex, 16);
                                String blueHex = hex.substring(4, 6);
                                CoreFunctions.checkRadix(16);
                                int blue = Integer.parseInt(blueHex, 16);
                                String alphaHex = hex.substring(6, 8);
                                CoreFunctions.checkRadix(16);
                                long packed = ColorFactory.fromComponents(red, green, blue, Integer.parseInt(alphaHex, 16));
                                return new ColorValue(packed);
                            }
                        } else {
                            // Values not starting with rgb are looked up as color names.
                            if (!StringChecks.startsWith(lower, "rgb", false)) {
                                return namedColor(lower);
                            }
                            // Every run of digits and dots is taken as a number, so the function
                            // name and punctuation are ignored: rgb(10, 20, 30) yields 10, 20 and
                            // 30.
                            MatchSequence matches = PatternMatcher.findAll(new PatternMatcher("[0-9.]+"), lower);
                            MatchValueLambda matchValue = new MatchValueLambda(18);
                            List numbers = SequenceFunctions.toList(new MappedSequence(matches, matchValue));
                            // At least three numbers are needed. Each component is parsed as a
                            // float, truncated and clamped to 0..255; a fourth is an alpha
                            // fraction scaled by 255, so rgba(300, 10.7, 0, 0.5) gives 255, 10, 0
                            // and 127.
                            if (numbers.size() >= 3) {
                                long packed = ColorFactory.fromComponents(RangeFunctions.coerceIn((int) Float.parseFloat((String) numbers.get(0)), 0, 255),
                                        RangeFunctions.coerceIn((int) Float.parseFloat((String) numbers.get(1)), 0, 255),
                                        RangeFunctions.coerceIn((int) Float.parseFloat((String) numbers.get(2)), 0, 255),
                                        numbers.size() >= 4
                                        ? RangeFunctions.coerceIn((int) (Float.parseFloat((String) numbers.get(3)) * 255.0F), 0, 255) : fullAlpha);
                                return new ColorValue(packed);
                            }
                        }
                    } catch (Exception ignored) {}
                }
            }
        }
        // Reached for null or blank input, hex lengths other than 3, 6 or 8, rgb values with fewer
        // than three numbers, and after any caught exception such as a bad hex digit in #zzz.
        return null;
    }

    /** Reads text alignment, decoration, padding, margin and borders from the style attribute. */
    public static final BoxStyle parseStyle(HtmlElement element) {
        // Declarations are split on semicolons and each on colons, and only those with exactly two
        // trimmed parts are kept; a declaration with a second colon, such as one holding a URL, is
        // dropped whole.
        String style = element.attribute("style");
        Iterable declarations = StringFunctions.split(style, new String[]{";"});
        ArrayList trimmedDeclarations = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(declarations, 10));
        for (String declaration : (Iterable<String>) declarations) {
            trimmedDeclarations.add(StringFunctions.trim(declaration).toString());
        }
        ArrayList splitDeclarations = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(trimmedDeclarations, 10));
        for (String declaration : (ArrayList<String>) trimmedDeclarations) {
            Iterable parts = StringFunctions.split(declaration, new String[]{":"});
            ArrayList trimmedParts = new ArrayList<>(IterableFunctions.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                trimmedParts.add(StringFunctions.trim(part).toString());
            }
            splitDeclarations.add(trimmedParts);
        }
        ArrayList pairs = new ArrayList<>();
        Iterator iterator = splitDeclarations.iterator();
        int textAlign;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // textAlign is reset to 2 on every pass and therefore holds 2 when the loop ends; only
            // the right case below leaves it at that value.
            textAlign = 2;
            if (!hasNext) {
                break;
            }
            Object entry = iterator.next();
            if (((List) entry).size() == 2) {
                pairs.add(entry);
            }
        }
        // The map's initial capacity comes from mapCapacity of the pair count, with a floor of 16.
        int capacity = MapAndNodeUtils.mapCapacity(IterableFunctions.collectionSizeOrDefault(pairs, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
        Iterator pairIterator = pairs.iterator();
        int index;
        while (true) {
            boolean hasNext = pairIterator.hasNext();
            index = 0;
            if (!hasNext) {
                break;
            }
            List pair = (List) pairIterator.next();
            // put overwrites, so a later declaration wins: color red then color blue leaves blue.
            // Names are not lowercased here, unlike in appendInline.
            map.put(pair.get(0), pair.get(1));
        }
        // Alignment codes: left 1, right 2, center 3, justify 4, end 6, and 5 for start, for an
        // absent value and for anything else, including names whose hash collides with a case.
        String align = (String) map.get("text-align");
        if (align != null) {
            switch (align.hashCode()) {
                case -1364013995:
                    if (!align.equals("center")) {
                        textAlign = 5;
                        break;
                    }
                    textAlign = 3;
                    break;
                case -1249482096:
                    if (!align.equals("justify")) {
                        textAlign = 5;
                        break;
                    }
                    textAlign = 4;
                    break;
                case 100571:
                    if (!align.equals("end")) {
                        textAlign = 5;
                        break;
                    }
                    textAlign = 6;
                    break;
                case 3317767:
                    if (!align.equals("left")) {
                        textAlign = 5;
                        break;
                    }
                    textAlign = 1;
                    break;
                case 108511772:
                    if (!align.equals("right")) {
                        textAlign = 5;
                    }
                    break;
                case 109757538:
                    {
                        align.equals("start");
                        textAlign = 5;
                        break;
                    }
                default:
                    textAlign = 5;
                    break;
            }
        } else {
            textAlign = 5;
        }
        // Decoration is found by substring, so a value listing both underline and line-through
        // sets both masks, and a value with neither gives null.
        String textDecoration = (String) map.get("text-decoration");
        ArrayList decorations = new ArrayList<>();
        if (textDecoration != null) {
            if (StringFunctions.contains(textDecoration, "underline", false)) {
                decorations.add(DecorationFlags.underline);
            }
            if (StringFunctions.contains(textDecoration, "line-through", false)) {
                decorations.add(DecorationFlags.lineThrough);
            }
        }
        DecorationFlags decoration;
        if (decorations.isEmpty()) {
            decoration = null;
        } else {
            Number combined = 0;
            int size = decorations.size();
            // index is still 0 from the map loop, so the merge visits every collected flag.
            for (; index < size; index++) {
                DecorationFlags flag = (DecorationFlags) decorations.get(index);
                combined = combined.intValue() | flag.mask;
            }
            int mask = combined.intValue();
            decoration = new DecorationFlags(mask);
        }
        // padding and margin each go through CssParsers.parseSpacing with the raw value, which is
        // null when the declaration is absent.
        Spacing padding = CssParsers.parseSpacing((String) map.get("padding"));
        Spacing margin = CssParsers.parseSpacing((String) map.get("margin"));
        BorderSide border = CssParsers.parseBorder((String) map.get("border"));
        // When the border shorthand parses to BorderSide.none, each side is parsed from its own
        // border-left, border-top, border-bottom and border-right declaration in that argument
        // order; otherwise the shorthand applies to all four sides and the per-side declarations
        // are not read.
        BorderSet borders = Equality.areEqual(border, BorderSide.none)
                ? new BorderSet(CssParsers.parseBorder((String) map.get("border-left")), CssParsers.parseBorder((String) map.get("border-top")),
                CssParsers.parseBorder((String) map.get("border-bottom")), CssParsers.parseBorder((String) map.get("border-right")))
                : new BorderSet(border, border, border, border);
        return new BoxStyle(textAlign, decoration, padding, margin, borders);
    }
}
