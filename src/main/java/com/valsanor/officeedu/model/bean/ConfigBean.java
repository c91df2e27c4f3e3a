/*
 * Builds a lesson post from its JSON: the Article fields, a lesson count, a buy flag, and lists of
 * sections and recommended posts. getPlayRecord ties the lesson to its locally stored play record
 * and creates one the first time the lesson id has none.
 */
package com.valsanor.officeedu.model.bean;

import com.valsanor.officeedu.model.entity.Article;
import com.valsanor.officeedu.model.realm.PlayRecord;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A lesson (api/lesson/detail): the post fields plus its sections, recommends and buy flag.
 */
public class ConfigBean extends Article {

    int lessonCount;
    boolean needBuy;
    List<LessonSection> sections = new ArrayList<>();
    List<Article> recommends = new ArrayList<>();

    public ConfigBean(JSONObject json) {
        super(json);
        lessonCount = json.optInt("lesson_count");
        needBuy = json.optBoolean("need_buy");
        JSONArray s = json.optJSONArray("sections");
        // A missing sections array leaves the list empty rather than failing.
        for (int i = 0; s != null && i < s.length(); i++) {
            sections.add(new LessonSection(s.optJSONObject(i)));
        }
        JSONArray r = json.optJSONArray("recommends");
        for (int i = 0; r != null && i < r.length(); i++) {
            recommends.add(new Article(r.optJSONObject(i)));
        }
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public boolean B() {
        return needBuy;
    }

    /**
     * Same list object as getSections; both names return the sections.
     */
    public List<LessonSection> getLessons() {
        return sections;
    }

    public List<LessonSection> getSections() {
        return sections;
    }

    public List<Article> getRecommends() {
        return recommends;
    }

    /** This lesson's play record (user "0"), created and stored on first use. */
    public PlayRecord getPlayRecord() {
        PlayRecord record = PlayRecord.get(getId());
        if (record == null) {
            record = new PlayRecord();
            record.setId(getId());
            record.setUserId("0");
            record.realmSet$title(getTitle());
            record.realmSet$image(getImage());
            // On first use the play time is stamped with the current time in milliseconds.
            record.setPlayTime(System.currentTimeMillis());
            PlayRecord.save(record);
            // Read back after saving, so both branches return what PlayRecord.get gives for this
            // id.
            record = PlayRecord.get(getId());
        }
        return record;
    }
}
