/*
 * Base for table helpers, holding the greenDAO DAO that each subclass works through as mDbHelper.
 */
package com.selravo.greendaolib.db;

import com.selravo.greendaolib.utils.DbLog;

import org.greenrobot.greendao.AbstractDao;

public abstract class BaseDbHelper<T extends AbstractDao> {
    protected static String TAG = DbLog.TAG;
    protected T mDbHelper;

    public BaseDbHelper(T dbHelper) {
        this.mDbHelper = dbHelper;
    }

}
