/*
 * Shows a team page with a summary header, a paged and sortable list of direct friends, and a
 * summary panel for indirect friends with up to four avatars. Three GET requests feed it: a team
 * summary, an indirect summary and a friend-list page. Each request uses this activity as its
 * callback, and onSuccess routes each reply by comparing its tag with the endpoint URL the request
 * was built from. The fields pageNo, searchNickName, sortColumnIndex and ascending hold the list
 * query; search, sort taps and load-more change them and then call loadFriendList, which also
 * refreshes the indirect summary. The avatar row needs the indirect count from the team summary
 * and the URL list from the indirect summary, so when the list is non-empty the reply that lands
 * second redraws it with both values.
 */
package com.jy.hotwheel.account.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jy.hotwheel.R;
import com.jy.hotwheel.account.adapter.YYYMyFriendAdapter;
import com.jy.hotwheel.account.model.UserDetail;
import com.jy.hotwheel.account.model.YYYMyTeamBean;
import com.jy.hotwheel.account.model.YYYMyTeamFriendBean;
import com.jy.hotwheel.account.model.YYYMyTeamFriendItemBean;
import com.jy.hotwheel.account.model.YYYMyTeamInFriendBean;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.base.widget.circleimage.CircleImageView;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.LiveDataUtils;
import app.util.FormatUtils;
import app.stats.BuriedTracker;
import app.common.Navigator;
import app.net.ApiUrls;
import app.net.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * One instance is the ICallback for every request it sends, so onBegin, onError and onSuccess must
 * tell replies apart by their tag.
 */
public class YYYMyFriendActivity extends HWBaseLifeCycleActivity implements ICallback, LoadMoreModule {

    @BindView(R.id.ivSortTuiGuang)
    public ImageView ivSortTuiGuang;

    /**
     * List adapter created in onCreate; onSuccess and onError null-check it before driving its
     * load-more module.
     */
    private YYYMyFriendAdapter adapter;
    @BindView(R.id.recyclerMyFriend)
    public RecyclerView mRv;
    @BindView(R.id.tvAvatarMore)
    public TextView tvMore;
    @BindView(R.id.ivAvatar41)
    public ImageView iv1;
    @BindView(R.id.ivAvatar42)
    public ImageView iv2;
    @BindView(R.id.ivAvatar43)
    public ImageView iv3;
    @BindView(R.id.ivAvatar44)
    public ImageView iv4;
    @BindView(R.id.viewFriend)
    public View viewFriend;
    @BindView(R.id.viewInFriend)
    public View viewInFriend;
    @BindView(R.id.tvFriendNum)
    public TextView tvFriendNum;
    @BindView(R.id.tvBuyNum)
    public TextView tvBuyNum;
    @BindView(R.id.iv_avatar)
    public CircleImageView avatarIv;
    @BindView(R.id.tvFriendCount)
    public TextView tvFriendCount;
    @BindView(R.id.tvFriendCountVip)
    public TextView tvFriendCountVip;
    @BindView(R.id.tvInFriendCount)
    public TextView tvInFriendCount;
    @BindView(R.id.tvInFriendCountVip)
    public TextView tvInFriendCountVip;
    @BindView(R.id.llInFriend)
    public LinearLayout llInFriend;
    @BindView(R.id.llFriend)
    public LinearLayout llFriend;
    @BindView(R.id.llInFriendContent)
    public LinearLayout llInFriendContent;
    @BindView(R.id.llFriendContent)
    public LinearLayout llFriendContent;
    @BindView(R.id.llInFriendEmpty)
    public LinearLayout llInFriendEmpty;
    @BindView(R.id.tvInTotalOrderNum)
    public TextView tvInTotalOrderNum;
    @BindView(R.id.tvInTotalOrderPrice)
    public TextView tvInTotalOrderPrice;
    @BindView(R.id.tvInTotalOrderGet)
    public TextView tvInTotalOrderGet;
    @BindView(R.id.tvSortZiGou)
    public TextView tvSortZiGou;
    @BindView(R.id.tvSortTuiGuang)
    public TextView tvSortTuiGuang;
    @BindView(R.id.tvSortZhuan)
    public TextView tvSortZhuan;
    @BindView(R.id.tvSortJiaoyi)
    public TextView tvSortJiaoyi;
    @BindView(R.id.ivSortZiGou)
    public ImageView ivSortZiGou;
    @BindView(R.id.ivSortZhuan)
    public ImageView ivSortZhuan;
    @BindView(R.id.ivSortJiaoyi)
    public ImageView ivSortJiaoyi;
    @BindView(R.id.edtSearch)
    public EditText etSearch;

