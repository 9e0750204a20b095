/*
 * Keeps one process-wide manager that listens to the gyroscope and step sensors, integrates
 * gyroscope rates into accumulated rotation angles and passes movement to Statistic.
 * initGyroSensor must run first, since it looks up the SensorManager and gyroscope that
 * registerListener and unRegisterListener use. registerListener subscribes one shared listener to
 * the gyroscope and, on Android 4.4 up to but not including 10, to the step detector and step
 * counter. When neither step sensor was registered it falls back to the accelerometer, whose
 * samples go to SensorUtils.calc_step. getGyroXYZChangeValues reads the angles the listener
 * accumulates and reports how far they moved since its previous call.
 */
package com.talretia.game.mpsdk.utils;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.icu.math.BigDecimal;
import android.os.Build;
import android.util.Log;

public class GyroSensorMgr {

    private static final String TAG = "GyroSensorMgr";

    private static final int DEFAULT_SAMPLING_PERIOD_US = 3;

    /**
     * Converts SensorEvent timestamps, which are in nanoseconds, to seconds: a gap of 20,000,000
     * ns becomes 0.02 s.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    private SensorManager sensorManager;

    private Sensor gyroscopeSensor;

    /**
     * Set by registerListener; when both this flag and isStepDetectorAvailable are false, the
     * accelerometer fallback is registered.
     */
    private boolean isStepCounterAvailable = false;// 是否支持计步,对应不同的触发模式
    private boolean isStepDetectorAvailable = false;// 是否支持计步,对应不同的触发模式
    private boolean isStepAccelerometerAvailable = false;// 是否支持计步,对应不同的触发模式

    /**
     * Angles in degrees taken at the latest getGyroXYZChangeValues call.
     */
    private float   cx = 0;
    private float   cy = 0;
    private float   cz = 0;

    /**
     * Angles from the previous getGyroXYZChangeValues call; all six fields at zero are read as
     * meaning there was no previous call.
     */
    private float   lx = 0;
    private float   ly = 0;
    private float   lz = 0;

    /**
     * Time of the last gyroscope event, or 0 when there is none yet.
     */
    private long    timestamp = 0;

    /**
     * Rotation about x, y and z in radians, summed from rate times elapsed time. Nothing here
     * resets it, so it keeps growing across unregister and register cycles.
     */
    private float[] angle = new float[3];

    private static final float MIN_ANGLE = 1.0f;

    private boolean            isReport  = false;

    private int                mStepDetector = 0; //续走的步子数
    /**
     * Holds the last absolute step-counter reading, which is 0 until the first one arrives.
     */
    private int                mStepCounter = 0;  //记录从开机到现在的总步数

    /**
     * 内部对象实例
     */
    private enum Singleton {
        INSTANCE;

        private GyroSensorMgr instance;

        private Singleton() {
            // JVM class initialization runs this constructor once, on first use of INSTANCE, so
            // every getInstance call returns the same manager.
            this.instance = new GyroSensorMgr();
        }

        public GyroSensorMgr getInstance() {
            return this.instance;
        }
    }

    /**
     * 外部构造实例
     */
    public static GyroSensorMgr getInstance() {
        return Singleton.INSTANCE.getInstance();
    }

    /**
     * Private so that instances come only from the enum holder.
     */
    private GyroSensorMgr() {

    }

