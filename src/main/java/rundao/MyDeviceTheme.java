/*
 * Registers a DeviceThemeInfo entity on the given greenDAO schema, keyed by a non-null unique Long
 * deviceId, with a Long appUserId and string device columns.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class MyDeviceTheme {

    /**
     * 设备主题
     */
    public static void init(Schema mSchema) {
        Entity theme = mSchema.addEntity("DeviceThemeInfo");
        theme.addLongProperty("deviceId").notNull().unique().primaryKey();//主键且唯一

        // These properties have no notNull constraint, so their columns may be null.
        theme.addLongProperty("appUserId");
        theme.addStringProperty("deviceName");
        theme.addStringProperty("deviceSoftware");
        theme.addStringProperty("deviceType");
        theme.addStringProperty("deviceSn");
        theme.addStringProperty("deviceFlash");
        theme.addStringProperty("deviceFlashAvail");
        theme.addStringProperty("deviceRam");
        theme.addStringProperty("deviceSysVersion");
    }
}
