/*
 * Binds entity fields to the numbered parameters of a Room shared SQL statement and supplies that
 * statement's SQL. The classId given at construction picks one of thirteen entity operations. For
 * each classId, createQuery returns either an UPDATE OR ABORT that rewrites every column of one
 * row or a DELETE keyed on one column, and bind casts the entity and fills the '?' slots in
 * exactly the order the columns appear in that SQL. In each UPDATE the last slot is the WHERE key,
 * read again from the same entity, so the row is found by its current key value. JwtDao_Impl$4
 * takes an instance of this class from a MatcherMatchResult and calls handle on it with an
 * AppticsJwtInfo inside a transaction.
 */
package com.zoho.apptics.core.jwt;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.zoho.accounts.zohoaccounts.UserTable;
import com.zoho.accounts.zohoaccounts.database.TokenTable;
import com.zoho.apptics.core.device.AppticsDeviceInfo;
import com.zoho.apptics.core.engage.EngagementStats;
import com.zoho.apptics.core.exceptions.ANRStats;
import com.zoho.apptics.core.exceptions.CrashStats;
import com.zoho.apptics.core.exceptions.NonFatalStats;
import com.zoho.apptics.core.feedback.AttachmentEntity;
import com.zoho.apptics.core.feedback.FeedbackEntity;
import com.zoho.apptics.core.user.AppticsUserInfo;

import kotlin.text.MatcherMatchResult;

import okio.Path$Companion;

/**
 * Each classId pairs one SQL string in createQuery with one branch in bind, and the two must stay
 * in step. Adding, removing or reordering a column in a string needs the same change, at the same
 * slot number, in the matching branch.
 */
public final class JwtDao_Impl$2 extends EntityInsertionAdapter {
    // Selects which entity and statement this shared adapter handles.
    public final int classId;

