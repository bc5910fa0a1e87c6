/*
 * Drives the open-membership option on an order confirmation screen. The option is a toggle
 * between deselected and selected states that rewrites its labels and reports each change to a
 * YYYChooseOpenVipListener. getView wires the views and click handlers and must run before
 * fillData, which stores the SKU and forces the deselected state. updatePrice fills in the
 * savings, NB and jianKangJin amounts for the current item count. Other clicks open an
 * introduction dialog or an agreement web page, and each is tracked with
 * HWConfirmOrderActivity.currentOrderId.
 */
package app.belvivan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.base.activity.HWBaseLifeCycleActivity;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.belvivan.activity.HWConfirmOrderActivity;
import com.jy.hotwheel.belvivan.dialog.YYOpenVipIntroduceDialog;
import com.jy.hotwheel.belvivan.interfaces.YYYChooseOpenVipListener;
import com.jy.hotwheel.belvivan.model.HWBelviVanDetail;

import app.common.Navigator;
import app.stats.BuriedTracker;
import app.common.NumberParser;
import app.util.FormatUtils;

public class OpenVipView extends IncludeViewInterface<HWBelviVanDetail.ProductSkuVosBean> implements View.OnClickListener{
    private LinearLayout llAgree;
    private LinearLayout llOpenGetJKJ;
    private ImageView ivAgree;
    private ImageView ivOpenWenHao;
    private TextView tvOpenAgree;
    private TextView tvOpenTitle;
    private TextView tvOpenShengTitle;
    private TextView tvOpenSheng;
    private TextView tvOpenJKJ;
    private TextView tvOpenPrice;
    private LinearLayout llOpenGetNb;
    private TextView tvOpenGetNbTitle;
    private TextView tvOpenGetNb;

    /**
     * Set by fillData. updatePrice dereferences it and its getShareEarn() result, so fillData must
     * come first with a SKU whose share-earn data is present.
     */
    public HWBelviVanDetail.ProductSkuVosBean productData;
    private HWBaseLifeCycleActivity activity;
    private View rootView;

    /**
     * Read only by selectVip to decide whether the llOpenGetJKJ row appears; it starts false.
     */
    private boolean jkjVisible = false;
    private boolean selected = false;
    /**
     * Changed only through setShowVip and hide; nothing in this class's views reads it.
     */
    private boolean showVip = false;

    /**
     * The item count from the last updatePrice call, used to multiply the per-item NB count.
     */
    private int count = 1;
    public YYYChooseOpenVipListener listener;

