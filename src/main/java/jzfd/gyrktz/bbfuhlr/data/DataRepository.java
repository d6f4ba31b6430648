/*
 * Reads the JSON array in data.json and returns, in file order, the entries whose kind and type
 * match, each copied into a new DataModel. getArticles and getImages differ only in the kind they
 * pass to load, which rereads and reparses the whole file on every call. readAsset also serves
 * other asset paths as UTF-8 text.
 */
package jzfd.gyrktz.bbfuhlr.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.photo.album.App;
import jzfd.gyrktz.bbfuhlr.entity.DataModel;

/**
 * Articles and images from assets/data.json, in file order. A null type means every type.
 */
public class DataRepository {

    public static List<DataModel> getArticles(String type) {
        return load("article", type);
    }

    public static List<DataModel> getImages(String type) {
        return load("image", type);
    }

    private static List<DataModel> load(String kind, String type) {
        List<DataModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(readAsset("data.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // type is read only when a filter is given, so with null an entry needs no type
                // key; a missing kind, title, img or content key makes getString throw
                // JSONException, which ends the whole load.
                if (kind.equals(o.getString("kind")) && (type == null || type.equals(o.getString("type")))) {
                    DataModel model = new DataModel();
                    model.title = o.getString("title");
                    model.img = o.getString("img");
                    model.content = o.getString("content");
                    list.add(model);
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("assets/data.json is unreadable", e);
        }
        return list;
    }

    public static String readAsset(String path) throws IOException {
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded only after the whole stream is collected, so a multi-byte
            // character split across two 8192-byte reads stays intact.
            return out.toString("UTF-8");
        }
    }
}
