/*
 * Reads and writes OAuth token rows in the IAMOAuthTokens table and, in a second role, answers the
 * rooted-device dialog and logout results by passing its stored values on to the SDK or the
 * settings view model. The DAO methods cast the first field to a RoomDatabase and the others to
 * shared statements, bind arguments by position, run writes inside a transaction and free
 * statements and cursors in finally blocks. The listener methods read the same six fields as a
 * view model or SDK object, a context or map, an activity, a nav controller, a callback and a
 * string. An instance therefore works only in the role its constructor filled. After a successful
 * logout, control moves through analytics logging, then either a switch to another signed-in
 * account or a logout coroutine, then analytics user removal, pruning or clearing of preferences,
 * and a final view-model coroutine.
 */
package com.zoho.accounts.zohoaccounts.database

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor

import androidx.compose.ui.spatial.RectList
import androidx.core.os.getColumnIndexOrThrow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import androidx.tracing.Trace
import androidx.work.impl.model.`WorkSpecDao_Impl$2`

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.common.`AppticsUser$removeUser$1`
import com.zoho.apptics.core.jwt.`JwtDao_Impl$2`
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.pns.`PNStatsDao_Impl$1`
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.StatusIqApplication
import com.zoho.mestatusiq.util.getAccountOrgId
import com.zoho.mestatusiq.util.getBaseDomainByLocationData
import com.zoho.mestatusiq.util.getEmailId
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.showToast
import com.zoho.mestatusiq.viewmodel.SettingsViewModel
import com.zoho.mestatusiq.viewmodel.`SettingsViewModel$1`
import com.zoho.mestatusiq.viewmodel.`SettingsViewModel$checkAndLogout$1$1$1$1$logoutUser$1$3`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Token DAO that also acts as the rooted-device dialog and logout listener.
 * The fields hold either the DAO's database objects or the values captured by the listener.
 */
public class TokenDao_Impl : RootedDeviceDialogListener, IAMOAuth2SDK.OnLogoutListener {
  /**
   * In DAO use this is cast to RoomDatabase; in listener use it is cast to IAMOAuth2SDKImpl by
   * onContinueClicked or to SettingsViewModel by both logout callbacks, so a mismatch raises
   * ClassCastException.
   */
  @JvmField
  public val __db: Any?

  @JvmField
  public val __insertionAdapterOfTokenTable: Any?

  @JvmField
  public val __preparedStmtOfUpdate: Any?

  @JvmField
  public val __preparedStmtOfDeleteAllOf: Any?

  @JvmField
  public val __preparedStmtOfDeleteAllOfForType: Any?

  @JvmField
  public val __preparedStmtOfUpdateTempToken: Any?

  public constructor(
    db: Any?,
    insertionAdapterOfTokenTable: Any?,
    preparedStmtOfUpdate: Any?,
    preparedStmtOfDeleteAllOf: Any?,
    preparedStmtOfDeleteAllOfForType: Any?,
    preparedStmtOfUpdateTempToken: String?
  ) {
    // Values are stored without any check. The last parameter is String?, so instances built here
    // hold only a string or null in the temp-token field, which onContinueClicked and
    // onLogoutSuccess read as a string.
    this.__db = db
    this.__insertionAdapterOfTokenTable = insertionAdapterOfTokenTable
    this.__preparedStmtOfUpdate = preparedStmtOfUpdate
    this.__preparedStmtOfDeleteAllOf = preparedStmtOfDeleteAllOf
    this.__preparedStmtOfDeleteAllOfForType = preparedStmtOfDeleteAllOfForType
    this.__preparedStmtOfUpdateTempToken = preparedStmtOfUpdateTempToken
  }

  /**
   * Fills the fields with the database and the statement objects that update and deleteAllOf cast
   * to SharedSQLiteStatement. An instance built here cannot serve the listener callbacks, whose
   * casts expect other types.
   */
  public constructor(database: AppDatabase) {
    this.__db = database
    this.__insertionAdapterOfTokenTable = `PNStatsDao_Impl$1`(database, 9)
    `JwtDao_Impl$2`(database, false, 1)
    this.__preparedStmtOfUpdate = `WorkSpecDao_Impl$2`(database, 12)
    this.__preparedStmtOfDeleteAllOf = `WorkSpecDao_Impl$2`(database, 13)
    this.__preparedStmtOfDeleteAllOfForType = `WorkSpecDao_Impl$2`(database, 14)
    `WorkSpecDao_Impl$2`(database, 15)
    this.__preparedStmtOfUpdateTempToken = `WorkSpecDao_Impl$2`(database, 16)
  }

