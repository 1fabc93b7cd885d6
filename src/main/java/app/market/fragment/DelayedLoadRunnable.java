/*
 * When run, reloads the MarketFragment's category with its current getSelectedUppCd and
 * getSelectedCd values.
 */
package app.market.fragment;

class DelayedLoadRunnable implements Runnable {

    private final MarketFragment fragment;

    DelayedLoadRunnable(MarketFragment f) {
        this.fragment = f;
    }

    @Override
    public void run() {
        fragment.setCategory(MarketFragment.getSelectedUppCd(fragment), MarketFragment.getSelectedCd(fragment));
    }
}
