/*
 * Shows a SelectionState as a dropdown field and, after a click, as a MultiSelectDialog. The
 * constructor captures the state, the title, the style and the optional shape. Content reads
 * dialogState on every pass and copies its selected list into selectedIds. It keeps a remembered
 * showDialog flag that is passed to the trailing content, the click handler and the dialog's done
 * and dismiss callbacks. The field text and the error flag are both derived from dialogState.
 */
package unnamed;

import com.zoho.mestatusiq.R;

import java.util.ArrayList;
import java.util.List;

public final class AccountPicker {
    public final SelectionState dialogState;

    public final String title;

    public final ValidatedForm textStyle;

    public final boolean isDismissible;

    public final sd4 shape;

    public final oz4 selectedIds;

    public final boolean enabled;

    public AccountPicker(boolean enabled, String title, ValidatedForm textStyle, sd4 shape, SelectionState dialogState, boolean dismissible, int defaultsMask) {
        // The getClass() calls throw NullPointerException at once for a null title, textStyle or
        // dialogState; shape is not checked, and Content replaces a null shape with pd4.a.
        title.getClass();
        textStyle.getClass();
        dialogState.getClass();
        // Bit 64 of defaultsMask forces dismissible to true whatever was passed; e.g. mask 64 with
        // false stores true, while mask 0 keeps the argument.
        dismissible = (defaultsMask & 64) != 0 ? true : dismissible;
        this.dialogState = dialogState;
        this.title = title;
        this.textStyle = textStyle;
        this.isDismissible = dismissible;
        this.shape = shape;
        // Starts from dj3.L(ut1.k) and is overwritten with the current selection each time Content
        // runs its body.
        this.selectedIds = dj3.L(ut1.k);
        this.enabled = enabled;
    }

    public final void Content(int changed, qg2 composer) {
        composer.d0(319488742);
        int dirty;
        // When changed has neither bit of 6 set, dirty gains 4 if composer.f(this) returns true
        // and 2 otherwise; when bit 8 is set, composer.h(this) is used instead.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.f(this) : composer.h(this)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // E.g. changed 0 with f false gives dirty 2, so the second argument to R is false; when R
        // refuses, composer.U() runs instead of the body.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            SelectionState dialogState = this.dialogState;
            oz4 selectedState = dialogState.selectedItems;
            ArrayList options = dialogState.options;
            Object value = selectedState.getValue();
            selectedIds.setValue(value);

            Object remembered = composer.O();
            pl5 empty = rw0.a;
            // When composer.O() yields the rw0.a marker, a false flag is created and stored with
            // m0, so later passes get the same showDialog object back.
            if (remembered == empty) {
                remembered = dj3.L(Boolean.FALSE);
                composer.m0(remembered);
            }
            MutableState showDialog = (MutableState) remembered;

            Object rememberedFocus = composer.O();
            if (rememberedFocus == empty) {
                rememberedFocus = new x92();
                composer.m0(rememberedFocus);
            }
            x92 focusRequester = (x92) rememberedFocus;

            n92 focusManager = (n92) composer.j(lx0.i);

            sd4 modifier = shape;
            if (modifier == null) {
                modifier = pd4.a;
            }

            // Only the selected items that are still among the options are shown
            Iterable selectedValues = (Iterable) selectedState.getValue();
            ArrayList visibleSelection = new ArrayList<>();
            for (Object item : selectedValues) {
                if (options.contains(item)) {
                    visibleSelection.add(item);
                }
            }
            // E.g. a selection of [B, Z] with options [A, B] keeps only B; each kept item is
            // turned into text through ok2 with dialogState, and the results are joined with ", ".
            String text = String.valueOf(mr0.z0(visibleSelection, ", ", null, null, new ok2(16, dialogState), 30));
            // An invalid value is marked as an error only after isSubmitted is true, so nothing is
            // flagged before the first submit.
            boolean isError = o43.u(dialogState.isValid.getValue(), Boolean.FALSE) && o43.u(dialogState.isSubmitted.getValue(), Boolean.TRUE);
            List errorMessages = dialogState.errorMessages;

            cv0 trailingContent = g66.K(1321336040, new k34(2, this, showDialog), composer);

            Object rememberedClick = composer.O();
            if (rememberedClick == empty) {
                rememberedClick = new vc(17, showDialog);
                composer.m0(rememberedClick);
            }
            Function1 onClick = (Function1) rememberedClick;
            FormFields.dropdownField(enabled, modifier, text, title, null, null, trailingContent, null, 0, 0, null, isDismissible, isError,
                    errorMessages, true, false, onClick, focusRequester, null, 0, null, composer,
                    1572864, 113442816, 3753904);
            // Both branches call b0 with their own key and close with p(false), so the calls stay
            // balanced whichever branch runs.
            if ((Boolean) showDialog.getValue()) {
                composer.b0(242804404);
                ArrayList labels = dialogState.labels;
                Function1 onConfirm = dialogState.onConfirm;
                List selected = (List) selectedState.getValue();
                String okText = de3.X(R.string.ok, composer);
                // onDone is rebuilt when dirty's bits or composer.h point at this, or
                // composer.h(focusManager) is true; otherwise the stored one is reused.
                boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.h(this)) | composer.h(focusManager);
                Object rememberedDone = composer.O();
                if (invalid || rememberedDone == empty) {
                    rememberedDone = new a6(this, focusManager, showDialog, 20);
                    composer.m0(rememberedDone);
                }
                Function1 onDone = (Function1) rememberedDone;
                boolean focusChanged = composer.h(focusManager);
                Object rememberedDismiss = composer.O();
                // onDismiss captures only focusManager and showDialog, so only
                // composer.h(focusManager) forces a rebuild.
                if (focusChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new jo0(focusManager, showDialog, 1);
                    composer.m0(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                Object rememberedItem = composer.O();
                if (rememberedItem == empty) {
                    rememberedItem = new zu2((byte) 0, 16);
                    composer.m0(rememberedItem);
                }
                Function2 itemContent = (Function2) rememberedItem;
                MultiSelectDialog.show(enabled, title, options, labels, selected, okText, onDone, onDismiss, onConfirm, itemContent, composer, 805306368);
                composer.p(false);
            } else {
                composer.b0(243683068);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        // When composer.t() returns a scope, a g0 built from the original changed value and this
        // is stored in its d field.
        fh5 scope = composer.t();
        if (scope != null) {
            scope.d = new g0(changed, 2, this);
        }
    }
}
