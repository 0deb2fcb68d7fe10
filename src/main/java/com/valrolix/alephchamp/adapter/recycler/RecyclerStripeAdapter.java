package com.valrolix.alephchamp.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.view.activities.ChangeLevelActivity;

import java.util.ArrayList;

/**
 * Shows one stripe per Level as a table of numbered level cells. Cell numbers carry on across
 * stripes, counted from the first stripe's minimum.
 */
public class RecyclerStripeAdapter extends RecyclerView.Adapter<RecyclerStripeAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textStripe;
        public GridView grid;
        public TableLayout tableLayout;
        public LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            textStripe = itemView.findViewById(R.id.title_stripe);
            tableLayout = itemView.findViewById(R.id.table_layout);
        }
    }

    private ArrayList<Level> data = new ArrayList<Level>();
    private Level currentLevel;
    private Context context;
    /**
     * x is the last cell number drawn and dif the last cell number of the stripe being bound. Both
     * are set from the stripe's own range on each bind, so a stripe is numbered alike in any bind
     * order.
     */
    private int x = 0,dif = 0, levelInitial = 0;

    public RecyclerStripeAdapter(Context context, Level currentLevel, ArrayList<Level> data) {
        this.context = context;
        this.currentLevel = currentLevel;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detail_list_stripe, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Level level = data.get(position);
        holder.textStripe.setText(level.getStripeName());
        // Cell labels count from the first stripe's minimum; the click handler adds that minimum
        // back.
        levelInitial = data.get(0).getMinValue();

        x = level.getMinValue() - levelInitial;
        dif = level.getMaxValue() - levelInitial + 1;
        // A recycled holder still holds the rows of the stripe it showed before.
        holder.tableLayout.removeAllViews();
        // Four level cells per table row
        double range = Math.ceil((level.getMaxValue() - level.getMinValue() + 1)/4.0);
        // 10 levels give ceil(2.5) = 3 rows.
        int rowCount = (int) range;

        for(int i = 0; i < rowCount; i++){
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);

            for(int j = 0; j < 4; j++){
                // Stops once x reaches the stripe's last cell, so a stripe gets one cell per level.
                // With levels 1 to 10 and x at 0, labels 1 to 10 fill three rows, the last holding two.
                if(x >= dif)
                    break;

                x++;
                LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.grid_view_level, null);
                final TextView textView = v.findViewById(R.id.text_level);
                textView.setText("" + x);

                // Up to the goal, this stripe and earlier ones are filled; past it, only stripes
                // strictly before the current colour are. The rest get the empty drawable and
                // black text.
                if(x <= currentLevel.getGoal()){
                    if(level.getColorIndex() == currentLevel.getColorIndex()){
                        textView.setBackgroundDrawable(context.getResources().getDrawable(level.getColorDrawable()));
                        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }
                    else if(level.getColorIndex() < currentLevel.getColorIndex()) {
                        textView.setBackgroundDrawable(context.getResources().getDrawable(level.getColorDrawable()));
                        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }else {
                        textView.setBackgroundDrawable(context.getResources().getDrawable(level.getColorEmptyDrawable()));
                        textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    }
                }else{
                    if(level.getColorIndex() < currentLevel.getColorIndex()){
                        textView.setBackgroundDrawable(context.getResources().getDrawable(level.getColorDrawable()));
                        textView.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    }else {
                        textView.setBackgroundDrawable(context.getResources().getDrawable(level.getColorEmptyDrawable()));
                        textView.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    }
                }

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the current and later stripes react. Value maps the label back to a
                        // level: first minimum 1 and label 12 give 12. It moves only forward, and
                        // context must be a ChangeLevelActivity.
                        if(level.getColorIndex() >= currentLevel.getColorIndex()){
                            int value = levelInitial + (Integer.parseInt(textView.getText().toString()) - 1);

                            if(value > currentLevel.getLevelId()){
                                ((ChangeLevelActivity)context).updateView(value);
                            }
                        }
                    }
                });

                row.addView(v);
            }
            holder.tableLayout.setGravity(Gravity.CENTER);
            holder.tableLayout.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
