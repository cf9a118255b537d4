/*
 * Stand-in for the maker's share library, since sharing to social apps can't be had here: its
 * panel is a dialog that shows the title, content, image URL and link it was given.
 */
package com.elrara.libs.share;

import android.app.Activity;
import android.app.AlertDialog;

public class ShareController {
    private final AlertDialog panel;

    public ShareController(Activity activity, String unused) {
        panel = new AlertDialog.Builder(activity).create();
    }

    public void setContent(String title, String content, String imageUrl, String url) {
        panel.setTitle(title);
        panel.setMessage(content + "\n" + imageUrl + "\n" + url);
    }

    public void show() {
        panel.show();
    }

    public boolean isShowing() {
        return panel.isShowing();
    }

    public void dismiss() {
        panel.dismiss();
    }
}
