package com.prisalia.meet.common;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor makes GlideApp from this module.
 */
@GlideModule
public final class MeetGlideModule extends AppGlideModule {
}
