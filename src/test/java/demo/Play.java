package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (not a test: `mvn -q test -Dtest=Play -Dplay=FILE`): starts MainActivity as the
 * launcher does, calls the JSBridge functions listed in FILE as the game's JS would, one a line
 * ("name argument"; a function with two arguments takes them as a JSON array of strings), lets the app
 * settle after each, and prints every JS statement the app sends back ("<"), each value returned ("=") and each
 * activity the app starts ("!"; its own are started, as Android would).
 */
public class Play extends AppTestBase {
    @Test
    public void play() throws Exception {
        String file = System.getProperty("play", "src/test/resources/play-example.txt");
        int shown = print(0);
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            int sp = line.indexOf(' ');
            String fn = sp < 0 ? line : line.substring(0, sp), arg = sp < 0 ? "" : line.substring(sp + 1);
            System.out.println("> " + line);
            Object r = call(fn, args(fn, arg));
            if (r != null) System.out.println("= " + r);
            startActivities();
            shown = print(shown);
        }
    }

    /** Android starts the activities the app asks for (WeChat's answer, the agreement); others are shown. */
    private static void startActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("! started " + i);
            if (i.getComponent() == null || !app.getPackageName().equals(i.getComponent().getPackageName())) continue;
            ActivityInfo a = app.getPackageManager().getActivityInfo(i.getComponent(), 0);
            Class<?> c = Class.forName(a.targetActivity != null ? a.targetActivity : a.name);
            Robolectric.buildActivity(c.asSubclass(Activity.class), i).setup();
            settle();
        }
    }

    private static String[] args(String fn, String arg) throws Exception {
        for (Method m : JSBridge.class.getMethods()) {
            if (!m.getName().equals(fn)) continue;
            if (m.getParameterCount() == 0) return new String[0];
            if (m.getParameterCount() == 1) return new String[]{arg};
            JSONArray a = new JSONArray(arg);
            String[] out = new String[a.length()];
            for (int i = 0; i < out.length; i++) out[i] = a.getString(i);
            return out;
        }
        return new String[]{arg};
    }

    private static int print(int from) {
        List<String> all = js();
        for (String s : all.subList(from, all.size())) System.out.println("< " + s);
        return all.size();
    }
}
