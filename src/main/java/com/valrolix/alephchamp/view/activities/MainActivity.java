/*
 * Hosts the main screen: a dashboard fragment in the content area, a toolbar, and a navigation
 * drawer whose header greets the user and whose body is a three-level expandable menu of classes,
 * tools and other options. onCreate binds views, wires the header photo to ProfileActivity and
 * installs the dashboard. onResume and each opening of the drawer call setToolbar and loadMenu, so
 * the menu is rebuilt from the cached students every time. getClasses and convertArray supply
 * loadMenu with the class names, and the home button opens the drawer through
 * onOptionsItemSelected.
 */
package com.valrolix.alephchamp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.expandable.ThreeLevelListAdapter;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.view.fragments.DashBoardFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ActionBarDrawerToggle drawerToggle;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar_title)
    TextView titleToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Header views are not in the layout ButterKnife binds, so the photo is found through the
        // navigation view's first header.
        View header = navigationView.getHeaderView(0);
        CircleImageView circleImageView = header.findViewById(R.id.circle_image);
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
                // The drawer is closed after ProfileActivity starts, so it is shut when the user
                // comes back.
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        titleToolbar = findViewById(R.id.toolbar_title);
        Fragment fragment = DashBoardFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in main_content, such as one restored after
        // recreation, before adding the new dashboard.
        fragmentManager.beginTransaction().replace(R.id.main_content, fragment).commit();
        drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, R.string.openDrawer, R.string.closeDrawer) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening the drawer resets the toolbar and rebuilds the menu, so classes added
                // since the last build appear.
                setToolbar();
                loadMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);

            }
        };
        // Registering the toggle as the drawer listener is what makes the open and close callbacks
        // above run.
        this.drawerLayout.setDrawerListener(drawerToggle);




    }
    /**
     * Collects distinct class names from the cached students in the order first seen; a null or
     * empty student list gives an empty list. Students in classes A, B, A yield [A, B].
     */
    public  List<String> getClasses() {
        List<String> list = new ArrayList<>();
        List<Student> students = getPreferences().getStudents();
        if (students != null && !students.isEmpty()) {
            for (Student s: students) {
                if (!list.contains(s.getClassName())) {
                    list.add(s.getClassName());
                    System.out.println("");
                }
            }
        }
        return list;
    }

    /**
     * toArray fills the presized array and returns it, so the result has exactly one slot per
     * name.
     */
    public String[] convertArray(List<String> myList) {
        String[] classes = new String[myList.size()];
        return myList.toArray(classes);

    }

    /**
     * Makes the layout's toolbar the action bar and shows the reorder icon as the home button. The
     * default title is hidden because the layout's own title view carries the text.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_reorder);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        if (!this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            result = true;

        } else {
            result = super.onCreateOptionsMenu(menu);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The home button, which has the reorder icon from setToolbar, opens the drawer from
            // the start edge.
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;

        }

        return result;
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }

    /**
     * Writes to the layout's title view, not to the activity's own title.
     */
    public void setTitle(String title) {
        titleToolbar.setText(title);
    }

    /**
     * Builds the drawer menu from three parts handed together to ThreeLevelListAdapter: the three
     * headings in classInfoSection, one array of entries per heading in secondLevel, and, per
     * heading, a map in data from each entry to its third-level items.
     */
    public void loadMenu() {
        List<String> listClasses = getClasses();
        List<String[]> secondLevel = new ArrayList<>();
        LinkedHashMap<String, String[]> thirdLevel;
        List<LinkedHashMap<String, String[]>> data = new ArrayList<>();

        String[] classInfoSection = {getString(R.string.class_info_item),

                getString(R.string.tools_item),
                getString(R.string.more_item)};
        String[] toolsSection = {getString(R.string.add_class), getString(R.string.readers_item),
                getString(R.string.goals_maps_item)};
        String[] moreSection = {getString(R.string.contact_us_item), getString(R.string.log_out_item)};
        String[] options = {getString(R.string.class_info_subitem_progress),
                getString(R.string.class_info_subitem_homework),
                getString(R.string.class_info_subitem_skills),
                getString(R.string.class_info_subitem_add_student)};

        // With no classes, only the tools and more arrays are added, so secondLevel then has two
        // entries against three headings.
        if (!listClasses.isEmpty()) {
            secondLevel.add(convertArray(listClasses));
        }
        secondLevel.add(toolsSection);
        secondLevel.add(moreSection);

        thirdLevel = new LinkedHashMap<>();
        // Every class name maps to the same options array, and LinkedHashMap keeps the classes in
        // getClasses order. With classes [A, B], the first map sends A and B each to progress,
        // homework, skills and add student.
        for (int i = 0; i < listClasses.size(); i++) {
            thirdLevel.put(convertArray(listClasses)[i], options);

        }
        data.add(thirdLevel);

        // The second and third headings get empty maps, so their entries have no third level.
        thirdLevel = new LinkedHashMap<>();
        data.add(thirdLevel);
        thirdLevel = new LinkedHashMap<>();
        data.add(thirdLevel);

        final ExpandableListView expandableListView = findViewById(R.id.expandible_listview);
        final ThreeLevelListAdapter threeLevelListAdapter = new ThreeLevelListAdapter(this, classInfoSection, secondLevel, data, listClasses);
        expandableListView.setAdapter(threeLevelListAdapter);
        // All three groups are expanded at the start, and the listener below expands them again
        // whenever one collapses.
        expandableListView.expandGroup(0);
        expandableListView.expandGroup(1);
        expandableListView.expandGroup(2);
        // The expand arrow is hidden because groups cannot stay collapsed.
        expandableListView.setGroupIndicator(null);
        // Keep all groups expanded at all times
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                expandableListView.expandGroup(0);
                expandableListView.expandGroup(1);
                expandableListView.expandGroup(2);
            }
        });
        expandableListView.setChildDivider(getResources().getDrawable(R.drawable.keyboard_divider));
        expandableListView.setDivider(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The greeting is set here so a name changed in ProfileActivity shows on return.
        View header = navigationView.getHeaderView(0);
        TextView username = header.findViewById(R.id.username);

        // Without a cached user, the header keeps whatever text it already shows.
        if (getPreferences().getUser() != null) {
            username.setText("Welcome, " + getPreferences().getUser().getName());

        }
        setToolbar();
        loadMenu();
    }

}
