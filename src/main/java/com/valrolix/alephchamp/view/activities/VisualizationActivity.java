/*
 * Shows one class's students in three tabs (progress, homework and skills), loading each tab's
 * data from Firestore and binding it to list adapters. onCreate binds the views, reads the class
 * and the starting tab from the intent, and wires the year, view-toggle, new-homework and tab
 * buttons. The option methods switch which views are visible and start the matching request.
 * requestFirebaseProgress groups level documents per student into studentsLevelList, which feeds
 * the level grid, the progress list and the skill list, so the skill tab requests it only while
 * that list is empty. requestFirebaseAssignHomework writes a homework document plus one entry per
 * student, then reloads the homework list through requestFirebaseHomework.
 */
package com.valrolix.alephchamp.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrolix.alephchamp.R;
import com.valrolix.alephchamp.adapter.ListAdapterHomeworkStudent;
import com.valrolix.alephchamp.adapter.ListAdapterLevelStudent;
import com.valrolix.alephchamp.adapter.ListAdapterProgressStudent;
import com.valrolix.alephchamp.adapter.ListAdapterSkillStudent;
import com.valrolix.alephchamp.data.Homework;
import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.filter.StudentFilter;
import com.valrolix.alephchamp.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisualizationActivity extends BaseActivity {

    @BindView(R.id.minus_year)
    TextView textMinusYear;

    @BindView(R.id.plus_year)
    TextView textPlusYear;

    @BindView(R.id.text_year)
    TextView textViewYear;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewLevel;

    @BindView(R.id.item_progress)
    TextView textShowProgress;

    @BindView(R.id.item_skills)
    TextView textShowSkills;

    @BindView(R.id.item_homework)
    TextView textShowHomework;

    @BindView(R.id.new_homework_button)
    TextView buttonNewHomework;

    @BindView(R.id.change_view)
    ImageView imageChangeView;

    @BindView(R.id.linear_range_date)
    LinearLayout linearRangeDate;

    @BindView(R.id.toolbar_title)
    TextView title;

    @BindView(R.id.list_progress)
    ListView listViewProgress;

    @BindView(R.id.list_homework)
    ListView listViewHomework;

    @BindView(R.id.list_skill)
    ListView listViewSkill;

    /**
     * Shared calendar reused by the progress callback to split each level's date into year and
     * month; each use resets its time before reading fields.
     */
    Calendar cal = Calendar.getInstance();

    private FirebaseFirestore db;

    /**
     * Class name from the intent extra "class"; it filters every student list and homework query
     * and is also the toolbar title.
     */
    private String itemClass;

    /**
     * Students paired with their level history, rebuilt by requestFirebaseProgress on each
     * success; list positions here match the progress adapter's rows.
     */
    private ArrayList<Student> studentsLevelList = new ArrayList<>();

    /**
     * Stored students from preferences; the homework assignment filters this list by class to
     * decide which students get an entry.
     */
    private ArrayList<Student> studentsList = new ArrayList<>();

    private ListAdapterHomeworkStudent adapterHomework;
    private ListAdapterProgressStudent adapterProgress;
    private ListAdapterSkillStudent adapterSkill;
    private ListAdapterLevelStudent adapterLevel;

    /**
     * Homework rows for this class shown by the homework adapter; click positions index into this
     * same list, so it must not be changed without rebinding.
     */
    private List<Homework> homeworkList = new ArrayList<>();

    private ArrayList<com.valrolix.alephchamp.data.Class> classesList = new ArrayList<>();
    /**
     * Name of the current tab, compared case-insensitively with the subitem strings; onResume
     * reloads progress only while it holds the progress string.
     */
    private String itemMenuSelected;

    /**
     * Counts the student entries written by requestFirebaseAssignHomework and is shared across
     * calls.
     */
    int entriesWritten = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visualization);
        db = FirebaseFirestore.getInstance();

        ButterKnife.bind(this);

        // The year label starts at the current calendar year; the minus and plus buttons parse it
        // back as an int, so it must stay purely numeric.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        textViewYear.setText(String.valueOf(year));

        Intent intent = getIntent();
        // Both extras are read without defaults; itemMenuSelected is compared right away at the
        // end of onCreate and again in onResume.
        itemClass = intent.getStringExtra("class");
        itemMenuSelected = intent.getStringExtra("item_selected");

        studentsList = getPreferences().getStudents();
        title.setText(itemClass);

        textMinusYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown year, moves it back by one (for example N becomes N - 1), and
                // rebuilds the level adapter for the class's students so it renders that year.
                int year = Integer.parseInt(textViewYear.getText().toString());
                year -= 1;
                textViewYear.setText(String.valueOf(year));
                // The filter runs over studentsLevelList, so before the first progress load
                // finishes this yields an empty adapter.
                List<Student> filteredListLevel = Lists.newArrayList(Collections2.filter(studentsLevelList, new StudentFilter(itemClass)));

                adapterLevel = new ListAdapterLevelStudent(VisualizationActivity.this, filteredListLevel, String.valueOf(year));
                recyclerViewLevel.setAdapter(adapterLevel);
            }
        });

        textPlusYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the minus button but moves the year forward by one; a new adapter is
                // created rather than notifying the old one, because the year is passed only
                // through the constructor.
                int year = Integer.parseInt(textViewYear.getText().toString());
                year += 1;
                textViewYear.setText(String.valueOf(year));
                List<Student> filteredListLevel = Lists.newArrayList(Collections2.filter(studentsLevelList, new StudentFilter(itemClass)));

                adapterLevel = new ListAdapterLevelStudent(VisualizationActivity.this, filteredListLevel, String.valueOf(year));
                recyclerViewLevel.setAdapter(adapterLevel);

            }
        });


        goBack();

        imageChangeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the grid mode (year range plus level recycler) and the list mode
                // (progress list), swapping the icon each time; if neither is visible, as on the
                // homework or skill tab, a tap does nothing.
                if(linearRangeDate.getVisibility() == View.VISIBLE) {
                    listViewProgress.setVisibility(View.VISIBLE);
                    linearRangeDate.setVisibility(View.GONE);
                    recyclerViewLevel.setVisibility(View.GONE);
                    imageChangeView.setImageDrawable(getResources().getDrawable(R.drawable.ic_apps));
                } else if(listViewProgress.getVisibility() == View.VISIBLE) {
                    linearRangeDate.setVisibility(View.VISIBLE);
                    recyclerViewLevel.setVisibility(View.VISIBLE);

                    listViewProgress.setVisibility(View.GONE);

                    imageChangeView.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));
                }
            }
        });

        buttonNewHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the loading state over the homework list before the write starts; it is
                // cleared when the reload in requestFirebaseHomework finishes.
                showProgressView(listViewHomework);
                requestFirebaseAssignHomework();
            }
        });


        textShowProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionProgress();
            }
        });

        textShowHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionHomework();
            }
        });

        textShowSkills.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionSkill();
            }
        });

        // Opens the requested starting tab; the progress tab is not opened here but from onResume,
        // which runs after onCreate.
        if (itemMenuSelected.equalsIgnoreCase(getResources().getString(R.string.class_info_subitem_homework))) {
            optionHomework();
        } else if(itemMenuSelected.equalsIgnoreCase(getResources().getString(R.string.class_info_subitem_skills))) {
            optionSkill();
        }
    }

    /**
     * Loads the level documents of the teacher's students and builds every progress and skill view
     * from them. For a director the query uses the selected teacher's id instead of the user's
     * uid. Only the task left in querySnapshotTask gets listeners, so the director's replacement
     * decides which result is shown.
     */
    public void requestFirebaseProgress(boolean hide) {

        Task<QuerySnapshot> querySnapshotTask = db.collection("levels")
                .whereEqualTo("assignedTeacherId", getPreferences().getUser().getUid()).get();

        if(getPreferences().getUser().getRole().equals("director")) {
            querySnapshotTask = db.collection("levels")
                    .whereEqualTo("assignedTeacherId", getPreferences().getTeacherSelected()).get();
        }

        querySnapshotTask.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Clearing first means repeated loads, such as onResume after changing
                            // a level, rebuild the history from scratch instead of appending
                            // duplicates.
                            studentsLevelList.clear();
                            for (DocumentSnapshot doc : task.getResult()) {
                                Level levelObject = doc.toObject(Level.class);

                                // A fresh Level comes from getLevelInfo for the stored level id,
                                // then takes its year and month from the document's createdAt;
                                // Calendar.MONTH is zero-based, so January becomes "1".
                                Level level = new Level().getLevelInfo(levelObject.getLevelId());
                                cal.setTime(levelObject.getCreatedAt());
                                level.setYear(String.valueOf(cal.get(Calendar.YEAR)));
                                level.setMonth(String.valueOf(cal.get(Calendar.MONTH) + 1));

                                studentsList = getPreferences().getStudents();

                                // The full Student record is found in the stored list by equality
                                // with a Student built from the level's student field, so the
                                // level document's student value must match a stored student.
                                Student student = studentsList.get(studentsList.indexOf(new Student(levelObject.getStudent())));

                                // Groups levels per student: a student already seen gets this
                                // level appended unless an equal Level is already there; a new
                                // student starts a one-element list and joins studentsLevelList.
                                if (studentsLevelList.contains(student)) {
                                    student = studentsLevelList.get(studentsLevelList.indexOf(student));
                                    if(!student.getLevels().contains(level)) {
                                        student.getLevels().add(level);
                                    }
                                } else {
                                    ArrayList<Level> levelList = new ArrayList<Level>();
                                    levelList.add(level);
                                    student.setLevels(levelList);

                                    studentsLevelList.add(student);
                                }

                            }

                            // Stored students with no level document still get a row: one Level
                            // from their current level, stamped with today's year and month.
                            for (Student s : getPreferences().getStudents()) {
                                if (!studentsLevelList.contains(s)) {
                                    ArrayList<Level> levelList = new ArrayList<Level>();
                                    Level level = new Level().getLevelInfo(s.getCurrentLevel());
                                    cal.setTime(new Date());
                                    level.setYear(String.valueOf(cal.get(Calendar.YEAR)));
                                    level.setMonth(String.valueOf(cal.get(Calendar.MONTH) + 1));
                                    levelList.add(level);
                                    s.setLevels(levelList);
                                    studentsLevelList.add(s);
                                }
                            }

                            for (Student s : studentsLevelList) {
                                // Sorts each student's levels by ascending level id with
                                // LevelSort, for example ids 5, 2, 3 become 2, 3, 5.
                                Collections.sort(s.getLevels(), new LevelSort());
                                for (Level l : s.getLevels()) {
                                    System.out.println("level: " + l.getLevelId() + " " + l.getYear() + " " + l.getMonth());
                                }
                            }
                            hideProgressView(listViewProgress);

                            // The level grid and the skill list show only this class's students,
                            // while the progress list below uses the unfiltered studentsLevelList.
                            List<Student> filteredListLevel = Lists.newArrayList(Collections2.filter(studentsLevelList, new StudentFilter(itemClass)));

                            adapterLevel = new ListAdapterLevelStudent(VisualizationActivity.this, filteredListLevel, textViewYear.getText().toString());
                            // The recycler's layout manager and animator are set here, on each
                            // successful load, and not in onCreate.
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            recyclerViewLevel.setLayoutManager(mLayoutManager);
                            recyclerViewLevel.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewLevel.setAdapter(adapterLevel);


                            adapterProgress = new ListAdapterProgressStudent(VisualizationActivity.this, studentsLevelList, R.layout.detail_list_progress_student);
                            listViewProgress.setAdapter(adapterProgress);

                            // A row click opens ChangeLevelActivity with the student at that
                            // position in studentsLevelList, the same list the progress adapter
                            // shows, plus the stored students list.
                            listViewProgress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(VisualizationActivity.this, ChangeLevelActivity.class);
                                    intent.putExtra("student", studentsLevelList.get(position));
                                    intent.putParcelableArrayListExtra("studentsList", studentsList);
                                    startActivity(intent);
                                }
                            });

                            // Kept final so the click listener below indexes the same filtered
                            // list the skill adapter was built from; indexing studentsLevelList
                            // instead would pick the wrong student.
                            final List<Student> filteredList = Lists.newArrayList(Collections2.filter(studentsLevelList, new StudentFilter(itemClass)));
                            adapterSkill = new ListAdapterSkillStudent(VisualizationActivity.this, filteredList, R.layout.detail_list_skill_student);
                            listViewSkill.setAdapter(adapterSkill);

                            listViewSkill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(VisualizationActivity.this, SessionActivity.class);
                                    intent.putExtra("student", filteredList.get(position));
                                    intent.putExtra("item_class", itemClass);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            failure();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Logs with an empty tag; the completion listener above already calls
                        // failure() for unsuccessful tasks.
                        Log.w("", "Error writing document", e);
                    }
                });

    }

    /**
     * Orders levels by ascending level id. Equal ids compare as 0, and because Collections.sort is
     * stable, levels with the same id keep their insertion order.
     */
    public class LevelSort implements Comparator<Level>
    {
        @Override
        public int compare(Level lhs, Level rhs) {

            // The ids are compared explicitly rather than subtracted, so the result is always -1,
            // 0 or 1; for example 3 against 5 gives -1.
            int level1 = lhs.getLevelId();
            int level2 = rhs.getLevelId();

            /*For ascending order*/
            return level1 < level2 ? -1: (level1>level2 ? 1 : 0);


        }
    }

    /**
     * Loads this class's homework documents for the teacher, or for the selected teacher when the
     * user is a director, and binds them to the homework list with a click that opens the
     * evaluation screen.
     */
    public void requestFirebaseHomework() {
        Task<QuerySnapshot> querySnapshotTask = db.collection("homework")
                .whereEqualTo("teacherId", getPreferences().getUser().getUid())
                .whereEqualTo("className",itemClass).get();

        if(getPreferences().getUser().getRole().equals("director")) {
            querySnapshotTask = db.collection("homework")
                    .whereEqualTo("teacherId", getPreferences().getTeacherSelected())
                    .whereEqualTo("className",itemClass).get();
        }

        querySnapshotTask.addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull final Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Clearing before the loop keeps repeated loads, such as the reload
                            // after a new homework, from duplicating rows.
                            homeworkList.clear();
                            ArrayList<Homework> homeworkStudentList = new ArrayList<>();
                            for (DocumentSnapshot doc : task.getResult()) {

                                Homework homeworkObject = doc.toObject(Homework.class);
                                String dateFormat = Util.getDateFormat(homeworkObject.getCreatedAt());


                                // Each row keeps the document id, so the evaluation screen can
                                // address this homework's document, along with the date formatted
                                // by Util.getDateFormat and a false flag.
                                final Homework hw = new Homework(doc.getId(), dateFormat, false, homeworkObject.getClassName());
                                homeworkStudentList.add(hw);

                                // The query already filters by className, and this
                                // case-insensitive check plus the contains test keep only
                                // matching, non-duplicate rows.
                                if(homeworkObject.getClassName().equalsIgnoreCase(itemClass)) {

                                    if (!homeworkList.contains(hw)) {
                                        homeworkList.add(hw);
                                    }

                                }
                            }
                            // Reverses the order in which the query returned the documents before
                            // the adapter is built.
                            Collections.reverse(homeworkList);

                            adapterHomework = new ListAdapterHomeworkStudent(VisualizationActivity.this, homeworkList, R.layout.detail_list_homework_student);
                            listViewHomework.setAdapter(adapterHomework);

                            listViewHomework.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Positions map straight onto homeworkList because the adapter
                                    // was built from that list.
                                    Homework homework = homeworkList.get(position);
                                    Intent intent =  new Intent(VisualizationActivity.this,
                                            EvaluateHomeworkActivity.class);
                                    intent.putExtra("item_class", itemClass);
                                    intent.putExtra("homework",homework);
                                    intent.putParcelableArrayListExtra("classes", classesList);
                                    startActivity(intent);
                                }
                            });

                            // Clears the loading state shown by optionHomework or by the new
                            // homework button, and only on success.
                            hideProgressView(listViewHomework);

                        } else {
                            failure();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("", "Error writing document", e);
                    }
                });
    }

    public void requestFirebaseAssignHomework() {
        String userId = getPreferences().getUser().getUid();

        if(getPreferences().getUser().getRole().equals("director")) {
            userId = getPreferences().getTeacherSelected();
        }

        Map<String, Object> homework = new HashMap<>();
        homework.put("teacherId", userId);
        homework.put("createdAt", new Date());
        homework.put("className", itemClass);

        // document() with no path reserves a new auto-id reference, so the subcollection writes
        // below can use the same doc before or after the batch commits.
        final DocumentReference doc = db.collection("homework").document();

        // The batch holds only the homework document; the student entries are written separately
        // and only after this commit succeeds.
        WriteBatch writeBatch = db.batch().set(doc, homework);

        writeBatch.commit().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

                // Uses studentsList, the stored students read in onCreate or refreshed by the last
                // progress load, filtered to this class.
                final List<Student> filteredList = Lists.newArrayList(Collections2.filter(studentsList, new StudentFilter(itemClass)));
                Map<String, Object> completion = new HashMap<>();

                // counts the student entries written for this homework
                entriesWritten = 0;

                for(final Student s : filteredList) {

                    // The same completion map is filled again for each student before its set call
                    // is made.
                    completion.put("studentId", s.getUid());
                    completion.put("studentName", s.getName());
                    completion.put("completion", false);

                    Log.d("", "DocumentSnapshot successfully written!");

                    // Each entry gets its own auto-id document under homework/{id}/students; the
                    // writes run in parallel and finish in any order, which is why a shared
                    // counter decides when all are done.
                    doc.collection("students").document().set(completion).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            System.out.println("success");

                            // The comparison is against the size of the class list, so the
                            // homework list is reloaded from here once, after the last entry is
                            // written; with an empty class no write starts and no reload happens.
                            if(++entriesWritten == filteredList.size()) {
                                requestFirebaseHomework();
                            }


                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed entry calls failure(); the counter then never reaches the
                            // list size, so the reload is not triggered.
                            failure();
                        }

                    });
                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.w("", "Error writing document", e);
                    }
                });

    }


    /**
     * Switches to the progress tab and reloads levels. The visibility branches keep whichever
     * progress mode, grid or list, was showing and reset its icon; if neither was visible, as when
     * coming from another tab, the list mode is shown and the toggle icon is made visible again.
     */
    public void optionProgress() {
        itemMenuSelected = getResources().getString(R.string.class_info_subitem_progress);
        showProgressView(listViewProgress);
        requestFirebaseProgress(true);
        if (linearRangeDate.getVisibility() == View.VISIBLE) {
            linearRangeDate.setVisibility(View.VISIBLE);
            recyclerViewLevel.setVisibility(View.VISIBLE);
            listViewProgress.setVisibility(View.GONE);

            imageChangeView.setImageDrawable(getResources().getDrawable(R.drawable.ic_list));

        } else if(listViewProgress.getVisibility() == View.VISIBLE) {
            listViewProgress.setVisibility(View.VISIBLE);
            linearRangeDate.setVisibility(View.GONE);
            recyclerViewLevel.setVisibility(View.GONE);
            imageChangeView.setImageDrawable(getResources().getDrawable(R.drawable.ic_apps));
        } else {
            listViewProgress.setVisibility(View.VISIBLE);
            imageChangeView.setVisibility(View.VISIBLE);

            imageChangeView.setImageDrawable(getResources().getDrawable(R.drawable.ic_apps));
        }
        // Hides everything that belongs to the homework and skill tabs.
        buttonNewHomework.setVisibility(View.GONE);
        listViewHomework.setVisibility(View.GONE);
        listViewSkill.setVisibility(View.GONE);


        // Tab styling follows one pattern in all three option methods: the selected tab gets white
        // text on a filled shape, the others get primary-colored text on a bordered shape, with
        // rounded left, middle and rounded right shapes by position.
        textShowProgress.setTextColor(getResources().getColor(R.color.colorWhite));
        textShowProgress.setBackgroundDrawable(getResources().getDrawable(R.drawable.fill_blue_round_left));

        textShowHomework.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowHomework.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue));

        textShowSkills.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowSkills.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_round_right));
    }

    /**
     * Switches to the homework tab, hides the progress and skill views and the toggle, and always
     * reloads the homework from Firestore.
     */
    public void optionHomework() {
        itemMenuSelected = getResources().getString(R.string.class_info_subitem_homework);
        showProgressView(listViewHomework);
        listViewHomework.setVisibility(View.VISIBLE);
        buttonNewHomework.setVisibility(View.VISIBLE);
        imageChangeView.setVisibility(View.GONE);
        listViewProgress.setVisibility(View.GONE);
        recyclerViewLevel.setVisibility(View.GONE);
        linearRangeDate.setVisibility(View.GONE);
        listViewSkill.setVisibility(View.GONE);
        requestFirebaseHomework();

        textShowProgress.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowProgress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_round_left));

        textShowHomework.setTextColor(getResources().getColor(R.color.colorWhite));
        textShowHomework.setBackgroundDrawable(getResources().getDrawable(R.drawable.fill_blue));

        textShowSkills.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowSkills.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_round_right));

    }

    /**
     * Switches to the skill tab. The skill list is built inside the progress callback, so it
     * requests progress only when studentsLevelList is empty and otherwise reuses the adapter from
     * the last load.
     */
    public void optionSkill() {
        itemMenuSelected = getResources().getString(R.string.class_info_subitem_skills);
        listViewSkill.setVisibility(View.VISIBLE);
        listViewHomework.setVisibility(View.GONE);
        buttonNewHomework.setVisibility(View.GONE);
        imageChangeView.setVisibility(View.GONE);
        listViewProgress.setVisibility(View.GONE);
        recyclerViewLevel.setVisibility(View.GONE);
        linearRangeDate.setVisibility(View.GONE);

        if(studentsLevelList.isEmpty()) {
            // Uses the general showProgress rather than showProgressView on a list, since the
            // skill list has no per-list loading state here.
            showProgress();
            requestFirebaseProgress(true);
        }

        textShowProgress.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowProgress.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_round_left));

        textShowHomework.setTextColor(getResources().getColor(R.color.colorPrimary));
        textShowHomework.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue));

        textShowSkills.setTextColor(getResources().getColor(R.color.colorWhite));
        textShowSkills.setBackgroundDrawable(getResources().getDrawable(R.drawable.fill_blue_round_right));
    }

    /**
     * Reloads the progress tab each time the activity resumes while progress is the current tab,
     * which also refreshes levels after returning from ChangeLevelActivity; the homework and skill
     * tabs are not reloaded here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (itemMenuSelected.equalsIgnoreCase(getResources().getString(R.string.class_info_subitem_progress))) {
            optionProgress();
        }

    }
}
