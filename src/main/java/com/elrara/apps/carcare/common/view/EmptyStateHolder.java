/*
 * Holds the empty-state views found under a given root: the container with id root_empty_view, its
 * message text and its button. setHidden switches the container between GONE and VISIBLE, so a
 * hidden empty state takes no layout space.
 */
package com.elrara.apps.carcare.common.view;

import android.view.View;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;

public class EmptyStateHolder {
    private final View rootView;
    private TextView buttonView;
    private TextView textView;

    public EmptyStateHolder(View rootView) {
        // The field keeps the found child container, not the view passed in. It is null if the
        // layout has no such id, and setHidden then fails.
        this.rootView = rootView.findViewById(R.id.root_empty_view);
        this.textView = (TextView) rootView.findViewById(R.id.empty_view_txt);
        this.buttonView = (TextView) rootView.findViewById(R.id.empty_view_btn);
    }

    public TextView getButton() {
        return buttonView;
    }

    public TextView getText() {
        return textView;
    }

    public void setHidden(boolean hidden) {
        if(hidden) {
            this.rootView.setVisibility(View.GONE);
        } else {
            this.rootView.setVisibility(View.VISIBLE);
        }
    }

}
