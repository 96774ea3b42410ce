/*
 * Bundles many small conversions behind one raw Function. The kind fixed at construction picks a
 * branch in apply, which casts the argument to the type that branch expects and returns a derived
 * value. The branches trim strings, read Jsoup element attributes, read Rhino typed-array sizes,
 * walk nested b_2 values key by key, and build stream descriptors from i5.a_2 or b_2 input. Kind
 * 28 and the default branch build Mapper(8) themselves, so kind 8 is also used to cast list
 * elements.
 */
package com.tornerix.android.tv.bean;

import C1.f;
import C1.h_2;

import W2.b_2;

import X4.g_2;

import java.time.LocalDate;

import java.util.Date;
import java.util.function.Function;
import java.util.regex.Matcher;

import org.jsoup.nodes.Element;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;

import t5.k_2;

public final class Mapper implements Function {
    /**
     * Selects the branch of apply; any value outside 0 to 28 runs the default branch.
     */
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return n2.a_2.b((String) obj);
            case 1:
                return ((Class) obj).getFilter();
            case 2:
                return ((String) obj).trim();
            case 3:
                String s = (String) obj;
                // Keeps only the text before the first space, so "720p 60fps" becomes "720p"; text
                // without a space is returned unchanged.
                if (s.contains(" ")) {
                    s = s.split(" ")[0].trim();
                }
                return s;
            case 4:
                return Long.valueOf(((Date) obj).getTime());
            case 5:
                return ((Element) obj).attr("src");
            case 6:
                return ((Element) obj).getElementsByClass("tag").stream();
            case 7:
                return new f5.c_2((Element) obj);
            case 8:
                // Class.cast returns the same object, or throws ClassCastException if the object
                // is not a b_2.
                return b_2.class.cast(obj);
            case 9:
                return ((b_2) obj).h("urls");
            case 10:
                i5.a_2 source = (i5.a_2) obj;
                W2.a_2 videoSize = source.a.a("videoSize");
                k_2 builder = new k_2();
                // d starts at 1 and becomes 3 only for the "hls" format; any other format keeps d
                // at 1 and sets e from g_2.a instead.
                builder.d = 1;
                b_2 json = source.c;
                builder.a = json.i("tech", " ");
                builder.b = json.i("url", null);
                builder.c = true;
                builder.f = Boolean.FALSE;
                Object sizeWidth = videoSize.get(0);
                // A width or height entry that is not a Number counts as 0, so a size list holding
                // 1280 and a string gives "1280x0".
                int widthValue = sizeWidth instanceof Number ? ((Number) sizeWidth).intValue() : 0;
                Object sizeHeight = videoSize.get(1);
                builder.g = widthValue + "x" + (sizeHeight instanceof Number ? ((Number) sizeHeight).intValue() : 0);
                String format = source.b;
                if ("hls".equals(format)) {
                    builder.d = 3;
                } else {
                    builder.e = g_2.a(format);
                }
                return builder.a();

            case 11:
                i5.a_2 audioSource = (i5.a_2) obj;
                t5.a_2 audioBuilder = new t5.a_2();
                b_2 audioJson = audioSource.c;
                audioBuilder.a = audioJson.i("tech", " ");
                audioBuilder.b = audioJson.i("url", null);
                audioBuilder.c = true;
                // Same steps as kind 10, but with no video size and with f fixed at -1.
                audioBuilder.f = -1;
                String audioFormat = audioSource.b;
                if ("hls".equals(audioFormat)) {
                    audioBuilder.d = 3;
                } else {
                    audioBuilder.e = g_2.a(audioFormat);
                }
                return audioBuilder.a();

            case 12:
                b_2 formats = (b_2) obj;
                // Streams the entries under "urls" and keeps those that f(16) accepts. Each
                // survivor is mapped by h_2, which also holds the whole formats value.
                return formats.h("urls").entrySet().stream().filter(new f(16)).map(new h_2(formats, 5));
            case 13:
                b_2 playlist = (b_2) obj;
                // A missing id becomes "-1" and a missing playlistUrl becomes an empty string
                // before the checks below.
                String id = String.valueOf(playlist.d("id", -1));
                String content = playlist.i("playlistUrl", "");
                g_2 mp4 = g_2.MPEG_4;
                if (id == null) {
                    throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
                }
                if (content == null) {
                    throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
                }
                return new t5.l_2(id, content, true, mp4, 3, "", false, null);
            case 14:
                // Kinds 14 to 17 read the length, buffer, byte length and byte offset of Rhino
                // typed-array objects.
                return ((NativeArrayBuffer) obj).getLength();
            case 15:
                return ((NativeDataView) obj).getBuffer();
            case 16:
                return ((NativeDataView) obj).getByteLength();
            case 17:
                return ((NativeDataView) obj).getByteOffset();
            case 18:
                String text = (String) obj;
                Matcher matcher = q5.d.a.matcher(text);
                // Returns group 1 of the first match of q5.d.a, or the whole text when nothing
                // matches.
                return matcher.find() ? matcher.group(1) : text;
            case 19:
                return ((b_2) obj).h("singleActionEmergencySupportRenderer");
            case 20:
                b_2 thumbnail = (b_2) obj;
                // Height of 0 or less gives 4, below 175 gives 3, below 720 gives 2, and 720 or
                // more gives 1; for example, 480 gives 2. Height is passed before width.
                int height = thumbnail.d("height", -1);
                // last argument is a resolution level derived from the height
                return new X4.b_2(q5.g_2.e(thumbnail.i("url", null)), height, thumbnail.d("width", -1), height <= 0 ? 4 : height < 175 ? 3 : height < 720 ? 2 : 1);
            case 21:
                return ((b_2) obj).a("params").stream();
            case 22:
                return ((b_2) obj).i("value", null);
            case 23:
                // Each h call goes one key deeper. likeButtonViewModel and toggleButtonViewModel
                // each appear twice, so each of those keys must be nested inside itself.
                return ((b_2) obj).h("segmentedLikeDislikeButtonViewModel").h("likeButtonViewModel").h("likeButtonViewModel").h("toggleButtonViewModel").h("toggleButtonViewModel").h("defaultButtonViewModel").h("buttonViewModel");
            case 24:
                return ((b_2) obj).h("segmentedLikeDislikeButtonRenderer").h("likeButton").h("toggleButtonRenderer");
            case 25:
                LocalDate localDate = (LocalDate) obj;
                // Moves the date to midnight at the start of that day before wrapping it, with the
                // flag true.
                return new c5.b_2(localDate.atStartOfDay(), true);
            case 26:
                return ((b_2) obj).h("engagementPanelSectionListRenderer").h("content").h("macroMarkersListRenderer").a("contents");
            case 27:
                return ((b_2) obj).h("macroMarkersListItemRenderer");
            case 28:
                // Keeps the contents elements that f(6) accepts, then casts each one to b_2
                // through Mapper(8).
                return ((b_2) obj).h("metadataRowRenderer").a("contents").stream().filter(new f(6)).map(new Mapper(8));
            default:
                // Same filter and cast as kind 28, applied to the "runs" list of the argument.
                return ((b_2) obj).a("runs").stream().filter(new f(6)).map(new Mapper(8));
        }
    }
}
