/*
 * Full-screen update prompt whose single-argument constructor inflates the layout and binds the
 * update, go and close buttons plus the message text. show starts a pulsing scale animation on the
 * update button, and hide stops it. The caller wires the three click listeners and toggles views
 * through setIsShowClose and setIsInstall, usually with values from VersionData. Back press ends
 * the whole process instead of closing the dialog.
 */
package demo.forceupdate.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.qm.sgqxx2.R;

public class AutoUpdateDialog extends Dialog {

    private TextView tvUpdate;//升级文字
    private ImageView  btnUpdate,btnGo, ivClose;
    private Context context;


    /**
     * Only this constructor inflates the layout and binds the view fields that the other methods
     * use.
     */
    public AutoUpdateDialog(Context context) {
        super(context, R.style.dialog);
        this.context=context;
        setContentView(R.layout.dialog_autoupdate);
        tvUpdate=findViewById(R.id.tv_update);
        btnUpdate=findViewById(R.id.btn_update);
        btnGo=findViewById(R.id.btn_go);
        ivClose=findViewById(R.id.iv_close);
    }

    /**
     * Applies the given theme only; it neither inflates the layout nor binds any view field.
     */
    public AutoUpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown, after the constructor, so it can override the
        // window that the theme set up with a black, screen-filling one.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        // Every show restarts the pulse, matching hide, which clears it.
        startUpdateAni();
    }

    private void startUpdateAni(){
        // The false argument lets each child animation keep its own interpolator.
        AnimationSet as=new AnimationSet(false);
        // Scales from 80% to 90% around the button's centre; REVERSE with INFINITE makes it swing
        // 0.8→0.9→0.8 forever, 1100 ms per leg.
        ScaleAnimation sa=new ScaleAnimation(0.8f, 0.9f,0.8f, 0.9f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(1100);
        sa.setRepeatMode(Animation.REVERSE);
        sa.setRepeatCount(Animation.INFINITE);
        as.addAnimation(sa);
        btnUpdate.startAnimation(as);
    }

    @Override
    public void hide() {
        super.hide();
        btnUpdate.clearAnimation();
    }

    public void setClickListener(android.view.View.OnClickListener listener) {
        btnUpdate.setOnClickListener(listener);
    }

    public void setOnCancelListener(android.view.View.OnClickListener listener) {
        ivClose.setOnClickListener(listener);
    }
    public void setOnGoListener(android.view.View.OnClickListener listener) {
        btnGo.setOnClickListener(listener);
    }
    public void setMessage(CharSequence text) {
        // The cast requires a String instance, and a different CharSequence throws
        // ClassCastException. The two-character sequence backslash-n becomes a real newline, so
        // "a\nb" arriving with a literal backslash is shown on two lines.
        String temp=((String)text).replace("\\n","\n");
        tvUpdate.setText(temp);
    }

    public void setIsShowClose(String isShowClose) {
        // Only the exact string "0" hides the close icon, any other value shows it, and null
        // throws NullPointerException.
        if (isShowClose.equals("0")) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    public void setIsInstall(boolean isInstall) {
        // true swaps the pulsing update button for the go button and stops the pulse; false
        // restores the update button, hides go and restarts the pulse.
        if (isInstall) {
            btnUpdate.setVisibility(View.GONE);
            btnUpdate.clearAnimation();
            btnGo.setVisibility(View.VISIBLE);
        }else{
            btnUpdate.setVisibility(View.VISIBLE);
            btnGo.setVisibility(View.GONE);
            startUpdateAni();
        }
    }
    @Override
    public void onBackPressed() {
        Log.i("Update", "ei hei~");
        // Exits the process with status 1, so back never just dismisses the prompt.
        System.exit(1);
    }
}
