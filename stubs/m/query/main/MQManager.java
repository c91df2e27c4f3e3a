// Stand-in for the m.query (MQuery) framework, written from the app's call sites; not the framework's real code.
package m.query.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;

import m.query.annotation.MQBindElement;
import m.query.main.optimize.MQRecyclerViewAdapter;
import m.query.manager.MQEventManager;
import m.query.manager.MQHttpRequestManager;
import m.query.manager.MQHttpRequestManager.MQHttpRequestMethod;
import m.query.manager.MQProgressManager;
import m.query.manager.MQRefreshManager;
import m.query.module.alert.MQAlert;

/** The "$" object: helpers bound to a context (and, for an element, to a view). */
public class MQManager {

    public static final int VISIBLE = View.VISIBLE;
    public static final int GONE = View.GONE;

    /** Element class for bound plain-MQElement fields and element(..) lookups, set once per process. */
    private static Class<? extends MQElement> elementClass = MQElement.class;
    /** Animation type asked for with activityAnimateType(int); used by the next startActivity. */
    private static int nextAnimateType = -1;
    private static MQProgressManager.MQLoadingOption defaultLoadingOption;

    private final Context context;

    public MQManager(Context context) {
        this.context = context;
    }

    public static MQManager instence(Activity activity) {
        return new MQManager(activity);
    }

