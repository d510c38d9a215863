/*
 * Packs the two-argument suspend blocks for caseIds 0 to 15 into one class, each capturing up to
 * four objects in subject, primary, secondary and tertiary. create copies the captured values into
 * a fresh instance bound to a new continuation, invoke builds that instance and runs it at once
 * with Unit, and invokeSuspend switches on caseId to run the matching body. The bodies cover
 * closing accounts and updating devices, loading fonts from assets, navigating incident forms,
 * routing deep links, checking tile status, sending an annotated image back to a feedback screen,
 * launching clipboard refreshes and saving a selected model to preferences.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity;
import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm;
import com.zoho.mestatusiq.form.AddPostmortemForm;

import java.io.File;
import java.util.Collection;

public final class SuspendActionLambda2
  extends SuspendLambda2
  implements Function2
{
  /**
   * primary, secondary and tertiary are captured per case, and their meanings are fixed by the
   * casts in invokeSuspend.
   */
  public final Object secondary;
  public final Object tertiary;
  public final Object primary;
  public final int caseId;
  /**
   * Not final, because create sets it after construction for cases 0, 1 and 10, where it holds the
   * receiver value rather than a captured object.
   */
  public Object subject;
  
  /**
   * Case 5 constructor: the dialog goes into primary and the file name into secondary, matching
   * the casts in case 5.
   */
  public SuspendActionLambda2(IZAImageAnnotationActivity activity, String fileName, LoadingDialog dialog, File file, Continuation continuation)
  {
    super(2, continuation);
    this.caseId = 5;
    this.subject = activity;
    this.secondary = fileName;
    this.primary = dialog;
    this.tertiary = file;
  }
  
  /**
   * Used by cases 0, 1 and 10, which leave subject unset until create assigns the receiver to it.
   */
  public SuspendActionLambda2(Object first, Object second, Object third, Continuation continuation, int caseId)
  {
    super(2, continuation);
    this.caseId = caseId;
    this.primary = first;
    this.secondary = second;
    this.tertiary = third;
  }
  
  public SuspendActionLambda2(Object subject, Object first, Object second, Object third, Continuation continuation, int caseId)
  {
    super(2, continuation);
    this.caseId = caseId;
    this.subject = subject;
    this.primary = first;
    this.secondary = second;
    this.tertiary = third;
  }
  
  /**
   * Case 12 constructor: the third text is stored in primary, and invokeSuspend passes secondary,
   * tertiary and primary to submit, which restores the argument order given here.
   */
  public SuspendActionLambda2(IncidentWrapper wrapper, String firstText, String secondText, String thirdText, Continuation continuation)
  {
    super(2, continuation);
    this.caseId = 12;
    this.subject = wrapper;
    this.secondary = firstText;
    this.tertiary = secondText;
    this.primary = thirdText;
  }
  
  @Override
  public final Continuation create(Object value, Continuation continuation)
  {
    SuspendActionLambda2 lambda;
    // Each case rebuilds an instance with the same caseId and captured values, bound to the new
    // continuation. Cases 5 and 12 go through their typed constructors, so the slot order must
    // match those constructors, and cases 0, 1 and 10 store value as subject. Any unknown caseId
    // becomes case 0.
    switch (this.caseId)
    {
    case 15: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 15);
    case 14: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 14);
    case 13: 
      return new SuspendActionLambda2(this.subject, this.primary, (String)this.secondary, (String)this.tertiary, continuation, 13);
    case 12: 
      return new SuspendActionLambda2((IncidentWrapper)this.subject, (String)this.secondary, (String)this.tertiary, (String)this.primary, continuation);
    case 11: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 11);
    case 10: 
      lambda = new SuspendActionLambda2(this.primary, this.secondary, this.tertiary, continuation, 10);
      lambda.subject = value;
      return lambda;
    case 9: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 9);
    case 8: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 8);
    case 7: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 7);
    case 6: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 6);
    case 5: 
      return new SuspendActionLambda2((IZAImageAnnotationActivity)this.subject, (String)this.secondary, (LoadingDialog)this.primary, (File)this.tertiary, continuation);
    case 4: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 4);
    case 3: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 3);
    case 2: 
      return new SuspendActionLambda2(this.subject, this.primary, this.secondary, this.tertiary, continuation, 2);
    case 1: 
      lambda = new SuspendActionLambda2(this.primary, this.secondary, this.tertiary, continuation, 1);
      lambda.subject = value;
      return lambda;
    }
    lambda = new SuspendActionLambda2(this.primary, this.secondary, this.tertiary, continuation, 0);
    lambda.subject = value;
    return lambda;
  }
  
  @Override
  public final Object invoke(Object value, Object continuation)
  {
    // Every case does the same thing: it gets a fresh instance from create and resumes it with
    // Unit. The casts only check the type of value, a CoroutineScope2 for cases 1 to 15 and a
    // PreferenceStore otherwise, so a wrong receiver throws ClassCastException before any body
    // runs.
    switch (this.caseId)
    {
    case 15: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 14: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 13: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 12: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 11: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 10: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 9: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 8: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 7: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 6: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 5: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 4: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 3: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 2: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    case 1: 
      return ((SuspendActionLambda2)create((CoroutineScope2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    return ((SuspendActionLambda2)create((PreferenceStore)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    // The captured slots are read into locals once, and every case rethrows a failed result
    // through throwOnFailure before doing its main work.
    int i = this.caseId;
    Unit unit = Unit.INSTANCE;
    Object third = this.tertiary;
    Object second = this.secondary;
    Object first = this.primary;
    switch (i)
    {
    case 15: 
      // Case 15 wraps the FailureDetails in a new AuthResponse, then closes the account the same
      // way case 14 does.
      ResultKt.throwOnFailure(result);
      SsoTokenHelper.closeAccount((Context)first, new AuthResponse((FailureDetails)second), (MessageSink)third);
      return unit;
    case 14: 
      ResultKt.throwOnFailure(result);
      SsoTokenHelper.closeAccount((Context)first, (AuthResponse)second, (MessageSink)third);
      return unit;
    case 13: 
      ResultKt.throwOnFailure(result);
      // Case 13 loads each font entry of the ViewEvent from assets at prefix + fileName + suffix;
      // if a file fails to load, it is skipped and that entry keeps its previous typeface.
      for (FontEntry entry : (Collection<FontEntry>)((ViewEvent)this.subject).fonts.values())
      {
        Context context = (Context)first;
        String fileName = entry.fileName;
        String prefix = (String)second;
        String suffix = (String)third;
        String styleName = entry.styleName;
        String path = prefix + fileName + suffix;
        Typeface typeface;
        try
        {
          typeface = Typeface.createFromAsset(context.getAssets(), path);
        }
        catch (Exception exception)
        {
          Logger.INSTANCE.getClass();
          continue;
        }
        try
        {
          // Style uses the Typeface constants: both Italic and Bold in styleName give 3
          // (BOLD_ITALIC), as with "Bold Italic"; Italic alone gives 2, Bold alone gives 1, and
          // neither gives 0 (NORMAL).
          boolean italic = StringUtils.contains(styleName, "Italic", false);
          boolean bold = StringUtils.contains(styleName, "Bold", false);
          int style;
          if ((italic) && (bold)) {
            style = 3;
          } else if (italic) {
            style = 2;
          } else if (bold) {
            style = 1;
          } else {
            style = 0;
          }
          // The typeface is derived again only when the asset's own style differs, so a file that
          // is already bold italic is used as loaded.
          if (typeface.getStyle() != style) {
            typeface = Typeface.create(typeface, style);
          }
          entry.typeface = typeface;
        }
        catch (Exception exception)
        {
          Logger.INSTANCE.getClass();
        }
      }
      return unit;
    case 12: 
    {
      ResultKt.throwOnFailure(result);
      IncidentWrapper wrapper = (IncidentWrapper)this.subject;
      // Case 12 submits only while the wrapper's enabled state is true, passing the three texts in
      // their constructor order along with a ReloadCallback.
      if (((Boolean)wrapper.state.enabled.getValue()).booleanValue()) {
        wrapper.submit((String)second, (String)third, (String)first, new ReloadCallback(wrapper, 4));
      }
      return unit;
    }
    case 11: 
    {
      ValueHolder incidentHolder = (MutableStateHolder)third;
      ResultKt.throwOnFailure(result);
      IncidentWrapper wrapper = (IncidentWrapper)this.subject;
      // Case 11 consumes a pending navigation action only when the incident has a non-blank
      // incident id or, failing that, a non-blank maintenance id; otherwise the action stays
      // pending for a later run.
      String action = wrapper.navigator.getPendingAction();
      if (action != null)
      {
        String incidentId = ((Incidents)incidentHolder.getValue()).getIncidentId();
        if ((incidentId == null) || (StringUtils.isBlank(incidentId)))
        {
          String maintenanceId = ((Incidents)incidentHolder.getValue()).getMaintenanceId();
          if ((maintenanceId == null) || (StringUtils.isBlank(maintenanceId))) {
            return unit;
          }
        }
        // post_update resets the update form and raises the first flag; postmortem creates a
        // maintenance postmortem form and raises the second; any other action is just cleared.
        if (action.equals("post_update"))
        {
          wrapper.resetUpdateForm();
          ((MutableStateHolder)first).setValue(Boolean.TRUE);
        }
        else if (action.equals("postmortem"))
        {
          wrapper.postmortemForm = new AddMaintenancePostmortemForm(wrapper);
          ((MutableStateHolder)second).setValue(Boolean.TRUE);
        }
        wrapper.navigator.pendingAction.setValue(null);
      }
      return unit;
    }
    case 10: 
    {
      CoroutineScope2 scope = (CoroutineScope2)this.subject;
      ResultKt.throwOnFailure(result);
      MainActivity activity = (MainActivity)first;
      int emptyFlag = MainActivity.emptyFlag;
      ObservableValue pendingRoute = activity.pendingDeepLinkRoute;
      String route = (String)pendingRoute.getValue();
      // Case 10 navigates to the pending deep-link route only when a screen is known and it is not
      // on_boarding_screen. Navigation errors are swallowed and the route is cleared in either
      // event; otherwise the route stays pending.
      if (route != null)
      {
        String screen = (String)second;
        if ((screen != null) && (!screen.equals("on_boarding_screen")))
        {
          ClientSession session = (ClientSession)third;
          try
          {
            ClientSession.navigateTo(session, route, null, 6);
          }
          catch (Throwable ignored) {}
          pendingRoute.setValue(null);
        }
      }
      return unit;
    }
    case 9: 
      ResultKt.throwOnFailure(result);
      // Case 9 acts only when a tile status is present and the activity is null or not finishing;
      // a pending, failed or unavailable status then resets the tile controller, clears
      // featuresFlag and shows the tile_needs_customer message.
      if ((TileStatus)((MutableStateHolder)third).getValue() != null)
      {
        Activity activity = (Activity)this.subject;
        if ((activity == null) || (!activity.isFinishing()))
        {
          HomeViewModel viewModel = (HomeViewModel)first;
          TileController tiles = viewModel.tileController;
          TileStatus status = (TileStatus)tiles.source.state.getValue();
          if ((status instanceof TilePending) || (status instanceof TileFailed) || (status instanceof TileUnavailable))
          {
            tiles.reset();
            viewModel.featuresFlag.clear();
            Context context = (Context)second;
            RegexHelper.showMessage(context, R.string.tile_needs_customer, context);
          }
        }
      }
      return unit;
    case 8: 
    {
      ResultKt.throwOnFailure(result);
      Boolean flag = (Boolean)this.subject;
      // In case 8, a null or false subject skips posting; otherwise the update goes to the view
      // model's statusPageId with a RefreshCallback.
      if ((flag != null) && (flag.booleanValue()))
      {
        IncidentActionsViewModel viewModel = (IncidentActionsViewModel)first;
        viewModel.postUpdate((String)second, viewModel.state.statusPageId, (String)third, new RefreshCallback(viewModel, 1));
      }
      return unit;
    }
    case 7: 
    {
      IncidentViewModelBase viewModel = (IncidentActionsViewModel)first;
      ResultKt.throwOnFailure(result);
      MutableStateHolder titleHolder = (MutableStateHolder)third;
      String title;
      // Case 7 uses the incident title only when the counter is positive and the title is
      // non-null; otherwise it shows the generic incident_detail string.
      if ((((IntWrapper)this.subject).counter.get() > 0) && (viewModel.state.incident.getIncidentTitle() != null)) {
        title = String.valueOf(viewModel.state.incident.getIncidentTitle());
      } else {
        title = ((Context)second).getString(R.string.incident_detail);
      }
      titleHolder.setValue(title);
      return unit;
    }
    case 6: 
    {
      ValueHolder incidentHolder = (MutableStateHolder)third;
      ResultKt.throwOnFailure(result);
      IncidentActionsViewModel viewModel = (IncidentActionsViewModel)this.subject;
      // Case 6 follows the same pending-action flow as case 11, but on the view model's navigator2
      // and with a regular postmortem form.
      String action = viewModel.navigator2.getPendingAction();
      if (action != null)
      {
        String incidentId = ((Incidents)incidentHolder.getValue()).getIncidentId();
        if ((incidentId == null) || (StringUtils.isBlank(incidentId)))
        {
          String maintenanceId = ((Incidents)incidentHolder.getValue()).getMaintenanceId();
          if ((maintenanceId == null) || (StringUtils.isBlank(maintenanceId))) {
            return unit;
          }
        }
        if (action.equals("post_update"))
        {
          viewModel.resetNewUpdateForm();
          ((MutableStateHolder)first).setValue(Boolean.TRUE);
        }
        else if (action.equals("postmortem"))
        {
          viewModel.addPostmortemForm = new AddPostmortemForm(viewModel);
          ((MutableStateHolder)second).setValue(Boolean.TRUE);
        }
        viewModel.navigator2.pendingAction.setValue(null);
      }
      return unit;
    }
    case 5: 
    {
      LoadingDialog dialog = (LoadingDialog)first;
      ResultKt.throwOnFailure(result);
      IZAImageAnnotationActivity activity = (IZAImageAnnotationActivity)this.subject;
      Intent intent = new Intent(activity, IZAFeedbackActivity.class);
      File file = (File)third;
      Uri uri = Uri.fromFile(file);
      intent.setData(uri);
      // In case 5, an attachmentPosition of -1 (absent) means a new attachment, so the feedback
      // activity is started with the source details copied from the current intent. Any other
      // position returns the intent to the caller as RESULT_OK (-1) instead.
      intent.putExtra("attachmentPosition", activity.getIntent().getIntExtra("attachmentPosition", -1));
      intent.putExtra("fileSize", file.length());
      if (activity.getIntent().getIntExtra("attachmentPosition", -1) == -1)
      {
        intent.putExtra("orientation", activity.getIntent().getStringExtra("orientation"));
        intent.putExtra("type", activity.getIntent().getStringExtra("type"));
        intent.putExtra("source", activity.getIntent().getStringExtra("source"));
        intent.putExtra("previousScreenName", activity.getIntent().getStringExtra("previousScreenName"));
        intent.putExtra("fileName", (String)second);
        activity.startActivity(intent);
      }
      else
      {
        activity.setResult(-1, intent);
      }
      // In both branches, the loading dialog is dismissed if it is still showing before the
      // activity goes back.
      if (dialog.isShowing()) {
        dialog.dismiss();
      }
      activity.onBackPressed();
      return unit;
    }
    case 4: 
      ResultKt.throwOnFailure(result);
      // Case 4 returns whatever updateDeviceDetails returns instead of Unit.
      return TokenManager.updateDeviceDetails((UserData)third, (Context)first, (AuthResponse)second);
    case 3: 
    {
      ResultKt.throwOnFailure(result);
      // Case 3 forwards the captured user data, response and sink to the client's dispatchResult.
      AccountsClient client = (AccountsClient)this.subject;
      UserData userData = (UserData)first;
      AuthResponse response = (AuthResponse)second;
      MessageSink sink = (MessageSink)third;
      AccountsClientCompanion companion = AccountsClient.companion;
      client.dispatchResult(userData, response, sink);
      return unit;
    }
    case 2: 
    {
      UserData userData = (UserData)second;
      AccountsClient client = (AccountsClient)first;
      ResultKt.throwOnFailure(result);
      AuthResponse response = (AuthResponse)this.subject;
      // In case 2, only an OK status triggers the extra call with the current time, the user's
      // zuid and close_account. The result is dispatched for any status, through a
      // SessionResultCallback that also receives the listener.
      if (response.status == AuthError.OK)
      {
        com.zoho.accounts.zohoaccounts.c store = com.zoho.accounts.zohoaccounts.c.e(client.context);
        String zuid = userData.getZuid();
        long currentTimeMillis = System.currentTimeMillis();
        com.zoho.accounts.zohoaccounts.c.k(currentTimeMillis, zuid, "close_account");
      }
      CompletionListener listener = (CompletionListener)third;
      AccountsClientCompanion companion = AccountsClient.companion;
      client.dispatchResult(userData, response, new SessionResultCallback(response, client, userData, "close_account", listener));
      return unit;
    }
    case 1: 
    {
      ResultKt.throwOnFailure(result);
      // Case 1 launches two coroutines in the receiver scope, both with the UNDISPATCHED mode: a
      // RefreshSuspendLambda for the controller and source, then a MultiCaseCoroutine for the
      // request.
      CoroutineScope2 scope = (CoroutineScope2)this.subject;
      ClipboardController controller = (ClipboardController)first;
      RefreshSuspendLambda refresh = new RefreshSuspendLambda(controller, (ClipboardSource)second, null, 0);
      CoroutineStartMode mode = CoroutineStartMode.UNDISPATCHED;
      CoroutineLauncher.launch(scope, null, mode, refresh, 1);
      CoroutineLauncher.launch(scope, null, mode, new MultiCaseCoroutine(controller, (ClipboardRequest)third, null, 3), 1);
      return unit;
    }
    }
    // In case 0, which also covers any unknown caseId, the receiver is a PreferenceStore, and the
    // selected model path and name are written under the keys held by ModelSettings.
    PreferenceStore store = (PreferenceStore)this.subject;
    ResultKt.throwOnFailure(result);
    ModelSettings settings = (ModelSettings)first;
    store.set(settings.selectedModelPath, (String)second);
    store.set(settings.selectedModelName, (String)third);
    return unit;
  }
}
