/*
 * Provides a greenDAO session that exposes a single DAO, the one for DeviceInfo records. The
 * constructor clones that DAO's configuration from the supplied map, gives the clone this
 * session's identity scope type, then builds the DAO and registers it for the DeviceInfo class.
 * clear empties only that scope.
 */
package com.selravo.greendaolib.dao;

import com.selravo.greendaolib.bean.DeviceInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DeviceInfoDao deviceInfoDao;

    private final DaoConfig deviceInfoDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold a DeviceInfoDao entry, otherwise the clone call fails. Cloning keeps
        // this session's identity scope separate from others built from the same map.
        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);

        registerDao(DeviceInfo.class, deviceInfoDao);
    }

    /**
     * Drops cached entities; the database rows themselves are untouched.
     */
    public void clear() {
        deviceInfoDaoConfig.clearIdentityScope();
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

}
