/*
 * Immutable pairing of a JSONObject with its MetaInfo. The static getters read the fields of a
 * holder, which must not be null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWithInfo {
    public final JSONObject json;
    public final MetaInfo info;

    public JsonWithInfo(JSONObject json, MetaInfo info) {
        this.json = json;
        this.info = info;
    }

    public static MetaInfo getInfo(JsonWithInfo holder) {
        return holder.info;
    }

    public static JSONObject getJson(JsonWithInfo holder) {
        return holder.json;
    }
}
