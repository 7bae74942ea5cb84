package com.tornetra.client.di.module;

import modules.GlideModuleBase;

/**
 * Application's custom Glide module.
 */
public final class TornetraAppGlideModule extends GlideModuleBase {
}
