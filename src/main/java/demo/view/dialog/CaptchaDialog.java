/*
 * Shows a Captcha view in a dialog and reports each outcome as an event. A pass reports "1", calls
 * a script function through SysMgr, resets the puzzle and closes the dialog. A single failure
 * reports "2" and resets the puzzle for another try. Reaching the failure limit reports "3" but
 * neither resets nor closes, so the dialog stays open.
 */
package demo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.luozm.captcha.Captcha;
import com.qm.sgqxx2.R;

import demo.mpsdk.MpsdkMgr;
import demo.mpsdk.ReportDef;
import demo.sys.SysMgr;

public class CaptchaDialog extends Dialog {

    private Captcha captcha;

    private Context mContext;
    public CaptchaDialog(Context context) {
        super(context, R.style.Splash);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_captcha);
        // Must come after setContentView, since the view exists only once the layout is set.
        captcha = findViewById(R.id.captCah);
        captcha.setCaptchaListener(new Captcha.CaptchaListener() {
            @Override
            public String onAccess(long time) {
                Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                MpsdkMgr.getInst().reportEvent(ReportDef.REPORT_IMGVERI_RESULT, "1"); // 验证通过
                SysMgr.getInst().runJS("hw_jsbridge_callbridgeback_cashverify()");
                // Reset before dismissing, so the puzzle starts over if this dialog is shown
                // again.
                captcha.reset(true);
                dismiss();
                return "验证通过";
            }

            @Override
            public String onFailed(int count) {
                Toast.makeText(mContext, "验证失败", Toast.LENGTH_SHORT).show();
                MpsdkMgr.getInst().reportEvent(ReportDef.REPORT_IMGVERI_RESULT, "2"); // 验证未通过
                captcha.reset(true);
                return "验证失败";
            }

            @Override
            public String onMaxFailed() {
                Toast.makeText(mContext, "验证超过次数，你的帐号被封锁", Toast.LENGTH_SHORT).show();
                MpsdkMgr.getInst().reportEvent(ReportDef.REPORT_IMGVERI_RESULT, "3"); // 重试次数已满
                // No reset here, unlike the single-failure path.
                return "可以走了";
            }
        });

    }
}
