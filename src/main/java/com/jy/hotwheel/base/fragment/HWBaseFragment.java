/*
 * Base fragment that builds its root view from a shared header layout holding a ViewStub plus the
 * subclass layout, then creates a view model whose loading, no-network, dialog and toast LiveData
 * drive shared UI. On the first build onCreateView runs initBackData, initView, view model
 * creation with common and subclass observers, initData and initListener in that order. When the
 * cached root view survives, it is detached from its old parent and only the observers are
 * registered again. The ViewStub is inflated lazily by loading or showNoNetWork into either a
 * spinning loading panel or a no-network panel whose click calls reload. Hide and show changes
 * report page open and close times to BuriedTracker.
 */
package com.jy.hotwheel.base.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.lifecycle.HWBaseFragmentLifeCycle;
import com.jy.hotwheel.base.ui.HWLoadingDialog;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.okhttp.Utils.LogUtil;

import core.lib.app.common.network.NetworkUtils;
import app.util.ClassUtils;
import app.util.ToastUtils;
import app.stats.BuriedTracker;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * T is the view model type, taken at runtime from this subclass through ClassUtils.getGenericType
 * rather than passed in.
 */
public abstract class HWBaseFragment<T extends HWBaseViewModel> extends Fragment implements View.OnClickListener {
    public String TAG = getClass().getSimpleName();
    /**
     * Held weakly so the view can be collected; while it is still reachable, onCreateView returns
     * the same view instead of inflating again.
     */
    public WeakReference<View> mRootView;
    public ViewStub mHeadViewStub;
    /**
     * These panel views, the frame drawable, the spinner image and the rotate animation stay null
     * until inflateViewStub first runs, which is why their users check for null.
     */
    private LinearLayout mNetErrorLinearLayout;
    private RelativeLayout mLoadRelativeLayout;
    public T mViewModel;
    private AnimationDrawable mAnimationDrawable;
    private HWLoadingDialog mDialog;
    private ImageView loadingIv;
    private Animation animation;
    /**
     * 是否可刷新
     */
    public boolean canFresh = true;

