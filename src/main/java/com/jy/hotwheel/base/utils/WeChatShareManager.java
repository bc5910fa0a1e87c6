/*
 * Wraps the WeChat open SDK in one process-wide instance that builds and sends share requests for
 * text, images, web links and mini-program cards. Most public share entry points first call
 * register, which keeps the application context, creates and registers the IWXAPI once, and
 * installs a default toast callback when none is set. They then hand off to a send method that
 * checks the API and WeChat installation, builds a WXMediaMessage with an optional compressed
 * thumbnail, tags it with a transaction id and calls sendReq. The outcome arrives later, when the
 * WeChat result screen calls dispatchResult, which routes the code to the current ShareCallback.
 * Bitmaps given to image, webpage and mini-program sharing are recycled in a finally block once
 * the send is attempted, so callers cannot draw them afterwards.
 */
package com.jy.hotwheel.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.jy.okhttp.Utils.LogUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ImageUtil;
import app.util.ToastUtils;

public class WeChatShareManager {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static WeChatShareManager instance;
    /**
     * Stays null until register succeeds; every send path treats null the same as WeChat not being
     * installed.
     */
    private IWXAPI api;
    /**
     * A single listener serves all shares, so whichever callback was set last receives every
     * result.
     */
    private ShareCallback callback;
    /**
     * The application context is held rather than the caller's context, so the singleton keeps no
     * activity alive.
     */
    private Context appContext;
    private String logTag = WeChatShareManager.class.getSimpleName();

    // 缩略图最大字节数
    private static final int THUMB_MAX_SIZE = 60 * 1024;

    /**
     * 生成唯一事务标识（区分分享类型）
     * @param type 分享类型（如"text"、"mini_program"、"image"等）
     */
    private String buildTransaction(String type) {
        // The prefix plus the current millisecond, for example "text" and 12345 give "text12345".
        return type + System.currentTimeMillis();
    }

    /**
     * Double-checked creation: the class lock is taken only while no instance exists yet.
     */
    public static WeChatShareManager getInstance() {
        if (instance == null) {
            synchronized (WeChatShareManager.class) {
                if (instance == null) {
                    instance = new WeChatShareManager();
                }
            }
        }
        return instance;
    }

