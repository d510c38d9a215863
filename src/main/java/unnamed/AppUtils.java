/*
 * Static helpers for the app: localized labels for weekdays, frequencies and roles, a base-URL
 * lookup by region, connectivity checks, date conversion between an ISO offset form and the
 * Date.toString-style form, toasts, diagnostics and timezone loading. The shared state is the
 * static prefs store and the tzStore built on it, which the theme, plan and timezone helpers read.
 * Each date helper makes new SimpleDateFormat objects on every call. All but formatDateStandard
 * pass failures on unchecked through sneakyThrow. Text from formatDateStandard is the input that
 * formatTimeDifference and convertTimezoneDate expect.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.data.AppTheme;
import com.zoho.mestatusiq.data.Timezones;
import com.zoho.mestatusiq.data.UserSettings;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils{

   /**
    * The tzStore below is built on this store, and isDarkTheme and loadTimezones read it directly.
    */
   public static final PreferenceStore prefs = new PreferenceStore();
   public static final StatusPageSettings tzStore = new StatusPageSettings(prefs);
   public static WeakReference contextRef;

   /**
    * Values 0 through 6 map to the Sunday through Saturday strings from the given store. Any other
    * value, such as 7 or -1, falls back to Sunday.
    */
   public static final String weekdayName(final SettingsStore local, final int day) {
      switch(day) {
         case 0:
            return local.getString(R.string.sunday);
         case 1:
            return local.getString(R.string.monday);
         case 2:
            return local.getString(R.string.tuesday);
         case 3:
            return local.getString(R.string.wednesday);
         case 4:
            return local.getString(R.string.thursday);
         case 5:
            return local.getString(R.string.friday);
         case 6:
            return local.getString(R.string.saturday);
         default:
            return local.getString(R.string.sunday);
      }
   }

   /**
    * Picks a range label and a number by frequency. 2 gives the weekly label with 6, and 3 gives
    * the once label with 60. Null or any other value gives the monthly label with 26.
    */
   public static final NameValuePair frequencyRange(final Integer frequency, final Context context) {
      return frequency != null && frequency == 2 ? new NameValuePair(context.getString(R.string.freq_weekly_range), 6) : (frequency != null && frequency == 3 ? new NameValuePair(context.getString(R.string.freq_once_range), 60) : new NameValuePair(context.getString(R.string.freq_monthly_range), 26));
   }

   /**
    * Codes 4, 7 and any unlisted value fall to the daily label, the same as 1. Code 8 shares the
    * weekly label with 2, and 5 and 6 both give monthly.
    */
   public static final String frequencyLabel(final Context context, final int frequency) {
      String label;
      switch(frequency) {
         case 1:
            label = context.getString(R.string.daily);
            break;
         case 2:
            label = context.getString(R.string.weekly);
            break;
         case 3:
            label = context.getString(R.string.once);
            break;
         case 5:
         case 6:
            label = context.getString(R.string.monthly);
            break;
         case 8:
            label = context.getString(R.string.weekly);
            break;
         case 9:
            label = context.getString(R.string.yearly);
            break;
         default:
            label = context.getString(R.string.daily);
      }

      return label;
   }

   /**
    * Nine region codes map to fixed hosts. A null region throws NullPointerException from the
    * string switch.
    */
   public static final String getBaseUrl(final String region) {
      switch(region) {
         case "ae":
            return "https://app.monitor-ae.example";
         case "au":
            return "https://www.monitor-au.example";
         case "ca":
            return "https://www.monitor-ca.example";
         case "cn":
            return "https://www.monitor-cn.example";
         case "eu":
            return "https://www.monitor-eu.example";
         case "in":
            return "https://www.monitor-in.example";
         case "jp":
            return "https://app.monitor-jp.example";
         case "sa":
            return "https://www.monitor-sa.example";
         case "us":
            return "https://www.monitor-us.example";
         default:
            break;
      }

      // Any other code, including an empty string, passes the US host to DomainResolver for the
      // application instance. The US host itself is kept when that returns null.
      String resolved = DomainResolver.shared.forContext(StatusIqApplication.instance).resolve("https://www.monitor-us.example");
      if (resolved != null) {
         return resolved;
      }
      return "https://www.monitor-us.example";
   }

   /**
    * True only when there is an active network, its capabilities can be read, and both capability
    * 12 and capability 16 are present. A missing network or capabilities object gives false.
    */
   public static final boolean isInternetAvailable(Context context) {
      Object systemService = context.getSystemService("connectivity");
      ConnectivityManager connectivityManager = (ConnectivityManager)systemService;
      Network activeNetwork = connectivityManager.getActiveNetwork();
      if (activeNetwork == null) {
         return false;
      } else {
         NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
         if (networkCapabilities == null) {
            return false;
         } else {
            return networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16);
         }
      }
   }

   /**
    * Returns epoch milliseconds. Pattern Z reads a numeric offset such as +0530 after the seconds.
    * Text that doesn't match makes parse throw ParseException, which passes on unchecked.
    */
   public static final long parseIsoTime(String value) {
      try {
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
         Date date = format.parse(value);
         return date != null ? date.getTime() : 0L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Turns the ISO offset form into the US-locale Date.toString-style form. Unparseable input
    * returns null rather than throwing.
    */
   public static final String formatDateStandard(String dateStr) {
      SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
      SimpleDateFormat formatter2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);

      try {
         Date parsed = formatter1.parse(dateStr);
         if (parsed != null) {
            return formatter2.format(parsed);
         }
      } catch (ParseException e) {
      }

      return null;
   }

   public static final Date parseDateTime(String dateTime) {
      try {
         SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
         // The instant is rendered as default-zone wall-clock text without a zone, and that text
         // is parsed back in the default zone. If this first parse gave null, parsing null would
         // throw and the exception would be passed on.
         Date dateOne = inputFormat.parse(dateTime);
         String date = dateOne != null ? format.format(dateOne) : null;
         Calendar calendar = Calendar.getInstance();
         Date dateTwo = format.parse(date);
         calendar.setTime(dateTwo);
         return calendar.getTime();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The input has no zone and is read in the default zone. The output has month, day, year,
    * 12-hour time with its marker and a zone name, and it is passed to ai6.P with the am/AM pair
    * and then the pm/PM pair.
    */
   public static final String formatDateAmPm(String dateStr) {
      try {
         Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateStr);
         if (date == null) {
            return null;
         }
         return ai6.P(ai6.P(new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a zzz", Locale.getDefault()).format(date), "am", "AM"), "pm", "PM");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reformats ISO offset text to the default-zone date and minutes, dropping the seconds. For
    * example, 09:05:59 at the default offset comes out as 09:05.
    */
   public static final String formatDateMinutes(String dateStr) {
      try {
         SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
         SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
         Date date = inputFormat.parse(dateStr);
         String result;
         if (date != null) {
            result = outputFormat.format(date);
         } else {
            result = null;
         }

         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Gives the same output as formatDateAmPm, but the input is the ISO form with the T separator
    * and a numeric offset.
    */
   public static final String formatDateAmPmSeconds(String dateStr) {
      try {
         Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(dateStr);
         if (date == null) {
            return null;
         }
         return ai6.P(ai6.P(new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a zzz", Locale.getDefault()).format(date), "am", "AM"), "pm", "PM");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Both arguments must be in the form formatDateStandard produces. Their epoch milliseconds go
    * to ScopeProvider.formatDuration, start first and then end.
    */
   public static final String formatTimeDifference(String startTime, String endTime) {
      try {
         DateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
         Date start = format.parse(startTime);
         Date end = format.parse(endTime);
         long startMillis = start.getTime();
         return ScopeProvider.formatDuration(startMillis, end.getTime());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns a Date whose default-zone fields read as the wall-clock time of the given instant in
    * initialTz. The instant is formatted in that zone and then parsed again as if it were local.
    */
   public static final Date convertTimezoneDate(String initialTz, String givenDateString) {
      try {
         // Only the exact string IST is replaced. Other ids pass through, and TimeZone.getTimeZone
         // gives GMT for an id it doesn't recognise.
         String parsedTzId = initialTz.equals("IST") ? "Asia/Kolkata" : initialTz;
         Calendar gmtCalendar = Calendar.getInstance();
         Date previousDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(givenDateString);
         long previousTime = previousDate != null ? previousDate.getTime() : 0L;
         gmtCalendar.setTime(new Date(previousTime));
         DateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault());
         format.setTimeZone(TimeZone.getTimeZone(parsedTzId));
         String formatted = format.format(gmtCalendar.getTime());
         // Example: with a UTC default zone and initialTz Asia/Kolkata, 10:00 UTC is formatted as
         // 15:30 and parsed back as 15:30 UTC, so the result is 5.5 hours later in millis.
         Date changedDate = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss", Locale.getDefault()).parse(formatted);
         long changedTime = changedDate != null ? changedDate.getTime() : 0L;
         return new Date(changedTime);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final boolean isDarkTheme() {
      return prefs.store.getFlag("isDarkTheme");
   }

   public static final boolean isFreeUser() {
      return tzStore.prefs.store.getFlag("isFreeUser");
   }

   /**
    * True only when the screen is at least 600dp wide and at least 600dp tall; for example, 600 by
    * 400 gives false. Each branch opens and closes its own keyed group, so the composer records
    * the groups of whichever branch ran.
    */
   public static final boolean isLargeScreen(ComposeScope composer) {
      ep1 configurationLocal = AndroidLocals.configuration;
      if (((Configuration)composer.readLocal(configurationLocal)).screenWidthDp >= 600) {
         composer.startGroup(-1076486308);
         boolean tall = ((Configuration)composer.readLocal(configurationLocal)).screenHeightDp >= 600;
         composer.endGroup(false);
         return tall;
      }

      composer.startGroup(988664057);
      composer.endGroup(false);
      return false;
   }

   /**
    * Stores the whole user object as a string under its zuid. A missing zuid throws JSONException
    * before anything is written.
    */
   public static final void storeUserJson(PreferenceStore store, JSONObject user) throws JSONException {
      String zuid = user.getString("zuid");
      store.putString(zuid, user.toString());
   }

   /**
    * Returns null for an absent key or for the literal text null. Malformed JSON passes
    * JSONException on unchecked.
    */
   public static final JSONObject getJsonPref(PreferenceStore store, String key) {
      try {
         String value = store.getString(key, (String)null);
         return value != null && !value.equals("null") ? new JSONObject(value) : null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * A saved id that is found in the list wins. If no timezone is saved, or the saved one isn't in
    * the list, the entry with id UTC is preferred, and failing that the result of mr0.r0 on the
    * list. Ids are compared with o43.u.
    */
   public static final Timezones findDefaultTimezone(ArrayList list) {
      if (tzStore.getTimezone().length() == 0) {
         Timezones utc = null;
         for (Object item : list) {
            if (o43.u(((Timezones)item).getId(), "UTC")) {
               utc = (Timezones)item;
               break;
            }
         }
         if (utc == null) {
            return (Timezones)mr0.r0(list);
         }
         return utc;
      }

      Timezones selected = null;
      for (Object item : list) {
         if (o43.u(((Timezones)item).getId(), tzStore.getTimezone())) {
            selected = (Timezones)item;
            break;
         }
      }

      if (selected == null) {
         Timezones utc = null;
         for (Object item : list) {
            if (o43.u(((Timezones)item).getId(), "UTC")) {
               utc = (Timezones)item;
               break;
            }
         }
         if (utc == null) {
            return (Timezones)mr0.r0(list);
         }
         return utc;
      }

      return selected;
   }

   /**
    * True if the active network has every required capability; if not, all networks are scanned
    * for one that does. When no capabilities are passed, any network whose capabilities can be
    * read counts.
    */
   public static final boolean hasNetworkCapabilities(Context context, int... requiredCapabilities) {
      Object systemService = context.getSystemService("connectivity");
      ConnectivityManager connectivityManager = (ConnectivityManager)systemService;
      Network activeNetwork = connectivityManager.getActiveNetwork();
      boolean found = false;
      if (activeNetwork != null) {
         NetworkCapabilities activeCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
         if (activeCapabilities != null) {
            boolean hasAll = true;
            for (int capability : requiredCapabilities) {
               if (!activeCapabilities.hasCapability(capability)) {
                  hasAll = false;
                  break;
               }
            }
            if (hasAll) {
               return true;
            }
         }
      }

      // Fall back to any known network that offers every required capability
      Object result;
      try {
         Network[] allNetworks = connectivityManager.getAllNetworks();
         for (Network network : allNetworks) {
            boolean matches = false;
            if (network != null) {
               NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
               if (capabilities != null) {
                  matches = true;
                  for (int capability : requiredCapabilities) {
                     if (!capabilities.hasCapability(capability)) {
                        matches = false;
                        break;
                     }
                  }
               }
            }
            if (matches) {
               found = true;
               break;
            }
         }
         result = found;
      } catch (Throwable e) {
         result = new ro5(e);
      }

      // A Throwable from the scan, including one from getAllNetworks, was wrapped in ro5 and
      // becomes false here.
      return (Boolean)(result instanceof ro5 ? Boolean.FALSE : result);
   }

   /**
    * An empty message shows nothing. On SDK 31 and up, messages longer than 60 characters use the
    * custom view toast: a 61-character message goes there on SDK 31, but on SDK 30 it gets a plain
    * toast with duration 0.
    */
   public static final void showToast(final Context context, final String message) {
      if (message.length() == 0) {
         return;
      }
      if (Build.VERSION.SDK_INT >= 31 && message.length() > 60) {
         showCustomToast(context, message);
         return;
      }

      Toast.makeText(context, message, 0).show();
   }

   /**
    * Unlike showToast, an empty resource string is not skipped, and the plain toast uses duration
    * 1.
    */
   public static final void showLongToastRes(final Context context, final int res) {
      String message = context.getString(res);
      if (Build.VERSION.SDK_INT >= 31 && message.length() > 60) {
         showCustomToast(context, message);
      } else {
         Toast.makeText(context, message, 1).show();
      }
   }

   /**
    * Builds the toast view by hand. Text width is capped at 90% of the screen width, and padding,
    * corner radius and bottom offset scale with density. At density 2.0 that gives 48px by 28px
    * padding, a 48px radius and a 128px offset.
    */
   public static final void showCustomToast(Context context, String message) {
      float density = context.getResources().getDisplayMetrics().density;
      TextView tv = new TextView(context);
      tv.setText(message);
      tv.setTextColor(-1);
      tv.setTextSize(14.0F);
      tv.setGravity(17);
      tv.setMaxWidth((int)((float)context.getResources().getDisplayMetrics().widthPixels * 0.9F));
      int hPad = (int)(24.0F * density);
      int vPad = (int)(14.0F * density);
      tv.setPadding(hPad, vPad, hPad, vPad);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(-432917966);
      drawable.setCornerRadius(24.0F * density);
      tv.setBackground(drawable);
      Toast toast = new Toast(context);
      toast.setView(tv);
      toast.setDuration(1);
      toast.setGravity(81, 0, (int)(64.0F * density));
      toast.show();
   }

   /**
    * A message containing any of four connection-failure phrases is replaced by the no_internet
    * string through RegexHelper.showMessage. Every other message goes to showToast, so an empty
    * one shows nothing.
    */
   public static final void showErrorToast(Context context, String message) {
      if (!StringUtils.contains(message, "Software caused connection abort", false) && !StringUtils.contains(message, "Failed to connect to", false) && !StringUtils.contains(message, "Unable to resolve host", false) && !StringUtils.contains(message, "connect timed out", false)) {
         showToast(context, message);
      } else {
         RegexHelper.showMessage(context, R.string.no_internet, context);
      }

   }

   /**
    * An empty resource string shows nothing, because showToast skips it.
    */
   public static final void showToastRes(Context context, int res) {
      String message = context.getString(res);
      showToast(context, message);
   }

   /**
    * The events and details collections are each cleared under their own lock before new rows are
    * added, so repeated calls don't pile up entries. Rows go into a device-and-app section and
    * then a user section.
    */
   public static final void populateDiagnostics(ResourceHelper local, PreferenceStore pref, UserSettings usettings, Context context) {
      synchronized(AnalyticsLogger.eventsLock) {
         AnalyticsLogger.events.clear();
         LinkedHashSet instances = ActivityAppBase.instances;
         CollectionGuard.verify();
      }

      synchronized(AnalyticsLogger.detailsLock) {
         CollectionGuard.verify();
         AnalyticsLogger.details.clear();
      }

      AnalyticsLogger.addDetail("Device and App details", "Device", Build.MANUFACTURER + ' ' + Build.MODEL);
      AnalyticsLogger.addDetail("Device and App details", "App version", "2.3.1");
      String release = Build.VERSION.RELEASE;
      AnalyticsLogger.addDetail("Device and App details", "Android version", release);
      AnalyticsLogger.addDetail("Device and App details", "Android SDK", String.valueOf(Build.VERSION.SDK_INT));
      String roleId = pref.getString("statusiq_role_id", "");
      // An empty role id becomes 0, which roleName maps to NA. A non-numeric id makes
      // Integer.parseInt throw NumberFormatException.
      AnalyticsLogger.addDetail("User details", "User Role", roleName(roleId.length() > 0 ? Integer.parseInt(roleId) : 0));
      // Language and country are joined with an underscore, for example en_US.
      String language = Locale.getDefault().getLanguage() + '_' + Locale.getDefault().getCountry();
      AnalyticsLogger.addDetail("User details", "Language", language);
      AnalyticsLogger.addDetail("User details", "Theme", ((AppTheme)usettings.getThemeStream().getValue()).name());
      AnalyticsLogger.addDetail("User details", "Timezone", pref.getString("timezone", ""));
   }

   /**
    * Ids 21 to 26, 29 and 30 map to role strings from the application instance, which must be set.
    * Ids 27, 28 and every other id give the literal NA.
    */
   public static final String roleName(final int id) {
      String role;
      switch(id) {
         case 21:
            role = StatusIqApplication.instance.getString(R.string.super_admin_role);
            break;
         case 22:
            role = StatusIqApplication.instance.getString(R.string.admin_role);
            break;
         case 23:
            role = StatusIqApplication.instance.getString(R.string.spokesperson_role);
            break;
         case 24:
            role = StatusIqApplication.instance.getString(R.string.billing_contact_role);
            break;
         case 25:
            role = StatusIqApplication.instance.getString(R.string.read_only_role);
            break;
         case 26:
            role = StatusIqApplication.instance.getString(R.string.msp_admin_role);
            break;
         case 27:
         case 28:
         default:
            role = "NA";
            break;
         case 29:
            role = StatusIqApplication.instance.getString(R.string.it_admin_role);
            break;
         case 30:
            role = StatusIqApplication.instance.getString(R.string.it_user_role);
      }

      return role;
   }

   /**
    * Changes the default zone for the whole JVM, and SimpleDateFormat objects created later here
    * use it unless given a zone. Only the IST check trims; other ids are passed as given, and an
    * unrecognised id gives GMT.
    */
   public static final void setDefaultTimezone(String timeZone) {
      if (StringUtils.trim(timeZone).toString().equals("IST")) {
         TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
      } else {
         TimeZone.setDefault(TimeZone.getTimeZone(timeZone));
      }
   }

   /**
    * When the timeZoneDownloaded flag is set, the list is read from the stored tzValuesFromAPI
    * text; otherwise it comes from the bundled Timezone.json asset. Both are arrays of objects
    * with label and value, and value becomes the id. Any exception, such as an empty stored string
    * that JSONArray rejects, is logged and ut1.k is returned.
    */
   public static final List loadTimezones(Context context) {
      ArrayList timezones = new ArrayList();

      try {
         int index;
         if (prefs.store.getFlag("timeZoneDownloaded")) {
            JSONArray downloaded = new JSONArray(prefs.getString("tzValuesFromAPI", ""));
            index = 0;

            for(int count = downloaded.length(); index < count; ++index) {
               JSONObject jsonObject = downloaded.getJSONObject(index);
               String label = jsonObject.getString("label");
               String id = jsonObject.getString("value");
               timezones.add(new Timezones(Objects.requireNonNull(id), Objects.requireNonNull(label)));
            }

            return new ArrayList(timezones);
         } else {
            InputStream stream = context.getAssets().open("Timezone.json");
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            Charset UTF_8 = StandardCharsets.UTF_8;
            String json = new String(buffer, UTF_8);
            JSONArray bundled = new JSONArray(json);
            index = 0;

            for(int count = bundled.length(); index < count; ++index) {
               JSONObject jsonObject = bundled.getJSONObject(index);
               String label = jsonObject.getString("label");
               String id = jsonObject.getString("value");
               timezones.add(new Timezones(id, label));
            }

            return new ArrayList(timezones);
         }
      } catch (Exception e) {
         Log.e("Tag", e.toString());
         return (List)ut1.k;
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at run time and the original throwable
      // propagates unchanged. The RuntimeException return type lets callers write throw
      // sneakyThrow(...) so the compiler sees the branch end.
      throw (T) thrown;
   }

}
