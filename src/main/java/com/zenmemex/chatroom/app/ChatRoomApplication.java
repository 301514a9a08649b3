/*
 * Starts the app-wide libraries once per process and serves three lazily built objects to the rest
 * of the app. The user and the config follow the same pattern. Each getter parses the JSON under
 * its preference key on first use and caches it. Each setter replaces the cache and rewrites the
 * key, storing an empty string for null. getDaoSession opens the local database on its first call
 * and keeps that one session for the process.
 */
package com.zenmemex.chatroom.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.zenmemex.chatroom.msg.share.NimUIKit;
import com.zenmemex.chatroom.model.DaoSession;
import com.zenmemex.chatroom.model.PushMsgModelDao;
import com.zenmemex.chatroom.model.config.ConfigModel;
import com.zenmemex.chatroom.model.user.UserModel;
import com.zenmemex.chatroom.service.PushInitializeService;
import com.zenmemex.chatroom.service.PushIntentService;
import com.zenmemex.chatroom.utils.BaseJson;
import com.zenmemex.chatroom.utils.SharedPreferencesUtils;
import com.zenmemex.chatroom.utils.UtilsHelper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: starts the libraries, holds the logged-in user and the server config (both kept
 * as JSON in the preferences, so they survive a restart) and the greenDAO session of push messages.
 */
public class ChatRoomApplication extends Application {

    /**
     * Preference keys of the two JSON values; changing them makes a stored login and config
     * unreadable.
     */
    private static final String KEY_USER = "USER_JSON";
    private static final String KEY_CONFIG = "CONFIG_JSON";

    /** Set while a payment is running. */
    public static boolean IsPayRun = false;

    /**
     * Caches of the stored JSON; null means not yet read, or cleared by a setter.
     */
    private UserModel mUser;
    private ConfigModel mConfig;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        NimUIKit.init(this);
        FileDownloader.setupOnApplicationOnCreate(this);
        LitePal.initialize(this);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", UtilsHelper.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        PushManager.getInstance().initialize(this, PushInitializeService.class);
        PushManager.getInstance().registerPushIntentService(this, PushIntentService.class);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public UserModel getUser_2() {
        // While the cache is null, each call re-reads and re-parses the stored string, so after a
        // log-out every call parses the empty value again.
        if (mUser == null) {
            mUser = BaseJson.parserObject(UserModel.class,
                    SharedPreferencesUtils.getParam(this, KEY_USER, "").toString());
        }
        return mUser;
    }

    public void setUser(UserModel user) {
        mUser = user;
        // Cache and storage change together, so the next getUser_2, in this process or a later
        // one, sees the same user.
        SharedPreferencesUtils.setParam(this, KEY_USER, user == null ? "" : BaseJson.toJson(user));
    }

    public void deleteUser() {
        setUser(null);
    }

    /** Log-out: the stored user is dropped. */
    public void setNullUserToExit() {
        // Goes through deleteUser to setUser(null), which clears both the cache and the stored
        // JSON.
        deleteUser();
    }

    public ConfigModel getConfig() {
        if (mConfig == null) {
            mConfig = BaseJson.parserObject(ConfigModel.class,
                    SharedPreferencesUtils.getParam(this, KEY_CONFIG, "").toString());
        }
        return mConfig;
    }

    public void setConfig(ConfigModel config) {
        mConfig = config;
        SharedPreferencesUtils.setParam(this, KEY_CONFIG, config == null ? "" : BaseJson.toJson(config));
    }

    /** Session over the "chatroom.db" database, its PUSH_MSG_MODEL table created as greenDAO would. */
    public synchronized DaoSession getDaoSession() {
        // synchronized so that two threads asking at once cannot open two helpers and build two
        // sessions.
        if (mDaoSession == null) {
            // Version 1 with empty onCreate and onUpgrade: the helper creates no tables, and
            // raising the version would run no migration here.
            SQLiteOpenHelper helper = new SQLiteOpenHelper(this, "chatroom.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            Database db = new StandardDatabase(helper.getWritableDatabase());
            // The push table is set up here, right after the database opens on the first call in
            // each process, and not in the helper's onCreate.
            PushMsgModelDao.createTable(db, true);
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs =
                    new HashMap<Class<? extends AbstractDao<?, ?>>, DaoConfig>();
            // Only PushMsgModelDao is registered, so this session serves that DAO alone.
            configs.put(PushMsgModelDao.class, new DaoConfig(db, PushMsgModelDao.class));
            // Session scope caches loaded entities by key, so reading the same row twice in this
            // session returns the same object.
            mDaoSession = new DaoSession(db, IdentityScopeType.Session, configs);
        }
        return mDaoSession;
    }
}
