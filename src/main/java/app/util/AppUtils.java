/*
 * Gathers unrelated static helpers that share only a few cached static fields, alongside abstract
 * methods that subclasses implement. They cover tagged logging with optional format arguments and
 * a trailing throwable, byte-order packing, and file and cache-directory handling built on
 * ensureDirectory and deleteRecursively. They also probe image headers through a list of parsers,
 * read SQLite row counts and row ids, run JavaScript through Rhino, and tint or enable icon
 * buttons. Key events get routed to activities and dialogs on releases before Android P.
 * Reflection lookups are cached in static fields, so each is tried only once per process.
 */
package app.util;

import callbacks.Callback;

import cast.CastContext;

import checks.KotlinChecks;

import common.CloseUtils;

import comparators.FileComparator;

import core.AppContext;

import database.DbConnection;
import database.DbStatement;

import entries.Entry;

import factories.ArrayListFactory;

import filters.Filterable;
import filters.ItemList;
import filters.PredicateFilter;

import hashing.HashUtils;

import parser.ImageTypeParser;

import itemsets.ItemSet;

import keyevents.KeyEventComponent;
import keyevents.TagHolder;
import keyevents.ViewHelper;

import logging.TagLogger;

import arraypool.ArrayPool;

import ranges.IntInterval;

import resources.ResourceSource;
import resources.TypedIterator;

import bitmap.RewindableStream;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.tornerix.android.tv.R;

import androidx.appcompat.widget.P0_2;
import androidx.core.widget.j_2;
import androidx.leanback.widget.P_2;

import com.android.cast.dlna.dmr.CastAction;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

public abstract class AppUtils implements j_2 {
    /**
     * Set after the first lookup of the dialog key-listener field, even when that lookup fails, so
     * a missing field is never searched for again.
     */
    public static boolean onKeyListenerLookedUp = false;
    /**
     * Set after the first lookup of the action bar's menu-key method, whether or not it was found,
     * so the lookup runs at most once.
     */
    public static boolean onMenuKeyLookedUp = false;
    public static final int NONE = 0;

    /**
     * Cached by isTracingEnabled on its reflection path; once it is set, later calls skip
     * Trace.isEnabled and go straight to reflection.
     */
    public static Method isTagEnabledMethod;
    public static Method onMenuKeyEventMethod;
    public static Field onKeyListenerField;
    /**
     * Holds 1 until detectNativeArch recognises the libc machine field; an unreadable file or an
     * unknown value leaves whatever was stored before.
     */
    public static int archType = 1;
    /**
     * Value of the hidden Trace.TRACE_TAG_APP constant, read once by reflection and passed to
     * isTagEnabled.
     */
    public static long traceTagApp;

    /**
     * Formats only when there are arguments to use: with no throwable and any args, or with two or
     * more args. For example, args = [ex] returns msg untouched, so a literal % in it is safe.
     * Args = ["id", ex] formats, and the extra throwable argument is ignored by the format string
     * unless it references it.
     */
    public static String formatMessage(Throwable err, String msg, Object... args) {
        if ((err == null && args.length > 0) || args.length > 1) {
            return String.format(Locale.US, msg, args);
        }
        return msg;
    }

    /**
     * Returns null for any drawable that is not a plain color, and for ColorStateListDrawable
     * below Android Q, where that class is unavailable.
     */
    public static ColorStateList toTintList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static Drawable getAppCompatDrawable(Context context, int id) {
        return P0_2.d().f(context, id);
    }

