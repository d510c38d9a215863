/*
 * Captures the full argument list of RichTextEditorKt.TextFormatToolbar and replays it with the
 * composer it is given. It works as a stored composable call that can be invoked again.
 */
package unnamed;

import java.util.Set;

public final class StateLambda implements Action2 {
    public final int kind;
    public final boolean isActive;
    public final boolean isVisible;
    public final long timestamp;
    /**
     * The two RichTextValue fields and the two Set fields are passed on in this exact order.
     */
    public final RichTextValue primaryPath;
    public final Set selectedIds;
    public final Set otherIds;
    public final boolean isFlagged;
    public final BlockStyle owner;
    public final RichTextValue secondaryPath;
    /**
     * The four Action1 fields and the five Action fields are plain callbacks handed through to the
     * toolbar unchanged.
     */
    public final Action1 stateA;
    public final Action dataSource;
    public final Action dataSink;
    public final Action1 stateB;
    public final Action1 stateC;
    public final Action1 stateD;
    public final Action pendingValue;
    public final Action pendingChange;
    public final ToolbarConfig scope;
    public final boolean isLoading;
    public final Action callback;

    /**
     * kind is taken from the final int parameter. Every other argument maps one-to-one onto the
     * field of the same position.
     */
    public StateLambda(boolean z10, boolean z11, long timestamp, RichTextValue richtextvalue, Set set, Set set2, boolean z12, BlockStyle nodestyle, RichTextValue richtextvalue2, Action1 function1, Action action, Action action2, Action1 function12, Action1 function13, Action1 function14, Action action3, Action action4, ToolbarConfig toolbarconfig, boolean z13, Action action5, int i10, int i11) {
        this.kind = i11;
        this.isActive = z10;
        this.isVisible = z11;
        this.timestamp = timestamp;
        this.primaryPath = richtextvalue;
        this.selectedIds = set;
        this.otherIds = set2;
        this.isFlagged = z12;
        this.owner = nodestyle;
        this.secondaryPath = richtextvalue2;
        this.stateA = function1;
        this.dataSource = action;
        this.dataSink = action2;
        this.stateB = function12;
        this.stateC = function13;
        this.stateD = function14;
        this.pendingValue = action3;
        this.pendingChange = action4;
        this.scope = toolbarconfig;
        this.isLoading = z13;
        this.callback = action5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so the value of kind does not change what is
        // rendered.
        switch (this.kind) {
            case 0: {
                ComposeScope composer = (ComposeScope) obj;
                // The toolbar's flags argument is always updateFlags(1), whatever the second
                // invoke argument holds.
                int iC = ApiClientProvider.updateFlags(1);
                // Arguments must follow TextFormatToolbar's parameter order. Several neighbours
                // share a type (stateA through stateD are all Action1; dataSource, dataSink,
                // pendingValue, pendingChange and callback are all Action), so swapping two of
                // them would still compile and silently wire the wrong callback.
                RichTextEditorKt.TextFormatToolbar(
                        this.isActive,
                        this.isVisible,
                        this.timestamp,
                        this.primaryPath,
                        this.selectedIds,
                        this.otherIds,
                        this.isFlagged,
                        this.owner,
                        this.secondaryPath,
                        this.stateA,
                        this.dataSource,
                        this.dataSink,
                        this.stateB,
                        this.stateC,
                        this.stateD,
                        this.pendingValue,
                        this.pendingChange,
                        this.scope,
                        this.isLoading,
                        this.callback,
                        composer,
                        iC);
                return UnitValue.INSTANCE;
            }
            default: {
                ComposeScope composer = (ComposeScope) obj;
                int iC = ApiClientProvider.updateFlags(1);
                RichTextEditorKt.TextFormatToolbar(
                        this.isActive,
                        this.isVisible,
                        this.timestamp,
                        this.primaryPath,
                        this.selectedIds,
                        this.otherIds,
                        this.isFlagged,
                        this.owner,
                        this.secondaryPath,
                        this.stateA,
                        this.dataSource,
                        this.dataSink,
                        this.stateB,
                        this.stateC,
                        this.stateD,
                        this.pendingValue,
                        this.pendingChange,
                        this.scope,
                        this.isLoading,
                        this.callback,
                        composer,
                        iC);
                return UnitValue.INSTANCE;
            }
        }
    }
}
