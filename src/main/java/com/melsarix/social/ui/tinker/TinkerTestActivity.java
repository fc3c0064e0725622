/*
 * Provides a screen of two programmatically built buttons for exercising the TinkerPatch SDK: one
 * asks TinkerPatch to fetch a patch update, the other shows a fixed toast. Lifecycle callbacks log
 * at error level under the "TinkerTest" tag, so they stand out in logcat when checking which code
 * is running.
 */
package com.melsarix.social.ui.tinker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.util.ToastUtil;
import com.tinkerpatch.sdk.TinkerPatch;

public class TinkerTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.e("TinkerTest", "I am on patch onCreate");
        Button loadPatchButton = new Button(this);
        loadPatchButton.setText("load patch");
        loadPatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TinkerPatch.with().fetchPatchUpdate(true);

            }
        });

        Button showInfoButton = new Button(this);
        showInfoButton.setText("show info");
        showInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ToastUtil.showShort("this is patch info");
            }
        });


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(loadPatchButton);
        linearLayout.addView(showInfoButton);

        // The top padding is in raw pixels, so its on-screen height varies with screen density.
        linearLayout.setPadding(0, 100, 0, 0);
        setContentView(linearLayout);
    }


    @Override
    protected void onResume() {
        Log.e("TinkerTest", "TinkerTestActivity I am on onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.e("TinkerTest", "TinkerTestActivity I am on onPause");
        super.onPause();
    }
}
