/*
 * Builds a form for sending a red packet of beans from the user's balance, in one of two modes
 * chosen by the "type" argument. On start it loads the cover list from the redPackCover endpoint
 * into a horizontal list and preselects the first cover. The count and amount fields feed live
 * totals through text watchers, and checkInput recomputes and validates them when send is pressed.
 * requestSend then posts the values held in the shared fields inputNum, inputPrice, priceGb and
 * ygbRedPackBean, opens the share page for the returned id and finishes the hosting activity.
 */
package com.jy.hotwheel.lorlevel.account.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.fragment.HWBaseFragment;
import com.jy.hotwheel.lorlevel.account.adapter.YGBRedPackItemAdapter;
import com.jy.hotwheel.lorlevel.account.model.YGBRedPackBean;
import com.jy.hotwheel.lorlevel.account.model.YSendResultBean;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.FormatUtils;
import app.util.ToastUtils;
import app.common.Navigator;
import app.common.NumberParser;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * In mode 0 the amount field is one share and the total is amount × count; in mode 1 the amount
 * field is already the total.
 */
public class YGBSendItemFragment extends HWBaseFragment {
    //0 个人，1 拼黄金
    private int sendType=0;
    /**
     * Balance passed in through the arguments; it is the upper bound checked in checkInput and is
     * shown in the amount field's hint.
     */
    private double myGbNumber=0;
    /**
     * Starts as an empty bean so requestSend can read its message and image before the cover list
     * arrives; replaced by the first loaded cover or by the tapped one.
     */
    private YGBRedPackBean ygbRedPackBean=new YGBRedPackBean();
    /**
     * Last parsed count and amount; written by both text watchers and by checkInput, then read by
     * requestSend.
     */
    private int inputNum=0;
    private double inputPrice=0;
    /**
     * Total that is sent as "amount" and compared against the balance.
     */
    private double priceGb=0;


    /**
     * Used by the system when it recreates the page; type and balance come back from the arguments.
     */
    public YGBSendItemFragment(){
    }

    /**
     * Values go into the arguments bundle rather than fields so they survive recreation through
     * the no-arg constructor; initBackData reads them back.
     */
    public YGBSendItemFragment(int type,double gbNumber){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        bundle.putDouble("gbNumber",gbNumber);
        setArguments(bundle);
    }

    @Override
    public void initBackData(Bundle bundle) {
        super.initBackData(bundle);
        // Missing keys give Bundle's default 0, which means mode 0 and a zero balance.
        sendType=bundle.getInt("type");
        myGbNumber=bundle.getDouble("gbNumber");
    }


    @BindView(R.id.llPin)
    public LinearLayout llPin;
    @BindView(R.id.tvGbSendOne)
    public TextView tvGbSendOne;
    @BindView(R.id.editNum)
    public EditText editNum;
    @BindView(R.id.editPrice)
    public EditText editPrice;
    @BindView(R.id.llTip)
    public LinearLayout llTip;

    @BindView(R.id.tvProductPriceBean)
    public TextView tvProductPriceBean;
    @BindView(R.id.tvTip)
    public TextView tvTip;
    @BindView(R.id.editZFY)
    public EditText editZFY;

    @BindView(R.id.recyclerRedPack)
    public RecyclerView recyclerRedPack;
    public YGBRedPackItemAdapter ygbRedPackItemAdapter;





    @Override
    public int getLayoutId() {
        return R.layout.y_gb_send_item;
    }

    @Override
    public void dataObserver() {
        super.dataObserver();
    }

    @Override
    public void initData() {
        super.initData();
        // The tip row stays hidden until a send attempt fails validation.
        llTip.setVisibility(View.GONE);
        setView();
        getRedCover();
    }

