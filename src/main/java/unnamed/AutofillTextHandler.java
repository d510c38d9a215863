/*
 * Describes an editable text field to the autofill and accessibility layer. fillAutofillValues
 * copies the field's text, shown text and code point into a PropertyStore. It then adds a content
 * type, an enabled marker and a set of action callbacks, most of them gated on the field being
 * enabled and not read-only. The public fields must be assigned before that call, since it
 * dereferences them directly. dispatchResult is a separate static entry point that delivers new
 * text to a ResultDispatcher under the same enabled and read-only rules.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class AutofillTextHandler extends AutofillHandlerBase implements AutofillTarget {
   public Listener onValueChange;
   public DialogHost selectionManager;
   public ClipboardRequest undoManager;
   public ClipboardEntry textFieldValue;
   public AutofillState value;
   public ResultDispatcher textToolbar;
   public Selection offsetMapping;
   public boolean readOnly;
   public boolean enabled;

   @Override
   public final boolean isCancelable() {
      return true;
   }

   @Override
   public final void fillAutofillValues(PropertyStore store) {
      AnnotatedText text = this.textFieldValue.text;
      InsetsProvider[] properties = KeyRegistry.delegatedProperties;
      BooleanKey key = CommonKeys.TEXT_KEY;
      InsetsProvider property = properties[18];
      store.put(key, text);
      AnnotatedText shownText = this.value.text;
      key = CommonKeys.LABEL_KEY;
      property = properties[19];
      store.put(key, shownText);
      long codePoint = this.textFieldValue.codePoint;
      key = CommonKeys.CODE_POINT_KEY;
      property = properties[20];
      CodePointConfig codePointConfig = new CodePointConfig(codePoint);
      store.put(key, codePointConfig);
      KeyRegistry.setDataType(store, AutofillDataTypes.TEXT);
      KeyRegistry.putValue(store, new AutofillValueHolder(AutofillValue.forText(CoroutineLauncher.toText(this.textFieldValue.text))));
      boolean editable = false;
      KeyRegistry.putAction(store, new ActionCallback(this, 0));
      // offsetMapping.type picks the content type: 6 gives email, 7 and 8 give password, 4 gives
      // phone number, and any other value sets no content type.
      int type = this.offsetMapping.type;
      if (type == 6) {
         KeyRegistry.setContentType(store, AutofillContentTypes.EMAIL_ADDRESS);
      } else if (type == 7 || type == 8) {
         KeyRegistry.setContentType(store, AutofillContentTypes.PASSWORD);
      } else if (type == 4) {
         KeyRegistry.setContentType(store, AutofillContentTypes.PHONE_NUMBER);
      }

      // ENABLED_KEY is written, with Unit as a marker value, only when enabled is false.
      if (!this.enabled) {
         store.put(CommonKeys.ENABLED_KEY, Unit.INSTANCE);
      }

      // editable is true only when enabled and not readOnly; it sets the ACTIONABLE_KEY value and
      // decides which actions below are offered.
      if (this.enabled && !this.readOnly) {
         editable = true;
      }

      key = CommonKeys.ACTIONABLE_KEY;
      property = properties[28];
      Boolean editableValue = editable;
      store.put(key, editableValue);
      KeyRegistry.putTraversal(store, new ActionCallback(this, 1));
      // Click and long-click exist only for editable fields; the long-click callback is built with
      // the store itself rather than a mode number.
      if (editable) {
         ActionCallback clickCallback = new ActionCallback(this, 2);
         store.put(AccessibilityKeys.CLICK_ACTION, new AccessibilityAction2(null, clickCallback));
         ActionCallback longClickCallback = new ActionCallback(this, store);
         store.put(AccessibilityKeys.LONG_CLICK_ACTION, new AccessibilityAction2(null, longClickCallback));
      }

      FocusHandler focusHandler = new FocusHandler(1, this);
      store.put(AccessibilityKeys.SET_TEXT_ACTION, new AccessibilityAction2(null, focusHandler));
      int count = this.offsetMapping.count;
      // Cut, copy and paste are offered whether or not the field is editable; each ActionHandler
      // gets this handler and a mode number that selects its behavior.
      ActionHandler handler = new ActionHandler(this, 6);
      store.put(CommonKeys.SELECTION_KEY, new IntProperty(count));
      store.put(AccessibilityKeys.CUT_ACTION, new AccessibilityAction2(null, handler));
      handler = new ActionHandler(this, 7);
      store.put(AccessibilityKeys.COPY_ACTION, new AccessibilityAction2(null, handler));
      handler = new ActionHandler(this, 1);
      store.put(AccessibilityKeys.PASTE_ACTION, new AccessibilityAction2(null, handler));
      // Scroll actions are added only when the code point fails CodePointConfig.isValid, and the
      // backward one also needs an editable field.
      if (!CodePointConfig.isValid(this.textFieldValue.codePoint)) {
         handler = new ActionHandler(this, 2);
         store.put(AccessibilityKeys.SCROLL_FORWARD_ACTION, new AccessibilityAction2(null, handler));
         if (this.enabled && !this.readOnly) {
            handler = new ActionHandler(this, 3);
            store.put(AccessibilityKeys.SCROLL_BACKWARD_ACTION, new AccessibilityAction2(null, handler));
         }
      }

      if (this.enabled && !this.readOnly) {
         handler = new ActionHandler(this, 5);
         store.put(AccessibilityKeys.FOCUS_ACTION, new AccessibilityAction2(null, handler));
      }
   }

   /**
    * Does nothing unless the field is enabled and not read-only. With a guard, the text goes
    * through a PlainTransform and then a PrefixTransform, and the guard receives the resulting
    * entry before the callback does.
    */
   public static void dispatchResult(ResultDispatcher dispatcher, String text, boolean readOnly, boolean enabled) {
      if (!readOnly && enabled) {
         GuardedCallback guard = dispatcher.guard;
         ResultCallback callback = dispatcher.callback;
         if (guard != null) {
            List transforms = ListUtils.listOf(new Transform[]{new PlainTransform(), new PrefixTransform(text, 1)});
            ClipboardEntry entry = dispatcher.factory.transform(transforms);
            guard.dispatchIfOwner(null, entry);
            callback.invoke(entry);
            return;
         }

         // Without a guard the entry is built directly, with a range from the text length to
         // itself, for example (3, 3) for "abc".
         int length = text.length();
         callback.invoke(new ClipboardEntry(4, text, ApiClientProvider.textRange(length, length)));
      }
   }
}
