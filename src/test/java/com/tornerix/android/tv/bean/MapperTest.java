/*
 * Drives Mapper, whose constructor takes a kind number and whose apply turns one input into one
 * result, across text, dates, b_2 navigation, stream building, images, HTML, Rhino buffers and
 * beans. The builders obj, arr and path assemble b_2 and a_2 inputs, and list collects the results
 * that come back as streams. The file also checks ArrayPredicate, ChannelPredicate and
 * FlagFunction, and that a kind given the wrong input type fails with ClassCastException.
 */
package com.tornerix.android.tv.bean;

import static org.junit.Assert.*;

import W2.a_2;
import W2.b_2;

import X4.g_2;

import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

import t5.AudioStream;
import t5.l_2;

public class MapperTest {

    /**
     * A fresh Mapper per call, so nothing carries over between assertions.
     */
    static Object map(int kind, Object input) {
        return new Mapper(kind).apply(input);
    }

    /**
     * Arguments alternate key and value, so pairs must have even length.
     */
    static b_2 obj(Object... pairs) {
        b_2 json = new b_2();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return json;
    }

    static a_2 arr(Object... items) {
        a_2 array = new a_2();
        array.addAll(List.of(items));
        return array;
    }

    /** Nests the leaf under the keys, the first key outermost. */
    static b_2 path(Object leaf, String... keys) {
        Object value = leaf;
        // Keys are wrapped from last to first, so path(v, "a", "b") gives obj("a", obj("b", v)).
        for (int i = keys.length - 1; i >= 0; i--) {
            value = obj(keys[i], value);
        }
        return (b_2) value;
    }

    /**
     * Kinds that yield a Stream are collected into a List so they can be compared.
     */
    static List<?> list(Object stream) {
        return ((Stream<?>) stream).collect(Collectors.toList());
    }

    @Test
    public void text() {
        // Kind 2 trims both ends; kind 3 keeps text up to the first space, so a tab stays in; kind
        // 18 drops the query from a URL and leaves one without a query unchanged.
        assertEquals("a b", map(2, "  a b  "));
        assertEquals("720p", map(3, "720p HD"));
        assertEquals("720p\t", map(3, "720p\t"));
        assertEquals("http://a/b", map(18, "http://a/b?x=1"));
        assertEquals("http://a/b", map(18, "http://a/b"));
    }

    @Test
    public void dates() {
        // Kind 4 gives the Date's milliseconds; kind 25 turns a LocalDate into a c5.b_2 whose a is
        // the start of that day and whose b is set.
        assertEquals(5L, map(4, new Date(5)));
        c5.b_2 date = (c5.b_2) map(25, LocalDate.of(2020, 1, 2));
        assertEquals(LocalDate.of(2020, 1, 2).atStartOfDay(), date.a);
        assertTrue(date.b);
    }

    @Test
    public void jsonNavigation() {
        b_2 leaf = obj("x", 1);
        // Kind 8 returns its input; kind 9 reads urls and gives an empty b_2 when the key is
        // absent.
        assertSame(leaf, map(8, leaf));
        assertSame(leaf, map(9, obj("urls", leaf)));
        assertTrue(((b_2) map(9, obj())).isEmpty());
        // Kinds 19 to 29 each follow a fixed key or chain of keys and return the same object found
        // there, not a copy; kind 22 gives null when value is missing.
        assertSame(leaf, map(19, obj("singleActionEmergencySupportRenderer", leaf)));
        assertEquals(List.of(1, 2), list(map(21, obj("params", arr(1, 2)))));
        assertEquals("v", map(22, obj("value", "v")));
        assertNull(map(22, obj()));
        // Kind 23 descends seven keys, with likeButtonViewModel and toggleButtonViewModel each
        // repeated twice in a row.
        assertSame(leaf, map(23, path(leaf, "segmentedLikeDislikeButtonViewModel", "likeButtonViewModel", "likeButtonViewModel",
                "toggleButtonViewModel", "toggleButtonViewModel", "defaultButtonViewModel", "buttonViewModel")));
        assertSame(leaf, map(24, path(leaf, "segmentedLikeDislikeButtonRenderer", "likeButton", "toggleButtonRenderer")));
        a_2 contents = arr(leaf);
        assertSame(contents, map(26, path(contents, "engagementPanelSectionListRenderer", "content", "macroMarkersListRenderer", "contents")));
        assertSame(leaf, map(27, obj("macroMarkersListItemRenderer", leaf)));
        // Kind 28 keeps leaf and drops the string text from contents; kind 29 likewise drops the
        // number 3 from runs.
        assertEquals(List.of(leaf), list(map(28, path(arr("text", leaf), "metadataRowRenderer", "contents"))));
        assertEquals(List.of(leaf), list(map(29, obj("runs", arr(leaf, 3)))));
    }