    /** Where element(id) and binder(target) look for views: the activity here, the view for an element. */
    Object root() {
        return getActivity();
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity))
            c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public <T> T getActivity(Class<T> type) {
        Activity a = getActivity();
        return type.isInstance(a) ? type.cast(a) : null;
    }

    public MQUtility util() {
        return MQUtility.instance();
    }

    // ---- elements and binding

    public void binderElementClass(Class<? extends MQElement> type) {
        elementClass = type;
    }

    public MQElement element(View view) {
        return newElement(elementClass, view);
    }

    /** The element of the view with this id, or null when there is none. */
    public MQElement element(int id) {
        View view = find(root(), id);
        return view == null ? null : element(view);
    }

    public void binder(Object target) {
        bind(root(), target);
    }

    public void binder(View root, Object target) {
        bind(root, target);
    }

    private static View find(Object root, int id) {
        if (root instanceof Activity)
            return ((Activity) root).findViewById(id);
        return root instanceof View ? ((View) root).findViewById(id) : null;
    }

    /** Fills every @MQBindElement field of target (and its superclasses) from the views under root. */
    private static void bind(Object root, Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                MQBindElement bind = f.getAnnotation(MQBindElement.class);
                if (bind == null)
                    continue;
                View view = find(root, bind.value());
                Class<?> type = f.getType();
                try {
                    f.setAccessible(true);
                    f.set(target, view == null ? null : newElement(
                            MQElement.class.isAssignableFrom(type) && type != MQElement.class
                                    ? type.asSubclass(MQElement.class) : elementClass, view));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
    }

    private static MQElement newElement(Class<? extends MQElement> type, View view) {
        try {
            Constructor<? extends MQElement> k = type.getDeclaredConstructor(View.class);
            k.setAccessible(true);
            return k.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName() + "(View)", e);
        }
    }

    // ---- layout and resources

    public void layoutInflateResId(int layout, ViewGroup parent) {
        LayoutInflater.from(context).inflate(layout, parent, true);
    }

    public void layoutInflateResId(int layout, MQElement parent) {
        layoutInflateResId(layout, parent.toView(ViewGroup.class));
    }

    public TypedArray obtainStyledAttr(AttributeSet attrs, int[] styleable) {
        return attrs == null ? null : context.obtainStyledAttributes(attrs, styleable);
    }

    public String stringResId(int id) {
        return context.getString(id);
    }

    public int colorResId(int id) {
        return ContextCompat.getColor(context, id);
    }

    /** dp to px. */
    public int px(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public Size displaySize() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public int statusHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** Whole text of assets/name (UTF-8). */
    public String assetsFile(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException("asset " + name, e);
        }
    }

    public String packageName() {
        return context.getPackageName();
    }

    public String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A <meta-data> value of the <application> entry, "" when absent. */
    public String metaDataApplication(String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public RequestManager imageRequestManager() {
        return Glide.with(context);
    }

    public FragmentManager supportFragmentManager() {
        return getActivity(FragmentActivity.class).getSupportFragmentManager();
    }

    public void clipboardText(String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // ---- messages

    public void toast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private Context dialogContext() {
        Activity a = getActivity();
        return a != null ? a : context;
    }

    public void alert(String message) {
        MQAlert.show(dialogContext(), null, message, "确定", null, null, null);
    }

    public void alert(String title, String message) {
        MQAlert.show(dialogContext(), title, message, "确定", null, null, null);
    }

    public void alert(String message, MQAlert.MQOnClickListener ok) {
        MQAlert.show(dialogContext(), null, message, "确定", null, ok, null);
    }

    public void confirm(String message, MQAlert.MQOnClickListener ok, MQAlert.MQOnClickListener cancel) {
        MQAlert.show(dialogContext(), null, message, "确定", "取消", ok, cancel);
    }

    public void confirm(String title, String message, String okText, String cancelText,
                        MQAlert.MQOnClickListener ok, MQAlert.MQOnClickListener cancel) {
        MQAlert.show(dialogContext(), title, message, okText, cancelText, ok, cancel);
    }

    /** The option later openLoading() calls use (process-wide). */
    public void loadingOption(MQProgressManager.MQLoadingOption option) {
        defaultLoadingOption = option;
    }

    public void openLoading() {
        MQProgressManager.open(getActivity(), defaultLoadingOption);
    }

    public void openLoading(MQProgressManager.MQLoadingOption option) {
        MQProgressManager.open(getActivity(), option);
    }

    public void closeLoading() {
        MQProgressManager.close(getActivity());
    }

    // ---- events

    public void setEvent(String name, MQEventManager.MQEventListener listener) {
        MQEventManager.set(name, listener);
    }

    public void fireEvent(String name) {
        MQEventManager.fire(name, false);
    }

    /** async = true delivers later on the main thread (the caller may be a WebView's JavaScript thread). */
    public void fireEvent(String name, boolean async) {
        MQEventManager.fire(name, async);
    }

    // ---- HTTP

    public void get(String url, MQHttpRequestManager.MQHttpRequestListener listener) {
        MQHttpRequestManager.request(MQHttpRequestMethod.GET, url, null, null, listener);
    }

    public void get(String url, HashMap query, MQHttpRequestManager.MQHttpRequestListener listener) {
        MQHttpRequestManager.request(MQHttpRequestMethod.GET, url, query, null, listener);
    }

    public void post(String url, HashMap form, MQHttpRequestManager.MQHttpRequestListener listener) {
        MQHttpRequestManager.request(MQHttpRequestMethod.POST, url, null, form, listener);
    }

    public void post(String url, HashMap query, HashMap form, MQHttpRequestManager.MQHttpRequestListener listener) {
        MQHttpRequestManager.request(MQHttpRequestMethod.POST, url, query, form, listener);
    }

    public void put(String url, HashMap query, HashMap form, MQHttpRequestManager.MQHttpRequestListener listener) {
        MQHttpRequestManager.request(MQHttpRequestMethod.PUT, url, query, form, listener);
    }

    // ---- persistent properties (values kept as Base64 of their Java serialization)

    private SharedPreferences prefs() {
        return context.getApplicationContext().getSharedPreferences("mq_prop", Context.MODE_PRIVATE);
    }

    public void prop(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + key, e);
        }
    }

    /** The value stored under key, or null when there is none. */
    public <T> T prop(String key, Class<T> type) {
        String stored = prefs().getString(key, null);
        if (stored == null)
            return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return type.cast(in.readObject());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + key, e);
        }
    }

    public boolean propExist(String key) {
        return prefs().contains(key);
    }

    public void propRemove(String key) {
        prefs().edit().remove(key).apply();
    }

    // ---- activities

    public void requestPermission(String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
    }

    public void startActivity(Intent intent) {
        Activity a = getActivity();
        if (a == null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        (a != null ? a : context).startActivity(intent);
    }

    public void startActivity(Intent intent, int animateType) {
        startActivity(intent);
        int type = nextAnimateType != -1 ? nextAnimateType : animateType;
        nextAnimateType = -1;
        activityAnimateType(type, false);
    }

    public void startActivity(Class<?> activity, int animateType) {
        startActivity(new Intent(context, activity), animateType);
    }

    /** The animation type for the next startActivity(.., type). */
    public void activityAnimateType(int type) {
        nextAnimateType = type;
    }

    /** Applies the transition of this type now: 5 fades, 8 slides; other types keep the system's transition. */
    public void activityAnimateType(int type, boolean finish) {
        Activity a = getActivity();
        if (a == null)
            return;
        if (type == 5)
            a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        else if (type == 8 && finish)
            a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        else if (type == 8)
            a.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    // ---- lists

    public <T extends MQRecyclerViewAdapter> MQRefreshManager<T> createRefreshManager(
            Class<T> adapterClass, MQElement recyclerView, MQRefreshManager.MQRefreshListener listener) {
        return createRefreshManager(adapterClass, recyclerView, 10, listener);
    }

    /** A new adapterClass adapter, paged into the element's RecyclerView. */
    public <T extends MQRecyclerViewAdapter> MQRefreshManager<T> createRefreshManager(
            Class<T> adapterClass, MQElement recyclerView, int pageSize, MQRefreshManager.MQRefreshListener listener) {
        return new MQRefreshManager<T>(this, adapterClass, recyclerView, pageSize, listener);
    }
}
