/*
 * Hands out one lazily created request builder, resetting it with the new model on every load
 * call.
 */
package app.base;

import app.request.ImageRequestBuilder;

public class BaseLoader {
    private ImageRequestBuilder builder;

    public ImageRequestBuilder load(Object model) {
        if (this.builder == null) this.builder = new ImageRequestBuilder();
        this.builder.setModel(model);
        return this.builder;
    }

}
