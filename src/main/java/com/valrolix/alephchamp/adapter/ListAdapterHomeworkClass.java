/*
 * Lists students in a RecyclerView, each row with a pair of icons marking one homework as
 * completed or not. Each bind colours an initial badge by the student's current level and reads
 * the homework's state from the student's own homework list. A tap on either icon repaints the
 * pair at once and forwards the student, the choice and the homework to the hosting
 * EvaluateHomeworkActivity. add and remove edit the backing list and notify the RecyclerView of
 * the single change.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Homework;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.Util;
import com.valrolix.alephchamp.view.activities.EvaluateHomeworkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adaptador para mostrar la lista de estudiantes disponibles para marcar la tarea como completado
 * o no completado
 */
public class ListAdapterHomeworkClass extends RecyclerView.Adapter<ListAdapterHomeworkClass.SimpleViewHolder> {

    /**
     * Must be an EvaluateHomeworkActivity; the click handlers cast it and would throw
     * ClassCastException otherwise.
     */
    private final Context context;
    private List<Student> data;
    private Homework homework;

    public void add(Student s, int position) {
        // -1 means append: with 4 students the new one goes to index 4; other positions follow
        // List.add and throw when outside 0 to the size.
        position = position == -1 ? getItemCount() : position;
        data.add(position, s);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // Positions at or past the end are ignored; a negative one reaches List.remove and throws.
        if (position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ListAdapterHomeworkClass(Context context, List<Student> data, Homework homework) {
        this.context = context;
        this.homework = homework;
        // A null list becomes an empty ArrayList, so getItemCount and add work without a prior
        // list.
        if (data != null) {
            this.data = data;
        } else {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public ListAdapterHomeworkClass.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.detail_homework_class, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ListAdapterHomeworkClass.SimpleViewHolder holder, final int position) {
        final Student student = data.get(position);
        // The badge colour comes from the level info for the student's current level id, and its
        // text comes from Util.printFirst applied to the name.
        Level l = new Level().getLevelInfo(student.getCurrentLevel());
        holder.title.setText(student.getName());
        holder.level.setText(Util.printFirst(student.getName()));
        holder.level.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));

        boolean value = false;

        // Lookup goes through contains and indexOf on the student's homeworks, so it matches by
        // Homework equality; a missing homework counts as not completed.
        if (student.getHomeworks().contains(this.homework)) {
            Homework hw = student.getHomeworks().get(student.getHomeworks().indexOf(this.homework));
            value = hw.isCompleted();
        }

        if (value) {
            holder.completed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done_check));
            holder.failed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.clear));
        } else if (!value) {
            holder.completed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done));
            holder.failed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.clear_check));
        }else{
            holder.completed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done));
            holder.failed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.clear));
        }

        holder.completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icons change before the request is made; what a later rebind shows comes
                // from the student's homework list, not from this repaint.
                holder.completed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done_check));
                holder.failed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.clear));
                ((EvaluateHomeworkActivity) context).requestFirebaseUpdateHomework(student, true, homework);
            }
        });
        holder.failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.completed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.done));
                holder.failed.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.clear_check));
                ((EvaluateHomeworkActivity) context).requestFirebaseUpdateHomework(student, false, homework);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row views, looked up once per inflated row so that binds reuse them.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView level;
        public final ImageView completed;
        public final ImageView failed;

        public SimpleViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.detail_name);
            level = view.findViewById(R.id.detail_circle);
            completed = view.findViewById(R.id.homework_completed);
            failed = view.findViewById(R.id.homework_failed);
        }
    }
}
