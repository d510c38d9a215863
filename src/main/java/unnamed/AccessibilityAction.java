/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an action id, an
 * optional ViewCommand and an optional argument class, and builds a fixed table of standard
 * actions in the static initializer. Actions given only by id get a newly built platform action
 * with that id and label, while actions the platform supplies as constants are wrapped as they
 * are. Version-gated constants fall back to the id-only path on older releases, so every entry
 * exists on every API level. Equality and hashing go only through the wrapped platform object, and
 * toString prints a symbolic name or the label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityAction {
    /**
     * Shared instances from the static table that callers can reference directly; each is built
     * once when the class initializes.
     */
    public static final AccessibilityAction accessibilityFocus;
    public static final AccessibilityAction clearAccessibilityFocus;
    public static final AccessibilityAction copy;
    public static final AccessibilityAction cut;
    public static final AccessibilityAction paste;
    public static final AccessibilityAction scrollBackward;
    public static final AccessibilityAction scrollDown;
    public static final AccessibilityAction scrollForward;
    public static final AccessibilityAction scrollLeft;
    public static final AccessibilityAction scrollRight;
    public static final AccessibilityAction scrollUp;
    /**
     * Id exactly as passed to the constructor; when a platform action is supplied this is the
     * android.R.id resource value, while getId2 reads the id from the wrapped object instead.
     */
    public final int actionId;
    public final ViewCommand command;
    /**
     * Typed as Object but read back as AccessibilityNodeInfo.AccessibilityAction by getId2 and
     * toString; both constructor branches store a non-null value here.
     */
    public final Object nativeAction;
    /**
     * Type of the argument object the action expects, such as GranularityMoveArgs for the 256 and
     * 512 entries; null for actions that take no arguments.
     */
    public final Class valueClass;

    static {
        // The first block uses ids that are successive powers of two, from 1 up to 2097152 (2 to
        // the 21st), with no label, so the constructor builds each platform action from its id.
        new AccessibilityAction(1, (String) null);
        new AccessibilityAction(2, (String) null);
        new AccessibilityAction(4, (String) null);
        new AccessibilityAction(8, (String) null);
        new AccessibilityAction(16, (String) null);
        new AccessibilityAction(32, (String) null);
        accessibilityFocus = new AccessibilityAction(64, (String) null);
        clearAccessibilityFocus = new AccessibilityAction(128, (String) null);
        // Entries given a Class go through the argument-class constructor and record that class in
        // valueClass, with a null label.
        new AccessibilityAction(256, GranularityMoveArgs.class);
        new AccessibilityAction(512, GranularityMoveArgs.class);
        new AccessibilityAction(1024, HtmlElementMoveArgs.class);
        new AccessibilityAction(2048, HtmlElementMoveArgs.class);
        scrollForward = new AccessibilityAction(4096, (String) null);
        scrollBackward = new AccessibilityAction(8192, (String) null);
        new AccessibilityAction(16384, (String) null);
        new AccessibilityAction(32768, (String) null);
        new AccessibilityAction(65536, (String) null);
        new AccessibilityAction(131072, PresetBase.class);
        copy = new AccessibilityAction(262144, (String) null);
        paste = new AccessibilityAction(524288, (String) null);
        cut = new AccessibilityAction(1048576, (String) null);
        new AccessibilityAction(2097152, TextArgs.class);
        // From here the platform constant itself is passed, so nativeAction is that instance and
        // actionId is the matching android.R.id value rather than a bit flag.
        new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (CharSequence) null, (ViewCommand) null, ScrollPositionArgs.class);
        scrollUp = new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (CharSequence) null, (ViewCommand) null, (Class) null);
        scrollLeft = new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (CharSequence) null, (ViewCommand) null, (Class) null);
        scrollDown = new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (CharSequence) null, (ViewCommand) null, (Class) null);
        scrollRight = new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (CharSequence) null, (ViewCommand) null, (Class) null);
        // Each ternary below passes null when the running release is older than the one that added
        // the constant; the constructor then builds a new platform action from the resource id
        // with no label. On API 28, for example, the page-up entry becomes new
        // AccessibilityNodeInfo.AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
        int i = Build.VERSION.SDK_INT;
        new AccessibilityAction(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, (CharSequence) null, (ViewCommand) null, AbstractSelectableItem.class);
        new AccessibilityAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, (CharSequence) null, (ViewCommand) null, WindowMoveArgs.class);
        new AccessibilityAction(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (CharSequence) null, (ViewCommand) null, (Class) null);
        new AccessibilityAction(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (CharSequence) null, (ViewCommand) null, (Class) null);
        // The ternary evaluates Api34Actions.scrollInDirection() only when the level is at least
        // 34, so older releases never make that call.
        new AccessibilityAction(i >= 34 ? Api34Actions.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, (CharSequence) null, (ViewCommand) null, (Class) null);
        int sdkInfoLevel = SdkInfo.level;
        // SDK_INT_FULL encodes major * 100000 + minor; this action needs 36.1 or later
        new AccessibilityAction(i >= 36 && (i < 36 ? i * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null, 16908383, (CharSequence) null, (ViewCommand) null, (Class) null);
    }

    /**
     * Argument-taking action built from an id alone: no platform constant, no label and no
     * command.
     */
    public AccessibilityAction(int actionId, Class cls) {
        this(null, actionId, (CharSequence) null, (ViewCommand) null, cls);
    }

    public AccessibilityAction(int actionId, String label) {
        this(null, actionId, (CharSequence) label, (ViewCommand) null, (Class) null);
    }

    /**
     * Main constructor that the other two funnel into. The id i is stored as given even when a
     * platform action is supplied, so it is not checked against that action's own id.
     */
    public AccessibilityAction(Object accessibilityAction, int i, CharSequence charSequence, ViewCommand command, Class cls) {
        this.actionId = i;
        this.command = command;
        if (accessibilityAction == null) {
            // Without a supplied platform action, one is built from the id and the label, which
            // may be null.
            this.nativeAction = new AccessibilityNodeInfo.AccessibilityAction(i, charSequence);
        } else {
            this.nativeAction = accessibilityAction;
        }
        this.valueClass = cls;
    }

    /**
     * Returns the id held by the wrapped platform action, which for id-only entries equals the i
     * given to the constructor.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.nativeAction).getId();
    }

    /**
     * Equality looks only at nativeAction; actionId, command and valueClass play no part, so two
     * wrappers around the same platform action compare equal even with different commands.
     */
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityAction)) {
            return false;
        }
        Object obj2 = ((AccessibilityAction) obj).nativeAction;
        Object obj3 = this.nativeAction;
        if (obj3 == null) {
            if (obj2 != null) {
                return false;
            }
            return true;
        } else if (!obj3.equals(obj2)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Hashes the same field that equals compares, so equal wrappers share a hash code; a null
     * platform action hashes to 0.
     */
    public final int hashCode() {
        Object obj = this.nativeAction;
        return obj != null ? obj.hashCode() : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        int i = this.actionId;
        // Only when the symbolic lookup gives ACTION_UNKNOWN and the platform action has a label
        // is the label used, so an unlisted id labelled Archive prints AccessibilityActionCompat:
        // Archive.
        String d = NodeInfoHelper.actionSymbolicName(i);
        if (d.equals("ACTION_UNKNOWN")) {
            Object obj = this.nativeAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                d = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(d);
        return sb.toString();
    }
}
