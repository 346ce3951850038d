/*
 * Base fragment with a presenter and lazy loading. onCreateView inflates and binds the view,
 * builds and attaches the presenter, runs initData and initView, then tries lazyLoad. Visibility
 * arrives from setUserVisibleHint when used in a pager, or from onHiddenChanged when shown or
 * hidden. lazyLoad calls loadData once per created view, once the view exists and the fragment is
 * visible. onDestroyView detaches the presenter and unbinds views.
 */
package com.zaldefen.ulifeplus.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaldefen.ulifeplus.util.TypeUtils;

import java.lang.reflect.Field;

public abstract class BaseFragment<T extends Presenter> extends Fragment {

    Unbinder unbinder;

    protected Activity activity;
    protected T presenter;
    private boolean viewCreated;
    private boolean visibleToUser;
    /**
     * Reset in each onCreateView so a recreated view loads again; cleared on the first load.
     */
    private boolean needLoad = true;

    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.needLoad = true;

        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        viewCreated = true;
        // setUserVisibleHint may arrive before the view exists; here the current hint and hidden
        // state are read back.
        visibleToUser = getUserVisibleHint() && !isHidden();
        presenter = (T) TypeUtils.getT(this, 0);
        if(presenter!=null) {
            presenter.attachView(this, activity);
        }
        initData(this.getArguments());
        initView();
        lazyLoad();

        return rootView;
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle bundle);

    protected abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        if(presenter!=null)
            presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the support library's private child fragment manager field by reflection; a
            // missing field becomes a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.visibleToUser = true;
            onVisible();
        } else {
            this.visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            this.visibleToUser = true;
            // 相当于Fragment的onResume
            onVisible();
        } else {
            this.visibleToUser = false;
            // 相当于Fragment的onPause
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {}

    /**
     * In a pager, setUserVisibleHint(true) before the view exists skips loading; onCreateView then
     * finds it visible and loads once.
     */
    protected void lazyLoad() {
        if (viewCreated && visibleToUser && needLoad) {
            needLoad = false;
            loadData();
        }
    }

    protected abstract void loadData();
}
