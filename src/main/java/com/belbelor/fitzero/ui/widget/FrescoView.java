package com.belbelor.fitzero.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.belbelor.fitzero.blur.BlurPostProcessor;
import com.belbelor.fitzero.util.UriUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * A Fresco image view that can show its image blurred.
 */
public class FrescoView extends SimpleDraweeView {

    /**
     * Only the two-argument constructor exists, the one that layout inflation calls.
     */
    public FrescoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the image at the URL through BlurPostProcessor; a null URL, or one that Fresco cannot
     * load, is ignored.
     */
    public void setBlurImageUrl(String url) {
        Uri uri = url != null ? UriUtils.parseUri(url) : null;
        if (!UriUtils.isSupportedUri(uri)) {
            return;
        }
        // Passing the old controller lets Fresco reuse it rather than build a new one on every
        // call.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(new BlurPostProcessor(getContext())).build())
                .build());
    }
}
