/*
 * A two-argument function that re-invokes a style-providing composable with the stored value,
 * style and content. kind 0 calls ErrorUtils.provideTextStyle, and any other kind calls
 * ContentStyles.provideContentStyle. The second argument is unboxed but not used.
 */
package unnamed;

public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    public final long value;
    public final TextStyleSpec style;
    public final Function2 content;
    public final int changed;

    public ComposableLambdaWrapper(long j, TextStyleSpec textStyleSpec, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.style = textStyleSpec;
        this.content = function2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is forced on before updateChangedFlags; for example, changed 6
                // becomes 7.
                int updated = ApiClientProvider.updateChangedFlags(this.changed | 1);
                ErrorUtils.provideTextStyle(this.value, this.style, this.content, composeScope, updated);
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                ((Integer) obj2).intValue();
                int updatedModulo2 = ApiClientProvider.updateChangedFlags(this.changed | 1);
                ContentStyles.provideContentStyle(this.value, this.style, this.content, composeScope2, updatedModulo2);
                return Unit.INSTANCE;
        }
    }
}
