/*
 * Draws one row per student with twelve month cells for a chosen year, colouring each month in
 * which the student has a reading-log level. onBindViewHolder clears the cells and paints every
 * level entry whose year equals the adapter's year, using the colour looked up by level id. It
 * then asks getPreviousLevelNew for the level in effect now and, when the grid shows the current
 * calendar year, repaints the current month with it. getPreviousLevelNew reads the device's
 * Calendar on each call, so the last cell depends on when the row is bound.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;

import java.util.Calendar;
import java.util.List;

/**
 * Adaptador para mostrar el progreso de un estudiante en su reading log en progreso.
 */

public class ListAdapterLevelStudent extends RecyclerView.Adapter<ListAdapterLevelStudent.MyViewHolder> {

    /**
     * Used as given; a null list makes getItemCount throw.
     */
    private List<Student> data;
    private Context context;
    /**
     * Compared as a string with Level.getYear() and with the current year's decimal form, so a
     * padded or otherwise formatted year matches nothing.
     */
    private String year;

    public ListAdapterLevelStudent(Context context,List<Student> data, String year) {
        this.data = data;
        this.context = context;
        this.year = year;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's own context; the stored context is used only to fetch
        // drawables.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.detail_list_student_level, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListAdapterLevelStudent.MyViewHolder holder, int position) {
        Student student = data.get(position);
        // A recycled holder may show another student, so the name is set and every month cleared
        // first; students with null or no levels then keep the cleared months.
        holder.textViewName.setText(student.getName());
        for (TextView month : new TextView[]{holder.textViewJanuary, holder.textViewFebruary,
                holder.textViewMarch, holder.textViewApril, holder.textViewMay, holder.textViewJune,
                holder.textViewJuly, holder.textViewAugust, holder.textViewSeptember,
                holder.textViewOctober, holder.textViewNovember, holder.textViewDecember}) {
            month.setBackgroundDrawable(null);
        }
        // Null or empty levels skip both painting steps, including the call to
        // getPreviousLevelNew, which would throw on a null list.
        if (student.getLevels() != null && !student.getLevels().isEmpty()) {
            // Entries are painted in list order, so when two entries share a month of this year
            // the later one's colour wins.
            for (Level lev : student.getLevels()) {
                // Colour info is looked up by level id for every entry, including ones of other
                // years that are then skipped.
                Level l = new Level().getLevelInfo(lev.getLevelId());
                if (this.year.equals(lev.getYear())) {
                    // Months are matched as the strings "1" to "12", so a value such as "01"
                    // paints no cell.
                    if (lev.getMonth().equals("1")) {
                        holder.textViewJanuary.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("2")) {
                        holder.textViewFebruary.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("3")) {
                        holder.textViewMarch.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("4")) {
                        holder.textViewApril.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("5")) {
                        holder.textViewMay.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("6")) {
                        holder.textViewJune.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("7")) {
                        holder.textViewJuly.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("8")) {
                        holder.textViewAugust.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("9")) {
                        holder.textViewSeptember.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("10")) {
                        holder.textViewOctober.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("11")) {
                        holder.textViewNovember.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                    if (lev.getMonth().equals("12")) {
                        holder.textViewDecember.setBackgroundDrawable(context.getResources().getDrawable(l.getColorDrawable()));
                    }
                }
            }

            // getPreviousLevelNew always rewrites the month to the current one, so this block
            // paints only the current month cell, over whatever the loop above set, and only in
            // the current year's grid.
            Level lev = getPreviousLevelNew(student.getLevels());
            // The year test uses the device calendar, so grids for past years keep only the
            // colours set by the loop above.
            if (lev != null && this.year.equals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))) {

                if (lev.getMonth().equals("1")) {
                    holder.textViewJanuary.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("2")) {
                    holder.textViewFebruary.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("3")) {
                    holder.textViewMarch.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("4")) {
                    holder.textViewApril.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("5")) {
                    holder.textViewMay.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("6")) {
                    holder.textViewJune.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("7")) {
                    holder.textViewJuly.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("8")) {
                    holder.textViewAugust.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("9")) {
                    holder.textViewSeptember.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("10")) {
                    holder.textViewOctober.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("11")) {
                    holder.textViewNovember.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
                if (lev.getMonth().equals("12")) {
                    holder.textViewDecember.setBackgroundDrawable(context.getResources().getDrawable(lev.getColorDrawable()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner class with one instance per inflated row, caching the name cell and the twelve month
     * cells.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName, textViewJanuary, textViewFebruary, textViewMarch,
                textViewApril, textViewMay, textViewJune, textViewJuly, textViewAugust,
                textViewSeptember, textViewOctober, textViewNovember, textViewDecember;

        /**
         * Every month id must exist in detail_list_student_level; a missing one leaves a null
         * field, and the clearing loop in onBindViewHolder then throws.
         */
        public MyViewHolder(View view) {
            super(view);
            textViewName = view.findViewById(R.id.detail_name);
            textViewJanuary = view.findViewById(R.id.detail_month_january);
            textViewFebruary = view.findViewById(R.id.detail_month_february);
            textViewMarch = view.findViewById(R.id.detail_month_march);
            textViewApril = view.findViewById(R.id.detail_month_april);
            textViewMay = view.findViewById(R.id.detail_month_may);
            textViewJune = view.findViewById(R.id.detail_month_june);
            textViewJuly = view.findViewById(R.id.detail_month_july);
            textViewAugust = view.findViewById(R.id.detail_month_august);
            textViewSeptember = view.findViewById(R.id.detail_month_september);
            textViewOctober = view.findViewById(R.id.detail_month_october);
            textViewNovember = view.findViewById(R.id.detail_month_november);
            textViewDecember = view.findViewById(R.id.detail_month_december);
        }
    }


    /**
     * Obtener el ultimo nivel del log de lectura del estudiante para saber su nivel actual
     */
    public Level getPreviousLevelNew(List<Level> levels) {
        // Keeps the last entry, in list order, that is dated in an earlier year or in the current
        // year up to the current month, so list order decides rather than the latest date. For
        // current month 3 of year Y and entries (Y-1, 11), (Y, 2), (Y, 5), the first two pass and
        // (Y, 5) fails, so (Y, 2) is kept and returned as its level info with month "3". A null
        // list throws; an empty list or no match returns null.
        Level l = null;
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12 as used in Level months.
        int mm = cal.get(Calendar.MONTH);
        mm += 1;
        int yyyy = cal.get(Calendar.YEAR);
        for (Level lev : levels) {
            if (lev != null) {
                // null entries are skipped; a month or year that is not numeric throws
                // NumberFormatException. Any month of an earlier year counts.
                if (Integer.parseInt(lev.getYear()) < yyyy || Integer.parseInt(lev.getMonth()) <= mm) {
                    // Needed because the month test alone lets later years through: (Y+1, 1)
                    // passes the first test but is dropped here.
                    if (Integer.parseInt(lev.getYear()) <= yyyy) {
                        l = lev;
                    }
                }
            }
        }
        if (l != null) {
            // The result is the getLevelInfo object for the kept id with its month set to the
            // current month, not the kept list entry itself.
            l = new Level().getLevelInfo(l.getLevelId());
            // The string form has no leading zero, matching the "1" to "12" tests in
            // onBindViewHolder.
            l.setMonth(String.valueOf(mm));
        }
        return l;
    }
}
