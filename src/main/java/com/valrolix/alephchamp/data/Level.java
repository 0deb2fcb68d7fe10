/*
 * Models levels numbered 1 to 809, grouped into 18 colour bands indexed 0 to 17, and carries them
 * between Android components as a Parcelable. getLevelInfo turns one level number into a Level
 * with its band, tier and position inside the band. getListLevels lists the tiers of one band with
 * their inclusive number ranges, and getListGoals lists all 18 bands with their goal texts. These
 * lookups build fresh objects from hard-coded tables and read no state of the receiver, and the
 * range bounds in getLevelInfo and getListLevels are identical, so a bound changed in one table
 * must be changed in the other.
 */
package com.valrolix.alephchamp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrolix.alephchamp.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Which fields hold values depends on who built the object. The lookup methods fill display fields
 * such as stripeName, colorIndex and the drawables. The student, createdAt, year and month fields
 * come only from setters, the four-argument constructor, Gson or a parcel. Anything left unset
 * keeps its Java default, null or 0, and is parcelled that way too.
 */
public class Level implements Parcelable {

    @SerializedName("createdAt")
    private Date createdAt;

    @SerializedName("student")
    private String student;

    /**
     * For lookups made by getLevelInfo this is the level number itself, from 1 to 809. Together
     * with month and year it is one of the three values equals and hashCode compare, so it stays 0
     * in tiers built by getListLevels and in goal entries built by getListGoals.
     */
    @SerializedName("levelId")
    private int levelId;

    /**
     * Part of the equality key together with levelId and year. Changing it on an object already
     * used as a HashMap key or stored in a HashSet leaves that object under its old hash bucket.
     */
    private String year;
    private String month;
    /**
     * Holds a key such as "spottedred" for bands 0 to 8 and a plain colour such as "red" for bands
     * 9 to 17 when built by getLevelInfo or getListLevels. getListGoals stores display text such
     * as "Spotted Red" here instead, so the format depends on which lookup made the object.
     */
    private String levelColor;

