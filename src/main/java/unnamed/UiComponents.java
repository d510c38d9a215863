/*
 * Static helpers for an Android UI layer: turning an IconCompat into a platform Icon, sRGB
 * conversion and linear-light color blending, coroutine dispatch of database transactions,
 * reflection probes for hidden platform methods, and several composable functions that draw
 * dividers, toggle rows, radio rows and a legal-link web page with its title bar. The composable
 * functions all follow one protocol: open a restart group, fold per-parameter change bits into a
 * flag word, let the composer decide whether the body may be skipped, remember lambdas and state
 * in positional slots, and finally hand the restart scope an update block that re-invokes the
 * function with the same arguments. The mutable static state it relies on is the reflection
 * handles cached on first use, here for canvas barriers and on ElementSource for view and
 * system-property lookups.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.graphics.drawable.IconCompat;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * Holds only static members, so it is used through its methods and constants and is never
 * instantiated.
 */
public abstract class UiComponents {
   public static final int ZERO_FLAGS = 0;
   /**
    * Canvas barrier handles filled lazily by enableCanvasZ below API 29; either may stay null when
    * the platform lacks the method, and callers then skip the call.
    */
   public static Method barrierInsertMethodLegacy;
   public static Method barrierInsertMethodFallback;
   /**
    * Set after the first barrier lookup whether it succeeded or not, so the reflective search runs
    * at most once per process.
    */
   public static boolean barrierSupportChecked;
   public static final PlaceholderMarker sharedHolder = new PlaceholderMarker();
   /**
    * Each of these eight callbacks pairs a fixed integer key with a lambda holder picked by an
    * index; all are built once in the static block with the third argument false.
    */
   public static final Callback cacheKeyPrimary;
   public static final Callback cacheKeySecondary;
   public static final Callback cacheKeyTertiary;
   public static final Callback cacheKeyQuaternary;
   public static final Callback cacheKeyQuinary;
   public static final Callback cacheKeySenary;
   public static final Callback cacheKeySeptenary;
   public static final Callback cacheKeyOctonary;
   /**
    * Indexed by a nibble value 0 to 15 to produce uppercase hex characters.
    */
   public static final char[] HEX_DIGITS;
   public static final ColorRole contentColorRole;
   /**
    * The three disabled alphas are all 0.38 and the matching disabled color roles all chain back
    * to ColorRole.OnSurface.
    */
   public static final float DISABLED_ALPHA;
   public static final ColorRole disabledTextColor;
   public static final float DISABLED_CONTAINER_ALPHA;
   public static final ColorRole disabledIconColor;
   public static final float DISABLED_BORDER_ALPHA;
   public static final ColorRole disabledBorderColor;
   public static final ColorRole onSurfaceVariantColorRole;
   public static final ColorRole onSurfaceVariantColor;
   public static final LayoutStateHolder defaultLayoutState;

   static {
      // The assignments below depend on their order: disabledTextColor copies contentColorRole,
      // disabledIconColor copies disabledTextColor and disabledBorderColor copies
      // disabledIconColor, so each must come after the one it reads.
      ContentLambdas firstLambdas = new ContentLambdas(15);
      cacheKeyPrimary = new Callback(1980645748, firstLambdas, false);
      ContentLambdas secondLambdas = new ContentLambdas(16);
      cacheKeySecondary = new Callback(1866914324, secondLambdas, false);
      ItemLambdas thirdLambdas = new ItemLambdas(27);
      cacheKeyTertiary = new Callback(1563770400, thirdLambdas, false);
      ItemLambdas fourthLambdas = new ItemLambdas(28);
      cacheKeyQuaternary = new Callback(-1750242082, fourthLambdas, false);
      RowLambdas fifthLambdas = new RowLambdas(20);
      cacheKeyQuinary = new Callback(-972380871, fifthLambdas, false);
      ItemLambdas sixthLambdas = new ItemLambdas(29);
      cacheKeySenary = new Callback(-1825086556, sixthLambdas, false);
      SlotLambdas seventhLambdas = new SlotLambdas(0);
      cacheKeySeptenary = new Callback(-1735026266, seventhLambdas, false);
      RowLambdas eighthLambdas = new RowLambdas(21);
      cacheKeyOctonary = new Callback(927599915, eighthLambdas, false);
      HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
      contentColorRole = ColorRole.OnSurface;
      DISABLED_ALPHA = 0.38F;
      // Resolves to OnSurface because contentColorRole was assigned just above; moving this line
      // earlier would leave it null.
      disabledTextColor = contentColorRole;
      DISABLED_CONTAINER_ALPHA = 0.38F;
      disabledIconColor = disabledTextColor;
      DISABLED_BORDER_ALPHA = 0.38F;
      disabledBorderColor = disabledIconColor;
      onSurfaceVariantColorRole = ColorRole.OnSurfaceVariant;
      onSurfaceVariantColor = onSurfaceVariantColorRole;
      defaultLayoutState = new LayoutStateHolder();
   }

   /**
    * An ErrorEvent is turned into a failure result carrying its cause; every other value, null
    * included, passes through unchanged.
    */
   public static final Object unwrapValue(Object value) {
      return value instanceof ErrorEvent ? ResultUtils.createFailure(((ErrorEvent) value).cause) : value;
   }

   /**
    * The show listener is attached before show() so that it fires for this very show.
    */
   public static final void showCenteredDialog(AlertDialog dialog) {
      dialog.setOnShowListener(new DialogShowListener(dialog));
      Window window = dialog.getWindow();
      if (window != null) {
         // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 plus CENTER_VERTICAL 16); a dialog without a
         // window is still shown, just without the gravity change.
         window.setGravity(17);
      }

      dialog.show();
   }

   /**
    * Returns the empty modifier unless both the caller's condition and the global
    * FeatureFlags.isEnabled are true; in that case the ActionWrapper around key is chained either
    * onto a stylus hover element that shares defaultLayoutState or onto the empty modifier,
    * depending on hoverUseIcon.
    */
   public static final Modifier2 modifierIf(boolean condition, boolean hoverUseIcon, Lambda0 key) {
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      if (condition && FeatureFlags.isEnabled) {
         return (hoverUseIcon ? new StylusHoverIconElement(defaultLayoutState) : modifier).then(new ActionWrapper(key));
      }

      return modifier;
   }

