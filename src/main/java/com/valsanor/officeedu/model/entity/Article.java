/*
 * Holds one post parsed from JSON; the type number picks the kind and drives the isLesson,
 * isResource and isGoods checks. The constructor reads each field with opt methods, so a missing
 * key gives an empty string, zero or false, and only a present author object yields an Author.
 * ConfigBean and ArticleDetailBean extend it with their own fields, and init attaches the manager
 * that helpers calling services rely on. toCourseItem copies the post into a local collection
 * entry.
 */
package com.valsanor.officeedu.model.entity;

import com.valsanor.officeedu.model.BaseModel;
import com.valsanor.officeedu.model.realm.CourseItem;

import org.json.JSONObject;

import java.io.Serializable;

import m.query.main.MQManager;

/**
 * A post: article (type 0/1), lesson (2), resource file (3) or goods (4). Passed as an Intent extra,
 * so it is Serializable; the manager from init is transient.
 */
public class Article extends BaseModel {

    String id;
    int type;
    int category;
    String title;
    String description;
    String content;
    String image;
    String url;
    int clickCount;
    int studyCount;
    int viewCount;
    String updateTime;
    String publishTime;
    boolean collected;
    boolean vip;
    String price;
    Author author;

    public Article(JSONObject json) {
        // No manager is passed here; init supplies one after parsing.
        super(null);
        id = json.optString("id");
        type = json.optInt("type");
        // Read from the category_id key, not category.
        category = json.optInt("category_id");
        title = json.optString("title");
        description = json.optString("description");
        content = json.optString("content");
        image = json.optString("image");
        url = json.optString("url");
        clickCount = json.optInt("click_count");
        studyCount = json.optInt("study_count");
        viewCount = json.optInt("view_count");
        updateTime = json.optString("update_time");
        publishTime = json.optString("publish_time");
        // is_collected reflects the server's state at load; setCollected changes it locally after
        // a collect call.
        collected = json.optBoolean("is_collected");
        vip = json.optBoolean("is_vip");
        price = json.optString("price");
        // A missing or non-object author leaves author null, so getAuthor can return null.
        JSONObject a = json.optJSONObject("author");
        if (a != null) {
            author = new Author(a);
        }
    }

    /** Heading of a home recommend block of the given post type. */
    public static String getTypeTitle(int type) {
        // Example: type 2 gives the course heading, 3 the resource heading, and any other type,
        // including 0, 1 and 4, falls to the article heading.
        if (type == 2) return "推荐课程";
        if (type == 3) return "精选资源";
        return "推荐攻略";
    }

    public void init(MQManager manager) {
        setManager(manager);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * getTitle, getName and title all return the same title.
     */
    public String getName() {
        return title;
    }

    public String title() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    /**
     * getImage, getImageUrl and imageUrl are one value under three names.
     */
    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    public String imageUrl() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCategory() {
        return category;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getStudyCount() {
        return studyCount;
    }

    public int viewCount() {
        return viewCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isLesson() {
        return type == 2;
    }

    /**
     * isCourse, isFile and isProduct repeat the type checks next to them under other names.
     */
    public boolean isCourse() {
        return isLesson();
    }

    public boolean isResource() {
        return type == 3;
    }

    public boolean isFile() {
        return isResource();
    }

    public boolean isGoods() {
        return type == 4;
    }

    public boolean isProduct() {
        return isGoods();
    }

    public boolean isVip() {
        return vip;
    }

    public Author getAuthor() {
        return author;
    }

    /** The goods price. */
    public Detail detail() {
        // Wraps the price string as parsed; a new Detail is built on each call.
        return new Detail(price);
    }

    /** The entry kept in the local (Realm) collection. */
    public CourseItem toCourseItem() {
        CourseItem item = new CourseItem();
        item.setId(id);
        item.setTitle(title);
        item.setPic(image);
        item.setDescript(description);
        item.setType(type);
        item.setHits(clickCount);
        // The added time is now, not the post's publish or update time.
        item.realmSet$addtime(System.currentTimeMillis());
        return item;
    }

    /**
     * Author data nested in a post; its constructor is package-private, so only code in this
     * package can create one.
     */
    public static class Author implements Serializable {

        String name;
        String nickname;
        String avatar;

        Author(JSONObject json) {
            name = json.optString("name");
            nickname = json.optString("nickname");
            avatar = json.optString("avatar");
        }

        public String getName() {
            return name;
        }

        public String nickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class Detail implements Serializable {

        final String value;

        Detail(String value) {
            this.value = value;
        }

        public String show() {
            return value;
        }
    }
}
