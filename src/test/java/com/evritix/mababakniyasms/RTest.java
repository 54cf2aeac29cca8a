/*
 * Uses reflection on R's nested classes to check that each field id is distinct, has top byte
 * 0x7f, and stays within one upper-16-bit block owned by a single nested class.
 */
package com.evritix.mababakniyasms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueInPackage0x7fAndOneBlockPerType() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> typeOfBlock = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer block = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static field; a field that can't be read as an int throws
                // and fails the test.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertNull(name + " shares its id", names.put(id, name));
                assertEquals(name + " lies outside package 0x7f", 0x7f, id >>> 24);
                if (block == null) {
                    // The first field fixes the type's block, so 0x7f020003 gives 0x7f02.
                    block = id >>> 16;
                    // put returns the block's earlier owner, so a second type reaching the same
                    // block fails here.
                    assertNull(name + " lies in another type's block", typeOfBlock.put(block, type.getSimpleName()));
                }
                assertEquals(name + " lies outside its type's block", (int) block, id >>> 16);
            }
        }
    }
}