    /**
     * Zero-based tier inside a band. It runs 0 to 2 for bands 0 to 8, and up to 6 for band 13,
     * whose last tier is labelled "Badge 7".
     */
    private int stripeIndex;
    private String stripeName;
    /**
     * One-based position of a level number inside its colour band, set only through the
     * constructor getLevelInfo uses. For example, level 52, the first of band 1, gets goal 1.
     */
    private int goal;
    private int colorIndex;
    /**
     * Android drawable resource id. The lookups put a stripe_circle_* resource here, while
     * getListGoals puts a spotted_* resource or a solid colour resource.
     */
    private int colorDrawable;
    /**
     * minValue and maxValue form the inclusive range of level numbers one tier covers. Only
     * getListLevels fills them, so they stay 0 on objects from the other lookups.
     */
    private int minValue;
    private int maxValue;
    /**
     * Resource id of the border_circle_* drawable paired with colorDrawable, filled only by
     * getListLevels.
     */
    private int colorEmptyDrawable;
    /**
     * Goal texts of one band, set only by getListGoals, and null on every other object unless
     * setGoals is called.
     */
    private String[] goals;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getLevelColor() {
        return levelColor;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getStripeName() {
        return stripeName;
    }

    public void setStripeName(String stripeName) {
        this.stripeName = stripeName;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getColorDrawable() {
        return colorDrawable;
    }

    public void setColorDrawable(int colorDrawable) {
        this.colorDrawable = colorDrawable;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getColorEmptyDrawable() {
        return colorEmptyDrawable;
    }

    public void setColorEmptyDrawable(int colorEmptyDrawable) {
        this.colorEmptyDrawable = colorEmptyDrawable;
    }

    /**
     * Stores the caller's array itself, so later writes into that array show through this Level.
     */
    public void setGoals(String[] goals) {
        this.goals = goals;
    }

    /**
     * Returns the stored array, not a copy, so writing into the result changes this Level. The
     * result is null unless goals were set.
     */
    public String[] getGoals() {
        return this.goals;
    }

    /**
     * Builds a dated record. Year, month and levelId are exactly the fields equals and hashCode
     * compare, so two records made with the same three values are equal whatever levelColor they
     * carry.
     */
    public Level(String year, String month, String levelColor, int levelId) {
        this.year = year;
        this.month = month;
        this.levelColor = levelColor;
        this.levelId = levelId;
    }

    /**
     * Leaves every field at its default. Any instance, including one made here, can serve as the
     * receiver for the lookup methods, for example new Level().getLevelInfo(70). Gson can also
     * build objects through a no-argument constructor before filling fields.
     */
    public Level()
    {

    }

    /**
     * Sets only the drawable. Every other field keeps its default, so levelId is 0 and month and
     * year are null for equality purposes.
     */
    public Level(int colorDrawable) {
        this.colorDrawable = colorDrawable;
    }

    /**
     * The form getLevelInfo uses: it stores the level number as levelId and the in-band position
     * as goal, leaving the min and max range and the empty drawable at 0.
     */
    public Level(int levelId, int goal, String stripeName, String levelColor, int stripeIndex, int colorIndex, int colorDrawable) {
        this.levelId = levelId;
        this.goal = goal;
        this.stripeName = stripeName;
        this.levelColor = levelColor;
        this.stripeIndex = stripeIndex;
        this.colorIndex = colorIndex;
        this.colorDrawable = colorDrawable;
    }

    /**
     * The form getListLevels uses: it describes a whole tier by its inclusive range and both
     * drawables, so levelId and goal stay 0.
     */
    public Level(int minValue, int maxValue, String stripeName, String levelColor, int stripeIndex, int colorIndex, int colorDrawable, int colorEmptyDrawable) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stripeName = stripeName;
        this.levelColor = levelColor;
        this.stripeIndex = stripeIndex;
        this.colorIndex = colorIndex;
        this.colorDrawable = colorDrawable;
        this.colorEmptyDrawable = colorEmptyDrawable;
    }

    /**
     * The form getListGoals uses. Here levelColor receives a display name rather than the colour
     * key the other lookups store.
     */
    public Level(String levelColor, int colorIndex, int colorDrawable) {
        this.levelColor = levelColor;
        this.colorIndex = colorIndex;
        this.colorDrawable = colorDrawable;
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written to the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in a fixed order that Level(Parcel) reads back one for one. Inserting,
     * dropping or reordering a write without the same change in that constructor shifts every
     * later value into the wrong field, or a read of the wrong type. Null strings are written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.year);
        parcel.writeString(this.month);
        parcel.writeString(this.levelColor);
        parcel.writeInt(this.levelId);
        parcel.writeString(this.student);
        parcel.writeInt(this.stripeIndex);
        parcel.writeString(this.stripeName);
        parcel.writeInt(this.goal);
        parcel.writeInt(this.colorIndex);
        parcel.writeInt(this.minValue);
        parcel.writeInt(this.maxValue);
        parcel.writeInt(this.colorEmptyDrawable);
        parcel.writeInt(this.colorDrawable);
        // writeStringArray records the length before the elements, so a null goals array comes
        // back as null from createStringArray and an empty one comes back empty.
        parcel.writeStringArray(this.goals);
        // java.util.Date is Serializable, so createdAt travels as a serialized object, and a null
        // createdAt comes back as null.
        parcel.writeSerializable(this.createdAt);
    }

    /**
     * Mirrors writeToParcel exactly, reading the same types in the same order. CREATOR calls it
     * when Android rebuilds a Level from a parcel.
     */
    public Level(Parcel in) {
        year = in.readString();
        month = in.readString();
        levelColor = in.readString();
        levelId = in.readInt();
        student = in.readString();
        stripeIndex = in.readInt();
        stripeName = in.readString();
        goal = in.readInt();
        colorIndex = in.readInt();
        minValue = in.readInt();
        maxValue = in.readInt();
        colorEmptyDrawable = in.readInt();
        colorDrawable = in.readInt();
        // createStringArray allocates a new array, so the rebuilt Level shares no array with the
        // one that was written.
        goals = in.createStringArray();
        // The cast matches the Date written last by writeToParcel. It must stay the last read,
        // because the serializable value was the last write.
        createdAt = (Date) in.readSerializable();
    }

    /**
     * Android finds this public static field by its name CREATOR to unparcel Level objects.
     * newArray supplies typed arrays, whose slots start as null, for parcelled lists and arrays.
     */
    public static final Parcelable.Creator<Level> CREATOR =
            new Parcelable.Creator<Level>() {

                @Override
                public Level createFromParcel(Parcel source) {
                    return new Level(source);
                }

                @Override
                public Level[] newArray(int size) {
                    return new Level[size];
                }
            };

    /**
     * Inclusive at both ends: isBetween(1, 1, 10) and isBetween(10, 1, 10) are true, and
     * isBetween(11, 1, 10) is false. The parameters shadow the minValue and maxValue fields, so
     * the object's own range is never read. The result is false whenever the lower bound exceeds
     * the upper.
     */
    public boolean isBetween(int value, int minValue, int maxValue) {
        return value >= minValue && value <= maxValue;
    }

    /**
     * Tests the ranges from lowest to highest and builds a Level from the first one containing
     * levelNum. The ranges cover 1 to 809 without gaps or overlaps, so each number in that span
     * matches exactly one branch. For 70, the checks against 1–10, 11–35, 36–51 and 52–65 fail and
     * 66–80 matches, giving goal 70 − 51 = 19, "Stripe 2", stripeIndex 1, colorIndex 1 and
     * "spottedorange".
     */
    public Level getLevelInfo(final int levelNum) {
        // Stays null when no branch matches, so 0, negative numbers and anything above 809 return
        // null and callers must check for it.
        Level level = null;
        // Band 0 starts at 1, so its goal is levelNum itself with no offset: level 7 gives goal 7
        // and level 51 gives goal 51.
        if (isBetween(levelNum, 1, 10)) {
            level = new Level(levelNum, levelNum, "Stripe 1", "spottedred", 0, 0, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 11, 35)) {
            level = new Level(levelNum, levelNum, "Stripe 2", "spottedred", 1, 0, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 36, 51)) {
            level = new Level(levelNum, levelNum, "Stripe 3", "spottedred", 2, 0, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 52, 65)) {
            // From band 1 onward each branch subtracts the last level number of the previous band.
            // Band 0 ends at 51, so level 52 gives goal 1 and level 107 gives goal 56.
            level = new Level(levelNum, levelNum - 51, "Stripe 1", "spottedorange", 0, 1, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 66, 80)) {
            level = new Level(levelNum, levelNum - 51, "Stripe 2", "spottedorange", 1, 1, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 81, 107)) {
            level = new Level(levelNum, levelNum - 51, "Stripe 3", "spottedorange", 2, 1, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 108, 123)) {
            level = new Level(levelNum, levelNum - 107, "Stripe 1", "spottedyellow", 0, 2, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 124, 140)) {
            level = new Level(levelNum, levelNum - 107, "Stripe 2", "spottedyellow", 1, 2, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 141, 152)) {
            level = new Level(levelNum, levelNum - 107, "Stripe 3", "spottedyellow", 2, 2, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 153, 171)) {
            level = new Level(levelNum, levelNum - 152, "Stripe 1", "spottedgreen", 0, 3, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 172, 184)) {
            level = new Level(levelNum, levelNum - 152, "Stripe 2", "spottedgreen", 1, 3, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 185, 199)) {
            level = new Level(levelNum, levelNum - 152, "Stripe 3", "spottedgreen", 2, 3, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 200, 209)) {
            level = new Level(levelNum, levelNum - 199, "Stripe 1", "spottedblue", 0, 4, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 210, 233)) {
            level = new Level(levelNum, levelNum - 199, "Stripe 2", "spottedblue", 1, 4, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 234, 249)) {
            level = new Level(levelNum, levelNum - 199, "Stripe 3", "spottedblue", 2, 4, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 250, 262)) {
            level = new Level(levelNum, levelNum - 249, "Stripe 1", "spottedpurple", 0, 5, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 263, 284)) {
            level = new Level(levelNum, levelNum - 249, "Stripe 2", "spottedpurple", 1, 5, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 285, 298)) {
            level = new Level(levelNum, levelNum - 249, "Stripe 3", "spottedpurple", 2, 5, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 299, 315)) {
            level = new Level(levelNum, levelNum - 298, "Stripe 1", "spottedbrown", 0, 6, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 316, 337)) {
            level = new Level(levelNum, levelNum - 298, "Stripe 2", "spottedbrown", 1, 6, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 338, 357)) {
            level = new Level(levelNum, levelNum - 298, "Stripe 3", "spottedbrown", 2, 6, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 358, 373)) {
            level = new Level(levelNum, levelNum - 357, "Stripe 1", "spottedgray", 0, 7, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 374, 403)) {
            level = new Level(levelNum, levelNum - 357, "Stripe 2", "spottedgray", 1, 7, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 404, 423)) {
            level = new Level(levelNum, levelNum - 357, "Stripe 3", "spottedgray", 2, 7, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 424, 449)) {
            level = new Level(levelNum, levelNum - 423, "Stripe 1", "spottedblack", 0, 8, R.drawable.stripe_circle_black);
        } else if (isBetween(levelNum, 450, 473)) {
            level = new Level(levelNum, levelNum - 423, "Stripe 2", "spottedblack", 1, 8, R.drawable.stripe_circle_black);
        } else if (isBetween(levelNum, 474, 488)) {
            level = new Level(levelNum, levelNum - 423, "Stripe 3", "spottedblack", 2, 8, R.drawable.stripe_circle_black);
        } else if (isBetween(levelNum, 489, 493)) {
            // Bands 9 to 17 label tiers "Badge n" and use plain colour keys, while still using the
            // stripe_circle drawables. Band 9 subtracts 488 and has four tiers, so level 489 gives
            // goal 1 and level 510 gives goal 22.
            level = new Level(levelNum, levelNum - 488, "Badge 1", "red", 0, 9, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 494, 497)) {
            level = new Level(levelNum, levelNum - 488, "Badge 2", "red", 1, 9, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 498, 501)) {
            level = new Level(levelNum, levelNum - 488, "Badge 3", "red", 2, 9, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 502, 510)) {
            level = new Level(levelNum, levelNum - 488, "Badge 4", "red", 3, 9, R.drawable.stripe_circle_red);
        } else if (isBetween(levelNum, 511, 513)) {
            level = new Level(levelNum, levelNum - 510, "Badge 1", "orange", 0, 10, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 514, 522)) {
            level = new Level(levelNum, levelNum - 510, "Badge 2", "orange", 1, 10, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 523, 532)) {
            level = new Level(levelNum, levelNum - 510, "Badge 3", "orange", 2, 10, R.drawable.stripe_circle_orange);
        } else if (isBetween(levelNum, 533, 538)) {
            level = new Level(levelNum, levelNum - 532, "Badge 1", "yellow", 0, 11, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 539, 544)) {
            level = new Level(levelNum, levelNum - 532, "Badge 2", "yellow", 1, 11, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 545, 549)) {
            level = new Level(levelNum, levelNum - 532, "Badge 3", "yellow", 2, 11, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 550, 556)) {
            level = new Level(levelNum, levelNum - 532, "Badge 4", "yellow", 3, 11, R.drawable.stripe_circle_yellow);
        } else if (isBetween(levelNum, 557, 562)) {
            level = new Level(levelNum, levelNum - 556, "Badge 1", "green", 0, 12, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 563, 571)) {
            level = new Level(levelNum, levelNum - 556, "Badge 2", "green", 1, 12, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 572, 582)) {
            level = new Level(levelNum, levelNum - 556, "Badge 3", "green", 2, 12, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 583, 588)) {
            level = new Level(levelNum, levelNum - 556, "Badge 4", "green", 3, 12, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 589, 593)) {
            level = new Level(levelNum, levelNum - 556, "Badge 5", "green", 4, 12, R.drawable.stripe_circle_green);
        } else if (isBetween(levelNum, 594, 599)) {
            // Band 13 has seven tiers, with stripeIndex 0 to 6, all subtracting 593. Its last
            // level, 628, gives goal 35.
            level = new Level(levelNum, levelNum - 593, "Badge 1", "blue", 0, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 600, 605)) {
            level = new Level(levelNum, levelNum - 593, "Badge 2", "blue", 1, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 606, 611)) {
            level = new Level(levelNum, levelNum - 593, "Badge 3", "blue", 2, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 612, 617)) {
            level = new Level(levelNum, levelNum - 593, "Badge 4", "blue", 3, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 618, 621)) {
            level = new Level(levelNum, levelNum - 593, "Badge 5", "blue", 4, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 622, 625)) {
            level = new Level(levelNum, levelNum - 593, "Badge 6", "blue", 5, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 626, 628)) {
            level = new Level(levelNum, levelNum - 593, "Badge 7", "blue", 6, 13, R.drawable.stripe_circle_blue);
        } else if (isBetween(levelNum, 629, 632)) {
            level = new Level(levelNum, levelNum - 628, "Badge 1", "purple", 0, 14, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 633, 637)) {
            level = new Level(levelNum, levelNum - 628, "Badge 2", "purple", 1, 14, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 638, 646)) {
            level = new Level(levelNum, levelNum - 628, "Badge 3", "purple", 2, 14, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 647, 658)) {
            level = new Level(levelNum, levelNum - 628, "Badge 4", "purple", 3, 14, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 659, 662)) {
            level = new Level(levelNum, levelNum - 628, "Badge 5", "purple", 4, 14, R.drawable.stripe_circle_purple);
        } else if (isBetween(levelNum, 663, 680)) {
            level = new Level(levelNum, levelNum - 662, "Badge 1", "brown", 0, 15, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 681, 697)) {
            level = new Level(levelNum, levelNum - 662, "Badge 2", "brown", 1, 15, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 698, 717)) {
            level = new Level(levelNum, levelNum - 662, "Badge 3", "brown", 2, 15, R.drawable.stripe_circle_brown);
        } else if (isBetween(levelNum, 718, 737)) {
            level = new Level(levelNum, levelNum - 717, "Badge 1", "gray", 0, 16, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 738, 759)) {
            level = new Level(levelNum, levelNum - 717, "Badge 2", "gray", 1, 16, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 760, 777)) {
            level = new Level(levelNum, levelNum - 717, "Badge 3", "gray", 2, 16, R.drawable.stripe_circle_gray);
        } else if (isBetween(levelNum, 778, 787)) {
            level = new Level(levelNum, levelNum - 777, "Badge 1", "black", 0, 17, R.drawable.stripe_circle_black);
        } else if (isBetween(levelNum, 788, 798)) {
            level = new Level(levelNum, levelNum - 777, "Badge 2", "black", 1, 17, R.drawable.stripe_circle_black);
        } else if (isBetween(levelNum, 799, 809)) {
            // The last tier ends at 809, which gives goal 809 − 777 = 32. Level 810 matches no
            // branch and falls through to return null.
            level = new Level(levelNum, levelNum - 777, "Badge 3", "black", 2, 17, R.drawable.stripe_circle_black);
        }
        return level;
    }

    /**
     * Returns the tiers of one band in ascending order, with inclusive bounds identical to
     * getLevelInfo's branches. For colorIndex 1 the list holds three tiers: 52–65, 66–80 and
     * 81–107. Bands 9 and 11 have four tiers, 12 and 14 have five, 13 has seven, and all others
     * have three. A colorIndex outside 0 to 17 matches no branch and yields an empty list, not
     * null.
     */
    public ArrayList<Level> getListLevels(int colorIndex) {
        ArrayList<Level> arrayLevels = new ArrayList<>();
        if (colorIndex == 0) {
            // Each tier pairs the filled stripe_circle drawable with the border_circle drawable of
            // the same colour, as colorDrawable and colorEmptyDrawable.
            arrayLevels.add(new Level(1, 10, "Stripe 1", "spottedred", 0, 0, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
            arrayLevels.add(new Level(11, 35, "Stripe 2", "spottedred", 1, 0, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
            arrayLevels.add(new Level(36, 51, "Stripe 3", "spottedred", 2, 0, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
        } else if (colorIndex == 1) {
            arrayLevels.add(new Level(52, 65, "Stripe 1", "spottedorange", 0, 1, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
            arrayLevels.add(new Level(66, 80, "Stripe 2", "spottedorange", 1, 1, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
            arrayLevels.add(new Level(81, 107, "Stripe 3", "spottedorange", 2, 1, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
        } else if (colorIndex == 2) {
            arrayLevels.add(new Level(108, 123, "Stripe 1", "spottedyellow", 0, 2, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
            arrayLevels.add(new Level(124, 140, "Stripe 2", "spottedyellow", 1, 2, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
            arrayLevels.add(new Level(141, 152, "Stripe 3", "spottedyellow", 2, 2, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
        } else if (colorIndex == 3) {
            arrayLevels.add(new Level(153, 171, "Stripe 1", "spottedgreen", 0, 3, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(172, 184, "Stripe 2", "spottedgreen", 1, 3, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(185, 199, "Stripe 3", "spottedgreen", 2, 3, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
        } else if (colorIndex == 4) {
            arrayLevels.add(new Level(200, 209, "Stripe 1", "spottedblue", 0, 4, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(210, 233, "Stripe 2", "spottedblue", 1, 4, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(234, 249, "Stripe 3", "spottedblue", 2, 4, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
        } else if (colorIndex == 5) {
            arrayLevels.add(new Level(250, 262, "Stripe 1", "spottedpurple", 0, 5, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(263, 284, "Stripe 2", "spottedpurple", 1, 5, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(285, 298, "Stripe 3", "spottedpurple", 2, 5, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
        } else if (colorIndex == 6) {
            arrayLevels.add(new Level(299, 315, "Stripe 1", "spottedbrown", 0, 6, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
            arrayLevels.add(new Level(316, 337, "Stripe 2", "spottedbrown", 1, 6, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
            arrayLevels.add(new Level(338, 357, "Stripe 3", "spottedbrown", 2, 6, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
        } else if (colorIndex == 7) {
            arrayLevels.add(new Level(358, 373, "Stripe 1", "spottedgray", 0, 7, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
            arrayLevels.add(new Level(374, 403, "Stripe 2", "spottedgray", 1, 7, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
            arrayLevels.add(new Level(404, 423, "Stripe 3", "spottedgray", 2, 7, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
        } else if (colorIndex == 8) {
            arrayLevels.add(new Level(424, 449, "Stripe 1", "spottedblack", 0, 8, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
            arrayLevels.add(new Level(450, 473, "Stripe 2", "spottedblack", 1, 8, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
            arrayLevels.add(new Level(474, 488, "Stripe 3", "spottedblack", 2, 8, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
        } else if (colorIndex == 9) {
            // The four red badge tiers split 489 to 510 into 489–493, 494–497, 498–501 and
            // 502–510, with no number left out.
            arrayLevels.add(new Level(489, 493, "Badge 1", "red", 0, 9, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
            arrayLevels.add(new Level(494, 497, "Badge 2", "red", 1, 9, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
            arrayLevels.add(new Level(498, 501, "Badge 3", "red", 2, 9, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
            arrayLevels.add(new Level(502, 510, "Badge 4", "red", 3, 9, R.drawable.stripe_circle_red, R.drawable.border_circle_red));
        } else if (colorIndex == 10) {
            arrayLevels.add(new Level(511, 513, "Badge 1", "orange", 0, 10, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
            arrayLevels.add(new Level(514, 522, "Badge 2", "orange", 1, 10, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
            arrayLevels.add(new Level(523, 532, "Badge 3", "orange", 2, 10, R.drawable.stripe_circle_orange, R.drawable.border_circle_orange));
        } else if (colorIndex == 11) {
            arrayLevels.add(new Level(533, 538, "Badge 1", "yellow", 0, 11, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
            arrayLevels.add(new Level(539, 544, "Badge 2", "yellow", 1, 11, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
            arrayLevels.add(new Level(545, 549, "Badge 3", "yellow", 2, 11, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
            arrayLevels.add(new Level(550, 556, "Badge 4", "yellow", 3, 11, R.drawable.stripe_circle_yellow, R.drawable.border_circle_yellow));
        } else if (colorIndex == 12) {
            arrayLevels.add(new Level(557, 562, "Badge 1", "green", 0, 12, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(563, 571, "Badge 2", "green", 1, 12, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(572, 582, "Badge 3", "green", 2, 12, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(583, 588, "Badge 4", "green", 3, 12, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
            arrayLevels.add(new Level(589, 593, "Badge 5", "green", 4, 12, R.drawable.stripe_circle_green, R.drawable.border_circle_green));
        } else if (colorIndex == 13) {
            // Band 13's seven tiers cover 594 to 628, the most tiers of any band.
            arrayLevels.add(new Level(594, 599, "Badge 1", "blue", 0, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(600, 605, "Badge 2", "blue", 1, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(606, 611, "Badge 3", "blue", 2, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(612, 617, "Badge 4", "blue", 3, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(618, 621, "Badge 5", "blue", 4, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(622, 625, "Badge 6", "blue", 5, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
            arrayLevels.add(new Level(626, 628, "Badge 7", "blue", 6, 13, R.drawable.stripe_circle_blue, R.drawable.border_circle_blue));
        } else if (colorIndex == 14) {
            arrayLevels.add(new Level(629, 632, "Badge 1", "purple", 0, 14, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(633, 637, "Badge 2", "purple", 1, 14, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(638, 646, "Badge 3", "purple", 2, 14, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(647, 658, "Badge 4", "purple", 3, 14, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
            arrayLevels.add(new Level(659, 662, "Badge 5", "purple", 4, 14, R.drawable.stripe_circle_purple, R.drawable.border_circle_purple));
        } else if (colorIndex == 15) {
            arrayLevels.add(new Level(663, 680, "Badge 1", "brown", 0, 15, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
            arrayLevels.add(new Level(681, 697, "Badge 2", "brown", 1, 15, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
            arrayLevels.add(new Level(698, 717, "Badge 3", "brown", 2, 15, R.drawable.stripe_circle_brown, R.drawable.border_circle_brown));
        } else if (colorIndex == 16) {
            arrayLevels.add(new Level(718, 737, "Badge 1", "gray", 0, 16, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
            arrayLevels.add(new Level(738, 759, "Badge 2", "gray", 1, 16, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
            arrayLevels.add(new Level(760, 777, "Badge 3", "gray", 2, 16, R.drawable.stripe_circle_gray, R.drawable.border_circle_gray));
        } else if (colorIndex == 17) {
            arrayLevels.add(new Level(778, 787, "Badge 1", "black", 0, 17, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
            arrayLevels.add(new Level(788, 798, "Badge 2", "black", 1, 17, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
            arrayLevels.add(new Level(799, 809, "Badge 3", "black", 2, 17, R.drawable.stripe_circle_black, R.drawable.border_circle_black));
        }
        // A new list is built on every call, so callers may add to it or remove from it without
        // touching later results.
        return arrayLevels;
    }

    /**
     * Builds 18 entries, one per band, in colorIndex order, so position 5 in the list is band 5.
     * Each entry holds a display name, a drawable and the band's goal texts, but no levelId or
     * range. For bands 0 to 14 the number of goal texts equals that band's tier count in
     * getListLevels, for example four for band 9 and seven for band 13. Bands 15 to 17 carry one
     * text each although they have three tiers.
     */
    public ArrayList<Level> getListGoals() {
        ArrayList<Level> arrayLevels = new ArrayList<>();

        Level level = new Level("Spotted Red", 0, R.drawable.spotted_red);
        String[] arrayGoals = {"\u05d0-\u05d5", "\u05d6-\u05da", "\u05dc-\u05df"};
        level.setGoals(arrayGoals);
        arrayLevels.add(level);

        Level level1 = new Level("Spotted Orange", 1, R.drawable.spotted_orange);
        String[] arrayGoals1 = {"\u05e1-\u05e3", "\u05e6-\u05e8", "\u05e9-\u05ea"};
        level1.setGoals(arrayGoals1);
        arrayLevels.add(level1);

        // From band 2 on, the goal strings mix English text with escaped characters. Bands 0 to 8
        // each keep exactly three goal texts.
        Level level2 = new Level("Spotted Yellow", 2, R.drawable.spotted_yellow);
        String[] arrayGoals2 = {"Letter/Vowel blend \u05d0\u05b8-\u05ea\u05b8 out of order", "Read two syllables: \u05d0\u05b8\u05ea\u05b8", "Read two syllables with open end letter: \u05e7\u05b8\u05e8\u05b8\u05d0"};
        level2.setGoals(arrayGoals2);
        arrayLevels.add(level2);

        Level level3 = new Level("Spotted Green", 3, R.drawable.spotted_green);
        String[] arrayGoals3 = {"Letter/Vowel blend \u05d0\u05b7-\u05ea\u05b7 out of order", "Differentiate kamatz & patach single letter sounds: \u05d0\u05b8 \u05d0\u05b7", "Read two syllable Kamatz, Patach words with open ending: \u05d0\u05b7\u05d1\u05bc\u05b8\u05d0"};
        level3.setGoals(arrayGoals3);
        arrayLevels.add(level3);

        Level level4 = new Level("Spotted Blue", 4, R.drawable.spotted_blue);
        String[] arrayGoals4 = {"Letter/Vowel blend \u05d0\u05b5-\u05ea\u05b5 out of order", "Read two syllables with Kamatz, Patach, Tzeirei: \u05d7\u05b8\u05d8\u05b5  \u05d0\u05b5\u05e8\u05b7", "Read two syllable \u05b8   \u05b7   \u05b5   words with open ending: \u05e2\u05b5\u05d3\u05b8\u05d4 \u05de\u05b7\u05dc\u05b5\u05d0"};
        level4.setGoals(arrayGoals4);
        arrayLevels.add(level4);

        Level level5 = new Level("Spotted Purple", 5, R.drawable.spotted_purple);
        String[] arrayGoals5 = {"Letter/Vowel blend \u05d0\u05b6-\u05ea\u05b6 out of order", "Differentiate single letter sounds: \u05d0\u05b8 \u05d0\u05b7 \u05d0\u05b5 \u05d0\u05b6", "Read three syllable \u05b8  \u05b7  \u05b5  \u05b6   words with open ending: \u05d1\u05bc\u05b7\u05bc\u05e9\u05b8\u05d5\u05b6\u05d4"};
        level5.setGoals(arrayGoals5);
        arrayLevels.add(level5);

        Level level6 = new Level("Spotted Brown", 6, R.drawable.spotted_brown);
        String[] arrayGoals6 = {"Letter/Vowel blend \u05d0\u05b9-\u05ea\u05b9  , \u05d0\u05d5\u05b9-\u05ea\u05d5\u05b9 out of order", "Differentiate single letter sounds: \u05d0\u05b8 \u05d0\u05b7 \u05d0\u05b5 \u05d0\u05b6 \u05d0\u05d5\u05b9", "Read three syllable \u05b8  \u05b7  \u05b5  \u05b6  \u05d5\u05b9  words with open ending: \u05d4\u05b7\u05d1\u05bc\u05d5\u05b9\u05e8\u05b5\u05d0"};
        level6.setGoals(arrayGoals6);
        arrayLevels.add(level6);

        Level level7 = new Level("Spotted Gray", 7, R.drawable.spotted_gray);
        String[] arrayGoals7 = {"Letter/Vowel blend \u05d0\u05b4\u05d9-\u05ea\u05b4\u05d9 & \u05d0\u05b4-\u05ea\u05b4 out of order", "Differentiate single letter sounds: \u05d0\u05b8 \u05d0\u05b7 \u05d0\u05b5 \u05d0\u05b6 \u05d0\u05d5\u05b9 \u05d0\u05b4", "Read three syllable \u05b8  \u05b7  \u05b5  \u05b6  \u05d5\u05b9 \u05b4   words with open ending: \u05ea\u05bc\u05d5\u05b9\u05e8\u05b8\u05ea\u05b4\u05d9"};
        level7.setGoals(arrayGoals7);
        arrayLevels.add(level7);

        Level level8 = new Level("Spotted Black", 8, R.drawable.spotted_black);
        String[] arrayGoals8 = {"Letter/Vowel blend \u05d0\u05bb-\u05ea\u05bb  ,\u05d0\u05d5\u05bc-\u05ea\u05d5\u05bc out of order", "Differentiate single letter sounds: \u05d0\u05b8 \u05d0\u05b7 \u05d0\u05b5 \u05d0\u05b6 \u05d0\u05d5\u05b9 \u05d0\u05b4 \u05d0\u05bb \u05d0\u05d5\u05bc", "Read three/four syllable open ended words blending all Nekudos: \u05d4\u05b4\u05db\u05bc\u05b4\u05e8\u05bb\u05d4\u05d5\u05bc"};
        level8.setGoals(arrayGoals8);
        arrayLevels.add(level8);

        // Bands 9 to 17 switch from spotted_* drawables to solid colour drawables, and their names
        // change from "Spotted" to "Solid".
        Level level9 = new Level("Solid Red", 9, R.drawable.red);
        String[] arrayGoals9 = {"Kamatz, Patach, Tzeireh single letter review", "Segol, Cholam single letter review", "Chirik, Kubutz, Shuruk single letter review", "Review of single letter sounds with all Nekudos"};
        level9.setGoals(arrayGoals9);
        arrayLevels.add(level9);

        Level level10 = new Level("Solid Orange", 10, R.drawable.orange);
        String[] arrayGoals10 = {"Review of one syllable open ended words", "Review of two syllable open ended words", "Review of two/three syllable open ended words"};
        level10.setGoals(arrayGoals10);
        arrayLevels.add(level10);

        Level level11 = new Level("Solid Yellow", 11, R.drawable.yellow);
        String[] arrayGoals11 = {"Mastery of one syllable words with closed ending sounds", "Mastery of two syllable words with closed ending sounds", "Mastery of two/three/four syllable words with closed ending sounds", "Mastery of the Chataf Nekudos"};
        level11.setGoals(arrayGoals11);
        arrayLevels.add(level11);

        Level level12 = new Level("Solid Green", 12, R.drawable.green);
        String[] arrayGoals12 = {"Mastery of the Shva Nach at the end of a syllable", "Mastery of the Shva Na at the beginning of the word", "Mastery of two Shva\u2019s in the middle of a word", "Mastery of Patach Ches at the end of a word", "Mastery of Patach Hay at the end of a word"};
        level12.setGoals(arrayGoals12);
        arrayLevels.add(level12);

        Level level13 = new Level("Solid Blue", 13, R.drawable.blue);
        String[] arrayGoals13 = {"Mastery of Patach Yud at the end of a word", "Mastery of Shuruk Yud at the end of a word", "Mastery of Kamatz Yud at the end of a word", "Mastery of Kamatz Yud Vov at the end of a word", "Mastery of silent letter in the middle of a word", "Mastery of double duty dot rule (when cholam is also used as a dot on a shin or sin)", "Mastery of Cholam Vov in the middle of a word"};
        level13.setGoals(arrayGoals13);
        arrayLevels.add(level13);

        Level level14 = new Level("Solid Purple", 14, R.drawable.purple);
        String[] arrayGoals14 = {"Mastery of a Nekudah in a Final Chof or Final Nun", "Mastery of the Shva rule: When there are two of the same letters in the middle of a word and the first one has a Shva, it is a Shva na", "Mastery of the Shva rule: When there are two Shvas at the end of a word, both are Shva Nachs", "Mastery of the Shva rule: When a Dagesh is found in a letter with a Shva, it is pronounced as a Shva Na", "Mastery of the Shva rule: When a Shva is found after a prefix such as a Shuruk, some pronounce it as Shva nach and some as Shva na"};
        level14.setGoals(arrayGoals14);
        arrayLevels.add(level14);

        // Bands 15 to 17 each hold a single-entry goal array.
        Level level15 = new Level("Solid Brown", 15, R.drawable.brown);
        String[] arrayGoals15 = {"You are a Brown Champ!"};
        level15.setGoals(arrayGoals15);
        arrayLevels.add(level15);

        Level level16 = new Level("Solid Gray", 16, R.drawable.gray);
        String[] arrayGoals16 = {"You are a Gray Champ!"};
        level16.setGoals(arrayGoals16);
        arrayLevels.add(level16);

        Level level17 = new Level("Solid Black", 17, R.drawable.black);
        String[] arrayGoals17 = {"You are a Black Champ!"};
        level17.setGoals(arrayGoals17);
        arrayLevels.add(level17);

        // Returns a new list each call, whose Level objects and goal arrays are not shared with
        // earlier calls.
        return arrayLevels;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getStudent() {
        return student;
    }

    public void setStudent(String student) {
        this.student = student;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    /**
     * Compares only levelId, month and year. Colour, tier, drawables, goals, student and createdAt
     * are ignored, so two results of getLevelInfo for the same number, both with null month and
     * year, are equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == this) {
            return true;
        }else if (!(o instanceof Level)) {
            return false;
        }else {
            Level l = (Level) o;
            // Null-aware comparison: two null months count as equal, and a null against a non-null
            // month does not.
            boolean sameMonth = l.month == null ? this.month == null : l.month.equals(this.month);
            // Reads the other object's year through its getter and this object's year directly.
            // Both read the same field, since getYear only returns year.
            boolean sameYear = l.getYear() == null ? this.year == null : l.getYear().equals(this.year);
            if (l.levelId == this.levelId && sameMonth && sameYear){
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects get equal hashes, and int
        // overflow in the product wraps without error. Objects.hashCode returns 0 for null, so a
        // Level with no month or no year hashes to 0.
        return levelId * Objects.hashCode(month) * Objects.hashCode(year);
    }
}
