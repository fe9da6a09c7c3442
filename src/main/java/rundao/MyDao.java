/*
 * Generator entry point that builds a version-7 greenDAO schema, adds the device info entity and
 * writes the entity and DAO sources into greendaolib/src/main/java.
 */
package rundao;

import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Schema;

public class MyDao {

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(7, "com.selravo.greendaolib.bean");
        schema.setDefaultJavaPackageDao("com.selravo.greendaolib.dao");

        // This must run before generateAll, or the entity would be missing from the output.
        MyDeviceInfo.init(schema);

        // 第二个参数:生成的greendao文件路径
        new DaoGenerator().generateAll(schema, "greendaolib/src/main/java");
    }
}
