/*
 * Reads a text file from the app's assets into a single string, and returns "" if opening or
 * reading fails.
 */
package com.elrara.apps.carcare.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {

    public static String readAsset(Context context, String fileName) {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream input = null;
        String content = "";
        try {
            input = assetManager.open(fileName);
            InputStreamReader isr = new InputStreamReader(input);
            // Only the underlying stream is closed in the finally block. The reader wrappers hold
            // no other resource.
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line = "";
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators and nothing adds them back, so lines run
                // together. For example, "a\nb" becomes "ab".
                sb.append(line);
            }
            content = sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }
}
