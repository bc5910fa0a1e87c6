/*
 * Shows the clinic-order section: the number of patients and pending payments, plus shortcuts to
 * booking, order records and an online expert page. getView finds the child views and wires their
 * clicks, fillData writes the counts, and show reveals the container passed to the constructor.
 * fillData and onClick use fields that only getView assigns, so getView must run on the parent
 * first.
 */
package app.health.account.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.common.view.IncludeViewInterface;
import com.jy.hotwheel.mainhealth.model.YYHealthMedicalBean;

import app.common.Navigator;

/**
 * 门诊订单View.
 */
public class MedicalView extends IncludeViewInterface<YYHealthMedicalBean> implements View.OnClickListener {

    private Context context;

    private ImageView goAppointmentIcon; // 前往预约
    private TextView goAppointmentText; // 前往预约


    private LinearLayout mediaOrderLayout;
    private TextView visitNumText; // 就诊人数量

    /**
     * Outer container that only show() touches; nothing in this class hides it again.
     */
    private LinearLayout contentMedia; // 门诊订单
    private TextView needPayNumText; // 待支付

    private ImageView needPayIcon; // 待支付订单
    private ImageView yiYuYueIcon; // 已预约

    private ImageView expert1v1Icon; //专家1V1 图片。

    public MedicalView(Context context, LinearLayout llContentMedia) {
        super(context);
        this.context = context;
        this.contentMedia = llContentMedia;
    }

    @Override
    public void fillData(YYHealthMedicalBean yyHealthMedicalBean) {
        // Joining with "" turns the count into text and avoids the setText overload that takes an
        // int resource id.
        visitNumText.setText("" + yyHealthMedicalBean.getVisitNum()); // 就诊人数量

        // At zero or below, the whole pending-order row is hidden and its number text is left as
        // it was.
        if (yyHealthMedicalBean.getNeedPayNum() > 0) {
            needPayNumText.setText("" + yyHealthMedicalBean.getNeedPayNum()); // 待支付
            mediaOrderLayout.setVisibility(View.VISIBLE);
        } else {
            mediaOrderLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void getView(YYHealthMedicalBean yyHealthMedicalBean, View parent) {
        goAppointmentIcon = parent.findViewById(R.id.ivGoAppointment1);
        goAppointmentText = parent.findViewById(R.id.tvGoAppointment2);
        needPayIcon = parent.findViewById(R.id.ivNeedPay);
        yiYuYueIcon = parent.findViewById(R.id.ivYiYuYue);

        mediaOrderLayout = parent.findViewById(R.id.llMediaOrder);

        visitNumText = parent.findViewById(R.id.tvVisitNumCount);
        needPayNumText = parent.findViewById(R.id.tvNeedPayNum);

        expert1v1Icon = parent.findViewById(R.id.ivExpert1v1);

        // All five views share this listener, and onClick tells them apart by reference.
        goAppointmentIcon.setOnClickListener(this);
        goAppointmentText.setOnClickListener(this);
        needPayIcon.setOnClickListener(this);
        yiYuYueIcon.setOnClickListener(this);
        expert1v1Icon.setOnClickListener(this);
    }


    public void show() {
        contentMedia.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // The icon and the text next to it go to the same booking screen.
        if (v == goAppointmentIcon || v == goAppointmentText) {
            // 跳转预约
            Navigator.getInstance().openHealthService(context);
        } else if (v == needPayIcon || v == yiYuYueIcon) {
            String url = "https://m.shop.example/app/health/register/record";
            Navigator.getInstance().openShowWebView(context, url);
        } else if (v == expert1v1Icon) {
            // 专家1V1
            String url = "https://m.shop.example/app/health-online";
            // The expert icon opens a separate online consultation page in a web view.
            Navigator.getInstance().openShowWebView(context, url);
        }
    }
}
