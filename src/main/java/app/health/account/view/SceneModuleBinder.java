/*
 * Static helper that fills a scene module card: title, optional subtitle, optional title icon and
 * a horizontal goods row. Each call looks up the views under parent again and builds a new
 * GoodsListBinder, so the same parent can be bound again with another bean.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.common.model.YSceneModuleBean;

import app.util.FormatUtils;

public final class SceneModuleBinder {

    /**
     * Private constructor; only the static bind is meant to be used.
     */
    private SceneModuleBinder() {
    }

    public static void bind(Context context, View parent, YSceneModuleBean itemBean) {
        TextView textTitle = parent.findViewById(R.id.tvSceneModuleTitle);
        TextView textContent = parent.findViewById(R.id.tvSceneModuleContent);
        ImageView imgIcon = parent.findViewById(R.id.tgSceneModuleTitleIcon);
        RecyclerView recycler = parent.findViewById(R.id.recyclerSceneProduct);

        textTitle.setText(itemBean.getTitle());
        textContent.setText(itemBean.getSubTitle());
        // The subtitle text is set even when empty, but the view is hidden whenever the subtitle
        // is null or empty.
        textContent.setVisibility(FormatUtils.isEmptyOrNull(itemBean.getSubTitle()) ? View.GONE : View.VISIBLE);

        // Without an image URL the icon is hidden and no load starts. With one, the icon is set
        // VISIBLE again, so a view hidden by an earlier call shows once more.
        if (FormatUtils.isEmptyOrNull(itemBean.getImgUrl())) {
            imgIcon.setVisibility(View.GONE);
        } else {
            imgIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(itemBean.getImgUrl()).into(imgIcon);
        }

        // The two-argument constructor gives a horizontal row with nested scrolling off.
        new GoodsListBinder(context, recycler).setGoods(itemBean.getGoodList());
    }


}
