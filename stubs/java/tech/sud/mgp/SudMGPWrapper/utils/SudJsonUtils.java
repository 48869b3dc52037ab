// Stand-in for the SudMGPWrapper JSON helper (tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils, not served), on Gson.
package tech.sud.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;

public class SudJsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object o) { return gson.toJson(o); }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
