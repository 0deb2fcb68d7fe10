/*
 * Fills a grid of letters from three parallel arrays, one cell per entry of idLetter, loading each
 * letter image with Picasso at 80x80. In enabled mode, tapping the image flips a 0/1 incidence and
 * records it in the shared list from AlepChamp.getErrors(), the same list ListAdapterError writes
 * to. In disabled mode taps are cleared, and cells whose id matches an entry in that list show
 * their count. Items are addressed by position only, since getItem and getItemId return no data.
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
import com.valrolix.alephchamp.data.Error;
import com.valrolix.alephchamp.util.AlepChamp;
import com.squareup.picasso.Picasso;

/**
 * Adaptador para el grid de letras
 */
public class ListAdapterGridLetter extends BaseAdapter {

    /**
     * nameLetter and imageLetter must be at least as long as idLetter, whose length sets the
     * count, and each id must parse as an int.
     */
    private final String[] idLetter;
    private final String[] nameLetter;
    private final int[] imageLetter;
    private Context context;
    private boolean disabled;

    public ListAdapterGridLetter(Context context, String[] idLetter, String[] nameLetter,
                                 int[] imageLetter, boolean disabled) {
        this.context = context;
        this.idLetter = idLetter;
        this.nameLetter = nameLetter;
        this.imageLetter = imageLetter;
        this.disabled = disabled;
    }

    @Override
    public int getCount() {
        return idLetter.length;
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers get letter data only through the bound views.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View grid = convertView;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // A new view is inflated only when no convertView is supplied; either way the cell is
        // bound to this position.
        if (grid == null) {
            grid = mInflater.inflate(R.layout.grid_view_single, null);
        }
        final TextView textViewLetterID = grid.findViewById(R.id.id_letter);
        final TextView textViewLetterName = grid.findViewById(R.id.name_letter);
        final TextView textoIncidence = grid.findViewById(R.id.incidence);
        ImageView imageViewLetter = grid.findViewById(R.id.error_letter);
        if (this.disabled) {
            imageViewLetter.setOnClickListener(null);
        } else {
            imageViewLetter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same toggle as in ListAdapterError: hidden means 0 and shown means 1.
                    if (textoIncidence.getVisibility() == View.GONE) {
                        textoIncidence.setVisibility(View.VISIBLE);
                        textoIncidence.setText("1");
                    } else if (textoIncidence.getVisibility() == View.VISIBLE) {
                        textoIncidence.setVisibility(View.GONE);
                        textoIncidence.setText("0");
                    }
                    int incident = Integer.parseInt(textoIncidence.getText().toString());

                    // Id and name are read back from the cell's TextViews at tap time; these are
                    // rebound per position, so a recycled cell reports its current letter.
                    Error e = new Error(Integer.parseInt(textViewLetterID.getText().toString()),
                            textViewLetterName.getText().toString());
                    if (AlepChamp.getErrors().contains(e)) {
                        Error e1 = AlepChamp.getErrors().get(AlepChamp.getErrors().indexOf(e));
                        e1.setIncidences(incident);
                    } else {
                        // New entries are tagged "image"; an existing entry only has its incidence
                        // replaced, so toggling back leaves it in the list at 0.
                        Error e1 = new Error(Integer.parseInt(textViewLetterID.getText().toString()),
                                textViewLetterName.getText().toString(), incident, "image");
                        AlepChamp.getErrors().add(e1);
                    }
                }
            });
        }

        textViewLetterID.setText(idLetter[position]);
        textViewLetterName.setText(nameLetter[position]);
        // Each bind reloads and resizes the image into the same ImageView, so a recycled cell's
        // old image is replaced.
        Picasso.with(context).load(imageLetter[position]).resize(80, 80).into(imageViewLetter);
        // The count starts hidden, as in a new cell.
        textoIncidence.setVisibility(View.GONE);
        if (this.disabled) {
            Error error = new Error(Integer.parseInt(idLetter[position]), idLetter[position]);
            if (AlepChamp.getErrors().contains(error)) {
                textoIncidence.setVisibility(View.VISIBLE);
            }
        }

        return grid;
    }
}
