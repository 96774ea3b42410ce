/*
 * Robolectric tests, mostly of DanmakuHolder, whose constructors each prepare it for a different
 * job: pooling objects, reading image headers, relaying HTTP events, returning binding roots,
 * reading styled attributes, downloading a file, printing values, building mask animations and
 * locating a library file. Most tests build a holder through one of these constructors and check
 * it through its methods or its slotB and slotC fields. The first test instead checks how
 * DanmakuView turns taps into click callbacks.
 */
package app.danmaku;

import static app.util.AppUtilsTest.parser;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import animatable.IntegerValue;
import animatable.ShapeValue;

import animation.IntegerAnimation;
import animation.ShapeAnimation;

import arraypool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.h_2;
import com.sun.net.httpserver.HttpServer;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.custom.CustomLeftRightLayout;
import com.tornerix.android.tv.ui.custom.ProgressLayout;

import danmakulist.DanmakuList;

import danmakumodel.DanmakuItem;

import factory.PoolableItem;
import factory.StateVerifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mask.MaskSpec;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.eclipse.jetty.client.c_2;
import org.eclipse.jetty.client.n_2;
import org.eclipse.jetty.client.q_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pools.ObjectPool;

import reset.Resetter;

import support.PassthroughInputStream;

import tostring.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class DanmakuHolderTest {

    /**
     * Sends a down event and then an up event at the same point, 50 ms apart, then runs the main
     * looper for one second so any queued work finishes before the caller makes its assertions.
     */
    static void tap(DanmakuView view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void tapReachesTheClickListenerWithTheDanmakuHit() {
        DanmakuView view = new DanmakuView(App.instance);
        DanmakuList visible = new DanmakuList(0);
        DanmakuItem top = new DanmakuItem(0, 0, 100, 20);
        DanmakuItem bottom = new DanmakuItem(0, 50, 100, 70);
        visible.add(top);
        visible.add(bottom);
        view.visibleDanmakus = visible;
        // This tap comes before any listener is set, so it must not show up in clicks.
        tap(view, 10, 60);
        List<Object> clicks = new ArrayList<>();
        view.setOnDanmakuClickListener(hits -> clicks.add(hits.items));
        // The expected hits contain only bottom: its values 50 and 70 bracket y 60, while top's 0
        // and 20 do not.
        tap(view, 10, 60);
        assertEquals(List.of(List.of(bottom)), clicks);
        // y 40 falls between the two items and hits neither, so the click count stays at one.
        tap(view, 10, 40);
        assertEquals(1, clicks.size());
    }

    /**
     * A list that is also a PoolableItem. Its StateVerifier has a recycled flag that the test sets
     * and reads to follow the item through the pool.
     */
    static class Item extends ArrayList<Object> implements PoolableItem {
        final StateVerifier verifier = new StateVerifier();

        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void objectPool() {
        DanmakuHolder holder = new DanmakuHolder(new ObjectPool(1), () -> {
            Item item = new Item();
            // The factory makes items already marked recycled, so reading false after
            // acquireObject shows that acquiring clears the flag.
            item.verifier.recycled = true;
            return item;
        }, new Resetter(0));
        Item item = (Item) holder.acquireObject();
        assertFalse(item.verifier.recycled);
        item.add("x");
        assertTrue(holder.releaseObject(item));
        // Releasing the item sets recycled again, and with Resetter(0) it also empties the list.
        assertTrue(item.verifier.recycled && item.isEmpty());
        Item second = new Item();
        second.add("y");
        // The pool of one already holds item, so second is refused.
        assertFalse(holder.releaseObject(second));
        // Acquiring returns the pooled item itself rather than making a new one.
        assertSame(item, holder.acquireObject());
        second.add("y");
        // A fresh pool with Resetter(1) accepts second, and the next check fixes what second holds
        // afterwards.
        assertTrue(new DanmakuHolder(new ObjectPool(1), Item::new, new Resetter(1)).releaseObject(second));
        assertEquals(List.of("y"), second);
    }

    @Test
    public void imageReading() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 3 by 2 PNG, so both the header parsers and the bitmap decoder read valid
        // bytes.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ArrayList parsers = new ArrayList(List.of(parser('G', ImageType.GIF, false), parser((char) 0x89, ImageType.PNG, false),
                parser('x', ImageType.JPEG, true)));
        DanmakuHolder reader = new DanmakuHolder(new PassthroughInputStream(new ByteArrayInputStream(png.toByteArray())), parsers,
                new ArrayPool());
        // The expected PNG type matches the parser listed with 0x89, which is the first byte of
        // the PNG signature.
        assertEquals(ImageType.PNG, reader.getImageType());
        assertEquals(6, reader.getImageOrientation());
        assertTrue(reader.anyParserMatches());
        // Once that parser is removed, anyParserMatches throws IOException, which shows the reader
        // uses the live list on each call.
        parsers.remove(1);
        assertThrows(IOException.class, reader::anyParserMatches);
        // The next byte read through slotB is still 0x89, the file's first byte, so reading the
        // header left the position at the start.
        assertEquals(0x89, ((h_2) reader.slotB).b.read());
        parsers.clear();
        // With an empty parser list, anyParserMatches returns false instead of throwing.
        assertFalse(reader.anyParserMatches());
        // Decoding still gives the full 3 by 2 image after all the header reads.
        Bitmap bitmap = reader.decodeBitmap(new BitmapFactory.Options());
        assertEquals(List.of(3, 2), List.of(bitmap.getWidth(), bitmap.getHeight()));
        reader.stopGrowingBuffers();
        assertEquals(((h_2) reader.slotB).b.buffer.length, ((h_2) reader.slotB).b.markLimit);
    }

    @Test
    public void httpListenerRestoresTheCapturedListener() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy of the n_2 interface that records the name of each method called on it
        // and returns null.
        n_2 captured = (n_2) Proxy.newProxyInstance(n_2.class.getClassLoader(), new Class[] {n_2.class}, (p, method, args) -> {
            calls.add(method.getName());
            return null;
        });
        q_2 request = new q_2();
        request.setEventListener(captured);
        int[] done = {0};
        DanmakuHolder holder = new DanmakuHolder(new c_2(() -> done[0]++), request);
        List<Runnable> events = List.of(() -> holder.l(new Throwable()), () -> holder.f(new Exception()), holder::e, holder::i);
        for (Runnable event : events) {
            // The listener is cleared before each event, so the check after it shows the holder
            // puts captured back itself.
            request.setEventListener(null);
            event.run();
            assertSame(captured, request.getEventListener());
        }
        assertEquals(List.of(4, 1), List.of(request.status, done[0]));
        holder.m();
        holder.c(null, null);
        // The recorded names follow the order of the calls and leave out i.
        assertEquals(List.of("l", "f", "e", "m", "c"), calls);
    }

    @Test
    public void bindingRoots() {
        Context c = App.instance;
        // Eight roots, listed in the same order as the constructor kinds 4 to 11.
        ViewGroup[] roots = {new ProgressLayout(c), new LinearLayout(c), new CustomLeftRightLayout(c), new LinearLayout(c),
                new LinearLayout(c), new RelativeLayout(c), new LinearLayout(c), new LinearLayout(c)};
        for (int i = 0; i < roots.length; i++) {
            // kind is 4 plus the index, so the ProgressLayout goes with kind 4 and the last
            // LinearLayout with kind 11. Each call must return the very view it was given.
            assertSame(roots[i], new DanmakuHolder(roots[i], null, null, 4 + i).getRoot());
        }
        // Kind 5 takes a LinearLayout, so a FrameLayout makes getRoot throw ClassCastException.
        assertThrows(ClassCastException.class, () -> new DanmakuHolder(new FrameLayout(c), null, null, 5).getRoot());
    }

    /**
     * Obtains styled attributes for background, textColor and fontFamily; fontFamily is never set
     * in the attribute set.
     */
    static DanmakuHolder styled(String background, String textColor) {
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, background)
                .addAttribute(android.R.attr.textColor, textColor).build();
        return DanmakuHolder.obtainFromAttrs(App.instance, set, new int[] {android.R.attr.background, android.R.attr.textColor,
                android.R.attr.fontFamily}, 0);
    }

    @Test
    public void styledAttributes() {
        // This call uses resource references; the second holder uses literal hex colours.
        DanmakuHolder withIds = styled("@android:drawable/ic_delete", "@android:color/white");
        // A drawable resource gives something other than a ColorDrawable, and getAppCompatDrawable
        // can load it.
        assertFalse(withIds.getDrawableAttr(0) instanceof ColorDrawable);
        assertNotNull(withIds.getAppCompatDrawable(0));
        assertEquals(Color.WHITE, withIds.getColorStateListAttr(1).getDefaultColor());
        // fontFamily was never set, so getFontAttr returns null.
        assertNull(withIds.getFontAttr(2, 0, null));
        DanmakuHolder plain = styled("#ff0000", "#00ff00");
        assertEquals(Color.RED, ((ColorDrawable) plain.getDrawableAttr(0)).getColor());
        // With a literal colour, getAppCompatDrawable returns null, although getDrawableAttr still
        // gives a ColorDrawable.
        assertNull(plain.getAppCompatDrawable(0));
        assertEquals(Color.GREEN, plain.getColorStateListAttr(1).getDefaultColor());
        plain.recycleStyles();
        // After recycleStyles, using the TypedArray held in slotC throws.
        assertThrows(RuntimeException.class, () -> ((TypedArray) plain.slotC).getResourceId(0, 0));
    }

    @Test
    public void downloadToFile() throws IOException {
        // A local server on a free port that answers every request with status 200 and the
        // four-byte body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("body".getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/f";
        File file = new File(App.instance.getCacheDir(), "d.bin");
        try {
            // downloadToFile returns the File it wrote, which is read back here.
            assertEquals("body", app.util.AppUtils.readFileAsString(new DanmakuHolder(url, file).downloadToFile()));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the download throws, and the file from the first download is
        // gone afterwards.
        assertThrows(RuntimeException.class, () -> new DanmakuHolder(url, file).downloadToFile());
        assertFalse(file.exists());
    }

    @Test
    public void valuesToString() {
        // A holder with no values prints as its name followed by empty braces.
        assertEquals("Name{}", new DanmakuHolder("Name").toString());
        DanmakuHolder holder = new DanmakuHolder("Name");
        ValueHolder first = new ValueHolder(0, false);
        // The first holder in the chain keeps a null value and the next one holds an int array;
        // toString prints null and then the array's elements, separated by a comma.
        first.next = new ValueHolder(0, false);
        first.next.value = new int[] {1, 2};
        ((ValueHolder) holder.slotC).next = first;
        assertEquals("Name{null, [1, 2]}", holder.toString());
    }

    @Test
    public void maskAnimations() {
        List<Object> shapes = List.of("s");
        List<Object> opacities = List.of(1);
        MaskSpec mask = new MaskSpec(new ShapeValue(shapes), new IntegerValue(opacities));
        DanmakuHolder holder = new DanmakuHolder(List.of(mask, mask));
        // Two masks give two animations in slotB, one for each mask.
        assertEquals(2, ((List) holder.slotB).size());
        // The animations keep the keyframe lists themselves rather than copies, as assertSame
        // shows.
        assertSame(shapes, ((ShapeAnimation) ((List) holder.slotB).get(1)).keyframes);
        assertSame(opacities, ((IntegerAnimation) ((List) holder.slotC).get(1)).keyframes);
    }

    @Test
    public void gifLibFile() {
        // The file is expected in the app's private lib directory under the library's fixed file
        // name.
        File file = new DanmakuHolder(0, false).getGifLibFile(App.instance);
        assertEquals(new File(App.instance.getDir("lib", 0), "libpl_droidsonroids_gif.so"), file);
    }
}
