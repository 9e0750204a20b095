/*
 * Places an ad inside its parent by four margins given as fractions of the parent's width and
 * height. fromJsonString reads them from JSON, and toString writes the same four keys back as JSON
 * text.
 */
package com.dalrorex.core.api.info;

import org.json.JSONException;
import org.json.JSONObject;

//广告在父容器中的位置，按父容器宽高的比例(0~1)给出上下左右的边距
public class LayoutRate {
    private float top, bottom, left, right;

    public static LayoutRate fromJsonString(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            LayoutRate rate = new LayoutRate();
            // A missing or non-numeric key defaults to 0, so {"top":0.1} gives a 10% top margin
            // and no other margins.
            rate.top = (float) jo.optDouble("top", 0);
            rate.bottom = (float) jo.optDouble("bottom", 0);
            rate.left = (float) jo.optDouble("left", 0);
            rate.right = (float) jo.optDouble("right", 0);
            return rate;
        } catch (JSONException e) {
            // Text that is not a JSON object gives a null LayoutRate, so callers must check the
            // result for null.
            e.printStackTrace();
            return null;
        }
    }

    public float getTopRate() { return top; }
    public float getBottomRate() { return bottom; }
    public float getLeftRate() { return left; }
    public float getRightRate() { return right; }

    @Override
    public String toString() {
        return "{\"top\":" + top + ",\"bottom\":" + bottom + ",\"left\":" + left + ",\"right\":" + right + "}";
    }
}
