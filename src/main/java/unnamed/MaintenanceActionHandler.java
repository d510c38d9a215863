/*
 * Handles a tap on one maintenance action. invoke first resets the shared view state, then picks a
 * branch by the action's name and records an analytics event plus a debug log line. Each branch
 * then prepares its work: a form or edit mode on the IncidentWrapper followed by a true flag on a
 * state holder, a browser intent, or a delete request. A name matching no branch only resets the
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.form.ExtendMaintenanceForm;
import com.zoho.mestatusiq.form.NotifySubscribersForm;

import java.util.Arrays;

public final class MaintenanceActionHandler implements Action {
   public final MutableStateHolder state;
   public final ActionEvent eventData;
   public final IncidentWrapper actions;
   public final MutableStateHolder postUpdateEvent;
   public final Activity activity;
   public final Incidents incidents;
   public final MutableStateHolder notifyEvent;
   public final MutableStateHolder editEvent;
   public final int maintenanceStatus;
   public final MutableStateHolder deleteEvent;

   public MaintenanceActionHandler(MutableStateHolder state, ActionEvent eventData, IncidentWrapper actions, MutableStateHolder postUpdateEvent, Activity activity, Incidents incidents, MutableStateHolder notifyEvent, MutableStateHolder editEvent, int maintenanceStatus, MutableStateHolder deleteEvent) {
      this.state = state;
      this.eventData = eventData;
      this.actions = actions;
      this.postUpdateEvent = postUpdateEvent;
      this.activity = activity;
      this.incidents = incidents;
      this.notifyEvent = notifyEvent;
      this.editEvent = editEvent;
      this.maintenanceStatus = maintenanceStatus;
      this.deleteEvent = deleteEvent;
   }

   public Object invoke() {
      // The reset runs before dispatch, so the state is cleared even when no branch matches.
      this.state.setValue(new ViewState((Incidents)null, false, (String)null));
      String action = this.eventData.name;
      MutableStateHolder editEvent = this.editEvent;
      Incidents incidents = this.incidents;
      IncidentWrapper actions = this.actions;
      int status = this.maintenanceStatus;
      // The cases switch on String hash codes, and each one re-checks equals because different
      // strings can share a hash.
      switch(action.hashCode()) {
      case -629235287:
         if (action.equals("PostUpdate")) {
            AppAnalytics.track("Tapped_Post_Update_Action-MAINTENANCE", null);
            EventLog.debug("Event : ".concat("Tapped_Post_Update_Action-MAINTENANCE"));
            actions.startPostUpdate();
            this.postUpdateEvent.setValue(Boolean.TRUE);
         }
         break;
      case -356790018:
         if (action.equals("ViewInBrowser")) {
            AppAnalytics.track("Tapped_Preview_In_Browser_Action-MAINTENANCE", null);
            EventLog.debug("Event : ".concat("Tapped_Preview_In_Browser_Action-MAINTENANCE"));
            Activity activity = this.activity;
            String text = activity.getString(R.string.view_in_browser_url);
            text.getClass();
            // Fills the view_in_browser_url template with the saved status page subdomain (an
            // empty string when unset) and then the incident's getEncIncId value.
            text = String.format(text, Arrays.copyOf(new Object[]{AppUtils.settings.prefs.read("default_status_page_subdomain", ""), incidents.getEncIncId()}, 2));
            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(text);
            uri.getClass();
            intent.setData(uri);
            // The activity starts only when some app can handle the VIEW intent; otherwise the
            // no_browser toast is shown, because startActivity would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
               activity.startActivity(intent);
            } else {
               text = activity.getString(R.string.no_browser);
               text.getClass();
               AppUtils.showToast(activity, text);
            }
         }
         break;
      case -30942750:
         if (action.equals("NotifySubscribers")) {
            AppAnalytics.track("Tapped_Notify_Subscribers_Action-MAINTENANCE", null);
            EventLog.debug("Event : ".concat("Tapped_Notify_Subscribers_Action-MAINTENANCE"));
            actions.getClass();
            // The form is stored on the wrapper before notifyEvent becomes true, so it already
            // exists when the flag is set.
            actions.notifySubscribersForm = new NotifySubscribersForm(actions.formHost, AppUtils.loadTimezones(actions.timezoneSource), actions.details.subscriberOptions, actions.details.componentOptions, actions);
            this.notifyEvent.setValue(Boolean.TRUE);
         }
         break;
      case 430172941:
         if (action.equals("Extend Maintenance")) {
            AppAnalytics.track("Tapped_Extend_Maintenance_Action-MAINTENANCE", null);
            EventLog.debug("Event : ".concat("Tapped_Extend_Maintenance_Action-MAINTENANCE"));
            // Loads the given incident into the wrapper before building the extend form, and
            // reuses editEvent as the signal.
            actions.loadIncident(incidents);
            actions.extendMaintenanceForm = new ExtendMaintenanceForm(actions.formHost, AppUtils.loadTimezones(actions.timezoneSource), actions);
            editEvent.setValue(Boolean.TRUE);
         }
         break;
      case 2043376075:
         if (action.equals("Delete")) {
            // Status 0 logs the Ongoing label, 1 logs Scheduled, and any other value logs
            // Completed. The request sent through deleteEvent carries the incident and the
            // "delete" tag.
            if (status != 0) {
               if (status != 1) {
                  action = "Tapped_Completed_Delete_Action-MAINTENANCE";
               } else {
                  action = "Tapped_Scheduled_Delete_Action-MAINTENANCE";
               }
            } else {
               action = "Tapped_Ongoing_Delete_Action-MAINTENANCE";
            }

            AppAnalytics.track(action, null);
            EventLog.debug("Event : ".concat(action));
            this.deleteEvent.setValue(new ViewState(incidents, true, "delete"));
         }
         break;
      case 2155050:
         if (action.equals("Edit")) {
            // Nothing to edit while no incident has been loaded yet.
            if (o43.u(actions.details.incident, new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, Integer.MAX_VALUE, null))) {
               return h77.a;
            }

            // Only status 1 gets the Scheduled label; 0 and every other value log Completed.
            if (status == 1) {
               action = "Tapped_Scheduled_Edit_Action-MAINTENANCE";
            } else {
               action = "Tapped_Completed_Edit_Action-MAINTENANCE";
            }

            AppAnalytics.track(action, null);
            EventLog.debug("Event : ".concat(action));
            // The edit path follows the details.status text rather than maintenanceStatus, so the
            // logged label and the chosen edit can differ.
            if (actions.details.status.equals("scheduled")) {
               actions.editScheduled();
            } else {
               actions.editCompleted();
            }

            editEvent.setValue(Boolean.TRUE);
         }
      }

      return h77.a;
   }
}
