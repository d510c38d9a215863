/*
 * Bundles many unrelated one-argument bodies into a single Function1, fixed per instance by the
 * constructor's mode. They cover status and context lookups, resource access, marker writes to a
 * PropertyStore and handler posting. They also cover reads and bulk deletes on the
 * StatusPageLicence and Components tables, density arithmetic, and lowercase text classifiers.
 * Each body casts its argument to the type it expects, so callers must pair mode and argument
 * type. Bodies that only have a side effect break out of the switch and return Unit.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Locale;

// Single-argument callbacks; the mode picks which body runs.
public final class DispatchFunction2 implements Function1 {
   public final int mode;

   public DispatchFunction2(IncidentAssistant assistant, int mode) {
      this.mode = mode;
   }

   public DispatchFunction2(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      switch (mode) {
         case 0: {
            // Returns false only for a non-null status whose code is 2; a null status gives true.
            StatusHolder status = (StatusHolder) value;
            return !(status != null && status.code == 2);
         }
         case 1: {
            Context context = (Context) value;
            Context baseContext;
            // Only ContextWrapper instances have a base context; any other Context yields null.
            if (context instanceof ContextWrapper) {
               baseContext = ((ContextWrapper) context).getBaseContext();
            } else {
               baseContext = null;
            }

            return baseContext;
         }
         case 2:
            return true;
         case 3:
            return IncidentTimelineCompose.buildTimeline((TreeNode) value);
         case 4:
            return (PathCallback) value;
         case 5: {
            // Resources come from the Context resolved from LOCAL_CONTEXT in the given scope.
            ViewScope scope = (ViewScope) value;
            ActionBarHost.resolveLocal(scope, CompositionLocals.LOCAL_CONFIGURATION);
            return ((Context) ActionBarHost.resolveLocal(scope, CompositionLocals.LOCAL_CONTEXT)).getResources();
         }
         case 6:
            return IncidentTimelineCompose.buildTimeline((TreeNode) value);
         // Modes 7 and 9 store Unit under DIALOG_KEY or POPUP_KEY as a marker, then break and
         // return Unit.
         case 7:
            ((PropertyStore) value).put(CommonKeys.DIALOG_KEY, unit);
            break;
         case 8:
            ((Long) value).longValue();
            break;
         case 9:
            ((PropertyStore) value).put(CommonKeys.POPUP_KEY, unit);
            break;
         case 10:
            ((Long) value).longValue();
            break;
         // Modes 11, 13, 14 and 15 do nothing and return Unit.
         case 11:
            break;
         case 12: {
            // Posts a CallbackRunnable wrapping the holder's callback to its handler, so the
            // callback runs later on that handler's thread rather than inside invoke.
            HandlerHolder holder = (HandlerHolder) value;
            holder.getHandler().post(new CallbackRunnable(4, holder.callback));
            return unit;
         }
         case 13:
            break;
         case 14:
            break;
         case 15:
            break;
         case 16:
            // True for anything that is not a ComposeModifier, including null.
            return !(value instanceof ComposeModifier);
         case 17: {
            DatabaseConnection connection = (DatabaseConnection) value;
            // Loads every StatusPageLicence row into ItemEntry objects. Column indices are looked
            // up once by name before stepping, and the finally block closes the statement even if
            // a read throws.
            DatabaseStatement statement = connection.prepare("Select * from StatusPageLicence");
            ArrayList list;
            try {
               int idIndex = UrlBuilder.columnIndex(statement, "id");
               int zuidIndex = UrlBuilder.columnIndex(statement, "zuid");
               int statusPageIdIndex = UrlBuilder.columnIndex(statement, "statuspage_id");
               int displayNameIndex = UrlBuilder.columnIndex(statement, "statuspage_display_name");
               int subdomainIndex = UrlBuilder.columnIndex(statement, "subdomain_url");
               list = new ArrayList<>();

               while (statement.step()) {
                  // The id column is read as a long and narrowed to int.
                  list.add(new ItemEntry((int) statement.getLong(idIndex), statement.getText(zuidIndex), statement.getText(statusPageIdIndex), statement.getText(displayNameIndex), statement.getText(subdomainIndex)));
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 18: {
            DatabaseConnection connection = (DatabaseConnection) value;
            // Modes 18 and 19 each delete all rows of one table with a single step, closing the
            // statement in finally.
            DatabaseStatement statement = connection.prepare("Delete from StatusPageLicence");
            try {
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         case 19: {
            DatabaseConnection connection = (DatabaseConnection) value;
            DatabaseStatement statement = connection.prepare("Delete from Components");
            try {
               statement.step();
            } finally {
               statement.close();
            }

            return unit;
         }
         case 20: {
            DatabaseConnection connection = (DatabaseConnection) value;
            DatabaseStatement statement = connection.prepare("Select * from Components");
            ArrayList list;
            try {
               int idIndex = UrlBuilder.columnIndex(statement, "id");
               int zuidIndex = UrlBuilder.columnIndex(statement, "zuid");
               int groupIdIndex = UrlBuilder.columnIndex(statement, "componentGroupID");
               int groupNameIndex = UrlBuilder.columnIndex(statement, "componentgroup_display_name");
               int componentIdIndex = UrlBuilder.columnIndex(statement, "componentID");
               int displayNameIndex = UrlBuilder.columnIndex(statement, "displayName");
               int isGroupIndex = UrlBuilder.columnIndex(statement, "isGroup");
               int isCheckedIndex = UrlBuilder.columnIndex(statement, "isChecked");
               list = new ArrayList<>();

               while (statement.step()) {
                  int id = (int) statement.getLong(idIndex);
                  String zuid = statement.getText(zuidIndex);
                  String groupId;
                  // The four text columns from componentGroupID to displayName may be NULL and
                  // then map to null strings; id and zuid are read without that check.
                  if (statement.isNull(groupIdIndex)) {
                     groupId = null;
                  } else {
                     groupId = statement.getText(groupIdIndex);
                  }

                  String groupName;
                  if (statement.isNull(groupNameIndex)) {
                     groupName = null;
                  } else {
                     groupName = statement.getText(groupNameIndex);
                  }

                  String componentId;
                  if (statement.isNull(componentIdIndex)) {
                     componentId = null;
                  } else {
                     componentId = statement.getText(componentIdIndex);
                  }

                  String displayName;
                  if (statement.isNull(displayNameIndex)) {
                     displayName = null;
                  } else {
                     displayName = statement.getText(displayNameIndex);
                  }

                  // Any nonzero int stored in isGroup or isChecked counts as true, so 1 and 2 both
                  // give true.
                  boolean isGroup = (int) statement.getLong(isGroupIndex) != 0;
                  boolean isChecked = (int) statement.getLong(isCheckedIndex) != 0;

                  list.add(new ComponentEntry(id, zuid, groupId, groupName, componentId, displayName, isGroup, isChecked));
               }
            } finally {
               statement.close();
            }

            return list;
         }
         case 21: {
            DensityUtils density = (DensityUtils) value;
            // Mode 21 multiplies the first unpacked component by the units value, both taken from
            // the same packedValue; mode 22 returns the component alone.
            float second = DensityUtils.component1(density.packedValue);
            return DensityUtils.getUnits(density.packedValue) * second;
         }
         case 22:
            return DensityUtils.component1(((DensityUtils) value).packedValue);
         case 23:
            return (SlotValue) value;
         case 24: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result = false;
            // True when QUESTION_START_REGEX does not match and the text mentions feedback as a
            // word, or report or raise followed within 12 characters by the word bug, as in
            // "report a bug".
            if (!IncidentAssistant.QUESTION_START_REGEX.matches(text) && (RegexHelper.matches("\\bfeedback\\b", text) || RegexHelper.matches("\\b(report|raise)\\b.{0,12}\\bbug\\b", text))) {
               result = true;
            }

            return result;
         }
         case 25: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result = false;
            // True for any text containing theme, otherwise for dark, light, night or day followed
            // by mode with optional whitespace, as in "darkmode" or "dark mode".
            if (StringUtils.contains(text, "theme", false)) {
               return true;
            }

            if (RegexHelper.matches("(dark|light|night|day)\\s*mode", text)) {
               result = true;
            }

            return result;
         }
         case 26: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result = false;
            // Accepts three spellings: postmortem, post-mortem and post mortem.
            if (StringUtils.contains(text, "postmortem", false)) {
               return true;
            }

            if (StringUtils.contains(text, "post-mortem", false)) {
               return true;
            }

            if (StringUtils.contains(text, "post mortem", false)) {
               result = true;
            }

            return result;
         }
         case 27: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result;
            // Needs both the word incident and a match of either resolve regex; neither alone is
            // enough.
            if (StringUtils.contains(text, "incident", false)
               && (IncidentAssistant.RESOLVE_REGEX.matches(text) || IncidentAssistant.MARKED_RESOLVED_REGEX.matches(text))) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }
         case 28: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result;
            // Both mark and maintenance must appear, in any order; substrings count, so marked
            // also contains mark.
            if (StringUtils.contains(text, "mark", false)
               && StringUtils.contains(text, "maintenance", false)) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }
         // Every mode not listed above, including negative ones, lands here and expects a String;
         // it needs both extend and maintenance.
         default: {
            String text = ((String) value).toLowerCase(Locale.ROOT);
            boolean result;
            if (StringUtils.contains(text, "extend", false)
               && StringUtils.contains(text, "maintenance", false)) {
               result = true;
            } else {
               result = false;
            }

            return result;
         }
      }

      return unit;
   }
}