    /**
     * Returns true only when a default gyroscope exists. The SensorManager is stored either way,
     * and an exception such as a failed lookup is printed and gives false.
     */
    public boolean initGyroSensor(Activity act) {

        try {
            sensorManager = (SensorManager) act.getSystemService(act.SENSOR_SERVICE);
            gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);// 陀螺仪
            sensorManager.getSensorList(Sensor.TYPE_ALL);
            if (null != gyroscopeSensor) {
                MPSDKLog.commonLog("gyroscopeSensor -- " + gyroscopeSensor.getName() + "--" + gyroscopeSensor.getVendor() + "--" + gyroscopeSensor.getPower() + "--" + gyroscopeSensor.getResolution());
                return true;// 存在对应传感
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MPSDKLog.commonLog("没有gyroscopeSensor");
        return false;
    }



    public void registerListener() {
        try {
            // Every sensor shares mSensorEventListener, and onSensorChanged tells them apart by
            // sensor type.
            sensorManager.registerListener(mSensorEventListener, gyroscopeSensor, DEFAULT_SAMPLING_PERIOD_US);

            // 注册感应器
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <  Build.VERSION_CODES.Q) {

                // Step sensors are tried only on API 19 through 28. On 29 and later both step
                // flags stay false, so the accelerometer branch below is taken.
                Sensor stepDetectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                if (null != stepDetectorSensor) {
                    sensorManager.registerListener(mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
                    isStepDetectorAvailable = true;
                } else {
                    isStepDetectorAvailable = false;
                    MPSDKLog.commonLog("没有stepDetectorSensor");
                }

                Sensor stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (null != stepCounterSensor) {
                    sensorManager.registerListener(mSensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
                    isStepCounterAvailable = true;
                } else {
                    isStepCounterAvailable = false;
                    MPSDKLog.commonLog("没有stepCounterSensor");
                }
            }

            // The accelerometer is used only when neither step sensor was registered, so a device
            // that has either one doesn't also feed SensorUtils.calc_step.
            if (isStepDetectorAvailable == false && isStepCounterAvailable == false) {
                Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (null != accelerometerSensor) {
                    sensorManager.registerListener(mSensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
                    isStepAccelerometerAvailable = true;
                } else {
                    isStepAccelerometerAvailable = false;
                    MPSDKLog.commonLog("没有accelerometerSensor");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void unRegisterListener() {
        try {
            // Unregistering the listener alone removes it from every sensor it was registered for.
            sensorManager.unregisterListener(mSensorEventListener);
            // the next sample after registering again only seeds the timestamp
            timestamp = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // Every gyroscope sample is reported, including the first one, which only seeds
                // timestamp.
                Statistic.reportGyroMove(event);
                if (timestamp != 0) {
                    // Integrates angular rate in radians per second over the gap since the
                    // previous sample: a rate of 0.5 rad/s over 0.02 s adds 0.01 rad to that axis.
                    final float dT = (event.timestamp - timestamp) * NS2S;
                    angle[0] += event.values[0] * dT;
                    angle[1] += event.values[1] * dT;
                    angle[2] += event.values[2] * dT;

                    // 弧度转角度
                    Math.toDegrees(angle[0]);
                    Math.toDegrees(angle[1]);
                    Math.toDegrees(angle[2]);

                }
                timestamp = event.timestamp;
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                MPSDKLog.commonLog("检查到步数变化");
                // The step detector sends 1.0 for each detected step, and only that value is
                // counted.
                if(event.values[0] == 1.0f){
                    mStepDetector++;
                    Statistic.reportStepMove();
                }
                MPSDKLog.commonLog(String.format("设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter));

            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                int totalStepCounter = (int) event.values[0];
                MPSDKLog.commonLog("检查到总步数：" + "total step = " + totalStepCounter);
                // The step counter reports a running total since boot, so a report is made only
                // when a reading is larger than the stored one. The first reading just seeds
                // mStepCounter, because it is still 0. For example, readings of 1200 then 1203
                // give one report, not three.
                if(mStepCounter>0 && mStepCounter<totalStepCounter){
                    Statistic.reportStepMove();
                }
                mStepCounter = totalStepCounter;
                MPSDKLog.commonLog(String.format("设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter));
            } else if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER){
                // Step detection from raw acceleration is left to SensorUtils.
                SensorUtils.calc_step(event);
            }
        }
    };

    public String getGyroXYZChangeValues() {
        if (this.gyroscopeSensor == null) {
            // "-1" means no gyroscope was found, or initGyroSensor hasn't run.
            return "-1";
        }

        Float changeX = 0f;
        Float changeY = 0f;
        Float changeZ = 0f;

        boolean isFirst = false;
        // With all six stored angles at zero, this call is treated as the first: the changes stay
        // 0 and only the baseline is stored.
        if (cx == 0 && cy == 0 && cz == 0 && lx == 0 && ly == 0 && lz == 0) {
            isFirst = true;
        }

        // Accumulated radians become degrees here: 0.1 rad is about 5.73 degrees.
        cx = (float) Math.toDegrees(angle[0]);
        cy = (float) Math.toDegrees(angle[1]);
        cz = (float) Math.toDegrees(angle[2]);

        Log.i(TAG, "gyro xyz change current:" + cx + "_" + cy + "_" + cz);
        Log.i(TAG, "gyro xyz change last:" + lx + "_" + ly + "_" + lz);

        if (!isFirst) {
            // Signed change since the previous call; turning back gives a negative value.
            changeX = cx - lx;
            changeY = cy - ly;
            changeZ = cz - lz;
        }

        lx = cx;
        ly = cy;
        lz = cz;

        int chage = 0;
        // The flag is 1 when any axis grew by 5 degrees or more. Only increases count, so changes
        // of 5.73, 0 and -6 give 1, while 0, 0 and -6 give 0.
        if (changeX >= 5.0f || changeY >= 5.0f || changeZ >= 5.0f) {
            chage = 1;
        }

        String ret = "";
        // android.icu BigDecimal is available from API 24; older versions join the floats
        // directly. Either way the result has the form x_y_z_flag, for example 5.73_0.0_-6.0_1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            BigDecimal b1 = new BigDecimal(changeX.toString());
            BigDecimal b2 = new BigDecimal(changeY.toString());
            BigDecimal b3 = new BigDecimal(changeZ.toString());
            ret = b1.toString() + "_" + b2.toString() + "_" + b3.toString() + "_" + chage;
        } else {
            ret = changeX + "_" + changeY + "_" + changeZ + "_" + chage;
        }

        Log.i(TAG, "gyro xyz change:====================================================");
        Log.i(TAG, "gyro xyz change:" + ret);
        Log.i(TAG, "gyro xyz change:====================================================");

        return ret;
    }

}
