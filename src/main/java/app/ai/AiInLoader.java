/*
 * Shows the animated AI-entry image in a given ImageView, but only for a logged-in user. When the
 * static AppManager.versionChecked flag is set, the view is not drawn yet: the app's version name
 * is posted to ApiUrls.CHECK_VERSION_URL first. A reply whose data is 0 clears the flag and
 * re-enters loadGif, which then takes the display branch. When the flag is clear, the bundled GIF
 * resource goes straight into the view through Glide. One shared loader is reached through
 * getInstance.
 */
package app.ai;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jy.hotwheel.R;
import com.jy.hotwheel.app.HotWheelApplication;
import com.jy.hotwheel.login.manager.HWLoginManager;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;

import app.core.AppManager;
import app.util.AppInfo;
import app.net.ApiUrls;
import app.net.RequestParams;

import org.json.JSONException;

/**
 * AIIn入口动画加载器
 *
 */

public class AiInLoader {
    /**
     * Private so the only instance is the one SingletonHolder creates.
     */
    private AiInLoader() {
    }

    public static AiInLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first initialised, which happens on the first getInstance
         * call.
         */
        private static AiInLoader INSTANCE = new AiInLoader();

        private SingletonHolder() {
        }

        public static AiInLoader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 加载动画
     *
     * @param aiInImg   ai入口图标
     */
    public void loadGif(ImageView aiInImg) {
        // A logged-out user gets no image and no request.
        if(!HWLoginManager.getInstance().isLoggedIn()){
            return;
        }
        // This flag is shared app-wide, so one successful check here also affects every other
        // reader of AppManager.versionChecked.
        if(AppManager.versionChecked) {
            String versionName = AppInfo.getVersionName(HotWheelApplication.getInstance().getApplicationContext());
            String urlStr = ApiUrls.CHECK_VERSION_URL;
            // The request body is JSON with a single "version" key holding the installed version
            // name.
            app.net.RequestParams params = app.net.RequestParams.newInstance().put("version", versionName);
            JYOkHttp.post(urlStr, params.toJsonString(), new TagParam.Builder(urlStr).intervalLimit(0).build(), new ICallback() {
                @Override
                public void onBegin(TagParam tag) {

                }

                @Override
                public void onSuccess(TagParam tag, String retJson) throws JSONException {
                    // Only a data value of exactly 0 shows the image; any other value leaves the
                    // flag set and the view untouched.
                    int result = ApiResponse.parse(retJson, Integer.class).mData;
                    if (result == 0) {
                        // clear the flag, then run again to show the animation
                        AppManager.versionChecked = false;
                        // Ends after one extra call, because the flag is now false and the second
                        // pass goes to showGif (after re-checking login).
                        loadGif(aiInImg);
                    }
                }

                // Errors are ignored, so the flag stays set and the next loadGif call posts the
                // check again.
                @Override
                public void onError(int code, String info, TagParam tag) {

                }
            });
        }else{
            showGif(aiInImg);
        }
    }

    private void showGif(ImageView aiInImg){
        // The load is tied to the ImageView's own context.
        Glide.with(aiInImg.getContext())
                .load(R.mipmap.y_gif_ai_in)
                .into(aiInImg);
    }
}
