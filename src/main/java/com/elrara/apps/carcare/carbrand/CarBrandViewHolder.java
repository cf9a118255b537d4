/*
 * Builds one brand row from `item_car_brand` and fills it with a brand's logo, name and, for the
 * first brand under each letter, a letter header.
 */
package com.elrara.apps.carcare.carbrand;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.apps.upkeep.R;

class CarBrandViewHolder {
    private View rootView;
    private TextView letterView;
    private ImageView logoView;
    private TextView nameView;
    final CarBrandAdapter adapter;

    public CarBrandViewHolder(CarBrandAdapter adapter, Activity activity, ViewGroup parent) {
        this.adapter = adapter;
        inflateView(activity, parent);
    }

    private void inflateView(Activity activity, ViewGroup parent) {
        // Inflated against the parent without attaching, so the parent's layout params apply while
        // the list itself adds the row.
        rootView = LayoutInflater.from(activity).inflate(R.layout.item_car_brand, parent, false);
        letterView = (TextView)rootView.findViewById(R.id.item_car_brand_alpha_txt);
        logoView = (ImageView)rootView.findViewById(R.id.item_car_brand_logo_iv);
        nameView = (TextView)rootView.findViewById(R.id.item_car_brand_name_txt);
    }

    public View getView() {
        return rootView;
    }

    public void bindItem(int position, CarBrandItem model, CarBrandIndexer brandIndexer) {
        logoView.setImageResource(model.logoResId);
        nameView.setText(model.name);
        // Only the first brand of each letter shows the letter header
        int firstItemPosition = brandIndexer.getPositionForLetter(model.letter);
        // Example: with brands at positions 0 and 1 under A and position 2 under B, rows 0 and 2
        // show headers. `GONE` in the other rows removes the header's space entirely.
        if (firstItemPosition == position) {
            letterView.setVisibility(View.VISIBLE);
            letterView.setText(model.letter);
        } else {
            letterView.setVisibility(View.GONE);
        }
    }
}
