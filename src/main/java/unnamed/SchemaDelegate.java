/*
 * Describes two SQLite schemas in one RoomOpenDelegate subclass and picks between them with the
 * variant field, which is fixed at construction: 0 goes with an AppDatabase_Impl and 1 with an
 * AppticsDB_Impl. createAllTables issues the CREATE TABLE and CREATE INDEX statements and writes
 * an identity hash into room_master_table. dropAllTables removes the same data tables.
 * validateSchema builds an expected TableInfo for each table and compares it with what
 * TableInfo.read finds on the connection. onOpen and onPreMigrate wrap the connection in a
 * CallbackWrapper and hand it on, and variant 0 turns on foreign-key enforcement first. Every
 * override except onCreate switches on variant, so the SQL, the drop list and the expected column
 * maps must be edited together.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.zoho.accounts.zohoaccounts.database.AppDatabase_Impl;
import com.zoho.apptics.core.AppticsDB_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The two constructors set the only variant and database pairings: 0 with AppDatabase_Impl and 1
 * with AppticsDB_Impl. Both fields are final, so a delegate keeps its pairing for life. The casts
 * in onOpen depend on this pairing.
 */
public final class SchemaDelegate extends RoomOpenDelegate {
    // 0 = accounts database, anything else = Apptics database
    public final int variant;
    /**
     * The database passed to the constructor. Its runtime type is AppDatabase_Impl when variant is
     * 0 and AppticsDB_Impl when it is 1, and onOpen casts it back on that basis before handing it
     * the wrapped connection.
     */
    public final RoomDatabase database;

    private void clearState() {
    }

    private void resetState() {
    }

    /**
     * Builds the variant-0 delegate, which creates, drops and validates the APPUSER,
     * IAMOAuthTokens, MICSCache and TokenRefreshInfo tables. It passes 16 to the RoomOpenDelegate
     * constructor, where the other constructor passes 10.
     */
    public SchemaDelegate(final AppDatabase_Impl appDatabase) {
        super(16);
        this.database = appDatabase;
        this.variant = 0;
    }

    /**
     * Builds the variant-1 delegate, which handles the ten tables from AppticsDeviceInfo through
     * PNStats. It passes 10 to the RoomOpenDelegate constructor.
     */
    public SchemaDelegate(final AppticsDB_Impl appticsDb) {
        super(10);
        this.database = appticsDb;
        this.variant = 1;
    }

