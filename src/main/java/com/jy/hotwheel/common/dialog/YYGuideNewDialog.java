/*
 * Shows the guide images from a YYGuideHealthBean as swipeable pages in a ViewPager2, inside a
 * full-height dialog anchored at the bottom. onAttach reads the bean from the arguments under
 * DATA, and onCreateView only inflates the layout and finds the pager. Each onStart sizes the
 * window and reports the bean as read. On its first pass it also builds the adapter and preloads
 * every image. Tapping a page moves to the next one, and tapping the last page calls
 * showNextDialog through the Runnable handed to GuideImageAdapter.
 */
package com.jy.hotwheel.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jy.hotwheel.R;
import com.jy.hotwheel.base.dialog.HWBaseDialogFragment;
import com.jy.hotwheel.common.model.YYGuideHealthBean;

import java.util.List;

/**
 * 引导页弹窗  滑动
 */
public class YYGuideNewDialog extends HWBaseDialogFragment {
    public static String DATA = "DATA";

    private ViewPager2 vpGuide;
    private YYGuideHealthBean data;
    private GuideImageAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        data = (YYGuideHealthBean) getArguments().getSerializable(DATA);

        // A missing bean or a null or empty URL list leaves nothing to page through, so the dialog
        // asks to close right away.
        if (data == null || data.getImgUrls() == null || data.getImgUrls().isEmpty()) {
            dismiss();
        }
    }

    public int getLayoutResId() {
        return R.layout.y_guide_dialog_item_new;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(getLayoutResId(), container, false);
        // Stored for onStart, which attaches the adapter to the pager.
        vpGuide = view.findViewById(R.id.vpGuide);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width comes from the dp_360 dimension, with full height and bottom gravity;
        // FLAG_DIM_BEHIND makes the 0.7 dimAmount darken what is behind.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp_360);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.7f;
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getDialog().getWindow().setAttributes(params);


        // Repeats the onAttach check so that nothing below runs without URLs.
        if (data == null || data.getImgUrls() == null || data.getImgUrls().isEmpty()) {
            dismiss();
            return;
        }

        // Runs on every start, before the guard below, so each return to the dialog reports the
        // read again.
        readDialog(data.getId() + "");  //阅读弹窗
        // An adapter that is already set means this start follows an earlier one. Returning here
        // keeps the current page and avoids adding a second callback and click listener.
        if (vpGuide.getAdapter() != null) {
            return;
        }

        // showNextDialog becomes the last-page action, run when the final page is tapped.
        adapter = new GuideImageAdapter(data.getImgUrls(), vpGuide, this::showNextDialog);
        // Removes the edge glow when swiping past the first or last page.
        vpGuide.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpGuide.setAdapter(adapter);
        vpGuide.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // A tap on the pager itself reaches showNextDialog only while the last page is showing,
        // the same last-page rule the adapter uses.
        vpGuide.setOnClickListener(v -> {
            if (vpGuide.getCurrentItem() == adapter.getItemCount() - 1) {
                showNextDialog();
            }
        });

        // preload all guide images
        for (String imgUrl : data.getImgUrls()) {
            // Loading with the same DiskCacheStrategy.ALL as the adapter keeps the fetched source
            // on disk, so swiped-to pages can load from disk. requireContext throws if the dialog
            // is not attached.
            Glide.with(requireContext()).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
        }
    }

    /**
     * Turns a list of image URLs into one full page per URL. Tapping a page scrolls the pager
     * forward, and tapping the last page runs the given Runnable.
     */
    public static class GuideImageAdapter extends RecyclerView.Adapter<GuideImageAdapter.GuideImageViewHolder> {

        /**
         * Held as given, not copied.
         */
        private final List<String> imageUrls;
        private final Runnable lastPageListener;
        private final ViewPager2 viewPager;

        public GuideImageAdapter(List<String> imageUrls, ViewPager2 viewPager, Runnable lisener) {
            this.imageUrls = imageUrls;
            this.viewPager = viewPager;
            this.lastPageListener = lisener;
        }

        /**
         * With three URLs, a tap on page 0 smooth-scrolls to page 1 and a tap on page 1 scrolls to
         * page 2. A tap on page 2 runs lastPageListener, so a null listener makes that last tap do
         * nothing.
         */
        private void onItemClick(final int position, View view) {
            if (position == imageUrls.size() - 1) {
                if (lastPageListener != null) {
                    lastPageListener.run();
                }
            } else {
                viewPager.setCurrentItem(position + 1, true);
            }
        }


        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        @Override
        public void onBindViewHolder(@NonNull GuideImageViewHolder holder, final int position) {
            // Only the first page gets a placeholder, so the guide opens with an image before its
            // download finishes; every page is center-cropped with a 200 ms cross-fade.
            if(position == 0){
                Glide.with(holder.imageView)
                        .load(imageUrls.get(position)).centerCrop().placeholder(R.mipmap.y_guide_default_first)
                        .transition(DrawableTransitionOptions.withCrossFade(200)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
            }else{
                Glide.with(holder.imageView).load(imageUrls.get(position)).centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
            }


            // The position captured at bind time decides where a tap on this page moves the pager.
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

        @NonNull
        @Override
        public GuideImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_image, parent, false);
            return new GuideImageViewHolder(view);
        }

        public static class GuideImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public GuideImageViewHolder(@NonNull View itemView) {
                super(itemView);

                // The image view is looked up once per holder and reused for every page bound to
                // it.
                imageView = itemView.findViewById(R.id.ivGuide);
            }
        }
    }
}
