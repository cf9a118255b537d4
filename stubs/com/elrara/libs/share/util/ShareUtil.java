/*
 * Stand-in for the maker's share library helper, which no registry serves: hands the content to
 * the controller's panel.
 */
package com.elrara.libs.share.util;

import com.elrara.libs.share.ShareController;

public class ShareUtil {

    public static void setShareContent(ShareController controller, String title, String content,
                                       String imageUrl, String url) {
        controller.setContent(title, content, imageUrl, url);
    }
}