    /**
     * Passes the database and flag z to the superclass with a third argument fixed to false.
     * classId is stored as given with no range check, so an unexpected value quietly selects the
     * default AppticsUserInfo branch.
     */
    public JwtDao_Impl$2(RoomDatabase roomDatabase, boolean z, int i) {
        super(roomDatabase, z, false);
        this.classId = i;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(FrameworkSQLiteStatement frameworkSQLiteStatement, Object obj) {
        // i is the 0/1 value for one boolean column per branch. It starts at 1 and is set to 0
        // only when that branch's flag is false, so isAnonymous=false binds 0 at slot 4. Only one
        // branch runs per call and each touches i at most once, so no branch sees another's
        // change.
        int i = 1;
        // Slots are 1-based, as SQLite numbers its parameters, and each slot number must equal the
        // position of its '?' in createQuery's string for the same classId.
        switch (this.classId) {
            case 0:
                // The cast is unchecked, so passing an entity of the wrong type for this classId
                // throws ClassCastException before any slot is bound.
                AppticsJwtInfo appticsJwtInfo = (AppticsJwtInfo) obj;
                String mappedDeviceId = appticsJwtInfo.mappedDeviceId;
                // Every nullable text field below follows this pattern: a null field binds SQL
                // NULL into its slot, and anything else is bound as text.
                if (mappedDeviceId == null) {
                    frameworkSQLiteStatement.bindNull(1);
                } else {
                    frameworkSQLiteStatement.bindString(1, mappedDeviceId);
                }
                // authToken goes to slot 2, matching `authToken` as the second column of the case
                // 0 SET list.
                String authToken = appticsJwtInfo.authToken;
                if (authToken == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, authToken);
                }
                // The fetch time is bound as a 64-bit integer unchanged, with no unit conversion.
                frameworkSQLiteStatement.bindLong(3, appticsJwtInfo.fetchedTimeInMillis);
                if (!appticsJwtInfo.isAnonymous) {
                    i = 0;
                }
                frameworkSQLiteStatement.bindLong(4, i);
                // anonymousIdTime fills slot 5 between the isAnonymous flag and
                // mappedIdForRefresh, following the SQL column order rather than field order.
                frameworkSQLiteStatement.bindLong(5, appticsJwtInfo.anonymousIdTime);
                String mappedIdForRefresh = appticsJwtInfo.mappedIdForRefresh;
                if (mappedIdForRefresh == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, mappedIdForRefresh);
                }
                // mappedUserIds is kept in one text column. Path$Companion.fromListToString turns
                // the list into a string, and a null result binds NULL to slot 7.
                String fromListToString = Path$Companion.fromListToString(appticsJwtInfo.mappedUserIds);
                if (fromListToString == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, fromListToString);
                }
                // Slot 8 is the WHERE key and reads mappedDeviceId again. The update therefore
                // targets the row whose key equals the entity's current device id, and the SET
                // writes that same value back. If mappedDeviceId is null, NULL lands in WHERE
                // `mappedDeviceId` = ?, which SQL equality never matches, so no row changes.
                String whereDeviceId = appticsJwtInfo.mappedDeviceId;
                if (whereDeviceId == null) {
                    frameworkSQLiteStatement.bindNull(8);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(8, whereDeviceId);
                    return;
                }
            case 1:
                // Case 1 feeds a one-parameter DELETE, so only the token is read from the
                // TokenTable and every other field is ignored.
                TokenTable tokenTable = (TokenTable) obj;
                String token = tokenTable.token;
                if (token == null) {
                    frameworkSQLiteStatement.bindNull(1);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(1, token);
                    return;
                }
            case 2:
                // Slots 1 to 21 follow the SET list of the APPUSER update, and slot 22 is the
                // WHERE ZUID.
                UserTable userTable = (UserTable) obj;
                String zuid = userTable.ZUID;
                if (zuid == null) {
                    frameworkSQLiteStatement.bindNull(1);
                } else {
                    frameworkSQLiteStatement.bindString(1, zuid);
                }
                String email = userTable.email;
                if (email == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, email);
                }
                String displayName = userTable.displayName;
                if (displayName == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, displayName);
                }
                // isOneAuth, enhancedVersion, signedIn and status are bound straight as integers,
                // with no boolean conversion, so whatever number the field holds is stored.
                frameworkSQLiteStatement.bindLong(4, userTable.isOneAuth);
                String location = userTable.location;
                if (location == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, location);
                }
                frameworkSQLiteStatement.bindLong(6, userTable.enhancedVersion);
                // profilePicUpdatedTime is written to the INFO_UPDATED_TIME column. Field and
                // column names differ here, so the mapping rests only on the slot number.
                String profilePicUpdatedTime = userTable.profilePicUpdatedTime;
                if (profilePicUpdatedTime == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, profilePicUpdatedTime);
                }
                String currentScopes = userTable.currentScopes;
                if (currentScopes == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, currentScopes);
                }
                String baseUrl = userTable.baseUrl;
                if (baseUrl == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, baseUrl);
                }
                frameworkSQLiteStatement.bindLong(10, userTable.signedIn);
                frameworkSQLiteStatement.bindLong(11, userTable.status);
                String appLockStatus = userTable.appLockStatus;
                if (appLockStatus == null) {
                    frameworkSQLiteStatement.bindNull(12);
                } else {
                    frameworkSQLiteStatement.bindString(12, appLockStatus);
                }
                // The two MFA flags are converted differently: an inline ternary for slot 13 and
                // the shared i for slot 14. Both give true → 1 and false → 0.
                frameworkSQLiteStatement.bindLong(13, userTable.mfaWithBioMetricConfigured ? 1L : 0L);
                if (!userTable.mfaSetupCompleted) {
                    i = 0;
                }
                frameworkSQLiteStatement.bindLong(14, i);
                String locale = userTable.locale;
                if (locale == null) {
                    frameworkSQLiteStatement.bindNull(15);
                } else {
                    frameworkSQLiteStatement.bindString(15, locale);
                }
                String gender = userTable.gender;
                if (gender == null) {
                    frameworkSQLiteStatement.bindNull(16);
                } else {
                    frameworkSQLiteStatement.bindString(16, gender);
                }
                String firstName = userTable.firstName;
                if (firstName == null) {
                    frameworkSQLiteStatement.bindNull(17);
                } else {
                    frameworkSQLiteStatement.bindString(17, firstName);
                }
                String lastName = userTable.lastName;
                if (lastName == null) {
                    frameworkSQLiteStatement.bindNull(18);
                } else {
                    frameworkSQLiteStatement.bindString(18, lastName);
                }
                // The user's timeZone field fills slot 19, which is the TIME_ZONE column of
                // APPUSER.
                String userTimeZone = userTable.timeZone;
                if (userTimeZone == null) {
                    frameworkSQLiteStatement.bindNull(19);
                } else {
                    frameworkSQLiteStatement.bindString(19, userTimeZone);
                }
                String profileUpdatedTime = userTable.profileUpdatedTime;
                if (profileUpdatedTime == null) {
                    frameworkSQLiteStatement.bindNull(20);
                } else {
                    frameworkSQLiteStatement.bindString(20, profileUpdatedTime);
                }
                String locationMeta = userTable.locationMeta;
                if (locationMeta == null) {
                    frameworkSQLiteStatement.bindNull(21);
                } else {
                    frameworkSQLiteStatement.bindString(21, locationMeta);
                }
                // Slot 22 reads ZUID again for WHERE `ZUID` = ?. A null ZUID matches no row, so
                // the update then changes nothing.
                String whereZuid = userTable.ZUID;
                if (whereZuid == null) {
                    frameworkSQLiteStatement.bindNull(22);
                    return;
                } else {
                    frameworkSQLiteStatement.bindString(22, whereZuid);
                    return;
                }
            case 3:
                // The AppticsDeviceInfo update has 33 slots. Slots 1–20 are text, 21–23 are
                // booleans as 0/1, and 24–26 and 29–30 are integers. Slots 27, 28 and 31 are text,
                // and rowId fills both 32 and 33.
                AppticsDeviceInfo appticsDeviceInfo = (AppticsDeviceInfo) obj;
                String uuid = appticsDeviceInfo.uuid;
                if (uuid == null) {
                    frameworkSQLiteStatement.bindNull(1);
                } else {
                    frameworkSQLiteStatement.bindString(1, uuid);
                }
                String model = appticsDeviceInfo.model;
                if (model == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, model);
                }
                String deviceType = appticsDeviceInfo.deviceType;
                if (deviceType == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, deviceType);
                }
                String appVersionName = appticsDeviceInfo.appVersionName;
                if (appVersionName == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, appVersionName);
                }
                String appVersionCode = appticsDeviceInfo.appVersionCode;
                if (appVersionCode == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, appVersionCode);
                }
                String serviceProvider = appticsDeviceInfo.serviceProvider;
                if (serviceProvider == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, serviceProvider);
                }
                // The device's timeZone text goes to slot 7. Its numeric timeZoneId is bound
                // separately at slot 25.
                String deviceTimeZone = appticsDeviceInfo.timeZone;
                if (deviceTimeZone == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, deviceTimeZone);
                }
                String ram = appticsDeviceInfo.ram;
                if (ram == null) {
                    frameworkSQLiteStatement.bindNull(8);
                } else {
                    frameworkSQLiteStatement.bindString(8, ram);
                }
                String rom = appticsDeviceInfo.rom;
                if (rom == null) {
                    frameworkSQLiteStatement.bindNull(9);
                } else {
                    frameworkSQLiteStatement.bindString(9, rom);
                }
                String osVersion = appticsDeviceInfo.osVersion;
                if (osVersion == null) {
                    frameworkSQLiteStatement.bindNull(10);
                } else {
                    frameworkSQLiteStatement.bindString(10, osVersion);
                }
                String screenWidth = appticsDeviceInfo.screenWidth;
                if (screenWidth == null) {
                    frameworkSQLiteStatement.bindNull(11);
                } else {
                    frameworkSQLiteStatement.bindString(11, screenWidth);
                }
                String screenHeight = appticsDeviceInfo.screenHeight;
                if (screenHeight == null) {
                    frameworkSQLiteStatement.bindNull(12);
                } else {
                    frameworkSQLiteStatement.bindString(12, screenHeight);
                }
                String appticsAppVersionId = appticsDeviceInfo.appticsAppVersionId;
                if (appticsAppVersionId == null) {
                    frameworkSQLiteStatement.bindNull(13);
                } else {
                    frameworkSQLiteStatement.bindString(13, appticsAppVersionId);
                }
                String appticsAppReleaseVersionId = appticsDeviceInfo.appticsAppReleaseVersionId;
                if (appticsAppReleaseVersionId == null) {
                    frameworkSQLiteStatement.bindNull(14);
                } else {
                    frameworkSQLiteStatement.bindString(14, appticsAppReleaseVersionId);
                }
                String appticsPlatformId = appticsDeviceInfo.appticsPlatformId;
                if (appticsPlatformId == null) {
                    frameworkSQLiteStatement.bindNull(15);
                } else {
                    frameworkSQLiteStatement.bindString(15, appticsPlatformId);
                }
                String appticsFrameworkId = appticsDeviceInfo.appticsFrameworkId;
                if (appticsFrameworkId == null) {
                    frameworkSQLiteStatement.bindNull(16);
                } else {
                    frameworkSQLiteStatement.bindString(16, appticsFrameworkId);
                }
                String appticsAaid = appticsDeviceInfo.appticsAaid;
                if (appticsAaid == null) {
                    frameworkSQLiteStatement.bindNull(17);
                } else {
                    frameworkSQLiteStatement.bindString(17, appticsAaid);
                }
                String appticsApid = appticsDeviceInfo.appticsApid;
                if (appticsApid == null) {
                    frameworkSQLiteStatement.bindNull(18);
                } else {
                    frameworkSQLiteStatement.bindString(18, appticsApid);
                }
                String appticsMapId = appticsDeviceInfo.appticsMapId;
                if (appticsMapId == null) {
                    frameworkSQLiteStatement.bindNull(19);
                } else {
                    frameworkSQLiteStatement.bindString(19, appticsMapId);
                }
                // appticsRsaKey is the last of the first twenty text slots. Each of the twenty
                // binds NULL when its field is null.
                String appticsRsaKey = appticsDeviceInfo.appticsRsaKey;
                if (appticsRsaKey == null) {
                    frameworkSQLiteStatement.bindNull(20);
                } else {
                    frameworkSQLiteStatement.bindString(20, appticsRsaKey);
                }
                // The three flags become 0/1. For example, isDirty=true, isAnonDirty=false and
                // isValid=false bind 1, 0 and 0 at slots 21, 22 and 23.
                frameworkSQLiteStatement.bindLong(21, appticsDeviceInfo.isDirty ? 1L : 0L);
                frameworkSQLiteStatement.bindLong(22, appticsDeviceInfo.isAnonDirty ? 1L : 0L);
                if (!appticsDeviceInfo.isValid) {
                    i = 0;
                }
                frameworkSQLiteStatement.bindLong(23, i);
                // deviceTypeId, timeZoneId and modelId are integer ids bound as they are at slots
                // 24 to 26.
                frameworkSQLiteStatement.bindLong(24, appticsDeviceInfo.deviceTypeId);
                frameworkSQLiteStatement.bindLong(25, appticsDeviceInfo.timeZoneId);
                frameworkSQLiteStatement.bindLong(26, appticsDeviceInfo.modelId);
                String deviceId = appticsDeviceInfo.deviceId;
                if (deviceId == null) {
                    frameworkSQLiteStatement.bindNull(27);
                } else {
                    frameworkSQLiteStatement.bindString(27, deviceId);
                }
                String anonymousId = appticsDeviceInfo.anonymousId;
                if (anonymousId == null) {
                    frameworkSQLiteStatement.bindNull(28);
                } else {
                    frameworkSQLiteStatement.bindString(28, anonymousId);
                }
                // osVersionId and flagTime take slots 29 and 30, between anonymousId and the os
                // text, following the SQL column order.
                frameworkSQLiteStatement.bindLong(29, appticsDeviceInfo.osVersionId);
                frameworkSQLiteStatement.bindLong(30, appticsDeviceInfo.flagTime);
                String os = appticsDeviceInfo.os;
                if (os == null) {
                    frameworkSQLiteStatement.bindNull(31);
                } else {
                    frameworkSQLiteStatement.bindString(31, os);
                }
                // rowId fills slot 32 (SET `rowId` = ?) and slot 33 (WHERE `rowId` = ?). The row
                // is matched by its own id, and the id is rewritten to the same value.
                long rowId = appticsDeviceInfo.rowId;
                frameworkSQLiteStatement.bindLong(32, rowId);
                frameworkSQLiteStatement.bindLong(33, rowId);
                return;
            case 4:
                // EngagementStats binds nine SET values and then rowId again at slot 10 for the
                // WHERE. rowId also sits at slot 3 because the SET list includes it.
                EngagementStats engagementStats = (EngagementStats) obj;
                frameworkSQLiteStatement.bindLong(1, engagementStats.deviceRowId);
                frameworkSQLiteStatement.bindLong(2, engagementStats.userRowId);
                frameworkSQLiteStatement.bindLong(3, engagementStats.rowId);
                frameworkSQLiteStatement.bindLong(4, engagementStats.sessionStartTime);
                String statsJson = engagementStats.statsJson;
                if (statsJson == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, statsJson);
                }
                // The sync counters and the first and last attempt times are all integers bound
                // without change at slots 6 to 9.
                frameworkSQLiteStatement.bindLong(6, engagementStats.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(7, engagementStats.retryCount);
                frameworkSQLiteStatement.bindLong(8, engagementStats.firstAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(9, engagementStats.lastAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(10, engagementStats.rowId);
                return;
            case 5:
                // ANRStats puts timeStamp at slot 3 and rowId at slot 4, whereas the crash update
                // has rowId at slot 3. Each branch follows its own SQL string's column order.
                ANRStats anrStats = (ANRStats) obj;
                frameworkSQLiteStatement.bindLong(1, anrStats.deviceRowId);
                frameworkSQLiteStatement.bindLong(2, anrStats.userRowId);
                frameworkSQLiteStatement.bindLong(3, anrStats.timeStamp);
                frameworkSQLiteStatement.bindLong(4, anrStats.rowId);
                String anrJson = anrStats.anrJson;
                if (anrJson == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, anrJson);
                }
                frameworkSQLiteStatement.bindLong(6, anrStats.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(7, anrStats.sessionStartTime);
                frameworkSQLiteStatement.bindLong(8, anrStats.retryCount);
                frameworkSQLiteStatement.bindLong(9, anrStats.firstAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(10, anrStats.lastAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(11, anrStats.rowId);
                return;
            case 6:
                // CrashStats has no timeStamp column, so crashJson is at slot 4 and the WHERE
                // rowId at slot 10.
                CrashStats crashStats = (CrashStats) obj;
                frameworkSQLiteStatement.bindLong(1, crashStats.deviceRowId);
                frameworkSQLiteStatement.bindLong(2, crashStats.userRowId);
                frameworkSQLiteStatement.bindLong(3, crashStats.rowId);
                String crashJson = crashStats.crashJson;
                if (crashJson == null) {
                    frameworkSQLiteStatement.bindNull(4);
                } else {
                    frameworkSQLiteStatement.bindString(4, crashJson);
                }
                frameworkSQLiteStatement.bindLong(5, crashStats.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(6, crashStats.sessionStartTime);
                frameworkSQLiteStatement.bindLong(7, crashStats.retryCount);
                frameworkSQLiteStatement.bindLong(8, crashStats.firstAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(9, crashStats.lastAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(10, crashStats.rowId);
                return;
            case 7:
                // NonFatalStats binds sessionId at slot 3 and sessionStartTime at slot 7 as two
                // separate integer columns. rowId is at 4 and again at 11 for the WHERE.
                NonFatalStats nonFatalStats = (NonFatalStats) obj;
                frameworkSQLiteStatement.bindLong(1, nonFatalStats.deviceRowId);
                frameworkSQLiteStatement.bindLong(2, nonFatalStats.userRowId);
                frameworkSQLiteStatement.bindLong(3, nonFatalStats.sessionId);
                frameworkSQLiteStatement.bindLong(4, nonFatalStats.rowId);
                String nonFatalJson = nonFatalStats.nonFatalJson;
                if (nonFatalJson == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, nonFatalJson);
                }
                frameworkSQLiteStatement.bindLong(6, nonFatalStats.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(7, nonFatalStats.sessionStartTime);
                frameworkSQLiteStatement.bindLong(8, nonFatalStats.retryCount);
                frameworkSQLiteStatement.bindLong(9, nonFatalStats.firstAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(10, nonFatalStats.lastAttemptTimestamp);
                frameworkSQLiteStatement.bindLong(11, nonFatalStats.rowId);
                return;
            case 8:
                // Case 8 is a DELETE: only the attachment's rowId is bound, and every other field
                // is ignored.
                frameworkSQLiteStatement.bindLong(1, ((AttachmentEntity) obj).rowId);
                return;
            case 9:
                // The attachment update turns three file-kind flags into 0/1 at slots 4 to 6, with
                // isImageFile using the shared i. For example, a log file that is not an image
                // binds 1 at slot 4 and 0 at slot 6.
                AttachmentEntity attachmentEntity = (AttachmentEntity) obj;
                frameworkSQLiteStatement.bindLong(1, attachmentEntity.feedbackRowId);
                frameworkSQLiteStatement.bindLong(2, attachmentEntity.rowId);
                String fileUri = attachmentEntity.fileUri;
                if (fileUri == null) {
                    frameworkSQLiteStatement.bindNull(3);
                } else {
                    frameworkSQLiteStatement.bindString(3, fileUri);
                }
                frameworkSQLiteStatement.bindLong(4, attachmentEntity.isLogFile ? 1L : 0L);
                frameworkSQLiteStatement.bindLong(5, attachmentEntity.isDiagnosticsFile ? 1L : 0L);
                if (!attachmentEntity.isImageFile) {
                    i = 0;
                }
                frameworkSQLiteStatement.bindLong(6, i);
                // The sync failure count is bound at slot 7, and slot 8 repeats rowId for WHERE
                // `rowId` = ?.
                frameworkSQLiteStatement.bindLong(7, attachmentEntity.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(8, attachmentEntity.rowId);
                return;
            case 10:
                // Case 10 deletes a FeedbackEntity row by rowId alone.
                frameworkSQLiteStatement.bindLong(1, ((FeedbackEntity) obj).rowId);
                return;
            case 11:
                // In the feedback update, feedInfoJson and guestMam are the only nullable text
                // slots. rowId is bound at slot 3 for the SET and at slot 8 for the WHERE.
                FeedbackEntity feedbackEntity = (FeedbackEntity) obj;
                frameworkSQLiteStatement.bindLong(1, feedbackEntity.deviceRowId);
                frameworkSQLiteStatement.bindLong(2, feedbackEntity.userRowId);
                frameworkSQLiteStatement.bindLong(3, feedbackEntity.rowId);
                frameworkSQLiteStatement.bindLong(4, feedbackEntity.feedbackId);
                String feedInfoJson = feedbackEntity.feedInfoJson;
                if (feedInfoJson == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, feedInfoJson);
                }
                String guestMam = feedbackEntity.guestMam;
                if (guestMam == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, guestMam);
                }
                frameworkSQLiteStatement.bindLong(7, feedbackEntity.syncFailedCounter);
                frameworkSQLiteStatement.bindLong(8, feedbackEntity.rowId);
                return;
            default:
                // Any classId outside 0 to 11 treats obj as AppticsUserInfo. Slots 1 to 10 follow
                // the SET list, and slot 11 repeats rowId for the WHERE.
                AppticsUserInfo appticsUserInfo = (AppticsUserInfo) obj;
                String userId = appticsUserInfo.userId;
                if (userId == null) {
                    frameworkSQLiteStatement.bindNull(1);
                } else {
                    frameworkSQLiteStatement.bindString(1, userId);
                }
                String appVersionId = appticsUserInfo.appVersionId;
                if (appVersionId == null) {
                    frameworkSQLiteStatement.bindNull(2);
                } else {
                    frameworkSQLiteStatement.bindString(2, appVersionId);
                }
                // isCurrent, fromOldSDK and isCustomerTracked are each stored as 1 when true and 0
                // when false.
                frameworkSQLiteStatement.bindLong(3, appticsUserInfo.isCurrent ? 1L : 0L);
                frameworkSQLiteStatement.bindLong(4, appticsUserInfo.rowId);
                String appticsUserId = appticsUserInfo.appticsUserId;
                if (appticsUserId == null) {
                    frameworkSQLiteStatement.bindNull(5);
                } else {
                    frameworkSQLiteStatement.bindString(5, appticsUserId);
                }
                String orgId = appticsUserInfo.orgId;
                if (orgId == null) {
                    frameworkSQLiteStatement.bindNull(6);
                } else {
                    frameworkSQLiteStatement.bindString(6, orgId);
                }
                String appticsOrgId = appticsUserInfo.appticsOrgId;
                if (appticsOrgId == null) {
                    frameworkSQLiteStatement.bindNull(7);
                } else {
                    frameworkSQLiteStatement.bindString(7, appticsOrgId);
                }
                frameworkSQLiteStatement.bindLong(8, appticsUserInfo.fromOldSDK ? 1L : 0L);
                frameworkSQLiteStatement.bindLong(9, appticsUserInfo.isCustomerTracked ? 1L : 0L);
                String userProperties = appticsUserInfo.userProperties;
                if (userProperties == null) {
                    frameworkSQLiteStatement.bindNull(10);
                } else {
                    frameworkSQLiteStatement.bindString(10, userProperties);
                }
                frameworkSQLiteStatement.bindLong(11, appticsUserInfo.rowId);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The number of '?' in each string equals the highest slot bound by the matching bind
        // branch. That is 8 for case 0, 22 for case 2, 33 for case 3 and 1 for each DELETE.
        switch (this.classId) {
            case 0:
                // UPDATE OR ABORT means SQLite, on a constraint conflict, aborts this statement,
                // undoes its own changes and reports an error. Earlier statements in the enclosing
                // transaction are kept.
                return "UPDATE OR ABORT `AppticsJwtInfo` SET `mappedDeviceId` = ?,`authToken` = ?,`fetchedTimeInMillis` = ?,`isAnonymous` = ?,`anonymousIdTime` = ?,`mappedIdForRefresh` = ?,`mappedUserIds` = ? WHERE `mappedDeviceId` = ?";
            case 1:
                // Each DELETE takes a single parameter, the key bound at slot 1 by the matching
                // bind branch.
                return "DELETE FROM `IAMOAuthTokens` WHERE `token` = ?";
            case 2:
                return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?";
            case 3:
                return "UPDATE OR ABORT `AppticsDeviceInfo` SET `uuid` = ?,`model` = ?,`deviceType` = ?,`appVersionName` = ?,`appVersionCode` = ?,`serviceProvider` = ?,`timeZone` = ?,`ram` = ?,`rom` = ?,`osVersion` = ?,`screenWidth` = ?,`screenHeight` = ?,`appticsAppVersionId` = ?,`appticsAppReleaseVersionId` = ?,`appticsPlatformId` = ?,`appticsFrameworkId` = ?,`appticsAaid` = ?,`appticsApid` = ?,`appticsMapId` = ?,`appticsRsaKey` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ?,`deviceId` = ?,`anonymousId` = ?,`osVersionId` = ?,`flagTime` = ?,`os` = ?,`rowId` = ? WHERE `rowId` = ?";
            case 4:
                return "UPDATE OR ABORT `EngagementStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`sessionStartTime` = ?,`statsJson` = ?,`syncFailedCounter` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 5:
                return "UPDATE OR ABORT `ANRStats` SET `deviceRowId` = ?,`userRowId` = ?,`timeStamp` = ?,`rowId` = ?,`anrJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 6:
                return "UPDATE OR ABORT `CrashStats` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`crashJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 7:
                return "UPDATE OR ABORT `NonFatalStats` SET `deviceRowId` = ?,`userRowId` = ?,`sessionId` = ?,`rowId` = ?,`nonFatalJson` = ?,`syncFailedCounter` = ?,`sessionStartTime` = ?,`retryCount` = ?,`firstAttemptTimestamp` = ?,`lastAttemptTimestamp` = ? WHERE `rowId` = ?";
            case 8:
                // Attachment and feedback rows each have two statements here: a DELETE by rowId
                // (classIds 8 and 10) and a full-row UPDATE (classIds 9 and 11).
                return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
            case 9:
                return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
            case 10:
                return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
            case 11:
                return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
            default:
                // The default string is the AppticsUserInfo update with 11 parameters, returned
                // for every classId outside 0 to 11.
                return "UPDATE OR ABORT `AppticsUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`appticsUserId` = ?,`orgId` = ?,`appticsOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?";
        }
    }

    /**
     * Builds the AppticsJwtInfo update directly: classId is fixed at 0 and the superclass receives
     * the database and 1.
     */
    public JwtDao_Impl$2(MatcherMatchResult matcherMatchResult, RoomDatabase roomDatabase) {
        super(roomDatabase, 1);
        this.classId = 0;
    }
}
