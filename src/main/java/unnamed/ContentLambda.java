/*
 * Captures every argument that IncidentScreen.IncidentContent needs and replays that call when
 * invoked as a two-argument function. This lets the composable re-run with the same view model,
 * content, list scope, coroutine scope and state holders. The first invoke argument supplies the
 * ComposeScope. The second is unboxed as an Integer, but its value is not used. The change flags
 * passed on are rebuilt from the captured $defaultCount, not from the caller's argument.
 */
package unnamed;

public final class ContentLambda implements Function2 {
    public final Content $content;
    /**
     * Holds the change flags captured at construction. Each invoke ORs in the low bit before
     * passing them through Logs.updateChangedFlags.
     */
    public final int $defaultCount;
    public final boolean $isPreview;
    public final Incident $item;
    public final IncidentsViewModel $viewModel;
    public final MutableStateHolder $content$delegate;
    public final MutableStateHolder $count$delegate;
    public final MutableStateHolder $data;
    public final MutableStateHolder $isLoaded;
    public final MutableStateHolder $isLoading;
    public final MutableStateHolder $isRefreshed;
    public final MutableStateHolder $isSelected;
    public final MutableStateHolder $isTitle;
    public final CoroutineScope2 $scope;
    public final ListScope $stickyHeadersIndices;
    public final ClientSession $session;
    public final ContentState $contentState;

    /**
     * Parameters follow the argument order of IncidentContent rather than the field declaration
     * order. The final int becomes $defaultCount.
     */
    public ContentLambda(IncidentsViewModel incidentsViewModel, Content content, ListScope listScope, CoroutineScope2 coroutineScope, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6, MutableStateHolder mutableStateHolder7, Incident incident, boolean z, ClientSession clientSession, ContentState contentState, MutableStateHolder mutableStateHolder8, int i) {
        this.$viewModel = incidentsViewModel;
        this.$content = content;
        this.$stickyHeadersIndices = listScope;
        this.$scope = coroutineScope;
        this.$count$delegate = mutableStateHolder;
        this.$isLoaded = mutableStateHolder2;
        this.$isLoading = mutableStateHolder3;
        this.$content$delegate = mutableStateHolder4;
        this.$isSelected = mutableStateHolder5;
        this.$isRefreshed = mutableStateHolder6;
        this.$data = mutableStateHolder7;
        this.$item = incident;
        this.$isPreview = z;
        this.$session = clientSession;
        this.$contentState = contentState;
        this.$isTitle = mutableStateHolder8;
        this.$defaultCount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on. With $defaultCount 0, the value handed to
        // Logs.updateChangedFlags is 1; with 6 it is 7.
        int changed = Logs.updateChangedFlags(this.$defaultCount | 1);
        IncidentsViewModel incidentsViewModel = this.$viewModel;
        Content content = this.$content;
        ListScope listScope = this.$stickyHeadersIndices;
        CoroutineScope2 coroutineScope2 = this.$scope;
        IncidentScreen.IncidentContent(incidentsViewModel, content, listScope, coroutineScope2, this.$count$delegate, this.$isLoaded, this.$isLoading, this.$content$delegate, this.$isSelected, this.$isRefreshed, this.$data, this.$item, this.$isPreview, this.$session, this.$contentState, this.$isTitle, composeScope, changed);
        // Every invoke returns Unit.INSTANCE, whatever IncidentContent does.
        return Unit.INSTANCE;
    }
}
