/*
 * Starts the client with a config file that sets dots to "one" and registers no menus. It then
 * checks what loading alone brings: the key binding, the mixin on class_465, the JEI plugin, the
 * dot mode read from the file, no dots on the inventory, the JEI area a Box reports, and the
 * bundled sprites and lang keys.
 */
package dev.caldara.nekorolibrary.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.caldara.nekorolibrary.mixin.client.AbstractContainerScreenAccessor;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.library.JeiStandIn;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_465;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What the host loads, with no menu registered. */
class LoadingTest {
    @TempDir
    static File run;

    @BeforeAll
    static void start() throws Exception {
        Host.start(run, "{\"dots\": \"one\"}");
    }

    @Test
    void entryPointsMixinAndJeiPluginAreLoaded() {
        List<String> bound = Host.run("bind 77");
        assertEquals(List.of("bound Open Nekoro menu (Nekoro Library) = 77"), bound);
        // class_465 implementing the accessor interface shows the mixin was applied.
        assertTrue(AbstractContainerScreenAccessor.class.isAssignableFrom(class_465.class));
        assertEquals(List.of("nekorolibrary:screens"), JeiStandIn.PLUGINS);
    }

    @Test
    void dotModeIsReadFromTheConfigFile() {
        assertEquals(NekoroMenus.DOTS_ONE, NekoroMenus.dotMode());
    }

    @Test
    void noMenusNoDots() {
        List<String> out = Host.run("inventory", "render 195 49", "click 195 49");
        assertTrue(out.stream().noneMatch(line -> line.endsWith("#FF202020") || line.startsWith("tooltip") || line.startsWith("sound")), out::toString);
    }

    @Test
    void jeiAreaIsTheWholeScreenOrElseTheWindow() {
        // A Box that was never shown reports the whole 427x240 window; once shown, it follows a
        // resize to 500x300, and the inventory reports no area.
        IGuiProperties unsized = JeiStandIn.guiProperties(new Host.Box("box"));
        assertEquals(List.of(0, 0, 427, 240), List.of(unsized.guiLeft(), unsized.guiTop(), unsized.guiXSize(), unsized.guiYSize()));
        class_310.method_1551().method_1507(new Host.Box("box"));
        assertTrue(Host.run("size 500 300", "screen").contains("  jei area 0 0 500x300"));
        assertTrue(Host.run("inventory", "screen").contains("  jei none"));
    }

    @Test
    void spritesAndLangKeysShipWithTheMod() throws IllegalAccessException {
        // Each public class_2960 field is read as static and must have a png under the sprites
        // folder named by its path.
        for (Field field : FlatButton.class.getFields()) {
            if (field.getType() == class_2960.class) {
                class_2960 sprite = (class_2960) field.get(null);
                assertNotNull(ClassLoader.getSystemResource("assets/nekoro/textures/gui/sprites/" + sprite.path() + ".png"), sprite::toString);
            }
        }
        for (String key : List.of("key.nekorolibrary.open_menu", "key.categories.nekorolibrary", "nekoro.menu.close", "nekoro.menu.dot")) {
            // The check fails when the resolved string equals the key itself.
            assertTrue(!class_2561.method_43471(key).getString().equals(key), key);
        }
    }
}
