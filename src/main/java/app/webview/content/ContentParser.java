/*
 * Turns a JSON array string into a list of right-view content entries for a web view, one entry
 * for each array object that has both an icon URL and a content value. The numeric type of each
 * entry picks which field of its nested content is read: a phone number for 3, a link URL for 2,
 * or share data for 1, deserialized through JsonUtils. One Gson parser is reused for the outer
 * array and for every nested content object.
 */
package app.webview.content;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jy.hotwheel.share.bean.HWShareData;
import com.jy.hotwheel.webview.protocol.HWWebViewRightViewContent;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容解析器
 */
public class ContentParser {
    /**
     * Returns null for empty input or when the root is not an array, and an empty list when no
     * element qualifies. Gson throws on malformed JSON and on an array element that is not an
     * object.
     */
    public static List<HWWebViewRightViewContent> parseContents(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        JsonParser parser = new JsonParser();
        JsonElement root = parser.parse(jsonStr);
        List<HWWebViewRightViewContent> contents = null;
        if (root.isJsonArray()) {
            contents = new ArrayList<>();
            JsonArray contentArray = root.getAsJsonArray();
            for (int i = 0; i < contentArray.size(); i++) {
                HWWebViewRightViewContent rightViewContent = new HWWebViewRightViewContent();
                JsonElement contentElement = contentArray.get(i);
                JsonObject contentObj = contentElement.getAsJsonObject();
                if (contentObj.has("type")) {
                    rightViewContent.setType(contentObj.get("type").getAsInt());
                }
                if (contentObj.has("iconUrl")) {
                    rightViewContent.setIconUrl(contentObj.get("iconUrl").getAsString());
                }
                String contentStr = "";
                if (contentObj.has("content")) {
                    // toString keeps the nested value as JSON text, so an empty object still
                    // yields "{}" and passes the emptiness check below. That text is parsed again
                    // inside the type switch.
                    contentStr = contentObj.get("content").toString();
                }
                // Entries without an icon URL or a content value are dropped, not added with
                // defaults. Entries whose type is not 1, 2 or 3 are still added, but with their
                // content fields left unset.
                if (!TextUtils.isEmpty(rightViewContent.getIconUrl()) && !TextUtils.isEmpty(contentStr)) {
                    switch (rightViewContent.getType()) {
                        case 3:
                            JsonObject phoneObj = parser.parse(contentStr).getAsJsonObject();
                            if (phoneObj.has("phoneNumber")) {
                                rightViewContent.getContent().setPhoneNumber(phoneObj.get("phoneNumber").getAsString());
                            }
                            break;
                        case 2:
                            JsonObject linkedObj = parser.parse(contentStr).getAsJsonObject();
                            if (linkedObj.has("linkUrl")) {
                                rightViewContent.getContent().setLinkUrl(linkedObj.get("linkUrl").getAsString());
                            }
                            break;
                        case 1:
                            JsonObject shareObj = parser.parse(contentStr).getAsJsonObject();
                            if (shareObj.has("shareData")) {
                                rightViewContent.getContent().setShareData(JsonUtils.fromJson(shareObj.get("shareData").toString(), HWShareData.class));
                            }
                            break;
                        default:
                            break;
                    }
                    contents.add(rightViewContent);
                }
            }
        }
        return contents;
    }

}
