/*
 * Central table of server endpoint addresses. Each constant joins the shared base address from
 * baseUrl() with a path and a query template. Numbered placeholders such as {0} and {1} are
 * positional slots that the caller fills in order, while {TOKEN} is a separate named slot for the
 * user's token. All strings are built once when the class initializes, so every endpoint shares
 * one host and prefix.
 */
package com.valsanor.cadedu.a.config;

/**
 * 整个应用的接口地址
 */
public class ApiUrls {

    /**
     * Because this is a method call and not a literal, the constants below are not compile-time
     * constants. They are computed at class initialization and are not inlined into callers, so
     * changing the returned address changes every endpoint here.
     */
    public static final String baseUrl() {
        return "http://www.service.example/index.php/";
    }

    /**
     * Two slots, in this order: {0} is the version and {1} is the channel.
     */
    public static final String configUrl = baseUrl() + "plugin/app_config/api/getConfig?app=10&version={0}&channel={1}";

    public static final String categorysUrl = baseUrl() + "api/article/categorys?pid={0}";

    public static final String notifyAlipayUrl = baseUrl() + "api/wallet/notifyAlipayCoinOrder";

    public static final String unifiedCoinOrderUrl = baseUrl() + "api/wallet/unfiedCoinOrder";

    public static final String unifiedCoinOrderDebugUrl = baseUrl() + "api/wallet/unfiedCoinOrderDebug";

    /**
     * Carries only the {TOKEN} slot, so any other data for this call does not travel in the query
     * string.
     */
    public static final String removeCollectionUrl = baseUrl() + "api/collection/remove?token={TOKEN}";

    public static final String userExistUrl = baseUrl() + "api/user/exist?username={0}&app={1}";

    public static final String registerUrl = baseUrl() + "api/user/register?installtime={0}";

    /**
     * Paging template that follows the token: {0} is the page and {1} is the page size.
     */
    public static final String getCollectionUrl = baseUrl() + "api/collection/get?token={TOKEN}&page={0}&pageSize={1}";

    public static final String existCollectionUrl = baseUrl() + "api/collection/exist?token={TOKEN}&post_id={0}";

    public static final String addCollectionUrl = baseUrl() + "api/collection/add?token={TOKEN}";

    public static final String changeDownloadCoinUrl = baseUrl() + "api/wallet/changeDownloadCoin?token={TOKEN}";

    public static final String createCoinOrderUrl = baseUrl() + "api/wallet/createcoinorder?token={TOKEN}";

    public static final String changeVipUrl = baseUrl() + "api/wallet/changeVip?token={TOKEN}";

    /**
     * Has no placeholders at all, so it can be used as is.
     */
    public static final String coinConsumeUrl = baseUrl() + "api/wallet/coinConsume?app=10";

    public static final String coinChangeUrl = baseUrl() + "api/wallet/coinChange?app=10";

    public static final String coinRechargeTypeUrl = baseUrl() + "api/wallet/coinRechargeType?app=10";

    public static final String doTaskUrl = baseUrl() + "api/task/dothis?token={TOKEN}&action={0}";

    public static final String allTasksUrl = baseUrl() + "api/task/all?token={TOKEN}&ct={0}&app=10";

    public static final String validTokenUrl = baseUrl() + "api/user/validToken?token={0}";

    public static final String refreshTokenUrl = baseUrl() + "api/user/refreshToken?token={0}";

    public static final String userInfoUrl = baseUrl() + "api/user/getUserInfo?token={0}&third_party={1}";

    /**
     * Four slots in order: username, password, app, channel. Scope is fixed to APP.
     */
    public static final String authUrl = baseUrl() + "api/user/auth?username={0}&password={1}&scope=APP&app={2}&channel={3}";

    public static final String lessonDetailUrl = baseUrl() + "api/lesson/detail?id={0}&version={1}&channel={2}&app=10";

    /**
     * The token-free and token-bearing detail addresses keep the same {0}/{1}/{2} order of id,
     * version and channel, so a caller can switch between them without reordering arguments.
     */
    public static final String lessonDetailWithTokenUrl = baseUrl() + "api/lesson/detail?token={TOKEN}&id={0}&app=1&version={1}&channel={2}&app=10";

    public static final String slideItemsUrl = baseUrl() + "api/slide/items?id={0}";

    public static final String orderResourceUrl = baseUrl() + "api/order/resource?token={TOKEN}";

    public static final String articleDetailWithTokenUrl = baseUrl() + "api/article/detail?id={0}&token={TOKEN}&version={1}&channel={2}&app=10";

    /**
     * Mirrors articleDetailWithTokenUrl minus the token, with the same id, version, channel order.
     */
    public static final String articleDetailUrl = baseUrl() + "api/article/detail?id={0}&version={1}&channel={2}&app=10";

    public static final String addHitUrl = baseUrl() + "api/article/addhit?id={0}";

    public static final String buyUrl = baseUrl() + "api/wallet/buy?token={TOKEN}";

    /**
     * The portal/page addresses are web pages, not data calls. Each takes one id slot and sets
     * disablePull=1, which WebBrowserActivity2.enablePull reads to turn pull refresh off.
     */
    public static final String artDetailPageUrl = baseUrl() + "portal/page/art_detail?isapp=1&id={0}&disablePull=1&app=10";

    public static final String fileDetailPageUrl = baseUrl() + "portal/page/file_detail?isapp=1&id={0}&disablePull=1&app=10";

    public static final String sharePageUrl = baseUrl() + "portal/page/share_app?isapp=1&uid={0}&disablePull=1&app=10";

    public static final String lesDetailPageUrl = baseUrl() + "portal/page/les_detail?isapp=1&id={0}&disablePull=1&app=10";

    public static final String getOrderUrl = baseUrl() + "api/wallet/getorder?orderid={0}";

    public static final String jiqiaoUrl = baseUrl() + "api/article/jiqiao?cates={0}";

    /**
     * The limit is fixed at 4. {0} is the type and {1} is the category filter.
     */
    public static final String homeRecommendUrl = baseUrl() + "api/article/app_home_recommend?limit=4&type={0}&cates={1}";

    public static final String homeListUrl = baseUrl() + "api/article/app_home_list?page={0}&pageSize={1}&cates={2}";

    /**
     * Four slots: type, page, page size, categories.
     */
    public static final String articleListUrl = baseUrl() + "api/article/getlist?type={0}&page={1}&pageSize={2}&cates={3}";

}
