/*
 * Shows the result of a link conversion as a centered dialog that lists the converted goods and
 * offers buy and share actions. onAttach reads the parcelled batch, onCreateView binds views and
 * runs initView, which sets the button labels and isShowVipShare from the login state, and each
 * onStart sizes the window and runs handleView to fill the list. Clicks go through onClick to
 * buyNow or share, which choose goBuy or goShare from isShowVipShare so that each action matches
 * its button label. goShare first asks isNeedAuth, which may hand off to an authorize dialog
 * instead.
 */
package com.jy.hotwheel.transferlink.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.home.model.HWHomeGood;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.home.model.HWShortUrlModelBatch;
import com.jy.hotwheel.home.viewholder.HWNewProductItemViewHolder2;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.belvivan.activity.HWBelviVanDetailActivity;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.jy.hotwheel.transferlink.adapter.HWTransferDialogAdapter;

import app.stats.BuriedTracker;
import app.common.Navigator;
import app.util.FormatUtils;

import java.util.List;

/**
 * 链接转换成功对话框
 */
public class HWTransferDialog extends HWBaseDialogFragment implements HWNewProductItemViewHolder2.Listenner {

    /**
     * Conversion result read in onAttach. Its first goods entry decides navigation, authorization
     * and button visibility, and its origin or link content is sent back when converting again.
     */
    private HWShortUrlModelBatch shortUrlModelBatch;

    @BindView(R.id.recyclerTransfer)
    public RecyclerView recyclerTransfer;

    @BindView(R.id.tvToTransfer)
    public TextView tvToTransfer;

    @BindView(R.id.tvTransferBuy)
    public TextView tvTransferBuy;

    @BindView(R.id.tvTransferShare)
    public TextView tvTransferShare;

    @BindView(R.id.llMidTip)
    public RelativeLayout llMidTip;

    @BindView(R.id.tv_mid_tip)
    public TextView mMidTipTv;

    @BindView(R.id.llShareBtn)
    public LinearLayout llShareBtn;

    private HWTransferDialogAdapter hwTransferAdapter;

