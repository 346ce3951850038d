/*
 * Shows one device's recorded videos or pictures in a swipe-menu list where files can be opened,
 * swipe-deleted, or selected and deleted together. GalleryActivity_ViewBinding fills the view
 * fields and routes taps to onViewClicked; GalleryPresenter owns the files and calls showFileList
 * on the first load and onFileListChanged afterwards. Edit mode lives in the adapter: the
 * right-hand text toggles it, back and delete leave it, and the tab bar is hidden while it is on.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.util.List;

import debug.log.core.impl.AppLogger;

public class GalleryActivity extends BaseActivity<GalleryPresenter> implements GalleryView {

    Button mBtnSelectAll;
    Button mBtnDelete;
    RelativeLayout mSelectMenu;
    LinearLayout mBtnVideo;
    LinearLayout mBtnPicture;
    LinearLayout mSelectMenuGallery;
    GosSwipeMenuRecyclerView mRecyclerView;
    TextView mTvVideo;
    TextView mTvPicture;
    TextView mTextTitle;
    TextView mRightText;
    ImageView mIvVideo;
    ImageView mIvPicture;
    TextView mTvNoFilesTip; // 显示没有文件的提示

    /**
     * Built once at field initialisation; each holds this activity and reads presenter or mAdapter
     * only when it is called.
     */
    private SwipeMenuCreator mMenuCreator = new GalleryMenuCreator(this);

    private ItemClickListener mItemClickListener = new GalleryRecyclerListener(this);

    private OnSwipeMenuItemClickListener mMenuItemClickListener = new GalleryMenuItemListener(this);

    GalleryAdapter mAdapter;

    private GalleryAdapter.OnItemCheckedListener mCheckListener = new GalleryItemCheckListener(this);

    /**
     * Launches GalleryActivityCM, not this class, with the device id in the EXTRA_DEVICE_ID extra.
     */
    public static void start(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, GalleryActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first load passes true, so the presenter calls showFileList and mAdapter gets built;
        // the suffix starts as .mp4, matching the video icon selected here.
        mTextTitle.setText(R.string.gallery_page_title);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.message_edit);
        mIvVideo.setSelected(true);
        mIvPicture.setSelected(false);

        // 加载视频文件列表
        presenter.reloadFiles(true, presenter.getFileSuffix());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    /**
     * Shows the tab bar again only for ShowAll, and clears every selection flag without asking the
     * presenter to refresh the view.
     */
    public void exitEditMode() {
        mRightText.setText(R.string.message_edit);
        mSelectMenu.setVisibility(View.GONE);
        if (presenter.getShowType() == ShowType.ShowAll) { // 同时显示图片和视频
            mSelectMenuGallery.setVisibility(View.VISIBLE);
        }
        presenter.setAllSelected(false, false);
        mAdapter.exitSelectMode();
    }

    @Override
    public void showFileList(List<FileData> fileList) {
        AppLogger.debug("GalleryActivity", "initView >>> fileList.size()=" + fileList.size());
        // 设置SwipeMenuRecyclerView属性
        mRecyclerView.setLongPressDragEnabled(false); // 不支持拖动排序
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setSwipeMenuCreator(mMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setHasFixedSize(true);

        // A new adapter replaces any earlier one; later reloads skip this and only notify it.
        mAdapter = new GalleryAdapter(fileList);
        mAdapter.setItemClickListener(mItemClickListener);
        mAdapter.setOnItemCheckedListener(mCheckListener);
        mRecyclerView.setAdapter(mAdapter);
        updateEmptyTip();
    }

    @Override
    public void onFileListChanged() {
        mAdapter.notifyDataSetChanged();
        updateEmptyTip();
    }

    final void updateEmptyTip() {
        // The tip appears when the adapter holds no items, e.g. after the last file is deleted.
        mTvNoFilesTip.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode; only a press outside edit mode closes the screen.
        if (mAdapter.isSelectMode()) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_img:
                onBackPressed();
                return;

            // Breaks rather than returns, so after the selected files are deleted control falls
            // through to exitEditMode below.
            case R.id.btn_delete:
                presenter.deleteSelected();
                break;

            case R.id.btn_selectAll:
                // If all files are selected this clears them, otherwise it selects them all; an
                // empty list counts as not all selected.
                presenter.setAllSelected(!presenter.isAllSelected(), true);
                return; // 全选按钮不退出编辑模式，所以直接返回

            case R.id.btn_video:
                // 加载视频文件列表
                presenter.reloadFiles(false, ".mp4");
                // Tab switches pass false, so the presenter only notifies the existing adapter.
                mIvVideo.setSelected(true);
                mIvPicture.setSelected(false);
                return;

            case R.id.btn_picture:
                // 加载照片文件列表
                presenter.reloadFiles(false, ".jpg");
                mIvPicture.setSelected(true);
                mIvVideo.setSelected(false);
                return;

            case R.id.right_text:
                // Acts as a toggle keyed on the adapter's select mode, so the label and both menus
                // stay in step with it.
                if (mAdapter.isSelectMode()) {//从编辑状态更换为完成状态
                    exitEditMode();
                } else { // enter edit mode
                    //设置是编辑状态
                    mSelectMenuGallery.setVisibility(View.GONE); // 不允许在编辑模式下切换视频、图库
                    mRightText.setText(R.string.message_exit_edit);
                    mSelectMenu.setVisibility(View.VISIBLE);
                    mAdapter.enterSelectMode();
                }
                return;

            default:
                return;
        }
        exitEditMode();
    }
}
