/*
 * Keeps the signed-in accounts and their OAuth tokens in a Room SQLite database and converts
 * stored rows to and from UserData. getInstance builds the database once; every other method here
 * reads the static database field, so nothing else works until getInstance (or initDatabase) has
 * run. Several reads and writes bypass the DAO methods and drive Room's query, statement and
 * insert-adapter objects directly, each inside its own transaction. Token writes go through
 * saveToken, upsertToken and saveAccessToken. These pick between updating the single existing row
 * for an account and token type, or clearing that key and inserting a fresh row with insertToken.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.database.AppUserDao;
import com.zoho.accounts.zohoaccounts.database.ContextMigration;
import com.zoho.accounts.zohoaccounts.database.IamOAuthTokenDao;
import com.zoho.accounts.zohoaccounts.database.StepMigration;
import com.zoho.accounts.zohoaccounts.database.TokenRefreshInfoDao;
import com.zoho.accounts.zohoaccounts.database.TokenTable;
import com.zoho.accounts.zohoaccounts.database.UpgradeMigration;

/**
 * Holder for the shared database handle; all its methods are static, so the singleton instance
 * serves only as the signal that initialization has happened.
 */
public final class AccountStore {
    /**
     * Set only by initDatabase; null until then, so any DAO access before getInstance throws.
     */
    public static AppDatabase database;
    public static final Object lock = new Object();
    public static volatile AccountStore instance;

    /**
     * Removes every row keyed by this zuid from the token, cache, refresh-info and user tables,
     * one DAO call each with no enclosing transaction, so a failure part way leaves the earlier
     * deletes applied.
     */
    public static void deleteUser(final String zuid) {
        database.getIamOAuthTokenDao().deleteByZuid(zuid);
        database.getMicsCacheDao().deleteByZuid(zuid);
        database.getTokenRefreshInfoDao().deleteByZuid(zuid);
        database.getAppUserDao().deleteByZuid(zuid);
    }

