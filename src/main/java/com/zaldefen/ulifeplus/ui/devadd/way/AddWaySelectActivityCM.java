/*
 * Shows the same add-way screen, but hides the LAN row after the base setup in initData() has run.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import android.os.Bundle;
import android.view.View;

/**
 * @Description: 将局域网方式配置隐藏
 */
public class AddWaySelectActivityCM extends AddWaySelectActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        llAddByLan.setVisibility(View.GONE);


    }


}
