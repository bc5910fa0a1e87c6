/*
 * Shows a set of cover choices in which exactly one position, chosenPosition, is drawn larger and
 * marked with the flChoose overlay. convert sizes each flRedPack against chosenPosition, and
 * setChosenPosition only stores the new index, so the caller must redraw the affected rows for a
 * change to appear.
 */
package com.jy.hotwheel.lorlevel.account.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.lorlevel.account.model.YGBRedPackBean;

import java.util.List;

public class YGBRedPackItemAdapter extends BaseQuickAdapter<YGBRedPackBean, BaseViewHolder> {
    /**
     * Pixel sizes are read from dimension resources on every bind; they stay 0 until the first
     * convert.
     */
    private int normalWidth = 0;
    private int selectedWidth = 0;

    private int normalHeight = 0;
    private int selectedHeight = 0;

    /**
     * Defaults to 0, so the first item starts out chosen.
     */
    private int chosenPosition = 0;

    public YGBRedPackItemAdapter(int layoutResId, @Nullable List<YGBRedPackBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YGBRedPackBean item) {
        normalWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_60);
        selectedWidth = getContext().getResources().getDimensionPixelSize(R.dimen.dp_70);
        normalHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_91);
        selectedHeight = getContext().getResources().getDimensionPixelSize(R.dimen.dp_105);

        helper.setText(R.id.tvCoverName, item.getName());

        ImageView ivCover = (ImageView) helper.getView(R.id.ivCover);
        Glide.with(getContext()).load(item.getImgUrl()).into(ivCover);
        FrameLayout flRedPack = (FrameLayout) helper.getView(R.id.flRedPack);
        ViewGroup.LayoutParams cparams = flRedPack.getLayoutParams();
        // getItemPosition gives the item's index in the adapter data, which is then compared with
        // the stored chosen index.
        if (getItemPosition(item) == chosenPosition) {
            cparams.width = selectedWidth;
            cparams.height = selectedHeight;
            helper.setVisible(R.id.flChoose, true);
        } else {
            cparams.width = normalWidth;
            cparams.height = normalHeight;
            helper.setGone(R.id.flChoose, true);
        }
        // Reassigning the params is what applies the new width and height to the view.
        flRedPack.setLayoutParams(cparams);
    }

    public int getChosenPosition() {
        return chosenPosition;
    }

    /**
     * Stores the index without refreshing, so the old and new positions must be notified
     * afterwards to change their size.
     */
    public void setChosenPosition(int chooseItem) {
        chosenPosition = chooseItem;
    }


}
