/*
 * A general holder whose three untyped slots, slotB, slotC and slotD, mean different things
 * depending on the int kind that its constructor records. Each constructor fills the slots for one
 * role, and the methods for that role cast the slots back to the types they expect. The roles
 * include a touch handler over a DanmakuView, an object pool wrapper, a reader over a rewindable
 * image stream, a download target, a styled-attribute reader, a toString builder, a spider
 * registry that also routes proxy requests, a request listener relay, and view or dialog bindings.
 * No method checks kind, so each method only works on a holder built by the matching constructor.
 */
package app.danmaku;

import animatable.IntegerValue;
import animatable.ShapeValue;

import animation.ShapeAnimation;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.k_2;
import androidx.appcompat.widget.V_2;
import androidx.appcompat.widget.w_2;
import androidx.leanback.widget.v_2;

import app.util.AppUtils;

import arraypool.ArrayPool;

import binding.RootBinding;

import bitmap.BitmapDecoder;
import bitmap.ImageDataReader;
import bitmap.RewindableStream;

import callback.SliderCallback;
import callback.SliderHost;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.h_2;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.R;
import com.tornerix.android.tv.bean.Button;
import com.tornerix.android.tv.bean.Live;
import com.tornerix.android.tv.bean.Site;
import com.tornerix.android.tv.ui.activity.SearchActivity;
import com.tornerix.android.tv.ui.adapter.ButtonAdapter;
import com.tornerix.android.tv.ui.adapter.TextListAdapter;
import com.tornerix.android.tv.ui.custom.CustomLeftRightLayout;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.google.android.material.slider.Slider;

import config.KeyFilter;
import config.LiveRegistry;
import config.SiteRegistry;

import databinding.ListDialogBinding;
import databinding.SearchBinding;
import databinding.SliderDialogBinding;

import dialog.DialogBuilder;

import factory.ItemFactory;
import factory.PoolableItem;

import fontres.FontResources;

import hashing.HashUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import mask.MaskSpec;

import master.flame.danmaku.ui.widget.DanmakuView;

import network.HttpHelper;

import okhttp3.Response;

import org.eclipse.jetty.client.n_2;
import org.eclipse.jetty.client.q_2;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import parser.ImageTypeParser;

import pools.ObjectPool;

import protocol.ProtocolEvent;
import protocol.ProtocolField;

import python.PythonRuntime;

import reset.Resetter;

import resource.ResourceUtil;

import spider.JarSpiderCreator;
import spider.JarSpiderLoader;
import spider.JsSpiderCreator;
import spider.JsSpiderLoader;
import spider.PySpiderCreator;

import support.Checks;
import support.PassthroughInputStream;

import tostring.ValueHolder;

/**
 * The three interfaces let one instance act as a view binding root, an image data reader or a
 * request event listener, depending on which constructor built it.
 */
public final class DanmakuHolder implements RootBinding, ImageDataReader, n_2 {

    // what the slots hold depends on kind
    public final int kind;
    /**
     * The constructors fix these types per kind. For example, kind 0 holds a GestureDetector, a
     * DanmakuView and a scratch RectF, and kind 26 holds the stream object, an ArrayPool and a
     * parser list.
     */
    public Object slotB, slotC, slotD;

    public DanmakuHolder(DanmakuView danmakuView) {
        this.kind = 0;
        DanmakuGestureListener danmakuGestureListener = new DanmakuGestureListener(this);
        this.slotC = danmakuView;
        // This RectF is shared scratch space: onSingleTapConfirmed empties it, and
        // DanmakuHitTester overwrites it for every visited item, so no rectangle is allocated per
        // item.
        this.slotD = new RectF();
        // The listener gets this holder before slotC is set, but it only reads slotC when gestures
        // arrive, which is after construction has finished.
        this.slotB = new GestureDetector(danmakuView.getContext(), danmakuGestureListener);
    }

    /**
     * Kind 0: the view's touch events go to the gesture detector, whose answer is returned.
     */
    public boolean onTouchEvent(MotionEvent event) {
        return ((GestureDetector) slotB).onTouchEvent(event);
    }

