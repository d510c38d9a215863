package unnamed;

import com.zoho.mestatusiq.util.SecretBytes;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StatusPageSettings {
  /**
   * volatile, and written only under LOCK, so LOG is seeded once per process.
   */
  public volatile static boolean initialized = false;
  // Holds the latest default status page id.
  public static final MutableStateFlow LOG = StateFlowKt.MutableStateFlow("");
  public static final Object LOCK = new Object();

  public final SecretBytes prefs;

  public StatusPageSettings(SecretBytes prefs) {
    super();
    this.prefs = prefs;
    // Only the first instance seeds LOG from prefs. After that, setDefaultStatusPageId keeps LOG
    // current.
    synchronized (LOCK) {
      if (!initialized) {
        initialized = true;
        LOG.setValue(getDefaultStatusPageId());
      }
    }
  }

  /**
   * Get the default status page id
   * @return default status page id
   */
  public String getDefaultStatusPageId() {
    return this.prefs.readValueFromPreferences("default_status_page_id", "");
  }

  /**
   * Set The Default Status Page Id
   * @param id Status Page Id
   */
  public void setDefaultStatusPageId(String id) {
    this.prefs.writeValueToPreferences("default_status_page_id", id);
    // Emitted after the value is stored, so a reader reacting to LOG reads the stored id.
    LOG.setValue(id);
  }

  /**
   * Whether the business unit flag is set
   */
  public boolean isBusinessUnit() {
    return this.prefs.readValueFromPreferences("BU_flag");
  }

  public boolean isMspEnabled() {
    return this.prefs.readValueFromPreferences("MSP_flag");
  }

  /**
   * Get Base Domain
   * @return base domain
   */
  public String getBaseDomain() {
    // This default is used until setBaseDomain stores a value.
    return this.prefs.readValueFromPreferences("baseDomainPtr", "https://www.monitoring.example");
  }

  /**
   * Set Base Domain
   * @param domain base domain
   */
  public void setBaseDomain(String domain) {
    this.prefs.writeValueToPreferences("baseDomainPtr", domain);
  }

  /**
   * Is Read Only
   */
  public boolean isReadOnly() {
    // Demo mode forces read-only regardless of the stored flag.
    if (DemoModeManager.isDemoModeEnabled()) return true;
    return this.prefs.readValueFromPreferences("isReadOnly");
  }

  /**
   * Get User Zuid
   */
  public String getZuid() {
    return this.prefs.readValueFromPreferences("zuid", "");
  }

  /**
   * Get mc zaaid
   */
  public String getMcZaaid() {
    // The key ends with "="; setZaaid must write the identical key.
    return this.prefs.readValueFromPreferences("mc_zaaid=", "");
  }

  /**
   * Set mc zaaid
   */
  public void setZaaid(String zaaid) {
    // Writes the key read by getMcZaaid.
    this.prefs.writeValueToPreferences("mc_zaaid=", zaaid);
  }

  /**
   * Get Current User Display Name
   * @return display name
   */
  public String getDisplayName() {
    return this.prefs.readValueFromPreferences("display_name", "");
  }

  /**
   * Get Current User Mail Id
   * @return mail id
   */
  public String getMailId() {
    return this.prefs.readValueFromPreferences("mailId", "");

  }

  /**
   * Set Customer Name
   * @param customerName customer name
   */
  public void setCustomerName(String customerName) {
    this.prefs.writeValueToPreferences("mc_customer_name", customerName);
  }

  /**
   * Get StatusIQ Role
   * @return statusIQ role
   */
  public String getStatusIqRole() {
    return this.prefs.readValueFromPreferences("statusiq_role", "");
  }

  /**
   * Set session check needed
   * @param isSessionCheckNeeded requires session check
   */
  public void setSessionCheckNeeded(boolean isSessionCheckNeeded) {
    this.prefs.writeValueToPreferences("isSessionCheckNeeded", isSessionCheckNeeded);
  }

  /**
   * Get Timezone
   * @return timezone
   */
  public String getTimezone() {
    return this.prefs.readValueFromPreferences("timezone", "");
  }
}
