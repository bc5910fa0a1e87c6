/*
 * Screen listing the user's bank cards in a RecyclerView, fetched by a POST to the card list
 * endpoint. Tapping a card either opens the pay password dialog or posts to the unbind endpoint.
 * The activity is its own ICallback, so list, bind and unbind replies all arrive in one onSuccess
 * and are told apart by their request tag. onResume acts on flags raised elsewhere: the static
 * payCallbackReached starts the bind step, the static needReload refetches the list, and
 * needUserInfoRefresh refetches the profile. Only the first set flag, in that order, is handled on
 * each resume.
 */
package com.jy.hotwheel.pay;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.account.model.NewbAccountUserInfo;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.dialog.bean.YPayChannelBean;
import com.jy.hotwheel.common.dialog.bean.YPayChannelItemBean;
import com.jy.hotwheel.common.dialog.interfaces.YBaoFuJieBangListener;
import com.jy.hotwheel.common.dialog.interfaces.YDialogPayListener;
import com.jy.hotwheel.common.dialog.pay.YPayBaoFuJieBaoPwdDialog;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.hotwheel.pay.adapter.YBaoFuCardsAdapter;
import com.jy.hotwheel.webview.activity.WebViewBaoFuActivity;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.Utils.LogUtil;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.pay.BaoFuPayManager;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class YBaoFuCardsActivity extends HWBaseLifeCycleActivity implements YDialogPayListener, YBaoFuJieBangListener, ICallback {
    public static final String DATA_KEY = "DATA";
    @BindView(R.id.recyclerBaoFuCards)
    public RecyclerView recyclerBaoFuCards;
    private YBaoFuCardsAdapter adapter;
    private YPayBaoFuJieBaoPwdDialog payPwdDialog;
    private boolean needUserInfoRefresh = false;
    /**
     * Static so that other screens can ask for a list refresh. It is cleared in initData and after
     * the refetch in onResume, and set when a bind reply arrives.
     */
    public static boolean needReload;

    private void loadCards() {
        String URL = ApiUrls.BAOFU_CARD_LIST;
        // The tag is the bare URL, which is how onSuccess recognises the list reply with an exact
        // equals.
        TagParam tagParam = new TagParam.Builder(URL)
                .intervalLimit(0)
                .build();
        JYOkHttp.post(URL, RequestParams.newInstance().toJsonString(), tagParam, this);
    }

    private void showCards(List<YPayChannelItemBean> list) {
        // A null list leaves the current display unchanged. The adapter is created once and
        // afterwards only has its data replaced.
        if (list != null) {
            if (adapter == null) {
                adapter = new YBaoFuCardsAdapter(R.layout.y_activity_baofu_card_list_item, list, this);
                recyclerBaoFuCards.setAdapter(adapter);
            } else {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
            recyclerBaoFuCards.scrollToPosition(0);
        }
    }

    @Override
    public void goBaoFuBindSuccess() {
        loadCards();
    }

    @Override
    public void initData() {
        super.initData();
        // Drops any pending reload request from an earlier visit, since a fresh load starts right
        // here.
        needReload = false;
        loadCards();
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        setupStatusBar(true);
        titleBar.setTitle("我的银行卡");
    }

    @Override
    public void registerUserInfoListener() {
        HWLoginManager login = HWLoginManager.getInstance();
        // The profile is fetched only when logged in. The parsed result replaces the stored user
        // detail, which onPayChannelSelected reads the pay password from.
        if (login.isLoggedIn()) {
            Map<String, Object> params = RequestParams.newInstance()
                    .toMap();
            String URL = ApiUrls.USER_INFO;
            TagParam tagParam = new TagParam.Builder(URL)
                    .intervalLimit(0)
                    .build();
            JYOkHttp.get(URL, params, tagParam, new ICallback() {
                @Override
                public void onBegin(TagParam tag) {

                }

                @Override
                public void onSuccess(TagParam tagParam, String response) throws JSONException {
                    NewbAccountUserInfo userInfo = ApiResponse.parse(response,
                            NewbAccountUserInfo.class).mData;
                    HWLoginManager.getInstance()
                            .saveUserDetail(userInfo.getUserInfo());
                }

                @Override
                public void onError(int errCode, String message, TagParam tagParam) {

                }
            });
        }
    }

    @Override
    @OnClick({R.id.flAddCard})
    public void onClick(View view) {
        if (view.getId() == R.id.flAddCard) {
            Navigator.getInstance().openBaoFuCardsAdd(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_activity_baofu_card_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerBaoFuCards.setLayoutManager(linearLayoutManager);
        // Resets the static flag so that a value left over from an earlier flow does not start the
        // bind step on the first onResume.
        WebViewBaoFuActivity.payCallbackReached = false;
    }

    @Override
    public void goBaoPayFailed() {

    }

    @Override
    public void goBaoFuPaySuccess() {

    }

    @Override
    public void goWxPay(YPayChannelBean bean) {

    }

    @Override
    public void onBegin(TagParam tag) {
        toggleLoading(true);
    }

    @Override
    public void onBindChannelSelected(YPayChannelItemBean bean) {
        String URL = ApiUrls.BAOFU_CARD_UNBIND;
        // The card id is appended to both the URL and the tag, so onSuccess matches unbind replies
        // with startsWith rather than equals.
        TagParam tagParam = new TagParam.Builder(URL + bean.getId())
                .intervalLimit(0)
                .build();
        JYOkHttp.post(URL + bean.getId(), RequestParams.newInstance().toJsonString(),
                tagParam, this);
    }

    @Override
    public void onPayChannelSelected(YPayChannelItemBean bean) {
        HWLoginManager mLoginManager = HWLoginManager.getInstance();
        // Having no stored user detail counts the same as an empty pay password.
        String payPwd = mLoginManager.getUserDetail() != null ? mLoginManager.getUserDetail()
                .getPayPwd() : "";
        if (FormatUtils.isEmptyOrNull(payPwd)) {
            // In both branches the profile is refetched on the next resume, so a password set
            // meanwhile reaches the stored user detail.
            needUserInfoRefresh = true;
            Navigator.getInstance()
                    .openShowWebView(this,
                            "https://m.shop.example/app/pay-password/create");
        } else {
            needUserInfoRefresh = true;
            // Dismisses a still-visible earlier dialog so that two are not stacked. The selected
            // card bean reaches the new dialog through its arguments.
            if (payPwdDialog != null && payPwdDialog.isVisible())
                payPwdDialog.dismiss();
            payPwdDialog = new YPayBaoFuJieBaoPwdDialog();
            Bundle args = new Bundle();
            args.putSerializable(YPayBaoFuJieBaoPwdDialog.DATA, bean);
            payPwdDialog.setArguments(args);
            payPwdDialog.show(getSupportFragmentManager(), "yPayBaoFuJieBaoPwdDialog");
        }
    }

    @Override
    public void onError(int errCode, String message, TagParam tagParam) {
        toggleLoading(false);
        ToastUtils.show(message);
    }

    @Override
    public void onResume() {
        LogUtil.d("dev", "onResume======");
        super.onResume();
        // The branches are exclusive. When the bind step runs, a pending reload or profile refresh
        // waits for a later resume; a bind reply then sets needReload.
        if (WebViewBaoFuActivity.payCallbackReached) {
            BaoFuPayManager.getInstance().startBind(this, this);
            WebViewBaoFuActivity.payCallbackReached = false;
        } else if (needReload) {
            loadCards();
            needReload = false;
        } else if (needUserInfoRefresh) {
            registerUserInfoListener();
            needUserInfoRefresh = false;
        }
    }

    @Override
    public void onSuccess(TagParam tagParam, String response) throws JSONException {
        toggleLoading(false);
        // Without a tag the reply cannot be routed, so it is dropped after the loading state is
        // hidden.
        if (tagParam == null) return;
        String tag = tagParam.getTag();
        // A bind reply only marks the list stale, and the refetch happens on the next onResume.
        // The list tag is matched exactly, while bind and unbind tags are matched by prefix
        // because they may carry a suffix.
        if (tag.startsWith(ApiUrls.BAOFU_CARD_BIND)) {
            needReload = true;
        } else if (tag.equals(ApiUrls.BAOFU_CARD_LIST)) {
            List<YPayChannelItemBean> list = ApiResponse.parse(response, YPayChannelItemBean.class).mDataAsList;
            showCards(list);
        } else if (tag.startsWith(ApiUrls.BAOFU_CARD_UNBIND)) {
            // A successful unbind reloads the whole list so the removed card disappears.
            loadCards();
        }
    }
}
