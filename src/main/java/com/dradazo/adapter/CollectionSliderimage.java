/*
 * Supplies image pages to a ViewPager. Each page inflates fragment_slider and uses Glide to load
 * the matching entry of slides into its ImageView.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.commonutils.CommonIds;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.util.List;

public class CollectionSliderimage extends PagerAdapter {
    List<Object> slides;
    Context context;
     LayoutInflater layoutInflater;
    public CollectionSliderimage(List<Object> slides, Context context) {
        this.slides = slides;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(LayoutResources.fragment_slider, container, false);
        ImageView imageView = (ImageView) view.findViewById(ViewIds.sliderimage);

        // Glide is given the slide object as it is and loads whatever the entry holds. The
        // placeholder shows while the image loads.
        if (position < slides.size()){
            Glide.with(context).load(slides.get(position)).placeholder(CommonIds.imagenotavailable).into(imageView);
        }else{
            // A page past the end of the slides shows the placeholder image.
            imageView.setImageResource(CommonIds.imagenotavailable);
        }
        container.addView(view);

        return view;
    }


    @Override
    public int getCount() {
        // The page count is fixed at six whatever the number of slides. With four slides, for
        // example, pages 4 and 5 show only the placeholder.
        return 6;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