   /**
    * Builds a platform Icon from an IconCompat by switching on the integer tag in compat.a, then
    * copies the tint list and tint mode onto the result; paths that report a problem return null
    * instead of an icon.
    */
   public static Icon reflectionFallback(IconCompat compat, Context context) {
      int type = compat.a;
      String resPackage = null;
      Icon icon;
      switch (type) {
         case -1:
            // Tag -1 returns the stored platform Icon as it is, so the tint steps at the end are
            // not applied to it.
            return (Icon) compat.b;
         case 1:
            icon = Icon.createWithBitmap((Bitmap) compat.b);
            break;
         case 2:
            if (type == -1) {
               Object platformIcon = compat.b;
               if (Build.VERSION.SDK_INT >= 28) {
                  resPackage = IconApi28.getResPackage(platformIcon);
               } else {
                  try {
                     resPackage = (String) platformIcon.getClass().getMethod("getResPackage", null).invoke(platformIcon, null);
                  } catch (IllegalAccessException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  } catch (InvocationTargetException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  } catch (NoSuchMethodException e) {
                     Log.e("IconCompat", "Unable to get icon package", e);
                  }
               }
            } else {
               if (type != 2) {
                  IconCompatUtils.failWith(compat, "called getResPackage() on ");
                  return null;
               }

               // The package comes from compat.j when it is non-empty; otherwise it is the text
               // before the first colon of compat.b, so "app.pkg:drawable/icon" yields "app.pkg".
               String packageName = compat.j;
               resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? compat.j : ((String) compat.b).split(":", -1)[0];
            }

            icon = Icon.createWithResource(resPackage, compat.e);
            break;
         case 3:
            // Icon.createWithData takes the byte array plus an offset and a length, which are read
            // here from compat.e and compat.f.
            icon = Icon.createWithData((byte[]) compat.b, compat.e, compat.f);
            break;
         case 4:
            icon = Icon.createWithContentUri((String) compat.b);
            break;
         case 5:
            icon = Icon.createWithAdaptiveBitmap((Bitmap) compat.b);
            break;
         case 6:
            // From API 30 the platform builds the icon from the URI itself; older levels must open
            // and decode the stream here, which is why a Context is required only on that path.
            if (Build.VERSION.SDK_INT >= 30) {
               icon = IconApi30.createFromUri(compat.d());
               break;
            }

            if (context != null) {
               // A null stream means the URI could not be opened, which is reported and yields
               // null rather than an icon with no bitmap.
               InputStream stream = compat.e(context);
               if (stream != null) {
                  icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                  try {
                     // The stream is closed only after decoding, so a failure to close cannot
                     // affect the bitmap that was already built.
                     stream.close();
                  } catch (IOException e) {
                     // the bitmap is already decoded
                  }
                  break;
               }

               IconLogs.failWith(compat.d(), "Cannot load adaptive icon from uri: ");
               return null;
            }

            IconContextChecks.failWith(compat.d(), "Context is required to resolve the file uri of the icon: ");
            return null;
         default:
            // Any tag outside -1 to 6 ends here; the method returns null after the report.
            Checks.failWith("Unknown type");
            return null;
      }

      // The tint steps run for every icon built inside the switch; a null tint list leaves the
      // icon untinted.
      ColorStateList tintList = compat.g;
      if (tintList != null) {
         icon.setTintList(tintList);
      }

      PorterDuff.Mode tintMode = compat.h;
      // The tint mode is applied only when it differs from the IconCompat.k value, so an unchanged
      // mode is never pushed onto the platform icon.
      if (tintMode != IconCompat.k) {
         icon.setTintMode(tintMode);
      }

      return icon;
   }

   // Adjusts the range in source after the range in other has been removed.
   public static final long intersectSizes(long source, long other) {
      // min and max are the working copy of source's range; the branches below move one or both
      // ends and the pair is repacked at the end.
      int min = CodePointConfig.min(source);
      int max = CodePointConfig.max(source);
      int otherMin = CodePointConfig.min(other);
      int sourceMax = CodePointConfig.max(source);
      int zero = 0;
      int length;
      // First test: the ranges overlap when other starts before source ends and source starts
      // before other ends; touching ranges such as [10,20] and [20,25] do not overlap.
      if (((otherMin < sourceMax ? 1 : 0) & (CodePointConfig.min(source) < CodePointConfig.max(other) ? 1 : 0)) != 0) {
         // When other covers all of source, source collapses to an empty range at other's start:
         // [10,20] with other [5,25] becomes [5,5].
         if (((CodePointConfig.min(other) <= CodePointConfig.min(source) ? 1 : 0) & (CodePointConfig.max(source) <= CodePointConfig.max(other) ? 1 : 0)) != 0) {
            min = CodePointConfig.min(other);
            max = min;
         } else if (((CodePointConfig.min(source) <= CodePointConfig.min(other) ? 1 : 0) & (CodePointConfig.max(other) <= CodePointConfig.max(source) ? 1 : zero)) != 0) {
            length = CodePointConfig.length(other);
            max -= length;
         } else {
            int otherStart = CodePointConfig.min(other);
            // Partial overlap: if other starts after source does, source is cut at other's start,
            // so [10,20] with other [15,25] becomes [10,15]; otherwise other covers source's head,
            // and source starts at other's start with its end pulled back by other's length.
            if (min >= CodePointConfig.max(other) || otherStart > min) {
               max = CodePointConfig.min(other);
            } else {
               min = CodePointConfig.min(other);
               length = CodePointConfig.length(other);
               max -= length;
            }
         }
      } else if (max > CodePointConfig.min(other)) {
         min -= CodePointConfig.length(other);
         length = CodePointConfig.length(other);
         max -= length;
      }

      return ApiClientProvider.packRange(min, max);
   }

   public static final Object runInTransaction(Database db, Lambda1 block, ContinuationRef continuation) {
      // Wraps the caller's block so it can be run either inside the dispatcher found in the
      // context or on the database's transaction executor.
      TransactionBlock transactionBlock = new TransactionBlock(block, null, 25);
      // A DispatcherElement in the coroutine context means the caller is already tied to a
      // transaction dispatcher; running there with withContext avoids taking another executor
      // thread.
      DispatcherElement element = (DispatcherElement) continuation.getContext().get(DispatcherElement.Key);
      TaskDispatcher dispatcher;
      if (element != null) {
         dispatcher = element.dispatcher;
      } else {
         dispatcher = null;
      }

      if (dispatcher != null) {
         return CoroutineLauncher.withContext(dispatcher, transactionBlock, continuation);
      }

      // Otherwise the caller suspends on a cancellable task bound to the intercepted continuation;
      // initCancellability must run before the task is handed to another thread so cancellation
      // can reach it.
      CancellableTask task = new CancellableTask(1, CoroutineUtils.intercepted(continuation));
      task.initCancellability();

      try {
         TransactionExecutor executor = db.internalTransactionExecutor;
         if (executor == null) {
            CommonUtils.throwUninitialized("internalTransactionExecutor");
            throw null;
         }

         // The TaskRunnable runs the transaction block on the executor and completes the task with
         // its result.
         executor.execute(new TaskRunnable(task, db, transactionBlock, 2));
      } catch (RejectedExecutionException e) {
         // An executor that refuses the work cancels the task with an IllegalStateException
         // wrapping the rejection, so the caller receives an error instead of waiting forever.
         task.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
      }

      // Returns either the finished value or the composer-style suspension marker, depending on
      // whether the task has already completed.
      return task.getResult();
   }