    /**
     * 1-based page of the direct-friend list. Search, sort and resetFilters reset it to 1,
     * load-more raises it, and onError lowers it again when that page fails. showDirectFriends
     * reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * Last submitted search term. It is kept across sort taps and load-more so those requests stay
     * filtered, and it is cleared by an empty search or by resetFilters.
     */
    private String searchNickName = "";
    private int sortColumnIndex = 1;//排序字段 1-交易额 2-自购金额 3-推广金额 4-赚力金额
    private int ascending = 1;//排序方式：1 顺序 0 逆序

    /**
     * Avatar URLs from the indirect summary. loadAvatar reads only indices that exist, so a short
     * list leaves later image views visible without a load.
     */
    private List<String> avatarUrls;
    /**
     * Indirect friend count from the team summary. It stays 0 until that reply arrives, which
     * makes selectTab(false) show the empty panel and sends showAvatars to its default branch.
     */
    private int indirectTeamCount;
    @Override
    public void initWidgets() {
        // The layout supplies its own back button (ivBack), so the base title bar is hidden.
        setupStatusBar(false);
        hideTitleBar();

    }

    @Override
    public void initData() {
        // Team summary request; its reply fills the header and both tab labels, and sets
        // indirectTeamCount.
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.teamSummaryUrl;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.get(url, params, tagParam, this);
        // loadFriendList, reached through resetFilters below, asks for the indirect summary too,
        // so on first load that summary is requested twice.
        loadIndirectTeamSummary();
        //加载直推好友列表
        resetFilters();
    }
    /**
     * Requests the indirect summary. It is called from initData and from every loadFriendList, so
     * each list page, sort or search also refreshes the indirect panel and the avatars.
     */
    private void loadIndirectTeamSummary(){
        Map<String, Object> params = RequestParams.newInstance().toMap();
        String url = ApiUrls.indirectTeamUrl;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.get(url, params, tagParam, this);
    }

    /**
     * Restores the default query (page 1, column 1, ascending 1, no name) and loads. Sort icons
     * and label colors are not touched here, so they keep whatever the layout or onClick last set.
     */
    private void resetFilters(){
        pageNo = 1;
        sortColumnIndex = 1;
        ascending = 1;
        searchNickName = "";
        reloadFriends();
    }