    /**
     * Kind 1. An empty pool falls back to the factory. Clearing the recycled flag marks the object
     * as live again.
     */
    public Object acquireObject() {
        // A null from the pool in slotD is what sends creation to the factory in slotB.
        Object instance = ((ObjectPool) this.slotD).acquire();
        if (instance == null) {
            instance = ((ItemFactory) slotB).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }

        // Only PoolableItem instances carry the recycled flag; any other object is returned
        // without a flag change.
        if (instance instanceof PoolableItem) {
            ((PoolableItem) instance).getVerifier().recycled = false;
        }

        return instance;
    }

    /**
     * Mirrors acquireObject: it marks the item recycled before handing it back, and the Resetter's
     * mode decides whether the item is emptied first.
     */
    public boolean releaseObject(final Object instance) {
        if (instance instanceof PoolableItem) {
            ((PoolableItem) instance).getVerifier().recycled = true;
        }

        // Mode 1 keeps the contents. Any other mode casts the instance to List and clears it, so a
        // pool with such a mode must hold lists.
        switch (((Resetter) slotC).mode) {
            case 1:
                break;
            default:
                ((List) instance).clear();
                break;
        }

        return ((ObjectPool) this.slotD).release(instance);
    }

    /**
     * Records only kind; every slot stays null until assigned from outside.
     */
    public DanmakuHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        // The kind-26 constructor stores the stream object in slotB, and field b of that object is
        // read here as the rewindable stream.
        RewindableStream is = (RewindableStream) ((h_2) slotB).b;
        // Resetting first makes this read start at the marked position, so bytes consumed by an
        // earlier parse or decode do not shift the header bytes seen here.
        is.reset();
        return AppUtils.getImageType(
                (ArrayList) slotD,
                is,
                (ArrayPool) slotC);
    }

    @Override
    public void m() {
        ((n_2) slotC).m();
    }

    @Override
    public void l(Throwable t) {
        // slotC holds the listener captured in the kind-27 constructor. It is put back on the
        // request before the failure is forwarded, so later events go to that listener directly.
        q_2 request = (q_2) slotB;
        n_2 listener = (n_2) slotC;
        request.setEventListener(listener);
        listener.l(t);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Rewound for the same reason as in getImageType, and this holder is passed to the decoder
        // as its third argument.
        RewindableStream is = (RewindableStream) ((h_2) slotB).b;
        is.reset();
        return BitmapDecoder.decode(is, options, this);
    }

    @Override
    public void g() {
    }

    @Override
    public void f(Exception e) {
        // Same restore-then-forward order as in l, applied to an exception.
        q_2 request = (q_2) slotB;
        n_2 listener = (n_2) slotC;
        request.setEventListener(listener);
        listener.f(e);
    }

    @Override
    public void e() {
        // Same restore-then-forward order as in l, for an event with no argument.
        q_2 request = (q_2) slotB;
        n_2 listener = (n_2) slotC;
        request.setEventListener(listener);
        listener.e();
    }

    @Override
    public void a(ProtocolEvent event) {
    }

    @Override
    public boolean anyParserMatches() throws IOException {
        RewindableStream is = (RewindableStream) ((h_2) slotB).b;
        is.reset();
        ArrayPool arrayPool = (ArrayPool) slotC;
        // The mark allows up to 5242880 bytes (5 × 1024 × 1024) to be read before reset is no
        // longer guaranteed, so each parser must decide within that many bytes.
        is.mark(5242880);
        ArrayList<ImageTypeParser> parsers = (ArrayList<ImageTypeParser>) slotD;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageTypeParser parser = parsers.get(i);
            // The finally rewinds after every parser, including one that matches or throws, so the
            // next parser and the caller both start from the mark.
            try {
                if (parser.matches(is, arrayPool)) {
                    return true;
                }
            } finally {
                is.reset();
            }
        }
        // Reached when no parser matches, including when the parser list is empty.
        return false;
    }

    @Override
    public int getImageOrientation() throws IOException {
        // Rewound first for the same reason as in getImageType.
        RewindableStream is = (RewindableStream) ((h_2) slotB).b;
        is.reset();
        return AppUtils.getOrientation(
                (ArrayList) slotD,
                is,
                (ArrayPool) slotC);
    }

    @Override
    public void stopGrowingBuffers() {
        RewindableStream is = (RewindableStream) ((h_2) slotB).b;
        // Under the stream's own lock, the mark limit is reduced to what the buffer already holds,
        // so the limit no longer asks for a larger buffer.
        synchronized (is) {
            is.markLimit = is.buffer.length;
        }
    }

    @Override
    public void i() {
        // Restores the captured listener, then sets status 4 on the request, then notifies the
        // conversation object in slotD; the calls run in that order.
        n_2 listener = (n_2) slotC;
        q_2 request = (q_2) slotB;
        request.setEventListener(listener);
        request.setStatus(4);
        ((org.eclipse.jetty.client.c_2) slotD).f.h();
    }

    @Override
    public void c(ProtocolField first, ProtocolField second) {
        ((n_2) slotC).c(first, second);
    }

    @Override
    public void b(ProtocolField first, int value, ProtocolField second) {
    }

    @Override
    public void o() {
    }

    @Override
    public View getRoot() {
        // Every branch returns slotB; the cast only checks that the root matches the kind. For
        // example, kind 6 expects a CustomLeftRightLayout, kind 9 a RelativeLayout, and any kind
        // not listed a LinearLayout.
        switch (this.kind) {
            case 4:
                return (ProgressLayout) this.slotB;
            case 5:
                return (LinearLayout) this.slotB;
            case 6:
                return (CustomLeftRightLayout) this.slotB;
            case 7:
                return (LinearLayout) this.slotB;
            case 8:
                return (LinearLayout) this.slotB;
            case 9:
                return (RelativeLayout) this.slotB;
            case 10:
                return (LinearLayout) this.slotB;
            default:
                return (LinearLayout) this.slotB;
        }
    }

    /**
     * Used by kind 21. A nonzero resource id is resolved through AppUtils with the stored context.
     * A missing attribute, or a literal value that has no resource id, falls back to the
     * TypedArray's own getDrawable.
     */
    public Drawable getDrawableAttr(int index) {
        TypedArray attributes = (TypedArray) slotC;
        Context context = (Context) slotB;
        if (attributes.hasValue(index)) {
            final int id = attributes.getResourceId(index, 0);
            if (id != 0) {
                return AppUtils.getAppCompatDrawable(context, id);
            }
        }
        return attributes.getDrawable(index);
    }

    /**
     * Follows the same order as getDrawableAttr. If the resource lookup returns null, the
     * TypedArray's own getColorStateList is tried next.
     */
    public ColorStateList getColorStateListAttr(int index) {
        TypedArray attributes = (TypedArray) slotC;
        Context context = (Context) slotB;
        if (attributes.hasValue(index)) {
            final int colorStateListId = attributes.getResourceId(index, 0);
            if (colorStateListId != 0) {
                ColorStateList value =
                        com.bumptech.glide.d.t(context, colorStateListId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    /**
     * Writes into the File in slotB of a kind-23 holder. try-with-resources closes both streams,
     * including on the early return.
     */
    public void writeToFile(final InputStream is) throws IOException {
        try (
                BufferedInputStream bis = new BufferedInputStream(is);
                FileOutputStream fos = new FileOutputStream(AppUtils.createFileWithPermissions((File) slotB))
        ) {
            // Copies in 16 KiB chunks; each chunk's read count limits how many bytes are written.
            byte[] buffer = new byte[16 * 1024];
            int size;
            while ((size = bis.read(buffer)) != -1) {
                // stop copying once the thread is interrupted
                if (Thread.interrupted()) {
                    return;
                }

                fos.write(buffer, 0, size);

            }
        }
    }

    public File downloadToFile() {
        File file = (File) this.slotB;
        // slotC and slotD both hold the URL given to the kind-23 constructor; closing the Response
        // is left to try-with-resources.
        try (Response response = HttpHelper.newCall((String) this.slotC, (String) this.slotD).execute()) {
            InputStream inputStream = response.body().byteStream();
            try {
                String contentLength = response.header("Content-Length");
                if (contentLength != null) {
                    Double.parseDouble(contentLength);
                }
            } catch (Exception ignore) {
            }
            writeToFile(inputStream);
            return file;
        } catch (Exception e) {
            AppUtils.deleteRecursively(file);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Used by kind 21. A zero id means the attribute names no font resource, so the method returns
     * null. A restricted context also yields null without loading anything.
     */
    public Typeface getFontAttr(int index, int style, V_2 fontCallback) {
        int id = ((TypedArray) slotC).getResourceId(index, 0);
        if (id == 0) {
            return null;
        }
        // The TypedValue is created once, on first use, and reused by later calls on the same
        // holder.
        if (slotD == null) {
            slotD = new TypedValue();
        }
        TypedValue value = (TypedValue) slotD;
        Context context = (Context) slotB;
        return !context.isRestricted() ? FontResources.loadFont(context, id, value, style, fontCallback, true, false) : null;
    }

    /**
     * After recycle, the TypedArray in slotC must not be read again, so every attribute getter has
     * to run before this.
     */
    public void recycleStyles() {
        ((TypedArray) slotC).recycle();
    }

    @Override
    public String toString() {
        // Kind 15 walks the chain starting after the head held in slotC, so the head's own value
        // is never printed. Values are joined with ", " inside className{…}, and a null value
        // prints as "null".
        if (this.kind == 15) {
            StringBuilder sb = new StringBuilder(32);
            String className = (String) this.slotB;
            sb.append(className).append('{');
            boolean first = true;
            for (ValueHolder current = ((ValueHolder) slotC).next; current != null; current = current.next) {
                Object value = current.value;
                if (first) {
                    first = false;
                } else {
                    sb.append(", ");
                }
                if (value != null && value.getClass().isArray()) {
                    // The array is wrapped in a one-element Object[] because deepToString needs an
                    // Object[] and primitive arrays are not one. The outer brackets are then cut
                    // off, so int[]{1, 2} gives "[[1, 2]]" and "[1, 2]" is appended.
                    String s = Arrays.deepToString(new Object[]{value});
                    sb.append(s, 1, s.length() - 1);
                } else {
                    sb.append(value);
                }
            }
            sb.append('}');
            return sb.toString();
        }
        return super.toString();
    }

    /**
     * Unlike getDrawableAttr, this has no fallback: a missing attribute or a zero id returns null.
     * The lookup runs while holding the manager's monitor.
     */
    public Drawable getAppCompatDrawable(int index) {
        if (((TypedArray) slotC).hasValue(index)) {
            final int id = ((TypedArray) slotC).getResourceId(index, 0);
            if (id != 0) {
                w_2 manager = w_2.a();
                Context context = (Context) slotB;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.g(context, id, true);
                }
                return drawable;
            }
        }
        return null;
    }

    /**
     * On the default-kind holder, the api string picks the backend, tested in the order ".py",
     * ".js", then the "csp_" prefix. An api containing both ".py" and ".js" therefore takes the
     * Python path.
     */
    public Spider findSpider(String key, String api, String ext, String jar) {
        boolean isJs = api.contains(".js");
        boolean isPy = api.contains(".py");
        boolean isCsp = api.startsWith("csp_");
        if (isPy) {
            DanmakuHolder pyLoader = (DanmakuHolder) slotC;
            // slotC is the nested kind-3 holder, whose ConcurrentHashMap caches one spider per
            // key; computeIfAbsent builds it only on the first request for that key.
            return (Spider) ((ConcurrentHashMap) pyLoader.slotB).computeIfAbsent(key, new PySpiderCreator(pyLoader, api, key, ext));
        }
        if (isJs) {
            JsSpiderLoader jsLoader = (JsSpiderLoader) this.slotD;
            return (Spider) jsLoader.spiders.computeIfAbsent(key,
                    new JsSpiderCreator(jsLoader, api, jar, key, ext));
        }
        if (isCsp) {
            JarSpiderLoader jarLoader = (JarSpiderLoader) this.slotB;
            // The cache key is the jar's hash followed by the site key, so the same site key under
            // two different jars gets two separate spiders.
            String jarKey = HashUtils.hash(jar);
            String spiderKey = jarKey + key;
            return (Spider) jarLoader.spiders.computeIfAbsent(spiderKey,
                    new JarSpiderCreator(jarLoader, jarKey, jar, api, key, ext));
        }
        // An api that matches no backend gets a new SpiderNull on each call, and it is not cached.
        return new SpiderNull();
    }

    // remembers the spider that proxy requests go to first
    public void setSpiderSource(String key, String api, String jar) {
        // Unlike findSpider, this tests ".js" before ".py". An api matching none of the three
        // leaves every recent key unchanged.
        boolean isJs = api.contains(".js");
        boolean isPy = api.contains(".py");
        boolean isCsp = api.startsWith("csp_");
        if (isJs) {
            ((JsSpiderLoader) this.slotD).recentKey = key;
        } else if (isPy) {
            ((DanmakuHolder) slotC).slotD = key;
        } else if (isCsp) {
            // The jar loader remembers the jar's hash rather than the site key, and that hash is
            // what proxyRequest looks up in the jar loader's methods map.
            String jarKey = HashUtils.hash(jar);
            ((JarSpiderLoader) slotB).recentKey = jarKey;
        }
    }

    public File getGifLibFile(Context context) {
        // mapLibraryName adds the platform prefix and suffix, which is "lib…so" on Android.
        String name = System.mapLibraryName("pl_droidsonroids_gif");
        // getDir creates the private directory on first use, which Android names with an "app_"
        // prefix.
        return new File(context.getDir("lib", Context.MODE_PRIVATE), name);
    }

    public Object[] proxyRequest(Map map) throws InterruptedException, ExecutionException, JSONException {
        // A siteKey takes priority over everything else: the site's spider is used if the site is
        // not empty, otherwise the first Live whose key matches, otherwise SpiderNull.
        if (map.containsKey("siteKey")) {
            String key = (String) map.get("siteKey");
            Site site = SiteRegistry.instance.getSite(key);
            // An empty Live is supplied when no key matches, so the choice is made by isEmpty
            // rather than by a null check.
            Live live = (Live) LiveRegistry.instance.getLives().stream().filter(new KeyFilter(key, 0)).findFirst().orElse(new Live());
            return (!site.isEmpty() ? site.spider() : !live.isEmpty() ? live.spider() : new SpiderNull()).proxy(map);
        }
        // The "js" and "py" routes use only the spider last set by setSpiderSource. They return
        // null when no key is recorded or no spider is cached under it.
        boolean isJs = "js".equals(map.get("do"));
        Object[] result = null;
        if (isJs) {
            JsSpiderLoader jsLoader = (JsSpiderLoader) this.slotD;
            String recentKey = jsLoader.recentKey;
            if (recentKey != null) {
                Spider spider = (Spider) jsLoader.spiders.get(recentKey);
                if (spider != null) {
                    result = spider.proxy(map);
                }
            }
            return result;
        }
        if ("py".equals(map.get("do"))) {
            DanmakuHolder pyLoader = (DanmakuHolder) slotC;
            String recentKey = (String) pyLoader.slotD;
            if (recentKey != null) {
                Spider spider = (Spider) ((ConcurrentHashMap) pyLoader.slotB).get(recentKey);
                if (spider != null) {
                    result = spider.proxy(map);
                }
            }
            return result;
        }
        JarSpiderLoader jarLoader = (JarSpiderLoader) this.slotB;
        String recentKey = jarLoader.recentKey;
        ConcurrentHashMap methods = jarLoader.methods;
        Method method;
        // Jar methods are invoked statically with the map; any Throwable is printed and treated as
        // a null result.
        if (recentKey != null) {
            method = (Method) methods.get(recentKey);
        } else {
            method = null;
        }
        Object[] proxied;
        if (method != null) {
            try {
                proxied = (Object[]) method.invoke(null, map);
            } catch (Throwable e) {
                e.printStackTrace();
                proxied = null;
            }
        } else {
            proxied = null;
        }
        if (proxied == null) {
            // fall back to the other loaded jars
            for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
                // Skips the method already tried above. When recentKey is null, nothing has been
                // tried yet and no entry is skipped.
                if (((String) entry.getKey()).equals(jarLoader.recentKey)) {
                    continue;
                }
                Method value = (Method) entry.getValue();
                Object[] other;
                if (value != null) {
                    try {
                        other = (Object[]) value.invoke(null, map);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        other = null;
                    }
                } else {
                    other = null;
                }
                // The first non-null result wins; the order follows the map's iteration. If every
                // method returns null, the result is null.
                if (other != null) {
                    result = other;
                    break;
                }
            }
            return result;
        }
        return proxied;
    }

    public DanmakuHolder(String className) {
        this.kind = 15;
        // Head and last entry start as the same empty holder, and toString begins its walk after
        // that head.
        final ValueHolder current = new ValueHolder(12, false);
        this.slotD = current;
        this.slotC = current;
        this.slotB = className;
    }

    public DanmakuHolder(org.eclipse.jetty.client.c_2 conversation, q_2 request) {
        this.kind = 27;
        this.slotD = conversation;
        this.slotB = request;
        // Captures the request's current listener here; l, f, e and i later set it back on the
        // request.
        this.slotC = request.getEventListener();
    }

    public static void logFormat(String s, Object... args) {
        String.format(Locale.US, s, args);
    }

    public static DanmakuHolder obtainFromAttrs(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // defStyleRes is 0, so defaults come only from defStyleAttr. Callers should finish with
        // recycleStyles.
        TypedArray attributes = context.obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        return new DanmakuHolder(context, attributes);
    }

    public DanmakuHolder(ViewGroup root, View first, View second, int kind) {
        this.kind = kind;
        // root is what getRoot returns, and the kind must match the root's layout type.
        this.slotB = root;
        this.slotC = first;
        this.slotD = second;
    }

    public DanmakuHolder(List masks) {
        this.kind = 14;
        this.slotD = masks;
        // Builds two lists parallel to masks: index i of slotB is the shape animation from mask
        // i's path keyframes, and index i of slotC is its opacity animation. An empty mask list
        // gives two empty lists.
        this.slotB = new ArrayList<>(masks.size());
        this.slotC = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            ArrayList shapeAnimations = (ArrayList) this.slotB;
            ShapeValue path = ((MaskSpec) masks.get(i)).path;
            shapeAnimations.add(new ShapeAnimation(path.keyframes));
            IntegerValue opacity = ((MaskSpec) masks.get(i)).opacity;
            ((ArrayList) this.slotC).add(opacity.createAnimation());
        }
    }

    public DanmakuHolder(SearchActivity activity, SearchBinding binding) {
        this.kind = 16;
        this.slotC = activity;
        this.slotB = binding;
    }

    public DanmakuHolder(k_2 activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 20:
                {
                    // Kind 20 requires the activity to implement SliderCallback, and any other
                    // kind requires SliderHost; otherwise the cast throws at construction.
                    this.slotC = (SliderCallback) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_slider, null, false);
                    Slider slider = (Slider) com.bumptech.glide.d.n(R.id.slider, view);
                    // Throws with the resource name when the inflated layout has no slider view.
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    this.slotB = new SliderDialogBinding(layout = (FrameLayout) view, slider, 5);
                    // The dialog is only built here; it is not shown.
                    this.slotD = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
            default:
                {
                    this.slotC = (SliderHost) activity;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_slider_host, null, false);
                    Slider slider = (Slider) com.bumptech.glide.d.n(R.id.slider, view);
                    if (slider == null) {
                        String resourceName = view.getResources().getResourceName(R.id.slider);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    FrameLayout layout;
                    this.slotB = new SliderDialogBinding(layout = (FrameLayout) view, slider, 2);
                    this.slotD = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
        }
    }

    public DanmakuHolder(Activity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                {
                    // Kind 19 builds a five-entry menu in this fixed order from string resources.
                    // Any other kind builds the button list from Button.sortedAll.
                    TextListAdapter adapter = new TextListAdapter();
                    ArrayList list = new ArrayList<>();
                    adapter.items = list;
                    list.add(ResourceUtil.getString(R.string.menu_refresh));
                    list.add(ResourceUtil.getString(R.string.menu_search));
                    list.add(ResourceUtil.getString(R.string.menu_keep));
                    list.add(ResourceUtil.getString(R.string.menu_share));
                    list.add(ResourceUtil.getString(R.string.menu_settings));
                    this.slotC = adapter;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false);
                    CustomRecyclerView recyclerView = (CustomRecyclerView) com.bumptech.glide.d.n(R.id.recycler, view);
                    // Throws with the resource name when the inflated layout has no recycler view.
                    if (recyclerView == null) {
                        String resourceName = view.getResources().getResourceName(R.id.recycler);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    LinearLayout layout;
                    this.slotB = new ListDialogBinding(layout = (LinearLayout) view, recyclerView, 2);
                    recyclerView.setAdapter(adapter);
                    this.slotD = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
            default:
                {
                    ButtonAdapter adapter = new ButtonAdapter();
                    adapter.items = Button.sortedAll();
                    adapter.startPosition = -1;
                    adapter.endPosition = -1;
                    this.slotC = adapter;
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons, null, false);
                    CustomRecyclerView recyclerView = (CustomRecyclerView) com.bumptech.glide.d.n(R.id.recycler, view);
                    if (recyclerView == null) {
                        String resourceName = view.getResources().getResourceName(R.id.recycler);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    LinearLayout layout;
                    this.slotB = new ListDialogBinding(layout = (LinearLayout) view, recyclerView, 0);
                    recyclerView.setAdapter(adapter);
                    this.slotD = new DialogBuilder(activity).setView(layout).create();
                    return;
                }
        }
    }

    public DanmakuHolder(String name, Class type, ThreadMode threadMode) {
        this.kind = 13;
        this.slotB = name;
        this.slotC = threadMode;
        this.slotD = type;
    }

    public DanmakuHolder(String url, File file) {
        this.kind = 23;
        // Both URL slots are read by downloadToFile, and slotB is the file that writeToFile fills.
        this.slotD = url;
        this.slotC = url;
        this.slotB = file;
    }

    public DanmakuHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                // Kind 3 is the Python spider cache: slotB maps keys to spiders, and slotD later
                // holds the recent key written by setSpiderSource.
                this.slotB = new ConcurrentHashMap<>();
                this.slotC = new PythonRuntime(App.instance);
                return;
            case 12:
                this.slotB = new AtomicLong();
                this.slotC = new AtomicLong();
                this.slotD = new AtomicLong();
                return;
            case 22:
                this.slotB = new v_2(1);
                // slotC and slotD share one instance.
                this.slotD = this.slotC = new v_2(0);
                return;
            case 25:
                {
                    com.bumptech.glide.a_2 first = new com.bumptech.glide.a_2(24);
                    com.bumptech.glide.a_2 second = new com.bumptech.glide.a_2(23);
                    this.slotB = new HashSet<>();
                    this.slotC = first;
                    this.slotD = second;
                    return;
                }
            default:
                // Any other kind builds the spider registry that findSpider, setSpiderSource and
                // proxyRequest read: a jar loader, a nested kind-3 holder and a JS loader.
                this.slotB = new JarSpiderLoader(0);
                this.slotC = new DanmakuHolder(3);
                this.slotD = new JsSpiderLoader(2);
                return;
        }
    }

    public DanmakuHolder(Context context, TypedArray attributes) {
        this.kind = 21;
        // Used by getDrawableAttr, getColorStateListAttr, getFontAttr and getAppCompatDrawable,
        // which read the context from slotB and the attributes from slotC.
        this.slotB = context;
        this.slotC = attributes;
    }

    public DanmakuHolder(ObjectPool pool, ItemFactory factory, Resetter resetter) {
        this.kind = 1;
        // The pool, factory and resetter that acquireObject and releaseObject use.
        this.slotD = pool;
        this.slotB = factory;
        this.slotC = resetter;
    }

    public DanmakuHolder(PassthroughInputStream stream, ArrayList parsers, ArrayPool arrayPool) {
        this.kind = 26;
        // Both null checks run before any slot is set. The stream and the array pool go to the
        // object in slotB, which getImageType, anyParserMatches, decodeBitmap and
        // getImageOrientation read back.
        Checks.checkNotNull(arrayPool, "Argument must not be null");
        this.slotC = arrayPool;
        Checks.checkNotNull(parsers, "Argument must not be null");
        this.slotD = parsers;
        this.slotB = new h_2(stream, arrayPool);
    }
}
