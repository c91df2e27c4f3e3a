package com.valsanor.officeedu.model.bean;

import com.valsanor.officeedu.model.entity.Article;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the user's collection (api/collection/get); map turns the entries into their posts.
 */
public class ItemMapper {

    final Article post;

    public ItemMapper(JSONObject json) {
        post = new Article(json);
    }

    public static List<Article> map(List list) {
        List<Article> posts = new ArrayList<>();
        for (Object item : list) {
            posts.add(((ItemMapper) item).post);
        }
        return posts;
    }
}