    /**
     * One handler serves all clicks. Each sort pair (icon and label) shares a case: it greys the
     * other three labels and resets the other three icons, highlights its own label, and leaves
     * its own icon to applySort, which sets it to up or down.
     */
    @Override
    @OnClick({R.id.ivBack,R.id.tvInvateFriend,R.id.llFriend,R.id.llInFriend,
                     R.id.ivSortZiGou ,R.id.ivSortTuiGuang ,R.id.ivSortZhuan,R.id.ivSortJiaoyi,
                     R.id.tvSortZiGou ,R.id.tvSortTuiGuang ,R.id.tvSortZhuan,R.id.tvSortJiaoyi})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.llFriend:
                selectTab(true);
                // Tab switches only change styling and visibility and send no request. Both panels
                // are filled from requests made in initData and loadFriendList.
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriends");
                break;
            case R.id.llInFriend:
                selectTab(false);
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_IndirectFriends");
                break;
            case R.id.tvInvateFriend:
                Navigator nav = Navigator.getInstance();
                nav.openShowWebView(this, "https://m.invite.example/app/share");
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_InviteFriendsToClick");
                break;
            case R.id.ivSortZiGou : //自购金额排序
            case R.id.tvSortZiGou :
                ivSortJiaoyi.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortTuiGuang.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortZhuan.setImageResource(R.mipmap.yyy_icon_friend_no);
                tvSortJiaoyi.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZiGou.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
                tvSortTuiGuang.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZhuan.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                applySort(2,ivSortZiGou);
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriendsFromThePurchase");
                break;
            case R.id.ivSortTuiGuang : //推广金额排序
            case R.id.tvSortTuiGuang :
                ivSortJiaoyi.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortZiGou.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortZhuan.setImageResource(R.mipmap.yyy_icon_friend_no);
                tvSortJiaoyi.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZiGou.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortTuiGuang.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
                tvSortZhuan.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                applySort(3,ivSortTuiGuang);
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriendsBringOrders");
                break;
            case R.id.ivSortZhuan : //赚力金额排序
            case R.id.tvSortZhuan :
                ivSortJiaoyi.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortZiGou.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortTuiGuang.setImageResource(R.mipmap.yyy_icon_friend_no);
                tvSortJiaoyi.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZiGou.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortTuiGuang.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZhuan.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
                applySort(4,ivSortZhuan);
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriendsMakeItForMe");
                break;
            case R.id.ivSortJiaoyi : //交易排序
            case R.id.tvSortJiaoyi :
                ivSortZiGou.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortTuiGuang.setImageResource(R.mipmap.yyy_icon_friend_no);
                ivSortZhuan.setImageResource(R.mipmap.yyy_icon_friend_no);
                tvSortJiaoyi.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
                tvSortZiGou.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortTuiGuang.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                tvSortZhuan.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
                applySort(1,ivSortJiaoyi);
                BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriendTransaction");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yyy_my_friend);
        // The adapter starts with an empty list, so the empty view set below shows until a page
        // with items arrives.
        mRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new YYYMyFriendAdapter(R.layout.yyy_my_friend_item, new ArrayList<YYYMyTeamFriendItemBean>());
        mRv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.yyy_my_friend_empty);
        // Starts on the direct-friends tab so the list and its sort bar are visible before any
        // data arrives.
        selectTab(true);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key's up event, so one press triggers one search rather
                // than one for down and one for up.
                if (keyCode == event.KEYCODE_ENTER) {
                    if (event.getAction() == event.ACTION_UP) {
                        InputMethodManager inputManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(YYYMyFriendActivity.this.getCurrentFocus().getWindowToken(), 2);
                        String nickName = etSearch.getText().toString();
                        // Every search restarts from page 1. An empty term clears the nickname
                        // filter and reloads.
                        pageNo = 1;
                        // Both branches send the same request; they differ only in what is stored
                        // in searchNickName for later sort and load-more calls. Sort column and
                        // direction are left unchanged.
                        if(!FormatUtils.isEmptyOrNull(nickName)) {
                            searchNickName = nickName;
                            loadFriendList(searchNickName);
                        }else{
                            searchNickName = "";
                            loadFriendList(searchNickName);
                        }
                        BuriedTracker.getInstance().trackMyPage("ZLHMyPage_DirectFriendSearchBox");
                    }
                }

                // Returning false leaves the key event unconsumed, so the EditText still receives
                // it.
                return false;
            }
        } );

        // Load-more advances the page before requesting. If that request fails, onError steps
        // pageNo back, so the next attempt asks for the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.d("devlog","上拉加载。。。");
                pageNo++;
                reloadFriends();
            }
        });
        adapter.getLoadMoreModule().checkDisableLoadMoreIfNotFullPage();

    }

    /**
     * Styles a price so its first character, the "¥" that callers prepend, is drawn at dp_12 and
     * the rest at dp_19. For example, "¥12.50" gets a small span over 0–1 and a large span over
     * 1–6. It is used for the header total.
     */
    private @NotNull SpannableString formatPriceLarge(final String showPrice) {
        float bigTextSize = getApplicationContext().getResources().getDimension(R.dimen.dp_19);

        SpannableString spannableString = new SpannableString(showPrice);
        int smallTextSize = (int) getApplicationContext().getResources().getDimension(R.dimen.dp_12);
        spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan((int) bigTextSize), 1, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same split as formatPriceLarge, but the digits use dp_17; it is used for the two amounts on
     * the indirect panel.
     */
    private @NotNull SpannableString formatPriceMedium(final String showPrice) {
        float midTextSize = getApplicationContext().getResources().getDimension(R.dimen.dp_17);

        SpannableString spannableString = new SpannableString(showPrice);
        int smallTextSize = (int) getApplicationContext().getResources().getDimension(R.dimen.dp_12);
        spannableString.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan((int) midTextSize), 1, spannableString.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Re-sends the list request with the stored name filter, so sort and load-more keep the
     * current search.
     */
    private void reloadFriends() {
        loadFriendList(searchNickName);
    }

    /**
     * Builds one page request from the query fields. The page size is fixed at 10,
     * orderColumnIndex takes sortColumnIndex (1–4) and asc takes ascending (1 or 0). For example,
     * tapping column 3 twice from the defaults sends page 1 with orderColumnIndex 3 and asc 0.
     */
    private void loadFriendList(String nickName) {
        Map<String, Object> params = RequestParams.newInstance().toMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("nickName", nickName);
        params.put("orderColumnIndex", sortColumnIndex);
        params.put("asc", ascending);
        String url = ApiUrls.friendListUrl;
        TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.get(url, params, tagParam, this);
        loadIndirectTeamSummary();
    }

    /**
     * true shows the direct tab's content and list and styles that tab as selected. false shows
     * the indirect panel, or the empty panel in its place when indirectTeamCount is 0 or less.
     * That panel choice is made only when a tab is selected, so it uses whatever count the team
     * summary has delivered by then.
     */
    private void selectTab(boolean flag){
        if (flag) {
            tvFriendCount.getPaint().setFakeBoldText(true);
            tvFriendCount.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
            tvFriendCountVip.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
            viewFriend.setBackgroundResource(R.color.purple_9000ff);

            tvInFriendCount.getPaint().setFakeBoldText(false);
            tvInFriendCount.setTextColor(getApplicationContext().getResources().getColor(R.color.black_333333));
            tvInFriendCountVip.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
            viewInFriend.setBackgroundResource(R.color.transparent);
            llInFriendContent.setVisibility(View.GONE);
            llFriendContent.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.VISIBLE);
        } else {
            tvInFriendCount.getPaint().setFakeBoldText(true);
            tvInFriendCount.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
            tvInFriendCountVip.setTextColor(getApplicationContext().getResources().getColor(R.color.purple_9000ff));
            viewInFriend.setBackgroundResource(R.color.purple_9000ff);

            tvFriendCount.getPaint().setFakeBoldText(false);
            tvFriendCount.setTextColor(getApplicationContext().getResources().getColor(R.color.black_333333));
            tvFriendCountVip.setTextColor(getApplicationContext().getResources().getColor(R.color.grey_999999));
            viewFriend.setBackgroundResource(R.color.transparent);
            llInFriendContent.setVisibility(View.VISIBLE);
            llFriendContent.setVisibility(View.GONE);
            mRv.setVisibility(View.GONE);
            if(indirectTeamCount<=0){
                llInFriendEmpty.setVisibility(View.VISIBLE);
                llInFriendContent.setVisibility(View.GONE);
            }else{
                llInFriendEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tapping the active column flips ascending; tapping another column switches to it with
     * ascending 1. For example, from column 1 ascending, tapping column 1 gives ascending 0 and
     * the up icon, and tapping it again gives 1 and the down icon. Tapping column 4 after that
     * gives column 4, ascending 1 and the down icon.
     */
    private void applySort(int selectSortPosition,ImageView ivSort){
        // Starting at page 1 makes showDirectFriends replace the list instead of appending the
        // re-sorted rows.
        pageNo = 1;//先将页重置成第一页
        if (selectSortPosition == sortColumnIndex) {
            if (ascending == 1) {
                ascending = 0;
            } else {
                ascending = 1;
            }
        } else {
            ascending = 1;
            sortColumnIndex = selectSortPosition;
        }

        // Only the tapped column's icon is set here; onClick has already reset the other three.
        if (ascending == 1) {
            ivSort.setImageResource(R.mipmap.yyy_icon_friend_down);
        } else {
            ivSort.setImageResource(R.mipmap.yyy_icon_friend_up);
        }
        reloadFriends();
    }

    /**
     * Hides the "more" label and all four avatar views, then shows as many views as avatarCount
     * for 1 to 4. Any other value, including 0 or a negative count, shows all four plus the "more"
     * label. Callers pass indirectTeamCount rather than the URL list size, so views past the
     * list's end are shown without a loaded image.
     */
    private void showAvatars(int avatarCount) {
        Context c = getApplicationContext();
        tvMore.setVisibility(View.GONE);
        iv1.setVisibility(View.GONE);
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        switch (avatarCount) {
            case 1:
                loadAvatar(0,iv1,c);
                break;
            case 2:
                loadAvatar(0,iv1,c);
                loadAvatar(1,iv2,c);
                break;
            case 3:
                loadAvatar(0,iv1,c);
                loadAvatar(1,iv2,c);
                loadAvatar(2,iv3,c);
                break;
            case 4:
                loadAvatar(0,iv1,c);
                loadAvatar(1,iv2,c);
                loadAvatar(2,iv3,c);
                loadAvatar(3,iv4,c);
                break;
            default://默认按5个及5个算
                loadAvatar(0,iv1,c);
                loadAvatar(1,iv2,c);
                loadAvatar(2,iv3,c);
                loadAvatar(3,iv4,c);
                tvMore.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Makes the view visible first, then loads the URL at position only if the list has that
     * index. Glide shows the default avatar while the image loads.
     */
    private void loadAvatar(int position,ImageView iv,Context c){
        iv.setVisibility(View.VISIBLE);
        if (avatarUrls != null && avatarUrls.size() > position) {
            String avatarUrl = avatarUrls.get(position);
            Glide.with(c).load(avatarUrl).placeholder(R.mipmap.account_avatar_default).into(iv);

        }
    }

    /**
     * Turns on the base view model's loading flag at the start of any request, when a view model
     * exists.
     */
    @Override
    public void onBegin(TagParam tagParam) {
        if (viewModel != null) {
            LiveDataUtils.setLoading(viewModel.getLoading(), true);
        }
    }

    /**
     * Clears the loading flag for any failed request. For a list page, it also undoes the
     * load-more page increment (never going below 1) and marks the load-more footer as failed.
     * Failures of the two summary requests change nothing else.
     */
    @Override
    public void onError(int i, String s, TagParam tagParam) {
        if (viewModel != null) {
            LiveDataUtils.setLoading(viewModel.getLoading(), false);
        }
        // A reply with no tag cannot be matched to an endpoint, so it is dropped once the loading
        // flag is cleared.
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();
        if (tag.equals(ApiUrls.friendListUrl)) {
            if (pageNo > 1) {
                pageNo--;
            }
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        }

    }

    /**
     * Parses the body into the model class for the tag's endpoint and passes its data to the
     * matching show method. For the list, load-more is marked complete before parsing, and a null
     * data object leaves the list as it is.
     */
    @Override
    public void onSuccess(TagParam tagParam, String s) throws JSONException {
        if (viewModel != null) {
            LiveDataUtils.setLoading(viewModel.getLoading(), false);
        }
        if (tagParam == null) {
            return;
        }
        String tag = tagParam.getTag();

        if (tag.equals(ApiUrls.teamSummaryUrl)) {//获取团队数据总览
            YYYMyTeamBean yyyMyTeamBean = ApiResponse.parse(s, YYYMyTeamBean.class).mData;
            showTeamSummary(yyyMyTeamBean);
        } else if (tag.equals(ApiUrls.indirectTeamUrl)) {//获取间接好友数据总览
            YYYMyTeamInFriendBean indirectBean = ApiResponse.parse(s, YYYMyTeamInFriendBean.class).mData;
            showIndirectSummary(indirectBean);
        } else if (tag.equals(ApiUrls.friendListUrl)) {//获取直接好友列表
            if (adapter != null) {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            YYYMyTeamFriendBean yyyMyTeamBean = ApiResponse.parse(s, YYYMyTeamFriendBean.class).mData;
            if(yyyMyTeamBean != null) {
                showDirectFriends(yyyMyTeamBean.getDirectTeamInfos());
            }
        }
    }

    /**
     * Calls loadMoreEnd when a page has 5 or fewer items, which stops further load-more. It then
     * uses pageNo as it stands when the reply arrives: 1 replaces the adapter's list and anything
     * higher appends. For example, a first page of 4 replaces the list and ends load-more, while a
     * third page of 8 is appended and load-more stays on.
     */
    private void showDirectFriends(List<YYYMyTeamFriendItemBean> data){
        Log.d("devlog","showFriendView。。。");
        if (data.size() <= 5) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        if (pageNo == 1) {
            adapter.setList(data);
        } else {
            adapter.addData(data);
        }
    }

    /**
     * Fills the indirect panel's order count and two amounts and stores the avatar URL list. It
     * redraws the avatar row with the current indirectTeamCount only when that list is non-empty.
     */
    private void showIndirectSummary(YYYMyTeamInFriendBean data){
        tvInTotalOrderPrice.setText(formatPriceMedium("¥"+FormatUtils.formatTwoDecimals(data.getTotalTradeAmount())));
        tvInTotalOrderGet.setText(formatPriceMedium("¥"+ FormatUtils.formatTwoDecimals(data.getTotalHelpEarnAmount())));
        tvInTotalOrderNum.setText(""+data.getTotalOrderCount());
        avatarUrls = data.getAvatarUrls();
        if(avatarUrls != null && avatarUrls.size()>0){
            showAvatars(indirectTeamCount);
        }

    }

    /**
     * Fills the header from the team summary and the signed-in user's avatar, falling back to the
     * default image on load failure. It writes both tab labels and stores the indirect count used
     * by selectTab and showAvatars. It redraws the avatars only if the indirect summary has
     * already delivered a non-empty URL list.
     */
    private void showTeamSummary(YYYMyTeamBean data){
        UserDetail userDetail = HWLoginManager.getInstance().getUserDetail();
        tvFriendNum.setText(""+data.getTotalTeamCount());
        tvBuyNum.setText(formatPriceLarge("¥"+FormatUtils.formatTwoDecimals(data.getTotalTradeAmount())));

        Glide.with(getApplicationContext())
                .load(userDetail.getAvatarUrl()).placeholder(R.mipmap.account_avatar_default)
                .error(R.mipmap.account_avatar_default)
                .into(avatarIv);

        tvFriendCount.setText("直接好友（"+data.getDirectTeamCount()+"）");
        tvFriendCountVip.setText("平台共建人: "+data.getVipCount()+" ");
        tvInFriendCount.setText("间接好友（"+data.getInDirectTeamCount()+"）");
        tvInFriendCountVip.setText("平台共建人: "+data.getInVipCount()+" ");

        indirectTeamCount = data.getInDirectTeamCount();
        if(avatarUrls != null && avatarUrls.size()>0){
            showAvatars(indirectTeamCount);
        }
    }

}
