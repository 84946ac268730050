/*
 * Registers itself on a ViewPager and, during a swipe, sets the shadow elevation of the two card
 * views on either side of the scroll. The constructor chosen fixes pagerType, which decides how
 * the shared adapter field is cast: 0 for transaction cards, 1 for report cards. For transaction
 * cards the baseline comes from the adapter's cardElevation, and the views come from its cardViews
 * list, which the adapter fills as pages are created. lastOffset keeps the previous scroll offset
 * between callbacks so the swipe direction can be told.
 */
package com.solritra.dmrcmnmoneytransfer.DMRCMNCardsClass;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solritra.nppmoneytransfer.adapter.ReportPagerAdapter;

public final class CardElevationPageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * Offset from the previous onPageScrolled call; starts at 0 and changes only when both
     * neighbouring positions exist.
     */
    public float lastOffset;
    public final PagerAdapter adapter;
    public final int pagerType;

    public CardElevationPageListener(ViewPager viewPager, TransactionCardPagerAdapter cardPagerAdapter) {
        this.pagerType = 0;
        viewPager.addOnPageChangeListener(this);
        this.adapter = cardPagerAdapter;
    }

    public CardElevationPageListener(ViewPager viewPager, ReportPagerAdapter reportPagerAdapter) {
        this.pagerType = 1;
        viewPager.addOnPageChangeListener(this);
        this.adapter = reportPagerAdapter;
    }

    // Raises the card being scrolled towards and lowers the one being left.
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        int currentPosition;
        int nextPosition;
        float calcOffset;
        switch (pagerType) {
            case 0: {
                TransactionCardPagerAdapter adapter = (TransactionCardPagerAdapter) this.adapter;
                float baseScale = adapter.cardElevation;

                // A smaller offset than last time means the swipe is going back, so the right-hand
                // card is the one being left; e.g. offset falling from 0.5 to 0.3 gives current =
                // position + 1, next = position, calcOffset 0.7.
                if (lastOffset > offset) {
                    currentPosition = position + 1;
                    nextPosition = position;
                    calcOffset = 1.0f - offset;
                } else {
                    currentPosition = position;
                    nextPosition = position + 1;
                    calcOffset = offset;
                }


                // Both indices must lie inside the item list; on the last page position + 1 is out
                // of range, so the whole update, including lastOffset, is skipped.
                if (nextPosition <= adapter.items.size() - 1 && currentPosition <= adapter.items.size() - 1) {
                    CardView view = adapter.cardViews.get(currentPosition);

                    // Elevation runs from b up to 8b with b = baseScale, matching the adapter's
                    // max elevation; with calcOffset 0.25 the card being left gets 0.75 × 7b + b =
                    // 6.25b and the next card gets 2.75b.
                    if (view != null)
                        view.setCardElevation((1.0f - calcOffset) * (baseScale * 7.0f) + baseScale);

                    view = adapter.cardViews.get(nextPosition);
                    if (view != null)
                        view.setCardElevation(7.0f * baseScale * calcOffset + baseScale);


                    this.lastOffset = offset;

                }
                break;
            }
            default: {
                ReportPagerAdapter adapter = (ReportPagerAdapter) this.adapter;

                if (this.lastOffset > offset) {
                    currentPosition = position + 1;
                    nextPosition = position;
                    calcOffset = 1.0f - offset;
                } else {
                    currentPosition = position;
                    nextPosition = position + 1;
                    calcOffset = offset;
                }

                if (nextPosition <= adapter.cards.size() - 1 && currentPosition <= adapter.cards.size() - 1) {
                    CardView view = (CardView) adapter.views.get(currentPosition);

                    // For report cards both formulas multiply by zero and add zero, so each card
                    // is set to elevation 0 whatever the offset.
                    if (view != null)
                        view.setCardElevation((1.0f - calcOffset) * 0.0f + 0.0f);

                    view = (CardView) adapter.views.get(nextPosition);
                    if (view != null)
                        view.setCardElevation(calcOffset * 0.0f + 0.0f);

                    this.lastOffset = offset;
                }
                break;
            }
        }
    }


    @Override
    public final void onPageSelected(int i) {
        switch (this.pagerType) {
            case 0:

                return;
            default:
                return;
        }
    }

    private final void applyTransformA(View view, float f) {

    }

    @Override
    public final void transformPage(View view, float f) {
        switch (this.pagerType) {
            case 0:
                applyTransformA(view, f);
                return;
            default:
                applyTransformB(view, f);
                return;
        }
    }

    private final void applyTransformB(View view, float f) {

    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }
}
