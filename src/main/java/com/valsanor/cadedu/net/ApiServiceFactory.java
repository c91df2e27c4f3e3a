/*
 * Builds service objects bound to one MQManager. create is the only method that sets the manager.
 * Each new method constructs a fresh implementation on every call and caches nothing, so ApiClient
 * and the fragments get a new instance each time they ask. Callers see only the returned interface
 * types; the concrete classes are chosen here.
 */
package com.valsanor.cadedu.net;

import com.valsanor.cadedu.auth.api.AppStateService;
import com.valsanor.cadedu.auth.api.AuthService;
import com.valsanor.cadedu.auth.impl.AppStateManager;
import com.valsanor.cadedu.auth.impl.AuthManager;
import com.valsanor.cadedu.auth.impl.WebBridge;
import com.valsanor.cadedu.callback.Connectable;
import com.valsanor.cadedu.net.presenter.api.CourseService;
import com.valsanor.cadedu.callback.DownloadCallback;
import com.valsanor.cadedu.callback.ErrorCallback;
import com.valsanor.cadedu.callback.EventCallback;
import com.valsanor.cadedu.callback.ItemCallback;
import com.valsanor.cadedu.callback.ListCallback;
import com.valsanor.cadedu.callback.LoadCallback;
import com.valsanor.cadedu.callback.LogCallback;
import com.valsanor.cadedu.callback.PageCallback;
import com.valsanor.cadedu.callback.Stateful;
import com.valsanor.cadedu.callback.ToggleCallback;
import com.valsanor.cadedu.c.presenter.impl.AccountApi;
import com.valsanor.cadedu.c.presenter.impl.AccountPresenter;
import com.valsanor.cadedu.c.presenter.impl.CoinController;
import com.valsanor.cadedu.c.presenter.impl.CourseApi;
import com.valsanor.cadedu.c.presenter.impl.FavoriteController;
import com.valsanor.cadedu.c.presenter.impl.GradePresenter;
import com.valsanor.cadedu.c.presenter.impl.MessageListPresenter;
import com.valsanor.cadedu.c.presenter.impl.QqContactController;
import com.valsanor.cadedu.c.presenter.impl.ReadController;
import com.valsanor.cadedu.c.presenter.impl.ShareController;
import com.valsanor.cadedu.c.presenter.impl.StatisticsReporter;
import com.valsanor.cadedu.c.presenter.impl.SwitchController;

import m.query.main.MQManager;

public class ApiServiceFactory {

    /**
     * Only create sets this field. A factory made with plain new keeps it null and passes null
     * into every service it builds.
     */
    MQManager manager;

    /**
     * Listeners and fragments call this with their own manager for each action, so every action
     * gets a new factory and a new service.
     */
    public static ApiServiceFactory create(MQManager $) {
        ApiServiceFactory api = new ApiServiceFactory();
        api.manager = $;
        return api;
    }

    public AppStateService newStorageHelper() {
        return new AppStateManager(manager);
    }

    public AuthService newCacheHelper() {
        return new AuthManager(manager);
    }

    /**
     * LessonListFragment2 uses this CourseService for its onProgress page loads.
     */
    public CourseService newAccountService() {
        return new CourseApi(manager);
    }

    public ItemCallback newLogService() {
        return new AccountApi(manager);
    }

    /**
     * ServiceClickListener calls connect on this object.
     */
    public Connectable newConnectService() {
        return new QqContactController(manager);
    }

    public ListCallback newCourseService() {
        return new FavoriteController(manager);
    }

    public WebBridge newFileService() {
        return new WebBridge(manager);
    }

    public Stateful newSessionService() {
        return new SwitchController(manager);
    }

    /**
     * RequestClickListener calls onFinished on this object.
     */
    public DownloadCallback newOrderService() {
        return new ShareController(manager);
    }

    public LoadCallback newMessageService() {
        return new CoinController(manager);
    }

    public ToggleCallback newChatService() {
        return new ReadController(manager);
    }

    public EventCallback newDownloadService() {
        return new GradePresenter(manager);
    }

    /**
     * LessonOutlineFragment and ServiceClickListener use this object for their logError calls.
     */
    public LogCallback newSettingsService() {
        return new StatisticsReporter(manager);
    }

    /**
     * ApiClient.sendRequest hands its TokenRequestCallback to onDelete on this object.
     */
    public PageCallback newRequestService() {
        return new AccountPresenter(manager);
    }

    public ErrorCallback newNetworkService() {
        return new MessageListPresenter(manager);
    }
}
