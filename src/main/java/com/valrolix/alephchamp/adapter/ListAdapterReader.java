/*
 * Supplies rows for a list of Level entries. Each row is inflated from the layout id given to the
 * constructor, or taken from the row the list passes back for reuse. It is then filled with the
 * level's colour drawable, loaded by Picasso at 100 by 100, and with the level's colour text. A
 * view missing from the layout is skipped, so the adapter can serve a layout holding either view
 * or both.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Level;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListAdapterReader extends BaseAdapter {

    private List<Level> data;
    private int layoutView;
    private Context context;

    public ListAdapterReader(Context context, List<Level> data, int layoutView)
    {
        this.context = context;
        this.data = data;
        this.layoutView = layoutView;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first position holding an equal Level, so with duplicate entries a
        // later row gets the earlier row's id.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutView, null);
        }

        // The holder only groups this call's view lookups and is not stored on the row, so the
        // lookups run again on every bind.
        final ViewHolder viewHolder = new ViewHolder();

        final Level item = data.get(position);

        viewHolder.imageViewCircle = convertView.findViewById(R.id.detail_circle);
        if (viewHolder.imageViewCircle  != null){
            Picasso.with(context)
                    .load(item.getColorDrawable())
                    .resize(100,100)
                    .into(viewHolder.imageViewCircle);
        }
        viewHolder.textViewColor = convertView.findViewById(R.id.detail_color);
        if (viewHolder.textViewColor  != null)
            viewHolder.textViewColor .setText( item.getLevelColor());

        return convertView;
    }

    public class ViewHolder {
        public ImageView imageViewCircle;
        public TextView textViewColor;
    }
}
