/*
 * Feeds a multi-type RecyclerView list of health, food and sleep cards. The constructor maps each
 * ShopItemEntity view type to a layout, and convert picks a binder for each type; the padding,
 * spacer and bottom types are left as plain layouts. The sleep bottom card goes through
 * bindSleepCards, which sets its click routes and report text and passes risk codes to
 * bindRiskLevel and startRiskRotation. Rotations are Runnables posted on a main-thread Handler and
 * kept in rotationTasks, one per item view, so stopRiskRotation can cancel them on rebind, when a
 * row detaches and when the adapter leaves its RecyclerView.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.aanew.model.sleep.data.HomePageSleepResponse;
import com.jy.hotwheel.aanew.model.sleep.data.SleepArticleBean;
import com.jy.hotwheel.aanew.ui.SleepDataCardView;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.common.model.YSceneModuleBean;
import com.jy.hotwheel.home.model.HWBelviVanGood;
import com.jy.hotwheel.mainhealth.interfaces.YYYFoodListener;
import com.jy.hotwheel.mainhealth.model.YYFoodTabBannerProductBean;
import com.jy.hotwheel.mainhealth.model.YYHealthFoodCategoryBean;
import com.jy.okhttp.Utils.LogUtil;

import app.util.FormatUtils;
import app.health.account.view.ProductBannerHolder;
import app.health.account.view.FoodTabBannerHolder;
import app.health.account.view.BelviVanGoodBinder;
import app.health.account.view.SceneModuleBinder;
import app.health.account.view.FoodCategoryHolder;
import app.shop.entity.ShopItemEntity;
import app.common.Navigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class YFoodAdapter extends BaseMultiItemQuickAdapter<ShopItemEntity, BaseViewHolder> {

    /**
     * Holds one pending rotation Runnable per item view. A recycled view is rebound under the same
     * key, so its old task can be found and cancelled before a new one starts.
     */
    private final Map<View, Runnable> rotationTasks = new HashMap<>();
    /**
     * Uses the main looper, so rotation steps that change views run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YYYFoodListener listener;
    /**
     * Static, so every instance shares it. convert writes the adapter position of the tab-banner
     * row here each time that row is bound; until then it stays 0.
     */
    public static int selectedTabPosition = 0;

    public YFoodAdapter(List<ShopItemEntity> data, YYYFoodListener listener) {
        super(data);
        this.listener = listener;
        // A view type must be registered here before convert can inflate it. Types 3, 98 and 99
        // get a layout but no case in convert, so they show their layout as it is.
        addItemType(ShopItemEntity.ITEM_TYPE_3, R.layout.yy_health_adapter_top_padding);

        addItemType(ShopItemEntity.ITEM_TYPE_4, R.layout.y_health_food_list);
        addItemType(ShopItemEntity.ITEM_TYPE_98, R.layout.y_common_space_1);
        addItemType(ShopItemEntity.ITEM_TYPE_5, R.layout.y_food_proudct_add_tab_banner);
        addItemType(ShopItemEntity.ITEM_TYPE_6, R.layout.y_food_proudct_add_banner);
        addItemType(ShopItemEntity.ITEM_TYPE_7, R.layout.y_health_body_food_item);
        addItemType(ShopItemEntity.ITEM_TYPE_99, R.layout.y_common_bottom);

        addItemType(ShopItemEntity.ITEM_TYPE_11, R.layout.yy_health_sleep_data_card_view);
        addItemType(ShopItemEntity.ITEM_TYPE_12, R.layout.yy_health_activity_sleep_articles);
        addItemType(ShopItemEntity.ITEM_TYPE_14, R.layout.yy_health_sleep_bottom_cards);

        addItemType(ShopItemEntity.ITEM_TYPE_101, R.layout.y_scene_module);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ShopItemEntity item) {
        // The view type is looked up from the item's position in the data rather than read from
        // the item.
        switch (getItemViewType(getItemPosition(item))) {
            case ShopItemEntity.ITEM_TYPE_4:
                YYHealthFoodCategoryBean yyHealthFoodCategoryBean = (YYHealthFoodCategoryBean) item.getData();
                // The category row is bound only when the bean exists and has at least one
                // product, so getProductItemVos must not return null. An empty list binds nothing
                // on this row.
                if (yyHealthFoodCategoryBean != null && yyHealthFoodCategoryBean.getProductItemVos().size() > 0) {
                    FoodCategoryHolder foodCategoryHolder = new FoodCategoryHolder(getContext(), helper);
                    foodCategoryHolder.bindCategory(yyHealthFoodCategoryBean);
                }
                break;
            case ShopItemEntity.ITEM_TYPE_5:
                // Records where the tab banner sits and is overwritten on every bind of this row.
                // For example, a banner at position 3 sets it to 3.
                selectedTabPosition = getItemPosition(item);
                FoodTabBannerHolder holderTabBanner = new FoodTabBannerHolder(getContext(), helper, listener);
                holderTabBanner.bind((YYFoodTabBannerProductBean) item.getData());
                break;
            case ShopItemEntity.ITEM_TYPE_6:
                ProductBannerHolder productBannerHolder = new ProductBannerHolder(getContext(), helper);
                productBannerHolder.bindBanner((YYFoodTabBannerProductBean) item.getData());
                break;
            case ShopItemEntity.ITEM_TYPE_7:
                HWBelviVanGood hwBelviVanGood = (HWBelviVanGood) item.getData();
                BelviVanGoodBinder belviVanGoodBinder = new BelviVanGoodBinder(getContext(), helper, hwBelviVanGood);
                break;
            case ShopItemEntity.ITEM_TYPE_11:
                SleepDataCardView sleepDataCardView = helper.findView(R.id.sleepDataCardViewGet);
                sleepDataCardView.updateSleepData((HomePageSleepResponse) item.getData());
                break;
            case ShopItemEntity.ITEM_TYPE_12:
                // This is an unchecked cast, so the data for this type must be a List of
                // SleepArticleBean or reading an element throws ClassCastException.
                List<SleepArticleBean> sleepArticleBeans = (List<SleepArticleBean>) item.getData();
                LogUtil.d("yyy", "sleepArticleBeans:" + sleepArticleBeans);
                // When the list is non-empty, the first article always fills the first slot. The
                // second slot is filled only when there are two or more articles, and articles
                // past the second are not shown.
                if (sleepArticleBeans != null && !sleepArticleBeans.isEmpty()) {
                    helper.getView(R.id.containerContent1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click opens the first article's id in the mini program. It uses
                            // the list captured in this bind.
                            ShareUtils.launchMiniProgramForUser("/packages/sleep-wiki/article/article?id=" + sleepArticleBeans.get(0).getId(),
                                    "YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        }
                    });
                    helper.setText(R.id.tvContent1, sleepArticleBeans.get(0).getTitle());
                    helper.setText(R.id.tvShare1, sleepArticleBeans.get(0).getShareNum() + "人已分享");
                    Glide.with(getContext()).load(sleepArticleBeans.get(0).getImgUrl())
                            .into((ImageView) helper.findView(R.id.ivShareImg1));

                    if (sleepArticleBeans.size() > 1) {
                        helper.setVisible(R.id.containerContent2, true);
                        helper.setText(R.id.tvContent2, sleepArticleBeans.get(1).getTitle());
                        helper.setText(R.id.tvShare2, sleepArticleBeans.get(1).getShareNum() + "人已分享");
                        Glide.with(getContext()).load(sleepArticleBeans.get(1).getImgUrl())
                                .into((ImageView) helper.findView(R.id.ivShareImg2));

                        helper.getView(R.id.containerContent2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareUtils.launchMiniProgramForUser("/packages/sleep-wiki/article/article?id=" + sleepArticleBeans.get(1).getId(),
                                        "YOUR_MINI_PROGRAM_ORIGINAL_ID");
                            }
                        });
                    } else {
                        // Hiding the slot is needed because a recycled row may still show a second
                        // article from an earlier bind that had two.
                        helper.setGone(R.id.containerContent2, true);
                    }
                }

                // The header tap is wired on every bind, even when the article list is null or
                // empty.
                helper.getView(R.id.viewClickTop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigator.getInstance().openShowWebView(getContext(), "https://m.shop.example/app/sleep-wiki");
                    }
                });
                break;
            case ShopItemEntity.ITEM_TYPE_14:
                HomePageSleepResponse bottomCardsBean = (HomePageSleepResponse) item.getData();
                bindSleepCards(helper, bottomCardsBean);
                break;
            case ShopItemEntity.ITEM_TYPE_101:
                YSceneModuleBean yYSceneModuleBean = (YSceneModuleBean) item.getData();
                SceneModuleBinder.bind(
                        getContext(),
                        helper.itemView,
                        yYSceneModuleBean
                );
                break;

        }
    }


    /**
     * Binds the sleep bottom card. Click listeners are replaced on every bind so they act on the
     * current bean. A bound bean goes to bindSleepReport in both branches. A null or unbound bean
     * stops any rotation on this view, shows fixed sample recovery text, hides the report frame
     * and shows risk 0 on the small banner.
     */
    private void bindSleepCards(@NonNull BaseViewHolder helper, HomePageSleepResponse bottomCardsBean) {
        View itemView = helper.itemView;
        helper.getView(R.id.llGoABYMiniProgram).setOnClickListener(v -> onMiniProgramClick(bottomCardsBean, v));

        // The same listener is set on the frame and on the inner layout, so a tap on either opens
        // the assistant.
        View.OnClickListener onRiskGoAi = v -> onRiskGoAiClick(helper, bottomCardsBean, v);
        helper.getView(R.id.flRiskGoAi).setOnClickListener(onRiskGoAi);
        helper.getView(R.id.llRiskGoAi).setOnClickListener(onRiskGoAi);

        if (bottomCardsBean != null
                && bottomCardsBean.getBind()) {
            // With no sleep score, the text is blanked and the report frame hidden first.
            // bindSleepReport then rewrites the text from recoverList and sets the frame's
            // visibility from sleepAssistant.
            if (FormatUtils.isEmptyOrNull(bottomCardsBean.getSleepScore())) {
                helper.setText(R.id.tvSleepReportInfo, " \n ");
                helper.setGone(R.id.flBottomReport, true);

                bindSleepReport(helper, bottomCardsBean);
            } else {
                // 有睡眠数据。报告信息
                bindSleepReport(helper, bottomCardsBean);
            }
        } else {
            // The rotation is stopped first so that a task left from an earlier bound state cannot
            // overwrite the fixed risk shown here.
            stopRiskRotation(itemView);
            helper.setText(R.id.tvSleepReportInfo, "脑力恢复了 85%\n体力恢复了 92%");
            helper.setGone(R.id.flBottomReport, true);
            bindRiskLevel(helper, 0);
        }
    }

    /**
     * There are three outcomes. A null or unbound bean opens a web article. A bound bean with a
     * sleep score launches the care page for the user's device id. A bound bean without a score
     * does nothing.
     */
    private void onMiniProgramClick(HomePageSleepResponse bottomCardsBean, View v) {
        if (bottomCardsBean == null || !bottomCardsBean.getBind()) {
            // 未绑定
            Navigator.getInstance().openShowWebView(getContext(), "http://articles.example/article/2026/02/ed72a43ef7ca1b66.html");
        } else if (!FormatUtils.isEmptyOrNull(bottomCardsBean.getSleepScore())) {
            // 有睡眠数据。跳转小程序
            ShareUtils.launchCarePage(bottomCardsBean.getUserDeviceId());
        }

    }

    private void onRiskGoAiClick(BaseViewHolder helper, HomePageSleepResponse bottomCardsBean, View v) {
        // The route depends on what the card shows now, not on the bean. While llNoRisk is
        // visible, the assistant opens with an empty id string.
        if (helper.getView(R.id.llNoRisk).getVisibility() == View.VISIBLE) {
            // 无风险
            Navigator.getInstance().openAiShowSleep(getContext(),  "");
        } else {
            if (bottomCardsBean != null
                    && bottomCardsBean.getSleepAssistant() != null
                    && !bottomCardsBean.getSleepAssistant().isEmpty()) {

                // Joins the risk codes with commas; for example, [0, 3] becomes "0,3". A null or
                // empty list passes an empty string instead.
                String sleepAssistantIds = bottomCardsBean.getSleepAssistant().stream()
                        .map(String::valueOf)
                        .collect(java.util.stream.Collectors.joining(","));
                Navigator.getInstance().openAiShowSleep(getContext(),
                        sleepAssistantIds);

            } else {
                Navigator.getInstance().openAiShowSleep(getContext(),
                        "");
            }
        }
    }

    /**
     * bottomCardsBean must not be null, which both callers check. recoverList is joined with
     * newlines and no trailing newline; for example, ["A", "B"] gives "A\nB", and a null or empty
     * list gives empty text. A non-empty sleepAssistant shows its codes through rotation with the
     * report frame visible. Otherwise the card shows no risk and the frame is hidden.
     */
    private void bindSleepReport(BaseViewHolder helper, HomePageSleepResponse bottomCardsBean) {
        StringBuilder contentSb = new StringBuilder();
        List<String> recoverList = bottomCardsBean.getRecoverList();
        if (recoverList != null && !recoverList.isEmpty()) {
            for (int i = 0; i < recoverList.size(); i++) {
                contentSb.append(recoverList.get(i));
                if (i != recoverList.size() - 1) {
                    contentSb.append("\n");
                } else {
                    break;
                }
            }
        }
        helper.setText(R.id.tvSleepReportInfo, contentSb.toString());

        List<Integer> sleepAssistant = bottomCardsBean.getSleepAssistant();
        if (sleepAssistant != null && !sleepAssistant.isEmpty()) {
            bindRiskLevel(helper, sleepAssistant.get(0));
            startRiskRotation(helper, sleepAssistant);

            helper.setVisible(R.id.flBottomReport, true);
        } else {
            bindRiskLevel(helper, -1);
            helper.setGone(R.id.flBottomReport, true);
        }
    }

    /**
     * Maps a risk code to the banner. A negative code shows llNoRisk and the no-risk icon with
     * both banners gone. Codes 0 to 2 use the small banner and tvRiskSmallTip; 3 and 4 use the big
     * banner and tvRiskBigTip. A code above 4 hides llNoRisk and switches the icons, but leaves
     * both banners and their texts as they were.
     */
    private void bindRiskLevel(BaseViewHolder helper, int risk) {
        if (risk < 0) {
            helper.setVisible(R.id.llNoRisk, true);
            helper.setGone(R.id.flRiskSmall, true);
            helper.setGone(R.id.flRiskBig, true);

            helper.setGone(R.id.ivAiGirlIconHasRisk, true);
            helper.setVisible(R.id.ivAiGirlIconNoRisk, true);
        } else {
            helper.setGone(R.id.llNoRisk, true);

            helper.setVisible(R.id.ivAiGirlIconHasRisk, true);
            helper.setGone(R.id.ivAiGirlIconNoRisk, true);
            if (risk == 0) {
                helper.setVisible(R.id.flRiskSmall, true);
                helper.setGone(R.id.flRiskBig, true);

                helper.setText(R.id.tvRiskSmallTip, "深度睡眠不足");
            } else if (risk == 1) {
                helper.setVisible(R.id.flRiskSmall, true);
                helper.setGone(R.id.flRiskBig, true);

                helper.setText(R.id.tvRiskSmallTip, "睡眠时长不足");
            } else if (risk == 2) {
                helper.setVisible(R.id.flRiskSmall, true);
                helper.setGone(R.id.flRiskBig, true);

                helper.setText(R.id.tvRiskSmallTip, "出现睡眠障碍");
            } else if (risk == 3) {
                helper.setGone(R.id.flRiskSmall, true);
                helper.setVisible(R.id.flRiskBig, true);

                helper.setText(R.id.tvRiskBigTip, "猝死风险");
            } else if (risk == 4) {
                helper.setGone(R.id.flRiskSmall, true);
                helper.setVisible(R.id.flRiskBig, true);
                helper.setText(R.id.tvRiskBigTip, "高血压风险");
            }
        }
    }

    /**
     * Cancels any rotation on this view first, so a rebind never leaves two tasks on one row. A
     * null or empty list shows no risk, and a single code is shown without a task. Two or more
     * codes show risks[0] at once and start a task that advances every 3000 ms.
     */
    private void startRiskRotation(BaseViewHolder helper, List<Integer> risks) {
        View itemView = helper.itemView;
        stopRiskRotation(itemView);

        if (risks == null || risks.isEmpty()) {
            bindRiskLevel(helper, -1); // 无风险
            return;
        }

        if (risks.size() == 1) {
            bindRiskLevel(helper, risks.get(0));
            return;
        }

        // The counter is held in a final object so the anonymous Runnable can advance it across
        // runs. It starts at 0 because risks[0] is already on screen.
        AtomicInteger index = new AtomicInteger(0);
        // Each run picks the next code, then animates to it or binds it directly, and reposts
        // itself after 3000 ms. The repost does not wait for the two 400 ms animations. It repeats
        // until stopRiskRotation or a detach removes it.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // 当前显示的风险视图（可能为 null）
                View riskSmall = helper.getView(R.id.flRiskSmall);
                View riskBig = helper.getView(R.id.flRiskBig);
                View currentView = null;
                if (riskSmall.getVisibility() == View.VISIBLE) {
                    currentView = riskSmall;
                } else if (riskBig.getVisibility() == View.VISIBLE) {
                    currentView = riskBig;
                }

                // 计算下一个风险等级
                int nextIndex = index.incrementAndGet();
                // The index wraps around the list. For risks [1, 3], the first run gets index 1
                // and shows 3, the second gets index 2 and shows 1, and the third shows 3 again.
                int nextRisk = risks.get(nextIndex % risks.size());

                // The banner is animated only when one is visible and laid out. A height of 0
                // means there is no measured view to slide, so the new risk is bound at once.
                if (currentView != null && currentView.getHeight() > 0) {
                    // currentView is reassigned above, so the end action needs this separate final
                    // copy. The view is restored before rebinding because the same view may become
                    // the new target or appear again, and it would otherwise stay shifted and
                    // transparent.
                    View oldView = currentView;
                    // 先向上滚出，再渐显新内容
                    currentView.animate()
                            .translationY(-currentView.getHeight() / 2.0f)
                            .alpha(0)
                            .setDuration(400)
                            .withEndAction(() -> {
                                // 滚出完成后，恢复原位置与透明度
                                oldView.setTranslationY(0);
                                oldView.setAlpha(1);
                                // 更新绑定
                                bindRiskLevel(helper, nextRisk);
                                // 获取新显示的目标视图（可能与当前不同）
                                View newTarget = (nextRisk <= 2) ? helper.getView(R.id.flRiskSmall) : helper.getView(R.id.flRiskBig);
                                // 准备新内容：从下方开始，完全透明
                                newTarget.setTranslationY(newTarget.getHeight() / 2.0f);
                                newTarget.setAlpha(0);
                                // The target follows bindRiskLevel's split, with codes up to 2 on
                                // the small frame and higher codes on the big one. It slides up
                                // from half its height while fading in over 400 ms.
                                newTarget.animate()
                                        .translationY(0)
                                        .alpha(1)
                                        .setDuration(400)
                                        .start();
                            })
                            .start();
                } else {
                    // 初始状态或当前无可见风险：直接绑定新内容
                    bindRiskLevel(helper, nextRisk);
                }

                // 安排下一次轮换
                mainHandler.postDelayed(this, 3000);
            }
        };

        // The task is registered before it is posted so that stopRiskRotation can find and cancel
        // it by the row's item view.
        rotationTasks.put(itemView, task);
        bindRiskLevel(helper, risks.get(0));
        mainHandler.postDelayed(task, 3000);
    }

    /**
     * Removes the view's entry and its pending callback. A view with no task is ignored.
     */
    private void stopRiskRotation(View itemView) {
        Runnable task = rotationTasks.remove(itemView);
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the rotation when the row leaves the screen. It restarts only when convert binds
        // the row again.
        stopRiskRotation(holder.itemView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A null token removes every pending callback and message on this handler, including all
        // rotation tasks, before the map is emptied.
        mainHandler.removeCallbacksAndMessages(null);
        rotationTasks.clear();
    }
}
