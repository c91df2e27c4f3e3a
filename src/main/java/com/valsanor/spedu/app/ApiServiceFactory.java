/*
 * Creates the service and repository objects that the app's API layer uses, each bound to one
 * MQManager. create stores the manager, and every new… method builds a fresh instance around it,
 * so objects from one factory share only that manager. Which implementation backs each interface
 * is fixed by the return lines: for example, newResourceApi yields a UserPresenter typed as
 * OrderApi, which ApiClient.request uses for its auth step.
 */
package com.valsanor.spedu.app;

import com.valsanor.spedu.app.api.AuthStore;
import com.valsanor.spedu.app.api.ConfigStore;
import com.valsanor.spedu.app.web.AppConfigManager;
import com.valsanor.spedu.app.web.AuthPropStore;
import com.valsanor.spedu.app.web.WebJsBridge;
import com.valsanor.spedu.app.service.api.ArticleService;
import com.valsanor.spedu.app.service.api.AuthApi;
import com.valsanor.spedu.app.service.api.CollectionApi;
import com.valsanor.spedu.app.service.api.CollectionManager;
import com.valsanor.spedu.app.service.api.ContactService;
import com.valsanor.spedu.app.service.api.DefaultService;
import com.valsanor.spedu.app.service.api.LessonApi;
import com.valsanor.spedu.app.service.api.NoticeContract;
import com.valsanor.spedu.app.service.api.OrderApi;
import com.valsanor.spedu.app.service.api.SlideApi;
import com.valsanor.spedu.app.service.api.TaskContract;
import com.valsanor.spedu.app.service.api.WalletManager;
import com.valsanor.spedu.app.repository.ArticlePresenter;
import com.valsanor.spedu.app.repository.CollectionPresenter;
import com.valsanor.spedu.app.repository.ContactPresenter;
import com.valsanor.spedu.app.repository.ContentPresenter;
import com.valsanor.spedu.app.repository.DefaultPresenter;
import com.valsanor.spedu.app.repository.LessonPresenter;
import com.valsanor.spedu.app.repository.NoticeRepository;
import com.valsanor.spedu.app.repository.SharePresenter;
import com.valsanor.spedu.app.repository.SliderRepository;
import com.valsanor.spedu.app.repository.StatisticsPresenter;
import com.valsanor.spedu.app.repository.TaskRepository;
import com.valsanor.spedu.app.repository.UserPresenter;

import m.query.main.MQManager;

public class ApiServiceFactory {

    /**
     * Set only by create; a factory built with new instead leaves it null and hands null to every
     * object it makes.
     */
    MQManager manager;

    /**
     * No instance is cached: each call returns a new factory, and ApiClient.request makes one per
     * request.
     */
    public static ApiServiceFactory create(MQManager manager) {
        ApiServiceFactory af = new ApiServiceFactory();
        af.manager = manager;
        return af;
    }

    /**
     * The returned interface and class are what define each method; here newArticleApi gives a
     * ConfigStore backed by AppConfigManager.
     */
    public ConfigStore newArticleApi() {
        return new AppConfigManager(this.manager);
    }

    public AuthStore newWalletApi() {
        return new AuthPropStore(this.manager);
    }

    public ArticleService newArticleService() {
        return new ArticlePresenter(this.manager);
    }

    public CollectionManager newCollectionManager() {
        return new CollectionPresenter(this.manager);
    }

    public ContactService newContactService() {
        return new ContactPresenter(this.manager);
    }

    public DefaultService newDefaultService() {
        return new DefaultPresenter(this.manager);
    }

    public WebJsBridge newWebJsBridge() {
        return new WebJsBridge(this.manager);
    }

    /**
     * newCollectionApi returns a LessonPresenter typed as CollectionApi; callers see only the
     * CollectionApi interface.
     */
    public CollectionApi newCollectionApi() {
        return new LessonPresenter(this.manager);
    }

    public AuthApi newUserApi() {
        return new SharePresenter(this.manager);
    }

    public NoticeContract newAuthApi() {
        return new NoticeRepository(this.manager);
    }

    public LessonApi newLessonApi() {
        return new SliderRepository(this.manager);
    }

    public TaskContract newSlideApi() {
        return new TaskRepository(this.manager);
    }

    public SlideApi newOrderApi() {
        return new StatisticsPresenter(this.manager);
    }

    /**
     * Used by ApiClient.request, which calls requestAuth on the returned OrderApi for every
     * request, whether or not it needs a token.
     */
    public OrderApi newResourceApi() {
        return new UserPresenter(this.manager);
    }

    public WalletManager newChannelApi() {
        return new ContentPresenter(this.manager);
    }
}
