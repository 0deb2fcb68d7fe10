/*
 * Checks the level table and its helpers. Each level number from 1 to 809 is looked up and matched
 * against the colour stripe and cell its info names. A level is sent through a Parcel and compared
 * by value and hash. AlepChamp.getMaxLevel is checked for a student with levels, one with a null
 * list, and an unknown id.
 */
package com.valrolix.alephchamp;

import com.valrolix.alephchamp.data.Level;
import com.valrolix.alephchamp.data.Student;
import com.valrolix.alephchamp.util.AlepChamp;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Test
    public void everyLevelLiesInTheStripeAndCellThatItsInfoNames() {
        // 809 is the last level that resolves; the lookups of 0 and 810, just outside the range,
        // must return null.
        for (int n = 1; n <= 809; n++) {
            Level info = new Level().getLevelInfo(n);
            Level stripe = new Level().getListLevels(info.getColorIndex()).get(info.getStripeIndex());
            assertTrue("level " + n, stripe.getMinValue() <= n && n <= stripe.getMaxValue());
            assertEquals("level " + n, stripe.getColorDrawable(), info.getColorDrawable());
            // The goal is the level's cell label within its colour.
            int first = new Level().getListLevels(info.getColorIndex()).get(0).getMinValue();
            // For example, if a colour's first stripe began at 61, level 63 would have goal 63 -
            // 61 + 1 = 3.
            assertEquals("level " + n, n - first + 1, info.getGoal());
        }
        assertNull(new Level().getLevelInfo(0));
        assertNull(new Level().getLevelInfo(810));
    }

    @Test
    public void aLevelKeepsItsColourAndDateThroughAParcelAndHashesWithoutAMonth() {
        Level level = new Level().getLevelInfo(60);
        // A fixed date lets the round trip be compared by value.
        level.setCreatedAt(new Date(1234567890000L));
        Parcel parcel = Parcel.obtain();
        level.writeToParcel(parcel, 0);
        // Rewinding is required, or createFromParcel would start reading at the end of the written
        // data.
        parcel.setDataPosition(0);
        Level copy = Level.CREATOR.createFromParcel(parcel);
        assertEquals(level.getColorDrawable(), copy.getColorDrawable());
        assertEquals(level.getCreatedAt(), copy.getCreatedAt());
        // A fresh lookup of level 60 has no date, yet it must be found among two dated levels, so
        // equals and hashCode do not depend on the created date.
        assertTrue(new HashSet<>(Arrays.asList(level, copy)).contains(new Level().getLevelInfo(60)));
    }

    @Test
    public void theMaxLevelIsTheLastLevelOfTheStudentOrTheFirstLevel() {
        Student student = new Student("s1");
        student.setLevels(Arrays.asList(new Level().getLevelInfo(12), new Level().getLevelInfo(40)));
        Student other = new Student("s2");
        // A null level list is allowed and falls back to level 1.
        other.setLevels(null);
        // Of levels 12 and 40, the last one in the student's list, 40, is reported.
        assertEquals(40, AlepChamp.getMaxLevel("s1", Arrays.asList(other, student)).getLevelId());
        assertEquals(1, AlepChamp.getMaxLevel("s2", Arrays.asList(other, student)).getLevelId());
        // An id that matches no student also yields level 1.
        assertEquals(1, AlepChamp.getMaxLevel("s3", Collections.singletonList(student)).getLevelId());
    }
}
