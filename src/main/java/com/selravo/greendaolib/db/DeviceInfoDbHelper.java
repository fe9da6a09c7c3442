/*
 * Wraps DeviceInfoDao with device-level operations: upsert one device, replace the whole table
 * with a batch, rename, load by id, delete, and list by user. Reads call detachAll first so
 * results come from the database rather than from entities cached in the DAO's identity scope.
 */
package com.selravo.greendaolib.db;

import com.selravo.greendaolib.bean.DeviceInfo;
import com.selravo.greendaolib.dao.DeviceInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceInfoDbHelper extends BaseDbHelper<DeviceInfoDao> {

    public DeviceInfoDbHelper(DeviceInfoDao dao) {
        super(dao);
    }

    public void setDeviceInfo(DeviceInfo info){
        // insertOrReplace overwrites any stored row with the same deviceId, or adds a new one.
        mDbHelper.insertOrReplace(info);
    }

    /**
     * Replaces every stored device with the given ones; a call with no arguments just empties the
     * table.
     */
    public void setDeviceInfo(DeviceInfo... info){
        mDbHelper.getDatabase().beginTransaction();
        try {
            clear();
            // The delete and the bulk insert share one transaction, so a duplicate key fails both
            // and the old rows stay.
            if(info.length>0){
                mDbHelper.insertInTx(info);
            }
            mDbHelper.getDatabase().setTransactionSuccessful();
        } finally {
            mDbHelper.getDatabase().endTransaction();
        }
    }

    public DeviceInfo updateDeviceInfoName(long deviceId, String name){
        // Expects a stored row for deviceId; the loaded entity keeps its other columns, so the
        // write-back changes only the name.
        DeviceInfo deviceInfo = getDeviceInfo(deviceId);
        deviceInfo.setDeviceName(name);
        mDbHelper.insertOrReplace(deviceInfo);
        return deviceInfo;
    }


    public DeviceInfo getDeviceInfo(long deviceId){
        mDbHelper.detachAll();
        // DEVICE_ID is the rowid alias, so loading by row id returns the device with this key.
        return mDbHelper.loadByRowId(deviceId);
    }

    public void deleteDeviceInfo(long deviceId){
        mDbHelper.deleteByKey(deviceId);
    }


    public List<DeviceInfo> getDeviceInfoList(long appUserId){
        mDbHelper.detachAll();
        QueryBuilder<DeviceInfo> qb = mDbHelper.queryBuilder();
        // Rows whose APP_USER_ID is NULL never match this equality, so devices without a user are
        // not listed.
        qb.where(DeviceInfoDao.Properties.AppUserId.eq(appUserId));
        return qb.list();
    }

    public void clear(){
        mDbHelper.deleteAll();
    }

}
