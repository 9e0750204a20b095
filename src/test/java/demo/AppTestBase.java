package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.ads.AdConfig;
import app.ads.SplashManager;
import app.config.do_.UmsConfigManager;
import app.core.SpManager;
import app.login.MpsdkMgr2;
import app.sdk.AppContext;

import com.dalrorex.core.api.DALROREX;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

/** Starts the platform server and the app as the launcher does, and plays the game's side of JSBridge. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;

    @Before
    public void startApp() {
        PlatformServer.start();
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        PlatformServer.requests.clear();
        freshSdk();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** DALROREX.init runs once a process and Robolectric keeps static fields: each test starts as a new process. */
    protected static void freshSdk() {
        try {
            for (Field f : new Field[]{DALROREX.class.getDeclaredField("HAS_INIT"), AdConfig.class.getDeclaredField("instance")}) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? (Object) false : null);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        UmsConfigManager.instance = null;
        MpsdkMgr2.instance = null;
        SplashManager.instance = null;
        if (AppContext.getContext() != null) SpManager.SpManagerHolder.INSTANCE.manager.sp.edit().clear().commit();
    }

    /** Calls a JSBridge function by name, as the engine does through reflection, then lets the app settle. */
    protected static Object call(String fn, String... args) {
        try {
            for (Method m : JSBridge.class.getMethods()) {
                if (m.getName().equals(fn) && m.getParameterCount() == args.length) {
                    Object r = m.invoke(null, (Object[]) args);
                    settle();
                    return r;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(fn, e);
        }
        throw new AssertionError("no JSBridge." + fn + " with " + args.length + " arguments");
    }

    /** Runs the main looper until it, the JS sent back and the server's requests stay quiet for a while. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0, seen = -1;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = Cocos2dxJavascriptJavaBridge.evaluated.size() + PlatformServer.requests.size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Every JS statement the app has sent to the game since the start of the test. */
    protected static List<String> js() {
        synchronized (Cocos2dxJavascriptJavaBridge.evaluated) {
            return new ArrayList<>(Cocos2dxJavascriptJavaBridge.evaluated);
        }
    }

    /** The last JS statement that starts with the prefix, or null. */
    protected static String js(String prefix) {
        String found = null;
        for (String s : js()) if (s.startsWith(prefix)) found = s;
        return found;
    }

    /** The requests the platform server got whose host and path contain the part. */
    protected static List<PlatformServer.Request> requests(String part) {
        List<PlatformServer.Request> found = new ArrayList<>();
        synchronized (PlatformServer.requests) {
            for (PlatformServer.Request r : PlatformServer.requests) if ((r.host + r.path).contains(part)) found.add(r);
        }
        return found;
    }
}
