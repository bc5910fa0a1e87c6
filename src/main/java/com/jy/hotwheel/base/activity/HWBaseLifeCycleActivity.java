/*
 * Base activity that wraps the given layout in a common shell with a title bar, network-error
 * view, full-screen loading overlay and loading dialog, and connects it to an optional view model.
 * onCreate pushes the activity onto the activity stack and registers the default and
 * subclass-supplied lifecycle observers. setContentView then sets the shell, creates the view
 * model from the class's generic type and subscribes to its events. It inflates the subclass
 * layout into the content container and calls handleIntent, initWidgets, initViews and initData in
 * that order. View model events drive the loading, error, toast and navigation helpers. onPause
 * and onResume record page times for tracking, and onResume also follows a pending push redirect.
 */
package com.jy.hotwheel.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.base.bean.HWActivityBean;
import com.jy.hotwheel.base.dialog.HWBillionsSubsidyRecommendDialog;
import com.jy.hotwheel.base.lifecycle.HWBaseLifeCycle;
import com.jy.hotwheel.base.lifecycle.ILifeCycle;
import com.jy.hotwheel.base.statusbar.StatusBarUtil;
import com.jy.hotwheel.base.ui.HWLoadingDialog;
import com.jy.hotwheel.base.ui.HWWindowDialog;
import com.jy.hotwheel.base.viewmodel.HWBaseViewModel;
import com.jy.hotwheel.base.widget.common.HWFrameImageView;
import com.jy.hotwheel.base.widget.title.HWTitleBar;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.push.YYPushMessageService;
import com.jy.okhttp.Utils.LogUtil;

