// Stand-in for FTB Library's client API: records the screen classes its sidebar is hidden on.
package dev.ftb.mods.ftblibrary.api.client;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FTBLibraryClientApi {
    private static final FTBLibraryClientApi INSTANCE = new FTBLibraryClientApi();
    private final Set<String> sidebarBlacklist = new HashSet<>();

    private FTBLibraryClientApi() {
    }

    public static FTBLibraryClientApi get() {
        return INSTANCE;
    }

    public void addSidebarScreenBlacklist(String... screenClassNames) {
        sidebarBlacklist.addAll(List.of(screenClassNames));
    }

    public boolean sidebarHidden(Class<?> screenClass) {
        return sidebarBlacklist.contains(screenClass.getName());
    }
}
