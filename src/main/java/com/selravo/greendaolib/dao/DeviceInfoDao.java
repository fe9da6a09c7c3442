/*
 * Maps DeviceInfo objects to rows of the DEVICE_INFO SQLite table through greenDAO's AbstractDao,
 * which calls these hooks to create the table, save rows, load rows and read keys. The column
 * order in createTable, the Property ordinals, the bind positions in bindValues and the cursor
 * offsets in readEntity must all agree: property n is bound at position n+1 and read at offset+n.
 * The primitive long deviceId is the primary key, and DEVICE_ID declared as INTEGER PRIMARY KEY is
 * SQLite's rowid alias, so an insert's rowid is the device id. Every other column is nullable and
 * null round-trips as SQL NULL.
 */
package com.selravo.greendaolib.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selravo.greendaolib.bean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable put into their SQL.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; it is bound at position 1 and
         * read at offset+0.
         */
        public final static Property DeviceId = new Property(0, long.class, "deviceId", true, "DEVICE_ID");
        /**
         * appUserId is a boxed Long so that a device without a user maps to SQL NULL;
         * getDeviceInfoList in DeviceInfoDbHelper filters on this column.
         */
        public final static Property AppUserId = new Property(1, Long.class, "appUserId", false, "APP_USER_ID");
        public final static Property AppUserName = new Property(2, String.class, "appUserName", false, "APP_USER_NAME");
        public final static Property DeviceName = new Property(3, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceSoftware = new Property(4, String.class, "deviceSoftware", false, "DEVICE_SOFTWARE");
        public final static Property DeviceType = new Property(5, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property DeviceSn = new Property(7, String.class, "deviceSn", false, "DEVICE_SN");
        public final static Property DeviceFlash = new Property(8, String.class, "deviceFlash", false, "DEVICE_FLASH");
        public final static Property DeviceFlashAvail = new Property(9, String.class, "deviceFlashAvail", false, "DEVICE_FLASH_AVAIL");
        public final static Property DeviceRam = new Property(10, String.class, "deviceRam", false, "DEVICE_RAM");
        public final static Property DeviceSysVersion = new Property(11, String.class, "deviceSysVersion", false, "DEVICE_SYS_VERSION");
        public final static Property ScaleHorizontal = new Property(12, String.class, "scaleHorizontal", false, "SCALE_HORIZONTAL");
        public final static Property ScaleVertical = new Property(13, String.class, "scaleVertical", false, "SCALE_VERTICAL");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to AbstractDao along with the config; the one-argument constructor
     * above supplies only the config.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "DEVICE_INFO" (...), so
        // a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"DEVICE_ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: deviceId
                "\"APP_USER_ID\" INTEGER," + // 1: appUserId
                "\"APP_USER_NAME\" TEXT," + // 2: appUserName
                "\"DEVICE_NAME\" TEXT," + // 3: deviceName
                "\"DEVICE_SOFTWARE\" TEXT," + // 4: deviceSoftware
                "\"DEVICE_TYPE\" TEXT," + // 5: deviceType
                "\"TYPE\" TEXT," + // 6: type
                "\"DEVICE_SN\" TEXT," + // 7: deviceSn
                "\"DEVICE_FLASH\" TEXT," + // 8: deviceFlash
                "\"DEVICE_FLASH_AVAIL\" TEXT," + // 9: deviceFlashAvail
                "\"DEVICE_RAM\" TEXT," + // 10: deviceRam
                "\"DEVICE_SYS_VERSION\" TEXT," + // 11: deviceSysVersion
                "\"SCALE_HORIZONTAL\" TEXT," + // 12: scaleHorizontal
                "\"SCALE_VERTICAL\" TEXT);"); // 13: scaleVertical
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error;
        // with true the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // The statement can be reused across entities, so clearing first makes every null field
        // skipped below go in as NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();
        // deviceId is a primitive long, so position 1 is bound on every call and cannot be left
        // NULL.
        stmt.bindLong(1, entity.getDeviceId());
 
        // Each nullable field goes to its ordinal plus one, e.g. appUserId (ordinal 1) at position
        // 2 and scaleVertical (ordinal 13) at 14, and is left unbound when null.
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(2, appUserId);
        }
 
        String appUserName = entity.getAppUserName();
        if (appUserName != null) {
            stmt.bindString(3, appUserName);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String deviceSoftware = entity.getDeviceSoftware();
        if (deviceSoftware != null) {
            stmt.bindString(5, deviceSoftware);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(6, deviceType);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(8, deviceSn);
        }
 
        String deviceFlash = entity.getDeviceFlash();
        if (deviceFlash != null) {
            stmt.bindString(9, deviceFlash);
        }
 
        String deviceFlashAvail = entity.getDeviceFlashAvail();
        if (deviceFlashAvail != null) {
            stmt.bindString(10, deviceFlashAvail);
        }
 
        String deviceRam = entity.getDeviceRam();
        if (deviceRam != null) {
            stmt.bindString(11, deviceRam);
        }
 
        String deviceSysVersion = entity.getDeviceSysVersion();
        if (deviceSysVersion != null) {
            stmt.bindString(12, deviceSysVersion);
        }
 
        String scaleHorizontal = entity.getScaleHorizontal();
        if (scaleHorizontal != null) {
            stmt.bindString(13, scaleHorizontal);
        }
 
        String scaleVertical = entity.getScaleVertical();
        if (scaleVertical != null) {
            stmt.bindString(14, scaleVertical);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; a
        // column added or moved must be changed in both methods.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDeviceId());
 
        Long appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindLong(2, appUserId);
        }
 
        String appUserName = entity.getAppUserName();
        if (appUserName != null) {
            stmt.bindString(3, appUserName);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(4, deviceName);
        }
 
        String deviceSoftware = entity.getDeviceSoftware();
        if (deviceSoftware != null) {
            stmt.bindString(5, deviceSoftware);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(6, deviceType);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String deviceSn = entity.getDeviceSn();
        if (deviceSn != null) {
            stmt.bindString(8, deviceSn);
        }
 
        String deviceFlash = entity.getDeviceFlash();
        if (deviceFlash != null) {
            stmt.bindString(9, deviceFlash);
        }
 
        String deviceFlashAvail = entity.getDeviceFlashAvail();
        if (deviceFlashAvail != null) {
            stmt.bindString(10, deviceFlashAvail);
        }
 
        String deviceRam = entity.getDeviceRam();
        if (deviceRam != null) {
            stmt.bindString(11, deviceRam);
        }
 
        String deviceSysVersion = entity.getDeviceSysVersion();
        if (deviceSysVersion != null) {
            stmt.bindString(12, deviceSysVersion);
        }
 
        String scaleHorizontal = entity.getScaleHorizontal();
        if (scaleHorizontal != null) {
            stmt.bindString(13, scaleHorizontal);
        }
 
        String scaleVertical = entity.getScaleVertical();
        if (scaleVertical != null) {
            stmt.bindString(14, scaleVertical);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it sits at offset itself.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so other columns may come
        // before them; table column n is read at offset+n, so with offset 0 deviceSn comes from
        // index 7 and with offset 5 from index 12.
        DeviceInfo entity = new DeviceInfo( //
            cursor.getLong(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // appUserId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appUserName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deviceSoftware
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deviceType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviceSn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceFlash
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceFlashAvail
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // deviceRam
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // deviceSysVersion
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // scaleHorizontal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // scaleVertical
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Refills an existing object in place with the same offset rules as the constructing
        // overload; every setter is called, so a NULL column clears a field instead of leaving its
        // old value.
        entity.setDeviceId(cursor.getLong(offset + 0));
        entity.setAppUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceSoftware(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviceSn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceFlash(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceFlashAvail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceRam(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeviceSysVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setScaleHorizontal(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScaleVertical(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // Because DEVICE_ID is the rowid alias, rowId is the stored device id; writing it back
        // keeps the object in step, e.g. an insert stored at rowid 42 leaves getDeviceId()
        // returning 42.
        entity.setDeviceId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceInfo entity) {
        // Returns the boxed deviceId; null comes only from a null entity, never from a loaded row.
        if(entity != null) {
            return entity.getDeviceId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DeviceInfo entity) {
        // A primitive key has no null state to tell whether an entity has a key, so this call
        // throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao update calls on DeviceInfo entities.
        return true;
    }
}
