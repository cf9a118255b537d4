/*
 * Stand-in for the vanchu common library's list cache, which no registry serves: a list kept as a
 * serialized file in the app's files folder, holding at most maxCount items, the oldest dropped
 * first.
 */
package com.vanchu.libs.common.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListCache<T extends Serializable> {
    private final File file;
    private final int maxCount;

    /**
     * The last argument is not used; its only caller passes null.
     */
    public ListCache(Context context, String name, int maxCount, Object unused) {
        this.file = new File(context.getFilesDir(), name);
        this.maxCount = maxCount;
    }

    @SuppressWarnings("unchecked")
    public List<T> getAll() {
        if (!file.exists()) {
            return new ArrayList<T>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<T>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    public void add(T item) {
        List<T> items = getAll();
        items.add(item);
        while (items.size() > maxCount) {
            items.remove(0);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new ArrayList<T>(items));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
