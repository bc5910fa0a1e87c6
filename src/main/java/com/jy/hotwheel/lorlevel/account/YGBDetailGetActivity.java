/*
 * Shows the detail of one bean record. initData reads the record id from the launching intent, and
 * requestDetail fetches the record with a GET while the loading state is shown. On success,
 * bindDetail passes the parsed bean to fillDetail. fillDetail sets the name, the signed amount and
 * the send-type tag, then picks an icon and an ordered set of label/value rows from the bean's
 * source type and hands them to the RecyclerView adapter. The adapter is created in initWidgets,
 * so fillDetail relies on that having run before a response arrives. The back button finishes the
 * screen.
 */
package com.jy.hotwheel.lorlevel.account;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.lorlevel.account.adapter.YGBDeatilGetAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailLocalBean;
import com.jy.hotwheel.lorlevel.account.model.YGBDetailSpecificsBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ToastUtils;
import app.util.FormatUtils;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YGBDetailGetActivity extends HWBaseLifeCycleActivity {

    @BindView(R.id.tvGbGetName)
    public TextView tvGbGetName;
    @BindView(R.id.tvSendType)
    public TextView tvSendType;
    @BindView(R.id.tvProductPriceBeanSymbol)
    public TextView tvProductPriceBeanSymbol;
    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.recyclerGBDetails)
    public RecyclerView recyclerGBDetails;
    @BindView(R.id.ivSendIcon)
    public ImageView ivSendIcon;
    /**
     * Holds the detail rows. It is created empty in initWidgets and filled only by fillDetail,
     * which replaces the whole list on each call.
     */
    private YGBDeatilGetAdapter adapter;

    /**
     * Record id taken from the intent extra "data" in initData. It stays 0 when the extra is
     * absent and is sent unchanged as the "id" query parameter.
     */
    private long dataId = 0;

    /**
     * Static entry the request callback uses to pass the parsed bean into fillDetail on the given
     * activity. The bean must be non-null, because fillDetail reads it without checks.
     */
    public static void bindDetail(YGBDetailGetActivity activity, YGBDetailSpecificsBean bean) {
        activity.fillDetail(bean);
    }

    private void requestDetail() {
        String url = ApiUrls.GB_DETAIL;

        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        // Starts from the shared base parameters and adds only the record id.
        Map<String, Object> params = RequestParams.newInstance().toMap();

        params.put("id", dataId);

        // Both error and success clear the loading state. A failed request shows the server
        // message as a toast and leaves the views unchanged.
        JYOkHttp.get(url, params, tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                toggleLoading(true);
            }

            @Override
            public void onError(int i, String s, TagParam tagParam) {
                toggleLoading(false);
                ToastUtils.show(s);
            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                toggleLoading(false);

                YGBDetailSpecificsBean mData = ApiResponse.parse(s, YGBDetailSpecificsBean.class).mData;
                // A response without data is ignored, so the screen keeps its initial layout.
                if (mData == null) {
                    return;
                }
                YGBDetailGetActivity.bindDetail(YGBDetailGetActivity.this, mData);
            }
        });
    }

    private void fillDetail(YGBDetailSpecificsBean ygbDetailSpecificsBean) {
        // Each call starts with the tag visible. Only the default branch of the type switch below
        // hides it again.
        tvSendType.setVisibility(View.VISIBLE);

        tvGbGetName.setText(ygbDetailSpecificsBean.getBusinessName());
        double num = FormatUtils.parseDoubleSafe(ygbDetailSpecificsBean.getNum());

        // Only a strictly positive amount gets "+", so zero and negatives get "-". For example,
        // num -12.5 shows "-" and passes "12.5" to formatTwoDecimals, because the sign is carried
        // by the separate symbol view.
        if (num > 0) {
            tvProductPriceBeanSymbol.setText("+");
        } else {
            tvProductPriceBeanSymbol.setText("-");
        }
        tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(Math.abs(num) + ""));

        // Types 1 and 2 set a fixed tag text, and any other value hides the tag.
        switch (ygbDetailSpecificsBean.getRedPackType()) {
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

        List<YGBDetailLocalBean> localBeans = new ArrayList<>();

        // Every candidate row is built up front. The source-type switch below chooses which rows
        // appear and in what order, and any row not added there is discarded.
        YGBDetailLocalBean timeLocalBean = new YGBDetailLocalBean("领取时间", ygbDetailSpecificsBean.getReceiveTime());
        YGBDetailLocalBean sentTimeLocalBean = new YGBDetailLocalBean("发放时间", ygbDetailSpecificsBean.getSendTime());
        YGBDetailLocalBean expireTimeLocalBean = new YGBDetailLocalBean("有效期至", ygbDetailSpecificsBean.getExpiredTime());
        // Rows built with the extra "查看" text and the source type carry an action. This one gets
        // its id from busiId parsed as a long, while the order row below shows busiId as its
        // content and also carries oid.
        YGBDetailLocalBean goldenDetailLocalBean = new YGBDetailLocalBean("金豆详情", "", "查看", ygbDetailSpecificsBean.getSourceType());
        goldenDetailLocalBean.setId(FormatUtils.parseLongSafe(ygbDetailSpecificsBean.getBusiId()));

        // Fixed rules text, shared by most source types as the last row.
        YGBDetailLocalBean rulesLocalBean = new YGBDetailLocalBean("使用规则", "金豆仅可用于支持金豆支付的商品兑换，不可转卖和提现，且仅限在领取后的使用有效期内使用，逾期不补");
        YGBDetailLocalBean orderTimeLocalBean = new YGBDetailLocalBean("下单时间", ygbDetailSpecificsBean.getOrderTime());
        YGBDetailLocalBean productNameLocalBean = new YGBDetailLocalBean("商品名称", ygbDetailSpecificsBean.getSkuName());
        YGBDetailLocalBean remarkLocalBean = new YGBDetailLocalBean("平台备注", ygbDetailSpecificsBean.getRemark());
        YGBDetailLocalBean orderDetailLocalBean = new YGBDetailLocalBean("交易订单", ygbDetailSpecificsBean.getBusiId(), "查看", ygbDetailSpecificsBean.getSourceType());
        orderDetailLocalBean.setOid(ygbDetailSpecificsBean.getOid());



        // The icon and the rows shown depend on where the beans came from
        switch (ygbDetailSpecificsBean.getSourceType()) {
            // Each case sets the header icon and appends rows in display order. Cases 6, 7 to 9
            // with 14, 10 and 12 add the same five rows and differ only in icon. Unknown types
            // fall back to the type 1 icon with only the rules row.
            case 1:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type1);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(goldenDetailLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 2:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type1);

                // The refund row comes first and appears only when refundNum is non-empty. Its
                // value is HTML: the formatted refund amount in a colored font, a line break, then
                // the refund time.
                if (!FormatUtils.isEmptyOrNull(ygbDetailSpecificsBean.getRefundNum())) {

                    Spanned html = Html.fromHtml("<font color=\"#FC3159\">已退回金豆" + FormatUtils.formatTwoDecimals(ygbDetailSpecificsBean.getRefundNum()) + "</font><br>" + ygbDetailSpecificsBean.getRefundTime());
                    YGBDetailLocalBean returnLocalBean = new YGBDetailLocalBean("退回记录", html);

                    localBeans.add(returnLocalBean);
                }


                localBeans.add(sentTimeLocalBean);
                localBeans.add(goldenDetailLocalBean);
                break;
            case 3:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type3);
                // Type-specific rows like this one are built inline with their own label instead
                // of reusing the shared rows above.
                localBeans.add(new YGBDetailLocalBean("退回时间", ygbDetailSpecificsBean.getRefundTime()));
                localBeans.add(expireTimeLocalBean);
                localBeans.add(goldenDetailLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 4:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type4);
                localBeans.add(orderTimeLocalBean);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(productNameLocalBean);

                // Unlike the order row in case 5, this one is built without the action text,
                // source type or oid, so it shows busiId as plain content.
                localBeans.add(new YGBDetailLocalBean("交易订单", ygbDetailSpecificsBean.getBusiId()));

                localBeans.add(rulesLocalBean);
                break;
            case 5:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type5);
                localBeans.add(orderTimeLocalBean);
                localBeans.add(productNameLocalBean);
                localBeans.add(orderDetailLocalBean);
                break;
            case 6:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type6);
                localBeans.add(sentTimeLocalBean);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(remarkLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 7:
            case 8:
            case 9:
            case 14:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type7_8_9);
                localBeans.add(sentTimeLocalBean);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(remarkLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 10:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type10);
                localBeans.add(sentTimeLocalBean);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(remarkLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 11:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type11);
                localBeans.add(new YGBDetailLocalBean("过期时间",ygbDetailSpecificsBean.getExpiredTime()));
                localBeans.add(rulesLocalBean);
                break;
            case 12:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type12);
                localBeans.add(sentTimeLocalBean);
                localBeans.add(timeLocalBean);
                localBeans.add(expireTimeLocalBean);
                localBeans.add(remarkLocalBean);
                localBeans.add(rulesLocalBean);
                break;
            case 13:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type13);
                localBeans.add(new YGBDetailLocalBean("支付时间",ygbDetailSpecificsBean.getOrderTime()));
                localBeans.add(remarkLocalBean);
                break;
            case 15:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type15);
                localBeans.add(new YGBDetailLocalBean("兑换时间",ygbDetailSpecificsBean.getSendTime()));
                break;
            default:
                ivSendIcon.setImageResource(R.mipmap.y_gb_detail_source_type1);
                localBeans.add(rulesLocalBean);
                break;
        }

        // Replaces the adapter's whole list, so rows from an earlier call do not remain.
        adapter.setList(localBeans);
    }

    @Override
    public void initData() {
        super.initData();
        // The id must be read before requestDetail runs, because the request sends dataId as built
        // at that moment.
        dataId = getIntent().getLongExtra("data", 0);

        requestDetail();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(false);
        hideTitleBar();

        recyclerGBDetails.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the rows stay blank until a response is bound.
        adapter = new YGBDeatilGetAdapter(R.layout.y_gb_detail_get_item_title_content_view, new ArrayList<>());
        recyclerGBDetails.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_gb_detail_get_activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The back icon closes the screen. The id check stops other clicks handled through the base
     * onClick from finishing it.
     */
    @OnClick(R.id.ivBack2)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.ivBack2)
            finish();
    }
}