    // 释放Bitmap资源
    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Can be called repeatedly. The context is refreshed on every call, but the API is created
     * only while api is null, and the default toast callback is installed only while no callback
     * is set, so a callback set earlier through setCallback is kept. A null context is logged and
     * changes nothing.
     */
    public void register(Context context) {
        if (context == null) {
            LogUtil.e(logTag, "初始化失败，上下文为空");
            return;
        }
        // 保存Application Context
        this.appContext = context.getApplicationContext();

        // The same app id is passed both to create the API and to register with WeChat.
        if (api == null) {
            // 注意：替换为自己应用的AppID
            String wechatAppId = "YOUR_WECHAT_APP_ID";
            // 创建API实例
            api = WXAPIFactory.createWXAPI(appContext, wechatAppId, true);
            // 注册应用到微信
            api.registerApp(wechatAppId);
        }

        // 默认分享结果回调
        if (callback == null) setCallback(new ShareCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onCancel() {
                ToastUtils.show("分享取消");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show("分享失败：" + errorMsg);
            }
        });
    }


    /**
     * 供微信回调页调用，处理分享结果并触发回调
     * @param errCode 分享结果码（0成功，-1取消，其余为失败）
     */
    public void dispatchResult(int errCode) {
        // Results are dropped only if setCallback(null) was called, because register always leaves
        // a callback in place.
        if (callback == null) return;
        // 0 maps to success and -1 to cancel; any other code, such as -2, becomes onError with a
        // fixed message, and the SDK code itself is not passed on.
        switch (errCode) {
            case 0:
                // 分享成功
                callback.onSuccess();
                break;
            case -1:
                // 分享取消
                callback.onCancel();
                break;
            default:
                // 分享失败（其他结果码）
                callback.onError("分享失败");
                break;
        }
    }


    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * 分享网页链接到微信好友
     */
    public void shareWebpage(Context context,Bitmap thumb, String title, String desc, String webpageUrl) {
        // Sends to the chat scene with the "webpage" transaction prefix; sendWebpage validates the
        // URL.
        register(context);
        sendWebpage(thumb, title, desc, webpageUrl, SendMessageToWX.Req.WXSceneSession, "webpage");
    }

    /**
     * 分享文字到微信好友
     */
    public void shareText(Context context, String text) {
        register(context);

        sendText(text, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享文字到朋友圈
     */
    public void shareTextToSession(Context context, String text) {
        register(context);

        // Posts to the timeline scene, not to a chat.
        sendText(text, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享图片到微信（默认场景为好友）
     * @param bitmap 需要分享的图片Bitmap
     */
    public void shareImage(Context context, Bitmap bitmap) {
        register(context);

        // Uses the chat scene; the bitmap is recycled by shareImageWithScene.
        shareImageWithScene(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享图片并指定分享场景
     */
    public void shareImageWithScene(Bitmap imageBitmap, int scene) {
        // 检查微信是否可用
        if (api == null || !api.isWXAppInstalled()) {
            // Also reached when register has never succeeded; on this path and the invalid-bitmap
            // path below, the bitmap is returned to the caller unrecycled.
            ToastUtils.show("未安装微信");
            return;
        }

        // 检查参数有效性
        if (imageBitmap == null || imageBitmap.isRecycled()) {
            ToastUtils.show("图片资源无效");
            return;
        }

        try {
            // 1. 构建图片对象
            WXImageObject imageObject = new WXImageObject(imageBitmap);

            // 2. 构建消息并设置缩略图
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The full image is sent, and a copy of at most THUMB_MAX_SIZE bytes becomes the
            // thumbnail. An empty result aborts the whole share, and the return still passes
            // through finally, so the bitmap is recycled.
            byte[] thumbData = ImageUtil.compressBitmap(imageBitmap, THUMB_MAX_SIZE);
            if (thumbData.length == 0) {
                ToastUtils.show("缩略图处理失败");
                return;
            }
            msg.thumbData = thumbData;

            // 3. 构建请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("image");  // 使用统一的事务ID生成方法
            req.message = msg;
            req.scene = scene;

            // 发送请求
            api.sendReq(req);
        } catch (Exception e) {
            LogUtil.e(logTag, "图片分享异常" + e.getMessage());
            ToastUtils.show("分享失败：" + e.getMessage());
        } finally {
            // 确保Bitmap释放
            if (!imageBitmap.isRecycled()) {
                // Runs after sendReq, after an abort and after an exception alike, so the caller's
                // bitmap is unusable once the call returns.
                imageBitmap.recycle();
            }
        }
    }

    /**
     * 分享图片到朋友圈
     */
    public void shareImageToTimeline(Context context, Bitmap bitmap) {
        register(context);

        shareImageWithScene(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 分享小程序到微信
     * @param title 卡片标题
     * @param path 小程序页面路径（如"pages/index/index"）
     * @param thumb 卡片缩略图，可为null
     * @param userName 小程序原始ID（如"gh_xxx"）
     * @param miniprogramType 小程序版本类型（正式版/开发版/测试版）
     * @param webpageUrl 低版本微信降级打开的网页地址
     */
    public void shareMiniProgram(Context context, String title,String path, Bitmap thumb,  String userName,int miniprogramType,String webpageUrl) {
        // Registers first, so unlike sendText this method works without an earlier register call.
        register(context);
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");

            return;
        }

        try {
            // 构建小程序对象
            WXMiniProgramObject miniObj = new WXMiniProgramObject();
            miniObj.webpageUrl = webpageUrl;           // 低版本兼容
            miniObj.miniprogramType = miniprogramType; // 小程序版本
            miniObj.userName = userName;               // 小程序原始ID
            miniObj.path = path;                       // 页面路径

            // 构建消息
            WXMediaMessage msg = new WXMediaMessage(miniObj);
            msg.title = title;
            // Every mini-program card gets the same fixed description regardless of the arguments.
            msg.description = "点击打开小程序";
            // 处理缩略图
            if (thumb != null && !thumb.isRecycled()) {
                // The thumbnail is optional here: an empty compression result just leaves the card
                // without thumbData instead of aborting the share.
                byte[] thumbData = ImageUtil.compressMiniProgramThumb(thumb, THUMB_MAX_SIZE);
                if (thumbData.length > 0) {
                    msg.thumbData = thumbData;
                }
            }

            // 构建请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("mini_program"); // 小程序分享标识
            req.message = msg;
            // Mini-program cards always go to the chat scene.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // 发送请求
            api.sendReq(req);
        } catch (Exception e) {
            // 捕获异常
            ToastUtils.show("分享失败：" + e.getMessage());
        } finally {
            // 无论成功/失败/异常，最终释放Bitmap
            recycleBitmap(thumb);
        }
    }


    /**
     * Does not call register, so a caller using it directly must have registered earlier or will
     * get the not-installed toast.
     */
    public void sendText(String text, int scene) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");
            return;
        }

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The same text fills both the body and the description.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");  // 统一ID生成逻辑
        req.message = msg;
        req.scene = scene;

        api.sendReq(req);
    }

    /**
     * 分享网页链接到朋友圈
     */
    public void shareWebpageToTimeline(Context context, Bitmap thumb, String title, String desc, String webpageUrl) {
        register(context);
        // Same as shareWebpage except for the timeline scene and the "moments_link" prefix.
        sendWebpage(thumb, title, desc, webpageUrl, SendMessageToWX.Req.WXSceneTimeline, "moments_link");
    }

    /**
     * 通用网页链接分享方法
     *
     * @param thumb        缩略图
     * @param title        标题
     * @param desc         描述
     * @param url          网页链接
     * @param scene        分享场景（SESSION/TIMELINE）
     * @param transactionPrefix 事务ID前缀（如"moments_link"）
     */
    public void sendWebpage(Bitmap thumb, String title, String desc, String url, int scene, String transactionPrefix) {
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show("未安装微信");

            return;
        }

        // An empty link is rejected before anything is built; the thumbnail is not recycled on
        // this early return.
        if (url == null || url.isEmpty()) {
            ToastUtils.show("网页链接不能为空");

            return;
        }
        try {
            // 构建网页对象
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = url;

            // 构建消息
            WXMediaMessage msg = new WXMediaMessage(webpageObj);
            msg.title = title;
            msg.description = desc;

            // 处理缩略图
            if (thumb != null && !thumb.isRecycled()) {
                // A null or empty compression result leaves the card without a thumbnail and the
                // share still goes ahead.
                byte[] thumbData = ImageUtil.compressBitmap(thumb, THUMB_MAX_SIZE);
                if (thumbData != null && thumbData.length > 0) {
                    msg.thumbData = thumbData;
                }
            }

            // 构建请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(transactionPrefix);
            req.message = msg;
            req.scene = scene;


            api.sendReq(req);
        } catch (Exception e) {
            ToastUtils.show("分享失败：" + e.getMessage());
        } finally {
            // 最终释放缩略图
            if (thumb != null && !thumb.isRecycled()) {
                // The recycle is guarded, so a thumbnail that is null or was already recycled is
                // skipped.
                thumb.recycle();
            }
        }
    }


    /**
     * dispatchResult calls exactly one of these methods per result.
     */
    public interface ShareCallback {
        void onSuccess();
        void onCancel();
        void onError(String errorMsg);
    }
}
