package com.jy.hotwheel.lorlevel.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.lorlevel.account.adapter.YGBSendHistoryAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBSendHistoryBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 说明：发送赠送金豆的历史页面
 */
public class YGbSendHistoryActivity extends HWBaseLifeCycleActivity {
    @BindView(R.id.recyclerGBeanSendHistory)
    public RecyclerView recyclerGBean;//列表
    private YGBSendHistoryAdapter historyAdapter;
    /**
     * bean stays null until the detail response is bound, and tvSendBtn ignores taps until then.
     */
    private YGBSendHistoryBean bean = null;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.ivGTH)
    public ImageView ivGTH;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.tvRedPackNum)
    public TextView tvRedPackNum;//领取n/m红包
    @BindView(R.id.tvSendType)
    public TextView tvSendType;//礼豆类型。定向、拼手气
    @BindView(R.id.tvBlessingWord)
    public TextView tvBlessingWord;
    @BindView(R.id.tvCKZH)
    public TextView tvCKZH;
    @BindView(R.id.tvReceiveTip)
    public TextView tvReceiveTip;
    @BindView(R.id.tvSendBtn)
    public TextView tvSendBtn;

    /**
     * sendId is read from the "data" long extra, is 0 when the extra is absent, and is sent as the
     * request id.
     */
    private long sendId = 0;

    @Override
    public void initData() {
        super.initData();
        sendId = getIntent().getLongExtra("data", 0);
        loadHistory();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();
        recyclerGBean.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new YGBSendHistoryAdapter(R.layout.y_gb_send_history_item, new ArrayList<>());
        recyclerGBean.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });
    }

    @OnClick({R.id.ivBack2, R.id.tvCKZH, R.id.tvSendBtn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ivBack2) {
            finish();
        } else if (id == R.id.tvCKZH) {
            Navigator.getInstance().openGbDetailList(this);
        } else if (id == R.id.tvSendBtn) {
            // The button follows the server state. State 1 reopens sharing for the same sendId,
            // states 2 and 3 open the send page, and any other state does nothing.
            if (bean == null) return;
            int state = bean.getState();
            if (state == 1) { //继续分享
                Navigator.getInstance().openGbSendShare(this, sendId);
            } else if (state == 2) {//继续赠送
                Navigator.getInstance().openGbSend(this);
            } else if (state == 3) {//赠送更多
                Navigator.getInstance().openGbSend(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_send_history_activity);
    }

    private void loadHistory() {
        String url = ApiUrls.GB_SEND_DETAIL;
        TagParam tag = new TagParam.Builder(url).intervalLimit(0).build();
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("id", sendId);

        JYOkHttp.get(url, params, tag, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int responseCode, String msg, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(TagParam tagParam, String response) throws JSONException {
                toggleLoading(false);
                YGBSendHistoryBean body = ApiResponse.parse(response, YGBSendHistoryBean.class).mData;
                bindHistory(body);
            }
        });
    }

    private void bindHistory(YGBSendHistoryBean ygbMyBean) {
        bean = ygbMyBean;
        Glide.with(this).load(ygbMyBean.getShareUserAvatarUrl()).into(ivIcon);
        tvName.setText(ygbMyBean.getShareUserName());
        tvBlessingWord.setText(ygbMyBean.getBlessingWord());
        String mProductPriceBean = FormatUtils.formatTwoDecimals(ygbMyBean.getTotalNum());
        tvProductPriceBean.setText(mProductPriceBean);
        // ivGTH is hidden first because the switch only ever makes it visible, and only in state
        // 2.
        ivGTH.setVisibility(View.GONE);

        int state = ygbMyBean.getState();
        // Every state other than 2 or 3, including 1, falls into default and shows the unclaimed
        // amount with "继续分享". Only state 2 shows the tvCKZH link.
        switch (state) {
            default://未领取
                String mUnReceiveNumSend = FormatUtils.formatTwoDecimals(ygbMyBean.getUnReceiveNum());
                tvReceiveTip.setText("还有" + "金豆" + mUnReceiveNumSend +"未领取");
                tvCKZH.setVisibility(View.GONE);
                tvSendBtn.setText("继续分享");
                break;
            case 2://部分领取
                ivGTH.setVisibility(View.VISIBLE);
                String mUnReceiveNum = FormatUtils.formatTwoDecimals(ygbMyBean.getUnReceiveNum());
                tvReceiveTip.setText("24小时内，金豆" + mUnReceiveNum +"未领取，会退回到您的账户");
                tvCKZH.setVisibility(View.VISIBLE);
                tvSendBtn.setText("继续赠送");
                break;
            case 3://已经领取
                tvReceiveTip.setText("金豆已抢光");
                tvCKZH.setVisibility(View.GONE);
                tvSendBtn.setText("赠送更多");
                break;
        }
        // The view is made visible before the switch, and only types other than 1 and 2 hide it
        // again.
        tvSendType.setVisibility(View.VISIBLE);
        int type = ygbMyBean.getType();//1.定向 2.拼团
        switch (type) {
            case 1:
                tvSendType.setText("定向");
                break;
            case 2:
                tvSendType.setText("拼");
                break;
            default:
                tvSendType.setVisibility(View.GONE);
                break;
        }

        // The counter is received shares over total shares. For example, 3 records with a
        // redPackNum of 10 show "领取3/10份". A null or empty list shows 0 and leaves the adapter
        // untouched.
        if (ygbMyBean.getReceiveInfoVos()!=null){
            if (ygbMyBean.getReceiveInfoVos().size()>0){
                List receiveInfoVos = ygbMyBean.getReceiveInfoVos();
                tvRedPackNum.setText("领取" + receiveInfoVos.size() + "/" + ygbMyBean.getRedPackNum() + "份");
                historyAdapter.setList(receiveInfoVos);
            }else {
                tvRedPackNum.setText("领取" + "0/" + ygbMyBean.getRedPackNum() + "份");
            }
        }else {
            tvRedPackNum.setText("领取" + "0/" + ygbMyBean.getRedPackNum() + "份");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
