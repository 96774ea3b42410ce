/*
 * Exercises the AppUtils helpers under Robolectric, one test per area: logging, files and app
 * folders, SQLite counters, byte order, JavaScript, image-type detection across parsers, tree
 * filtering, icon tinting, key dispatch, cast launching, machine checks and small value rules.
 * Each test calls the helpers directly and asserts on what they leave behind, such as captured log
 * items, files on disk, started intents or changed fakes. Tests share App.instance with its cache
 * and files folders and the default shared preferences. machineChecks swaps the static
 * AppUtils.isTagEnabledMethod and sets it back to null, so later calls take the default path
 * again.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ImageView;

import arraypool.ArrayPool;

import cast.CastContext;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerix.android.tv.App;

import database.DbConnection;

import filters.Filterable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.EvaluatorException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import parser.ImageTypeParser;

import resources.ResourceSource;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void logsWithTheTagAndTheTrailingThrowable() {
        Exception err = new Exception("boom");
        AppUtils.logInfo("a", "x=%d", 5);
        AppUtils.logWarning("a", "failed", err);
        AppUtils.logError("a", "%s and %s", "p", "q", err);
        // All three helpers log under the tag that toLogTag builds from "a", so the items are
        // fetched as cr_a and come back in call order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("cr_a");
        // The format x=%d with 5 expands to x=5, and with no throwable given the item carries
        // none.
        assertEquals("x=5", logs.get(0).msg);
        assertNull(logs.get(0).throwable);
        assertEquals("failed", logs.get(1).msg);
        // A trailing throwable is passed on as the item's throwable, not consumed as a format
        // argument.
        assertSame(err, logs.get(1).throwable);
        // Here err follows two %s arguments; only p and q fill the format, err is still taken as
        // the throwable, and the level is ERROR.
        assertEquals("p and q", logs.get(2).msg);
        assertEquals(android.util.Log.ERROR, logs.get(2).type);
        // foo, cr.foo and cr_foo all become cr_foo, so an existing cr. or cr_ prefix is not
        // doubled.
        assertEquals("cr_foo", AppUtils.toLogTag("foo"));
        assertEquals("cr_foo", AppUtils.toLogTag("cr.foo"));
        assertEquals("cr_foo", AppUtils.toLogTag("cr_foo"));
    }

    @Test
    public void fileHelpers() throws IOException {
        File dir = new File(App.instance.getCacheDir(), "t");
        File file = new File(dir, "b.txt");
        // The folder t is not created before this call, so the write has to make it for the read
        // below to give hello.
        AppUtils.writeStreamToFile(file, new ByteArrayInputStream("hello".getBytes()));
        assertEquals("hello", AppUtils.readFileAsString(file));
        assertTrue(AppUtils.isNonEmptyFile(file));
        File copy = new File(dir, "a.txt");
        AppUtils.copyFile(file, copy);
        assertEquals("hello", AppUtils.readFileAsString(copy));
        // Copying from a file that does not exist neither throws nor empties the target, which
        // still reads hello.
        AppUtils.copyFile(new File(dir, "missing"), copy);
        assertEquals("hello", AppUtils.readFileAsString(copy));
        // Reading a directory as a file gives the empty string.
        assertEquals("", AppUtils.readFileAsString(dir));
        // createFileWithPermissions on an existing file leaves it with length 0, so isNonEmptyFile
        // then reports false.
        assertEquals(0, AppUtils.createFileWithPermissions(copy).length());
        assertFalse(AppUtils.isNonEmptyFile(copy));
        assertArrayEquals("xy".getBytes(), AppUtils.readStream(new ByteArrayInputStream("xy".getBytes())));
        // The list comes back sorted so that a.txt precedes b.txt even though b.txt was written
        // first; listing a plain file gives an empty list.
        assertEquals(Arrays.asList(copy, file), AppUtils.listSortedFiles(dir));
        assertTrue(AppUtils.listSortedFiles(file).isEmpty());
        // a made file grants group and others nothing that a plain new file lacks
        File plain = new File(dir, "plain");
        plain.createNewFile();
        Set<PosixFilePermission> granted = Files.getPosixFilePermissions(copy.toPath());
        // The set difference keeps only the bits copy has beyond the plain file, and the assert
        // message prints that set if it fails.
        granted.removeAll(Files.getPosixFilePermissions(plain.toPath()));
        assertTrue(granted.toString(), granted.stream().allMatch(p -> p.name().startsWith("OWNER")));
        // A nested sub/deep folder makes deleteRecursively go more than one level down before dir
        // itself can be removed.
        new File(dir, "sub/deep").mkdirs();
        AppUtils.deleteRecursively(dir);
        assertFalse(dir.exists());
    }

    @Test
    public void appFolders() {
        File cache = App.instance.getCacheDir();
        // Jar files live under cache/jar, the same key gives an equal File, and the name is 32
        // lowercase hex digits plus .jar.
        assertEquals(new File(cache, "jar"), AppUtils.getJarFile("k").getParentFile());
        assertEquals(AppUtils.getJarFile("k"), AppUtils.getJarFile("k"));
        assertTrue(AppUtils.getJarFile("k").getName().matches("[0-9a-f]{32}\\.jar"));
        // getPyCacheDir makes its folder, so it already exists as a directory when returned.
        assertTrue(AppUtils.getPyCacheDir().isDirectory());
        assertEquals(new File(cache, "epg/e"), AppUtils.getEpgFile("e"));
        assertEquals(new File(App.instance.getFilesDir(), "i"), AppUtils.getInternalFile("i"));
        File external = Environment.getExternalStorageDirectory();
        // x.txt is created first; with it in place, file:/x.txt resolves under external storage,
        // while nothere, without the scheme, comes back as the bare relative path.
        AppUtils.createFileWithPermissions(new File(external, "x.txt"));
        assertEquals(new File(external, "x.txt"), AppUtils.getExternalFile("file:/x.txt"));
        assertEquals(new File("nothere"), AppUtils.getExternalFile("nothere"));
        assertEquals(new File(external, "TV"), AppUtils.getTvDir());
        assertEquals(new File(cache, "jpa"), AppUtils.getJpaDir());
        // getThunderCacheFile creates the folder it returns.
        assertTrue(AppUtils.getThunderCacheFile("k").isDirectory());
        // getConfiguredCacheDir reads thunder_cache_dir: unset gives the cache dir, an existing
        // folder is used as is and also holds thunder/k, and a path that does not exist falls back
        // to the cache dir.
        assertEquals(cache, AppUtils.getConfiguredCacheDir());
        File other = App.instance.getFilesDir();
        setCacheSetting(other.getAbsolutePath());
        assertEquals(other, AppUtils.getConfiguredCacheDir());
        assertEquals(new File(other, "thunder/k"), AppUtils.getThunderCacheFile("k"));
        setCacheSetting("/no/such/dir");
        assertEquals(cache, AppUtils.getConfiguredCacheDir());
    }

    /**
     * commit writes synchronously, so the very next getConfiguredCacheDir call already sees the
     * new value.
     */
    private static void setCacheSetting(String value) {
        PreferenceManager.getDefaultSharedPreferences(App.instance).edit().putString("thunder_cache_dir", value).commit();
    }

    @Test
    public void sqliteChangesAndLastRowId() {
        // A null path opens an in-memory database, so nothing is left on disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (x INTEGER)");
        db.execSQL("INSERT INTO t VALUES (1), (2)");
        DbConnection connection = new DbConnection(db);
        // One INSERT of two rows counts two changes and leaves rowid 2 as the last insert.
        assertEquals(2, AppUtils.queryChangesCount(connection));
        assertEquals(2, AppUtils.queryLastInsertRowId(connection));
        // The UPDATE matches no row, since no x is above 5, and after it queryLastInsertRowId
        // gives -1 instead of the earlier 2.
        db.execSQL("UPDATE t SET x = 0 WHERE x > 5");
        assertEquals(-1, AppUtils.queryLastInsertRowId(connection));
    }

    @Test
    public void byteOrder() {
        byte[] b = new byte[8];
        // -2 is 0xFFFFFFFE, so big-endian order puts FF FF FF FE into bytes 0 to 3, and reading
        // them back gives -2.
        AppUtils.writeIntBigEndian(-2, 0, b);
        assertArrayEquals(new byte[] {-1, -1, -1, -2}, Arrays.copyOf(b, 4));
        assertEquals(-2, AppUtils.readIntBigEndian(0, b));
        // Little-endian order puts the low byte FE first, so b[4] is -2 as a signed byte.
        AppUtils.writeIntLittleEndian(-2, 4, b);
        assertEquals(-2, b[4]);
        assertEquals(-2, AppUtils.readIntLittleEndian(4, b));
        // writeLongBigEndian takes the array first, unlike the int writers; 0x0000000100000002
        // fills all eight bytes and overwrites both ints written above.
        AppUtils.writeLongBigEndian(b, 0, 0x0000000100000002L);
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 2}, b);
    }

    @Test
    public void javaScript() {
        // The source is run, then f is called with the remaining arguments; + on the strings a and
        // b concatenates to ab.
        assertEquals("ab", AppUtils.evaluateJavaScript("function f(x, y) { return x + y; }", "f", "a", "b"));
        AppUtils.compileJavaScript("var a = 1;");
        // A syntax error comes out of compileJavaScript as Rhino's EvaluatorException.
        assertThrows(EvaluatorException.class, () -> AppUtils.compileJavaScript("var = ;"));
    }

    /** Knows a stream or buffer that starts with its letter; reads three bytes first. */
    public static ImageTypeParser parser(char letter, ImageType type, boolean fails) {
        return new ImageTypeParser() {
            public ImageType getType(InputStream is) throws IOException {
                // Three bytes are consumed before any answer, so a caller that hands the same
                // stream to the next parser has to rewind it first.
                int first = is.read();
                is.read();
                is.read();
                // With fails set the bytes are already read when the IOException is thrown, which
                // lets a test check whether the stream was reset afterwards.
                if (fails) {
                    throw new IOException("bad");
                }
                return first == letter ? type : ImageType.UNKNOWN;
            }

            public ImageType getTypeFromBuffer(ByteBuffer buffer) {
                // get() reads one byte and advances the buffer's position.
                return buffer.get() == letter ? type : ImageType.UNKNOWN;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                // 6 for its own type and -1 otherwise gives the tests a value they can recognise.
                return getType(is) == type ? 6 : -1;
            }

            public boolean matches(InputStream is, ArrayPool pool) throws IOException {
                return getType(is) == type;
            }
        };
    }

    @Test
    public void imageTypeAndOrientation() throws IOException {
        // Two parsers know P and the PNG one comes first, so getting PNG shows the list is tried
        // in order and the first answer other than UNKNOWN wins.
        ArrayList parsers = new ArrayList(List.of(parser('G', ImageType.GIF, false), parser('P', ImageType.PNG, false),
                parser('P', ImageType.JPEG, false)));
        // This stream cannot mark, yet the P parser still sees P after the G parser has read three
        // bytes, so getImageType restores the start between parsers even then.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream("PNG".getBytes())) {
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageType.PNG, AppUtils.getImageType(parsers, noMark, new ArrayPool()));
        // Orientation 6 comes from the PNG parser; for xyz no parser matches and the result is -1.
        assertEquals(6, AppUtils.getOrientation(parsers, new ByteArrayInputStream("PNG".getBytes()), new ArrayPool()));
        assertEquals(-1, AppUtils.getOrientation(parsers, new ByteArrayInputStream("xyz".getBytes()), new ArrayPool()));
        // The buffer form still gets PNG after the G parser has advanced the buffer by one byte,
        // so the position is restored between parsers.
        assertEquals(ImageType.PNG, AppUtils.getImageTypeFromBuffer(parsers, ByteBuffer.wrap("PNG".getBytes())));
        ByteArrayInputStream stream = new ByteArrayInputStream("PNG".getBytes());
        ArrayList failing = new ArrayList(List.of(parser('P', ImageType.PNG, true)));
        assertThrows(IOException.class, () -> AppUtils.getImageType(failing, stream, new ArrayPool()));
        // After the parser throws, the stream is back at its start and the next read gives P
        // again.
        assertEquals('P', stream.read());
        // A null stream or buffer gives UNKNOWN, and orientation -1.
        assertEquals(ImageType.UNKNOWN, AppUtils.getImageType(parsers, null, new ArrayPool()));
        assertEquals(-1, AppUtils.getOrientation(parsers, null, new ArrayPool()));
        assertEquals(ImageType.UNKNOWN, AppUtils.getImageTypeFromBuffer(parsers, null));
    }

    @Test
    public void filterToCollectionStrictAndNot() {
        ResourceSource root = new ResourceSource();
        ResourceSource child = new ResourceSource();
        ResourceSource grandChild = new ResourceSource();
        ResourceSource other = new ResourceSource();
        // root has children child and other, grandChild sits under child, and the filter rejects
        // only other.
        root.children.addAll(List.of(child, other));
        child.children.add(grandChild);
        boolean[] strict = {true};
        int[] updates = {0};
        Filterable filterable = new Filterable() {
            public boolean isStrict() {
                return strict[0];
            }

            public void update() {
                updates[0]++;
            }

            public boolean matches(ResourceSource node) {
                return node != other;
            }
        };
        // In strict mode root itself is left out and other is dropped, giving child then
        // grandChild.
        assertEquals(List.of(child, grandChild), AppUtils.filterToCollection(filterable, root));
        strict[0] = false;
        // Without strict mode root is added at the front.
        assertEquals(List.of(root, child, grandChild), AppUtils.filterToCollection(filterable, root));
        assertEquals(4, updates[0]);
    }

    /** Records the tint it is given. */
    static class TintedDrawable extends ColorDrawable {
        /**
         * Last tint list handed in, null until setTintList is called.
         */
        ColorStateList tint;
        PorterDuff.Mode mode;

        public void setTintList(ColorStateList tint) {
            this.tint = tint;
        }

        public void setTintMode(PorterDuff.Mode mode) {
            this.mode = mode;
        }
    }

    @Test
    public void tint() {
        // A plain ColorDrawable becomes a tint list whose default color is its color.
        assertEquals(Color.RED, AppUtils.toTintList(new ColorDrawable(Color.RED)).getDefaultColor());
        ColorStateList stateful = new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {Color.RED, Color.BLUE});
        // A ColorStateListDrawable hands back its own list object, not a new one.
        assertSame(stateful, AppUtils.toTintList(new ColorStateListDrawable(stateful)));
        assertNull(AppUtils.toTintList(null));
        TextInputLayout layout = new TextInputLayout(App.instance);
        CheckableImageButton button = new CheckableImageButton(App.instance);
        TintedDrawable drawable = new TintedDrawable();
        button.setImageDrawable(drawable);
        // The button is not pressed, so the empty-state entry BLUE applies and the drawable gets a
        // single-color BLUE list; the SRC_IN mode is passed through.
        AppUtils.applyIconTint(layout, button, stateful, PorterDuff.Mode.SRC_IN);
        assertEquals(ColorStateList.valueOf(Color.BLUE).toString(), drawable.tint.toString());
        assertEquals(PorterDuff.Mode.SRC_IN, drawable.mode);
        ColorStateList plain = ColorStateList.valueOf(Color.GREEN);
        // A list without states is passed on as the same object, and a null mode is accepted.
        AppUtils.applyIconTint(layout, button, plain, null);
        assertSame(plain, drawable.tint);
        // applyStatefulIconTint keeps a plain list as is, but resolves the stateful one to BLUE
        // for the current state.
        AppUtils.applyStatefulIconTint(layout, button, plain);
        assertSame(plain, drawable.tint);
        AppUtils.applyStatefulIconTint(layout, button, stateful);
        assertEquals(Color.BLUE, drawable.tint.getDefaultColor());
        // With a null second argument and no click listener, the button is neither focusable,
        // clickable, pressable nor long-clickable, and importantForAccessibility is 2, Android's
        // "no".
        AppUtils.updateClickableState(button, null);
        assertFalse(button.isFocusable() || button.isClickable() || button.pressable || button.isLongClickable());
        assertEquals(2, button.getImportantForAccessibility());
        // A click listener set first and a listener passed as the second argument turn all four
        // flags on, and accessibility becomes 1, Android's "yes".
        button.setOnClickListener(v -> { });
        AppUtils.updateClickableState(button, v -> true);
        assertTrue(button.isFocusable() && button.isClickable() && button.pressable && button.isLongClickable());
        assertEquals(1, button.getImportantForAccessibility());
    }

    @Test
    public void dispatchKeyEventToWindow() {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        List<KeyEvent> seen = new ArrayList<>();
        // The first argument handles the event; its true result is returned and it receives the
        // same event object.
        assertTrue(AppUtils.dispatchKeyEventToWindow(e -> seen.add(e), null, null, event));
        assertEquals(List.of(event), seen);
        // With no handler the dispatch reports false.
        assertFalse(AppUtils.dispatchKeyEventToWindow(null, null, null, event));
    }

    @Test
    public void startCastAction() {
        // The callback fills in the url of the action it receives, and that same action travels as
        // the extra.castAction extra of the started intent.
        AppUtils.startCastAction(new CastContext(App.instance), action -> {
            ((com.android.cast.dlna.dmr.CastAction) action).url = "http://v";
            return null;
        });
        Intent intent = Shadows.shadowOf(App.instance).getNextStartedActivity();
        assertEquals("com.tornerix.android.tv.cast", intent.getAction());
        // FLAG_ACTIVITY_NEW_TASK is the only flag, as starting an activity from the application
        // context rather than an activity requires it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertEquals("http://v", ((com.android.cast.dlna.dmr.CastAction) intent.getSerializableExtra("extra.castAction")).url);
    }

    @Test
    public void machineChecks() throws NoSuchMethodException {
        // Under this Robolectric setup detectNativeArch gives 1.
        assertEquals(1, AppUtils.detectNativeArch());
        // The upper-cased Build.CPU_ABI still matches, so the comparison ignores case.
        assertTrue(AppUtils.isCpuAbi(Build.CPU_ABI.toUpperCase()));
        assertFalse(AppUtils.isCpuAbi("none"));
        // With no override installed, isTracingEnabled agrees with android.os.Trace.isEnabled.
        assertEquals(android.os.Trace.isEnabled(), AppUtils.isTracingEnabled());
        // Pointing isTagEnabledMethod at tagEnabled, which throws, shows the exception comes out
        // of the reflective call as IllegalStateException, not wrapped in another exception.
        AppUtils.isTagEnabledMethod = AppUtilsTest.class.getDeclaredMethod("tagEnabled", long.class);
        assertThrows(IllegalStateException.class, AppUtils::isTracingEnabled);
        // The field is static, so it is reset here or later tests would still call tagEnabled.
        AppUtils.isTagEnabledMethod = null;
    }

    /**
     * Has the long-to-Boolean shape that isTagEnabledMethod is invoked with, and throws on every
     * call.
     */
    static Boolean tagEnabled(long tag) {
        throw new IllegalStateException();
    }

    @Test
    public void smallRules() {
        // Arguments are value, lower bound, upper bound: 1 rises to 2, 9 drops to 5, and 3 stays.
        assertEquals(2, AppUtils.clampInt(1, 2, 5));
        assertEquals(5, AppUtils.clampInt(9, 2, 5));
        assertEquals(3, AppUtils.clampInt(3, 2, 5));
        assertEquals(0.5f, AppUtils.clampFloat(0.5f, 0f, 1f), 0f);
        assertEquals(1f, AppUtils.clampFloat(2f, 0f, 1f), 0f);
        assertEquals(0f, AppUtils.clampFloat(-2f, 0f, 1f), 0f);
        // Radixes 2 to 36 pass; 37 and 1 throw, with the range in the message.
        AppUtils.checkRadix(36);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AppUtils.checkRadix(37));
        assertEquals("radix 37 was not in valid range 2..36", e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> AppUtils.checkRadix(1));
        // null sorts before any string and equals null; two strings use their natural order.
        assertEquals(0, AppUtils.compareNullable(null, null));
        assertEquals(-1, AppUtils.compareNullable(null, "a"));
        assertEquals(1, AppUtils.compareNullable("a", null));
        assertTrue(AppUtils.compareNullable("a", "b") < 0);
        // The third argument turns on case-insensitive matching; a and b never match.
        assertTrue(AppUtils.charsMatch('a', 'A', true));
        assertFalse(AppUtils.charsMatch('a', 'A', false));
        assertFalse(AppUtils.charsMatch('a', 'b', true));
        // Codes 0 to 6 map in order to FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_CROP
        // and CENTER_INSIDE.
        assertEquals(ImageView.ScaleType.FIT_XY, AppUtils.toScaleType(0));
        assertEquals(ImageView.ScaleType.FIT_START, AppUtils.toScaleType(1));
        assertEquals(ImageView.ScaleType.FIT_CENTER, AppUtils.toScaleType(2));
        assertEquals(ImageView.ScaleType.FIT_END, AppUtils.toScaleType(3));
        assertEquals(ImageView.ScaleType.CENTER, AppUtils.toScaleType(4));
        assertEquals(ImageView.ScaleType.CENTER_CROP, AppUtils.toScaleType(5));
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, AppUtils.toScaleType(6));
    }
}
