/*
 * Binds the six fields of the playback search form in PlayBackActivity, each with its own click
 * listener, and releases them in unbind. Every view is found and cast in two steps so the uncast
 * View can be kept in a private field. unbind uses those fields to detach the listeners after
 * clearing the activity's references.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
  private PlayBackActivity target;


  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target, View view) {
    this.target = target;

    View source;
    // findRequiredView throws with this description when the id is absent, so the layout must
    // define all six ids.
    source = Utils.findRequiredView(view, R.id.day_Tv, "field 'mDayTv' and method 'onViewClicked'");
    target.mDayTv = Utils.castView(source, R.id.day_Tv, "field 'mDayTv'", TextView.class);
    dayTvView = source;
    // Each view gets its own listener class, built from this binding and the activity.
    source.setOnClickListener(new PlayBackClickListenerG(this,target));
    source = Utils.findRequiredView(view, R.id.from_tv, "field 'mFromTv' and method 'onViewClicked'");
    target.mFromTv = Utils.castView(source, R.id.from_tv, "field 'mFromTv'", TextView.class);
    fromTvView = source;
    source.setOnClickListener(new PlayBackClickListenerH(this,target));
    source = Utils.findRequiredView(view, R.id.to_tv, "field 'mToTv' and method 'onViewClicked'");
    target.mToTv = Utils.castView(source, R.id.to_tv, "field 'mToTv'", TextView.class);
    toTvView = source;
    source.setOnClickListener(new PlayBackClickListenerI(this,target));
    source = Utils.findRequiredView(view, R.id.all_tv, "field 'mAllTv' and method 'onViewClicked'");
    target.mAllTv = Utils.castView(source, R.id.all_tv, "field 'mAllTv'", TextView.class);
    allTvView = source;
    source.setOnClickListener(new PlayBackClickListenerJ(this,target));
    source = Utils.findRequiredView(view, R.id.channel_tv, "field 'mChannelTv' and method 'onViewClicked'");
    target.mChannelTv = Utils.castView(source, R.id.channel_tv, "field 'mChannelTv'", TextView.class);
    channelTvView = source;
    source.setOnClickListener(new PlayBackClickListenerK(this,target));
    source = Utils.findRequiredView(view, R.id.search_tv, "field 'mSearchTv' and method 'onViewClicked'");
    target.mSearchTv = Utils.castView(source, R.id.search_tv, "field 'mSearchTv'", TextView.class);
    searchTvView = source;
    source.setOnClickListener(new PlayBackClickListenerL(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    PlayBackActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDayTv = null;
    target.mFromTv = null;
    target.mToTv = null;
    target.mAllTv = null;
    target.mChannelTv = null;
    target.mSearchTv = null;

    // The kept views are used here because the activity's own fields were set to null just above.
    dayTvView.setOnClickListener(null);
    dayTvView = null;
    fromTvView.setOnClickListener(null);
    fromTvView = null;
    toTvView.setOnClickListener(null);
    toTvView = null;
    allTvView.setOnClickListener(null);
    allTvView = null;
    channelTvView.setOnClickListener(null);
    channelTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
  /**
   * These are set in the constructor and cleared in unbind, and are used only to detach the
   * listeners.
   */
  private View dayTvView;
  private View fromTvView;
  private View toTvView;
  private View allTvView;
  private View channelTvView;
  private View searchTvView;

}
