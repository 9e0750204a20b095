/*
 * Shows a non-cancelable agreement dialog. Tapping agree stores "1" under LS_KEY, closes the
 * dialog and then calls the listener if one is set.
 */
package com.dalrorex.core.api.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dalrorex.adapter.qmo.R;

import app.storage.LocalStorage;

/**
 * The privacy/user agreement dialog. Agreeing is remembered under LS_KEY, so it is asked once.
 */
public class ProtocolDialog extends Dialog {
    public static final String LS_KEY = "sp_protocol_agree";

    public interface AgreeProtocolListener {
        void agree();
    }

    private AgreeProtocolListener listener;

    public ProtocolDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.mpsdk_protocol_dialog);
        // Back presses and outside taps cannot close it.
        setCancelable(false);
        findViewById(R.id.mpsdk_protocol_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before dismiss and the listener run, so the agreement is
                // recorded even if the listener fails.
                LocalStorage.getInstance().putString(LS_KEY, "1");
                dismiss();
                if (listener != null) {
                    listener.agree();
                }
            }
        });
    }

    public void setListener(AgreeProtocolListener listener) {
        this.listener = listener;
    }
}
