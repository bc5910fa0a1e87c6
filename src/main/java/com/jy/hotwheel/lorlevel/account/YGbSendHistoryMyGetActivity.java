/*
 * Shows the details of one received red-packet record. The id passed in the intent is sent to the
 * history-detail endpoint, and the parsed bean fills in the sender's avatar, name, blessing text,
 * received amount, a type label and the list of receivers. The adapter is created in initWidgets
 * and filled later by showBean, so a response must not be shown before initWidgets has run. The
 * back view finishes the screen, and two other views open the same web page.
 */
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

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.common.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YGbSendHistoryMyGetActivity extends HWBaseLifeCycleActivity {
  @BindView(R.id.recyclerGBeanSendHistory)
  public RecyclerView recyclerGBean;
  @BindView(R.id.ivIcon)
  public ImageView ivIcon;
  @BindView(R.id.tvName)
  public TextView tvName;
  @BindView(R.id.tvBlessingWord)
  public TextView tvBlessingWord;
  @BindView(R.id.tvProductPriceBean)
  public TextView tvProductPriceBean;

  @BindView(R.id.tvReceiveTip)
  public TextView tvReceiveTip;
  @BindView(R.id.ivGTH)
  public ImageView ivGTH;

  @BindView(R.id.tvSendType)
  public TextView tvSendType;
  @BindView(R.id.tvRedPackNum)
  public TextView tvRedPackNum;

  private YGBSendHistoryAdapter adapter;
  private YGBSendHistoryBean sendHistoryBean;
  /**
   * Zero until initData reads the intent; the request sends whatever value is here, so a missing
   * "data" extra sends id 0.
   */
  private long recordId = 0L;

  @Override
  public void initData() {
    super.initData();
    recordId = getIntent().getLongExtra("data", 0);
    requestHistory();
  }

  @Override
  public void initWidgets() {
    super.initWidgets();
    setupStatusBar(false);
    hideTitleBar();
    recyclerGBean.setLayoutManager(new LinearLayoutManager(this));
    // Starts with an empty list; rows appear only once showBean hands the receiver list to
    // setList.
    adapter = new YGBSendHistoryAdapter(R.layout.y_gb_send_history_item, new ArrayList<>());
    recyclerGBean.setAdapter(adapter);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This layout supplies every id that the @BindView fields and onClick refer to.
    setContentView(R.layout.y_gb_send_history_my_get_activity);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void requestHistory() {
    final TagParam param = new TagParam.Builder(ApiUrls.SEND_HISTORY_DETAIL)
      .intervalLimit(0)
      .build();
    Map<String, Object> maps = RequestParams.newInstance().toMap();
    maps.put("id",recordId);
    JYOkHttp.get(ApiUrls.SEND_HISTORY_DETAIL, maps, param, new ICallback() {
      @Override
      public void onBegin(TagParam param) {
        toggleLoading(true);
      }

      @Override
      public void onSuccess(TagParam param, String responseJson) throws JSONException {
        // Loading is switched off before parsing, so the indicator is hidden even if parsing
        // throws.
        toggleLoading(false);
        YGBSendHistoryBean bean = ApiResponse.parse(responseJson, YGBSendHistoryBean.class).mData;
        showBean(bean);
      }

      @Override
      public void onError(int errCode, String errMsg, TagParam param) {
        toggleLoading(false);
        ToastUtils.show(errMsg);
      }
    });
  }

  private void showBean(YGBSendHistoryBean ygbMyBean) {
    sendHistoryBean = ygbMyBean;
    Glide.with(this).load(ygbMyBean.getShareUserAvatarUrl()).into(ivIcon);
    tvName.setText(ygbMyBean.getShareUserName());
    tvBlessingWord.setText(ygbMyBean.getBlessingWord());
    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(ygbMyBean.getReceiveNum()));

    // ivGTH is always hidden on this screen, whatever the bean holds.
    ivGTH.setVisibility(View.GONE);

    tvSendType.setVisibility(View.VISIBLE);
    // Types 1 and 2 each get their own label, and any other value hides the label view; it is made
    // visible first so that an earlier hide does not stick.
    switch (ygbMyBean.getType()) {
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
    // The count is receivers over total packets, e.g. 3 entries with getRedPackNum() of 5 gives
    // 领取3/5份. With a null or empty list the count shows 0 and the adapter keeps whatever rows it
    // already had.
    if (ygbMyBean.getReceiveInfoVos() != null && ygbMyBean.getReceiveInfoVos().size() > 0) {
      List list = ygbMyBean.getReceiveInfoVos();
      tvRedPackNum.setText("领取" + list.size() + "/" + ygbMyBean.getRedPackNum() + "份");
      adapter.setList(list);
    } else {
      tvRedPackNum.setText("领取0/" + ygbMyBean.getRedPackNum() + "份");
    }
  }

  @OnClick({R.id.ivBack2, R.id.tvDhhwBtn, R.id.tvReceiveTip})
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.ivBack2:
        finish();
        break;
      case R.id.tvReceiveTip:
      // Both views open the same web page through Navigator.
      case R.id.tvDhhwBtn:
        Navigator.getInstance().openShowWebView(this, "https://m.shop.example/app/health/self/list");
        break;
    }
  }
}