    /**
     * Returns UserData for every row with STATUS 1, reading the cursor by hand, column by column,
     * rather than through a DAO method.
     */
    public static ArrayList getAllUsers() {
        ArrayList users = new ArrayList();
        AppUserDao appUserDao = database.getAppUserDao();

        // Filtering on STATUS = 1 matches saveUser, which always writes status 1; ORDER BY
        // ONEAUTHLOGGEDIN DESC puts rows flagged 1 ahead of rows flagged 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ", 0);
        RoomDatabase db = appUserDao.database;
        db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(db, acquire, false, null);
        final ArrayList<UserTable> _result;
        try {
            final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
            final int _cursorIndexOfOneAuthLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
            final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
            final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
            final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
            final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
            final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
            final int _cursorIndexOfIsMfaWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
            final int _cursorIndexOfIsMfaSetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
            final int _cursorIndexOfProfileDataUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
            final int _cursorIndexOfLocationMetaString = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
            // Text columns are copied only after an isNull check so SQL NULL stays Java null;
            // integer columns are read with getInt, which the platform cursor returns as 0 for
            // NULL.
            _result = new ArrayList<UserTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserTable _item;
                _item = new UserTable();
                if (_cursor.isNull(_cursorIndexOfZuid)) {
                    _item.zuid = null;
                } else {
                    _item.zuid = _cursor.getString(_cursorIndexOfZuid);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null;
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    _item.displayName = null;
                } else {
                    _item.displayName = _cursor.getString(_cursorIndexOfDisplayName);
                }
                final int _tmpSSOAccount;
                _tmpSSOAccount = _cursor.getInt(_cursorIndexOfOneAuthLoggedIn);
                _item.oneAuthLoggedIn = _tmpSSOAccount;
                if (_cursor.isNull(_cursorIndexOfLocation)) {
                    _item.location = null;
                } else {
                    _item.location = _cursor.getString(_cursorIndexOfLocation);
                }
                final int _tmpEnhancedVersion;
                _tmpEnhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
                _item.enhancedVersion = _tmpEnhancedVersion;
                if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
                    _item.infoUpdatedTime = null;
                } else {
                    _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
                    _item.currScopes = null;
                } else {
                    _item.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
                }
                if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
                    _item.baseUrl = null;
                } else {
                    _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
                }
                final int _tmpSignedIn;
                _tmpSignedIn = _cursor.getInt(_cursorIndexOfSignedIn);
                _item.signedIn = _tmpSignedIn;
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.status = _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
                    _item.appLockStatus = null;
                } else {
                    _item.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
                }
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsMfaWithBiometricConfigured);
                // Stored booleans are integers: any nonzero value reads as true, 0 as false.
                _item.mfaWithBiometricConfigured = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMfaSetupCompleted);
                _item.mfaSetupCompleted = _tmp_1 != 0;
                if (_cursor.isNull(_cursorIndexOfLocale)) {
                    _item.locale = null;
                } else {
                    _item.locale = _cursor.getString(_cursorIndexOfLocale);
                }
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _item.gender = null;
                } else {
                    _item.gender = _cursor.getString(_cursorIndexOfGender);
                }
                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                    _item.firstName = null;
                } else {
                    _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
                }
                if (_cursor.isNull(_cursorIndexOfLastName)) {
                    _item.lastName = null;
                } else {
                    _item.lastName = _cursor.getString(_cursorIndexOfLastName);
                }
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _item.timeZone = null;
                } else {
                    _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                if (_cursor.isNull(_cursorIndexOfProfileDataUpdatedTime)) {
                    _item.profileUpdatedTime = null;
                } else {
                    _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileDataUpdatedTime);
                }
                if (_cursor.isNull(_cursorIndexOfLocationMetaString)) {
                    _item.locationMeta = null;
                } else {
                    _item.locationMeta = _cursor.getString(_cursorIndexOfLocationMetaString);
                }
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup throws,
            // for example when a listed column is missing from the schema.
            _cursor.close();
            acquire.release();
        }
        // Rows are converted only after the cursor is closed, so toUserData never runs against an
        // open cursor.
        for(UserTable user : _result){
            users.add(toUserData(user));
        }
        return users;
    }

    /**
     * Double-checked creation: the database is built before instance is published, so a caller
     * that sees a non-null instance also sees a built database.
     */
    public static synchronized AccountStore getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    initDatabase(context);
                    instance = new AccountStore();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts comma-separated scopes, drops exact duplicates and lower-cases the result so equal
     * scope sets compare equal as strings. Example: "b,a,b" becomes the set {a, b}, then ",a,b",
     * then "a,b". Sorting happens before lower-casing, so "B,a" stays in that order (upper case
     * sorts first) and yields "b,a". A string without a comma is only lower-cased.
     */
    public static String normalizeScopes(String scopes) {
        if (scopes != null && scopes.contains(",")) {
            StringBuilder builder = new StringBuilder();
            TreeSet treeSet = new TreeSet();
            // Whitespace is not trimmed, so "a, b" keeps " b" as a distinct entry that sorts
            // before "a".
            treeSet.addAll(Arrays.asList(scopes.split(",")));
            Iterator it = treeSet.iterator();
            while (it.hasNext()) {
                builder.append(",");
                builder.append((String) it.next());
            }
            // Every entry is prefixed with a comma, and substring(1) removes the leading one.
            scopes = builder.toString().substring(1);
        }
        return scopes.toLowerCase();
    }

    /**
     * Reads the cached token for this account and type. A missing row yields a token object with
     * timestamp -1 and a null token value, not null, so callers must check those fields.
     */
    public static InternalIAMToken getTokenInfo(String zuid, String tokenType) {
        TokenTable cachedToken = database.getIamOAuthTokenDao().getToken(zuid, tokenType);
        return cachedToken != null ? new InternalIAMToken(cachedToken.timeStamp, cachedToken.token, cachedToken.scopes, cachedToken.tokenType, cachedToken.zuid, cachedToken.tokenInfo) : new InternalIAMToken(-1L, null, null, tokenType);
    }

    public static UserData getUser(String zuid) {
        return toUserData(database.getAppUserDao().getUser(zuid));
    }

    /**
     * Maps a stored row to UserData; a null row gives null. The integer flags oneAuthLoggedIn and
     * signedIn become true only when they equal exactly 1.
     */
    public static UserData toUserData(UserTable userEntity) {
        if (userEntity == null) {
            return null;
        }
        UserData userData = new UserData(userEntity.zuid, userEntity.email, userEntity.displayName, userEntity.oneAuthLoggedIn == 1, userEntity.location, userEntity.currScopes, userEntity.baseUrl, userEntity.signedIn == 1, userEntity.locale, userEntity.gender, userEntity.firstName, userEntity.lastName, userEntity.timeZone, userEntity.infoUpdatedTime, userEntity.profileUpdatedTime, userEntity.appLockStatus, userEntity.mfaWithBiometricConfigured, userEntity.mfaSetupCompleted, userEntity.locationMeta);
        return userData;
    }

    /**
     * Opens "iamoauthlib.db" with the application context so the database holds no reference to
     * the Context that was passed in. Main-thread queries are allowed, so every static method here
     * may run on the UI thread.
     */
    public static void initDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class, "iamoauthlib.db"
        );
        builder.allowMainThreadQueries();
        // Room selects from this list by each migration's start and end versions to reach the
        // current schema; the trailing arguments are passed through to the migration classes
        // unexplained here.
        builder.addMigrations(
                new StepMigration(2, 3, 27),
                new StepMigration(1, 3, 28),
                new StepMigration(3, 4, 29),
                new UpgradeMigration(2, 4, 0),
                new UpgradeMigration(1, 4, 1),
                new UpgradeMigration(1, 5, 2),
                new UpgradeMigration(4, 5, 3),
                new UpgradeMigration(1, 6, 4),
                new UpgradeMigration(5, 6, 5),
                new StepMigration(6, 7, 19),
                new ContextMigration(context, 0),
                new StepMigration(8, 9, 20),
                new StepMigration(9, 10, 21),
                new StepMigration(10, 11, 22),
                new StepMigration(11, 12, 23),
                new ContextMigration(context, 1),
                new StepMigration(13, 14, 24),
                new StepMigration(14, 15, 25),
                new StepMigration(15, 16, 26)
        );
        database = builder.build();
    }

    /**
     * Replaces the token for a (zuid, tokenType) key. It first runs the DAO's shared statement
     * bound with zuid at 1 and tokenType at 2, as an update/delete, and then inserts the new row.
     */
    public static void insertToken(
            String zuid,
            String scopes,
            String tokenType,
            String token,
            long presentTimeInMillis,
            String tokenInfo,
            String additionalInfo) {
        TokenTable cachedToken = new TokenTable();
        cachedToken.zuid = zuid;
        cachedToken.scopes = scopes;
        cachedToken.tokenType = tokenType;
        cachedToken.token = token;
        cachedToken.timeStamp = presentTimeInMillis;
        cachedToken.tokenInfo = tokenInfo;
        // additionalInfo is assigned only when supplied; otherwise the field keeps whatever
        // TokenTable initializes it to.
        if (additionalInfo != null) {
            cachedToken.additionalInfo = additionalInfo;
        }

        IamOAuthTokenDao iamOAuthTokenDao = database.getIamOAuthTokenDao();

        RoomDatabase db = iamOAuthTokenDao.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = iamOAuthTokenDao.tokenStatement;
        // The shared statement is acquired from Room's pool and handed back in the finally block,
        // so it can be reused even if execution throws.
        SupportSQLiteStatement statementWrapper = sharedStatement.acquire();
        if (zuid == null) {
            statementWrapper.bindNull(1);
        } else {
            statementWrapper.bindString(1, zuid);
        }
        if (tokenType == null) {
            statementWrapper.bindNull(2);
        } else {
            statementWrapper.bindString(2, tokenType);
        }
        // This statement commits in its own transaction before the insert transaction starts, so
        // the two steps are not atomic together.
        db.beginTransaction();
        try {
            statementWrapper.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statementWrapper);
        }

        IamOAuthTokenDao dao = database.getIamOAuthTokenDao();
        RoomDatabase insertDb = dao.database;
        insertDb.assertNotSuspendingTransaction();
        insertDb.beginTransaction();
        try {
            dao.insertAdapter.insert(cachedToken);
            insertDb.setTransactionSuccessful();
        } finally {
            insertDb.endTransaction();
        }
    }

    /**
     * Appends one TokenRefreshInfo row holding the timestamp, account id and token type, inside a
     * transaction.
     */
    public static void insertSessionRecord(final long timeStamp,final String tokenType, final String accountId) {
        TokenRefreshInfoDao tokenRefreshInfoDao = database.getTokenRefreshInfoDao();
        TokenRefreshInfo refreshInfo = new TokenRefreshInfo(timeStamp, accountId, tokenType);
        RoomDatabase db = tokenRefreshInfoDao.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            tokenRefreshInfoDao.insertAdapter.insert(refreshInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Reports whether a table of this name exists by counting matching sqlite_master entries. A
     * null or closed connection returns false without querying.
     */
    public static boolean tableExists(SupportSQLiteDatabase databaseConnection, String tableName) {
        Cursor cursor;
        int count;
        if (databaseConnection == null || !databaseConnection.isOpen()) {
            return false;
        }
        cursor = databaseConnection.query(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", tableName});
        // COUNT(*) always returns one row, so this branch only guards an unexpected empty cursor;
        // the cursor is closed on both paths.
        if (!cursor.moveToFirst()) {

            cursor.close();
            return false;
        }
        count = cursor.getInt(0);
        cursor.close();
        return count > 0;
    }

    /**
     * Inserts when no token exists for the account and type; otherwise defers to upsertToken,
     * which decides between update and re-insert.
     */
    public static void saveToken(final long timeStamp,String accountId, final String scopes, final String tokenType,final String accessToken,String tokenInfo) {
          if(database.getIamOAuthTokenDao().getToken(accountId,tokenType) == null){
              insertToken(accountId,scopes,tokenType,accessToken,timeStamp,tokenInfo,null);
          }
          else{
              upsertToken(timeStamp,accountId,scopes,tokenType,accessToken,tokenInfo);
          }
    }

    /**
     * Writes the user with status 1 so that getAllUsers lists it.
     */
    public static void saveUser(final UserData userData) {
        String zuid = userData.getZuid();


        // Starts from the stored row when one exists, so columns not assigned below (such as
        // enhancedVersion) keep their stored values rather than being reset.
        UserTable userTable = database.getAppUserDao().getUser(zuid);
        if(userTable == null){
          userTable = new UserTable();
        }
        userTable.zuid = userData.getZuid();
        userTable.email = userData.getEmail();
        userTable.displayName = userData.getDisplayName();
        userTable.oneAuthLoggedIn = userData.isSSOAccount() ? 1 : 0;
        // Keeps the stored signed-in flag, normalized so that anything other than 1 becomes 0;
        // UserData cannot change it here.
        userTable.signedIn = userTable.signedIn == 1 ? 1 : 0;
        userTable.location = userData.getLocation();

        userTable.currScopes = userData.getCurrScopes();
        userTable.baseUrl = userData.getAccountsBaseURL();
        userTable.gender = userData.getGender();
        userTable.locale = userData.getLocale();
        userTable.firstName = userData.getFirstName();
        userTable.lastName = userData.getLastName();
        userTable.timeZone = userData.getTimeZone();
        userTable.infoUpdatedTime = userData.profilePicUpdatedTime;
        userTable.profileUpdatedTime = userData.profileDataUpdatedTime;
        userTable.appLockStatus = userData.getAppLockStatus();
        userTable.mfaSetupCompleted = userData.isMfaSetupCompleted();
        userTable.mfaWithBiometricConfigured = userData.isMfaWithBioMetricConfigured();
        // A null or empty location meta string leaves the stored value unchanged instead of
        // clearing it.
        if (userData.getLocationMetaString() != null
                && !userData.getLocationMetaString().isEmpty()) {
            userTable.locationMeta = userData.getLocationMetaString();
        }


        userTable.status = 1;
        AppUserDao userDao = database.getAppUserDao();
        RoomDatabase db = userDao.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            userDao.insertAdapter.insert(userTable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores an access token under type "AT". When exactly one AT row exists, it is updated in
     * place and keeps that row's scopes. Otherwise it is inserted with the user's current scopes,
     * which requires a stored user row for accountId.
     */
    public static void saveAccessToken(final long timeStamp,final String accountId,final String accessToken, final String tokenInfo) {

        // Zero or several AT rows both take the insert path, and insertToken first clears the key.
        if(database.getIamOAuthTokenDao().getTokens(accountId,"AT").size() == 1){
            TokenTable cachedToken = database.getIamOAuthTokenDao().getToken(accountId,"AT");
            database.getIamOAuthTokenDao().updateToken(timeStamp,accountId,cachedToken.scopes,"AT",accessToken,tokenInfo);
        }
        else{
            UserTable userEntity = database.getAppUserDao().getUser(accountId);
            insertToken(accountId,userEntity.currScopes,"AT",accessToken,timeStamp,tokenInfo,null);
        }

    }

    /**
     * Updates in place only when exactly one row matches the account and type. Zero or duplicate
     * rows go through insertToken, which clears the key first and leaves a single fresh row.
     */
    public static void upsertToken(final long timeStamp,final String accountId, final String scopes, final String tokenType,final String accessToken,String tokenInfo) {


        if(database.getIamOAuthTokenDao().getTokens(accountId,tokenType).size() == 1){
            IamOAuthTokenDao tokenDao = database.getIamOAuthTokenDao();
            tokenDao.updateToken(timeStamp,accountId,scopes,tokenType,accessToken,tokenInfo);
        }
        else{
            insertToken(accountId,scopes,tokenType,accessToken,timeStamp,tokenInfo,null);
        }
    }
}
