/*
 * Builds a greenDAO session for PushMsgModel alone: the constructor copies that DAO's config, sets
 * up its identity scope, then creates the DAO and registers it under the entity class.
 */
package com.zenmemex.chatroom.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pushMsgModelDaoConfig;

    private final PushMsgModelDao pushMsgModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config. If the map has no PushMsgModelDao.class
        // entry, get returns null and this throws NullPointerException.
        pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);

        registerDao(PushMsgModel.class, pushMsgModelDao);
    }

    /**
     * Drops only the cached entities; the DAO and its config stay usable.
     */
    public void clear() {
        pushMsgModelDaoConfig.clearIdentityScope();
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return pushMsgModelDao;
    }

}
