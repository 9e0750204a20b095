package app.core;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.talretia.game.mpsdk.utils.GyroSensorMgr;

/**
 * The gyroscope/step watcher registered while an activity is in the foreground; the listening
 * itself is GyroSensorMgr's.
 */
public class GyroSensorHelper {
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;

    public enum GyroSensorHelperHolder {
        INSTANCE;

        public GyroSensorHelper helper = new GyroSensorHelper();
    }

    public void register(Activity activity) {
        GyroSensorMgr mgr = GyroSensorMgr.getInstance();
        mgr.initGyroSensor(activity);
        mgr.registerListener();
        sensorManager = mgr.sensorManager;
        sensorListener = mgr.mSensorEventListener;
    }
}
