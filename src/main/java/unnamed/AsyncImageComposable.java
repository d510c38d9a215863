/*
 * The seven-argument constructor sets variant 1, the eight-argument one sets 2 and the
 * nine-argument one sets 0; each turns bits of its last int into arguments for the Lifecycle
 * superclass. renderContent switches on the variant to draw a toggle (0), a text field (1) or a
 * clickable picker field that remembers an image loader state (any other value). Each branch opens
 * a restart group, skips its work when the composer says nothing changed, and registers a restart
 * lambda on the scope it closes. The inherited enabled flag decides whether anything is drawn,
 * while enabled3 is passed on to the renderer.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Form field with three rendering variants, chosen by the constructor that built it.
 */
public final class AsyncImageComposable extends Lifecycle {
  public final int variant;
  public final boolean enabled3;

  public AsyncImageComposable(
      boolean enabled, String label, final ValidatedForm form,
      final Modifier2 modifier, FormField state, final Function1 onFocus,
      final Function1 onChange, final int i
  ) {
    this.variant = 2;
    // Bit 0x800 of i drops onChange, and null is passed instead.
    final Function1 onChangeOrNull = (i & 0x800) != 0 ? null : onChange;
    // The getClass calls throw NullPointerException for a null label, form or state before the
    // superclass constructor runs.
    label.getClass();
    form.getClass();
    state.getClass();
    super(
        state,
        null,
        label,
        form,
        0,
        null,
        true,
        true,
        false,
        false,
        modifier,
        new IntValue(7),
        onFocus,
        onChangeOrNull,
        18224
    );
    this.enabled3 = enabled;
  }

  public AsyncImageComposable(
      boolean enabled, String label, final ValidatedForm form,
      final Modifier2 modifier, final FormField state, final Function1 onChange,
      final int i
  ) {
    this.variant = 1;
    // Bits of i map to arguments: 0x80 sets read-only, 0x200 picks 6 instead of 7 for the
    // IntValue, a clear 0x800 gives keyboard type 3 and a set one gives 1, and 0x2000 drops
    // onChange. For example, i = 0x880 yields read-only, value 7 and type 1.
    final boolean readOnly = (i & 0x80) != 0;
    final int keyboardOptions = (i & 0x200) != 0 ? 6 : 7;
    final int keyboardType = (i & 0x800) == 0 ? 3 : 1;
    final FieldPolicy policy = PolicyKind.DIGITS;
    final Function1 onChangeOrNull = (i & 0x2000) != 0 ? null : onChange;
    label.getClass();
    form.getClass();
    state.getClass();
    super(state, null, label, form, keyboardType, policy, true, readOnly, false, true, modifier, new IntValue(keyboardOptions), null, onChangeOrNull, 17152);
    this.enabled3 = enabled;
  }

  public AsyncImageComposable(
      boolean enabled, final String label, final ValidatedForm form, final Modifier2 modifier,
      final FormField state, final boolean autofocus, boolean singleLine,
      final Function1 onChange, final int i
  ) {
    this.variant = 0;
    // Bits 0x20 and 0x40 force autofocus and singleLine to true, and clear bits keep the caller's
    // values; 0x80 picks 6 over 7, and 0x200 drops onChange.
    final boolean autofocus2 = (i & 0x20) != 0 ? true : autofocus;
    final boolean singleLine2 = (i & 0x40) != 0 ? true : singleLine;
    int keyboardOptions = (i & 0x80) != 0 ? 6 : 7;
    final Function1 onChangeOrNull = (i & 0x200) != 0 ? null : onChange;
    label.getClass();
    form.getClass();
    state.getClass();
    super(state, null, label, form, 0, null, autofocus2, singleLine2, false, false, modifier, new IntValue(keyboardOptions), null, onChangeOrNull, 18226);
    this.enabled3 = enabled;
  }

