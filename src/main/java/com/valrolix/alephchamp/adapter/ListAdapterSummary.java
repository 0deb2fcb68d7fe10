/*
 * Lists Error entries as summary rows, each showing either a picture or a text for the error, plus
 * a count of incidences. When the entry's type is "image", getView turns its error id into a
 * drawable through letter; otherwise it shows the entry's name as a rule. The view that is not
 * used is hidden, because a reused row may still show it. The count is printed with a " Times"
 * suffix.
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

import java.util.List;

public class ListAdapterSummary extends BaseAdapter {

    private List<Error> data;
    private int layoutView;
    private Context context;

    public ListAdapterSummary(Context context, List<Error> data, int layoutView)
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
        // Ids come from indexOf, so an Error equal to an earlier one takes that earlier position
        // as its id.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
        {
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(layoutView, null);
        }

        final ViewHolder viewHolder = new ViewHolder();

        final Error item = data.get(position);

        // Both views are looked up before the branch because each branch also sets the other
        // view's visibility.
        viewHolder.imageViewLetter = convertView.findViewById(R.id.detail_image);
        viewHolder.textViewRule = convertView.findViewById(R.id.detail_rule);

        // The type is matched ignoring case, so "Image" and "IMAGE" also take the picture branch,
        // and every other type shows the name.
        if (item.getType().equalsIgnoreCase("image")){
            if (viewHolder.imageViewLetter  != null) {
                viewHolder.imageViewLetter.setImageDrawable(context.getResources().getDrawable(letter(item.getErrorId())));
                // Both visibilities are set each time because the row may come back from the other
                // branch with the opposite view showing.
                viewHolder.textViewRule.setVisibility(View.GONE);
                viewHolder.imageViewLetter.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewHolder.textViewRule != null) {
                viewHolder.textViewRule.setText(item.getName());
                viewHolder.textViewRule.setVisibility(View.VISIBLE);
                viewHolder.imageViewLetter.setVisibility(View.GONE);
            }
        }

        viewHolder.textViewIncidences= convertView.findViewById(R.id.detail_incidences);
        // The count is joined as text, so 3 incidences show as "3 Times" and 1 as "1 Times".
        if (viewHolder.textViewIncidences != null)
            viewHolder.textViewIncidences.setText( item.getIncidences() + " Times");

        return convertView;
    }

    /**
     * Maps an error id to its drawable by testing the 44 ids in turn. For example, 5 gives
     * R.drawable.daled5 and 44 gives R.drawable.chataf_segol44. Every test runs even after a
     * match, but the ids are distinct, so at most one of them assigns.
     */
    public int letter (int idLetter){

        // Ids below 1 or above 44 match no test, so this stays 0 and the method returns 0 for
        // them.
        int value = 0;
        if (idLetter == 1){
            value = R.drawable.aleph1;
        }
        if (idLetter == 2){
            value = R.drawable.bais2;
        }
        if (idLetter == 3){
            value = R.drawable.vais3;
        }
        if (idLetter == 4){
            value = R.drawable.gimmel4;
        }
        if (idLetter == 5){
            value = R.drawable.daled5;
        }
        if (idLetter == 6){
            value = R.drawable.hay6;
        }
        if (idLetter == 7){
            value = R.drawable.vov7;
        }
        if (idLetter == 8){
            value = R.drawable.zayin8;
        }
        if (idLetter == 9){
            value = R.drawable.ches9;
        }
        if (idLetter == 10){
            value = R.drawable.tes10;
        }
        if (idLetter == 11){
            value = R.drawable.yud11;
        }
        if (idLetter == 12){
            value = R.drawable.cuf12;
        }
        if (idLetter == 13){
            value = R.drawable.chuf13;
        }
        if (idLetter == 14){
            value = R.drawable.final_chuf14;
        }
        if (idLetter == 15){
            value = R.drawable.lamed15;
        }
        if (idLetter == 16){
            value = R.drawable.mem16;
        }
        if (idLetter == 17){
            value = R.drawable.final_mem17;
        }
        if (idLetter == 18){
            value = R.drawable.nun18;
        }
        if (idLetter == 19){
            value = R.drawable.final_nun19;
        }
        if (idLetter == 20){
            value = R.drawable.samach20;
        }
        if (idLetter == 21){
            value = R.drawable.ayin21;
        }
        if (idLetter == 22){
            value = R.drawable.pay22;
        }
        if (idLetter == 23){
            value = R.drawable.fay23;
        }
        if (idLetter == 24){
            value = R.drawable.final_fay24;
        }
        if (idLetter == 25){
            value = R.drawable.tzaddik25;
        }
        if (idLetter == 26){
            value = R.drawable.final_tzaddik26;
        }
        if (idLetter == 27){
            value = R.drawable.koof27;
        }
        if (idLetter == 28){
            value = R.drawable.raish28;
        }
        if (idLetter == 29){
            value = R.drawable.shin29;
        }
        if (idLetter == 30){
            value = R.drawable.sin30;
        }
        if (idLetter == 31){
            value = R.drawable.tuf31;
        }
        if (idLetter == 32){
            value = R.drawable.suf32;
        }
        if (idLetter == 33){
            value = R.drawable.kamatz33;
        }
        if (idLetter == 34){
            value = R.drawable.patach34;
        }
        if (idLetter == 35){
            value = R.drawable.tzairay35;
        }
        if (idLetter == 36){
            value = R.drawable.segol36;
        }
        if (idLetter == 37){
            value = R.drawable.shva37;
        }
        if (idLetter == 38){
            value = R.drawable.cholam38;
        }
        if (idLetter == 39){
            value = R.drawable.chirik39;
        }
        if (idLetter == 40){
            value = R.drawable.koobootz40;
        }
        if (idLetter == 41){
            value = R.drawable.shoorook41;
        }
        if (idLetter == 42){
            value = R.drawable.chataf_kamatz42;
        }
        if (idLetter == 43){
            value = R.drawable.chataf_patach43;
        }
        if (idLetter == 44){
            value = R.drawable.chataf_segol44;
        }
        return value ;
    }

    /**
     * Groups the three views one row needs; getView fills a new holder on each call.
     */
    public class ViewHolder {
        public ImageView imageViewLetter;
        public TextView textViewRule;
        public TextView textViewIncidences;
    }
}
