/*
 * Builds the guide pages and ends the guide. setupPages makes one image view for each guide
 * drawable and passes the list to showPages. finishGuide stores the running version code, so
 * SplashPresenter skips the guide on later launches, and then opens the login screen.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.ui.login.LoginActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;

public class UserGuidePresenter extends BasePresenter<UserGuideView> implements UserGuidePresenterContract {
	
	public void setupPages(int width, int height) {
		int[] images = new int[]{R.drawable.user_guide1, R.drawable.user_guide2, R.drawable.user_guide3};
		
		ArrayList<ImageView> views = new ArrayList<>();
		// One LayoutParams instance is shared by every page.
		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		for (int i = 0; i < images.length; i++) {
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			DrawableTypeRequest<Integer> rq = Glide.with(activity).load(Integer.valueOf(images[i]));
			rq.dontAnimate();
			// The image is decoded at the screen size the activity passed in, then scaled with
			// fitCenter inside that box.
			rq.override(width, height);
			rq.fitCenter();
			// Glide's RESULT strategy caches the resized image on disk, so later loads skip
			// decoding again.
			rq.diskCacheStrategy(DiskCacheStrategy.RESULT);
			rq.into(imageView);
			views.add(imageView);
		}
		view.showPages(views);
	}
	
	@Override
	public void onResult(PlatResult position) {
		
	}

	@Override
	public void onDevResult(String id, DevResult position) {
		
	}

	public void finishGuide() {
		Preferences.putInt(Preferences.PrefKey.VERSION_CODE, AppUtils.getVersionCode(activity));
		
		openActivityAndFinish(LoginActivityCM.class);
	}
}
