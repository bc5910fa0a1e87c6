/*
 * A RequestManager subclass that adds nothing of its own: its only constructor passes the Glide
 * instance, lifecycle, request-manager tree node and context straight to Glide's RequestManager,
 * so requests made through it behave as Glide's.
 */
package app.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * 本工程的 RequestManager（对应 Glide 注解生成的 GlideRequests），GlideUtil 的 with* 方法返回它
 */
public class GlideRequestBuilder extends RequestManager {

    public GlideRequestBuilder(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
