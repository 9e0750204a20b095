/*
 * Displays one of two agreement texts, with a matching title, and closes when its close button is
 * tapped. The type extra is compared with AgreementType.PRIVACY.value. The user agreement is
 * therefore shown for the USER value, for any other value and when the extra is missing.
 */
package com.dalrorex.core.api.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalrorex.adapter.qmo.R;
import com.dalrorex.core.api.enums.AgreementType;

/** Shows the privacy policy or the user agreement, as the "type" extra (AgreementType.value) asks. */
public class AgreementActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpsdk_agreement_activity);
        // Comparing from the constant's side keeps a missing (null) extra from throwing; it just
        // selects the user texts.
        boolean privacy = AgreementType.PRIVACY.value.equals(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.mpsdk_agreement_title)).setText(
                privacy ? R.string.mpsdk_agreement_privacy_title : R.string.mpsdk_agreement_user_title);
        ((TextView) findViewById(R.id.mpsdk_agreement_text)).setText(
                privacy ? R.string.mpsdk_agreement_privacy_text : R.string.mpsdk_agreement_user_text);
        findViewById(R.id.mpsdk_agreement_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
