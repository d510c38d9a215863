package com.zoho.apptics.core;

import androidx.room.RoomDatabase;

import com.zoho.apptics.core.device.DeviceDao_Impl;
import com.zoho.apptics.core.engage.EngagementDao_Impl;
import com.zoho.apptics.core.exceptions.ANRDao_Impl;
import com.zoho.apptics.core.exceptions.CrashDao_Impl;
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl;
import com.zoho.apptics.core.feedback.AttachmentDao_Impl;
import com.zoho.apptics.core.feedback.FeedbackDao_Impl;
import com.zoho.apptics.core.jwt.JwtDao_Impl;
import com.zoho.apptics.core.user.UserDao_Impl;
import com.zoho.apptics.pns.PNStatsDao_Impl;

/**
 * The SDK's Room database (version 10). No annotation processor runs in this build, so the
 * schema lives in AppticsDB_Impl and each getter hands out the hand-written DAO for one table.
 * Written in Java so that Kotlin callers can use both getUserDao() and userDao.
 */
public abstract class AppticsDB extends RoomDatabase {
    public abstract DeviceDao_Impl getDeviceDao();

    public abstract UserDao_Impl getUserDao();

    public abstract EngagementDao_Impl getEngagementDao();

    public abstract CrashDao_Impl getCrashDao();

    public abstract NonFatalDao_Impl getNonFatalDao();

    public abstract ANRDao_Impl getANRDao();

    public abstract FeedbackDao_Impl getFeedbackDao();

    public abstract AttachmentDao_Impl getAttachmentDao();

    public abstract JwtDao_Impl getJwtDao();

    public abstract PNStatsDao_Impl getPNStatsDao();
}