    /**
     * The registered HWBaseFragmentLifeCycle has only empty callbacks, so this observer takes no
     * action on lifecycle events.
     */
    public HWBaseFragment() {
        getLifecycle().addObserver(new HWBaseFragmentLifeCycle());
    }

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);

    /**
     * ViewModelProviders scopes the instance to this fragment, so a recreated view gets the same
     * view model; with a null class nothing is created, no observers are registered and mViewModel
     * stays null.
     */
    private void initViewModel(HWBaseFragment mContext, Class<T> aClass) {
        if (aClass == null) return;
        mViewModel = ViewModelProviders.of(mContext).get(aClass);
        if (mViewModel != null) {
            commonObserver();
            dataObserver();
        }
    }

    /**
     * Each observer is bound to the view lifecycle owner, so it is removed when the view is
     * destroyed; null values are ignored for the Boolean and Integer streams.
     */
    private void commonObserver() {
        mViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) return;
                loading(aBoolean);
            }
        });
        /*是否加载没网*/
        mViewModel.getNoNetworkLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    return;
                }
                showNoNetWork(b);
            }
        });
        mViewModel.getLoadDialogLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadDialog) {
                if (loadDialog == null) return;
                loadDialog(loadDialog);
            }
        });
        mViewModel.getToastResLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer id) {
                if (id == null) return;
                toastMessage(id);
            }
        });
        mViewModel.getToastMessageLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                toastMessage(msg);
            }
        });
    }

    /**
     * Hook for subclass observers; on the first build it runs only when a view model exists, but
     * on every reuse of the cached root view it runs even if mViewModel is null.
     */
    public void dataObserver() {
    }

    public void initData() {
    }

    public void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A full build happens on the first call and whenever the weak reference has been cleared;
        // both cases rerun every init hook.
        if (mRootView == null || mRootView.get() == null) {
            LinearLayout baseRootView = (LinearLayout) inflater.inflate(
                    R.layout._base_fragment_head, container, false);
            mHeadViewStub = baseRootView.findViewById(R.id.head_base_fragment_viewstub);
            // The subclass layout is appended below the header stub at full width and height, so
            // the loading and no-network panels appear above it in the same LinearLayout.
            View childView = inflater.inflate(getLayoutId(), container, false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            baseRootView.addView(childView, layoutParams);
            // Binding against the combined root lets annotated fields resolve views from both the
            // header and the subclass layout.
            ButterKnife.bind(this, baseRootView);
            mRootView = new WeakReference<View>(baseRootView);
            // 通用loading界面
            mDialog = new HWLoadingDialog(getContext());
            mDialog.setCanceledOnTouchOutside(false);

            //回传数据
            initBackData(getArguments());
            // initView runs before the view model is created so observers that deliver at once
            // find views ready, and initData follows so it can use mViewModel.
            initView(baseRootView, savedInstanceState);
            initViewModel(this, (Class) ClassUtils.getGenericType(this));
            initData();
            initListener();
        } else {
            // A reused view may still sit in the previous container, and adding a view that
            // already has a parent throws, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
            // Common and subclass observers are registered again, because the earlier view
            // lifecycle owner ended with the old view.
            if (mViewModel != null) {
                commonObserver();
            }
            dataObserver();
        }

        return mRootView.get();
    }

    public void initBackData(Bundle bundle) {

    }

    /**
     * Does nothing until onCreateView has set the stub; false hides the whole header and stops the
     * frame animation.
     */
    public void showNoNetWork(boolean error) {
        if (mHeadViewStub == null) return;
        if (error) {
            inflateViewStub();
            mLoadRelativeLayout.setVisibility(View.GONE);
            mNetErrorLinearLayout.setVisibility(View.VISIBLE);
            // After inflation, ViewStub.setVisibility applies to the inflated layout, so this
            // shows the whole header.
            mHeadViewStub.setVisibility(View.VISIBLE);
            if (mAnimationDrawable != null && !mAnimationDrawable.isRunning())
                mAnimationDrawable.start();
        } else {
            mHeadViewStub.setVisibility(View.GONE);
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
                mAnimationDrawable.stop();
        }
    }

    public void loading(boolean loading) {
        if (mHeadViewStub == null) return;
        // While offline a true value takes the else branch and hides the header exactly as false
        // would.
        if (loading && NetworkUtils.isConnected()) {
            inflateViewStub();
            mNetErrorLinearLayout.setVisibility(View.GONE);
            mLoadRelativeLayout.setVisibility(View.VISIBLE);
            mHeadViewStub.setVisibility(View.VISIBLE);
            if (animation != null)
                loadingIv.startAnimation(animation);
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
                mAnimationDrawable.stop();
        } else {
            mHeadViewStub.setVisibility(View.GONE);
            if (animation != null)
                loadingIv.clearAnimation();
            if (mAnimationDrawable != null && mAnimationDrawable.isRunning())
                mAnimationDrawable.stop();
        }
    }

    private void inflateViewStub() {
        // A ViewStub loses its parent once inflated, so this check makes inflation and the lookups
        // below run only once.
        if (mHeadViewStub.getParent() instanceof ViewGroup) {
            mHeadViewStub.inflate();
            mNetErrorLinearLayout = mRootView.get().findViewById(R.id.no_network_LinearLayout);
            mNetErrorLinearLayout.setOnClickListener(this);
            mLoadRelativeLayout = mRootView.get().findViewById(R.id.load_RelativeLayout);
            ImageView imageView = mRootView.get().findViewById(R.id.no_network_iv);
            mAnimationDrawable = (AnimationDrawable) imageView.getBackground();
            loadingIv = mRootView.get().findViewById(R.id.load_iv);
            // The linear interpolator keeps the rotation at constant speed through each cycle.
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
            animation.setInterpolator(new LinearInterpolator());
        }
    }

    public void startActivity(Class<?> mClass, Bundle bundle) {
        Intent i = new Intent();
        i.setClass(Objects.requireNonNull(getActivity()), mClass);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    public void startActivityForBack(Class<?> mClass, Bundle bundle) {
        Intent i = new Intent();
        i.setClass(Objects.requireNonNull(getActivity()), mClass);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
        // Same as startActivity with a bundle, then plays the right push animations for the
        // transition.
        getActivity().overridePendingTransition(R.anim._push_right_in, R.anim._push_right_out);
    }

    public void startActivity(Class<?> mClass, Bundle bundle, String action) {
        Intent i = new Intent();
        i.setClass(getContext(), mClass);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        // A null or empty action is left unset.
        if (!TextUtils.isEmpty(action)) {
            i.setAction(action);
        }
        startActivity(i);
    }

    public void toastMessage(String msg) {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() == null) return;
        ToastUtils.showToast(msg);
    }

    public void toastMessage(int id) {
        if (getActivity() == null) return;
        ToastUtils.showToast(id);
    }

    /**
     * The overloads fill in defaults: empty message, dialog type 0 and a visible cancel option.
     */
    public void loadDialog(boolean isShow) {
        loadDialog(isShow, "");
    }

    public void loadDialog(boolean isShow, String loadStr) {
        loadDialog(isShow, loadStr, 0, true);
    }

    public void loadDialog(boolean isShow, String loadStr, int dialogTypeSuccess) {
        loadDialog(isShow, loadStr, dialogTypeSuccess, true);
    }

    /**
     * Show applies every setting each time, so the single dialog takes the newest message and
     * type; dismiss runs only when it is showing.
     */
    public void loadDialog(boolean isShow, String loadStr, int dialogTypeSuccess, boolean showCancel) {
        if (isShow) {
            if (mDialog != null) {
                mDialog.setShowCancel(showCancel);
                mDialog.setDialogType(dialogTypeSuccess);
                mDialog.setMessage(loadStr);
                mDialog.show();
            }
        } else {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.no_network_LinearLayout:
                // A retry while still offline is ignored, leaving the no-network panel in place.
                if (!NetworkUtils.isConnected()) return;
                reload();
                break;
            default:
                break;
        }
    }

    /**
     * 重新加载
     */
    public void reload() {

    }

    /**
     * Stops the spinner and closes the dialog with the view; the root view itself stays cached for
     * reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (animation != null)
            loadingIv.clearAnimation();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Set to the current time each time the fragment is shown through onHiddenChanged.
     */
    public long openTime;


    /**
     * Fires only when the hidden state changes, not on first display; showing records page name
     * and open time, hiding records close time and then sends an event named after the runtime
     * class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("HWBaseFragment", hidden + "---hidden----" + TAG);
        LogUtil.d("HWBuriedUtil", "hidden==" + hidden + ";" + this.getClass().getSimpleName());
        if (!hidden) {
            openTime = System.currentTimeMillis();
            BuriedTracker.getInstance().setCurrentPageName(this.getClass().getSimpleName());
            //设置界面开始展示时间
            BuriedTracker.getInstance().setOpenTime(System.currentTimeMillis());
        } else {
            //设置界面关闭时间
            BuriedTracker.getInstance().setCloseTime(System.currentTimeMillis());
            BuriedTracker.getInstance().trackEvent(this.getClass().getSimpleName(), this.getClass().getSimpleName(), "");
        }
    }
}
