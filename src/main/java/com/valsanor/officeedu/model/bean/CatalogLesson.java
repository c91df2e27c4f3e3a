package com.valsanor.officeedu.model.bean;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One video of a lesson section. selected marks the item playing now (client side).
 */
public class CatalogLesson implements Serializable {

    String title;
    String url;
    boolean locked;
    boolean selected;

    public CatalogLesson(JSONObject json) {
        title = json.optString("title");
        url = json.optString("url");
        locked = json.optBoolean("locked");
    }

    public String getName() {
        return title;
    }

    /** The video URL. */
    public String getVideoUrl() {
        return url;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean c() {
        return locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