    @Override
    public void initView(View view, Bundle bundle) {
        recyclerRedPack.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        ygbRedPackItemAdapter=new YGBRedPackItemAdapter(R.layout.y_gb_send_item_red_item,new ArrayList<YGBRedPackBean>());
        recyclerRedPack.setAdapter(ygbRedPackItemAdapter);
        ygbRedPackItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stores the chosen cover and redraws every row so the previous highlight clears;
                // typed text is cleared so the hint shows this cover's message, which requestSend
                // uses when the field is left empty.
                ygbRedPackBean=ygbRedPackItemAdapter.getItem(position);
                ygbRedPackItemAdapter.setChosenPosition(position);
                ygbRedPackItemAdapter.notifyDataSetChanged();
                editZFY.setText("");
                editZFY.setHint("祝福语："+ygbRedPackBean.getMsg());

            }
        });


        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are re-read on every change to either one. Example, mode 0: count 5,
                // amount 2.5 gives total 12.5; mode 1: amount 10 gives total 10 whatever the
                // count.
                inputPrice= FormatUtils.parseDoubleSafe(""+editPrice.getText());
                inputNum= FormatUtils.parseIntSafe(""+editNum.getText());
                if(sendType==1){
                    priceGb=inputPrice;
                    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(""+priceGb));
                }else {
                    priceGb=inputPrice*inputNum;
                    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(""+priceGb));
                }
            }
        });

        editPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same calculation as the count watcher; the two must be changed together to keep
                // the shown total consistent.
                inputPrice= FormatUtils.parseDoubleSafe(""+editPrice.getText());
                inputNum= FormatUtils.parseIntSafe(""+editNum.getText());
                if(sendType==1){
                    priceGb=inputPrice;
                    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(""+priceGb));
                }else {
                    priceGb=inputPrice*inputNum;
                    tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(""+priceGb));
                }
            }
        });

    }



    @OnClick({R.id.tvSendBtn,R.id.tvRHWZJD})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tvRHWZJD) {
            Navigator.getInstance().openShowWebView(getContext(),
                    "https://articles.sample-site.example/article/2024/09/d95286d836e37ca6.html");
        } else if (id == R.id.tvSendBtn) {
            // The request is sent only after every validation rule passes.
            if(checkInput()){
                requestSend();
            }
        }
    }

    /**
     * Shows the tip row first; each failing rule sets its message and returns false with the row
     * still visible, and only a full pass hides it again. It also recomputes the total so the
     * shown value matches what requestSend posts.
     */
    private boolean checkInput(){
        llTip.setVisibility(View.VISIBLE);
        if(FormatUtils.isEmptyOrNull(""+editNum.getText())){
            tvTip.setText("请填写金豆份数");
            return false;
        }else if(FormatUtils.isEmptyOrNull(""+editPrice.getText())){
            tvTip.setText("请填写金豆数额");
            return false;
        }else {
            inputNum= FormatUtils.parseIntSafe(""+editNum.getText());
            inputPrice=NumberParser.parseOrZero(""+editPrice.getText());
            double priceGbOneB=0;
            if(sendType==0){
                priceGb=inputNum*inputPrice;
                priceGbOneB=inputNum*inputPrice;
            }else {
                priceGb=inputPrice;
                // The guard avoids dividing by zero; with count 0 the per-share value stays 0 and
                // the count rule below rejects the input anyway. Example, mode 1: amount 1 over
                // 200 shares gives 0.005, below the 0.01 minimum.
                if(inputNum>0) {
                    priceGbOneB = inputPrice / inputNum;
                }
            }
            tvProductPriceBean.setText(FormatUtils.formatTwoDecimals(""+priceGb));
            // Rules are checked in this order: count at least 1, count at most 500, amount and
            // per-share value at least 0.01, total within balance. Example, mode 0: count 3,
            // amount 4, balance 10 gives total 12 and fails the balance rule.
            if(inputNum<=0){
                tvTip.setText("请填写金豆份数");
                return false;
            }else if(inputNum>500){
                tvTip.setText("金豆份数最大不能超过500~");
                return false;
            }else if(inputPrice<0.01||priceGbOneB<0.01){
                tvTip.setText("单份金豆数额不可低于0.01");
                return false;
            }else if(priceGb>myGbNumber){
                tvTip.setText("当前金豆数额不足");
                return false;
            }
        }
        llTip.setVisibility(View.GONE);
        return true;
    }

    private void getRedCover(){
        String url= ApiUrls.redPackCover;
        TagParam tagParam=new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.get(url, RequestParams.newInstance().toMap(), tagParam, new ICallback() {
            @Override
            public void onBegin(TagParam tagParam) {
                loadDialog(true);
            }

            @Override
            public void onError(int i, String s, TagParam tagParam) {
                loadDialog(false);
                ToastUtils.show(s);
            }

            @Override
            public void onSuccess(TagParam tagParam, String s) throws JSONException {
                loadDialog(false);
                // The first cover becomes the default choice and its message the blessing hint;
                // the whole list then goes to the adapter.
                List<YGBRedPackBean> list = ApiResponse.parse(s, YGBRedPackBean.class).mDataAsList;
                if(list!=null&&list.size()>0){
                    ygbRedPackBean=list.get(0);
                    editZFY.setHint("祝福语："+ygbRedPackBean.getMsg());
                }
                ygbRedPackItemAdapter.setList(list);
            }
        });

    }

    private void requestSend(){
        // Blessing text falls back in order: the typed text, the chosen cover's message, then a
        // fixed default.
        String msg = editZFY.getText()+"";
        if(FormatUtils.isEmptyOrNull(msg)){
            if(!FormatUtils.isEmptyOrNull(ygbRedPackBean.getMsg())){
                msg= ygbRedPackBean.getMsg();
            }else {
                msg="恭喜发财，大吉大利";
            }
        }
        String url= ApiUrls.sendRedPack;
        TagParam tagParam=new TagParam.Builder(url).intervalLimit(0).build();
        // amount is the total, singleAmount the amount as typed, and type is the mode plus one, so
        // 1 or 2 is sent; all values are those just set by checkInput.
        JYOkHttp.post(url,
                RequestParams.newInstance()
                        .put("amount",priceGb)
                        .put("blessingWord",msg)
                        .put("number",inputNum)
                        .put("picUrl",ygbRedPackBean.getImgUrl())
                        .put("singleAmount",inputPrice)
                        .put("type",sendType+1)
                        .toJsonString(),
                tagParam, new ICallback() {
                    @Override
                    public void onBegin(TagParam tagParam) {
                        loadDialog(true);
                    }

                    @Override
                    public void onError(int i, String s, TagParam tagParam) {
                        loadDialog(false);
                        ToastUtils.show(s);
                    }

                    @Override
                    public void onSuccess(TagParam tagParam, String s) throws JSONException {
                        loadDialog(false);
                        YSendResultBean sendResultBean=ApiResponse.parse(s, YSendResultBean.class).mData;
                        // The returned id opens the share page, and the form's activity is
                        // finished so it cannot be sent again from here.
                        Navigator.getInstance().openGbSendShare(getContext(),sendResultBean.getId());
                        getActivity().finish();
                    }
                });
    }


    private void setView() {
        // Mode 0 shows tvGbSendOne and hides llPin, mode 1 the reverse; any other value leaves
        // both unchanged.
        if (sendType == 0) {
            llPin.setVisibility(View.GONE);
            tvGbSendOne.setVisibility(View.VISIBLE);
        } else if (sendType == 1) {
            llPin.setVisibility(View.VISIBLE);
            tvGbSendOne.setVisibility(View.GONE);
        }
        editPrice.setHint("当前可用金豆"+ FormatUtils.formatTwoDecimals(myGbNumber+""));
    }


}
