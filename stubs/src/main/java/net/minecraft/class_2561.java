// Stand-in for Minecraft's Text (class_2561): literal or translatable, resolved through the lang files
// (assets/<namespace>/lang/en_us.json, for each loaded mod and minecraft); a missing key shows as itself.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.StandInAgent;

/**
 * Minecraft's Text is an interface; here one final class holds either a literal string or a
 * translation key.
 */
public final class class_2561 {
    private static Map<String, String> lang;
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43473() {
        return method_43470("");
    }

    public class_5481 method_30937() {
        return new class_5481(getString());
    }

    /** The text as shown. */
    public String getString() {
        return translatable ? lang().getOrDefault(text, text) : text;
    }

    /**
     * The map is filled once, on first use, from en_us files only and never reloaded, unlike
     * Minecraft, which follows the chosen language and reloads on resource reload.
     */
    private static synchronized Map<String, String> lang() {
        if (lang == null) {
            lang = new HashMap<>();
            try {
                for (String mod : StandInAgent.namespaces()) {
                    for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + mod + "/lang/en_us.json"))) {
                        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            JsonParser.parseReader(in).getAsJsonObject().entrySet()
                                    .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lang;
    }

    @Override
    public String toString() {
        return getString();
    }
}
