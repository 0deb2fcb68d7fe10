/*
 * Parent row model for the expandable goal list, holding the child goals shown beneath it, a color
 * label, a drawable resource id for the adapter's image and a stripe index. Until setChildItemList
 * is called, getChildItemList returns null.
 */
package com.valrolix.alephchamp.adapter.recycler_expandable;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class GoalParentListItem implements ParentListItem {

    private List<GoalChildListItem> mChildItemList;
    private String levelColor;
    private int stripeIndex, colorDrawable;

    @Override
    public List<GoalChildListItem> getChildItemList() {
        return mChildItemList;
    }

    public void setChildItemList(List<GoalChildListItem> list){
        mChildItemList = list;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Each parent starts collapsed, so its children appear only once the user expands it.
        return false;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setLevelColor(String levelColor) {
        this.levelColor = levelColor;
    }

    public int getStripeIndex() {
        return stripeIndex;
    }

    public void setStripeIndex(int stripeIndex) {
        this.stripeIndex = stripeIndex;
    }

    public int getColorDrawable() {
        return colorDrawable;
    }

    public void setColorDrawable(int colorDrawable) {
        this.colorDrawable = colorDrawable;
    }
}