    public OpenVipView(HWBaseLifeCycleActivity activity, YYYChooseOpenVipListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void fillData(HWBelviVanDetail.ProductSkuVosBean data) {
        this.productData = data;
        initViews();
        // Every fillData call resets the row to unselected, and so fires onVipDeselected on the
        // listener.
        deselectVip();
    }

    @Override
    public void getView(HWBelviVanDetail.ProductSkuVosBean data, View rootView) {
        tvOpenTitle = rootView.findViewById(R.id.tvOpenTitle);
        tvOpenShengTitle = rootView.findViewById(R.id.tvOpenShengTitle);
        tvOpenSheng = rootView.findViewById(R.id.tvOpenSheng);
        llOpenGetJKJ = rootView.findViewById(R.id.llOpenGetJKJ);
        tvOpenJKJ = rootView.findViewById(R.id.tvOpenJKJ);
        llOpenGetNb = rootView.findViewById(R.id.llOpenGetNb);
        tvOpenGetNbTitle = rootView.findViewById(R.id.tvOpenGetNbTitle);
        tvOpenGetNb = rootView.findViewById(R.id.tvOpenGetNb);
        tvOpenAgree = rootView.findViewById(R.id.tvOpenAgree);
        tvOpenPrice = rootView.findViewById(R.id.tvOpenPrice);
        llAgree = rootView.findViewById(R.id.llAgree);
        ivAgree = rootView.findViewById(R.id.ivAgree);
        ivOpenWenHao = rootView.findViewById(R.id.ivOpenWenHao);
        this.rootView = rootView;
        llAgree.setOnClickListener(this);
        ivOpenWenHao.setOnClickListener(this);
        tvOpenAgree.setOnClickListener(this);
    }

    public void hide(){
        // Hides the whole option and clears showVip, but leaves selected unchanged.
        rootView.setVisibility(View.GONE);
        showVip = false;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setSelected(boolean selected) {
        // Changes only the flag, with no view update and no listener call, unlike selectVip and
        // deselectVip.
        this.selected = selected;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    private void deselectVip() {
        // Restores the unselected labels and hides both the JKJ row and the agreement link before
        // notifying the listener.
        selected = false;
        tvOpenTitle.setVisibility(View.VISIBLE);
        ivAgree.setImageResource(R.mipmap.y_order_open_vip_choose);
        tvOpenShengTitle.setText("预计本单可省");
        tvOpenGetNbTitle.setText("并可获得");
        llOpenGetJKJ.setVisibility(View.GONE);
        tvOpenAgree.setVisibility(View.GONE);

        if (listener != null) {
            listener.onVipDeselected();
        }
    }

    public void selectVip() {
        selected = true;
        tvOpenTitle.setVisibility(View.GONE);
        // The agreement link is visible only while the option is selected.
        tvOpenAgree.setVisibility(View.VISIBLE);
        ivAgree.setImageResource(R.mipmap.y_order_open_vip_choosed);
        tvOpenShengTitle.setText("本单已减");
        tvOpenGetNbTitle.setText("并获得");
        if(jkjVisible){
            llOpenGetJKJ.setVisibility(View.VISIBLE);
        }else{
            llOpenGetJKJ.setVisibility(View.GONE);
        }
        // On selection the listener receives onVipSelected.
        if(listener != null){
            listener.onVipSelected();
        }
    }

    public void updatePrice(int itemCount,String totalShengPriceIfOpenVipStr,double jianKangJin) {
        this.count = itemCount;
        tvOpenSheng.setText("¥ " + totalShengPriceIfOpenVipStr);
        // The per-item NB count times itemCount: 2.5 NB with 3 items shows
        // formatPreciseFloor("7.5"). A count that parses to 0 or less hides the NB row.
        double belviVanNbCount = NumberParser.parseOrZero(productData.getShareEarn().getBelviVanNbCount());
        if (belviVanNbCount >0) {
            llOpenGetNb.setVisibility(View.VISIBLE);
            tvOpenGetNb.setText("NB " + FormatUtils.formatPreciseFloor("" + belviVanNbCount*count));
        } else {
            llOpenGetNb.setVisibility(View.GONE);
        }
        // The jianKangJin amount is written even while its row is hidden, so it is already current
        // when selectVip reveals it.
        tvOpenJKJ.setText("¥ " + FormatUtils.formatTwoDecimals(""+jianKangJin));
    }

    @Override
    public void onClick(View v) {
        // Only the three ids registered in getView reach here; any other id is ignored.
        switch (v.getId()){
            case R.id.llAgree:
                // Clicking the row toggles the option, and each toggle fires exactly one listener
                // callback.
                if(selected){
                    deselectVip();
                }else{
                    selectVip();
                }
                break;
            case R.id.ivOpenWenHao:
                YYOpenVipIntroduceDialog ftDialog = new YYOpenVipIntroduceDialog();
                // The dialog is shown under the fragment tag "open_vip_in" on the activity's
                // support fragment manager.
                ftDialog.show(activity.getSupportFragmentManager(),"open_vip_in");
                BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage","XMSelfProductOrderconfirmPage_QuestionMark", HWConfirmOrderActivity.currentOrderId);
                break;
            case R.id.tvOpenAgree:
                //打开新页面
                Navigator.getInstance().openSimpleWebView(activity,"https://m.shopapp.example/app/protocol/user-service-protocol");
                BuriedTracker.getInstance().trackEvent("XMSelfProductOrderconfirmPage","XMSelfProductOrderconfirmPage_VIPServiceAgreement", HWConfirmOrderActivity.currentOrderId);
                break;
        }
    }

    private void initViews(){

    }

    public void bindVipPrice(boolean _isShowHealth, String vipPrice){
    }
}
