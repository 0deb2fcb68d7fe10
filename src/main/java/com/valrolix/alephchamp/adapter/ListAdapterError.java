/*
 * Fills a list of frequent errors from a caller-supplied list and lets each row toggle a 0/1
 * incidence that is written into the shared list returned by AlepChamp.getErrors(). In enabled
 * mode a tap on the row flips the count and then updates or appends the matching shared entry. In
 * disabled mode taps do nothing, and rows already in the shared list show their count. Matching
 * goes through contains and indexOf, so it rests on Error's equality.
 */
package com.valrolix.alephchamp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.util.AlepChamp;

import java.util.List;

/**
 * Adaptador para mostrar los errores frecuentes que se desean marcar
 */
public class ListAdapterError extends BaseAdapter {

    private Context context;
    private int layoutView;
    private List<Error> data;
    /**
     * When true, rows are read-only and reflect the shared error list instead of editing it.
     */
    private boolean disabled;

    public ListAdapterError(Context context, List<Error> data, int layoutView,
                            boolean disabled) {
        this.context = context;
        this.data = data;
        this.layoutView = layoutView;
        this.disabled = disabled;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so duplicate errors share the lower position as
        // their id.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = convertView;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated only when no convertView is supplied; either way the row is
        // filled and wired for this position.
        if (view == null) {
            view = mInflater.inflate(R.layout.detail_list_error, null);
        }
        TextView textoNombre = view.findViewById(R.id.detail_name_rule);
        final TextView textoIncidence = view.findViewById(R.id.detail_incidence_rule);
        LinearLayout linearRule = view.findViewById(R.id.linear_rule);
        final Error item = data.get(position);
        if (this.disabled) {
            linearRule.setOnClickListener(null);
        } else {
            linearRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count's visibility is the toggle state: hidden means 0 and shown means
                    // 1; INVISIBLE leaves the text unchanged, and that text is what gets parsed.
                    if (textoIncidence.getVisibility() == View.GONE) {
                        textoIncidence.setVisibility(View.VISIBLE);
                        textoIncidence.setText("1");
                    } else if (textoIncidence.getVisibility() == View.VISIBLE) {
                        textoIncidence.setVisibility(View.GONE);
                        textoIncidence.setText("0");
                    }
                    int incidence = Integer.parseInt(textoIncidence.getText().toString());

                    // A probe with only id and name is used for the lookup; an entry toggled back
                    // to 0 is kept in the shared list with incidence 0, not removed.
                    Error e = new Error(item.getErrorId(), item.getName());
                    if (AlepChamp.getErrors().contains(e)) {
                        Error e1 = AlepChamp.getErrors().get(AlepChamp.getErrors().indexOf(e));
                        e1.setIncidences(incidence);
                    } else {
                        // New entries are tagged "rule", unlike the grid adapter's "image" entries
                        // in the same shared list.
                        Error e1 = new Error(item.getErrorId(), item.getName(), incidence, "rule");
                        AlepChamp.getErrors().add(e1);
                    }
                }
            });
        }

        textoNombre.setText(item.getName());
        // The count starts hidden, as in a new row. In disabled mode it is revealed for errors
        // already in the shared list; nothing is written back.
        textoIncidence.setVisibility(View.GONE);
        if (this.disabled) {
            Error error = new Error(item.getErrorId(), item.getName());
            if (AlepChamp.getErrors().contains(error)) {
                textoIncidence.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }
}
