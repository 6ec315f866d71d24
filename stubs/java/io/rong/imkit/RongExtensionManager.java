// Stand-in for RongCloud IMKit's RongExtensionManager (the IM SDK is not served): keeps the registered
// extension modules and initialises them with the app key.
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {

    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    void init(String appKey) {
        this.appKey = appKey;
        for (IExtensionModule module : modules) {
            module.onInit(appKey);
        }
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
            if (appKey != null) {
                module.onInit(appKey);
            }
        }
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }

    /** The live list; it may be changed (modules unregistered) while it is being iterated. */
    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }
}
