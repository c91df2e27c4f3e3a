package com.valsanor.officeedu.model.entity;

import org.json.JSONObject;

/**
 * A home slide (api/slide/items). url is the click target and also the type filtered on.
 */
public class BannerItem {

    String image;
    String url;

    public BannerItem(JSONObject json) {
        image = json.optString("image");
        url = json.optString("url");
    }

    public String getImageUrl() {
        return image;
    }

    public String getTarget() {
        return url;
    }

    public String getType() {
        return url;
    }
}
