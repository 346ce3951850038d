/*
 * Marks one of four time-range tabs as selected on the fragment_temp layout.
 * TempFragment_ViewBinding fills the four TextView fields and sends their clicks to onClick, which
 * passes the clicked id to selectTab. selectTab clears every tab and then selects only the clicked
 * one, so at most one tab is selected at a time.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseFragment;
import com.projectnursery.smartcameraplus.R;

public class TempFragment extends BaseFragment {
    /**
     * TempFragment_ViewBinding sets these four fields and its unbind sets them back to null, so
     * selectTab must only run while the binding is live.
     */
    TextView mTv24h;
    TextView mTv12h;
    TextView mTv6h;
    TextView mTv3h;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_24h:
            case R.id.tv_12h:
            case R.id.tv_6h:
            case R.id.tv_3h:
                selectTab(view.getId());
                break;
        }
    }

    private void selectTab(int id) {
        mTv3h.setSelected(false);
        mTv6h.setSelected(false);
        mTv12h.setSelected(false);
        mTv24h.setSelected(false);
        switch (id) {
            case R.id.tv_12h:
                mTv12h.setSelected(true);
                break;
            case R.id.tv_24h:
                mTv24h.setSelected(true);
                break;
            case R.id.tv_3h:
                mTv3h.setSelected(true);
                break;
            case R.id.tv_6h:
                mTv6h.setSelected(true);
                break;
            default:
                break;
        }
    }
}
