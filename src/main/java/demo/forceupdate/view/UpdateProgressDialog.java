/*
 * Full-screen download-progress dialog. The constructor inflates the layout, binds the bar, two
 * percentage labels and a close button, and styles the second label as outlined text. setProgress
 * pushes one value to the bar and both labels. The close button dismisses the dialog, while back
 * is ignored.
 */
package demo.forceupdate.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qm.sgqxx2.R;

public class UpdateProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView progressBarTv;
    private TextView progressStrokeTv;
    private ImageView  btnClose;



    public UpdateProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_update_progress);
        progressBar=findViewById(R.id.progress);
        progressBarTv=findViewById(R.id.progress_tv);
        btnClose=findViewById(R.id.btn_close);
        //加描边
        progressStrokeTv = findViewById(R.id.progress_stroketv);
        // Switching this label's paint to 6-pixel STROKE style draws its glyphs as outlines, in
        // white, so the plain label can sit under it as the fill.
        TextPaint paint = progressStrokeTv.getPaint();
        paint.setStrokeWidth(6);//描边宽度
        paint.setStyle(Paint.Style.STROKE);//描边种类
        progressStrokeTv.setTextColor(Color.parseColor("#ffffff"));//镂空字体的颜色，一般就是背景颜色
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Wired in onCreate, which runs on first show, after the constructor has bound btnClose.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setProgress(int progressValue) {
        progressBar.setProgress(progressValue);
        // Both labels get the same text so the outline stays aligned with the fill; for example 42
        // shows "42%".
        progressBarTv.setText(progressValue+"%");
        progressStrokeTv.setText(progressValue+"%");
    }
    public void setIsShowClose(String isShowClose) {
        // Same rule as the prompt dialog: only "0" hides the close button, and null throws
        // NullPointerException.
        if (isShowClose.equals("0")) {
            btnClose.setVisibility(View.GONE);
        } else {
            btnClose.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        // super is not called, so the back key only logs and the dialog stays open.
        Log.i("Update", "ei hei~");
    }
}