    @Test
    public void streamBuilders() {
        // hls and webm are b_2 entries with url and tech, while mp4 is a bare string.
        b_2 formats = obj("hls", obj("url", "u1", "tech", "t"), "webm", obj("url", "u2", "tech", "t"), "mp4", "u3");
        // Kind 12 yields two sources, for hls and webm; the bare mp4 string yields none.
        List<?> sources = list(map(12, obj("videoSize", arr(1920, 1080), "urls", formats)));
        assertEquals(2, sources.size());
        // From the hls source kind 10 takes id from tech and content from url, sets delivery 3,
        // writes videoSize as 1920x1080, and leaves format null.
        l_2 hls = (l_2) map(10, sources.get(0));
        assertEquals(List.of("t", "u1", 3, "1920x1080"), List.of(hls.id, hls.content, hls.delivery, hls.resolution));
        assertNull(hls.format);
        l_2 webm = (l_2) map(10, sources.get(1));
        // The webm source gets format WEBM and delivery 1.
        assertEquals(List.of("u2", g_2.WEBM, 1, "1920x1080"), List.of(webm.content, webm.format, webm.delivery, webm.resolution));
        // A videoSize holding non-numbers gives the resolution 0x0.
        assertEquals("0x0", ((l_2) map(10, new i5.a_2(obj("videoSize", arr("a", "b")), "mp4", obj("url", "u")))).resolution);
        AudioStream audio = (AudioStream) map(11, sources.get(1));
        // Kind 11 builds an AudioStream with the same id, content, format and delivery rules as
        // kind 10, and bitrate -1.
        assertEquals(List.of("t", "u2", g_2.WEBM, 1, -1), List.of(audio.id, audio.content, audio.format, audio.delivery, audio.bitrate));
        assertEquals(3, ((AudioStream) map(11, sources.get(0))).delivery);
        // Kind 13 reads playlistUrl and id, turning the number 7 into the string 7; a missing id
        // gives -1.
        l_2 playlist = (l_2) map(13, obj("playlistUrl", "p", "id", 7));
        assertEquals(List.of("7", "p", g_2.MPEG_4, 3), List.of(playlist.id, playlist.content, playlist.format, playlist.delivery));
        assertEquals("-1", ((l_2) map(13, obj())).id);
    }

    @Test
    public void imageLevels() {
        // Kind 20 prefixes https: to a url starting with //; height 100 gives level 3, 500 gives
        // 2, 1080 gives 1, and a missing height gives -1 with level 4.
        X4.b_2 image = (X4.b_2) map(20, obj("url", "//i", "height", 100, "width", 50));
        assertEquals(List.of("https://i", 100, 50, 3), List.of(image.url, image.height, image.width, image.level));
        assertEquals(2, ((X4.b_2) map(20, obj("height", 500))).level);
        assertEquals(1, ((X4.b_2) map(20, obj("height", 1080))).level);
        X4.b_2 missing = (X4.b_2) map(20, obj());
        assertEquals(List.of(-1, 4), List.of(missing.height, missing.level));
    }

    @Test
    public void html() {
        Element div = Jsoup.parse("<div><img src='a.png'><p class='tag' id='1'></p><i class='tag'></i><tag></tag></div>").selectFirst("div");
        // Kind 5 gives the img's src.
        assertEquals("a.png", map(5, div.selectFirst("img")));
        // Kind 6 yields the p and the i, which have class tag, and not the tag element; kind 7
        // wraps each, and the p with id 1 comes first.
        List<?> items = list(((Stream<?>) map(6, div)).map(new Mapper(7)));
        assertEquals(2, items.size());
        assertEquals("1", ((f5.c_2) items.get(0)).element.attr("id"));
    }

    @Test
    public void rhinoBuffers() {
        // Context.exit sits in finally so the thread leaves its Rhino context even when an
        // assertion fails.
        Context cx = Context.enter();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            Scriptable scope = cx.initStandardObjects();
            Object buffer = cx.evaluateString(scope, "var b = new ArrayBuffer(8); b", "s", 1, null);
            Object view = cx.evaluateString(scope, "new DataView(b, 2, 4)", "s", 1, null);
            // On the buffer, kind 14 gives its byte length 8; on the view, kind 15 gives the same
            // buffer, 16 its length 4 and 17 its offset 2.
            assertEquals(8, map(14, buffer));
            assertSame(buffer, map(15, view));
            assertEquals(4, map(16, view));
            assertEquals(2, map(17, view));
        } finally {
            Context.exit();
        }
    }

    @Test
    public void beans() {
        assertEquals("x", map(0, "x"));
        assertEquals(Boolean.TRUE, map(1, new Class(true)));
        String[] left = {"a", "", "c", "d"};
        String[] right = {"x", "y", "", "z"};
        // An index passes when both arrays hold a non-empty string there: 1 and 2 each have an
        // empty side, and 4 lies past the end without throwing, so only 0 and 3 pass.
        assertArrayEquals(new int[] {0, 3}, IntStream.range(0, 5).filter(new ArrayPredicate(left, right)).toArray());
        Channel one = new Channel("one", 1);
        // With 0 only the names have to match; with 1 the numbers must match too.
        assertTrue(new ChannelPredicate(one, 0).test(new Channel("one", 2)));
        assertFalse(new ChannelPredicate(one, 1).test(new Channel("one", 2)));
        assertTrue(new ChannelPredicate(one, 1).test(new Channel("one", 1)));
        Stream<Episode> episodes = Stream.of(new Episode("a", 0), new Episode("b", 1), new Episode("c", 2));
        // FlagFunction("b", 2) maps episodes a, b and c to false, true and true.
        assertEquals(List.of(false, true, true), episodes.map(new FlagFunction("b", 2)).collect(Collectors.toList()));
    }

    @Test(expected = ClassCastException.class)
    public void wrongInputType() {
        // Kind 2 is given an Integer where it expects a String.
        map(2, 5);
    }
}
