/*
 * A composable lambda that draws a full-size lazy column under a pull-to-refresh modifier. It
 * rebuilds its list content only when one of the captured inputs changed. All eleven fields are
 * captured at construction. invoke either skips the group or remembers an IncidentListContent and
 * hands it to lazyColumn as the item builder.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposeContentFactory implements Function3 {
    public final ProgressSource owner;
    public final ArrayList children;
    public final boolean reverse;
    public final IncidentViewModel params;
    public final int index;
    public final ClientSession modifier;
    public final LazyScrollState alignment;
    public final MutableStateHolder visibility;
    public final Function1 content;
    public final ClientSession focusRequester;
    public final MutableStateHolder hasFocus;

    public ComposeContentFactory(ProgressSource owner, ArrayList children, boolean reverse, IncidentViewModel params, int index, ClientSession modifier, LazyScrollState alignment, MutableStateHolder visibility, Function1 content, ClientSession focusRequester, MutableStateHolder hasFocus) {
        this.owner = owner;
        this.children = children;
        this.reverse = reverse;
        this.params = params;
        this.index = index;
        this.modifier = modifier;
        this.alignment = alignment;
        this.visibility = visibility;
        this.content = content;
        this.focusRequester = focusRequester;
        this.hasFocus = hasFocus;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object flagsArg) {
        final ContentScope contentScope = (ContentScope)scopeArg;
        final ComposeScope composeScope = (ComposeScope)composerArg;
        final int flags = (Integer)flagsArg;
        contentScope.getClass();
        // The low flag bit is passed through as is. With flags 0x10 the second argument is false,
        // and any other combination of those two bits gives true. When shouldExecute refuses, the
        // group is skipped.
        if (composeScope.shouldExecute(flags & 1, (flags & 0x11) != 0x10)) {
            final Modifier2 e = PullRefreshModifier.apply(SizeModifiers.fillMaxSize, this.owner);
            final ArrayList children = this.children;
            // Each input is compared with the composer's stored slot, and any difference marks the
            // remembered content as stale.
            boolean changed = composeScope.changedInstance(children);
            final boolean reverse = this.reverse;
            changed = changed | composeScope.changed(reverse);
            final IncidentViewModel params = this.params;
            changed = changed | composeScope.changedInstance(params);
            final int index = this.index;
            changed = changed | composeScope.changed(index);
            final ClientSession modifier = this.modifier;
            changed = changed | composeScope.changedInstance(modifier);
            final LazyScrollState alignment = this.alignment;
            changed = changed | composeScope.changed(alignment);
            final MutableStateHolder visibility = this.visibility;
            changed = changed | composeScope.changed(visibility);
            final Function1 content = this.content;
            changed = changed | composeScope.changed(content);
            final ClientSession focusRequester = this.focusRequester;
            changed = changed | composeScope.changedInstance(focusRequester);
            Object remembered = composeScope.rememberedValue();
            // The content is also built on first composition, when the slot still holds the EMPTY
            // marker. It is then stored so later passes reuse it.
            if (changed || remembered == ComposerConstants.EMPTY) {
                final IncidentListContent listContent = new IncidentListContent(children, reverse, params, index, modifier, alignment, visibility, content, focusRequester, this.hasFocus);
                composeScope.updateRememberedValue(listContent);
                remembered = listContent;
            }
            LazyListComposables.lazyColumn(e, null, null, null, null, null, false, null, (Function1)remembered, composeScope, 0, 510);
        }
        else {
            composeScope.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