   public static final void bindOptionContent(Modifier2 modifier, AlignmentBase alignment, Callback content, ComposeScope composer, int changed) {
      composer.startRestartGroup(380139498);
      // OR-ing 0x1b6 sets both bits of the three parameter slots (6, 0x30 and 0x180), so no
      // parameter is compared through the composer here.
      int flags = changed | 0x1b6;
      Modifier2 resultModifier;
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         BoxBias topStart = PolicyUtils.topStart;
         // The alignment argument is replaced by the top-start bias, which is also what the
         // measure policy below is built from.
         alignment = topStart;
         MeasureRules policy = BoxDefaults.measurePolicy(topStart, false);
         boolean policyChanged = composer.changed(policy);
         Object remembered = composer.rememberedValue();
         // The measure block is rebuilt only when the policy object changed or the slot is still
         // empty, so repeated recompositions reuse one lambda.
         if (policyChanged || remembered == ComposerConstants.EMPTY) {
            remembered = new ComposeLambda(4, policy, content);
            composer.updateRememberedValue(remembered);
         }

         Lambda2 measureBlock = (Lambda2) remembered;
         ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
         BoxCompose.layout(emptyModifier, measureBlock, composer, 6, 0);
         resultModifier = emptyModifier;
      } else {
         composer.skipToGroupEnd();
         resultModifier = modifier;
      }

