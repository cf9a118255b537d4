/*
 * Sits between ClassifyListView and another OnClassificationChangeListener: each event first
 * updates ClassifyListActivity's letter overlay for listView, then goes on unchanged to the
 * wrapped listener, which must not be null.
 */
package com.elrara.apps.carcare.carbrand.customlist.classify;

/**
 * Shows a touched letter over the list and passes it on; hides it again on release.
 */
class ClassificationChangeHandler implements OnClassificationChangeListener {
    final ClassifyListActivity activity;
    final ClassifyListView listView;
    final OnClassificationChangeListener listener;

    ClassificationChangeHandler(ClassifyListActivity activity, ClassifyListView listView,
                                OnClassificationChangeListener listener) {
        this.activity = activity;
        this.listView = listView;
        this.listener = listener;
    }

    @Override
    public void onClassificationChange(String letter) {
        activity.showLetterDialog(listView, letter);
        listener.onClassificationChange(letter);
    }

    @Override
    public void onClassificationRelease() {
        // The overlay reset comes before the wrapped release, the same order as on a change.
        activity.resetClassification(listView);
        listener.onClassificationRelease();
    }
}
