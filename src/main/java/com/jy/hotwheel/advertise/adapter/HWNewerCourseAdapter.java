/*
 * Lists beginner course entries, starting with a copy of NewerCourseGuide.beginnerTasks.
 * setCourses can replace the contents, and each row is bound with its course, its position and the
 * total count.
 */
package com.jy.hotwheel.advertise.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jy.hotwheel.R;
import com.jy.hotwheel.advertise.model.NewerCourse;
import com.jy.hotwheel.advertise.viewholder.HWNewerCourseViewHolder;

import advertise.college.NewerCourseGuide;

import java.util.ArrayList;
import java.util.List;

public class HWNewerCourseAdapter extends RecyclerView.Adapter {
    /**
     * The adapter owns this list and only copies into it, so it never keeps or changes a caller's
     * list.
     */
    private List<NewerCourse> courses = new ArrayList<>();

    public HWNewerCourseAdapter() {
        courses.addAll(NewerCourseGuide.beginnerTasks);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public void setCourses(List<NewerCourse> courses) {
        // Clearing before adding makes the new courses replace the old ones rather than extend
        // them; an empty argument leaves no rows.
        this.courses.clear();
        this.courses.addAll(courses);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HWNewerCourseViewHolder) holder).bind(courses.get(position), position, courses.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hw_advertise_newercourse, parent, false);
        return new HWNewerCourseViewHolder(parent.getContext(), v);
    }
}
