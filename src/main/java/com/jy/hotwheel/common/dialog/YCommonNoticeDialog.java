/*
 * Shows a notice, supplied as a serialized YDialogActivityBean in the fragment arguments, in one
 * of three forms picked by its subType: HTML text in a WebView, the same text plus a confirm row,
 * or a single picture. onAttach reads the bean and takes the first picture entry as the jump
 * target. onStart sizes and dims the window, then handleView passes the message id to readDialog
 * and renders the chosen form. In the text forms a countdown keeps the "got it" control disabled
 * until greyTimeSeconds pass. Taps either jump through JumpDispatcher and dismiss, or call
 * showNextDialog; onDestroy stops the timer and destroys the WebView.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.utils.HWCountDownTimer;
import com.jy.hotwheel.buy.view.CustomWebView;
import com.jy.hotwheel.common.dialog.bean.YDialogActivityBean;
import com.jy.hotwheel.common.dialog.bean.YJumperBean;

import app.common.JumpDispatcher;

public class YCommonNoticeDialog extends HWBaseDialogFragment {

    @BindView(R.id.llNoticeContent)
    public LinearLayout llNoticeContent;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.webContent)
    public CustomWebView webViewH5;
    @BindView(R.id.llIGot)
    public LinearLayout llIGot;
    @BindView(R.id.tvIGot)
    public TextView tvIGot;
    @BindView(R.id.tvTimer)
    public TextView tvTimer;
    @BindView(R.id.llOK)
    public LinearLayout llOK;
    @BindView(R.id.llImg)
    public LinearLayout llImg;
    @BindView(R.id.ivPic)
    public ImageView ivPic;

    private YDialogActivityBean yDialogActivityBean;
    /**
     * First entry of the bean's picture list, or null when that list is null or empty; showType3
     * loads its image and onClick uses its jump fields.
     */
    public YJumperBean yJumperBean;
    /**
     * Set from the bean in handleView; setTvGotFinishView reads it to choose the text colour once
     * the countdown ends.
     */
    private int type = 0; // 1 通知（无确认按钮） 2 通知（带确认按钮） 3 图片


    /**
     * Held so that a new countdown or onDestroy can cancel the running one.
     */
    private HWCountDownTimer countDownTimer;

    public int getLayoutResId() {
        return R.layout.y_notice_dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        yDialogActivityBean = (YDialogActivityBean) getArguments().getSerializable(DATA);
        // Without a bean the dialog is dismissed at once; handleView checks the same field later,
        // so nothing is rendered.
        if (yDialogActivityBean == null) {
            dismiss();
            return;
        }

        // Only the first picture is used, both for the picture form and for the jump on tap.
        if (yDialogActivityBean.getPicsInfoList() != null && yDialogActivityBean.getPicsInfoList().size() > 0) {
            yJumperBean = yDialogActivityBean.getPicsInfoList().get(0);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(getLayoutResId(), container, false);
        // Fills the @BindView fields and the click wiring; initView and handleView rely on these
        // being set.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling first stops a pending onFinish2 from touching views while the fragment is
        // being destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The WebView is destroyed and the field cleared, so a later pass here skips it.
        if (webViewH5 != null) {
            webViewH5.destroy();
            webViewH5 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width comes from a dimension resource and height wraps the content; the centred dialog
        // dims what lies behind it.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp_278);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.7f;     //透明度
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(layoutParams);

        // handleView runs on every onStart, so each start reloads the content and restarts any
        // countdown.
        handleView();
    }

    private void handleView() {
        if (yDialogActivityBean != null) {
            readDialog(yDialogActivityBean.getMsgId() + "");
            // Hidden by default; only startCountDown makes it visible.
            tvTimer.setVisibility(View.GONE);
            if (yDialogActivityBean != null) {
                type = yDialogActivityBean.getSubType();
                // Any subType other than 1, 2 or 3 runs no form setup and leaves the views as laid
                // out.
                if (type == 1) {
                    showType1();
                } else if (type == 2) {
                    showType2();
                } else if (type == 3) {
                    showType3();
                }
            }

        }
    }

    /**
     * After a page loads, a script visits every img element to set a max width of the page's
     * width (the dialog's) and an automatic height. It is skipped while the fragment is not visible, and
     * any exception from loadUrl is dropped.
     */
    private void imgReset(WebView webView) {
        if (isVisible()) {
            try {
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++) " +
                        "{" +
                        "var img = objs[i];  " +
                        "img.style.maxWidth = '100%'; " +
                        "img.style.height = 'auto'; " +
                        "}" +
                        "})()");
            } catch (Exception e) {

            }
        }
    }

    private void initView() {
        // Back press and outside taps do not close the dialog; only the bound buttons do.
        setCancelable(false);
    }

    @OnClick({R.id.ivPic, R.id.llIGot, R.id.tvIGot, R.id.tvOK, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llIGot:
            case R.id.tvIGot: {
                // During a countdown tvIGot is set unclickable, so this check also blocks taps on
                // the enclosing llIGot row until setTvGotFinishView restores it.
                if (tvIGot.isClickable()) {
                    showNextDialog();
                }
                break;
            }
            // Close always moves on, even while a countdown is running.
            case R.id.ivClose:
                showNextDialog();
                break;
            case R.id.tvOK:
            case R.id.ivPic:
                if (yJumperBean != null) {
                    // If JumpDispatcher reports the jump as handled, the dialog is dismissed. A
                    // refused jump, or no jump target, falls through to showNextDialog.
                    if (JumpDispatcher.jumpByType(getActivity(), yJumperBean.getJumpType(), yJumperBean.getJumpUrl(), yJumperBean.getChannelId(), yJumperBean.getGoodsId())) {
                        dismiss();
                    } else {
                        showNextDialog();
                    }
                } else {
                    showNextDialog();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Called when the countdown ends, or at once when no grey time is set. Only types 1 and 2
     * reach it, and each gets its own text colour.
     */
    private void setTvGotFinishView() {
        tvIGot.setClickable(true);
        tvTimer.setVisibility(View.GONE);
        if (type == 1) {
            tvIGot.setTextColor(Color.parseColor("#9000FF"));
        } else if (type == 2) {
            tvIGot.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Keeps every link navigation inside the same WebView. After each page loads it runs imgReset
     * so pictures fit the dialog width.
     */
    public class NoticeWebViewClient extends WebViewClient {
        private NoticeWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this view instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
    }

    private void showType1() {
        showType12Common();
        llOK.setVisibility(View.GONE);
    }

    /**
     * Shared setup for forms 1 and 2: shows the text container, hides the picture, and fills the
     * title and the HTML.
     */
    private void showType12Common() {
        llNoticeContent.setVisibility(View.VISIBLE);
        llImg.setVisibility(View.GONE);

        tvTitle.setText(yDialogActivityBean.getTitle());
        // Resets the scroll position so the content starts at the top.
        webViewH5.scrollTo(0, 0);
        webViewH5.setVisibility(View.VISIBLE);
        webViewH5.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webViewH5.setHorizontalScrollBarEnabled(true);
        WebSettings settings = webViewH5.getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        webViewH5.setWebViewClient(new NoticeWebViewClient());
        // The bean's content is wrapped in a body tag and loaded as UTF-8 HTML with no base URL.
        String content = "<body>" + yDialogActivityBean.getContent() + "</body>";
        webViewH5.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // Seconds become milliseconds, so 5 grey seconds start a 5000 ms countdown. A value of 0
        // or less enables the button at once.
        if (yDialogActivityBean.getGreyTimeSeconds() > 0) {
            startCountDown(yDialogActivityBean.getGreyTimeSeconds() * 1000);
        } else {
            setTvGotFinishView();
        }
    }

    private void showType2() {
        showType12Common();
        llOK.setVisibility(View.VISIBLE);
    }

    /**
     * Picture form: hides the text container. With no jump target, no image is loaded.
     */
    private void showType3() {
        llNoticeContent.setVisibility(View.GONE);
        llImg.setVisibility(View.VISIBLE);
        if (yJumperBean != null) {
            Glide.with(getContext()).load(yJumperBean.getImgUrl()).into(ivPic);
        }
    }

    /**
     * Replaces any running countdown and shows the timer. It also disables tvIGot until onFinish2
     * re-enables it through setTvGotFinishView.
     */
    private void startCountDown(final long t) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvTimer.setVisibility(View.VISIBLE);
        tvIGot.setClickable(false);

        // Ticks once per second over t milliseconds.
        countDownTimer = new HWCountDownTimer(t, 1000) {
            @Override
            public void onTick2(long millisUntilFinished) {
                // Integer division drops the fraction, so the +1 rounds up: with 4300 ms left, 4 +
                // 1 = 5 is shown as (5S).
                int second = (int) (millisUntilFinished / 1000) + 1;
                tvTimer.setText("（" + second + "S）");
            }

            @Override
            public void onFinish2() {
                setTvGotFinishView();
            }
        };
        countDownTimer.start();
    }


}
