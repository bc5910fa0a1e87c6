/*
 * Shows the user's shared goods as a paged list and lets them delete, share or copy a link for
 * each item. Loading, deleting and link creation are all handed to the view model, which answers
 * through the LiveData streams observed in onViewModelReady. A full list creates or replaces the
 * adapter's contents, a further page is appended, and the has-more flag closes the load-more
 * footer. Item callbacks arrive through HWShareListItemHolder.Listenner, and the view model's
 * replies either open the share screen, copy text, or show a channel or authorization dialog.
 */
package com.jy.hotwheel.account.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.adapter.HWShareManageAdapter;
import com.jy.hotwheel.account.model.ShareManageModel;
import com.jy.hotwheel.account.viewholder.HWShareListItemHolder;
import com.jy.hotwheel.account.viewmodel.HWShareManageViewModel;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.home.dialog.HWFriendlyRemindDialog;
import com.jy.hotwheel.home.model.HWShortUrlModel;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.search.dialog.HWPddAuthDialog;
import com.jy.hotwheel.sharegoods.activity.HWNewShareGoodsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.ToastUtils;
import app.util.AndroidUtils;

import java.util.List;

public class HWShareManageActivity extends HWBaseLifeCycleActivity<HWShareManageViewModel> implements HWShareListItemHolder.Listenner, OnLoadMoreListener {
    @BindView(R.id.srl_share_list)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.rv_share_list)
    public RecyclerView mRv;


    private HWShareManageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersive(false);
        setContentView(R.layout.hw_activity_sharemanage);
    }

    @Override
    public void initWidgets() {
        setupStatusBar(true);
        titleBar.setTitle("分享管理");
        // A vertical LinearLayoutManager must be set before an adapter is attached, or the
        // RecyclerView lays out nothing.
        mRv.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void handleIntent(Intent backData) {
        viewModel.handleBackData(backData);
    }

    @Override
    public void initData() {
        viewModel.loadShareList();
    }

    @Override
    public void initViews() {
        // Pull-up gestures on the refresh layout are routed to onLoadMore below.
        mSrl.setOnLoadMoreListener(this);
    }

    @Override
    public void onViewModelReady() {
        viewModel.hasMoreLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // true leaves the footer usable for another page; false switches it to the
                // no-more-data state so further pulls do not load.
                if (aBoolean) {
                    mSrl.finishLoadMore();
                } else {
                    mSrl.finishLoadMoreWithNoMoreData();
                }
            }
        });


        viewModel.shareListLiveData.observe(this, new Observer<List<ShareManageModel>>() {
            @Override
            public void onChanged(List<ShareManageModel> shareManageModels) {
                // The first delivered list creates the adapter with this activity as item
                // listener; later deliveries reuse it and redraw everything.
                if (adapter == null) {
                    adapter = new HWShareManageAdapter(shareManageModels,HWShareManageActivity.this);
                    mRv.setAdapter(adapter);
                } else {
                    adapter.refreshList(shareManageModels);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.moreShareListLiveData.observe(this, new Observer<List<ShareManageModel>>() {
            @Override
            public void onChanged(List<ShareManageModel> list) {
                // Unlike the other observers this does not check for null, so it relies on a full
                // list having arrived first to create the adapter.
                adapter.appendList(list);
            }
        });

        viewModel.deletedPositionLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                if (adapter != null) {
                    // The index is the one passed to deleteGoods in onDelete, so it must still
                    // match the adapter's current order.
                    adapter.removeItem(position);
                }
            }
        });

        viewModel.channelNotBoundLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The boolean's value is ignored; any emission shows the reminder dialog under the
                // tag "taobao".
                new HWFriendlyRemindDialog().show(getSupportFragmentManager(), "taobao");
            }
        });

        viewModel.shortUrlLiveData.observe(this, new Observer<HWShortUrlModel>() {
            @Override
            public void onChanged(HWShortUrlModel hwShortUrlModel) {
                Intent intent = new Intent(HWShareManageActivity.this,HWNewShareGoodsActivity.class);
                intent.putExtra("short_url_model", hwShortUrlModel);
                startActivity(intent);
            }
        });

        viewModel.shareContentLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                // Posting to the refresh layout runs the copy and toast on that view's next
                // message-loop turn rather than inside the observer callback.
                mSrl.post(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtils.copyToClipboard(content);

                        ToastUtils.show("复制成功");
                    }
                });
            }
        });

        viewModel.authRequiredLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // As with the channel dialog, any emission shows the dialog, here with an empty
                // tag.
                new HWPddAuthDialog().show(getSupportFragmentManager(), "");
            }
        });
    }


    @Override
    public void onDelete(int position, ShareManageModel good) {
        // The adapter position travels with the goods id so the removal can later be applied to
        // the right row.
        viewModel.deleteGoods(good.getGoodsId(),position);
    }

    @Override
    public void onShare(ShareManageModel good) {
        // The second argument marks the request: false here for share, true in onCopy for copy.
        viewModel.generateShareLink(good,false);
    }

    @Override
    public void onCopy(ShareManageModel good) {
        // Goods of channel 7 may only be shared by VIP users
        if (good.getChannel()==7&&!HWLoginManager.getInstance().getUserDetail().isVip()){
            ToastUtils.show("开通成为平台共建人可分享百亿补贴商品");
            return;
        }

        // Only reached when the channel check above passes, for example a non-7 channel or a VIP
        // user on channel 7.
        viewModel.generateShareLink(good,true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Same call as initData with no page argument, so the view model must track which page
        // comes next.
        viewModel.loadShareList();
    }
}
