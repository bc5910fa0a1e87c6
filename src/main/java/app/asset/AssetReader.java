/*
 * Reads a text file from the app's assets into one String, swallowing read errors. readLine drops
 * line terminators and none are re-added, so a file holding "a", newline, "b" comes back as "ab".
 * On an IOException, such as a missing path, the text read so far is returned, which is empty if
 * opening failed.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
    public String readAssetFile(Context context, String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();

            // 打开资产文件
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(filePath)))) {

            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
