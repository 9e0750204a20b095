/*
 * One listener receives both sensors' events. Step-detector events report attribute 19 at once,
 * while each gyroscope reading is compared with the one before it. reportOnce keeps a flag in
 * SpManager, so each attribute goes out once per openId.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.talretia.game.mpsdk.base.MpsdkApi;

/**
 * Watches the gyroscope and the step detector while an activity is in the foreground: the first
 * turn (a change above 1 on an axis) and the first step of a user are reported once, as user
 * attributes 17 and 19.
 */
public class GyroSensorHelper {
    public SensorManager sensorManager;
    public float[] last;
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only the gyroscope and the step detector are registered, so any other type here is a
            // step.
            if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
                reportOnce("19");
                return;
            }
            // Cloned because the framework may reuse the event's values array for later events.
            float[] v = event.values.clone();
            // The first reading only sets the baseline. For example, last x 0.2 and new x 1.5
            // differ by 1.3, which is above 1, so 17 is reported.
            boolean moved = last != null && (Math.abs(v[0] - last[0]) > 1 || Math.abs(v[1] - last[1]) > 1 || Math.abs(v[2] - last[2]) > 1);
            last = v;
            if (moved) reportOnce("17");
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public enum GyroSensorHelperHolder {
        INSTANCE;

        public GyroSensorHelper helper = new GyroSensorHelper();
    }

    public void register(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_GYROSCOPE, Sensor.TYPE_STEP_DETECTOR}) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void reportOnce(String attrId) {
        String openId = MpsdkApi.getInstance().getAccount().getOpenId();
        SpManager sp = SpManager.SpManagerHolder.INSTANCE.manager;
        String key = "MPSDKUserMove" + attrId + "_" + openId;
        // With no openId nothing is stored, so the report can still go out after login; the flag
        // is kept per attribute and per openId.
        if (TextUtils.isEmpty(openId) || (Integer) sp.getValue(key, 0) == 1) return;
        sp.putValue(key, 1);
        ReportManager.reportWithGameInfo(attrId, "", "");
    }
}
