/*
 * Builds service objects that all share one MQManager. createFactory stores the manager, and each
 * accessor returns a new implementation of an interface built with it. Nothing is cached, so every
 * call creates a fresh object. ApiClient.request builds a new factory and CourseApi for each
 * request it sends.
 */
package com.valsanor.officeedu.api;

import com.valsanor.officeedu.account.api.AccountSession;
import com.valsanor.officeedu.account.api.AccountStore;
import com.valsanor.officeedu.api.app.AppPropertyClient;
import com.valsanor.officeedu.api.app.AppSystemClient;
import com.valsanor.officeedu.api.app.WebJsBridge;
import com.valsanor.officeedu.api.impl.AccountPresenter;
import com.valsanor.officeedu.api.impl.AccountService;
import com.valsanor.officeedu.api.impl.ConfigRepository;
import com.valsanor.officeedu.api.impl.CourseListService;
import com.valsanor.officeedu.api.impl.FavoriteRepository;
import com.valsanor.officeedu.api.impl.FeatureFlagRepository;
import com.valsanor.officeedu.api.impl.GradeService;
import com.valsanor.officeedu.api.impl.LessonLoader;
import com.valsanor.officeedu.api.impl.PostRepository;
import com.valsanor.officeedu.api.impl.QqContactHelper;
import com.valsanor.officeedu.api.impl.ShareRepository;
import com.valsanor.officeedu.api.impl.StatisticsRepository;
import com.valsanor.officeedu.net.api.Connectable;
import com.valsanor.officeedu.net.api.CourseApi;
import com.valsanor.officeedu.net.api.FlagSetter;
import com.valsanor.officeedu.net.api.LessonApi;
import com.valsanor.officeedu.net.api.Loader;
import com.valsanor.officeedu.net.api.ResourceApi;
import com.valsanor.officeedu.net.api.ResultApi;
import com.valsanor.officeedu.net.api.Refresher;
import com.valsanor.officeedu.net.api.SettingsApi;
import com.valsanor.officeedu.net.api.StateHolder;
import com.valsanor.officeedu.net.api.SyncApi;
import com.valsanor.officeedu.net.api.UserApi;

import m.query.main.MQManager;

public class ServiceFactory {

    /**
     * Set only by createFactory. An instance made any other way leaves it null, and every service
     * it builds gets that null manager.
     */
    MQManager manager;

    public static ServiceFactory createFactory(MQManager manager) {
        ServiceFactory serviceFactory = new ServiceFactory();
        serviceFactory.manager = manager;
        return serviceFactory;
    }

    public AccountStore accountStore() {
        // AppSystemClient keeps loaded config in a static field, so separate AccountStore
        // instances from any factory see the same cached config.
        return new AppSystemClient(this.manager);
    }

    public AccountSession accountSession() {
        // The AppPropertyClient constructor runs init through ApiClient, so each call here may
        // record the first-open time if none is stored yet.
        return new AppPropertyClient(this.manager);
    }

    public LessonApi lessonApi() {
        return new PostRepository(this.manager);
    }

    public ResourceApi resourceApi() {
        return new FavoriteRepository(this.manager);
    }

    public Connectable connectable() {
        return new QqContactHelper(this.manager);
    }

    public StateHolder stateHolder() {
        return new FeatureFlagRepository(this.manager);
    }

    public WebJsBridge webJsBridge() {
        // A new WebJsBridge asks yet another factory for its own AccountStore in its constructor.
        return new WebJsBridge(this.manager);
    }

    public FlagSetter flagSetter() {
        return new ConfigRepository(this.manager);
    }

    public ResultApi resultApi() {
        return new ShareRepository(this.manager);
    }

    public Loader loader() {
        return new LessonLoader(this.manager);
    }

    public Refresher refresher() {
        return new CourseListService(this.manager);
    }

    public SyncApi syncApi() {
        return new GradeService(this.manager);
    }

    public SettingsApi settingsApi() {
        return new StatisticsRepository(this.manager);
    }

    public CourseApi courseApi() {
        // This CourseApi is the one whose obtainToken supplies tokens to AuthorizedRequest for
        // every call made through ApiClient.request.
        return new AccountPresenter(this.manager);
    }

    public UserApi userApi() {
        return new AccountService(this.manager);
    }

}
