/*
 * Provides a single shared registry that holds one FragmentProvider, one ModuleLifecycle and one
 * FragmentLauncher. Each setter replaces the earlier value, and each getter returns null until its
 * setter has been called. Nothing checks for null or duplicates, so the last registration wins.
 */
package com.hikvision.fp.cloud.router;

public class ModuleRouter {

    private FragmentProvider fragmentProvider;
    private ModuleLifecycle lifecycle;
    private FragmentLauncher launcher;

    public static ModuleRouter getInstance() {
        return InstanceHolder.instance;
    }

    public void setFragmentProvider(FragmentProvider fragmentProvider){
        this.fragmentProvider=fragmentProvider;
    }

    public ModuleLifecycle getLifecycle() {
        return lifecycle;
    }

    public FragmentLauncher getLauncher() {
        return launcher;
    }

    public FragmentProvider getFragmentProvider() {
        return fragmentProvider;
    }

    public void setLifecycle(ModuleLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setLauncher(FragmentLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * The JVM initializes this nested class only on the first getInstance call, so the router is
     * built lazily and exactly once, with class initialization guarding concurrent first calls.
     */
    private static class InstanceHolder {
        private static final ModuleRouter instance = new ModuleRouter();
    }

    private ModuleRouter() {
    }

}
