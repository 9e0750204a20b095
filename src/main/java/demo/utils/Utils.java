package demo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import demo.MainActivity;

public class Utils {
    public static void showToast(final String msg) {
        MainActivity.Inst.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.Inst, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static float px2dp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Moves the view to y dp from the top of its parent. */
    public static void setViewPoistion(View view, int y) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = (int) (y * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(lp);
    }

    /** JPEG bytes of the bitmap (a WeChat thumbnail must stay under 64 KB). */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
