// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGABanner): a support-library ViewPager
// whose pages are the views given to setData.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends ViewPager {

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<View> views) {
        final List<View> pages = new ArrayList<>(views);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is just the given views, so pages neither loop nor turn by themselves,
                // unlike BGABanner, which by default auto-plays several pages in a loop.
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
