/*
 * Composes one of three incident-screen UI pieces, chosen by the kind set by whichever constructor
 * ran. Kind 0 draws a clickable "save" text, kind 1 draws a row of incident action icon buttons
 * gated on load state and maintenance data, and kind 2 draws a lazy column showing either
 * empty-list or item content. The Object-typed fields hold different values per kind and invoke
 * casts them back, so each field must carry what its kind's branch expects. Each branch skips work
 * when the composer reports nothing changed and remembers its click callback until one of the
 * inputs it tracks changes. Group starts and ends must stay paired on every path so composition
 * slots line up between runs.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.data.MaintenanceIncident;

import java.io.Serializable;
import java.util.ArrayList;

public final class StatusComposable implements TernaryFunction {
   /**
    * 0, 1 or 2, set only by the constructor; it decides which branch of invoke runs and how the
    * generic fields are cast.
    */
   public final int kind;
   public final Object owner;
   public final boolean flag;
   public final Object context;
   public final MutableStateHolder onRetry;
   public final Serializable message;
   public final Object onClick;
   public final Object onDismiss;

   /**
    * Kind 2: context holds the list items, message the extra items, owner the optional header and
    * onDismiss the pages state.
    */
   public StatusComposable(UnaryFunction onClick, BinaryFunction owner, MutableStateHolder onRetry, MutableStatusPages onDismiss, ArrayList context, ArrayList message, boolean flag) {
      super();
      this.kind = 2;
      this.context = context;
      this.owner = owner;
      this.message = message;
      this.flag = flag;
      this.onClick = onClick;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
   }

   /**
    * Kind 1: owner is the view model and context the Android context used by the action buttons.
    */
   public StatusComposable(IncidentListViewModel owner, boolean flag, Context context, MutableStateHolder onRetry, String message, MutableStateHolder onClick, MutableStateHolder onDismiss) {
      super();
      this.kind = 1;
      this.owner = owner;
      this.flag = flag;
      this.context = context;
      this.onRetry = onRetry;
      this.message = message;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
   }

   /**
    * Kind 0: context holds the action state that the dialog callback receives.
    */
   public StatusComposable(IncidentActionState context, IncidentListViewModel owner, String message, MutableStateHolder onRetry, boolean flag, MutableStateHolder onClick, MutableStateHolder onDismiss) {
      super();
      this.kind = 0;
      this.context = context;
      this.owner = owner;
      this.message = message;
      this.onRetry = onRetry;
      this.flag = flag;
      this.onClick = onClick;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      int kind = this.kind;
      Modifier2 modifierRoot = Modifier2.INSTANCE;
      UnitValue unit = UnitValue.INSTANCE;
      SlotMarker emptySlot = EmptyMarker.EMPTY;
      Object onDismiss = this.onDismiss;
      Object onClick = this.onClick;
      Serializable message = this.message;
      Object owner = this.owner;
      Object context = this.context;
      switch (kind) {
         case 0: {
            IncidentActionState actionState = (IncidentActionState) context;
            IncidentListViewModel viewModel = (IncidentListViewModel) owner;
            String text = (String) message;
            MutableStateHolder firstHolder = (MutableStateHolder) onClick;
            MutableStateHolder secondHolder = (MutableStateHolder) onDismiss;
            RowContentScope scope = (RowContentScope) obj;
            CompositionComposer composer = (CompositionComposer) obj2;
            int changedFlags = (Integer) obj3;
            scope.getClass();
            // The low bit and the 0x11 mask of the changed flags decide whether this piece must
            // recompose or can skip to the group end.
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               Context currentContext = (Context) composer.consume(AndroidLocals.localContext);
               String noInternet = ErrorUtils.stringResource(R.string.no_internet, composer);
               boolean currentFlag = AppUtils.readFlag(composer);
               UiModifier padded = IncidentUiKt.paddingSymmetric(modifierRoot, 18.0F, 0.0F, 2);
               // Every value captured by the callback is compared, so the remembered
               // IncidentDialogCompose is rebuilt as soon as any of them differs.
               boolean changed = composer.changedInstance(currentContext) | composer.changed(actionState)
                  | composer.changedInstance(viewModel) | composer.changed(text);
               MutableStateHolder onRetry = this.onRetry;
               boolean changed1 = changed | composer.changed(onRetry) | composer.changedBoolean(currentFlag);
               boolean flag = this.flag;
               boolean changed2 = changed1 | composer.changedBoolean(flag) | composer.changed(noInternet)
                  | composer.changed(firstHolder) | composer.changed(secondHolder);
               Object remembered = composer.rememberedValue();
               // The empty slot marker means nothing was remembered yet, as on the first
               // composition.
               if (changed2 || remembered == emptySlot) {
                  remembered = new IncidentDialogCompose(
                     currentContext, actionState, viewModel, text, onRetry, firstHolder, secondHolder, currentFlag, flag, noInternet
                  );
                  composer.updateRememberedValue(remembered);
               }
               // The remembered callback becomes the click action on the padded modifier.
               UiModifier clickable = CoroutineCompat.clickable(15, (Action) remembered, padded, null, false);
               TextComposables.text(
                  ErrorUtils.stringResource(R.string.save, composer),
                  clickable,
                  ((AppColorScheme) composer.consume(ColorSchemeLocals.localColorScheme)).accent,
                  TextUnits.sp(14),
                  FontWeights.emphasis,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  1597440,
                  0,
                  262056
               );
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            IncidentListViewModel viewModel = (IncidentListViewModel) owner;
            Context currentContext = (Context) context;
            String text = (String) message;
            MutableStateHolder firstHolder = (MutableStateHolder) onClick;
            MutableStateHolder secondHolder = (MutableStateHolder) onDismiss;
            RowContentScope scope = (RowContentScope) obj;
            CompositionComposer composer = (CompositionComposer) obj2;
            int changedFlags = (Integer) obj3;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               StateStream loadState = viewModel.uiState.loadState;
               // Collects the load state so the composable recomposes when it changes; only a
               // SuccessResult counts as loaded.
               boolean loaded = StateCollectors.collectAsState(loadState, loadState.getValue(), composer, 0, 0).getValue() instanceof SuccessResult;
               // No buttons are drawn while loading has not succeeded, or when the flag is set and
               // the incidents equal an all-null Incidents object.
               if (this.flag && ObjectChecks.areEqual(viewModel.uiState.incidents,
                     new Incidents(null, null, null, null, null, null, null, null, null, null, null, null,
                     null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                     null, null, null, null, null, Integer.MAX_VALUE, null)) || !loaded) {
                  composer.startReplaceGroup(1557915414);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(1552276266);
                  // The maintenance button appears only when the maintenance incident's
                  // maintenance flag is exactly Boolean.TRUE.
                  if (viewModel.maintenanceIncident() != null) {
                     MaintenanceIncident incident = viewModel.maintenanceIncident();
                     if (incident != null ? ObjectChecks.areEqual(incident.isSite24x7Maintenance(), Boolean.TRUE) : false) {
                        composer.startReplaceGroup(1552247405);
                        boolean changed = composer.changedInstance(currentContext) | composer.changedInstance(viewModel);
                        MutableStateHolder onRetry = this.onRetry;
                        boolean changed1 = changed | composer.changed(onRetry) | composer.changed(text);
                        Object remembered = composer.rememberedValue();
                        if (changed1 || remembered == emptySlot) {
                           remembered = new IncidentActionCallback(currentContext, viewModel, onRetry, text);
                           composer.updateRememberedValue(remembered);
                        }
                        IconButtons.iconButton((Action) remembered, null, false, null, null, IncidentIcons.maintenanceContent, composer, 1572864, 62);
                        composer.endGroup(false);
                     } else {
                        composer.startReplaceGroup(1553209366);
                        composer.endGroup(false);
                     }
                  } else {
                     composer.startReplaceGroup(1553209366);
                     composer.endGroup(false);
                  }
                  // The same global toggle gates both following action buttons; when it is enabled
                  // neither is drawn.
                  ToggleState toggle = AppUtils.globalToggle;
                  // The action buttons are shown unless the maintenance is a Site24x7 one.
                  firstAction: {
                     skipFirstAction: {
                        if (!toggle.isEnabled()) {
                           MaintenanceIncident incident = viewModel.maintenanceIncident();
                           checkFirst: {
                              // The button is drawn when the maintenance flag is null or false;
                              // only a true flag reaches the skip at the second check.
                              if ((incident != null ? incident.isSite24x7Maintenance() : null) != null) {
                                 MaintenanceIncident current = viewModel.maintenanceIncident();
                                 Boolean siteMaintenance;
                                 if (current != null) {
                                    siteMaintenance = current.isSite24x7Maintenance();
                                 } else {
                                    siteMaintenance = null;
                                 }
                                 siteMaintenance.getClass();
                                 if (!siteMaintenance) {
                                    break checkFirst;
                                 }
                              }
                              MaintenanceIncident current = viewModel.maintenanceIncident();
                              if ((current != null ? current.isSite24x7Maintenance() : null) != null) {
                                 break skipFirstAction;
                              }
                           }
                           // Each shown button remembers its own callback, distinguished by the
                           // holder it receives and the trailing action number.
                           composer.startReplaceGroup(1553513724);
                           boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(currentContext)
                              | composer.changed(firstHolder) | composer.changed(text);
                           Object remembered = composer.rememberedValue();
                           if (changed || remembered == emptySlot) {
                              IncidentActionCallback callback = new IncidentActionCallback(viewModel, currentContext, firstHolder, text, 1);
                              composer.updateRememberedValue(callback);
                              remembered = callback;
                           }
                           IconButtons.iconButton((Action) remembered, null, false, null, null, IncidentIcons.firstActionContent, composer, 1572864, 62);
                           composer.endGroup(false);
                           break firstAction;
                        }
                     }
                     composer.startReplaceGroup(1556152630);
                     composer.endGroup(false);
                  }
                  secondAction: {
                     // Same gating as the first button, but the skip paths open an empty group
                     // under a different key.
                     if (!toggle.isEnabled()) {
                        MaintenanceIncident incident = viewModel.maintenanceIncident();
                        checkSecond: {
                           if ((incident != null ? incident.isSite24x7Maintenance() : null) != null) {
                              MaintenanceIncident current = viewModel.maintenanceIncident();
                              Boolean siteMaintenance;
                              if (current != null) {
                                 siteMaintenance = current.isSite24x7Maintenance();
                              } else {
                                 siteMaintenance = null;
                              }
                              siteMaintenance.getClass();
                              if (!siteMaintenance) {
                                 break checkSecond;
                              }
                           }
                           MaintenanceIncident current = viewModel.maintenanceIncident();
                           if ((current != null ? current.isSite24x7Maintenance() : null) != null) {
                              composer.startReplaceGroup(1557893590);
                              composer.endGroup(false);
                              break secondAction;
                           }
                        }
                        composer.startReplaceGroup(1556420377);
                        boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(currentContext)
                           | composer.changed(secondHolder) | composer.changed(text);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == emptySlot) {
                           IncidentActionCallback callback = new IncidentActionCallback(viewModel, currentContext, secondHolder, text, 2);
                           composer.updateRememberedValue(callback);
                           remembered = callback;
                        }
                        IconButtons.iconButton((Action) remembered, null, false, null, null, IncidentIcons.secondActionContent, composer, 1572864, 62);
                        composer.endGroup(false);
                     } else {
                        composer.startReplaceGroup(1557893590);
                        composer.endGroup(false);
                     }
                  }
                  // Closes the outer replace group opened before the maintenance button.
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            ArrayList items = (ArrayList) context;
            BinaryFunction header = (BinaryFunction) owner;
            ArrayList extraItems = (ArrayList) message;
            UnaryFunction onSelect = (UnaryFunction) onClick;
            MutableStatusPages pages = (MutableStatusPages) onDismiss;
            ContentScope scope = (ContentScope) obj;
            CompositionComposer composer = (CompositionComposer) obj2;
            int changedFlags = (Integer) obj3;
            scope.getClass();
            if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
               // Empty and non-empty lists use separate groups so their remembered content does
               // not mix.
               boolean empty = items.isEmpty();
               boolean flag = this.flag;
               MutableStateHolder onRetry = this.onRetry;
               if (empty) {
                  composer.startReplaceGroup(932521798);
                  // With a header the list is limited to a 300 height; otherwise it fills the
                  // available space.
                  UiModifier listModifier = IncidentUiKt.paddingSides(
                     header != null ? SizeModifiers.withHeight(modifierRoot, 300.0F) : SizeModifiers.fillAvailable(modifierRoot), 0.0F, 2.0F, 0.0F, 2.0F, 5
                  );
                  // The empty-list content does not depend on items, so a change to items alone
                  // keeps the remembered content.
                  boolean changed = composer.changedInstance(extraItems) | composer.changed(header) | composer.changedBoolean(flag) | composer.changed(onSelect);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == emptySlot) {
                     EmptyListContent content = new EmptyListContent(header, extraItems, onRetry, flag, onSelect, pages);
                     composer.updateRememberedValue(content);
                     remembered = content;
                  }
                  LazyLists.lazyColumn(listModifier, null, null, null, null, null, false, null, (UnaryFunction) remembered, composer, 0, 510);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(936279246);
                  UiModifier listModifier = IncidentUiKt.paddingSides(
                     header != null ? SizeModifiers.withHeight(modifierRoot, 300.0F) : SizeModifiers.fillAvailable(modifierRoot), 0.0F, 2.0F, 0.0F, 2.0F, 5
                  );
                  // Here items is tracked too, so the remembered ListItemsContent is rebuilt when
                  // the list changes.
                  boolean changed = composer.changedInstance(extraItems) | composer.changed(header) | composer.changedInstance(items)
                     | composer.changedBoolean(flag) | composer.changed(onSelect);
                  Object remembered = composer.rememberedValue();
                  if (changed || remembered == emptySlot) {
                     ListItemsContent content = new ListItemsContent(onSelect, header, onRetry, pages, items, extraItems, flag);
                     composer.updateRememberedValue(content);
                     remembered = content;
                  }
                  LazyLists.lazyColumn(listModifier, null, null, null, null, null, false, null, (UnaryFunction) remembered, composer, 0, 510);
                  composer.endGroup(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
