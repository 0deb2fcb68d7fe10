/*
 * Backs one level of an expandable list in MainActivity's drawer: group rows are headers, and each
 * group's children come from one string array in data. Groups and children get fresh rows whose
 * icons are chosen by comparing their text with string resources. Tapping a child opens
 * VisualizationActivity or AddStudent for that group's class, while expanding a navigation header
 * acts from getChildrenCount. The context must be a MainActivity. getGroupView must run before
 * getChildrenCount, because it records the list view that getChildrenCount collapses.
 */
package com.valrolix.alephchamp.adapter.expandable;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.util.Util;
import com.valrolix.alephchamp.view.activities.AddStudent;
import com.valrolix.alephchamp.view.activities.LoginActivity;
import com.valrolix.alephchamp.view.activities.MainActivity;
import com.valrolix.alephchamp.view.activities.VisualizationActivity;
import com.valrolix.alephchamp.view.fragments.GoalsMapFragment;
import com.valrolix.alephchamp.view.fragments.ListReadersFragment;

import java.util.List;

public class SecondLevelAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Group titles. Index i pairs with data.get(i) for the children and with listClasses.get(i)
     * for the class sent when a child is tapped.
     */
    private String [] headers;
    /**
     * One child array per group; an empty list or a null entry means the group has no children.
     */
    private List<String[]> data;

    private List<String> listClasses;

    /**
     * Set from the parent in each getGroupView so getChildrenCount can collapse groups; it stays
     * null until a group row has been drawn.
     */
    private ExpandableListView listView;

    public SecondLevelAdapter(Context context, String[] headers,
                              List<String[]> data, List<String> listClasses) {
        this.context = context;

        this.data = data;
        this.headers = headers;
        this.listClasses = listClasses;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return headers.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        View v = null;
        // The parent passed here is the expandable list itself, kept so later count calls can
        // collapse its groups.
        listView = (ExpandableListView) parent;

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, and convertView is not reused.
        v = inflater.inflate(R.layout.row_second, null);

        ImageView image = v.findViewById(R.id.rowSecondImage);
        TextView text = v.findViewById(R.id.rowSecondText);

        //Nombre del encabezado
        String strTitle = getGroup(groupPosition).toString();

        // Titles are compared with the string resources ignoring case; any title matching none of
        // them gets the school icon.
        if (strTitle.equalsIgnoreCase(context.getResources().
                getString(R.string.readers_item))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bookmark));
        } else if (strTitle.equalsIgnoreCase(context.getResources().
                getString(R.string.goals_maps_item))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_location));
        } else if (strTitle.equalsIgnoreCase(context.getResources().
                getString(R.string.settings_item))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_settings));
        } else if (strTitle.equalsIgnoreCase(context.getResources().
                getString(R.string.contact_us_item))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_email));
        } else if (strTitle.equalsIgnoreCase(context.getResources().
                getString(R.string.log_out_item))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_power_settings));
        } else {
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_school));
        }

        //el texto del encabezado
        text.setText(strTitle);

        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay stable only while headers and data keep their
        // order.
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        final String[] childData = data.get(groupPosition);
        return childData[childPosition];
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        View v = null;

        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        v = inflater.inflate(R.layout.row_third, null);

        ImageView image = v.findViewById(R.id.rowThirdImage);
        TextView textView = v.findViewById(R.id.rowThirdText);
        final LinearLayout linear = v.findViewById(R.id.rowThirdLinear);

        final String[] childArray = data.get(groupPosition);
        // The text is final so the click listener below can read it.
        final String text = childArray[childPosition];


        textView.setText(text);

        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A sub-item whose text contains the progress, homework or skills string opens the
                // visualization screen, with the tapped text sent as item_selected; any other
                // sub-item opens AddStudent. This test uses contains, which is case-sensitive,
                // while the icon choice below uses equalsIgnoreCase.
                if (text.contains(context.getResources().
                        getString(R.string.class_info_subitem_progress)) ||
                        text.contains(context.getResources().
                                getString(R.string.class_info_subitem_homework))||
                        text.contains(context.getResources().
                                getString(R.string.class_info_subitem_skills))){

                    Intent i = new Intent(context, VisualizationActivity.class);
                    // The class comes from listClasses at the tapped group's index, so listClasses
                    // needs an entry for every group that has children.
                    i.putExtra("class",listClasses.get(groupPosition));

                    i.putExtra("item_selected",text);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, AddStudent.class);
                    i.putExtra("class",listClasses.get(groupPosition));
                    context.startActivity(i);
                }

                ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        // Icons need a whole-text match that ignores case; any other text gets the add icon.
        if (text.equalsIgnoreCase(context.getResources().
                getString(R.string.class_info_subitem_progress))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_done_all));
        } else if (text.equalsIgnoreCase(context.getResources().
                getString(R.string.class_info_subitem_homework))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_class));
        } else if (text.equalsIgnoreCase(context.getResources().
                getString(R.string.class_info_subitem_skills))){
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_error));
        } else {
            image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_circle));
        }

        return v;
    }
    //Cada vez que expando un header de la lista, se ejecuta este metodo
    //Muestra los items que contine cada header
    @Override
    public int getChildrenCount(int groupPosition) {

        // Besides returning the count, this acts on the header, so expanding a navigation header
        // opens its screen or action. The list asks for the count more than once, so a navigation
        // header acts only while it is expanded, and collapses as it acts.
        int value = 0;

        System.out.println("mierdaaaaaaaaaaa getChildrenCount");

        // An empty data list or a null entry for this group leaves the count at 0; a non-empty
        // list must reach this index.
        if (data.size() > 0){
            if (data.get(groupPosition) != null){
                value = data.get(groupPosition).length;
            }
        }

        // The add-class header is checked first, so a header containing both that string and a
        // navigation string only opens AddStudent.
        if (headers[groupPosition].contains(context.getResources().getString(R.string.add_class))){

            // collapseGroup returns false when the group was already collapsed, so count calls for
            // a closed group return early without acting again.
            if (!listView.collapseGroup(groupPosition)) return value;

            Intent i = new Intent(context, AddStudent.class);
            context.startActivity(i);
            ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);

        } else {

            // The readers and goals maps branches close the drawer before the collapse check, so
            // they close it on every count call for that header, whether or not it is expanded.
            if (headers[groupPosition].contains(context.getResources().getString(R.string.readers_item))){

                ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);
                if (!listView.collapseGroup(groupPosition)) return value;

                FragmentManager fragmentManager = ((MainActivity) (context)).getSupportFragmentManager();
                if (fragmentManager != null){

                    // Earlier fragments are popped first, so the new screen is not stacked on top
                    // of them.
                    cleanBackStack();

                    //Loading Fragment
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Replaces whatever is in main_content and records the change in the back
                    // stack under the same name as the tag.
                    transaction.replace(R.id.main_content, ListReadersFragment.newInstance(), "ListReadersFragment");
                    transaction.addToBackStack("ListReadersFragment");
                    transaction.commit();
                }
            } else if (headers[groupPosition].contains(context.getResources().
                                                            getString(R.string.goals_maps_item))){
                ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);
                if (!listView.collapseGroup(groupPosition)) return value;

                FragmentManager fragmentManager = ((MainActivity) (context)).getSupportFragmentManager();
                if (fragmentManager != null){

                    cleanBackStack();

                    //Loading Fragment
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.main_content, GoalsMapFragment.newInstance(), "GoalsMapFragment");
                    transaction.addToBackStack("GoalsMapFragment");
                    transaction.commit();
                }
            } else if (headers[groupPosition].contains(context.getResources().
                    getString(R.string.contact_us_item))){
                if (!listView.collapseGroup(groupPosition)) return value;
                // Passes the support address resource, a fixed greeting and an empty string to
                // Util.sendEmail.
                Util.sendEmail(context, R.string.support_email, "Hi Aleph Champ","");
                ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);
            } else if (headers[groupPosition].contains(context.getResources().
                    getString(R.string.log_out_item))){
                if (!listView.collapseGroup(groupPosition)) return value;

                ((MainActivity) (context)).getPreferences().removePreferences();
                //Log Out
                Intent i = new Intent(context, LoginActivity.class);
                // Preferences are removed before the login screen starts, and the main screen is
                // finished so that back does not return to it.
                context.startActivity(i);
                ((MainActivity) (context)).drawerLayout.closeDrawer(Gravity.LEFT);
                ((MainActivity) (context)).finish();
            }
        }

        // The count is returned whichever action ran, so a header that acted still reports its
        // real number of children.
        return value;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Method to clean Back Stack of Main Activity
     */
    private void cleanBackStack() {
        // With more than one fragment, pops synchronously once for each fragment counted before
        // the first pop. With exactly one fragment, the pop is queued and runs later.
        FragmentManager fm = ((MainActivity) (context)).getSupportFragmentManager();
        // getFragments is read again at each test; a null list or an empty one leaves the back
        // stack untouched.
        if (fm != null && fm.getFragments() != null){
            if (fm.getFragments().size() > 1){
                for(int entry = 0, size = fm.getFragments().size(); entry < size; entry++) {
                    fm.popBackStackImmediate();
                }
            } else if (fm.getFragments().size() == 1){
                fm.popBackStack();
            }
        }
    }


}
