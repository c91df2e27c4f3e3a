// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.fragment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import m.query.main.MQElement;
import m.query.main.MQManager;

/**
 * Fragment whose content is built lazily, by onCreateElement()/setMainElement(..) the first time the
 * user sees it, and which reports when the user starts or stops seeing it (pager pages, shown/hidden
 * tabs, resume/pause).
 */
public abstract class MQLazyFragment extends Fragment {

    public MQManager $;

    private FrameLayout root;
    private boolean shown;
    private boolean created;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        $ = new MQManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (root == null) {
            root = new FrameLayout(inflater.getContext());
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    protected void onCreateElement() {
    }

    /** Inflates the layout as this fragment's content and hands its element to the listener. */
    public void setMainElement(int layout, boolean animated, MQLazyFragmentSetElementListener listener) {
        LayoutInflater.from(root.getContext()).inflate(layout, root, true);
        listener.onFinish($.element(root));
    }

    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisible();
    }

    /**
     * Fires the hooks when what the user sees of this fragment changed (the content is created on the
     * first showing); nested lazy fragments follow.
     */
    private void checkVisible() {
        Fragment parent = getParentFragment();
        boolean now = root != null && isResumed() && !isHidden() && getUserVisibleHint() && !isRemoving()
                && (!(parent instanceof MQLazyFragment) || ((MQLazyFragment) parent).shown);
        if (now == shown)
            return;
        shown = now;
        if (!now)
            onUserInvisible();
        else if (!created) {
            created = true;
            onCreateElement();
            onFirstUserVisible();
        } else
            onUserVisible();
        for (Fragment child : getChildFragmentManager().getFragments())
            if (child instanceof MQLazyFragment)
                ((MQLazyFragment) child).checkVisible();
    }

    public interface MQLazyFragmentSetElementListener {
        void onFinish(MQElement element);
    }
}
