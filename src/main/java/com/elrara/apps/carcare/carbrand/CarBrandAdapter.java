/*
 * Serves rows straight from activity.brands, so a change there shows after notifyDataSetChanged,
 * and reuses row views through the CarBrandViewHolder kept in each view's tag. As a SectionIndexer
 * it maps the letters array to positions through CarBrandIndexer, and ClassifyListView draws those
 * sections as its index letters.
 */
package com.elrara.apps.carcare.carbrand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * Rows of the activity's brands. Its sections are the index letters that the list draws at its
 * side.
 */
class CarBrandAdapter extends BaseAdapter implements SectionIndexer {
    private final CarBrandListActivity activity;
    private final CarBrandIndexer brandIndexer;
    private final String[] letters;

    CarBrandAdapter(CarBrandListActivity activity, CarBrandIndexer brandIndexer, String[] letters) {
        this.activity = activity;
        this.brandIndexer = brandIndexer;
        this.letters = letters;
    }

    @Override
    public int getCount() {
        return activity.brands.size();
    }

    @Override
    public CarBrandItem getItem(int position) {
        return activity.brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id only stays valid until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarBrandViewHolder holder;
        if (convertView == null) {
            holder = new CarBrandViewHolder(this, activity, parent);
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (CarBrandViewHolder) convertView.getTag();
        }
        holder.bindItem(position, getItem(position), brandIndexer);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return letters;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A letter with no brand gives -1 from the indexer, clamped to 0 so the list jumps to the
        // top; for example "Q" with no Q brand maps to position 0.
        return Math.max(0, brandIndexer.getPositionForLetter(letters[sectionIndex]));
    }

    @Override
    public int getSectionForPosition(int position) {
        // A brand whose letter is not in letters yields -1 from indexOf, which falls to section 0.
        return Math.max(0, Arrays.asList(letters).indexOf(getItem(position).letter));
    }
}
