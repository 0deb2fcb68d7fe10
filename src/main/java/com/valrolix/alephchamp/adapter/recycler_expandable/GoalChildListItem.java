package com.valrolix.alephchamp.adapter.recycler_expandable;

/**
 * Child row model for GoalExpandableRecyclerAdapter: one numbered goal of a colour.
 */
public class GoalChildListItem {

    private int id;
    private String goal;

    public GoalChildListItem(int id, String goal) {
        this.id = id;
        this.goal = goal;
    }

    public int getId() {
        return id;
    }

    public String getGoal() {
        return goal;
    }
}
