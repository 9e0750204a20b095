package com.dalrorex.core.api.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalrorex.adapter.qmo.R;

import app.activity.for_.SysManager;

/**
 * Tells a verified minor that the game cannot be played now. With ban set it cannot be dismissed
 * and its button closes the game.
 */
public class RealNameTipDialog {
    public static RealNameTipDialog instance;
    public boolean ban;
    public Dialog dialog;

    public static RealNameTipDialog getInstance() {
        if (instance == null) {
            instance = new RealNameTipDialog();
        }
        return instance;
    }

    public RealNameTipDialog setBan(boolean ban) {
        this.ban = ban;
        return this;
    }

    public void show() {
        final Activity activity = SysManager.getInstance().activity;
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.mpsdk_realname_tip_dialog);
        dialog.setCancelable(!ban);
        dialog.findViewById(R.id.mpsdk_realname_tip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ban) {
                    activity.finish();
                }
            }
        });
        dialog.show();
    }
}
