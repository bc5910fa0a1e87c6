/*
 * Renders doctor cards in a load-more list. Each YYDoctorModelBean fills in the name, the avatar,
 * a badge chosen by its identity code, an expertise line, the region and two optional text tags.
 * Every optional element sets its shown or hidden state on every bind, because holders are reused
 * across rows.
 */
package com.jy.hotwheel.mainhealth.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jy.hotwheel.R;
import com.jy.hotwheel.mainhealth.model.YYDoctorModelBean;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class YDoctorAdapter extends BaseQuickAdapter<YYDoctorModelBean, BaseViewHolder> implements LoadMoreModule {
    public YDoctorAdapter(int layoutResId, @Nullable List<YYDoctorModelBean> data) {
        super(layoutResId, data);
    }

    private List<String> splitToLimitedList(int maxLenth,String split) {
        // 取出擅长调理项
        List<String> medicalExpertiseList = new ArrayList<String>();

        if(FormatUtils.isEmptyOrNull(split))
        {
            return medicalExpertiseList;
        }

        String[] medicalExpertises = split.split(",");
        if(medicalExpertises.length>0){
            for(int idx=0;idx<medicalExpertises.length;idx++)
            {
                medicalExpertiseList.add(medicalExpertises[idx]);
                if(idx>=maxLenth)
                {
                    break;
                }
            }
        }
        return medicalExpertiseList;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, YYDoctorModelBean item) {
        helper.setText(R.id.tvDoctorName,item.getUserName());

        ImageView imageView = helper.getView(R.id.ivDoctorAvatar);
        Glide.with(imageView.getContext()).load(item.getAvatarUrl()).into(imageView);

        ImageView imageViewIdentity = helper.getView(R.id.ivDoctorIcon);
        imageViewIdentity.setVisibility(View.VISIBLE);
        // Identity 1 or 2 picks a badge image, while 0 or any other value hides it. The badge is
        // made visible first, so a recycled holder that was hidden for an earlier row shows it
        // again.
        switch (item.getIdentity())
        {
            case 0:
                imageViewIdentity.setVisibility(View.GONE);
                break;
            case 1:
                imageViewIdentity.setImageResource(R.mipmap.y_doctor_level_zhi_ku_gu_wen);
                break;
            case 2:
                //传播大使
                imageViewIdentity.setImageResource(R.mipmap.y_doctor_level_chuan_bo_da_shi);
                break;
            default:
                imageViewIdentity.setVisibility(View.GONE);
                break;
        }

        // The expertise text gets a fixed prefix and is used as the bean returns it; no splitting
        // happens here.
        helper.setText(R.id.tvExpertise,"擅长调理："+item.getSplitMedicalExpertise());

        // 省市
        if(item.getMedicalProvince().equals(item.getMedicalCity())){
            helper.setText(R.id.tvDoctorArea,item.getMedicalProvince());
        }
        else {
            helper.setText(R.id.tvDoctorArea,item.getMedicalProvince()+" · "+item.getMedicalCity());
        }

        // 身份描述
        if(!TextUtils.isEmpty(item.getIdentityStr())){
            helper.setVisible(R.id.tvDoctorDescTitle,true);
            helper.setText(R.id.tvDoctorDescTitle,item.getIdentityStr());
        }
        else
        {
            // setGone removes the view from the layout instead of leaving a gap, so the card
            // shrinks when there is no description.
            helper.setGone(R.id.tvDoctorDescTitle,true);
        }


        // 已服务人数
        if(!TextUtils.isEmpty(item.getServedPeopleStr())){
            helper.setVisible(R.id.tvDoctorTab,true);
            helper.setText(R.id.tvDoctorTab,item.getServedPeopleStr());
        }
        else
        {
            // The served-count tab follows the same rule as the description: a null or empty
            // string removes it.
            helper.setGone(R.id.tvDoctorTab,true);
        }
    }
}
