package com.jy.hotwheel.banner.enums;

/**
 * Preset page transformers of the slider. Default slides the pages with no extra effect.
 */
public enum ImageTransformer {
    Default
}
