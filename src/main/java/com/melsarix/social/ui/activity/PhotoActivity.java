/*
 * Shows a full-screen, swipeable preview of the images described by the launching intent, with a
 * dot indicator under the pager. onCreate builds the pager and adapter first; a presenter then
 * reads the intent, and showImages, the view callback, fills the adapter and jumps to the
 * requested page. Tapping a page closes the screen. The re_record_tv menu item reports the current
 * page as deleted twice: as an activity result extra and as a PhotoDeleteEvent on the default
 * EventBus.
 */
package com.melsarix.social.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.range.GridSpan;
import com.melsarix.social.interaction.image.ImagePickPresenterImpl;
import com.melsarix.social.interaction.image.ImagePickView;
import com.melsarix.social.ui.adapter.ImagePagerAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class PhotoActivity extends BaseActivity implements ImagePickView {
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;

    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_browse_viewpage);
        ButterKnife.bind(this);
        initViewPager();
        // Must come after initViewPager, because showImages writes into pagerAdapter and
        // idViewpager.
        initPresenter();
    }

    private void initPresenter() {
        ImagePickPresenterImpl presenter = new ImagePickPresenterImpl(this, this);
        presenter.loadFromIntent(getIntent());
    }

    private void initViewPager() {
        pagerAdapter = new ImagePagerAdapter(this);
        pagerAdapter.setListener(new ImagePagerAdapter.ImageClickListener() {
            @Override
            public void onImageClick() {
                finishView();
            }
        });
        idViewpager.setAdapter(pagerAdapter);
        // Keeps up to nine pages on each side of the current one alive, so swiping back and forth
        // does not rebuild them.
        idViewpager.setOffscreenPageLimit(9);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.re_record_tv: {
                int position = idViewpager.getCurrentItem();
                Intent intent = new Intent();
                intent.putExtra("deletePosition", position);
                setResult(RESULT_OK, intent);
                finish();
                // Integer.MIN_VALUE is posted when the launching intent has no id extra; finish()
                // only schedules closing, so this code still runs.
                int id = getIntent().getIntExtra("id", Integer.MIN_VALUE);
                EventBus.getDefault().post(new PhotoDeleteEvent(id, position));
            }
            break;
        }
        boolean flag = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }

    @Override
    public void showImages(List<ImageBean> images, List<Integer> readInfo) {
        pagerAdapter.setData(images, readInfo);
        // Falls back to the first page when no position extra is given; it is applied after
        // setData so the pager already has pages to move to.
        int defIndex = getIntent().getIntExtra("position", 0);
        idViewpager.setCurrentItem(defIndex);
        // Attached last so the indicator draws one dot for each page now in the adapter.
        indicator.setViewPager(idViewpager);
    }

    /**
     * Event carrying the index of the deleted page; the private constructor means only
     * PhotoActivity creates it.
     */
    public static class PhotoDeleteEvent extends GridSpan {
        public final int position;

        private PhotoDeleteEvent(int id, int position) {
            super(id);
            this.position = position;
        }

    }

}