    /**
     * Set only in initView: true when a logged-in user's level is above 1. buyNow and share read
     * it to pick goBuy or goShare.
     */
    public boolean isShowVipShare = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments must be set before the dialog attaches. A null batch makes share and buyNow do
        // nothing.
        shortUrlModelBatch = getArguments().getParcelable(DATA);
    }

    @OnClick({R.id.iv_close, R.id.tvToTransfer, R.id.tvTransferBuy, R.id.tvTransferShare})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTransferBuy:
                // The tracking event fires only when the left button carries the
                // share-with-friends label, which happens for users at level 1 or below. The
                // action itself is chosen in buyNow.
                if ("分享好友".equals(tvTransferBuy.getText().toString())) {
                    BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_FriendsShare", null);
                }
                buyNow();
                break;
            case R.id.tvTransferShare:
                if ("分享奖励".equals(tvTransferShare.getText().toString())) {
                    BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_SharingMakes", null);
                }
                share();
                break;
            case R.id.iv_close:
                BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_Close", null);
                // Close records a tracking event and then hands off to the base class's
                // showNextDialog with code 33 instead of calling dismiss here.
                showNextDialog(33);
                break;
            case R.id.tvToTransfer:
                // Prefers the originally copied content and falls back to the link content when
                // that is empty or null, so the transfer page reopens with the user's input.
                if (!FormatUtils.isEmptyOrNull(shortUrlModelBatch.getOriginContent())) {
                    Navigator.getInstance().openTransferLinkWithContent(getActivity(), shortUrlModelBatch.getOriginContent());
                } else {
                    Navigator.getInstance().openTransferLinkWithContent(getActivity(), shortUrlModelBatch.getLinkContent());
                }
                dismiss();
                break;
        }
    }

    /**
     * The right button runs goShare for level-above-1 users, where it reads share reward, and
     * goBuy otherwise, where it reads buy now.
     */
    private void share() {
        if (shortUrlModelBatch != null) {
            if (isShowVipShare) {
                goShare();
            } else {
                goBuy();
            }
            dismiss();
        }
    }

    /**
     * Mirror of share: the left button buys for level-above-1 users and shares for everyone else.
     */
    private void buyNow() {
        if (shortUrlModelBatch != null) {
            if (isShowVipShare) {
                goBuy();
            } else {
                goShare();
            }
            dismiss();
        }
    }

    /**
     * Only the first goods entry is used. With a null or empty list, nothing opens, but the buy
     * event is still logged. Channel 7 opens its own detail activity under key "goodid". Any other
     * channel opens the generic detail page with the channel id as a string, so channel 2 becomes
     * "2".
     */
    private void goBuy() {
        BuriedTracker.getInstance().trackEvent("ZLHShoppingChangeKeyPage", "ZLHShoppingChangeKeyPage_BuyNow", null);
        List<HWHomeGood> goodsVos = shortUrlModelBatch.getGoodsVos();
        if (goodsVos != null && goodsVos.size() >= 1) {
            HWHomeGood hwHomeGoods = goodsVos.get(0);

            if (hwHomeGoods.getChannelId() == 7) {
                Intent intent = new Intent(getActivity(), HWBelviVanDetailActivity.class);
                intent.putExtra("goodid", hwHomeGoods.getGoodsId());
                getActivity().startActivity(intent);
            } else {
                Navigator.getInstance().openDetail(getActivity(), hwHomeGoods.getGoodsId(), hwHomeGoods.getChannelId() + "", hwHomeGoods.getTitle());
            }
        }
    }

    /**
     * When isNeedAuth has already shown the authorize dialog it returns true and nothing here
     * runs. Otherwise the share activity gets a single-goods model under "short_url_model".
     */
    private void goShare() {
        if (!isNeedAuth()) {
            Intent intent = new Intent(getActivity(), HWNewShareGoodsActivity.class);
            intent.putExtra("short_url_model",hWShortUrlModelBatchTohwShortUrlModel(shortUrlModelBatch));
            startActivity(intent);
            dismiss();
        }
    }

    /**
     * Converts by round-tripping the first goods entry through Gson JSON, so only fields whose
     * JSON names match in HWShortUrlModel carry over. With no goods, an empty model is returned.
     */
    private HWShortUrlModel hWShortUrlModelBatchTohwShortUrlModel(HWShortUrlModelBatch hwShortUrlModelBatch){
        HWShortUrlModel hwShortUrlModel = new HWShortUrlModel();

        if (hwShortUrlModelBatch == null || shortUrlModelBatch.getGoodsVos() == null || shortUrlModelBatch.getGoodsVos().size() <= 0){
            return hwShortUrlModel;
        }

        String str = new Gson().toJson(shortUrlModelBatch.getGoodsVos().get(0));
        return new Gson().fromJson(str, HWShortUrlModel.class);
    }

    /**
     * Returns true only when the first goods entry has channel id 3 and a null or empty relation
     * id. In that case it sets auth type 4 on the batch, passes the batch to
     * HWTransferAuthorizeDialog under DATA, shows that dialog and dismisses this one.
     */
    private boolean isNeedAuth() {
        boolean hasData = shortUrlModelBatch.getGoodsVos() != null && shortUrlModelBatch.getGoodsVos().size() > 0;
        if (hasData && shortUrlModelBatch.getGoodsVos().get(0).getChannelId()== 3 && FormatUtils.isEmptyOrNull(shortUrlModelBatch.getGoodsVos().get(0).getRelationId())) {
            HWTransferAuthorizeDialog hwAuthorizeDialog = new HWTransferAuthorizeDialog();
            Bundle mBundle = new Bundle();
            shortUrlModelBatch.setAuthType(4);//taobao
            mBundle.putParcelable(HWBaseDialogFragment.DATA, shortUrlModelBatch);
            hwAuthorizeDialog.setArguments(mBundle);
            // Added to the parent fragment manager rather than this fragment's child manager, so
            // it is not removed when this dialog is dismissed on the next line.
            hwAuthorizeDialog.show(getParentFragmentManager(), "taobao");
            dismiss();
            return true;
        }

        return false;
    }

    public int getLayoutResId() {
        return R.layout.hw_fragment_dialog_transfer;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View v = inflater.inflate(getLayoutResId(), container, false);
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // close icon or an action.
        setCancelable(false);
        recyclerTransfer.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerTransfer.setNestedScrollingEnabled(false);

        // The labels and isShowVipShare are set together so the labels always match what buyNow
        // and share do. A level-2 user sees buy now on the left and share reward on the right.
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().getUserLevel() > 1) {
            isShowVipShare = true;
            tvTransferBuy.setText("立即购买");
            tvTransferShare.setText("分享奖励");
        } else {
            isShowVipShare = false;
            tvTransferBuy.setText("分享好友");
            tvTransferShare.setText("立即购买");
        }

        // The mid tip is shown only to logged-in VIP users. Its text is filled later in
        // handleView.
        if (HWLoginManager.getInstance().isLoggedIn() && HWLoginManager.getInstance().getUserDetail().isVip()) {
            llMidTip.setVisibility(View.VISIBLE);
        } else {
            llMidTip.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every onStart. The adapter is created once, and later calls replace its items and
     * refresh. With no batch or no goods, it returns early, leaving the list empty and the buttons
     * as initView left them.
     */
    private void handleView() {
        if (shortUrlModelBatch == null) {
            return;
        }

        List<HWHomeGood> goodsVos = shortUrlModelBatch.getGoodsVos();
        if (goodsVos == null || goodsVos.size() <= 0) {
            return;
        }

        if (hwTransferAdapter == null) {
            // The dialog itself is the item listener and receives onShareGoods, onGoCpsBuy and
            // onGoVip.
            hwTransferAdapter = new HWTransferDialogAdapter(goodsVos, this, true);

            recyclerTransfer.setAdapter(hwTransferAdapter);
        } else {
            hwTransferAdapter.setItems(goodsVos);
            hwTransferAdapter.notifyDataSetChanged();
        }


        HWHomeGood hwHomeGoods = goodsVos.get(0);
        // For non-VIP users, channel-7 goods hide both the share buttons and the convert-again
        // link and stop here. Otherwise both are shown and the tip text is built.
        if (!HWLoginManager.getInstance().getUserDetail().isVip() && hwHomeGoods.getChannelId() == 7) {
            llShareBtn.setVisibility(View.GONE);
            tvToTransfer.setVisibility(View.GONE);
            return;
        } else {
            llShareBtn.setVisibility(View.VISIBLE);
            tvToTransfer.setVisibility(View.VISIBLE);

            if (hwHomeGoods.getChannelId() == 7) {
                // The tip embeds getNbIncreaseTimes, so a value of 3 gives "NB已增长3倍，…".
                String diffMoney = "NB已增长" + this.shortUrlModelBatch.getNbIncreaseTimes() + "倍，每一次消费都能价值倍增";
                mMidTipTv.setText(diffMoney);
            } else {
                String diffMoney = "NB已增长" + this.shortUrlModelBatch.getNbIncreaseTimes() + "倍，每一次消费都能价值倍增";
                mMidTipTv.setText(diffMoney);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window uses a fixed width from dp_329 and a height that wraps the content, is
        // centered, and dims what is behind it to 0.7.
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_329);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
        // handleView runs after the window setup, and again on each start.
        handleView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Item-level share and CPS-buy callbacks do nothing in this dialog.
     */
    @Override
    public void onShareGoods(HWHomeGood hwGood) {

    }

    @Override
    public void onGoCpsBuy(HWHomeGood hwHomeGoods) {

    }

    @Override
    public void onGoVip() {
        // A VIP prompt from an item opens the VIP tab or login flow and then closes the dialog.
        Navigator.getInstance().openVipTabOrLogin(getActivity());
        dismiss();
    }
}
