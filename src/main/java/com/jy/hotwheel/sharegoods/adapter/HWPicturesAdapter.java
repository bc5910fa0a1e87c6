/*
 * Backs a RecyclerView of up to six picture URLs, each with a selection flag held in a parallel
 * list of the same length. Each HWPictureViewHolder reports taps through onSelected, which updates
 * the flag and recounts. toggleSelectAll flips every flag at once. Both report the selected count
 * and the total to the listener, and the constructor does the same once for the initial state.
 * getSelectedPictures maps the flags back to URLs in list order.
 */
package com.jy.hotwheel.sharegoods.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.sharegoods.viewholder.HWPictureViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HWPicturesAdapter extends RecyclerView.Adapter implements HWPictureViewHolder.OnSelectedListenner {

    /**
     * Index i here matches index i in selectedPictures.
     */
    private List<String> pictureUrls;
    private List<Boolean> selectedPictures;
    private OnSelectedNumListenner numListener;

    /**
     * Receives selectedNum out of needSelectedNum, the number of pictures shown.
     */
    public interface OnSelectedNumListenner {

        void onSelectedNumChanged(int selectedNum,int needSelectedNum);

    }

    public HWPicturesAdapter(List<String> pictureUrls, OnSelectedNumListenner numListener) {
        if (pictureUrls.size() > 6) {
            // Example: 9 URLs become the first 6; a list of 6 or fewer is kept as is.
            pictureUrls = pictureUrls.subList(0, 6);//如果图片的数量超过6个则进行裁剪只取前6个
        }
        this.pictureUrls = pictureUrls;
        this.numListener = numListener;
        selectedPictures = new ArrayList<>();
        for (int i = 0; i < pictureUrls.size(); i++) {//初始化选中状态，默认选中第一个
            if (i == 0) {
                selectedPictures.add(true);
            } else {
                selectedPictures.add(false);
            }
        }
        if (this.numListener != null) {
            // Reports 1 of n for n pictures, or 0 of 0 for an empty list, matching the default
            // where only the first picture is selected.
            this.numListener.onSelectedNumChanged(selectedPictures.isEmpty() ? 0 : 1, selectedPictures.size());
        }
    }

    @Override
    public void onSelected(boolean isSelected, int position) {
        if (selectedPictures != null) {
            selectedPictures.set(position, isSelected);
        }
        // Recounts from scratch rather than adding or subtracting one, so the number stays right
        // even if a position reports the state it already had.
        int selectedNum = 0;
        for (Boolean item : selectedPictures) {
            if (item) {
                ++selectedNum;
            }
        }

        if (numListener != null) {
            numListener.onSelectedNumChanged(selectedNum, selectedPictures.size());
        }
    }

    @Override
    public int getItemCount() {
        return pictureUrls.size();
    }

    public List<String> getSelectedPictures() {
        List<String> selectedUrls = new ArrayList<>();
        for (int i = 0; i < selectedPictures.size(); i++) {
            if (selectedPictures.get(i)) {
                selectedUrls.add(pictureUrls.get(i));
            }
        }
        return selectedUrls;
    }

    public void toggleSelectAll() {
        // If any flag is false, all become true; only when every one is already true are all
        // cleared. Example: true,false,true becomes all true and reports 3 of 3; an empty list
        // counts as all selected and reports 0 of 0.
        boolean isAllSelected = true;
        for (int i = 0; i < selectedPictures.size(); i++) {
            if (!selectedPictures.get(i)){
                isAllSelected = false;
                break;
            }
        }
        for (int i = 0; i < selectedPictures.size(); i++) {
            selectedPictures.set(i,!isAllSelected);
        }
        if(numListener != null){
            if(!isAllSelected){
                numListener.onSelectedNumChanged(selectedPictures.size(),selectedPictures.size());
            }else {
                numListener.onSelectedNumChanged(0,selectedPictures.size());
            }
        }
        // Rebinds every visible holder so its shown state follows the new flags.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HWPictureViewHolder pictureViewHolder = (HWPictureViewHolder) holder;
        pictureViewHolder.bind(position,selectedPictures.get(position),pictureUrls.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_new_sharegoods_picture_item, parent, false);
        // The adapter is passed as the holder's listener, so taps come back to onSelected with the
        // holder's position.
        return new HWPictureViewHolder(parent.getContext(),view,this);
    }
}
