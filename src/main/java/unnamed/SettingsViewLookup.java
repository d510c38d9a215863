/*
 * Resolves one view of the settings screen, chosen by an index fixed at construction, with a fresh
 * findViewById call on every invoke.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity;
import com.zoho.mestatusiq.R;

public final class SettingsViewLookup extends zk3 implements se2 {
   public final AppticsAnalyticsSettingsActivity activity;
   public final int index;

   public SettingsViewLookup(AppticsAnalyticsSettingsActivity activity, int index) {
      super(0);
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Indices 0 and 1 give the crash switch and group, and 2 and 3 give the logs switch and
      // group. Index 4 gives the stats switch and 5 the email check box. Any other index, such as
      // 6, yields the user stats group.
      switch (this.index) {
         case 0:
            return (SwitchCompat) this.activity.findViewById(R.id.share_crash_switch);
         case 1:
            return (Group) this.activity.findViewById(R.id.crash_group);
         case 2:
            return (SwitchCompat) this.activity.findViewById(R.id.share_logs_switch);
         case 3:
            return (Group) this.activity.findViewById(R.id.logs_group);
         case 4:
            return (SwitchCompat) this.activity.findViewById(R.id.share_stats_switch);
         case 5:
            return (AppCompatCheckBox) this.activity.findViewById(R.id.share_email_switch);
      }

      return (Group) this.activity.findViewById(R.id.user_stats_group);
   }
}
