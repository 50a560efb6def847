/*
 * Event holding a thread-safe list of lesson-type ints; add appends to it and fildClear empties
 * it.
 */
package com.garderel.jplistensimple.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LessonChange {

    private List<Integer> lessonTypeList = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list itself, so changes made by a caller alter this event.
     */
    public List<Integer> getLessonType() {
        return lessonTypeList;
    }

    public void add(int lessonType) {
        lessonTypeList.add(lessonType);
    }

    public void fildClear() {
        lessonTypeList.clear();
    }
}
