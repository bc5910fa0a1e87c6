/*
 * Bottom sheet offering two share targets for one HWShareData. initView relabels the photo sheet's
 * rows, and initListener registers this class as the click handler for all three rows. That makes
 * initListener depend on the views initView looks up. onClick chooses the ShareUtils call from the
 * tapped row and then closes the sheet.
 */
package app.share.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.utils.ShareUtils;
import com.jy.hotwheel.base.widget.dialog.HWBaseBottomDialog;
import com.jy.hotwheel.share.bean.HWShareData;

import app.util.FormatUtils;

/**
 * Bottom sheet that shares a web page's share data to a WeChat chat or to Moments. It reuses the
 * photo sheet's layout: two choices and a cancel row.
 */
public class ShareDialog extends HWBaseBottomDialog implements View.OnClickListener {

    private TextView friendView, momentsView, cancelView;

    private HWShareData shareData;

    public ShareDialog(Context mContext, HWShareData shareData) {
        super(mContext);
        this.shareData = shareData;
    }

    @Override
    public void initView(View view) {
        friendView = view.findViewById(R.id.tv_bottom_takephoto);
        momentsView = view.findViewById(R.id.tv_bottom_album);
        cancelView = view.findViewById(R.id.tv_bottom_cancel);
        friendView.setText("微信好友");
        momentsView.setText("朋友圈");
    }

    @Override
    public void initListener() {
        friendView.setOnClickListener(this);
        momentsView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hw_bottom_dialog_photo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bottom_takephoto:
                // A mini program path, when given, is shared as a mini program card.
                if (!FormatUtils.isEmptyOrNull(shareData.getPath())) {
                    ShareUtils.shareMiniProgramFromUrl(shareData.getShareTitle(), shareData.getPath(), shareData.getShareImageUrl());
                } else {
                    // A WeChat-specific link wins when it is present; otherwise the general share
                    // link is used. Example: an empty WeChat link and a share link A share A.
                    String url = FormatUtils.isEmptyOrNull(shareData.getWechatShareLinkUrl()) ? shareData.getShareLinkUrl() : shareData.getWechatShareLinkUrl();
                    ShareUtils.shareWebpageWithImage(shareData.getShareImageUrl(), shareData.getShareTitle(), shareData.getShareDescription(), url);
                }
                break;
            case R.id.tv_bottom_album:
                // Moments always uses the general share link and ignores both the mini program
                // path and the WeChat link.
                ShareUtils.shareWebpageFromImageUrl(shareData.getShareImageUrl(), shareData.getShareTitle(), shareData.getShareDescription(), shareData.getShareLinkUrl());
                break;
            default:
                break;
        }
        // This runs for every row, so cancel and any unmatched id simply close the sheet.
        dismiss();
    }
}
