/*
 * Carries one yd4 as an IncidentTimelineCompose subtype and adds no behaviour.
 */
package unnamed;

public final class HolderWrapper extends IncidentTimelineCompose {
    public final yd4 holder;

    public HolderWrapper(yd4 holder) {
        this.holder = holder;
    }
}
