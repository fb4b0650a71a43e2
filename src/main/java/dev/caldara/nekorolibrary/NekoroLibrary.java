/*
 * Holds the mod id used for namespaced ids and the shared logger. It cannot be instantiated.
 */
package dev.caldara.nekorolibrary;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NekoroLibrary {
    public static final String MOD_ID = "nekorolibrary";

    public static final Logger LOGGER = LoggerFactory.getLogger("Nekoro Library");

    private NekoroLibrary() {
    }
}
