/*
 * Provides one shared image-loading configuration whose Coil memory, disk and network cache
 * policies all start as ENABLED.
 */
package com.zoho.accounts.zohoutil;

import coil.request.CachePolicy;

import java.util.HashMap;

public final class ImageUtilConfig {
    /**
     * Built once when the class loads; its policy fields are public and mutable, so a change is
     * seen by every reader of instance.
     */
    public final  static ImageUtilConfig instance;

    public CachePolicy diskCachePolicy;
    public CachePolicy memoryCachePolicy;
    public CachePolicy networkCachePolicy;

    static {
        ImageUtilConfig config = new ImageUtilConfig();
        config.memoryCachePolicy = CachePolicy.ENABLED;
        config.diskCachePolicy = CachePolicy.ENABLED;
        config.networkCachePolicy = CachePolicy.ENABLED;
        new HashMap<>();
        instance = config;
    }
}
