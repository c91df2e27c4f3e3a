/*
 * A post category read from JSON; a missing id gives 0, a missing name an empty string.
 */
package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

/**
 * A post category (api/article/categorys).
 */
public class Category {

    int id;
    String name;

    public Category(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
