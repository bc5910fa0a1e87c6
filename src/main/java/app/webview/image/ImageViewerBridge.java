/*
 * Lets JavaScript on a web page open a full-screen image viewer over a fixed set of image URLs
 * given at construction. openImage finds the index of the tapped image and starts the viewer
 * activity with the whole list as JSON and that index as the starting position.
 */
package app.webview.image;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.jy.hotwheel.imageviewer.activity.HWImageViewerActivity;

import app.util.FormatUtils;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerBridge {
    private Context context;
    private String[] imageUrls;

    public ImageViewerBridge(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        List<String> list = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < imageUrls.length; i++) {
            String urlTemp = imageUrls[i];
            // The input is trimmed but the stored URLs are not. With no match, or with a null or
            // empty img, the viewer starts at index 0, and a duplicated URL resolves to its last
            // occurrence.
            if (!FormatUtils.isEmptyOrNull(img) && img.trim().equals(urlTemp)) {
                pos = i;
            }
            list.add(urlTemp);
        }
        Intent intent = new Intent(context, HWImageViewerActivity.class);
        intent.putExtra("urls", JsonUtils.toJson(list));
        intent.putExtra("GET_POSITION", pos);
        context.startActivity(intent);
    }
}
