package unnamed;

public final class StatusPageSettings {
  /**
   * volatile, and written only under LOCK, so LOG is seeded once per process.
   */
  public volatile static boolean initialized = false;
  // Holds the latest default status page id.
  public static final MutableSharedFlowLike LOG = StateSentinels.wrapNullable("");
  public static final Object LOCK = new Object();

  public final PreferenceStore prefs;

  public StatusPageSettings(PreferenceStore prefs) {
    super();
    this.prefs = prefs;
    // Only the first instance seeds LOG from prefs. After that, setDefaultStatusPageId keeps LOG
    // current.
    synchronized (LOCK) {
      if (!initialized) {
        initialized = true;
        LOG.emit(null, getDefaultStatusPageId());
      }
    }
  }

  /**
   * Get the default status page id
   * @return default status page id
   */
  public String getDefaultStatusPageId() {
    return this.prefs.getString("default_status_page_id", "");
  }

  /**
   * Set The Default Status Page Id
   * @param id Status Page Id
   */
  public void setDefaultStatusPageId(String id) {
    this.prefs.setString("default_status_page_id", id);
    // Emitted after the value is stored, so a reader reacting to LOG reads the stored id.
    LOG.emit(null, id);
  }

  /**
   * Whether the business unit flag is set
   */
  public boolean isBusinessUnit() {
    return this.prefs.store.getBoolean("BU_flag");
  }

  public boolean isMspEnabled() {
    return this.prefs.store.getBoolean("MSP_flag");
  }

  /**
   * Get Base Domain
   * @return base domain
   */
  public String getBaseDomain() {
    // This default is used until setBaseDomain stores a value.
    return this.prefs.getString("baseDomainPtr", "https://www.monitoring.example");
  }

  /**
   * Set Base Domain
   * @param domain base domain
   */
  public void setBaseDomain(String domain) {
    this.prefs.setString("baseDomainPtr", domain);
  }

  /**
   * Is Read Only
   */
  public boolean isReadOnly() {
    // Demo mode forces read-only regardless of the stored flag.
    if (DemoModeManager.isDemoModeEnabled()) return true;
    return this.prefs.store.getBoolean("isReadOnly");
  }

  /**
   * Get User Zuid
   */
  public String getZuid() {
    return this.prefs.getString("zuid", "");
  }

  /**
   * Get mc zaaid
   */
  public String getMcZaaid() {
    // The key ends with "="; setZaaid must write the identical key.
    return this.prefs.getString("mc_zaaid=", "");
  }

  /**
   * Set mc zaaid
   */
  public void setZaaid(String zaaid) {
    // Writes the key read by getMcZaaid.
    this.prefs.setString("mc_zaaid=", zaaid);
  }

  /**
   * Get Current User Display Name
   * @return display name
   */
  public String getDisplayName() {
    return this.prefs.getString("display_name", "");
  }

  /**
   * Get Current User Mail Id
   * @return mail id
   */
  public String getMailId() {
    return this.prefs.getString("mailId", "");

  }

  /**
   * Set Customer Name
   * @param customerName customer name
   */
  public void setCustomerName(String customerName) {
    this.prefs.setString("mc_customer_name", customerName);
  }

  /**
   * Get StatusIQ Role
   * @return statusIQ role
   */
  public String getStatusIqRole() {
    return this.prefs.getString("statusiq_role", "");
  }

  /**
   * Set session check needed
   * @param isSessionCheckNeeded requires session check
   */
  public void setSessionCheckNeeded(boolean isSessionCheckNeeded) {
    this.prefs.setBoolean("isSessionCheckNeeded", isSessionCheckNeeded);
  }

  /**
   * Get Timezone
   * @return timezone
   */
  public String getTimezone() {
    return this.prefs.getString("timezone", "");
  }
}
