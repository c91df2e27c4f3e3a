package com.valsanor.officeedu.model.bean;

import com.valsanor.officeedu.api.ServiceFactory;
import com.valsanor.officeedu.model.entity.Article;

import org.json.JSONObject;

/**
 * A resource (file) detail (api/article/detail): the post fields plus its download link and count.
 */
public class ArticleDetailBean extends Article {

    String downloadUrl;
    int downloadCount;

    public ArticleDetailBean(JSONObject json) {
        super(json);
        downloadUrl = json.optString("download_url");
        downloadCount = json.optInt("download_count");
    }

    public String downloadUrl() {
        return downloadUrl;
    }

    public int downloadCount() {
        return downloadCount;
    }

    public Author author() {
        return getAuthor();
    }

    /** Counts a view of this resource; needs init(manager) first. */
    public void countView() {
        ServiceFactory.createFactory(manager).lessonApi().addHit(getId());
    }
}