import app.activity.ActivityStack;
import app.common.Navigator;
import app.core.AppManager;
import app.loading.LoadingSwitch;
import app.stats.BuriedTracker;
import app.util.ClassUtils;
import app.util.DeviceUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HWBaseLifeCycleActivity<T extends HWBaseViewModel> extends BaseActivity implements View.OnClickListener {

	/**
	 * Read by initTitleBar inside setContentView, so setImmersive only takes effect when called
	 * before setContentView.
	 */
	private boolean immersive = true; //是否沉浸式

	/**
	 * Stays null when initViewModel receives no class.
	 */
	public T viewModel;
	/**
	 * Every entry is added as an observer of this activity's Lifecycle in initLifeCycles and
	 * removed again in onDestroy.
	 */
	private List<ILifeCycle> lifeCycles;
	public HWTitleBar titleBar;
	private ViewStub netErrorViewStub;
	private HWFrameImageView netErrorFrameImage;
	private RelativeLayout fullLoadingLayout;
	private Animation loadingAnimation;
	private ImageView loadingImage;
	public HWBillionsSubsidyRecommendDialog subsidyRecommendDialog;
	private HWLoadingDialog loadingDialog;
	private View placeHolderView;
	/**
	 * Status bar height in pixels taken from the system dimension, or 0 when that resource is not
	 * found.
	 */
	public float statusBarHeight;
	private HWWindowDialog windowDialog;

	/**
	 * 生命周期的初始化
	 */
	private void initLifeCycles() {
		// getIdentifier returns 0 when the dimension does not exist, which the next line turns
		// into a height of 0.
		int statusBarResId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		statusBarHeight = statusBarResId > 0 ? getResources().getDimensionPixelSize(statusBarResId) : 0;

		// The list is reused and cleared, so running this again does not keep earlier entries in
		// it.
		if (lifeCycles == null) {
			lifeCycles = new ArrayList<ILifeCycle>();
		} else {
			lifeCycles.clear();
		}

		// 将默认参生命周期接口实体集合存放到集合中
		ILifeCycle baseLifeCycle = new HWBaseLifeCycle();
		lifeCycles.add(baseLifeCycle);
		getLifecycle().addObserver(baseLifeCycle);

		// 将业务模块生命周期接口实体集合存放到集合中，方便收发生命周期事件
		List<ILifeCycle> businessModuleLifeCycles = createLifeCycles();
		// A null or empty result from createLifeCycles leaves only the default lifecycle
		// registered.
		if (businessModuleLifeCycles == null || businessModuleLifeCycles.size() == 0) {
			return;
		}
		for (ILifeCycle lifeCycle : businessModuleLifeCycles) {
			lifeCycles.add(lifeCycle);
			getLifecycle().addObserver(lifeCycle);
		}
	}

	private void initTitleBar(){
		titleBar = (HWTitleBar) findViewById(R.id.layout_widget_title_bar);
		titleBar.setLeftImageResource(R.mipmap.titlebar_back);
		titleBar.setBackgroundColor(getResources().getColor(R.color.white_FFFFFFFF));
		titleBar.setImmersive(immersive, this);
		titleBar.setTitleStyle(R.style.appTitleStyle);
		titleBar.setTitleDescStyle(R.style.appTitleStyle);
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back is handled first, then the same click is passed on to onViewClick.
				onBackPressed();
				onViewClick(v);
			}
		});
		titleBar.setDividerHeight(HWTitleBar.dip2px(0.2));
		titleBar.setDividerColor(getResources().getColor(R.color.common_divider1));;
	}

	private void initViewModel(HWBaseLifeCycleActivity activity, Class<T> clazz) {
		if (clazz == null) {
			return;
		}
		// The provider scopes the model to this activity, so the same instance is returned for the
		// activity's lifetime, including configuration changes.
		viewModel = new ViewModelProvider(activity).get(clazz);
		if (viewModel != null) {
			observeViewModel();
			// Runs before the subclass layout is inflated and bound, so subclass views are not yet
			// available inside onViewModelReady.
			onViewModelReady();
		}
	}

	public void registerUserInfoListener() {
		HWLoginManager.getInstance().fetchUserInfo(new HWLoginManager.UserInfoUpdateCallback() {
			@Override
			public void onUserInfoUpdated(UserDetail oldUser, UserDetail newUser) {
				// Only a change of shop id, VIP flag or user level triggers onUserInfoChanged; any
				// other field change is ignored.
				if(oldUser.getShopId() != newUser.getShopId()
						|| oldUser.isVip() != newUser.isVip()
						|| oldUser.getUserLevel() != newUser.getUserLevel()){
					onUserInfoChanged();
				}
			}
		});
	}

	/**
	 * Compares the given user with the one held by the login manager. Two nulls count as
	 * unchanged; exactly one null, or a different VIP flag or level, counts as changed.
	 */
	private boolean isUserChanged(UserDetail newUser){
		if(newUser == null && HWLoginManager.getInstance().getUserDetail() == null){
			return false;
		}
		if (newUser == null || HWLoginManager.getInstance().getUserDetail() == null
				|| newUser.isVip() != HWLoginManager.getInstance().getUserDetail().isVip()
				|| newUser.getUserLevel() != HWLoginManager.getInstance().getUserDetail().getUserLevel()) {
			return true;
		}
		return false;
	}

	public static void hideSoftKeyboard(View view) {

		InputMethodManager keyboard = (InputMethodManager) view.getContext() .getSystemService(Context.INPUT_METHOD_SERVICE);
		if (keyboard != null) {

			// The view's window token picks the window whose soft keyboard is closed; flags 0
			// request no special behaviour.
			keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	// 订阅 ViewModel 的界面状态
	private void observeViewModel() {
		// Each observer is bound to this activity's lifecycle, so updates arrive only while it is
		// active and stop once it is destroyed.
		viewModel.getFullLoadingEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean == null) {
					return;
				}
				setFullLoadingVisible(aBoolean);
			}
		});
		viewModel.getNetErrorEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean == null) {
					return;
				}
				setNetErrorVisible(aBoolean);
			}
		});
		viewModel.getLoadingDialogEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean == null) {
					return;
				}
				toggleLoading(aBoolean);
			}
		});
		viewModel.getConvertLinkLoadingEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				// Shows a type 1 dialog with a fixed link-conversion message and no cancel button;
				// false dismisses it.
				showLoadingDialog(aBoolean, "转链进行中", 1 ,false);
			}
		});
		viewModel.getStartActivityEvent().observe(this, new Observer<HWActivityBean>() {
			@Override
			public void onChanged(HWActivityBean targetActivity) {
				if (targetActivity == null) {
					return;
				}
				// The event's class, bundle and action are passed to launchActivity.
				launchActivity(targetActivity.getClazz(), targetActivity.getBundle(), targetActivity.getAction());
			}
		});
		// Content loading drives the same overlay as full loading, so either event can hide what
		// the other showed.
		viewModel.getContentLoadingEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				if (aBoolean == null) {
					return;
				}
				setFullLoadingVisible(aBoolean);
			}
		});
		viewModel.getToastResEvent().observe(this, new Observer<Integer>() {
			@Override
			public void onChanged(Integer integer) {
				if (integer == null) {
					return;
				}
				showToastResId(integer);
			}
		});;
		viewModel.getToastTextEvent().observe(this, new Observer<String>() {
			@Override
			public void onChanged(String msg) {
				showToastText(msg);
			}
		});
	}

	/////////////////////////////// loading相关方法 /////////////////////////////////////

	private void inflateNetErrorView() {
		// A ViewStub removes itself from its parent when inflated, so this check lets inflation
		// happen only once.
		if(netErrorViewStub.getParent() instanceof LinearLayout){
			netErrorViewStub.inflate();
			// These views exist only after inflation; the reload row sends clicks to onClick and
			// from there to onReloadClicked.
			netErrorFrameImage = (HWFrameImageView)findViewById(R.id.base_net_error_frame_img);
			LinearLayout netErrorLinearLayout = (LinearLayout) findViewById(R.id.reload_data_ll);
			netErrorLinearLayout.setOnClickListener(this);
		}
	}

	public void toggleLoading(boolean visible) {
		// Default loading: type 0, empty message, cancel button shown.
		toggleLoadingWithMessage(visible, "");
	}

	public void toggleLoadingWithMessage(boolean visible, String message) {
		showLoadingDialog(visible, message, 0, true);
	}

	public void toggleLoadingWithType(boolean visible, String message, int type) {
		showLoadingDialog(visible, message, type, true);
	}

	public void showLoadingDialog(boolean visible, String message, int type, boolean showCancel) {
		if (visible) {
			// Uses the dialog created in setContentView; before that call the dialog is null and
			// show requests do nothing.
			if (loadingDialog != null) {
				loadingDialog.setShowCancel(showCancel);
				loadingDialog.setDialogType(type);
				loadingDialog.setMessage(message);
				try {
					loadingDialog.show();
				} catch (Exception e) {
					// A failure to show is logged rather than thrown, leaving the screen usable.
					LogUtil.d(HWBaseLifeCycleActivity.class.getSimpleName(), "Show dialog error: " + e.getMessage());
				}
			}
		} else {
			// Dismisses only a showing dialog, so repeated hide events do nothing.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	public void setFullLoadingVisible(boolean visible) {
		// When LoadingSwitch is off, even a show request hides the overlay and stops the spin.
		boolean showLoadingAnimation = visible && LoadingSwitch.isEnabled();
		if (showLoadingAnimation) {
			fullLoadingLayout.setVisibility(View.VISIBLE);
			if (loadingAnimation != null) {
				loadingImage.startAnimation(loadingAnimation);
			}
		} else {
			fullLoadingLayout.setVisibility(View.GONE);
			if (loadingAnimation != null) {
				loadingImage.clearAnimation();
			}
		}
	}


	/**
	 * isDarkMode only affects the fits-system-windows setting. Dark status bar text is always
	 * requested, and if that fails the bar is tinted black with alpha 85 of 255.
	 */
	public void setupStatusBar(boolean isDarkMode) {
		// 沉浸式状态栏
		StatusBarUtil.setRootViewFitsSystemWindows(HWBaseLifeCycleActivity.this, isDarkMode);
		StatusBarUtil.setTranslucentStatus(HWBaseLifeCycleActivity.this);
		if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
			StatusBarUtil.setStatusBarColor(HWBaseLifeCycleActivity.this, Color.argb(85, 0, 0, 0));
		}
	}

	public void setNetErrorVisible(boolean visible) {
		if (visible) {
			// Inflation must come first because netErrorFrameImage is only found once the stub is
			// inflated.
			inflateNetErrorView();
			// Once inflated, a ViewStub passes visibility changes on to the layout it produced.
			netErrorViewStub.setVisibility(View.VISIBLE);
			netErrorFrameImage.setVisibility(View.VISIBLE);
			// 网络加载失败动画播放
			netErrorFrameImage.setBackGround(R.drawable._network_error_anim);
		} else {
			netErrorViewStub.setVisibility(View.GONE);
			if (netErrorFrameImage != null) {
				netErrorFrameImage.setVisibility(View.GONE);
			}
		}
	}

	public void setImmersive(boolean immersive) {
		this.immersive = immersive;
	}

	public void showToastResId(int resId) {
		ToastUtils.showRes(resId);
	}

	public void showToastText(String msg) {
		ToastUtils.showText(msg);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the reload row is handled here; clicks from other views are ignored.
		if (id == R.id.reload_data_ll) {
			onReloadClicked();
		}
	}

	/**
	 * Called when the reload row of the network-error view is tapped; subclasses override it to
	 * retry loading.
	 */
	public void onReloadClicked() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pushed here and removed through finishActivity in onDestroy.
		ActivityStack.getInstance().push(this);
		initLifeCycles();

		// The simple class name serves as the page name for tracking.
		BuriedTracker.getInstance().setCurrentPageName(this.getClass().getSimpleName());

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 移除生命周期观察者
		if (lifeCycles != null) {
			for (ILifeCycle lifeCycle : lifeCycles) {
				getLifecycle().removeObserver(lifeCycle);
			}
		}

		//清理全屏loading动画
		if (null != loadingAnimation) {
			// loadingImage and loadingAnimation are both set in setContentView, so a non-null
			// animation implies the image exists.
			loadingImage.clearAnimation();
		}
		ActivityStack.getInstance().finishActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();

		// The close time is recorded on every pause; the page event is sent only once the SDK
		// reports ready.
		BuriedTracker.getInstance().setCloseTime(System.currentTimeMillis());
		LogUtil.d("HWBuriedUtil", "onPause-----" + getClass().getSimpleName());
		if(AppManager.sdkReady) {
			BuriedTracker.getInstance().trackEvent(this.getClass().getSimpleName(), this.getClass().getSimpleName(), "");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		BuriedTracker.getInstance().setOpenTime(System.currentTimeMillis());
		LogUtil.d("HWBuriedUtil", "onResume-----" + getClass().getSimpleName());
		if(YYPushMessageService.notificationOpening){
			// The flag is cleared before redirecting, so a tapped notification is handled once, by
			// whichever activity resumes next, even if navigation throws.
			YYPushMessageService.notificationOpening = false;
			try{
				if(!FormatUtils.isEmptyOrNull(YYPushMessageService.lastExtras)) {
					Navigator.getInstance().handlePushRedirect(this, YYPushMessageService.lastExtras);
				}
			}catch (Exception e){
				LogUtil.d(HWBaseLifeCycleActivity.class.getSimpleName(), "Push jump error: " + e.getMessage());
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void finishImmediately() {
		super.finish();
	}

	public void finishWithAnimation() {
		super.finish();
		// Called right after finish so the slide-out transition applies to this closing activity.
		overridePendingTransition(R.anim._push_right_in, R.anim._push_right_out);
	}

	/**
	 * 处理传递过来的Intent
	 * 
	 * @param intent Intent
	 */
	public void handleIntent(Intent intent) {
	}

	@Override
	public void setContentView(int layoutResId) {
		// The given layout is not set directly: a fixed shell layout is set, and the given one is
		// inflated into its content container below.
		super.setContentView(R.layout._gmacs_window_base);

		// The view model class is read from this activity's generic type argument.
		initViewModel(this, (Class) ClassUtils.getGenericType(this));
		initTitleBar();
		LinearLayout contentContainer = findViewById(R.id.content_container);
		getLayoutInflater().inflate(layoutResId, contentContainer);
		placeHolderView = findViewById(R.id.view_place_holder);
		netErrorViewStub = findViewById(R.id.net_error_view_stub);
		fullLoadingLayout = findViewById(R.id.base_full_loading_rl);
		loadingImage = (ImageView) findViewById(R.id.load_iv);
		loadingAnimation = AnimationUtils.loadAnimation(this,R.anim.rotate);
		// A linear interpolator keeps the loading spin at constant speed.
		loadingAnimation.setInterpolator(new LinearInterpolator());
		// Bindings are resolved within the content container, so only views from the subclass
		// layout are bound.
		ButterKnife.bind(this, contentContainer);
		loadingDialog = new HWLoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// Intent handling runs before the init hooks, so widgets, views and data can use values
		// read from the intent.
		handleIntent(getIntent());
		initWidgets();
		initViews();
		initData();
	}

	/**
	 * 获取Widget对象
	 */
	public void initWidgets() {
	}

	/**
	 * 初始化视图
	 */
	public void initViews() {
	}

	/**
	 * 初始化数据
	 */
	public void initData() {
	}

	/**
	 * VM 准备就绪
	 */
	public void onViewModelReady() {
	}

	public void onDataRefresh() {
	}

	public void onUserInfoChanged() {}

	/**
	 * Subclasses return extra lifecycle observers, which onCreate registers after the default one.
	 */
	public List<ILifeCycle> createLifeCycles() {
		return null;
	}

	/**
	 * Returns one cached dialog per activity; on reuse it is reset to defaults so settings from
	 * the previous caller do not carry over.
	 */
	public HWWindowDialog getWindowDialog() {
		if(windowDialog == null){
			windowDialog = new HWWindowDialog(this);
		}else{
			windowDialog.resetDefaults();
		}
		return windowDialog;
	}

	/**
	 * 隐藏导航条
	 */
	public void hideTitleBar() {
		if(titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Hides the title bar and shows a full-width spacer as tall as the status bar in its place.
	 * For example, a height of 72 gives a 72-pixel spacer; a height of 0 hides the spacer instead.
	 */
	public void setupStatusBarPlaceholder(){
		if(titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
		int statusBarHeight = titleBar.getStatusBarHeight();
		if(statusBarHeight > 0) {
			placeHolderView.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams  placeHolderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
			placeHolderView.setLayoutParams(placeHolderParams);
		}else{
			placeHolderView.setVisibility(View.GONE);
		}
	}

}
