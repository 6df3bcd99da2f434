/*
 * Script entry with an id and a title, plus a static list of all entries. parseScripts fills that
 * list from a JSON array of objects with ID and Title fields, optionally preceded by a "!!scripts"
 * prefix.
 */
package app.colorsettings;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Script {
    public static ArrayList scripts;
    public int id;
    public String title;

    static {
        Script.scripts = new ArrayList();
    }

    public static void parseScripts(String input) {
        if (input.startsWith("!!scripts")) {
            input = input.replaceFirst("!!scripts", "");
        }
        ArrayList result = new ArrayList();
        try {
            JSONArray array = new JSONArray(input);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                int scriptId = object.getInt("ID");
                String scriptTitle = object.getString("Title");
                Script value = new Script();
                value.id = scriptId;
                value.title = scriptTitle;
                result.add(value);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // The shared list is replaced, not appended to, on every call, even after an error.
        Script.scripts = result;
    }
}
