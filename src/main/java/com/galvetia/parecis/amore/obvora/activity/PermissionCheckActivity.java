/*
 * Shows the permission-check layout and ignores back presses, so the user stays on it. Like the
 * other screens, it times the create, start and resume callbacks with the render agent.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

public class PermissionCheckActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // startRender comes before super.onCreate and endRender after setContentView, so the timed
        // span covers layout inflation.
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_check);
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Because super is not called, back neither finishes nor pops this activity.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen.
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance() .startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance() .endRender(this, ActivityRenderData.RESUMED);
    }
}
