package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;
import com.projectnursery.smartcameraplus.R;

public class CloudPackageActivityCM extends CloudPackageActivity {

    /**
     * One view a package in the package row: its recording days, service days and price, tagged
     * with its index for packageClickListener.
     */
    @Override
    public void addPackageView(PackageInfo _package, int index) {
        TextView view = new TextView(this);
        view.setText(_package.getDataLife() + getString(R.string.day) + getString(R.string.cloud_storage) + "\n"
                + _package.getServiceLife() + getString(R.string.day) + "\n" + _package.getPrice());
        view.setTag(index);
        view.setOnClickListener(packageClickListener);
        views.add(view);
        llPackage.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
