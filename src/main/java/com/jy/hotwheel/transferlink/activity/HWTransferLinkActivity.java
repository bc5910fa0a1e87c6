/*
 * Screen where the user pastes a shopping link or code, asks the view model to convert it, and
 * then sees the converted text and the matching goods. initWidgets sets up the input and the list,
 * shows the starting course view, and prefills the text from the DATA intent extra.
 * onViewModelReady wires observers. A shortUrlBatch result leads to an authorize dialog, a VIP
 * dialog, the success state, or an off-shelf/invalid dialog. vipUser is computed once in
 * initWidgets and decides which share control the success state shows. List items call back
 * through the Listenner methods, which convert single goods.
 */
package com.jy.hotwheel.transferlink.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.base.ui.OnDialogClickListener;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.view.PasteEditText;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder3;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.transferlink.adapter.HWTransferAdapter;
import com.jy.hotwheel.transferlink.dialog.HWTransferAuthorizeDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferOffTheShelfDialog;
import com.jy.hotwheel.transferlink.dialog.HWTransferToVipDialog;
import com.jy.hotwheel.transferlink.viewmodel.HWTransferLinkViewModel;

import app.util.AndroidUtils;
import app.util.FormatUtils;
import app.util.ToastUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;

import java.util.List;

public class HWTransferLinkActivity extends HWBaseLifeCycleActivity<HWTransferLinkViewModel> implements OnDialogClickListener,
        HWNewProductItemViewHolder3.Listenner {

    /**
     * Intent extra key. A non-empty string value is put into the input when the widgets are set
     * up.
     */
    public static final String EXTRA_DATA = "DATA";

    @BindView(R.id.et_transfer_link)
    public PasteEditText mEt;

    @BindView(R.id.tv_clear)
    public TextView mCancelBtn;

    @BindView(R.id.btn_transfer_link)
    public TextView mTransferLinkBtn;

    @BindView(R.id.tv_tip)
    public TextView mTipTv;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.llTransferCourse)
    public LinearLayout llTransferCourse;

    @BindView(R.id.recyclerTransfer)
    public RecyclerView recyclerTransfer;

    @BindView(R.id.llTransferProduct)
    public LinearLayout llTransferProduct;

    @BindView(R.id.tvTransferIng)
    public TextView tvTransferIng;

    @BindView(R.id.tvTransferEnd)
    public TextView tvTransferEnd;

    @BindView(R.id.llShareBtn)
    public LinearLayout llShareBtn;

    @BindView(R.id.tvShareVip)
    public TextView tvShareVip;

    private HWTransferAdapter adapter;
    /**
     * True only for a logged-in user above level 1. It is set once in initWidgets and read when a
     * conversion succeeds to choose between tvShareVip and llShareBtn.
     */
    public boolean vipUser = false;
    private HWTransferAuthorizeDialog authorizeDialog;
    private HWTransferOffTheShelfDialog offTheShelfDialog;
    private String lastLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_transfer_link);
    }

    @Override
    public void onCancel(View v, int position, Object data) {
    }

    @Override
    public void onConfirm(View v, int position, Object data) {
        // Reached from the dialog built in the resultLink observer, which passes the converted
        // text as extra data, so for that dialog the cast to String holds.
        AndroidUtils.copyToClipboard((String) data);
        showToastText("内容已复制");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initWidgets() {
        setupStatusBar(true);

        titleBar.setTitle("转链");

        if (HWLoginManager.getInstance().isLogin() && HWLoginManager.getInstance().getUserInfo().getUserLevel() > 1) {
            vipUser = true;
            mTipTv.setVisibility(View.VISIBLE);
        } else {
            vipUser = false;
            mTipTv.setVisibility(View.GONE);
        }

        mEt.setOnPasteCallback(new PasteEditText.OnPasteCallback() {
            @Override
            public void onPaste() {
                // Each paste into the input also clears the system clipboard.
                AndroidUtils.clearClipboard();
            }
        });

        // A long input keeps the touch for itself so it can scroll inside the scroll view
        mEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (view.getId()) {
                    case R.id.et_transfer_link:
                        // The parent stops intercepting from the first event that finds more than
                        // 10 lines until ACTION_UP releases it. Returning false below still lets
                        // the EditText handle the touch itself.
                        if (hasTooManyLines(mEt)) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_UP:
                                    view.getParent().requestDisallowInterceptTouchEvent(false);
                                    break;
                            }
                        }
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
        recyclerTransfer.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        recyclerTransfer.setNestedScrollingEnabled(false);


        // Start in the course state: course and in-progress label shown, convert button visible,
        // both share controls hidden.
        showCourseView();

        if (getIntent() != null && !FormatUtils.isEmptyOrNull(
                getIntent().getStringExtra(HWTransferLinkActivity.EXTRA_DATA))) {
            mEt.setText(getIntent().getStringExtra(HWTransferLinkActivity.EXTRA_DATA));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_Return ", null);
    }


    private boolean hasTooManyLines(EditText edit) {
        // getLineCount counts laid-out lines, so wrapped text counts too. For example, 11 lines
        // returns true and 10 returns false.
        if (edit.getLineCount() > 10) {
            return true;
        }
        return false;
    }


    /**
     * Restores the pre-conversion layout. It is used at start and by the clear button, so the
     * product list, finished label and share controls from a previous result are hidden again.
     */
    private void showCourseView() {
        llTransferCourse.setVisibility(View.VISIBLE);
        llTransferProduct.setVisibility(View.GONE);

        tvTransferIng.setVisibility(View.VISIBLE);
        tvTransferEnd.setVisibility(View.INVISIBLE);

        mTransferLinkBtn.setVisibility(View.VISIBLE);
        llShareBtn.setVisibility(View.GONE);
        tvShareVip.setVisibility(View.GONE);

    }

    private void showProductList(List<HWHomeGood> homeGoods) {
        // A null or empty list changes nothing, leaving whichever view was visible. The adapter is
        // created on the first non-empty list and reused afterwards, replacing its items and
        // redrawing every row.
        if (homeGoods != null && homeGoods.size() > 0) {
            llTransferCourse.setVisibility(View.GONE);
            llTransferProduct.setVisibility(View.VISIBLE);

            if (adapter == null) {
                adapter = new HWTransferAdapter(homeGoods, this, true);
                recyclerTransfer.setAdapter(adapter);
            } else {
                adapter.setItems(homeGoods);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void showAuthorizeDialog(HWShortUrlModelBatch shortUrl) {
        // A still-showing authorize dialog is dismissed before a new one is created, so two never
        // stack. The batch travels as the DATA parcelable argument.
        if (authorizeDialog != null &&
                authorizeDialog.getDialog() != null && authorizeDialog.getDialog().isShowing()) {
            authorizeDialog.dismiss();
        }
        authorizeDialog = new HWTransferAuthorizeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(HWBaseDialogFragment.DATA, shortUrl);
        authorizeDialog.setArguments(bundle);
        authorizeDialog.show(getSupportFragmentManager(), "taobao");
    }

    @Override
    public void onGoCpsBuy(HWHomeGood good) {
        // Both list callbacks go to convertGoods, with 1 for buying and 2 for sharing.
        this.viewModel.convertGoods(good, 1);
    }

    @Override
    public void onShareGoods(HWHomeGood good) {
        this.viewModel.convertGoods(good, 2);
    }

    @Override
    public void onGoVip() {
        Navigator.getInstance().openVipTabOrLogin(this);
    }

    @Override
    public void onViewModelReady() {

        this.viewModel.loading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                new HWPddAuthDialog().show(getSupportFragmentManager(), "");
            }
        });

        this.viewModel.resultLink.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String content) {
                // Each converted link shows a cancel/copy dialog. Its copy button ends in
                // onConfirm, with the same text as extra data.
                getWindowDialog().setCancelText("取消").setConfirmText("复制")
                        .setMessage(content)
                        .setExtraData(content)
                        .setClickListener(HWTransferLinkActivity.this)
                        .show();
            }
        });

        this.viewModel.shortUrlBatch.observe(this, new Observer<HWShortUrlModelBatch>() {
            @Override
            public void onChanged(HWShortUrlModelBatch shortUrlModelBatch) {
                // Auth types 3 and 4 open the authorize dialog and type 2 opens the VIP dialog,
                // each while still listing the returned goods. Any other type falls through to the
                // change status.
                if (shortUrlModelBatch.getAuthType() == 4 || shortUrlModelBatch.getAuthType() == 3) {
                    showAuthorizeDialog(shortUrlModelBatch);
                    showProductList(shortUrlModelBatch.getGoodsVos());
                } else if (shortUrlModelBatch.getAuthType() == 2) {
                    new HWTransferToVipDialog().show(getSupportFragmentManager(), "");
                    showProductList(shortUrlModelBatch.getGoodsVos());
                } else {
                    if (shortUrlModelBatch.getChangeStatus() == 1) {//成功
                        mEt.setText(shortUrlModelBatch.getLinkContent());
                        // Success swaps the convert button for a share control. VIP users get
                        // tvShareVip and others get llShareBtn, and the labels switch from
                        // in-progress to finished.
                        mTransferLinkBtn.setVisibility(View.GONE);
                        if (vipUser) {
                            llShareBtn.setVisibility(View.GONE);
                            tvShareVip.setVisibility(View.VISIBLE);
                        } else {
                            llShareBtn.setVisibility(View.VISIBLE);
                            tvShareVip.setVisibility(View.GONE);
                        }

                        tvTransferIng.setVisibility(View.INVISIBLE);
                        tvTransferEnd.setVisibility(View.VISIBLE);
                        showProductList(shortUrlModelBatch.getGoodsVos());
                    } else if (shortUrlModelBatch.getChangeStatus() == 3) {//下架
                        // Statuses 3 and 4 build the same dialog, differing only in the message,
                        // with the original pasted content under DATA. Any other status shows
                        // nothing.
                        offTheShelfDialog = new HWTransferOffTheShelfDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("ERROR_MESSAGE", "你复制的商品商家未设置返佣或已下架\n暂时无法完成转链！");
                        bundle.putString("DATA", shortUrlModelBatch.getOriginContent());
                        offTheShelfDialog.setArguments(bundle);
                        offTheShelfDialog.show(getSupportFragmentManager(), "show");
                    } else if (shortUrlModelBatch.getChangeStatus() == 4) {//无效
                        offTheShelfDialog = new HWTransferOffTheShelfDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("ERROR_MESSAGE", "很遗憾！你复制的链接/口令无效，暂时无法完成转链！");
                        bundle.putString("DATA", shortUrlModelBatch.getOriginContent());
                        offTheShelfDialog.setArguments(bundle);
                        offTheShelfDialog.show(getSupportFragmentManager(), "show");
                    }

                }

            }
        });
    }


    /**
     * These click bindings are attached by the generated view binding, which wraps each one in a
     * debouncing listener.
     */
    @OnClick({R.id.btn_transfer_link,
            R.id.tv_clear, R.id.tvTransferShare, R.id.tvTransferTuiGuang, R.id.tvShareVip})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_clear:
                // Clearing also resets the layout, so the old result, product list and share
                // controls disappear together with the text.
                mEt.setText("");
                showCourseView();
                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_Clearn", null);

                break;
            case R.id.btn_transfer_link:

                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_MyChangeKey", null);

                // Only non-empty input is sent for conversion. The outcome comes back through the
                // shortUrlBatch observer.
                if (!TextUtils.isEmpty(mEt.getText().toString())) {
                    viewModel.convertShortUrl(mEt.getText().toString());
                } else {
                    showToastResId(R.string.transfer_link_none);
                }
                break;
            case R.id.tvShareVip:

                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_CopyToPromote", null);

                // Both share buttons send the current input text to WeChat. After a successful
                // conversion, that text is the converted content set by the observer.
                if (FormatUtils.isEmptyOrNull(mEt.getText().toString())) {
                    ToastUtils.show("请输入分享内容");
                } else {
                    ShareUtils.shareTextToWeChat(mEt.getText().toString());
                }
                break;
            case R.id.tvTransferShare:

                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_CopyToFriendsShare", null);

                if (FormatUtils.isEmptyOrNull(mEt.getText().toString())) {
                    ToastUtils.show("请输入分享内容");
                } else {
                    ShareUtils.shareTextToWeChat(mEt.getText().toString());
                }
                break;
            case R.id.tvTransferTuiGuang:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_BecomeVIPEarnings", null);

                Navigator.getInstance().openVipTabOrLogin(this);
                break;
            default:
                break;
        }
    }
}