  /**
   * Renders the component of the current variant; a disabled field renders nothing.
   */
  public final void renderContent(int changed, ComposeScope composer) {
    int variant = this.variant;
    Function1 onFocus = this.onFocus;
    ValueState valueState = this.valueState;
    Modifier2 defaultModifier = EmptyModifier.INSTANCE;
    Modifier2 modifier = this.modifier;
    EmptySlot empty = ComposerConstants.EMPTY;
    boolean enabled = this.enabled;
    FormField state = this.state;
    switch (variant) {
      case 0: {
        composer.startRestartGroup(-612085333);
        // The dirty mask ORs the caller's bits with 4 when this instance changed and with 2
        // otherwise. With changed = 0 and an unchanged instance it is 2, so (dirty & 3) != 2 is
        // false.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          reloadFromState();
          // A disabled field still closes the restart group and registers a restart lambda before
          // returning, so every start is matched by an end.
          if (!enabled) {
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
              scope.updateBlock = new ToggleRestartLambda(this, changed, 0);
            }
            return;
          }
          if (modifier != null) {
            defaultModifier = modifier;
          }
          // Only an exact Boolean.TRUE counts as checked; null or FALSE renders unchecked.
          boolean checked = Intrinsics.areEqual(state.value.getValue(), Boolean.TRUE);
          boolean hasErrors = state.hasErrors();
          List errors = state.errors;
          int invalid = (dirty & 0xe) == 4 || composer.changedInstance(this) ? 1 : 0;
          Object remembered = composer.rememberedValue();
          // The change handler is rebuilt when this instance changed or nothing was remembered
          // yet; otherwise the remembered one is reused across passes.
          if (invalid != 0 || remembered == empty) {
            remembered = new ToggleChangeHandler(18, this);
            composer.updateRememberedValue(remembered);
          }
          Function1 onCheckedChange = (Function1) remembered;
          Collections2.renderToggle(enabled3, defaultModifier, this.label, checked, onCheckedChange, hasErrors, readOnly, errors, composer, 0);
        } else {
          composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
          scope.updateBlock = new ToggleRestartLambda(this, changed, 1);
        }
        return;
      }
      case 1: {
        composer.startRestartGroup(-281787329);
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          reloadFromState();
          if (!enabled) {
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
              scope.updateBlock = new TextRestartLambda(this, changed, 0);
            }
            return;
          }
          if (modifier != null) {
            defaultModifier = modifier;
          }
          IntValue options = this.keyboardOptions;
          // Without options the IME action falls back to 6.
          int imeAction = options != null ? options.value : 6;
          String text;
          // onFocus acts as a display formatter, and its non-null result wins. Otherwise the raw
          // value is cast to String, and null shows as an empty string.
          if (onFocus == null || (text = (String) onFocus.invoke(valueState.getValue())) == null) {
            text = (String) valueState.getValue();
            if (text == null) {
              text = "";
            }
          }
          boolean hasErrors = state.hasErrors();
          List errors = state.errors;
          int invalid = (dirty & 0xe) == 4 || composer.changedInstance(this) ? 1 : 0;
          Object remembered = composer.rememberedValue();
          if (invalid != 0 || remembered == empty) {
            remembered = new TextChangeHandler(19, this);
            composer.updateRememberedValue(remembered);
          }
          Function1 onValueChange = (Function1) remembered;
          FormTextField.render(enabled3, defaultModifier, text, this.label, key, null, null, onValueChange, imeAction, minLines, ContentScaleDefaults.DEFAULT, readOnly, hasErrors, errors, false, singleLine, null, null, visualTransformation, 0, null, composer, 0, 6, 3588192);
        } else {
          composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope == null) {
          return;
        }
        scope.updateBlock = new TextRestartLambda(this, changed, 1);
        return;
      }
      default: {
        composer.startRestartGroup(-1616096741);
        int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
          reloadFromState();
          if (!enabled) {
            RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
              scope.updateBlock = new PickerRestartLambda(this, changed, 0);
            }
            return;
          }

          Context context = (Context) composer.consume(LocalContext.CONTEXT);

          Object remembered = composer.rememberedValue();
          // The loader state is created only on the first pass and kept afterwards, since nothing
          // here invalidates it.
          if (remembered == empty) {
            remembered = new ImageLoaderState();
            composer.updateRememberedValue(remembered);
          }
          ImageLoaderState loaderState = (ImageLoaderState) remembered;

          ImageLoader imageLoader = (ImageLoader) composer.consume(LocalImageLoader.IMAGE_LOADER);

          String text;
          if (onFocus == null || (text = (String) onFocus.invoke(valueState.getValue())) == null) {
            // Unlike variant 1, the raw value here goes through String.valueOf, so non-String
            // values are shown too.
            text = valueState.getValue() == null ? "" : String.valueOf(valueState.getValue());
          }
          Modifier2 fieldModifier = modifier == null ? defaultModifier : modifier;
          boolean hasErrors = state.hasErrors();
          List errors = state.errors;
          boolean selfChanged = (dirty & 0xe) == 4 || composer.changedInstance(this);
          // Non-short-circuit | makes every changedInstance call run on each pass. A change in the
          // context, this instance or the image loader rebuilds the click handler.
          boolean invalid = composer.changedInstance(context) | selfChanged | composer.changedInstance(imageLoader);
          Object onClickValue = composer.rememberedValue();
          if (invalid || onClickValue == empty) {
            onClickValue = new PickerClickHandler(this, context, imageLoader);
            composer.updateRememberedValue(onClickValue);
          }
          Function1 onClick = (Function1) onClickValue;
          FormTextField.render(enabled3, fieldModifier, text, this.label, key, null, null, null, 0, 0, null, readOnly, hasErrors, errors, true, false, onClick, loaderState, null, 0, null, composer, 0, 100859904, 3753952);
        } else {
          composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope == null) {
          return;
        }
        scope.updateBlock = new PickerRestartLambda(this, changed, 1);
        return;
      }
    }
  }
}
