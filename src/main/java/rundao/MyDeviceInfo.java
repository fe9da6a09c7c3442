/*
 * Registers a DeviceInfo entity on the given greenDAO schema, keyed by a non-null unique Long
 * deviceId, with a Long appUserId and string columns for user and device details.
 */
package rundao;

import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

public class MyDeviceInfo {

    /**
     * 设备基本信息
     */
    public static void init(Schema schema) {

        // addEntity attaches the entity to the caller's schema, so the later generation step
        // includes it.
        Entity info = schema.addEntity("DeviceInfo");
        // These chained calls all constrain the same deviceId property.
        info.addLongProperty("deviceId").notNull().unique().primaryKey();
        info.addLongProperty("appUserId");
        info.addStringProperty("appUserName");
        info.addStringProperty("deviceName");
        info.addStringProperty("deviceSoftware");
        info.addStringProperty("deviceType");
        info.addStringProperty("type");
        info.addStringProperty("deviceSn");
        info.addStringProperty("deviceFlash");
        info.addStringProperty("deviceFlashAvail");
        info.addStringProperty("deviceRam");
        info.addStringProperty("deviceSysVersion");
        info.addStringProperty("scaleHorizontal");
        info.addStringProperty("scaleVertical");
    }
}
