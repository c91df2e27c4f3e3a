// Stand-in for the m.query framework's MQRefreshManager, written from its officeedu callers: pages a list. It
// builds the adapter, puts it on the element's RecyclerView and uses the XRefreshView around that RecyclerView
// (wrapping it in one if there is none). Pages count from 1; a pull-down refresh resets to page 1 and asks the
// listener to reload, a load more asks for the current page; loadData(..) replaces (refresh) or appends the rows,
// moves to the next page, ends the indicators and stops load more after a short or empty page.
package m.query.manager;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import m.query.main.MQElement;
import m.query.main.MQManager;
import m.query.main.optimize.MQRecyclerViewAdapter;

public class MQRefreshManager<T extends MQRecyclerViewAdapter> {

    public interface MQRefreshListener {
        void onRefresh(MQRefreshManager manager);

        void onLoadMore(MQRefreshManager manager);
    }

    final T adapter;
    final XRefreshView refreshView;
    final int pageSize;
    final List data = new ArrayList();
    int page = 1;

    public MQRefreshManager(MQManager $, Class<T> adapterClass, MQElement listElement, int pageSize,
                            final MQRefreshListener listener) {
        this.pageSize = pageSize;
        try {
            java.lang.reflect.Constructor<T> ctor = adapterClass.getDeclaredConstructor(MQManager.class);
            ctor.setAccessible(true);
            adapter = ctor.newInstance($);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(adapterClass + " needs a (MQManager) constructor", e);
        }
        RecyclerView list = listElement.toRecycleView();
        adapter.setDataSource(data);
        list.setAdapter(adapter);
        refreshView = refreshViewAround(list);
        refreshView.setPullLoadEnable(true);
        refreshView.setAutoLoadMore(true);
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                listener.onRefresh(MQRefreshManager.this);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                listener.onLoadMore(MQRefreshManager.this);
            }
        });
    }

    static XRefreshView refreshViewAround(RecyclerView list) {
        for (ViewParent p = list.getParent(); p != null; p = p.getParent()) {
            if (p instanceof XRefreshView) return (XRefreshView) p;
        }
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        XRefreshView wrapper = new XRefreshView(list.getContext());
        parent.removeViewAt(index);
        parent.addView(wrapper, index, list.getLayoutParams());
        wrapper.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return wrapper;
    }

    public T getAdapter() {
        return adapter;
    }

    /** The page to ask for next. */
    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void loadData(boolean isRefresh, List items) {
        if (isRefresh) {
            data.clear();
            page = 1;
        }
        if (items != null) data.addAll(items);
        page++;
        adapter.setDataSource(data);
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
        refreshView.setLoadComplete(items == null || items.size() < pageSize);
    }

    /** A failed load: indicators end, rows and page stay. */
    public void error(boolean isRefresh) {
        refreshView.stopRefresh();
        refreshView.stopLoadMore();
    }
}
