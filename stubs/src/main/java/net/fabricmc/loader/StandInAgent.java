// Stand-in for Fabric Loader: a Java agent that, before main, reads every fabric.mod.json on the class
// path, hands their mixin configs to the real Mixin (through MixinHost) and passes each net/minecraft/
// class through Mixin's transformer as it loads; it also makes the entry points listed under a key.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class StandInAgent {
    private static final List<JsonObject> MODS = new ArrayList<>();

    private StandInAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                MODS.add(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        for (JsonObject mod : MODS) {
            if (mod.has("mixins")) {
                mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || !name.startsWith("net/minecraft/")) {
                    return null;
                }
                try {
                    String className = name.replace('/', '.');
                    return MixinHost.transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }

    /** The namespaces whose lang files are read: each loaded mod's id, and minecraft. */
    public static List<String> namespaces() {
        List<String> out = new ArrayList<>(List.of("minecraft"));
        MODS.forEach(mod -> out.add(mod.get("id").getAsString()));
        return out;
    }

    /** Instances of the classes that the mods list under {@code key}, in class path order. */
    public static <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : MODS) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has(key)) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    out.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                }
            }
        }
        return out;
    }
}
