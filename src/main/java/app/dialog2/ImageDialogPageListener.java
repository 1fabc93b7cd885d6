/*
 * Page listener that keeps the dialog's arrow visibility in step with the selected page. It uses
 * the size of the list it was given as the page total and ignores the scroll callbacks.
 */
package app.dialog2;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ImageDialogPageListener implements ViewPager.OnPageChangeListener {
    public final ImageDialogFragment fragment;
    public final ArrayList pages;

    public ImageDialogPageListener(ImageDialogFragment fragment, ArrayList pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // pages is the same list that setupViews gives to the adapter, so pages.size() equals the
        // pager's page count.
        ImageDialogFragment.updatePagerArrows(fragment, position, pages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
