/*
 * Parses one lesson chapter from JSON into its name and a list of CatalogLesson items; ConfigBean
 * builds these from its sections array.
 */
package com.valsanor.officeedu.model.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A chapter of a lesson and its items.
 */
public class LessonSection implements Serializable {

    String name;
    List<CatalogLesson> items = new ArrayList<>();

    public LessonSection(JSONObject json) {
        name = json.optString("name");
        JSONArray a = json.optJSONArray("items");
        // A missing items array leaves the list empty.
        for (int i = 0; a != null && i < a.length(); i++) {
            items.add(new CatalogLesson(a.optJSONObject(i)));
        }
    }

    public String getName() {
        return name;
    }

    /**
     * getLessons and getItems return the same list.
     */
    public List<CatalogLesson> getLessons() {
        return items;
    }

    public List<CatalogLesson> getItems() {
        return items;
    }
}