      AlignmentBase resultAlignment = alignment;
      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposableLambda(changed, 2, resultModifier, resultAlignment, content);
      }
   }

   public static final void buildLabeledButton(boolean enabled, String keyContent, boolean optionKey, Lambda1 onClick, ComposeScope composer, int changed) {
      // getClass() on both arguments throws NullPointerException before any group is opened, so a
      // null label or callback never leaves the composer with an unbalanced group.
      keyContent.getClass();
      onClick.getClass();
      composer.startRestartGroup(-1278672421);
      // Each parameter owns a three-bit slot: enabled reports 4 or 2, keyContent 32 or 16,
      // optionKey 256 or 128 and onClick 2048 or 1024 for changed or unchanged; when all four
      // report unchanged and bit 0 is clear the masked value equals 1170 and the body may be
      // skipped.
      int flags = changed | (composer.changedBoolean(enabled) ? 4 : 2) | (composer.changed(keyContent) ? 32 : 16)
         | (composer.changedBoolean(optionKey) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         TargetNodeElement fillWidth = SizeModifiers.fillMaxWidth;
         int callbackBits = flags & 0x1c00;
         // The click lambda captures both onClick and optionKey, so it is rebuilt when optionKey's
         // slot equals 256 or onClick's slot equals 2048.
         int clickChanged = ((flags & 0x380) == 256 ? 1 : 0) | (callbackBits == 2048 ? 1 : 0);
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.EMPTY;
         if (clickChanged != 0 || remembered == empty) {
            remembered = new ClickLambda(onClick, optionKey, 1);
            composer.updateRememberedValue(remembered);
         }

         // The whole full-width row is the click target, not only the switch.
         Modifier2 rowModifier = ComposeUtils.clickable(15, (Lambda0) remembered, fillWidth, null, false);
         ComposeLayoutState rowPolicy = ProviderUtils.rowPolicy(LayoutDefaults.start, PolicyUtils.top, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap localMap = composer.getCurrentLocalMap();
         Modifier2 materialized = IncidentScreens.materialize(composer, rowModifier);
         ComposeDiagnostics.INSTANCE.getClass();
         composer.startReusableNode();
         // A new layout node is created while inserting; on recomposition the existing node is
         // reused, and the updates below then write the measure policy, locals, key hash and
         // modifier in that fixed order.
         if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         ComposerUtils.update(EmptyMarker.setMeasurePolicy, composer, rowPolicy);
         ComposerUtils.update(EmptyMarker.setLocalMap, composer, localMap);
         Integer hashValue = keyHash;
         ComposerUtils.update(EmptyMarker.setKeyHash, composer, hashValue);
         ComposerUtils.runAction(composer, EmptyMarker.keyHashAction);
         ComposerUtils.update(EmptyMarker.setModifier, composer, materialized);
         HorizontalBias centerVertically = PolicyUtils.centerVertically;
         FloatValueElement alignCenter = new FloatValueElement(centerVertically);
         LocalKey colorsKey = ColorSchemes.localColorScheme;
         long thumbColor = ((AppColors) composer.consume(colorsKey)).secondary;
         long trackColor;
         // A disabled row draws its track in onPrimary and an enabled one in transparent; each
         // branch opens a replace group with its own key so the slots of the two layouts never
         // mix.
         if (!enabled) {
            composer.startReplaceGroup(49518112);
            trackColor = ((AppColors) composer.consume(colorsKey)).onPrimary;
            composer.end(false);
         } else {
            composer.startReplaceGroup(49518779);
            composer.end(false);
            trackColor = ColorValues.transparent;
         }

         // The switch border is onBackground at 20 percent alpha.
         long borderColor = ColorValues.copyWithAlpha(0.2F, ((AppColors) composer.consume(colorsKey)).onBackground);
         long clearColor = ColorValues.transparent;
         SwitchColorSpec colors = CommonUtils.switchColors(thumbColor, trackColor, ColorValues.unspecified, borderColor, clearColor, composer, 16);
         // The value-change lambda captures only onClick, so unlike the click lambda above it is
         // rebuilt solely when onClick's slot reports a change.
         int changeChanged = callbackBits == 2048 ? 1 : 0;
         Object rememberedChange = composer.rememberedValue();
         if (changeChanged != 0 || rememberedChange == empty) {
            rememberedChange = new ValueChangeLambda(onClick, 0);
            composer.updateRememberedValue(rememberedChange);
         }

         // optionKey is the switch's checked state, and shifting flags right by 6 and masking with
         // 0xe moves optionKey's slot bits into the switch's first parameter slot.
         IncidentTabletCompose.toggleSwitch(optionKey, (Lambda1) rememberedChange, alignCenter, false, colors, composer, flags >> 6 & 0xe, 40);
         long fontSize = ResultUtils.sp(14);
         // The label is bold when optionKey is true; flags right-shifted by 3 and masked with 0xe
         // forwards keyContent's slot bits as the text's first slot.
         TextComposables.text(keyContent, IncidentUiKt.paddingWithDefaults(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 12.0F, 12.0F, 1).then(new FloatValueElement(centerVertically)),
            ((AppColors) composer.consume(colorsKey)).onPrimary, fontSize, optionKey ? TextStyleValue.bold : TextStyleValue.normal, null, 0L, null, 0L, 0, false, 0, 0, null,
            composer, flags >> 3 & 0xe | 0x6000, 0, 262056);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         // The update block captures the original changed value, not the computed flags, so a
         // restart recomputes every comparison.
         scope.updateBlock = new LabeledButtonScopeUpdate(enabled, keyContent, optionKey, onClick, changed);
      }
   }

   public static final void drawBackgroundBox(Modifier2 modifier, float thickness, long color, ComposeScope composer, int changed, int defaults) {
      composer.startRestartGroup(1562471785);
      // Bits 0x30 are always set for thickness, so its value is never compared here; the modifier
      // is compared only when the caller left its slot undecided.
      int flags = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0x30;
      if ((changed & 0x180) == 0) {
         // Bit 4 of defaults means the color was not supplied, in which case it is not compared
         // and is resolved from the divider color token below.
         flags |= (defaults & 4) == 0 && composer.changedLong(color) ? 256 : 128;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         composer.startDefaults();
         // Bit 0 of changed with valid defaults means the defaults were already computed in an
         // earlier pass, so that block is skipped.
         if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            thickness = DefaultDimens.thickness;
            if ((defaults & 4) != 0) {
               color = ColorSchemes.fromToken(ComposeUtils.dividerColorToken, composer);
            }
         }

         composer.endDefaults();
         float resolvedThickness;
         if (FloatUtils.areEqual(thickness, 0.0F)) {
            // a zero thickness means a single physical pixel
            composer.startReplaceGroup(-1258250053);
            // A thickness of exactly zero becomes one physical pixel in dp: at density 2.625 that
            // is about 0.381.
            resolvedThickness = 1.0F / ((ScreenDensity) composer.consume(CompositionLocals.localDensity)).getDensity();
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1258183496);
            composer.end(false);
            resolvedThickness = thickness;
         }

         // The divider is a full-width box of the resolved height whose rectangular background
         // carries the color.
         BoxDefaults.box(ListUtils.background(SizeModifiers.height(modifier.then(SizeModifiers.fillMaxWidth), resolvedThickness), color, CoroutineUtils.rectangleShape), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposableUpdate(modifier, thickness, color, changed, defaults, 1);
      }
   }

   /**
    * The sRGB decoding curve: values up to 0.04045 are scaled linearly, larger ones use the 2.4
    * power; 0.04 gives about 0.0031 and 0.5 gives about 0.214.
    */
   public static float srgbToLinear(float colorFloat) {
      if (colorFloat <= 0.04045F) {
         return colorFloat / 12.92F;
      }

      return (float) Math.pow((colorFloat + 0.055F) / 1.055F, 2.4000000953674316);
   }

   /**
    * The block fills a fresh builder, which is then passed to ModifierBuilder's one-argument
    * constructor rather than returned directly.
    */
   public static final ModifierBuilder buildWith(Lambda1 block) {
      ModifierBuilder modOps = new ModifierBuilder();
      block.invoke(modOps);
      return new ModifierBuilder(modOps);
   }

   public static DefaultStyle createDefaultStyle(int flags, TextStyleValue keyword, int defaults) {
      // Bit 2 of defaults means the weight was not supplied, so normal weight replaces whatever
      // keyword holds.
      TextStyleValue weight = (defaults & 2) != 0 ? TextStyleValue.normal : keyword;
      return new DefaultStyle(flags, weight, new StyleSpec());
   }

   public static final void drawOutlinedBox(Modifier2 modifier, float thickness, long color, ComposeScope composer, int changed, int defaults) {
      composer.startRestartGroup(75144485);
      // Bits 1, 2 and 4 of defaults mark the modifier, thickness and color as not supplied; a
      // defaulted modifier or thickness is treated as static and never compared.
      int modifierDefault = defaults & 1;
      int flags;
      Modifier2 currentModifier;
      if (modifierDefault != 0) {
         flags = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         flags = changed | (composer.changed(modifier) ? 4 : 2);
      } else {
         currentModifier = modifier;
         flags = changed;
      }

      int thicknessDefault = defaults & 2;
      if (thicknessDefault != 0) {
         flags |= 0x30;
      } else if ((changed & 0x30) == 0) {
         flags |= composer.changedFloat(thickness) ? 32 : 16;
      }

      int allFlags = flags | ((defaults & 4) == 0 && composer.changedLong(color) ? 256 : 128);
      if (composer.shouldExecute(allFlags & 1, (allFlags & 0x93) != 146)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 4) != 0) {
               // Clearing the color slot bits makes the draw check below ask the composer about
               // the color, because a defaulted color may resolve differently on each pass.
               allFlags &= ~0x380;
            }
         } else {
            if (modifierDefault != 0) {
               currentModifier = ModifierCompanion.INSTANCE;
            }

            if (thicknessDefault != 0) {
               thickness = DefaultDimens.thickness;
            }

            if ((defaults & 4) != 0) {
               float defaultThickness = DefaultDimens.thickness;
               color = ColorSchemes.fromToken(ComposeUtils.dividerColorToken, composer);
               // The resolved token color is likewise marked as undecided so the remembered draw
               // lambda follows it.
               allFlags &= ~0x380;
            }
         }

         composer.endDefaults();
         Modifier2 sized = SizeModifiers.height(currentModifier.then(SizeModifiers.fillMaxWidth), thickness);
         int thicknessChanged = (allFlags & 0x70) == 32 ? 1 : 0;
         // The slot is read as (allFlags & 0x380) ^ 0x180: cleared bits give 384, which is above
         // 256 and triggers a changedLong check; a slot of 256 means changed; a slot of 128 means
         // unchanged. A changed thickness (slot 32) also rebuilds the lambda.
         int drawChanged = ((allFlags & 0x380 ^ 0x180) > 256 && composer.changedLong(color) || (allFlags & 0x180) == 256 ? 1 : 0) | thicknessChanged;
         Object remembered = composer.rememberedValue();
         if (drawChanged != 0 || remembered == ComposerConstants.EMPTY) {
            // The draw lambda captures thickness and color with variant 1; the canvas itself is
            // full width and thickness tall.
            remembered = new ShadowLambda(thickness, 1, color);
            composer.updateRememberedValue(remembered);
         }

         CanvasComposables.canvas(sized, (Lambda1) remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposableUpdate(currentModifier, thickness, color, changed, defaults, 2);
      }
   }

   public static final EventFlowHolder newEmptyState() {
      return new EventFlowHolder();
   }

   /**
    * The sRGB encoding curve, the inverse of srgbToLinear: 0.4166666 is 1/2.4, so a linear 0.214
    * returns to about 0.5, and values up to 0.0031308 are scaled linearly.
    */
   public static float linearToSrgb(float linear) {
      if (linear <= 0.0031308F) {
         return linear * 12.92F;
      }

      return (float) (Math.pow(linear, 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776);
   }

   public static final void buildTaggedChip(String label, Integer count, Object classNames, Object style, Lambda1 onPress, ComposeScope composer, int changed) {
      Object currentValue = classNames;
      onPress.getClass();
      composer.startRestartGroup(1531756360);
      String text;
      int flags;
      if ((changed & 6) == 0) {
         text = label;
         flags = (composer.changed(label) ? 4 : 2) | changed;
      } else {
         text = label;
         flags = changed;
      }

      if ((changed & 0x30) == 0) {
         flags |= composer.changed(count) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         // Bit 0x200 in changed asks for identity comparison of classNames instead of equality;
         // bit 0x1000 does the same for style.
         flags |= ((changed & 0x200) == 0 ? composer.changed(classNames) : composer.changedInstance(classNames)) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         flags |= ((changed & 0x1000) == 0 ? composer.changed(style) : composer.changedInstance(style)) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         flags |= composer.changedInstance(onPress) ? 16384 : 8192;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
         TargetNodeElement fillWidth = SizeModifiers.fillMaxWidth;
         // The row's own value is classNames, or the label when classNames is null, and it is
         // selected when that value equals style; with classNames null and label "Down", a style
         // of "Down" selects the row, so label must be non-null in that case.
         boolean isSelected = (classNames == null ? text : currentValue).equals(style);
         int callbackBits = 0xe000 & flags;
         int callbackChanged = callbackBits == 16384 ? 1 : 0;
         int valueBits = flags & 0x380;
         // The selectable lambda captures onPress and classNames, so it is rebuilt when
         // classNames' slot reports a change (or, in identity mode, a new instance) or when
         // onPress's slot equals 16384.
         int selectChanged = (valueBits != 256 && ((flags & 0x200) == 0 || !composer.changedInstance(classNames)) ? 0 : 1) | callbackChanged;
         Object remembered = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.EMPTY;
         if (selectChanged != 0 || remembered == empty) {
            remembered = new ToggleLambda(onPress, classNames, 0);
            composer.updateRememberedValue(remembered);
         }

         Modifier2 rowModifier = SelectableModifiers.selectable(fillWidth, isSelected, null, (Lambda0) remembered, 14);
         HorizontalBias centerVertically = PolicyUtils.centerVertically;
         ComposeLayoutState rowPolicy = ProviderUtils.rowPolicy(LayoutDefaults.start, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalValueMap localMap = composer.getCurrentLocalMap();
         Modifier2 materialized = IncidentScreens.materialize(composer, rowModifier);
         ComposeDiagnostics.INSTANCE.getClass();
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(LayoutNodeFactory.CONSTRUCTOR);
         } else {
            composer.useNode();
         }

         ComposerUtils.update(EmptyMarker.setMeasurePolicy, composer, rowPolicy);
         ComposerUtils.update(EmptyMarker.setLocalMap, composer, localMap);
         Integer hashValue = keyHash;
         ComposerUtils.update(EmptyMarker.setKeyHash, composer, hashValue);
         ComposerUtils.runAction(composer, EmptyMarker.keyHashAction);
         ComposerUtils.update(EmptyMarker.setModifier, composer, materialized);
         HorizontalBias top = PolicyUtils.top;
         FloatValueElement alignTop = new FloatValueElement(top);
         boolean checked = (classNames == null ? text : currentValue).equals(style);
         long selectedColor;
         // A non-null count is a color resource used for both the selected and unselected radio
         // colors; without it the theme's secondary and onPrimary are used.
         if (count != null) {
            composer.startReplaceGroup(1160403677);
            selectedColor = ThrowableUtils.colorResource(count, composer);
         } else {
            composer.startReplaceGroup(1160405485);
            selectedColor = ((AppColors) composer.consume(ColorSchemes.localColorScheme)).secondary;
         }

         // One end(false) closes whichever of the two replace groups the branch above opened,
         // since each branch opens exactly one.
         composer.end(false);
         long unselectedColor;
         if (count != null) {
            composer.startReplaceGroup(1160407517);
            unselectedColor = ThrowableUtils.colorResource(count, composer);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1160409325);
            unselectedColor = ((AppColors) composer.consume(ColorSchemes.localColorScheme)).onPrimary;
            composer.end(false);
         }

         RadioColorSpec colors = TrieIndex.radioColors(selectedColor, unselectedColor, 0L, 0L, composer, 12);
         int clickChanged = (callbackBits == 16384 ? 1 : 0) | (valueBits == 256 || (flags & 0x200) != 0 && composer.changedInstance(classNames) ? 1 : 0);
         Object rememberedClick = composer.rememberedValue();
         if (clickChanged != 0 || rememberedClick == empty) {
            // A second toggle lambda, variant 1, serves the radio button itself; it is remembered
            // in its own slot, after the selectable lambda.
            rememberedClick = new ToggleLambda(onPress, classNames, 1);
            composer.updateRememberedValue(rememberedClick);
         }

         PrefsHelper.radioButton(checked, (Lambda0) rememberedClick, alignTop, false, colors, composer, 0, 40);
         TextStyleDefaults textStyle = ((TextStyleProvider) composer.consume(TypographyLocals.localTypography)).bodyText;
         TextStyleDefaults defaultStyle = TextStyleDefaults.DEFAULT;
         textStyle.getClass();
         // The label is bold exactly when the row is selected, using the same value-versus-style
         // test as the selection state.
         TextComposables.text(label, new FloatValueElement(centerVertically), ((AppColors) composer.consume(ColorSchemes.localColorScheme)).onPrimary, 0L,
            (classNames == null ? label : currentValue).equals(style) ? TextStyleValue.bold : TextStyleValue.normal, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
            composer, flags & 0xe, 0, 131000);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TaggedChipUpdate(label, count, classNames, style, onPress, changed, 9);
      }
   }

   public static final void drawIconBox(Modifier2 modifier, float thickness, long color, ComposeScope composer, int changed, int defaults) {
      composer.startRestartGroup(-1534852205);
      int thicknessDefault = defaults & 2;
      // Color has no default bit here and is always compared; thickness is treated as static when
      // bit 2 of defaults marks it unsupplied.
      int flags = (thicknessDefault != 0 ? changed | 0x30 : (changed & 0x30) == 0 ? changed | (composer.changedFloat(thickness) ? 32 : 16) : changed)
         | (composer.changedLong(color) ? 256 : 128);
      int one = 1;
      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else if (thicknessDefault != 0) {
            thickness = DefaultDimens.thickness;
         }

         composer.endDefaults();
         Modifier2 sized = SizeModifiers.width(modifier.then(SizeModifiers.fillMaxHeight), thickness);
         // Same rebuild test as in drawOutlinedBox, applied to the vertical variant.
         int drawChanged = ((flags & 0x70) == 32 ? 1 : 0)
            | (((flags & 0x380 ^ 0x180) <= 256 || !composer.changedLong(color)) && (flags & 0x180) != 256 ? 0 : one);
         Object remembered = composer.rememberedValue();
         if (drawChanged != 0 || remembered == ComposerConstants.EMPTY) {
            // Variant 0 of the draw lambda draws a line that fills the height and has thickness as
            // its width.
            remembered = new ShadowLambda(thickness, 0, color);
            composer.updateRememberedValue(remembered);
         }

         CanvasComposables.canvas(sized, (Lambda1) remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposableUpdate(modifier, thickness, color, changed, defaults, 0);
      }
   }

   public static final void showLegalLinkSheet(ClientSession legalLinkSheet, String linkType, Content contentPadding, ComposeScope composer, int changed) {
      legalLinkSheet.getClass();
      composer.startRestartGroup(830178);
      int flags;
      if ((changed & 6) == 0) {
         flags = (composer.changedInstance(legalLinkSheet) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      if ((changed & 0x30) == 0) {
         flags |= composer.changed(linkType) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         flags |= composer.changed(contentPadding) ? 256 : 128;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
         // The URL starts from the environment's base URL; "Terms" and "Privacy" append the
         // matching string resource, and any other linkType keeps the bare base URL.
         Context context = StatusIqApplication.appContext;
         ObjectHolder url = new ObjectHolder();
         url.value = AppUtils.environment.baseUrl();
         // The four states (loading, offline, progress and error) are created once, the first time
         // their slot is empty; their order must not change because remembered slots are matched
         // by position.
         Object rememberedLoading = composer.rememberedValue();
         EmptyMarker empty = ComposerConstants.EMPTY;
         if (rememberedLoading == empty) {
            rememberedLoading = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedLoading);
         }

         MutableStateHolder loading = (MutableStateHolder) rememberedLoading;
         Object rememberedOffline = composer.rememberedValue();
         if (rememberedOffline == empty) {
            rememberedOffline = HtmlUtils.createState(Boolean.FALSE);
            composer.updateRememberedValue(rememberedOffline);
         }

         MutableStateHolder offline = (MutableStateHolder) rememberedOffline;
         if (linkType.equals("Terms")) {
            Object base = url.value;
            String path = context.getString(R.string.terms_url);
            url.value = base + path;
         } else if (linkType.equals("Privacy")) {
            Object base = url.value;
            String path = context.getString(R.string.privacy_policy_url);
            url.value = base + path;
         }

         ObjectHolder webViewHolder = new ObjectHolder();
         // While loading is true, a centered loading indicator in a column inside a box is
         // composed before the web view, and the three end calls close the column node, the box
         // node and the replace group in that order.
         if ((Boolean) loading.getValue()) {
            composer.startReplaceGroup(-1037327478);
            BoxBias center = PolicyUtils.center;
            Modifier2 boxModifier = SizeModifiers.size(SizeModifiers.fillMaxSize, 100.0F);
            MeasureRules boxPolicy = BoxDefaults.measurePolicy(center, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.getCurrentLocalMap();
            Modifier2 materialized = IncidentScreens.materialize(composer, boxModifier);
            ComposeDiagnostics.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.CONSTRUCTOR;
            if (inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            NodeSetter setPolicy = EmptyMarker.setMeasurePolicy;
            ComposerUtils.update(setPolicy, composer, boxPolicy);
            NodeSetter setLocalMap = EmptyMarker.setLocalMap;
            ComposerUtils.update(setLocalMap, composer, localMap);
            Integer hashValue = keyHash;
            NodeSetter setKeyHash = EmptyMarker.setKeyHash;
            ComposerUtils.update(setKeyHash, composer, hashValue);
            NodeAction keyHashAction = EmptyMarker.keyHashAction;
            ComposerUtils.runAction(composer, keyHashAction);
            NodeSetter setModifier = EmptyMarker.setModifier;
            ComposerUtils.update(setModifier, composer, materialized);
            ColumnBias centerHorizontally = PolicyUtils.centerHorizontally;
            ComposeLayout columnPolicy = ColumnLayouts.columnPolicy(LayoutDefaults.top, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap columnLocals = composer.getCurrentLocalMap();
            Modifier2 columnModifier = IncidentScreens.materialize(composer, ModifierCompanion.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            ComposerUtils.update(setPolicy, composer, columnPolicy);
            ComposerUtils.update(setLocalMap, composer, columnLocals);
            KeyHashUpdater.setHash(columnHash, composer, setKeyHash, composer, keyHashAction);
            ComposerUtils.update(setModifier, composer, columnModifier);
            ComposeComponents.loadingIndicator(0, composer);
            composer.end(true);
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1037054368);
            composer.end(false);
         }

         boolean lightTheme = !AppUtils.isDarkTheme();
         Object activityValue = composer.consume(ActivityLocals.localActivity);
         activityValue.getClass();
         Activity activity = (Activity) activityValue;
         // Connectivity is read on every composition and written into the offline state, so the
         // branch below follows the current network state.
         offline.setValue(!AppUtils.isConnected(activity));
         Object rememberedProgress = composer.rememberedValue();
         if (rememberedProgress == empty) {
            rememberedProgress = HtmlUtils.createState(null);
            composer.updateRememberedValue(rememberedProgress);
         }

         MutableStateHolder progressState = (MutableStateHolder) rememberedProgress;
         Object rememberedError = composer.rememberedValue();
         if (rememberedError == empty) {
            rememberedError = HtmlUtils.createState(null);
            composer.updateRememberedValue(rememberedError);
         }

         MutableStateHolder errorState = (MutableStateHolder) rememberedError;
         ObjectHolder viewHolder;
         // When offline, a placeholder is shown and loading is cleared so the spinner does not
         // stay above it.
         if ((Boolean) offline.getValue()) {
            composer.startReplaceGroup(-1036697992);
            ComposeComponents.offlinePlaceholder(0, composer);
            loading.setValue(Boolean.FALSE);
            composer.end(false);
            viewHolder = webViewHolder;
         } else {
            composer.startReplaceGroup(-1036468034);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
               rememberedScope = ComposeHelpers2.rememberScope(composer);
               composer.updateRememberedValue(rememberedScope);
            }

            CoroutineScope2 scope = (CoroutineScope2) rememberedScope;
            TargetNodeElement fillSize = SizeModifiers.fillMaxSize;
            // Top and bottom padding come from contentPadding, while start and end come from the
            // union of system bars and display cutout resolved for the current layout direction.
            float topPadding = contentPadding.topPadding();
            WeakHashMap insetsCache = InsetsCache.viewInsets;
            InsetsValue insets = RegexHelper.union(ThemeProvider.current(composer).systemBars, ThemeProvider.current(composer).displayCutout, composer);
            LocalKey directionKey = CompositionLocals.localLayoutDirection;
            Modifier2 webModifier = IncidentUiKt.padding(fillSize, IncidentUiKt.resolveEnd(insets, (LayoutDir) composer.consume(directionKey)), topPadding,
               IncidentUiKt.resolveStart(RegexHelper.union(ThemeProvider.current(composer).systemBars, ThemeProvider.current(composer).displayCutout, composer),
                  (LayoutDir) composer.consume(directionKey)), contentPadding.bottomPadding());
            // The view factory receives the shared web view holder together with the URL, states,
            // scope, theme flag and activity, so other code can reach the same view through the
            // holder.
            ComposeUtils.androidView(new ComposeLambdaWrapper(viewHolder = webViewHolder, url, loading, progressState, scope, lightTheme, activity, errorState), webModifier,
               new ComposableLambdaAction(viewHolder, 7), composer, 0);
            composer.end(false);
         }

         // The back handler shares the same holder and the sheet, and it is registered in both the
         // offline and online cases.
         IncidentScreens.backHandler(false, new DialogAction(3, viewHolder, legalLinkSheet), composer, 0, 1);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposableLambdaWrapperUpdate(changed, 22, legalLinkSheet, linkType, contentPadding);
      }
   }

   public static final void showLegalLinkTitle(ClientSession legalLinkTitle, String linkType, ComposeScope composer, int changed) {
      String title = linkType;
      legalLinkTitle.getClass();
      composer.startRestartGroup(30427664);
      // Only two parameter slots are used, so the skip test masks with 0x13 and compares with 18,
      // the value for both unchanged with bit 0 clear.
      int flags = changed | (composer.changedInstance(legalLinkTitle) ? 4 : 2);
      if ((changed & 0x30) == 0) {
         flags |= composer.changed(linkType) ? 32 : 16;
      }

      if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
         // "Terms" and "Privacy" become localized titles; any other linkType is shown as it is,
         // and that branch still opens and closes its own keyed replace group.
         if (linkType.equals("Terms")) {
            title = StringFormat.stringResource(-823781293, R.string.terms, composer, composer, false);
         } else if (linkType.equals("Privacy")) {
            title = StringFormat.stringResource(-823779204, R.string.privacy_policy, composer, composer, false);
         } else {
            composer.startReplaceGroup(-823777290);
            composer.end(false);
         }

         LayoutDir direction = (LayoutDir) composer.consume(CompositionLocals.localLayoutDirection);
         WeakHashMap insetsCache = InsetsCache.viewInsets;
         // Start and end insets use the union of system bars and cutout per layout direction,
         // while top and bottom come from the cutout alone.
         float start = RegexHelper.startPadding(ThemeProvider.current(composer).systemBars, ThemeProvider.current(composer).displayCutout, composer, direction);
         float top = ComposeUtils.paddingValues(ThemeProvider.current(composer).displayCutout, composer).topPadding();
         float end = RegexHelper.endPadding(ThemeProvider.current(composer).systemBars, ThemeProvider.current(composer).displayCutout, composer, direction);
         float bottom = ComposeUtils.paddingValues(ThemeProvider.current(composer).displayCutout, composer).bottomPadding();
         TextInsets insets = new TextInsets(start, top, end, bottom);
         long containerColor;
         // Dark theme uses primary for the scaffold container and light theme uses background.
         if (AppUtils.isDarkTheme()) {
            composer.startReplaceGroup(-823756745);
            containerColor = ((AppColors) composer.consume(ColorSchemes.localColorScheme)).primary;
         } else {
            composer.startReplaceGroup(-823755494);
            containerColor = ((AppColors) composer.consume(ColorSchemes.localColorScheme)).background;
         }

         composer.end(false);
         HtmlUtils.scaffold(null, ComposeUtils.composableLambda(-1956837420, new ComposeContentLambda2(insets, direction, title, legalLinkTitle, 10), composer), null, null, null, 0,
            containerColor, 0L, null, ComposeUtils.composableLambda(-1236167841, new ComposableSectionLambda(20, legalLinkTitle, linkType), composer), composer, 805306416, 445);
      } else {
         composer.skipToGroupEnd();
      }

      NodeKey scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SectionUpdate(legalLinkTitle, linkType, changed, 14);
      }
   }

   public static final Object runWithTransactionIfNeeded(Database db, Lambda1 block, ContinuationRef continuation) {
      // An open, ready database that is already inside a transaction runs the block directly on
      // the caller.
      if (db.isOpen() && db.inTransaction() && db.isReady()) {
         return block.invoke(continuation);
      }

      // With no TransactionKeys.KEY entry in the coroutine context the block also runs directly;
      // only the remaining case goes through runInTransaction.
      if (continuation.getContext().get(TransactionKeys.KEY) == null) {
         return block.invoke(continuation);
      }

      return runInTransaction(db, block, continuation);
   }

   public static final ResizableVector copyVector(ResizableVector toCopy) {
      // The loop bound is the new instance's size, so toCopy must hold at least that many
      // elements, and any beyond that count are not copied.
      ResizableVector copy = toCopy.newInstance();
      int size = copy.size();
      for (int index = 0; index < size; index++) {
         copy.set(index, toCopy.get(index));
      }

      return copy;
   }

   public static final EffectChain applyBlurRadius(EffectChain blurRadius, float radius) {
      // Appends a blur effect of the given radius after the effects already in the chain.
      return blurRadius.then(new BlurEffect(new BlurRadius(radius)));
   }

   public static final File getDataStoreFile(Context context, String name) {
      context.getClass();
      name.getClass();
      // The file lives under the application's files directory, so "settings.pb" resolves to
      // filesDir/datastore/settings.pb; getClass() above throws on null arguments first.
      return new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(name));
   }

   public static void enableCanvasZ(Canvas canvas, boolean useReorderBarrier) {
      int sdk = Build.VERSION.SDK_INT;
      // From API 29 Canvas exposes enableZ and disableZ publicly, so reflection is used only on
      // older levels.
      if (sdk >= 29) {
         if (useReorderBarrier) {
            canvas.enableZ();
            return;
         }

         canvas.disableZ();
         return;
      }

      if (!barrierSupportChecked) {
         try {
            if (sdk == 28) {
               // hidden API access on 28 has to go through reflection on getDeclaredMethod
               Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
               // The same getDeclaredMethod handle is used for both barrier lookups.
               UiComponents.barrierInsertMethodLegacy = (Method) getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
               UiComponents.barrierInsertMethodFallback = (Method) getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
            } else {
               UiComponents.barrierInsertMethodLegacy = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
               UiComponents.barrierInsertMethodFallback = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
            }

            AccessibleObject reorderMethod = UiComponents.barrierInsertMethodLegacy;
            if (reorderMethod != null) {
               // Each handle is made accessible only when its lookup succeeded.
               reorderMethod.setAccessible(true);
            }

            AccessibleObject inorderMethod = UiComponents.barrierInsertMethodFallback;
            if (inorderMethod != null) {
               inorderMethod.setAccessible(true);
            }
         } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // barriers are optional; without them nothing is inserted
         }

         // Set after the try, so a failed lookup is not retried on later calls; the handles stay
         // null and the calls below do nothing.
         barrierSupportChecked = true;
      }

      try {
         // True inserts a reorder barrier and false an inorder barrier; exactly one of the two is
         // attempted per call.
         if (useReorderBarrier) {
            Method reorderMethod = UiComponents.barrierInsertMethodLegacy;
            if (reorderMethod != null) {
               reorderMethod.invoke(canvas, null);
            }
         }

         if (!useReorderBarrier) {
            Method inorderMethod = UiComponents.barrierInsertMethodFallback;
            if (inorderMethod != null) {
               inorderMethod.invoke(canvas, null);
            }
         }
      } catch (IllegalAccessException | InvocationTargetException e) {
         // ignored, see above
      }
   }

   // Blends two ARGB colors in linear light.
   public static int blendArgb(int colorFrom, int colorTo, float ratio) {
      // Equal colors or a ratio of zero or less return colorFrom and a ratio of one or more
      // returns colorTo, so the conversion below runs only for ratios strictly between 0 and 1.
      if (colorFrom == colorTo || ratio <= 0.0F) {
         return colorFrom;
      }

      if (ratio >= 1.0F) {
         return colorTo;
      }

      // Alpha is interpolated as a plain fraction, while red, green and blue are converted to
      // linear light first and converted back after mixing.
      float alphaFrom = (colorFrom >> 24 & 0xff) / 255.0F;
      float redFrom = srgbToLinear((colorFrom >> 16 & 0xff) / 255.0F);
      float greenFrom = srgbToLinear((colorFrom >> 8 & 0xff) / 255.0F);
      float blueFrom = srgbToLinear((colorFrom & 0xff) / 255.0F);
      float redTo = srgbToLinear((colorTo >> 16 & 0xff) / 255.0F);
      float greenTo = srgbToLinear((colorTo >> 8 & 0xff) / 255.0F);
      float blueTo = srgbToLinear((colorTo & 0xff) / 255.0F);
      float alpha = RegexHelper.lerp((colorTo >> 24 & 0xff) / 255.0F, alphaFrom, ratio, alphaFrom);
      float red = RegexHelper.lerp(redTo, redFrom, ratio, redFrom);
      float green = RegexHelper.lerp(greenTo, greenFrom, ratio, greenFrom);
      float blue = RegexHelper.lerp(blueTo, blueFrom, ratio, blueFrom);
      // Black to white at 0.5 meets at linear 0.5, which encodes back to about 0.735, so each
      // channel becomes 188 (0xFFBCBCBC) instead of the 128 a gamma-space mix would give.
      float redValue = linearToSrgb(red) * 255.0F;
      float greenValue = linearToSrgb(green) * 255.0F;
      float blueValue = linearToSrgb(blue) * 255.0F;
      // Each channel is rounded to 0..255 and shifted into its ARGB byte; an opaque alpha sets the
      // sign bit, which is expected for ARGB ints.
      int alphaBits = Math.round(alpha * 255.0F) << 24;
      int rgbBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
      return Math.round(blueValue) | rgbBits;
   }

   public static View findViewByAccessibilityId(View rootView, int accessibilityId) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
         InvocationTargetException {
      // The search runs only below API 29; from 29 on the method returns null without looking at
      // the tree.
      if (Build.VERSION.SDK_INT < 29) {
         Method method = ElementSource.accessibilityViewIdMethod;
         if (method == null) {
            // The hidden getAccessibilityViewId handle is looked up once and cached on
            // ElementSource for later calls.
            method = Class.forName("android.view.View").getDeclaredMethod("getAccessibilityViewId", null);
            ElementSource.accessibilityViewIdMethod = method;
            method.setAccessible(true);
         }

         if (CommonUtils.areEqual(method.invoke(rootView, null), accessibilityId)) {
            return rootView;
         }

         // Depth-first, parent before children: the first matching view in child order is
         // returned, and null when none matches.
         if (rootView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) rootView;
            int childCount = group.getChildCount();
            for (int index = 0; index < childCount; index++) {
               View found = findViewByAccessibilityId(group.getChildAt(index), accessibilityId);
               if (found != null) {
                  return found;
               }
            }
         }
      }

      return null;
   }

   public static boolean isLayoutDebugEnabled() {
      try {
         // The SystemProperties class and its getBoolean handle are looked up once and cached on
         // ElementSource.
         if (ElementSource.systemPropertiesClass == null) {
            ElementSource.systemPropertiesClass = Class.forName("android.os.SystemProperties");
         }

         Method method = ElementSource.getBooleanMethod;
         Boolean missing = null;
         if (method == null) {
            Class propertiesClass = ElementSource.systemPropertiesClass;
            if (propertiesClass != null) {
               method = propertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
            } else {
               method = null;
            }

            ElementSource.getBooleanMethod = method;
         }

         Object result;
         if (method != null) {
            // Reads the debug.layout property with false as its default value.
            result = method.invoke(null, "debug.layout", Boolean.FALSE);
         } else {
            result = null;
         }

         // Only a Boolean TRUE result gives true; a null handle, a non-Boolean result or any
         // exception in the lookup gives false.
         return CommonUtils.areEqual(result instanceof Boolean ? (Boolean) result : missing, Boolean.TRUE);
      } catch (Exception e) {
         return false;
      }
   }

   public static final MemberSignature resolveAnnotatedLink(MessageInfo message, ResourceLookup resources, GeneralHelper typeTable, boolean useField, boolean useMethodEntry,
         boolean requireFlag) {
      resources.getClass();
      LayoutInfoKey signatureKey = NodeCoordinatorKeys.signatureKey;
      signatureKey.getClass();
      // Without the signature extension on the message the method returns null.
      FieldInfo signature = (FieldInfo) HtmlUtils.getExtension(message, signatureKey);
      if (signature != null) {
         // With useField the field signature path is the only one tried: if it yields null the
         // method returns null without falling back to the method entry.
         if (useField) {
            ModifierBuilder registry = SignatureFactory.registry;
            MethodMeta fieldSignature = SignatureFactory.fieldSignature(message, resources, typeTable, requireFlag);
            if (fieldSignature != null) {
               return MenuCompose.fromMethod(fieldSignature);
            }
         } else if (useMethodEntry && (signature.flags & 2) == 2) {
            NameEntry entry = signature.methodEntry;
            entry.getClass();
            String name = resources.getString(entry.nameIndex);
            String descriptor = resources.getString(entry.descIndex);
            return new MemberSignature(name.concat(descriptor));
         }
      }

      return null;
   }

   public static MemberSignature resolveAnnotatedLinkWithDefaults(MessageInfo message, ResourceLookup resources, GeneralHelper typeTable, int defaults) {
      // Bits 8 and 16 of defaults switch off the field path and the method-entry path
      // respectively, and requireFlag is always true.
      return resolveAnnotatedLink(message, resources, typeTable, (defaults & 8) == 0, (defaults & 0x10) == 0, true);
   }

   public static boolean isSerializableTree(MemberDescriptor descriptor) {
      // A member whose name is not registered is never accepted, whatever it overrides.
      if (SerializationRegistry.names.contains(descriptor.getName())) {
         // A registered name with a registered signature and no parameters is accepted at once;
         // otherwise acceptance requires at least one overridden member that passes the same test
         // recursively.
         if (!SortUtils.contains((Iterable) SerializationRegistry.signatures, DescriptorSignatures.signatureOf(descriptor)) || !descriptor.getParameters().isEmpty()) {
            if (!DescriptorChecks.hasOverrides(descriptor)) {
               return false;
            }

            Collection overridden = descriptor.getOverridden();
            overridden.getClass();
            Iterable items = (Iterable) overridden;
            if (((Collection) items).isEmpty()) {
               return false;
            }

            Iterator iterator = items.iterator();
            MemberDescriptor next;
            // The first overridden member that passes ends the search with true; exhausting the
            // list returns false.
            do {
               if (!iterator.hasNext()) {
                  return false;
               }

               next = (MemberDescriptor) iterator.next();
               next.getClass();
            } while (!isSerializableTree(next));
         }

         return true;
      }

      return false;
   }

   public static final void layoutAtPosition(PlaceableWrapper view, LayoutNodeFactory node) {
      // localToRoot packs the root offset as two floats: the high 32 bits hold x and the low 32
      // bits hold y.
      long position = ((CoordinatorNode) node.nodes.innerCoordinator).localToRoot(0L);
      int left = Math.round(Float.intBitsToFloat((int) (position >> 32)));
      int top = Math.round(Float.intBitsToFloat((int) (position & 0xffffffffL)));
      // The view keeps its measured size and is placed at the rounded root offset, e.g. x 10.6 and
      // y 20.2 give left 11 and top 20.
      view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
   }

   public static Modifier2 fixedSizeModifier(float size) {
      return new OffsetModifierElement(size);
   }
}
