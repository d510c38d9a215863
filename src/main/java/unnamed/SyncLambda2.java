/*
 * A stored composable call that hands thirteen captured values and the composer to
 * SyncHelper.render. Each of the two int fields is passed through updateFlags first.
 */
package unnamed;

public final class SyncLambda2 implements Action2 {
    public final Modifier2 store;
    public final ZoneRef zone;
    public final Content request;
    public final RequestSpec session;
    public final boolean isEnabled;
    public final ConfigRef config;
    public final EmptyMarker cache;
    public final ListenerRef listener;
    public final HorizontalBias policy;
    public final PolicyRef clock;
    public final Callback logger;
    public final int flags;
    public final int retries;

    public SyncLambda2(Modifier2 store, ZoneRef zone, Content request, RequestSpec session, boolean z10, ConfigRef config, EmptyMarker cache, ListenerRef listener, HorizontalBias policy, PolicyRef clock, Callback logger, int flags, int retries) {
        this.store = store;
        this.zone = zone;
        this.request = request;
        this.session = session;
        this.isEnabled = z10;
        this.config = config;
        this.cache = cache;
        this.listener = listener;
        this.policy = policy;
        this.clock = clock;
        this.logger = logger;
        this.flags = flags;
        this.retries = retries;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        // flags has its low bit forced on before updateFlags (for example 6 becomes 7), while
        // retries is passed without that change. The second invoke argument is ignored.
        SyncHelper.render(this.store, this.zone, this.request, this.session, this.isEnabled, this.config, this.cache, this.listener, this.policy, this.clock, this.logger, composer, ApiClientProvider.updateFlags(this.flags | 1), ApiClientProvider.updateFlags(this.retries));
        return UnitValue.INSTANCE;
    }
}
