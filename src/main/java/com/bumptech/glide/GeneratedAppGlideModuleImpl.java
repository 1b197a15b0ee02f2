package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import jaldalix.common.plugin.PluginRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The module class Glide looks up by name when it is first set up. Its request manager factory
 * makes every manager that Glide.with hands out a PluginRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return PluginRequestManager::new;
    }
}
