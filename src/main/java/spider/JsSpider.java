package spider;

import android.content.Context;

import com.github.catvod.crawler.Spider;

import java.util.Map;

import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

/**
 * A spider written in JavaScript: Rhino runs the script once, and init and proxy call the
 * script's functions of those names.
 */
public final class JsSpider extends Spider {

    public final ScriptableObject scope;

    public JsSpider(String script, String name) {
        // Rhino binds a Context to the current thread; each use enters one and exits in finally,
        // leaving the thread as it found it.
        org.mozilla.javascript.Context cx = enter();
        try {
            // The standard JavaScript objects only, without the script access to Java classes.
            scope = cx.initSafeStandardObjects();
            // Runs the script's top level once, so its functions are defined in scope for call.
            cx.evaluateString(scope, script, name, 1, null);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    private static org.mozilla.javascript.Context enter() {
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        // Interpreted mode, because Android can't load the JVM bytecode that Rhino would otherwise
        // generate.
        cx.setInterpretedMode(true);
        return cx;
    }

    /**
     * Calls the script's function of that name; null when the script has none.
     */
    public Object call(String name, Object... args) {
        org.mozilla.javascript.Context cx = enter();
        try {
            Object function = scope.get(name, scope);
            // An undefined name gives Scriptable.NOT_FOUND, which is no Function, so null is
            // returned.
            if (!(function instanceof Function)) {
                return null;
            }
            for (int i = 0; i < args.length; i++) {
                // Maps become script objects whose properties are the keys as text; their values
                // go in unchanged. The args array is changed in place.
                if (args[i] instanceof Map) {
                    Scriptable object = cx.newObject(scope);
                    ((Map<?, ?>) args[i]).forEach((key, value) -> object.put(String.valueOf(key), object, value));
                    args[i] = object;
                }
            }
            return ((Function) function).call(cx, scope, scope, args);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    @Override
    public void init(Context context, String extend) {
        call("init", extend);
    }

    /**
     * The script's answer as Java values (a text as a String), or null when it is no array.
     */
    @Override
    public Object[] proxy(Map params) {
        Object result = call("proxy", params);
        if (!(result instanceof NativeArray)) {
            return null;
        }
        Object[] values = ((NativeArray) result).toArray();
        for (int i = 0; i < values.length; i++) {
            // Script strings become String, and wrapped Java objects come back as themselves.
            values[i] = org.mozilla.javascript.Context.jsToJava(values[i], Object.class);
        }
        return values;
    }
}
