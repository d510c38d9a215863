/*
 * Plain mutable holder of per-item UI fields, with no behavior of its own.
 */
package unnamed;

public final class UiState {
    public Object key;
    public Function2 content;
    public RangeInfo range;
    public boolean focused;
    public boolean dirty;
    public TargetRef target;
    public NodeInfo info;
    public boolean attached;
}
