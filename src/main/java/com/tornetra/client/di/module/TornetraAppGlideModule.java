package com.tornetra.client.di.module;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Application's custom Glide module.
 */
public final class TornetraAppGlideModule extends AppGlideModule {
}
