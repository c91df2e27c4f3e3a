/*
 * Parses one coin task from JSON, holding the task's key, texts, gold reward and the user's
 * progress as a finished count against a maximum. Several getters return one field under two
 * names, and setFinished changes only the local finished flag.
 */
package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

/**
 * A coin task (api/task/all) with the user's progress.
 */
public class CoinTask {

    String action;
    String name;
    String description;
    int gold;
    int maxCount;
    int finishCount;
    boolean finished;
    String image;

    public CoinTask(JSONObject json) {
        action = json.optString("action");
        name = json.optString("name");
        description = json.optString("description");
        gold = json.optInt("gold");
        // max_count and finish_count are kept as given; nothing here compares them or derives
        // finished from them.
        maxCount = json.optInt("max_count");
        finishCount = json.optInt("finish_count");
        finished = json.optBoolean("is_finish");
        image = json.optString("image");
    }

    public String action() {
        return action;
    }

    /**
     * getKey returns the same action string.
     */
    public String getKey() {
        return action;
    }

    public String name() {
        return name;
    }

    public String description() {
        return description;
    }

    public int reward() {
        return gold;
    }

    public int getGold() {
        return gold;
    }

    public int maxCount() {
        return maxCount;
    }

    public int completedCount() {
        return finishCount;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String imageUrl() {
        return image;
    }
}
