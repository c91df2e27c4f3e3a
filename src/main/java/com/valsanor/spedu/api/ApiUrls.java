/*
 * Holds the server endpoint templates as static strings, each built from the same base URL.
 * Numbered placeholders such as {0} and {1} are left for callers to fill. Before a request is
 * sent, TokenRetryRequest replaces {TOKEN} with the signed-in user's token, and a template without
 * it is sent as is.
 */
package com.valsanor.spedu.api;

public class ApiUrls {

    /**
     * A static method rather than a field, so every constant below can call it during class
     * initialisation whatever the declaration order; changing this one string moves every
     * endpoint.
     */
    public static final String baseUrl() {
        return "http://www.appserver.example/index.php/";
    }

    /**
     * The number in braces gives the argument's position in the template, so here {0} is version
     * and {1} is channel.
     */
    public static final String appConfig = baseUrl() + "plugin/app_config/api/getConfig?app=7&version={0}&channel={1}";

    public static final String homeList = baseUrl() + "api/article/app_home_list?page={0}&pageSize={1}&cates={2}";
    public static final String homeRecommend = baseUrl() + "api/article/app_home_recommend?limit=4&type={0}&cates={1}";
    public static final String skillArticles = baseUrl() + "api/article/jiqiao?cates={0}";

    /**
     * TokenRetryRequest replaces only {TOKEN}; numbered placeholders are not touched by that step.
     */
    public static final String buyWallet = baseUrl() + "api/wallet/buy?token={TOKEN}";

    public static final String getOrder = baseUrl() + "api/wallet/getorder?orderid={0}";

    public static final String sharePage = baseUrl() + "portal/page/share_app?isapp=1&uid={0}&disablePull=1&app=7";

    public static final String lesDetailPage = baseUrl() + "portal/page/les_detail?isapp=1&id={0}&disablePull=1&app=7";
    public static final String artDetailPage = baseUrl() + "portal/page/art_detail?isapp=1&id={0}&disablePull=1&app=7";
    public static final String fileDetailPage = baseUrl() + "portal/page/file_detail?isapp=1&id={0}&disablePull=1&app=7";

    public static final String addArticleHit = baseUrl() + "api/article/addhit?id={0}";
    public static final String articleDetail = baseUrl() + "api/article/detail?id={0}&version={1}&channel={2}&app=7";
    /**
     * Same endpoint as articleDetail with the token added; the placeholder numbers still run from
     * {0} to {2} because {TOKEN} is not numbered.
     */
    public static final String articleDetailWithToken = baseUrl() + "api/article/detail?id={0}&token={TOKEN}&version={1}&channel={2}&app=7";
    public static final String articleList = baseUrl() + "api/article/getlist?type={0}&page={1}&pageSize={2}&cates={3}";

    public static final String orderResource = baseUrl() + "api/order/resource?token={TOKEN}";

    public static final String slideItems = baseUrl() + "api/slide/items?id={0}";

    public static final String lessonDetail = baseUrl() + "api/lesson/detail?id={0}&version={1}&channel={2}&app=7";
    public static final String lessonDetailWithToken = baseUrl() + "api/lesson/detail?token={TOKEN}&id={0}&app=1&version={1}&channel={2}&app=7";
    public static final String categories = baseUrl() + "api/article/categorys?pid={0}";
    /**
     * Takes username and password as {0} and {1} in the query string; scope is fixed to APP, while
     * app and channel are supplied as {2} and {3}.
     */
    public static final String authUser = baseUrl() + "api/user/auth?username={0}&password={1}&scope=APP&app={2}&channel={3}";

    /**
     * Unlike the {TOKEN} templates, the token here is the positional {0}, so it is not filled in
     * by TokenRetryRequest.
     */
    public static final String userInfo = baseUrl() + "api/user/getUserInfo?token={0}&third_party={1}";

    /**
     * These two also take the token positionally as {0}.
     */
    public static final String refreshToken = baseUrl() + "api/user/refreshToken?token={0}";
    public static final String validToken = baseUrl() + "api/user/validToken?token={0}";

    public static final String allTasks = baseUrl() + "api/task/all?token={TOKEN}&ct={0}&app=7";
    public static final String doTask = baseUrl() + "api/task/dothis?token={TOKEN}&action={0}";

    public static final String coinRechargeType = baseUrl() + "api/wallet/coinRechargeType?app=7";
    public static final String coinChange = baseUrl() + "api/wallet/coinChange?app=7";
    public static final String coinConsume = baseUrl() + "api/wallet/coinConsume?app=7";

    public static final String changeVip = baseUrl() + "api/wallet/changeVip?token={TOKEN}";
    public static final String createCoinOrder = baseUrl() + "api/wallet/createcoinorder?token={TOKEN}";
    public static final String changeDownloadCoin = baseUrl() + "api/wallet/changeDownloadCoin?token={TOKEN}";

    public static final String addCollection = baseUrl() + "api/collection/add?token={TOKEN}";
    public static final String collectionExists = baseUrl() + "api/collection/exist?token={TOKEN}&post_id={0}";
    public static final String getCollection = baseUrl() + "api/collection/get?token={TOKEN}&page={0}&pageSize={1}";
    public static final String registerUser = baseUrl() + "api/user/register?installtime={0}";
    public static final String userExists = baseUrl() + "api/user/exist?username={0}&app={1}";
    public static final String removeCollection = baseUrl() + "api/collection/remove?token={TOKEN}";

    /**
     * These three have no query string or placeholders, so any data they need goes in the request
     * body or parameters.
     */
    public static final String unifiedCoinOrder = baseUrl() + "api/wallet/unfiedCoinOrder";
    public static final String unifiedCoinOrderDebug = baseUrl() + "api/wallet/unfiedCoinOrderDebug";
    public static final String notifyAlipayOrder = baseUrl() + "api/wallet/notifyAlipayCoinOrder";
}
