// Replacement for Glide's com.bumptech.glide.load.engine.DiskCacheStrategy (the value the code passes).
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy { ALL, NONE }
