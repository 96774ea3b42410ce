/*
 * Holds one shared, mutable list of Live entries in a static instance. getLives returns that same
 * list, so a caller that changes it changes the registry.
 */
package config;

import com.tornerix.android.tv.bean.Live;

import java.util.ArrayList;
import java.util.List;

/**
 * The lives that the app's configuration gives.
 */
public final class LiveRegistry {

    public static final LiveRegistry instance = new LiveRegistry();

    public final List<Live> lives = new ArrayList<>();

    public List<Live> getLives() {
        return lives;
    }
}
