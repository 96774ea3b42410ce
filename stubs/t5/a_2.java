package t5;

import X4.g_2;

/**
 * Stand-in for the video-site extractor library: 
 * the audio-stream builder.
 */
public class a_2 {

    public String a;
    public String b;
    public boolean c;
    public int d = 1;
    public g_2 e;
    public int f;

    public AudioStream a() {
        return new AudioStream(a, b, c, d, e, f);
    }
}
