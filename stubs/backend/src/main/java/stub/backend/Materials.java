/*
 * STAND-IN part of the backend (see BackendServer): the material library. Records come from
 * data/materials.json, each naming a file under files/upload/public/; the file's MD5 and public URL
 * are worked out at start. A list is filtered by category (subjectType), sub-type, direction and
 * scale; an empty filter matches all.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Materials {

    /** The category the background-decoration list serves: the clock dials. */
    static final String DECORATION = "表盘";

    static class Material {
        long id;
        String subjectType;
        String subType;
        String direction;
        String scale;
        String fileName;
        String fileMd5;
        String fileLocation;
    }

    private final List<Material> all = new ArrayList<>();

    Materials(JsonArray seed, Path files, String urlPrefix) throws IOException {
        for (JsonElement e : seed) {
            Material m = BackendServer.GSON.fromJson(e, Material.class);
            m.fileMd5 = BackendServer.md5(Files.readAllBytes(files.resolve(m.fileName)));
            m.fileLocation = urlPrefix + m.fileName;
            all.add(m);
        }
    }

    Map<String, Object> list(String subjectType, String subType, String direction, String scale) {
        List<Material> list = new ArrayList<>();
        for (Material m : all) {
            if (matches(subjectType, m.subjectType) && matches(subType, m.subType)
                    && matches(direction, m.direction) && matches(scale, m.scale)) {
                list.add(m);
            }
        }
        return Accounts.page(list);
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }
}
