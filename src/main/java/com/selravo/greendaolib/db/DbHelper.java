/*
 * Holds one process-wide DaoSession for the database named by DbConfig.DB_NAME and hands out table
 * helpers built on it. init must run before getInstance, which returns null until then; the first
 * init creates the session and later calls, with any context, are ignored because the volatile
 * field is checked again inside the lock.
 */
package com.selravo.greendaolib.db;

import android.content.Context;

import com.selravo.greendaolib.config.DbConfig;
import com.selravo.greendaolib.dao.DaoMaster;
import com.selravo.greendaolib.dao.DaoSession;

public class DbHelper {
    private static volatile DbHelper instance;
    private Context mContext;
    private DaoSession mDaoSession;

    private DeviceInfoDbHelper mDeviceInfoDbHelper;

    public DbHelper(Context context){
        mContext = context;
        mDaoSession = DaoMaster.newDevSession(mContext, DbConfig.DB_NAME);
    }

    public static void init(Context context){
        if(instance==null){
            synchronized (DbHelper.class){
                if(instance==null){
                    instance = new DbHelper(context);
                }
            }
        }
    }

    public static DbHelper getInstance() {
        return instance;
    }

    /**
     * Created on the first call and reused after it, so callers of one DbHelper share a single
     * helper and its DAO.
     */
    public DeviceInfoDbHelper getDeviceInfoDbHelper() {
        if (mDeviceInfoDbHelper == null) {
            mDeviceInfoDbHelper = new DeviceInfoDbHelper(mDaoSession.getDeviceInfoDao());
        }
        return mDeviceInfoDbHelper;
    }
}
