/*
 * Compound view that inflates tutorial_layout, pages TutorialPageFragment instances in a ViewPager
 * and draws one dot per page in indicator_container, with the selected page's dot active. The page
 * count comes from the pages_number attribute, default 1, and sizes both the dots array and the
 * adapter. The constructor sets up the dots and the page listener, but pages appear only after
 * initialize gives the pager an adapter built on the activity's fragment manager.
 */
package com.fendalor.testahel.child.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.fragment.TutorialPageFragment;

public class TutorialView extends LinearLayout {
    private ViewPager mPager ;
    private int mPagesNumber;
    private ImageView[] dots;
    private LinearLayout indicatorContainer;
    private Context context;


    public TutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // get the max number of pages
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TutorialView, 0, 0);

        try {
            // The default of 1 applies when the attribute is absent, so dots[0] exists below.
            mPagesNumber = a.getInteger(R.styleable.TutorialView_pages_number, 1);
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if reading the
            // attribute throws.
            a.recycle();
        }

        // inflate the layout
        View view = inflate(context, R.layout.tutorial_layout, this);

        // get view pager
        mPager = view.findViewById(R.id.tutorial_pager);
        indicatorContainer = view.findViewById(R.id.indicator_container);
        dots = new ImageView[mPagesNumber];

        // set the page indicator
        for (int i = 0; i < mPagesNumber; i++) {
            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context,R.drawable.non_active_dot));

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, so the 8 px spacing looks narrower on denser screens.
            params.setMargins(8, 0, 8, 0);

            indicatorContainer.addView(dots[i], params);
        }

        // ViewPager does not call onPageSelected for the initial page, so page 0's dot is marked
        // active here.
        dots[0].setImageDrawable(ContextCompat.getDrawable(context,R.drawable.active_dot));

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changePageIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initialize(BaseActivity activity) {
        // Until this is called the pager has no adapter and shows no pages.
        TabsPagerAdapter mAdapter = new TabsPagerAdapter(activity.getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
    }

    private void changePageIndicator(int selectedPage) {
        for (int i = 0; i < mPagesNumber; i++) {
            // After each call exactly one dot is active, the one at the selected position.
            if(i == selectedPage) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(context,R.drawable.active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(context,R.drawable.non_active_dot));
            }
        }

    }

    private class TabsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Caches one fragment per position, so getItem returns the same instance whenever it is
         * asked for the same position again.
         */
        TutorialPageFragment[] mTutorialPages = new TutorialPageFragment[mPagesNumber];

        private TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if(mTutorialPages[position] == null) {
                // The position is offset from the letter a, so position 0 gives "tutorial_a" and
                // position 2 gives "tutorial_c".
                int imageId =  position + 'a';
                final String image= "tutorial_" + (char) imageId;
                mTutorialPages[position] = TutorialPageFragment.newInstance(image);
            }
            return mTutorialPages[position];
        }

        @Override
        public int getCount() {
            return mPagesNumber;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }
    }

}