    /**
     * Creates every data table and index for the chosen variant, then records that variant's
     * identity hash in room_master_table. Each statement uses IF NOT EXISTS. On a database that
     * already holds some of these objects, those statements are skipped instead of failing, and an
     * existing table is left as it is even when its columns differ from the ones written here.
     */
    @Override
    public final void createAllTables(final DatabaseConnection connection) {
        switch (this.variant) {
            case 0: {
                final SQLiteDatabase sqLiteConnection = connection.database;
                // APPUSER is created first because IAMOAuthTokens and MICSCache declare foreign
                // keys on its ZUID column. ZUID alone is the primary key. The NOT NULL flags
                // written here must match the notNull flags in the 21 entries that validateSchema
                // expects for APPUSER.
                sqLiteConnection.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))");
                // validateSchema looks for this index by name and expects it to be unique, with
                // EMAIL then ZUID, both ascending. Renaming it or reordering its columns makes
                // validation fail.
                sqLiteConnection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
                // token is the primary key and ZUID may be NULL, so a user can hold several
                // tokens. The unique (type, ZUID) index below allows only one row per pair. Rows
                // where type or ZUID is NULL escape that limit, because SQLite treats NULLs as
                // distinct in unique indexes. apiDomain and state default to the empty string
                // literal.
                sqLiteConnection.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                sqLiteConnection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
                // MICSCache keeps at most one row per ZUID. ZUID is both NOT NULL and the key, and
                // it must exist in APPUSER once onOpen has enabled foreign keys on the connection.
                sqLiteConnection.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // The composite key keeps one lastTokenRefreshTime for each (ZUID,
                // tokenRefreshReason) pair. Unlike the two tables above, this one declares no
                // foreign key to APPUSER, so SQLite does not tie its rows to users.
                sqLiteConnection.execSQL("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
                // room_master_table is created together with the data tables. dropAllTables does
                // not remove it.
                sqLiteConnection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 overwrites the row instead of adding
                // another, so running this again still leaves one row holding variant 0's identity
                // hash string.
                sqLiteConnection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f596ed2e9d401a42cf2fd727243ddf24')");
                return;
            }
            default: {
                final SQLiteDatabase sqLiteConnection2 = connection.database;
                // Every AppticsDeviceInfo column except rowId is NOT NULL with no default, so an
                // insert must supply all 31 of them. rowId is an AUTOINCREMENT integer key and may
                // be left out, in which case SQLite assigns it.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, `appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, `appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // mappedDeviceId is the text primary key, so there is at most one row per mapped
                // device id. Every column, including authToken and mappedUserIds, is NOT NULL.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `AppticsJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))");
                // userProperties is the only nullable column. rowId is the AUTOINCREMENT key, and
                // the unique index created next rejects a second row with the same (userId, orgId)
                // pair.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)");
                sqLiteConnection2.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AppticsUserInfo_userId_orgId` ON `AppticsUserInfo` (`userId`, `orgId`)");
                // EngagementStats, NonFatalStats, CrashStats and ANRStats share deviceRowId,
                // userRowId, syncFailedCounter, sessionStartTime, retryCount and the two attempt
                // timestamps. These are plain integers with no foreign keys, so the schema does
                // not tie them to AppticsDeviceInfo or AppticsUserInfo rows.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
                // FeedbackEntity has syncFailedCounter but none of the retryCount or
                // attempt-timestamp columns that the stats tables carry.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
                // AttachmentEntity refers to a feedback row only through the plain feedbackRowId
                // integer. No foreign key enforces that the row exists, and the three file-kind
                // flags are separate NOT NULL integers.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
                // PNStats declares rowId first and has deviceRowId but no userRowId column, unlike
                // the other stats tables.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
                // Variant 1 uses the same room_master_table layout and the fixed row id 42 as
                // variant 0.
                sqLiteConnection2.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row stores variant 1's own identity hash string, distinct from the one
                // written for variant 0.
                sqLiteConnection2.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '604ca822edc81379206ca257df7be2f3')");
                return;
            }
        }
    }

    /**
     * Drops only the data tables that the same variant creates in createAllTables. IF EXISTS turns
     * each statement into a no-op for a table that is missing. In SQLite an index is dropped with
     * its table, so no separate DROP INDEX is needed. room_master_table is left in place.
     */
    @Override
    public final void dropAllTables(final DatabaseConnection connection) {
        switch (this.variant) {
            case 0: {
                final SQLiteDatabase sqLiteConnection = connection.database;
                // The four variant-0 tables are dropped in the same order they are created.
                sqLiteConnection.execSQL("DROP TABLE IF EXISTS `APPUSER`");
                sqLiteConnection.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
                sqLiteConnection.execSQL("DROP TABLE IF EXISTS `MICSCache`");
                sqLiteConnection.execSQL("DROP TABLE IF EXISTS `TokenRefreshInfo`");
                return;
            }
            default: {
                final SQLiteDatabase sqLiteConnection2 = connection.database;
                // All ten variant-1 tables are listed. A table added to createAllTables without a
                // matching line here would survive this method.
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `AppticsDeviceInfo`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `AppticsJwtInfo`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `AppticsUserInfo`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `EngagementStats`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `NonFatalStats`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `CrashStats`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `ANRStats`");
                sqLiteConnection2.execSQL("DROP TABLE IF EXISTS `PNStats`");
                return;
            }
        }
    }

    /**
     * Reads variant but does nothing for either variant. All table creation happens in
     * createAllTables.
     */
    @Override
    public final void onCreate() {
        final int variant = this.variant;
    }

    /**
     * Gives the matching database a CallbackWrapper around the connection through
     * internalInitInvalidationTracker. The branch chosen by variant decides both the cast and
     * whether foreign keys are switched on first.
     */
    @Override
    public final void onOpen(final DatabaseConnection connection) {
        final int variant = this.variant;
        final RoomDatabase database = this.database;
        switch (variant) {
            default: {
                ((AppticsDB_Impl) database).internalInitInvalidationTracker(new CallbackWrapper(connection));
                return;
            }
            case 0: {
                // The cast checks that the database is an AppDatabase_Impl, but the local keeps
                // the RoomDatabase type, which is enough for the internalInitInvalidationTracker
                // call below.
                final RoomDatabase appDatabase = (AppDatabase_Impl) database;
                connection.database.execSQL("PRAGMA foreign_keys = ON");
                appDatabase.internalInitInvalidationTracker(new CallbackWrapper(connection));
                return;
            }
        }
    }

    /**
     * Both branches make the same call. Each passes a new CallbackWrapper around the connection to
     * IncidentFormCompose.dropFtsSyncTriggers, so variant does not change what happens here.
     */
    @Override
    public final void onPreMigrate(final DatabaseConnection connection) {
        switch (this.variant) {
            case 0:
                IncidentFormCompose.dropFtsSyncTriggers(new CallbackWrapper(connection));
                return;
            default:
                IncidentFormCompose.dropFtsSyncTriggers(new CallbackWrapper(connection));
                return;
        }
    }

    /**
     * Checks the variant's tables one at a time in a fixed order. At the first table whose
     * expected TableInfo does not equal the one TableInfo.read builds from the connection, it
     * returns a failed ValidationResult, and later tables are not examined. The message gives the
     * table name, a class name in parentheses, then the expected and found descriptions, each on
     * its own line. Only when every table matches does it return success with a null message.
     */
    @Override
    public final ValidationResult validateSchema(final DatabaseConnection connection) {
        switch (this.variant) {
            case 0: {
                // Expected columns are keyed by name. Each TableInfoColumn gets the name, the
                // declared type, a not-null flag, a primary-key position (0 for columns outside
                // the key) and a default or null, all matching the CREATE statement. For example,
                // ZUID is TEXT, not null, position 1, while EMAIL is TEXT, nullable, position 0.
                // The capacity of 21 equals the number of columns put here.
                final HashMap<String, TableInfoColumn> hashMap = new HashMap<String, TableInfoColumn>(21);
                hashMap.put("ZUID", new TableInfoColumn("ZUID", "TEXT", true, 1, null, 1));
                hashMap.put("EMAIL", new TableInfoColumn("EMAIL", "TEXT", false, 0, null, 1));
                hashMap.put("DISPLAYNAME", new TableInfoColumn("DISPLAYNAME", "TEXT", false, 0, null, 1));
                hashMap.put("ONEAUTHLOGGEDIN", new TableInfoColumn("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, 1));
                hashMap.put("LOCATION", new TableInfoColumn("LOCATION", "TEXT", false, 0, null, 1));
                hashMap.put("ENHANCED_VERSION", new TableInfoColumn("ENHANCED_VERSION", "INTEGER", true, 0, null, 1));
                hashMap.put("INFO_UPDATED_TIME", new TableInfoColumn("INFO_UPDATED_TIME", "TEXT", false, 0, null, 1));
                hashMap.put("CURR_SCOPES", new TableInfoColumn("CURR_SCOPES", "TEXT", false, 0, null, 1));
                hashMap.put("BASE_URL", new TableInfoColumn("BASE_URL", "TEXT", false, 0, null, 1));
                hashMap.put("SIGNED_IN", new TableInfoColumn("SIGNED_IN", "INTEGER", true, 0, null, 1));
                hashMap.put("STATUS", new TableInfoColumn("STATUS", "INTEGER", true, 0, null, 1));
                hashMap.put("APP_LOCK_STATUS", new TableInfoColumn("APP_LOCK_STATUS", "TEXT", false, 0, null, 1));
                hashMap.put("MFA_WITH_BIOMETRIC_CONFIGURED", new TableInfoColumn("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, 1));
                hashMap.put("MFA_SETUP_COMPLETED", new TableInfoColumn("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, 1));
                hashMap.put("LOCALE", new TableInfoColumn("LOCALE", "TEXT", false, 0, null, 1));
                hashMap.put("GENDER", new TableInfoColumn("GENDER", "TEXT", false, 0, null, 1));
                hashMap.put("FIRST_NAME", new TableInfoColumn("FIRST_NAME", "TEXT", false, 0, null, 1));
                hashMap.put("LAST_NAME", new TableInfoColumn("LAST_NAME", "TEXT", false, 0, null, 1));
                hashMap.put("TIME_ZONE", new TableInfoColumn("TIME_ZONE", "TEXT", false, 0, null, 1));
                hashMap.put("PROFILE_UPDATED_TIME", new TableInfoColumn("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, 1));
                hashMap.put("LOCATION_META", new TableInfoColumn("LOCATION_META", "TEXT", false, 0, null, 1));
                // An expected index carries its name, a unique flag, its column list and one sort
                // order per column. Here that is EMAIL then ZUID, both ASC, as in the CREATE INDEX
                // statement.
                final HashSet<TableInfoIndex> userIndices = new HashSet<TableInfoIndex>(1);
                userIndices.add(new TableInfoIndex("index_APPUSER_EMAIL_ZUID", true, Arrays.asList(new String[]{"EMAIL", "ZUID"}),
                        Arrays.asList(new String[]{"ASC", "ASC"})));
                // APPUSER declares no foreign keys, so its expected foreign-key set is empty.
                final TableInfo tableInfo = new TableInfo("APPUSER", hashMap, new HashSet<TableInfoForeignKey>(0), userIndices);
                // TableInfo.read describes the table as it exists on the connection, and this
                // description is what the expected TableInfo is compared with.
                final TableInfo found = TableInfo.read(connection, "APPUSER");
                if (!tableInfo.equals(found)) {
                    // Returning here skips every later table, so mismatches in several tables show
                    // up one at a time across validation runs.
                    return new ValidationResult(false, "APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                final HashMap<String, TableInfoColumn> hashMap2 = new HashMap<String, TableInfoColumn>(7);
                // In IAMOAuthTokens, ZUID is nullable with position 0, while token holds position
                // 1. This matches the CREATE statement, where token is the primary key.
                hashMap2.put("ZUID", new TableInfoColumn("ZUID", "TEXT", false, 0, null, 1));
                hashMap2.put("token", new TableInfoColumn("token", "TEXT", true, 1, null, 1));
                hashMap2.put("scopes", new TableInfoColumn("scopes", "TEXT", false, 0, null, 1));
                hashMap2.put("expiry", new TableInfoColumn("expiry", "INTEGER", true, 0, null, 1));
                hashMap2.put("type", new TableInfoColumn("type", "TEXT", false, 0, null, 1));
                // The default value is the SQL text '' with its quotes, which is how the CREATE
                // statement writes DEFAULT ''. state on the next line is checked the same way.
                hashMap2.put("apiDomain", new TableInfoColumn("apiDomain", "TEXT", false, 0, "''", 1));
                hashMap2.put("state", new TableInfoColumn("state", "TEXT", false, 0, "''", 1));
                // The expected foreign key names the parent table APPUSER, two NO ACTION actions
                // for the ON UPDATE and ON DELETE clauses, then the local column list and the
                // referenced column list, both just ZUID.
                final HashSet<TableInfoForeignKey> tokenForeignKeys = new HashSet<TableInfoForeignKey>(1);
                tokenForeignKeys.add(new TableInfoForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"ZUID"}),
                        Arrays.asList(new String[]{"ZUID"})));
                final HashSet<TableInfoIndex> tokenIndices = new HashSet<TableInfoIndex>(1);
                tokenIndices.add(new TableInfoIndex("index_IAMOAuthTokens_type_ZUID", true, Arrays.asList(new String[]{"type", "ZUID"}),
                        Arrays.asList(new String[]{"ASC", "ASC"})));
                final TableInfo tableInfo2 = new TableInfo("IAMOAuthTokens", hashMap2, tokenForeignKeys, tokenIndices);
                final TableInfo found2 = TableInfo.read(connection, "IAMOAuthTokens");
                if (!tableInfo2.equals(found2)) {
                    return new ValidationResult(false, "IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
                }
                final HashMap<String, TableInfoColumn> hashMap3 = new HashMap<String, TableInfoColumn>(3);
                // Here ZUID is not null and holds position 1, because in MICSCache it is both the
                // primary key and the foreign-key column.
                hashMap3.put("ZUID", new TableInfoColumn("ZUID", "TEXT", true, 1, null, 1));
                hashMap3.put("PAYLOAD_DATA", new TableInfoColumn("PAYLOAD_DATA", "TEXT", true, 0, null, 1));
                hashMap3.put("EXPIRY", new TableInfoColumn("EXPIRY", "INTEGER", true, 0, null, 1));
                // Declares the same foreign key to APPUSER(ZUID) with NO ACTION for both clauses,
                // matching the MICSCache CREATE statement.
                final HashSet<TableInfoForeignKey> micsForeignKeys = new HashSet<TableInfoForeignKey>(1);
                micsForeignKeys.add(new TableInfoForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"ZUID"}),
                        Arrays.asList(new String[]{"ZUID"})));
                // MICSCache has no separate index, so its expected index set is empty.
                final TableInfo tableInfo3 = new TableInfo("MICSCache", hashMap3, micsForeignKeys, new HashSet<TableInfoIndex>(0));
                final TableInfo found3 = TableInfo.read(connection, "MICSCache");
                if (!tableInfo3.equals(found3)) {
                    return new ValidationResult(false, "MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n Expected:\n" + tableInfo3 + "\n Found:\n" + found3);
                }
                final HashMap<String, TableInfoColumn> hashMap4 = new HashMap<String, TableInfoColumn>(3);
                // Positions 1 and 2 record the order of the composite key. PRIMARY KEY(ZUID,
                // tokenRefreshReason) gives ZUID 1 and tokenRefreshReason 2, so swapping them in
                // the CREATE statement would make this comparison fail.
                hashMap4.put("ZUID", new TableInfoColumn("ZUID", "TEXT", true, 1, null, 1));
                hashMap4.put("tokenRefreshReason", new TableInfoColumn("tokenRefreshReason", "TEXT", true, 2, null, 1));
                hashMap4.put("lastTokenRefreshTime", new TableInfoColumn("lastTokenRefreshTime", "INTEGER", true, 0, null, 1));
                // TokenRefreshInfo declares neither foreign keys nor indexes, so both expected
                // sets are empty.
                final TableInfo tableInfo4 = new TableInfo("TokenRefreshInfo", hashMap4, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found4 = TableInfo.read(connection, "TokenRefreshInfo");
                if (!tableInfo4.equals(found4)) {
                    return new ValidationResult(false, "TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + found4);
                }
                // All four variant-0 tables matched, so success is returned with no message.
                return new ValidationResult(true, null);
            }
            default: {
                // Variant 1 checks its ten tables in the order they are created, from
                // AppticsDeviceInfo to PNStats. The capacity of 32 equals the number of columns
                // put here.
                final HashMap<String, TableInfoColumn> hashMap5 = new HashMap<String, TableInfoColumn>(32);
                hashMap5.put("uuid", new TableInfoColumn("uuid", "TEXT", true, 0, null, 1));
                hashMap5.put("model", new TableInfoColumn("model", "TEXT", true, 0, null, 1));
                hashMap5.put("deviceType", new TableInfoColumn("deviceType", "TEXT", true, 0, null, 1));
                hashMap5.put("appVersionName", new TableInfoColumn("appVersionName", "TEXT", true, 0, null, 1));
                hashMap5.put("appVersionCode", new TableInfoColumn("appVersionCode", "TEXT", true, 0, null, 1));
                hashMap5.put("serviceProvider", new TableInfoColumn("serviceProvider", "TEXT", true, 0, null, 1));
                hashMap5.put("timeZone", new TableInfoColumn("timeZone", "TEXT", true, 0, null, 1));
                hashMap5.put("ram", new TableInfoColumn("ram", "TEXT", true, 0, null, 1));
                hashMap5.put("rom", new TableInfoColumn("rom", "TEXT", true, 0, null, 1));
                hashMap5.put("osVersion", new TableInfoColumn("osVersion", "TEXT", true, 0, null, 1));
                hashMap5.put("screenWidth", new TableInfoColumn("screenWidth", "TEXT", true, 0, null, 1));
                hashMap5.put("screenHeight", new TableInfoColumn("screenHeight", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsAppVersionId", new TableInfoColumn("appticsAppVersionId", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsAppReleaseVersionId", new TableInfoColumn("appticsAppReleaseVersionId", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsPlatformId", new TableInfoColumn("appticsPlatformId", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsFrameworkId", new TableInfoColumn("appticsFrameworkId", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsAaid", new TableInfoColumn("appticsAaid", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsApid", new TableInfoColumn("appticsApid", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsMapId", new TableInfoColumn("appticsMapId", "TEXT", true, 0, null, 1));
                hashMap5.put("appticsRsaKey", new TableInfoColumn("appticsRsaKey", "TEXT", true, 0, null, 1));
                hashMap5.put("isDirty", new TableInfoColumn("isDirty", "INTEGER", true, 0, null, 1));
                hashMap5.put("isAnonDirty", new TableInfoColumn("isAnonDirty", "INTEGER", true, 0, null, 1));
                hashMap5.put("isValid", new TableInfoColumn("isValid", "INTEGER", true, 0, null, 1));
                hashMap5.put("deviceTypeId", new TableInfoColumn("deviceTypeId", "INTEGER", true, 0, null, 1));
                hashMap5.put("timeZoneId", new TableInfoColumn("timeZoneId", "INTEGER", true, 0, null, 1));
                hashMap5.put("modelId", new TableInfoColumn("modelId", "INTEGER", true, 0, null, 1));
                hashMap5.put("deviceId", new TableInfoColumn("deviceId", "TEXT", true, 0, null, 1));
                hashMap5.put("anonymousId", new TableInfoColumn("anonymousId", "TEXT", true, 0, null, 1));
                hashMap5.put("osVersionId", new TableInfoColumn("osVersionId", "INTEGER", true, 0, null, 1));
                hashMap5.put("flagTime", new TableInfoColumn("flagTime", "INTEGER", true, 0, null, 1));
                hashMap5.put("os", new TableInfoColumn("os", "TEXT", true, 0, null, 1));
                // rowId is put last, as in the CREATE statement, and is the only column with
                // position 1. The order of the put calls has no effect, because a HashMap keeps no
                // insertion order.
                hashMap5.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                final TableInfo tableInfo5 = new TableInfo("AppticsDeviceInfo", hashMap5, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found5 = TableInfo.read(connection, "AppticsDeviceInfo");
                if (!tableInfo5.equals(found5)) {
                    return new ValidationResult(false, "AppticsDeviceInfo(com.zoho.apptics.core.device.AppticsDeviceInfo).\n Expected:\n" + tableInfo5 + "\n Found:\n" + found5);
                }
                // In AppticsJwtInfo the text column mappedDeviceId holds position 1 instead of an
                // integer rowId.
                final HashMap<String, TableInfoColumn> hashMap6 = new HashMap<String, TableInfoColumn>(7);
                hashMap6.put("mappedDeviceId", new TableInfoColumn("mappedDeviceId", "TEXT", true, 1, null, 1));
                hashMap6.put("authToken", new TableInfoColumn("authToken", "TEXT", true, 0, null, 1));
                hashMap6.put("fetchedTimeInMillis", new TableInfoColumn("fetchedTimeInMillis", "INTEGER", true, 0, null, 1));
                hashMap6.put("isAnonymous", new TableInfoColumn("isAnonymous", "INTEGER", true, 0, null, 1));
                hashMap6.put("anonymousIdTime", new TableInfoColumn("anonymousIdTime", "INTEGER", true, 0, null, 1));
                hashMap6.put("mappedIdForRefresh", new TableInfoColumn("mappedIdForRefresh", "TEXT", true, 0, null, 1));
                hashMap6.put("mappedUserIds", new TableInfoColumn("mappedUserIds", "TEXT", true, 0, null, 1));
                final TableInfo tableInfo6 = new TableInfo("AppticsJwtInfo", hashMap6, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found6 = TableInfo.read(connection, "AppticsJwtInfo");
                if (!tableInfo6.equals(found6)) {
                    return new ValidationResult(false, "AppticsJwtInfo(com.zoho.apptics.core.jwt.AppticsJwtInfo).\n Expected:\n" + tableInfo6 + "\n Found:\n" + found6);
                }
                final HashMap<String, TableInfoColumn> hashMap7 = new HashMap<String, TableInfoColumn>(10);
                hashMap7.put("userId", new TableInfoColumn("userId", "TEXT", true, 0, null, 1));
                hashMap7.put("appVersionId", new TableInfoColumn("appVersionId", "TEXT", true, 0, null, 1));
                hashMap7.put("isCurrent", new TableInfoColumn("isCurrent", "INTEGER", true, 0, null, 1));
                hashMap7.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap7.put("appticsUserId", new TableInfoColumn("appticsUserId", "TEXT", true, 0, null, 1));
                hashMap7.put("orgId", new TableInfoColumn("orgId", "TEXT", true, 0, null, 1));
                hashMap7.put("appticsOrgId", new TableInfoColumn("appticsOrgId", "TEXT", true, 0, null, 1));
                hashMap7.put("fromOldSDK", new TableInfoColumn("fromOldSDK", "INTEGER", true, 0, null, 1));
                hashMap7.put("isCustomerTracked", new TableInfoColumn("isCustomerTracked", "INTEGER", true, 0, null, 1));
                // userProperties is the only entry with notNull false, matching the only nullable
                // column in AppticsUserInfo.
                hashMap7.put("userProperties", new TableInfoColumn("userProperties", "TEXT", false, 0, null, 1));
                final HashSet<TableInfoIndex> appticsUserIndices = new HashSet<TableInfoIndex>(1);
                // Expects the unique index on userId then orgId, both ascending, which the
                // variant-1 branch of createAllTables creates after the table.
                appticsUserIndices.add(new TableInfoIndex("index_AppticsUserInfo_userId_orgId", true,
                        Arrays.asList(new String[]{"userId", "orgId"}),
                        Arrays.asList(new String[]{"ASC", "ASC"})));
                final TableInfo tableInfo7 = new TableInfo("AppticsUserInfo", hashMap7, new HashSet<TableInfoForeignKey>(0), appticsUserIndices);
                final TableInfo found7 = TableInfo.read(connection, "AppticsUserInfo");
                if (!tableInfo7.equals(found7)) {
                    return new ValidationResult(false, "AppticsUserInfo(com.zoho.apptics.core.user.AppticsUserInfo).\n Expected:\n" + tableInfo7 + "\n Found:\n" + found7);
                }
                // From here to PNStats, no table declares foreign keys or indexes, so each passes
                // two empty sets. rowId is the only column with a nonzero key position.
                final HashMap<String, TableInfoColumn> hashMap8 = new HashMap<String, TableInfoColumn>(9);
                hashMap8.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap8.put("userRowId", new TableInfoColumn("userRowId", "INTEGER", true, 0, null, 1));
                hashMap8.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap8.put("sessionStartTime", new TableInfoColumn("sessionStartTime", "INTEGER", true, 0, null, 1));
                hashMap8.put("statsJson", new TableInfoColumn("statsJson", "TEXT", true, 0, null, 1));
                hashMap8.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                hashMap8.put("retryCount", new TableInfoColumn("retryCount", "INTEGER", true, 0, null, 1));
                hashMap8.put("firstAttemptTimestamp", new TableInfoColumn("firstAttemptTimestamp", "INTEGER", true, 0, null, 1));
                hashMap8.put("lastAttemptTimestamp", new TableInfoColumn("lastAttemptTimestamp", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo8 = new TableInfo("EngagementStats", hashMap8, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found8 = TableInfo.read(connection, "EngagementStats");
                if (!tableInfo8.equals(found8)) {
                    return new ValidationResult(false, "EngagementStats(com.zoho.apptics.core.engage.EngagementStats).\n Expected:\n" + tableInfo8 + "\n Found:\n" + found8);
                }
                // NonFatalStats has the same columns as the other stats tables plus a sessionId
                // integer.
                final HashMap<String, TableInfoColumn> hashMap9 = new HashMap<String, TableInfoColumn>(10);
                hashMap9.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap9.put("userRowId", new TableInfoColumn("userRowId", "INTEGER", true, 0, null, 1));
                hashMap9.put("sessionId", new TableInfoColumn("sessionId", "INTEGER", true, 0, null, 1));
                hashMap9.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap9.put("nonFatalJson", new TableInfoColumn("nonFatalJson", "TEXT", true, 0, null, 1));
                hashMap9.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                hashMap9.put("sessionStartTime", new TableInfoColumn("sessionStartTime", "INTEGER", true, 0, null, 1));
                hashMap9.put("retryCount", new TableInfoColumn("retryCount", "INTEGER", true, 0, null, 1));
                hashMap9.put("firstAttemptTimestamp", new TableInfoColumn("firstAttemptTimestamp", "INTEGER", true, 0, null, 1));
                hashMap9.put("lastAttemptTimestamp", new TableInfoColumn("lastAttemptTimestamp", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo9 = new TableInfo("NonFatalStats", hashMap9, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found9 = TableInfo.read(connection, "NonFatalStats");
                if (!tableInfo9.equals(found9)) {
                    return new ValidationResult(false, "NonFatalStats(com.zoho.apptics.core.exceptions.NonFatalStats).\n Expected:\n" + tableInfo9 + "\n Found:\n" + found9);
                }
                // CrashStats has the same nine columns as EngagementStats, except that crashJson
                // takes the place of statsJson.
                final HashMap<String, TableInfoColumn> hashMap10 = new HashMap<String, TableInfoColumn>(9);
                hashMap10.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap10.put("userRowId", new TableInfoColumn("userRowId", "INTEGER", true, 0, null, 1));
                hashMap10.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap10.put("crashJson", new TableInfoColumn("crashJson", "TEXT", true, 0, null, 1));
                hashMap10.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                hashMap10.put("sessionStartTime", new TableInfoColumn("sessionStartTime", "INTEGER", true, 0, null, 1));
                hashMap10.put("retryCount", new TableInfoColumn("retryCount", "INTEGER", true, 0, null, 1));
                hashMap10.put("firstAttemptTimestamp", new TableInfoColumn("firstAttemptTimestamp", "INTEGER", true, 0, null, 1));
                hashMap10.put("lastAttemptTimestamp", new TableInfoColumn("lastAttemptTimestamp", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo10 = new TableInfo("CrashStats", hashMap10, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found10 = TableInfo.read(connection, "CrashStats");
                if (!tableInfo10.equals(found10)) {
                    return new ValidationResult(false, "CrashStats(com.zoho.apptics.core.exceptions.CrashStats).\n Expected:\n" + tableInfo10 + "\n Found:\n" + found10);
                }
                // FeedbackEntity expects guestMam and feedInfoJson as NOT NULL text, so an insert
                // without them fails, since neither has a default.
                final HashMap<String, TableInfoColumn> hashMap11 = new HashMap<String, TableInfoColumn>(7);
                hashMap11.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap11.put("userRowId", new TableInfoColumn("userRowId", "INTEGER", true, 0, null, 1));
                hashMap11.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap11.put("feedbackId", new TableInfoColumn("feedbackId", "INTEGER", true, 0, null, 1));
                hashMap11.put("feedInfoJson", new TableInfoColumn("feedInfoJson", "TEXT", true, 0, null, 1));
                hashMap11.put("guestMam", new TableInfoColumn("guestMam", "TEXT", true, 0, null, 1));
                hashMap11.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo11 = new TableInfo("FeedbackEntity", hashMap11, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found11 = TableInfo.read(connection, "FeedbackEntity");
                if (!tableInfo11.equals(found11)) {
                    return new ValidationResult(false, "FeedbackEntity(com.zoho.apptics.core.feedback.FeedbackEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + found11);
                }
                // AttachmentEntity expects feedbackRowId as a plain not-null integer, with no
                // foreign key behind it.
                final HashMap<String, TableInfoColumn> hashMap12 = new HashMap<String, TableInfoColumn>(7);
                hashMap12.put("feedbackRowId", new TableInfoColumn("feedbackRowId", "INTEGER", true, 0, null, 1));
                hashMap12.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap12.put("fileUri", new TableInfoColumn("fileUri", "TEXT", true, 0, null, 1));
                hashMap12.put("isLogFile", new TableInfoColumn("isLogFile", "INTEGER", true, 0, null, 1));
                hashMap12.put("isDiagnosticsFile", new TableInfoColumn("isDiagnosticsFile", "INTEGER", true, 0, null, 1));
                hashMap12.put("isImageFile", new TableInfoColumn("isImageFile", "INTEGER", true, 0, null, 1));
                hashMap12.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo12 = new TableInfo("AttachmentEntity", hashMap12, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found12 = TableInfo.read(connection, "AttachmentEntity");
                if (!tableInfo12.equals(found12)) {
                    return new ValidationResult(false, "AttachmentEntity(com.zoho.apptics.core.feedback.AttachmentEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + found12);
                }
                // ANRStats has the same columns as the other stats tables plus a timeStamp
                // integer.
                final HashMap<String, TableInfoColumn> hashMap13 = new HashMap<String, TableInfoColumn>(10);
                hashMap13.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap13.put("userRowId", new TableInfoColumn("userRowId", "INTEGER", true, 0, null, 1));
                hashMap13.put("timeStamp", new TableInfoColumn("timeStamp", "INTEGER", true, 0, null, 1));
                hashMap13.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap13.put("anrJson", new TableInfoColumn("anrJson", "TEXT", true, 0, null, 1));
                hashMap13.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                hashMap13.put("sessionStartTime", new TableInfoColumn("sessionStartTime", "INTEGER", true, 0, null, 1));
                hashMap13.put("retryCount", new TableInfoColumn("retryCount", "INTEGER", true, 0, null, 1));
                hashMap13.put("firstAttemptTimestamp", new TableInfoColumn("firstAttemptTimestamp", "INTEGER", true, 0, null, 1));
                hashMap13.put("lastAttemptTimestamp", new TableInfoColumn("lastAttemptTimestamp", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo13 = new TableInfo("ANRStats", hashMap13, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found13 = TableInfo.read(connection, "ANRStats");
                if (!tableInfo13.equals(found13)) {
                    return new ValidationResult(false, "ANRStats(com.zoho.apptics.core.exceptions.ANRStats).\n Expected:\n" + tableInfo13 + "\n Found:\n" + found13);
                }
                // PNStats checks rowId first, matching its CREATE order. isAnon and status are
                // not-null integers whose ranges the schema does not limit.
                final HashMap<String, TableInfoColumn> hashMap14 = new HashMap<String, TableInfoColumn>(7);
                hashMap14.put("rowId", new TableInfoColumn("rowId", "INTEGER", true, 1, null, 1));
                hashMap14.put("deviceRowId", new TableInfoColumn("deviceRowId", "INTEGER", true, 0, null, 1));
                hashMap14.put("isAnon", new TableInfoColumn("isAnon", "INTEGER", true, 0, null, 1));
                hashMap14.put("status", new TableInfoColumn("status", "INTEGER", true, 0, null, 1));
                hashMap14.put("timeStamp", new TableInfoColumn("timeStamp", "INTEGER", true, 0, null, 1));
                hashMap14.put("notificationId", new TableInfoColumn("notificationId", "INTEGER", true, 0, null, 1));
                hashMap14.put("syncFailedCounter", new TableInfoColumn("syncFailedCounter", "INTEGER", true, 0, null, 1));
                final TableInfo tableInfo14 = new TableInfo("PNStats", hashMap14, new HashSet<TableInfoForeignKey>(0), new HashSet<TableInfoIndex>(0));
                final TableInfo found14 = TableInfo.read(connection, "PNStats");
                if (!tableInfo14.equals(found14)) {
                    return new ValidationResult(false, "PNStats(com.zoho.apptics.pns.PNStats).\n Expected:\n" + tableInfo14 + "\n Found:\n" + found14);
                }
                // All ten variant-1 tables matched, so success is returned with no message.
                return new ValidationResult(true, null);
            }
        }
    }
}