    /**
     * Relies on changes() reporting rows touched by the most recent statement on this connection,
     * so it must be called right after the insert. If nothing changed, it returns -1 instead of a
     * stale row id.
     */
    public static final long queryLastInsertRowId(DbConnection connection) {
        KotlinChecks.checkNotNull(connection, "connection");
        if (queryChangesCount(connection) == 0) {
            return -1L;
        }
        DbStatement statement = connection.prepare("SELECT last_insert_rowid()");
        long rowId;
        try {
            statement.step();
            rowId = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseUtils.closeFinally(statement, th);
                throw th2;
            }
        }
        // Closes the statement on the success path; a null cause means no exception is pending.
        CloseUtils.closeFinally(statement, null);
        return rowId;
    }

    /**
     * Synchronized because every caller shares the static archType it writes. A file shorter than
     * 20 bytes makes readFully throw, which is caught here, so the previous archType is returned.
     */
    public static synchronized int detectNativeArch() {
        byte[] header = new byte[20];
        File file = new File(Environment.getRootDirectory(), "lib/libc.so");
        if (file.canRead()) {
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "r");
                randomAccessFile.readFully(header);
                // ELF e_machine field, stored little-endian at offset 18
                int machine = ((header[19] & 0xff) << 8) | (header[18] & 0xff);
                // Each recognised machine value sets archType to 3, 4, 2 or 5; any other value is
                // only logged.
                if (machine == 3) {
                    archType = 3;
                } else if (machine == 8) {
                    archType = 4;
                } else if (machine == 40) {
                    archType = 2;
                } else if (machine == 183) {
                    archType = 5;
                } else {
                    Log.e("NativeBitmapFactory", "libc.so is unknown arch: " + Integer.toHexString(machine));
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the file on every path, including after a read failure, and logs a close
                // error instead of throwing it.
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return archType;
    }

    /**
     * Wraps streams that cannot mark, then marks 5,242,880 bytes (5 MiB), which bounds how far any
     * parser may read before reset. Each parser is rewound in finally, so the next one starts at
     * byte 0 even if the previous one threw. The first result other than -1 wins, and -1 means no
     * parser knew the orientation.
     */
    public static int getOrientation(ArrayList parsers, InputStream inputStream, ArrayPool bufferPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int orientation = -1;
        for (int i = 0; i < parsers.size(); i++) {
            ImageTypeParser imageTypeParser = (ImageTypeParser) parsers.get(i);
            try {
                orientation = imageTypeParser.getOrientation(inputStream, bufferPool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return orientation;
    }

    /**
     * A throwable is recognised only in the last position. For example, ["a", ex] yields ex, and
     * [ex, "a"] yields null.
     */
    public static Throwable extractThrowable(Object[] args) {
        if (args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        if (!(last instanceof Throwable)) {
            return null;
        }
        return (Throwable) last;
    }

    /**
     * Returns the number of rows changed by the last statement on this connection; the long result
     * is narrowed to int.
     */
    public static final int queryChangesCount(DbConnection connection) {
        KotlinChecks.checkNotNull(connection, "connection");
        DbStatement statement = connection.prepare("SELECT changes()");
        long changes;
        try {
            statement.step();
            changes = statement.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseUtils.closeFinally(statement, th);
                throw th2;
            }
        }
        CloseUtils.closeFinally(statement, null);
        return (int) changes;
    }

    /**
     * Uses the same mark-and-reset scheme as getOrientation. A parser that reports UNKNOWN hands
     * the rewound stream to the next parser, and UNKNOWN is returned only when every parser fails
     * or the stream is null.
     */
    public static ImageHeaderParser.ImageType getImageType(ArrayList parsers, InputStream inputStream, ArrayPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        for (int i = 0; i < parsers.size(); i++) {
            ImageTypeParser imageTypeParser = (ImageTypeParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageTypeParser.getType(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Rewinds the buffer to position 0 after each parser, not to its incoming position, so a
     * buffer that started mid-way is left at 0.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromBuffer(ArrayList parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < parsers.size(); i++) {
            ImageTypeParser imageTypeParser = (ImageTypeParser) parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageTypeParser.getTypeFromBuffer(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                byteBuffer.position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * A throwable passed as the last argument becomes the log's stack trace, and the tag is
     * normalised by toLogTag.
     */
    public static void logInfo(String tag, String msg, Object... args) {
        Throwable err = extractThrowable(args);
        String message = formatMessage(err, msg, args);
        String logTag = toLogTag(tag);
        if (err != null) {
            Log.i(logTag, message, err);
        } else {
            Log.i(logTag, message);
        }
    }

    /**
     * Writes four bytes, most significant first. For example, 0x01020304 at offset 0 gives [01,
     * 02, 03, 04]. The buffer needs room for offset + 3.
     */
    public static void writeIntBigEndian(int value, int offset, byte[] buffer) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }

    /**
     * Mirror of writeIntBigEndian. For example, 0x01020304 gives [04, 03, 02, 01].
     */
    public static void writeIntLittleEndian(int value, int offset, byte[] buffer) {
        buffer[offset] = (byte) value;
        buffer[offset + 1] = (byte) (value >>> 8);
        buffer[offset + 2] = (byte) (value >>> 16);
        buffer[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Trace.isEnabled is tried first. Where it is missing, the linkage error is swallowed and the
     * hidden isTagEnabled is called by reflection instead.
     */
    public static boolean isTracingEnabled() {
        boolean enabled = false;
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        // Fall back to the hidden isTagEnabled API via reflection
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled is rethrown, unwrapped if it is unchecked.
            // Lookup and access failures are only logged, so they give false.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return enabled;
    }

    /**
     * Builds "<cache>/jar" and creates it when missing, so every call may touch the file system.
     */
    public static File getJarCacheDir() {
        File file = new File(getAppCacheDir() + File.separator + "jar");
        ensureDirectory(file);
        return file;
    }

    /**
     * The file name is the hash of the key plus ".jar", so equal keys map to the same cached file.
     */
    public static File getJarFile(String key) {
        return new File(getJarCacheDir(), HashUtils.hash(key).concat(".jar"));
    }

    /**
     * Lives under the user-configurable cache root, unlike the jar and py directories, which
     * always use the app cache.
     */
    public static File getJpaDir() {
        File file = new File(getConfiguredCacheDir() + File.separator + "jpa");
        ensureDirectory(file);
        return file;
    }

    /**
     * listFiles returns null when dir is not a directory or cannot be read; that case becomes an
     * empty mutable list. Otherwise the list is a fixed-size view over the sorted array.
     */
    public static List listSortedFiles(File dir) {
        File[] listFiles = dir.listFiles();
        if (listFiles != null) {
            Arrays.sort(listFiles, new FileComparator(5));
        }
        return listFiles == null ? new ArrayList() : Arrays.asList(listFiles);
    }

    /**
     * The top byte needs no mask because shifting it by 24 discards the sign-extended bits. For
     * example, [04, 03, 02, 01] reads as 0x01020304.
     */
    public static int readIntLittleEndian(int offset, byte[] data) {
        return (data[offset] & 255) | ((data[offset + 1] & 255) << 8) | ((data[offset + 2] & 255) << 16) | (data[offset + 3] << 24);
    }

    /**
     * Strips every "file:/" in the path and resolves the rest under external storage. For example,
     * "file:/movies/a.mp4" becomes <external>/movies/a.mp4. If that is missing, the bare relative
     * path is used, resolved against the process working directory.
     */
    public static File getExternalFile(String path) {
        String relativePath = path.replace("file:/", "");
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        return !file.exists() ? new File(relativePath) : file;
    }

    public static void writeLongBigEndian(byte[] b, int offset, long value) {
        // The high 32 bits go to offset..offset+3 and the low 32 bits to offset+4..offset+7, so
        // the buffer needs 8 bytes from offset.
        writeIntBigEndian((int) (value >>> 32), offset, b);
        writeIntBigEndian((int) (value & 4294967295L), offset + 4, b);
    }

    /**
     * Returns the same File whether or not mkdirs succeeded, so callers cannot tell a creation
     * failure from the result; only a successful creation is logged.
     */
    public static File ensureDirectory(File file) {
        if (!file.exists()) {
            if (file.mkdirs()) {
                TagLogger.tag("a").i("Created dir:" + file);
            }
        }
        return file;
    }

    /**
     * Gives every tag the "cr_" prefix once. For example, "cr_net" stays as is, "cr.net" becomes
     * "cr_net" and "net" becomes "cr_net".
     */
    public static String toLogTag(String tag) {
        String prefix = "cr_";
        if (tag.startsWith(prefix)) {
            return tag;
        }
        return prefix + tag.substring(tag.startsWith("cr.") ? 3 : 0, tag.length());
    }

    public static File getPyCacheDir() {
        File file = new File(getAppCacheDir() + File.separator + "py");
        ensureDirectory(file);
        return file;
    }

    /**
     * Decodes the whole file as UTF-8. A missing file or any read error returns an empty string
     * instead of throwing.
     */
    public static String readFileAsString(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                String text = new String(readStream(fileInputStream), Charset.forName("UTF-8"));
                fileInputStream.close();
                return text;
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * A stateful color list is collapsed into one color, chosen from the layout's drawable state
     * followed by the button's. The tint must therefore be reapplied whenever those states change.
     * mutate keeps the tint off other users of the same drawable state, and a null color list
     * clears the tint.
     */
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            Drawable mutated = drawable.mutate();
            if (colorStateList == null || !colorStateList.isStateful()) {
                mutated.setTintList(colorStateList);
            } else {
                int[] layoutState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
                System.arraycopy(buttonState, 0, combinedState, layoutState.length, buttonState.length);
                mutated.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                mutated.setTintMode(mode);
            }
            drawable = mutated;
        }
        // mutate may return the same instance, in which case setImageDrawable is skipped to avoid
        // a needless reset.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Reads to end of stream in 16 KiB chunks and closes the input stream on both success and
     * failure. A close error is attached as suppressed to the original exception.
     */
    public static byte[] readStream(InputStream inputStream) throws IOException {
        byte[] byteArray;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[16384];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        byteArrayOutputStream.write(buffer, 0, read);
                    } else {
                        byteArray = byteArrayOutputStream.toByteArray();
                        break;
                    }
                }
            } catch (Throwable th) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            byteArrayOutputStream.close();
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
        inputStream.close();
        return byteArray;
    }

    /**
     * Does nothing unless the button has a drawable and the color list is stateful, so plain tints
     * set elsewhere are kept. Otherwise it picks the color for the combined layout and button
     * states, as applyIconTint does.
     */
    public static void applyStatefulIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {
            int[] layoutState = textInputLayout.getDrawableState();
            int[] buttonState = checkableImageButton.getDrawableState();
            int[] combinedState = Arrays.copyOf(layoutState, layoutState.length + buttonState.length);
            System.arraycopy(buttonState, 0, combinedState, layoutState.length, buttonState.length);
            int colorForState = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
            Drawable mutated = drawable.mutate();
            mutated.setTintList(ColorStateList.valueOf(colorForState));
            checkableImageButton.setImageDrawable(mutated);
        }
    }

    /**
     * The same masking rule as readIntLittleEndian applies, with the first byte most significant.
     */
    public static int readIntBigEndian(int offset, byte[] data) {
        return (data[offset] << 24) | ((data[offset + 1] & 255) << 16) | ((data[offset + 2] & 255) << 8) | (data[offset + 3] & 255);
    }

    /**
     * Runs the script in a fresh Rhino context and then calls the global function named
     * functionName, which also serves as the script's source name. The string params are passed as
     * arguments and the result's toString is returned. If the name is not bound to a function, the
     * cast throws. The context is closed on both paths.
     */
    public static String evaluateJavaScript(String code, String functionName, String... params) {
        org.mozilla.javascript.Context jsContext = org.mozilla.javascript.Context.enter();
        String result;
        try {
            jsContext.setInterpretedMode(true);
            ScriptableObject scope = jsContext.initSafeStandardObjects();
            jsContext.evaluateString(scope, code, functionName, 1, null);
            Function function = (Function) scope.get(functionName, scope);
            result = function.call(jsContext, scope, scope, params).toString();
        } catch (Throwable th) {
            try {
                jsContext.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jsContext.close();
        return result;
    }

    public static File getAppCacheDir() {
        return AppContext.get().getCacheDir();
    }

    /**
     * Focus is allowed when either listener exists, but clicking and pressing only with click
     * listeners. Accessibility importance follows focusability, so a button with no listeners is
     * hidden from accessibility services.
     */
    public static void updateClickableState(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasOnClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        boolean focusable = hasOnClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasOnClickListeners);
        checkableImageButton.setPressable(hasOnClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(!focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Accepts 2 through 36 inclusive; for example, 37 or 1 throws, with the valid interval in the
     * message.
     */
    public static void checkRadix(int radix) {
        if (2 <= radix && radix < 37) {
            return;
        }
        throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                .append(new IntInterval(2, 36, 1)).toString());
    }

    /**
     * Builds an implicit intent whose action is the package name plus ".cast". The configure
     * callback fills the CastAction before it is attached as an extra. NEW_TASK is required to
     * start an activity from a non-activity context.
     */
    public static void startCastAction(CastContext castContext, Function1 configure) {
        Context context = castContext.context;
        Intent intent = new Intent(castContext.context.getPackageName() + ".cast");
        CastAction castAction = new CastAction(null, null, null, null, 31);
        configure.invoke(castAction);
        intent.putExtra("extra.castAction", castAction);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * If minimum exceeds maximum, values below minimum still return minimum. For example,
     * clampFloat(0, 5, 3) gives 5. A NaN value fails both comparisons and is returned unchanged.
     */
    public static float clampFloat(float value, float minimum, float maximum) {
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    /**
     * Wraps TypedIterator in a sequential stream of unknown size that declares its elements
     * ordered, distinct and non-null.
     */
    public static Stream streamOf(ResourceSource resourceSource, Class cls) {
        return StreamSupport.stream(Spliterators.spliteratorUnknownSize(new TypedIterator(resourceSource, cls), Spliterator.ORDERED | Spliterator.DISTINCT | Spliterator.NONNULL), false);
    }

    /**
     * Same ordering rule as clampFloat: the minimum check runs first.
     */
    public static int clampInt(int value, int minimum, int maximum) {
        if (value < minimum) {
            return minimum;
        }
        return value > maximum ? maximum : value;
    }

    /**
     * Compares case-insensitively against the primary ABI, then against CPU_ABI2 read by
     * reflection. Any reflection failure counts as having no secondary ABI.
     */
    public static boolean isCpuAbi(String abi) {
        String primaryAbi = Build.CPU_ABI;
        if (!TextUtils.isEmpty(primaryAbi) && primaryAbi.equalsIgnoreCase(abi)) {
            return true;
        }
        String secondaryAbi = null;
        try {
            Field declaredField = Build.class.getDeclaredField("CPU_ABI2");
            if (declaredField != null) {
                Object value = declaredField.get(null);
                if (value instanceof String) {
                    secondaryAbi = (String) value;
                }
            }
        } catch (Exception unused) {
        }
        return !TextUtils.isEmpty(secondaryAbi) && secondaryAbi.equalsIgnoreCase(abi);
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory. A failed delete is silently skipped, and only successes are logged.
     */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            Iterator it = listSortedFiles(file).iterator();
            while (it.hasNext()) {
                deleteRecursively((File) it.next());
            }
        }
        if (file.delete()) {
            TagLogger.tag("a").i("Deleted:" + file);
        }
    }

    /**
     * Returns a per-key directory, not a file, under the configured cache root. Both "thunder" and
     * the key directory are created as needed.
     */
    public static File getThunderCacheFile(String key) {
        File file = new File(getConfiguredCacheDir() + File.separator + "thunder");
        ensureDirectory(file);
        File keyDir = new File(file, key);
        ensureDirectory(keyDir);
        return keyDir;
    }

    /**
     * filterable.update runs before the stream is built and again after the collect finishes.
     * Strict and non-strict filterables differ only in the mode passed to PredicateFilter, 0 or 1.
     */
    public static ItemList filterToCollection(Filterable filterable, ResourceSource resourceSource) {
        Stream stream;
        if (filterable.isStrict()) {
            filterable.update();
            stream = streamOf(resourceSource, ResourceSource.class).filter(new PredicateFilter(filterable, resourceSource, 0));
        } else {
            filterable.update();
            stream = streamOf(resourceSource, ResourceSource.class).filter(new PredicateFilter(filterable, resourceSource, 1));
        }
        ItemList itemList = (ItemList) stream.collect(Collectors.toCollection(new ArrayListFactory(7)));
        filterable.update();
        return itemList;
    }

    /**
     * The setting defaults to the app cache path. A configured path is used only if it exists,
     * otherwise the app cache is returned again.
     */
    public static File getConfiguredCacheDir() {
        File cacheDir = AppContext.get().getCacheDir();
        String configured = CloseUtils.getSetting("thunder_cache_dir", cacheDir.getAbsolutePath());
        if (configured.equals(cacheDir.getAbsolutePath())) {
            return cacheDir;
        }
        File file = new File(configured);
        return !file.exists() ? cacheDir : file;
    }

    /**
     * Creates "TV" directly under external storage.
     */
    public static File getTvDir() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "TV");
        ensureDirectory(file);
        return file;
    }

    /**
     * Nulls sort before everything, and the same reference, including two nulls, compares as 0
     * without calling compareTo.
     */
    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Works like logInfo, at warning level.
     */
    public static void logWarning(String tag, String msg, Object... args) {
        Throwable err = extractThrowable(args);
        String message = formatMessage(err, msg, args);
        String logTag = toLogTag(tag);
        if (err != null) {
            Log.w(logTag, message, err);
        } else {
            Log.w(logTag, message);
        }
    }

    /**
     * Compiles the code without running it, so a syntax error surfaces as an exception. The
     * compiled script is discarded, and the context is closed on both paths.
     */
    public static void compileJavaScript(String code) {
        org.mozilla.javascript.Context jsContext = org.mozilla.javascript.Context.enter();
        try {
            jsContext.setInterpretedMode(true);
            jsContext.compileString(code, null, 1, null);
        } catch (Throwable th) {
            try {
                jsContext.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        jsContext.close();
    }

    /**
     * Maps 0 to FIT_XY, 1 to FIT_START, 2 to FIT_CENTER, 3 to FIT_END, 5 to CENTER_CROP and 6 to
     * CENTER_INSIDE. Any other value, including 4, gives CENTER.
     */
    public static ImageView.ScaleType toScaleType(int type) {
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return type != 3 ? type != 5 ? type != 6 ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_END;
                }
                return ImageView.ScaleType.FIT_CENTER;
            }
            return ImageView.ScaleType.FIT_START;
        }
        return ImageView.ScaleType.FIT_XY;
    }

    public static boolean copyFile(File source, File target) {
        try {
            // False on failure; a missing source leaves the target untouched.
            return writeStreamToFile(target, new FileInputStream(source));
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean writeStreamToFile(File outFile, InputStream inputStream) {
        // The target is recreated before the copy; both streams are closed whatever happens, and
        // any exception gives false.
        try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(createFileWithPermissions(outFile))) {
            // 16 KiB copy buffer; the loop ends only at end of stream, which returns true.
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    return true;
                }
            }
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * An existing target, even a whole directory tree, is removed first, so the file is always
     * created empty.
     */
    public static File createFileWithPermissions(File file) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                ensureDirectory(parentFile);
            }
            if (file.exists()) {
                deleteRecursively(file);
            }
            if (file.createNewFile()) {
                TagLogger.tag("a").i("Create:" + file);
            }
            // ownerOnly true grants these permissions to the owner alone. On IOException the file
            // is still returned and may not exist.
            file.setReadable(true, true);
            file.setWritable(true, true);
            file.setExecutable(true, true);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Only runs before Android P; on P and later it returns false so the platform handles the
     * event. Per-view state lives in a view tag, and a weak reference to the last event keeps the
     * same event from being handled twice.
     */
    public static boolean dispatchKeyEventCompat(View view, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }
        TagHolder tagHolder = (TagHolder) view.getTag(R.id.tag_key_event_record);
        if (tagHolder == null) {
            tagHolder = new TagHolder();
            tagHolder.listenerViews = null;
            tagHolder.capturedKeys = null;
            tagHolder.lastDispatchedEvent = null;
            view.setTag(R.id.tag_key_event_record, tagHolder);
        }
        Reference lastEvent = tagHolder.lastDispatchedEvent;
        if (lastEvent != null && lastEvent.get() == event) {
            return false;
        }
        tagHolder.lastDispatchedEvent = new WeakReference(event);
        WeakReference capturedRef = null;
        if (tagHolder.capturedKeys == null) {
            tagHolder.capturedKeys = new SparseArray();
        }
        SparseArray capturedKeys = tagHolder.capturedKeys;
        // A key-up ends its capture: the entry is removed, so later events for that key code are
        // no longer routed to the captured view.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int indexOfKey = capturedKeys.indexOfKey(event.getKeyCode());
            if (indexOfKey >= 0) {
                capturedRef = (WeakReference) capturedKeys.valueAt(indexOfKey);
                capturedKeys.removeAt(indexOfKey);
            }
        }
        if (capturedRef == null) {
            capturedRef = (WeakReference) capturedKeys.get(event.getKeyCode());
        }
        if (capturedRef == null) {
            return false;
        }
        View capturedView = (View) capturedRef.get();
        if (capturedView != null && capturedView.isAttachedToWindow()) {
            ArrayList listeners = (ArrayList) capturedView.getTag(R.id.tag_key_listeners);
            if (listeners != null) {
                int size = listeners.size() - 1;
                if (size >= 0) {
                    listeners.get(size).getClass();
                    throw new ClassCastException();
                }
            }
        }
        // Reaching here means a capture entry existed for the key code, so the event counts as
        // consumed even if the captured view has since been collected or detached.
        return true;
    }

    /**
     * Before Android P, this walks the same order an Activity or Dialog would use when
     * dispatching. An Activity tries the action bar's menu handling, then its window, then
     * unhandled-key listeners on the decor view, then its own callbacks. A Dialog first calls its
     * private key listener, then follows the same window and decor steps. Any other callback tries
     * the view's unhandled-key listeners before the component's own dispatch.
     */
    public static boolean dispatchKeyEventToWindow(KeyEventComponent component, View view, Window.Callback callback, KeyEvent event) {
        KeyEvent.DispatcherState dispatcherState;
        KeyEvent.DispatcherState dialogDispatcherState = null;
        if (component == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return component.superDispatchKeyEvent(event);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!onMenuKeyLookedUp) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        onMenuKeyLookedUp = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    boolean handled = false;
                    if (method != null) {
                        try {
                            // A null or missing result counts as unhandled; reflection failures
                            // are ignored, so the event falls through to the window.
                            Object result = method.invoke(actionBar, event);
                            if (result != null) {
                                handled = ((Boolean) result).booleanValue();
                            }
                        } catch (IllegalAccessException unused2) {
                        } catch (InvocationTargetException unused3) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }
            View decorView = window.getDecorView();
            if (ViewHelper.dispatchUnhandledKeyEvent(decorView, event)) {
                return true;
            }
            if (decorView != null) {
                dispatcherState = decorView.getKeyDispatcherState();
            } else {
                dispatcherState = null;
            }
            return event.dispatch(activity, dispatcherState, activity);
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!onKeyListenerLookedUp) {
                try {
                    // The dialog's key listener has no public getter, so it is read from the
                    // private field; a failed read leaves it null.
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused4) {
                }
                onKeyListenerLookedUp = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused5) {
                }
            }
            if (onKeyListener != null && onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow.superDispatchKeyEvent(event)) {
                return true;
            }
            View dialogDecorView = dialogWindow.getDecorView();
            if (ViewHelper.dispatchUnhandledKeyEvent(dialogDecorView, event)) {
                return true;
            }
            if (dialogDecorView != null) {
                dialogDispatcherState = dialogDecorView.getKeyDispatcherState();
            }
            return event.dispatch(dialog, dialogDispatcherState, dialog);
        } else if (view != null && ViewHelper.dispatchUnhandledKeyEvent(view, event)) {
            return true;
        } else {
            return component.superDispatchKeyEvent(event);
        }
    }

    /**
     * Works like logInfo, at error level.
     */
    public static void logError(String tag, String msg, Object... args) {
        Throwable err = extractThrowable(args);
        String message = formatMessage(err, msg, args);
        String logTag = toLogTag(tag);
        if (err != null) {
            Log.e(logTag, message, err);
        } else {
            Log.e(logTag, message);
        }
    }

    /**
     * Creates "<cache>/epg" but not the returned file; the file exists only if a caller has
     * written it.
     */
    public static File getEpgFile(String key) {
        File file = new File(getAppCacheDir() + File.separator + "epg");
        ensureDirectory(file);
        return new File(file, key);
    }

    /**
     * Without ignoreCase, only identical chars match. With it, both chars are uppercased, and if
     * they still differ those uppercase forms are lowercased and compared. Some characters share a
     * lowercase form without sharing an uppercase one. For example, 'a' and 'A' both uppercase to
     * 'A' and match.
     */
    public static final boolean charsMatch(char thisChar, char otherChar, boolean ignoreCase) {
        char thisUpper;
        char thisLower;
        if (thisChar == otherChar) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        thisUpper = Character.toUpperCase(thisChar);
        char otherCase = Character.toUpperCase(otherChar);
        if (thisUpper != otherCase) {
            thisLower = Character.toLowerCase(thisUpper);
            otherCase = Character.toLowerCase(otherCase);
            if (thisLower != otherCase) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null, missing and zero-length files all give false; a directory's length is not defined by
     * File, so this is meant for regular files.
     */
    public static boolean isNonEmptyFile(File file) {
        return file != null && file.exists() && file.length() > 0;
    }

    /**
     * Resolves the path against the app's private files directory without creating anything.
     */
    public static File getInternalFile(String path) {
        return new File(AppContext.get().getFilesDir(), path);
    }

    /**
     * Subclasses supply the abstract members below; onStart and onStop default to doing nothing,
     * and none of the static helpers above calls any of them.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public abstract P_2 createHolder(Object obj);

    public abstract void onError(Throwable th);

    public abstract void onResult(Callback callback);

    public abstract int resolveIndex(Entry entry);

    public abstract void bindAll(ItemSet itemSet, Set set);

    public abstract int countItems(ItemSet itemSet);
}
