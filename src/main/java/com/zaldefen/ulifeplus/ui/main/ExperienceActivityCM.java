/*
 * Experience screen variant where item one opens Video_View_play instead of the VR demo.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.content.Intent;
import android.view.View;

import com.projectnursery.smartcameraplus.R;

public class ExperienceActivityCM extends ExperienceActivity {

    @Override
    public void onViewClicked(View view) {
        // super is not called, so item_two does nothing here.
        switch (view.getId()) {
            case R.id.item_one:
                this.startActivity(new Intent(this, Video_View_play.class));
                break;
        }
    }
}
