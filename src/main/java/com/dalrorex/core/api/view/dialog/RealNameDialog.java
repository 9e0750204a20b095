/*
 * Runs the real-name step through one shared instance. Each call to show builds a new
 * non-cancelable dialog on SysManager's current activity. Its submit button uses OkHttpUtils to
 * post gameId, the login openId and the two typed fields to VerifyUrl. The JSON answer either
 * updates the dialog's message line or closes the dialog and goes to passListener. setPassListener
 * must therefore be called before a successful answer can arrive.
 */
package com.dalrorex.core.api.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrorex.adapter.qmo.R;
import com.dalrorex.core.api.def.GlobalStruct;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import app.activity.for_.SysManager;
import app.login.MpsdkMgr2;
import okhttp3.Call;

/**
 * Asks for the user's name and id card number and sends them to the real-name service. An answer
 * {"error":0,"checkResult":..,"canPlayGame":..} closes the dialog and tells the listener whether the
 * user passed; any other answer is shown in the dialog, which stays open for another try.
 */
public class RealNameDialog {
    public static String CheckUrl = "https://login.example/MiniLogin/data/checkRealName.action";
    public static String VerifyUrl = "https://login.example/MiniLogin/data/realNameAuth.action";

    public interface PassListener {
        void isPass(boolean isPass);
    }

    public static RealNameDialog instance;
    public PassListener passListener;
    public Dialog dialog;

    public static RealNameDialog getInstance() {
        if (instance == null) {
            instance = new RealNameDialog();
        }
        return instance;
    }

    public RealNameDialog setPassListener(PassListener passListener) {
        this.passListener = passListener;
        return this;
    }

    public void show() {
        // Each call builds a new Dialog and replaces the field that the submit handler reads its
        // inputs from.
        dialog = new Dialog(SysManager.getInstance().activity);
        dialog.setContentView(R.layout.mpsdk_realname_dialog);
        dialog.setCancelable(false);
        // msg is captured as final so the network callbacks can write their text into this
        // dialog's message line.
        final TextView msg = (TextView) dialog.findViewById(R.id.mpsdk_realname_msg);
        dialog.findViewById(R.id.mpsdk_realname_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and id card are read when the button is tapped, so each tap sends
                // whatever is typed at that moment.
                OkHttpUtils.post().url(VerifyUrl)
                        .addParams("gameId", GlobalStruct.gameId)
                        .addParams("openId", MpsdkMgr2.getInstance().getOpenId())
                        .addParams("name", ((EditText) dialog.findViewById(R.id.mpsdk_realname_name)).getText().toString())
                        .addParams("idCard", ((EditText) dialog.findViewById(R.id.mpsdk_realname_idcard)).getText().toString())
                        .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only shows the error text, and the dialog
                                // stays open for another submit.
                                msg.setText(R.string.mpsdk_realname_neterror);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // Starting from an empty object means unparsable text such as
                                // "oops" reads as error -1 below, so "oops" itself is shown as the
                                // message.
                                JSONObject json = new JSONObject();
                                try {
                                    json = new JSONObject(response);
                                } catch (Exception e) {
                                }
                                // Example: {"error":0,"checkResult":true,"canPlayGame":false}
                                // passes this check, closes the dialog and reports false.
                                if (json.optInt("error", -1) != 0) {
                                    msg.setText(json.optString("msg", response));
                                    return;
                                }
                                dialog.dismiss();
                                // Both flags must be true to pass; optBoolean reads a missing flag
                                // as false.
                                passListener.isPass(json.optBoolean("checkResult") && json.optBoolean("canPlayGame"));
                            }
                        });
            }
        });
        dialog.show();
    }
}