  /**
   * Parameters are bound in the order zuid, accessToken, expiry, type, domain, state, not in
   * declaration order, because the placeholder positions in the shared statement decide what each
   * value means. Null strings are bound as SQL NULL, and the affected-row count is discarded.
   */
  public fun update(
    expiry: Long,
    domain: String?,
    accessToken: String?,
    state: String?,
    zuid: String?,
    type: String?
  ): Unit {
    val db = __db as RoomDatabase
    // Throws if called from inside a suspending Room transaction, so callers must use a blocking
    // context.
    db.assertNotSuspendingTransaction()
    val preparedStmtOfUpdate = __preparedStmtOfUpdate as SharedSQLiteStatement
    val _stmt: FrameworkSQLiteStatement = preparedStmtOfUpdate.acquire()
    var _argIndex: Int = 1
    if (zuid == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, zuid)
    }
    _argIndex = 2
    if (accessToken == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, accessToken)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, expiry)
    _argIndex = 4
    if (type == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, type)
    }
    _argIndex = 5
    if (domain == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, domain)
    }
    _argIndex = 6
    if (state == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, state)
    }
    // endTransaction in finally commits only when setTransactionSuccessful was reached, so a
    // failed executeUpdateDelete rolls back. The statement is released after that so the shared
    // statement can be acquired again.
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      preparedStmtOfUpdate.release(_stmt)
    }
  }

  /**
   * Uses the same acquire, bind, transaction and release sequence as update, with type as the only
   * argument, and a null type is bound as NULL.
   */
  public fun deleteAllOf(type: String?): Unit {
    val db = __db as RoomDatabase
    db.assertNotSuspendingTransaction()
    val preparedStmtOfDeleteAllOf = __preparedStmtOfDeleteAllOf as SharedSQLiteStatement
    val _stmt: FrameworkSQLiteStatement = preparedStmtOfDeleteAllOf.acquire()
    var _argIndex: Int = 1
    if (type == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, type)
    }
    db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      db.setTransactionSuccessful()
    } finally {
      db.endTransaction()
      preparedStmtOfDeleteAllOf.release(_stmt)
    }
  }

  /**
   * Under SQL rules a NULL compared with = is never true, so passing a null zuid matches no row
   * and returns null. type is non-null here, unlike in getTokens.
   */
  public fun get(zuid: String?, type: String): TokenTable? {
    val db = __db as RoomDatabase
    val _sql: String = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(2, _sql)
    var _argIndex: Int = 1
    if (zuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, zuid)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, type)
    db.assertNotSuspendingTransaction()
    // The cursor is opened only after every argument is bound; the statement is released in the
    // same finally block as the cursor.
    val _cursor: Cursor = Trace.query(db, _statement)
    try {
      // Each lookup throws if the column is missing from the result, so a changed table schema
      // fails here rather than producing a half-filled TokenTable.
      val _cursorIndexOfZUID: Int = getColumnIndexOrThrow(_cursor, "ZUID")
      val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
      val _cursorIndexOfScopes: Int = getColumnIndexOrThrow(_cursor, "scopes")
      val _cursorIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, "expiry")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfApiDomain: Int = getColumnIndexOrThrow(_cursor, "apiDomain")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      val _result: TokenTable?
      if(_cursor.moveToFirst()) {
        _result = TokenTable()
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _result.ZUID = null
        } else {
          _result.ZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _result.token = null
        } else {
          _result.token = _cursor.getString(_cursorIndexOfToken)
        }
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _result.scopes = null
        } else {
          _result.scopes = _cursor.getString(_cursorIndexOfScopes)
        }
        // expiry is the only column read without a null check, so it is always filled with a long.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry)
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType)
        }
        if (_cursor.isNull(_cursorIndexOfApiDomain)) {
          _result.apiDomain = null
        } else {
          _result.apiDomain = _cursor.getString(_cursorIndexOfApiDomain)
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _result.state = null
        } else {
          _result.state = _cursor.getString(_cursorIndexOfState)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      // Runs on both the return and the throw paths, so neither the cursor nor the pooled query
      // object leaks.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Runs the same query as get but returns every matching row. No match gives an empty list rather
   * than null, and a null type also gives an empty list under SQL NULL comparison.
   */
  public fun getTokens(zuid: String?, type: String?): ArrayList<TokenTable> {
    val db = __db as RoomDatabase
    val _sql: String = "SELECT * FROM IAMOAuthTokens WHERE ZUID = ? AND type = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(2, _sql)
    var _argIndex: Int = 1
    if (zuid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, zuid)
    }
    _argIndex = 2
    if (type == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, type)
    }
    db.assertNotSuspendingTransaction()
    val _cursor: Cursor = Trace.query(db, _statement)
    try {
      val _cursorIndexOfZUID: Int = getColumnIndexOrThrow(_cursor, "ZUID")
      val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
      val _cursorIndexOfScopes: Int = getColumnIndexOrThrow(_cursor, "scopes")
      val _cursorIndexOfExpiry: Int = getColumnIndexOrThrow(_cursor, "expiry")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfApiDomain: Int = getColumnIndexOrThrow(_cursor, "apiDomain")
      val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
      // The list is presized to the cursor's row count. For example, three matching rows give a
      // capacity of 3 and three added items.
      val _result: ArrayList<TokenTable> = java.util.ArrayList<TokenTable>(_cursor.getCount())
      while(_cursor.moveToNext()) {
        val _item: TokenTable
        _item = TokenTable()
        if (_cursor.isNull(_cursorIndexOfZUID)) {
          _item.ZUID = null
        } else {
          _item.ZUID = _cursor.getString(_cursorIndexOfZUID)
        }
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _item.token = null
        } else {
          _item.token = _cursor.getString(_cursorIndexOfToken)
        }
        if (_cursor.isNull(_cursorIndexOfScopes)) {
          _item.scopes = null
        } else {
          _item.scopes = _cursor.getString(_cursorIndexOfScopes)
        }
        _item.expiry = _cursor.getLong(_cursorIndexOfExpiry)
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType)
        }
        if (_cursor.isNull(_cursorIndexOfApiDomain)) {
          _item.apiDomain = null
        } else {
          _item.apiDomain = _cursor.getString(_cursorIndexOfApiDomain)
        }
        if (_cursor.isNull(_cursorIndexOfState)) {
          _item.state = null
        } else {
          _item.state = _cursor.getString(_cursorIndexOfState)
        }
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reports rooted_device failure to the static token callback when one is set; otherwise nothing
   * happens. No fields are read.
   */
  override fun onCancelClicked() {
    val callback = IAMOAuth2SDKImpl.tokenCallback
    if(callback != null)
        callback.onTokenFetchFailed(IAMErrorCodes.rooted_device)
  }

  /**
   * Forwards five stored values to internalPresentSignUp in field order. Every cast must match
   * what the six-argument constructor stored.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onContinueClicked() {
    (__db as IAMOAuth2SDKImpl).internalPresentSignUp(
        __insertionAdapterOfTokenTable as Context,
        __preparedStmtOfUpdate as SharedSQLiteStatement?,
        __preparedStmtOfDeleteAllOf as String?,
        __preparedStmtOfDeleteAllOfForType as Map<String, String>?,
        __preparedStmtOfUpdateTempToken as String?)
  }

  /**
   * Hands the same map, activity, nav controller and callback back to checkAndLogout on the stored
   * view model.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onLogoutFailed() {
    (__db as SettingsViewModel).checkAndLogout(
        __insertionAdapterOfTokenTable as HashMap<String, String>,
        __preparedStmtOfUpdate as Activity,
        __preparedStmtOfDeleteAllOf as NavHostController,
        __preparedStmtOfDeleteAllOfForType as () -> Unit)
  }

  @Suppress("UNCHECKED_CAST")
  override fun onLogoutSuccess() {
    // Used only when other accounts remain, where it is asserted non-null before removal.
    val latestUserEmail = __preparedStmtOfUpdateTempToken as String?
    val hashMap = __insertionAdapterOfTokenTable as HashMap<String, String>
    // Mutates the map held by the caller as well, since the same map object was passed to the
    // constructor.
    hashMap.put("method", "logoutAndRemoveCurrentUser")
    AppticsEvents.addEvent("Logged_Out_Successfully-USER_LIFE_CYCLE", null)
    AppticsLogs.writeLog("Event : ".plus("Logged_Out_Successfully-USER_LIFE_CYCLE"))
    val model = __db as SettingsViewModel
    val context = model.context
    val helper = Util.Companion
    // A null list skips both the account-switch and the logout-coroutine branches; the later steps
    // still run.
    val users = helper.getInstance(context).getAllSignedInUsers()
    if(users != null){
        val navController = __preparedStmtOfDeleteAllOf as NavHostController
        val activity = __preparedStmtOfUpdate as Activity
        val navToDashboard = __preparedStmtOfDeleteAllOfForType as () -> Unit
        if(!users.isEmpty()){
            // Another account is still signed in: switch to it
            showToast(context, R.string.account_signed_out)
            // The list is read again before first() is called; first() would throw on an empty
            // list.
            val latestUsers = helper.getInstance(context).getAllSignedInUsers()
            if(latestUsers != null){
                // The first remaining account becomes the current user, and currentUserData is
                // read afterwards.
                val user = latestUsers.first() as UserData?
                if(user != null){
                    helper.getInstance(context).setCurrentUser(user)
                }
            }
            helper.getInstance(context)
            // If there is no current user, neither the base domain nor the user details are
            // refreshed.
            val currentUser = IAMOAuth2SDKImpl.currentUserData
            if(currentUser != null){
                // The domain derived from the user's location is written to "baseDomainPtr" before
                // getUserDetails runs, and navToDashboard is called from its completion lambda.
                val baseDomain = getBaseDomainByLocationData(currentUser.location)
                preferenceUtils.writeValueToPreferences("baseDomainPtr", baseDomain)
                model.getUserDetails(activity, navController) { navToDashboard() }
            }
        }else{
            // With no accounts left, the logout work runs in viewModelScope, so it is cancelled if
            // the view model is cleared.
            model.viewModelScope.launch(
                block = (`SettingsViewModel$checkAndLogout$1$1$1$1$logoutUser$1$3`(model, navController, null, 3)
                    as suspend CoroutineScope.() -> Unit))
        }
    }

    // Runs whatever the branch above did. The IO-dispatched scope is not tied to any lifecycle, so
    // removal continues after the screen closes.
    val emailId = getEmailId()
    val accountOrgId = getAccountOrgId()
    CoroutineScope(Dispatchers.IO).launch(
        block = (`AppticsUser$removeUser$1`(emailId, accountOrgId, null, 0)
            as suspend CoroutineScope.() -> Unit))

    // Read after the possible current-user switch, so this reflects the accounts left once this
    // logout has finished.
    val remainingUsers = helper.getInstance(context).getAllSignedInUsers()

    if(remainingUsers != null && !remainingUsers.isEmpty()){
        // Throws NullPointerException if the email field is null. An empty email skips removal of
        // the stored user JSON.
        if(latestUserEmail!!.isNotEmpty()) {
            model.zPreferenceUtil.removeUserJson(latestUserEmail)
        }

    }else {
        // No account left: clear the stored preferences but keep the theme choice
        val instance = StatusIqApplication.instance
        // Builds the key whose alias opens the encrypted "StatusIq_Pref" file; the scheme must be
        // set before build_2 is called.
        val masterKey = RectList(instance, 7)
        masterKey.setKeyScheme()
        val sharedPreferences = EncryptedSharedPreferences.create(instance, "StatusIq_Pref",
            masterKey.build_2().mKeyAlias)

        try {
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // The theme flag is read before clear() so it survives. For example, with isDarkTheme
            // true, only isDarkTheme=true is left after the write. Its default is false.
            val isDarkThemeOn = sharedPreferences.getBoolean("isDarkTheme", false)
            editor.clear()
            editor.putBoolean("isDarkTheme", isDarkThemeOn)
            // apply() writes asynchronously, so a read made right after may still see the old
            // values.
            editor.apply()
        } catch (e: Exception) {
            e.message!!
        }
    }

    // Always runs last, after either preference path.
    model.viewModelScope.launch(
        block = (`SettingsViewModel$1`(model, null, 22) as suspend CoroutineScope.() -> Unit))
  }
}
