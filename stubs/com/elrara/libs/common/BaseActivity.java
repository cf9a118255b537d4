/*
 * Stand-in for the maker's common library base activity, which no registry serves: the base of
 * every screen, with the back listener the screens share.
 */
package com.elrara.libs.common;

import android.app.Activity;
import android.view.View;

public class BaseActivity extends Activity {

    /**
     * A click finishes the activity it was given.
     */
    public static class BackClickListener implements View.OnClickListener {
        private final Activity activity;

        public BackClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
