package app.sdk;

import android.content.Context;
import android.text.TextUtils;

import app.core.ScreenShotListener;
import app.core.SendThread;

import com.talretia.game.mpsdk.utils.FileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The SDK's application context and shared helpers (one class for the AppContext every SDK package
 * imports): HTTP on a worker thread, JSON maps, the device-id cache and the server day.
 */
public class AppContext {
    public static Context context;
    /** Server time (ms) of the last version config and the local time it arrived. */
    public static long serverTime;
    public static long serverTimeAt;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Async GET: body to onResponse, transport failure to onFailure, on the worker thread. */
    public static void httpGet(String url, ScreenShotListener callback) {
        new SendThread(url, null, callback).start();
    }

    public static String getCachedCuid() {
        return FileUtil.readCUUIDFromSDCard();
    }

    public static void saveCuid(String cuid) {
        if (!TextUtils.isEmpty(cuid)) FileUtil.writeCUUIDToSDCard(cuid);
    }

    public static void setServerTime(long time) {
        serverTime = time;
        serverTimeAt = System.currentTimeMillis();
    }

    /** Start (00:00, local zone) of the server's current day in ms; 0 before any server time. */
    public static long getServerTime() {
        if (serverTime <= 0L) return 0L;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(serverTime + System.currentTimeMillis() - serverTimeAt);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** JSON object text to a Map; nested objects become Maps. */
    public static Map<String, Object> jsonToMap(String json, Map<String, Object> into) {
        try {
            return toMap(new JSONObject(json), into);
        } catch (Exception e) {
            return into == null ? new HashMap<String, Object>() : into;
        }
    }

    private static Map<String, Object> toMap(JSONObject jo, Map<String, Object> into) {
        Map<String, Object> map = into == null ? new HashMap<String, Object>() : into;
        for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = jo.opt(k);
            map.put(k, v instanceof JSONObject ? toMap((JSONObject) v, null) : v);
        }
        return map;
    }

    public static String mapToJson(Map map) {
        return new JSONObject(map).toString();
    }

    /** Entries holding an array under key are replaced by that array's items; others stay. */
    public static JSONArray extractTable(JSONArray in, String key) {
        if (in == null) return null;
        JSONArray out = new JSONArray();
        for (int i = 0; i < in.length(); i++) {
            JSONObject jo = in.optJSONObject(i);
            JSONArray table = jo == null ? null : jo.optJSONArray(key);
            if (table == null) {
                out.put(in.opt(i));
            } else {
                for (int j = 0; j < table.length(); j++) out.put(table.opt(j));
            }
        }
        return out;
    }
}
