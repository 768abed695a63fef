/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: deep copies
 * of Serializable objects, made by writing the object out with Java serialization and reading it back.
 */
package com.dbvips.lib.tools.subutils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class CloneUtils {

    private CloneUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T deepClone(T data) {
        if (data == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(data);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (T) in.readObject();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("deepClone failed for " + data.getClass().getName(), e);
        }
    }
}
