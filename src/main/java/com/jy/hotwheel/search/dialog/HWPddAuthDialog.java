/*
 * A prompt dialog asks the user to authorize PDD before searching, and it can start that
 * authorization itself. onCreateView inflates the layout, binds the views through ButterKnife and
 * fills in their texts. A tap on the cancel view records an event and closes the dialog. A tap on
 * the confirm view records an event, posts the PDD_AUTH request with this object as its ICallback,
 * and closes the dialog. onSuccess then parses the reply into HWPddAuth and opens the short URL it
 * carries.
 */
package com.jy.hotwheel.search.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.search.model.HWPddAuth;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.util.ActivityUrlOpener;
import app.util.Logger;
import app.net.ApiUrls;
import app.net.RequestParams;
import app.stats.BuriedTracker;

import org.json.JSONException;

public class HWPddAuthDialog extends HWBaseDialogFragment implements ICallback {

    @BindView(R.id.tv_title)
    public TextView mTitleTv;

    @BindView(R.id.tv_recognize_link)
    public TextView mRecognizeLinkTv;

    @BindView(R.id.tv_cancel)
    public TextView mHotTv;

    @BindView(R.id.tv_transferlink)
    public TextView mKnowTv;

    /**
     * Texts are set in code, so they replace whatever the layout declares. The fields are only
     * non-null after ButterKnife.bind has run.
     */
    private void initView() {
        mTitleTv.setText("提示");
        mRecognizeLinkTv.setText("应拼多多官方要求，您需要先进行拼多多授权，才可查询优惠商品哦！");
        mHotTv.setText("不查了");
        mKnowTv.setText("去授权");
    }

    /**
     * Dispatches on the view id. HWPddAuthDialog_ViewBinding wires both views to this method
     * through a debouncing listener.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_transferlink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage", "ZLHSearchGoodsPage_PDDNoAuthorization", null);
                dismiss();
                break;
            case R.id.tv_transferlink:
                BuriedTracker.getInstance().trackEvent("ZLHSearchGoodsPage", "ZLHSearchGoodsPage_PDDAuthorization", null);
                // The request is posted before dismiss. Its callback target is this dialog object,
                // so onSuccess can still run after the dialog is gone.
                requestPddAuth();
                dismiss();
                break;
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Binding must come before initView, or initView would dereference null TextView fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width comes from the dp_259 dimension resource, the height wraps the content, and
        // the window is centered.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_259);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity= Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * 请求 拼多多授权
     */
    private void requestPddAuth() {
        // The tag is built from the url. onSuccess compares tag.getTag() with ApiUrls.PDD_AUTH to
        // recognize this reply.
        String json = RequestParams.newInstance().toJsonString();
        String url = ApiUrls.PDD_AUTH;
        TagParam param = new TagParam.Builder(url).intervalLimit(0).build();
        JYOkHttp.post(url, json, param, this);
    }

    @Override
    public void onBegin(TagParam tag) {

    }

    @Override
    public void onSuccess(TagParam tag, String response) throws JSONException {
        // A null tag cannot be matched to a request, so the reply is ignored.
        if (tag == null) {
            return;
        }
        if (tag.getTag().equals(ApiUrls.PDD_AUTH)) {
            Logger.error("PDD_AUTH", response);
            // Only shortUrl is read from the parsed HWPddAuth data. It is handed to
            // ActivityUrlOpener.
            String shortUrl = ApiResponse.parse(response, HWPddAuth.class).mData.getShortUrl();
            ActivityUrlOpener.openUrl(shortUrl);
        }
    }

    @Override
    public void onError(int error, String message, TagParam tag) {

    }

    /**
     * Supplies the layout that onCreateView inflates.
     */
    public int getLayoutResId() {
        return R.layout.hw_fragmentdialog_recognise_link;
    }
}
