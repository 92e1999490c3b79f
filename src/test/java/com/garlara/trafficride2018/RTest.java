/*
 * Checks the generated R ids by reflection: AdsAttrs indices must point at the matching attr ids,
 * and each other nested class must hold distinct ids under one type byte of its own.
 */
package com.garlara.trafficride2018;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void adsAttrsEntriesAreTheAdViewAttrs() {
        int[] a = R.styleable.AdsAttrs;
        assertEquals(R.attr.adSize, a[R.styleable.AdsAttrs_adSize]);
        assertEquals(R.attr.adSizes, a[R.styleable.AdsAttrs_adSizes]);
        assertEquals(R.attr.adUnitId, a[R.styleable.AdsAttrs_adUnitId]);
    }

    @Test
    public void eachTypeHasItsOwnTypeByteAndNoIdRepeats() throws Exception {
        Map<Integer, Class<?>> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Its int array fields would make getInt throw, and its index constants repeat.
            if (type == R.styleable.class) continue;
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                assertTrue("repeated id " + f.getName(), ids.add(id));
                // computeIfAbsent returns the class that first claimed this byte, e.g. 0x00010000
                // from 0x7f010002, so a byte shared by two classes fails here.
                assertSame(f.getName() + "'s type byte", type, typeOfByte.computeIfAbsent(id & 0x00ff0000, b -> type));
            }
        }
        // A class with no fields claims no byte, which also fails this count.
        assertEquals("one type byte a type", R.class.getDeclaredClasses().length - 1, typeOfByte.size());
    }
}
