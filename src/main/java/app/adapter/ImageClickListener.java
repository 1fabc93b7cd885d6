/*
 * Forwards a click on one pager page to the adapter's image-click listener, with the page position
 * fixed when the listener is made, and wraps the call in start and end monitoring events under one
 * fixed label.
 */
package app.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ImageClickListener implements View.OnClickListener {
    public final ImagePagerAdapter pagerAdapter;
    public final int position;

    public ImageClickListener(ImagePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/ImageAdapter$1", "onClick");
        ImagePagerAdapter.getListener(pagerAdapter).onImageClick(position);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/ImageAdapter$1", "onClick");
    }
}
