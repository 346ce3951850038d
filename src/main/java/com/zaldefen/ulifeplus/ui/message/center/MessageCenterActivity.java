/*
 * Message center screen that lists push messages and lets the user open, delete and bulk-select
 * them. On start it asks MessageCenterPresenter to load messages, and the presenter hands the list
 * back through showMessages, which builds the adapter and wires the swipe menu and item handlers.
 * The right title text toggles an edit mode that shows the select-all and delete menu. Selection
 * state lives in the presenter's list.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constant.StateConstants;

import butterknife.Optional;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter.ItemClickListener;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.message.settings.MessageSettingsActivityCM;
import com.zaldefen.ulifeplus.ui.message.settingsnew.MessageSettingsNewActivityCM;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.projectnursery.smartcameraplus.R;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements
        MessageCenterView
{

	ImageView mBackImg;
	TextView mTextTitle;
	TextView mRightText;
	@Nullable
	RelativeLayout mBtnSetting;
	GosSwipeMenuRecyclerView mRecyclerView;
	Button mBtnSelectAll;
	Button mBtnDelete;
	RelativeLayout mSelectMenu;
	/**
	 * Null until the first showMessages call and replaced on every later one, which is why several
	 * handlers check it first.
	 */
	MessageCenterAdapter adapter;

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_message_center;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		mTextTitle.setText(R.string.message_title);
		mRightText.setVisibility(View.VISIBLE);
		mRightText.setText(R.string.message_edit);
		// Starts loading every stored push message; the list appears later, when the presenter
		// calls showMessages.
		presenter.clearAll();
	}

	@Override
	protected void handleIntent(Intent intent)
	{

	}

	void openNotificationDetail(PushMessage pushMessage)
	{
		Intent intent = new Intent(this, NotificationDetailActivityCM.class);
		intent.putExtra("EXTRA_PUSH_MSG", pushMessage);
		startActivity(intent);
	}

	/**
	 * Replaces any previous adapter with a new one over the given list and attaches the click,
	 * checked and swipe-menu handlers.
	 */
	@Override
	public void showMessages(List<MessageData> messageDataList)
	{
		mRecyclerView.setLongPressDragEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
		mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);// 设置Menu创建器。
		mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener); // 菜单点击监听。
		mRecyclerView.setHasFixedSize(true);
		adapter = new MessageCenterAdapter(messageDataList);
		adapter.setOnItemClickListener(itemClickListener);
		adapter.setOnItemCheckedListener(adapterListener);
		mRecyclerView.setAdapter(adapter);
	}

	/**
	 * Clears every selection in the presenter with notify set to false, so no refreshList call is
	 * made from here.
	 */
	public void exitEditMode()
	{
		mRightText.setText(R.string.message_edit);
		mSelectMenu.setVisibility(View.GONE);
		presenter.setAllSelected(false, false);
		adapter.exitEditMode();
	}

	@Override
	public void refreshList()
	{
		adapter.notifyDataSetChanged();
	}

	/**
	 * Guarded because the presenter can add a message before the first showMessages has created
	 * the adapter; the item then exists only in the presenter's list.
	 */
	@Override
	public void notifyItemInserted(int position)
	{
		if(adapter != null && mRecyclerView != null)
		{
			adapter.notifyItemInserted(position);
			mRecyclerView.scrollToPosition(position);
		}
	}

	/**
	 * Built at construction with this activity, before initData runs, and attached to the list in
	 * showMessages.
	 */
	private SwipeMenuCreator swipeMenuCreator = new DeleteMenuCreator(this);
	private ItemClickListener itemClickListener = new MessageItemClickHandler(this);
	private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new DeleteMenuItemClickListener(
			this);

	private MessageCenterAdapter.OnItemCheckedListener adapterListener = new
			CheckedChangeHandler(this);

	/**
	 * In edit mode, back only ends edit mode instead of closing.
	 */
	@Override public void onBackPressed()
	{
		if(adapter != null && adapter.isEditMode())
		{
			// 退出编辑状态回调。
			exitEditMode();
		} else
			super.onBackPressed();
	}

	@Optional
	public void onViewClicked(View view)
	{
		switch(view.getId())
		{
			case R.id.back_img:
				onBackPressed();
				break;
			case R.id.btn_setting:
				if(adapter != null && adapter.isEditMode())
				{
					// 退出编辑状态回调。
					exitEditMode();
					return;
				}
				//判断是哪个推送类型
				int pushType = UlifeplusApp.serverType;
				Class cls;
				// Picks the settings screen from the app's serverType: one value opens
				// MessageSettingsActivityCM, flagOne or flagTwo open MessageSettingsNewActivityCM,
				// any other opens nothing.
				if(StateConstants.serverType == pushType)
				{
					Log.e("pushTypeDebug", "pushType=" + StateConstants.serverType);
					cls = MessageSettingsActivityCM.class;
				} else if(StateConstants.flagOne == pushType || StateConstants.flagTwo ==
						pushType)
				{
					Log.e("pushTypeDebug", "pushType=" + StateConstants.flagOne);
					cls = MessageSettingsNewActivityCM.class;
				} else
				{
					return;
				}

				openActivity(cls);
				break;
			// Toggling is ignored until showMessages has created the adapter.
			case R.id.right_text:
				if(adapter == null)
				{
					break;
				}
				if(adapter.isEditMode())
				{

					// 退出编辑状态回调。
					exitEditMode();
				} else
				{
					mRightText.setText(R.string.message_exit_edit);
					mSelectMenu.setVisibility(View.VISIBLE);
					adapter.enterEditMode();
				}
				break;
			case R.id.btn_delete:
				presenter.deleteSelected();

				exitEditMode();
				break;
			// Acts as a toggle: when every item is already selected it deselects all, otherwise it
			// selects all, and it refreshes either way; an empty list counts as not all selected.
			case R.id.btn_selectAll:
				boolean selectAll = presenter.isAllSelected();
				presenter.setAllSelected(!selectAll, true);
				break;
		}
	}
}
