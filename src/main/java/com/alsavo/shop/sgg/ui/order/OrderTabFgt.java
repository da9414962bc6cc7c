/*
 * Hosts five order lists in a tabbed pager, with a date-range filter panel above them. initData
 * builds one OrderFgt per tab and a parallel list of OrderEvent ranges, so each tab keeps its own
 * start and end day. Switching tabs loads that tab's range into the two date labels. Picking a
 * date updates the current tab's range and posts that OrderEvent on the default EventBus. The
 * listeners share timeType and selectType to decide which bound and which tab a picked date
 * applies to.
 */
package com.alsavo.shop.sgg.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.and.yzy.frame.util.DateTool;
import com.and.yzy.frame.util.DensityUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.orhanobut.logger.Logger;
import com.alsavo.shop.sgg.R;
import com.alsavo.shop.sgg.event.OrderEvent;
import com.alsavo.shop.sgg.ui.BaseFgt;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class OrderTabFgt extends BaseFgt {

    @Bind(R.id.tab)
    TabLayout mTab;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.iv_shaixuan)
    ImageView mIvShaixuan;
    @Bind(R.id.iv_dismiss)
    ImageView mIvDismiss;

    private List<BaseFgt> mFragments;
    private List<String> mTabsString;

    @Bind(R.id.tv_start_time)
    TextView tv_start_time;

    @Bind(R.id.tv_end_time)
    TextView tv_end_time;

    private TimePickerView mTimePickerView;
    /**
     * Bounds of the range shown in the labels, in epoch milliseconds; they mirror the selected
     * tab's entry in timeLists.
     */
    private long startTime;
    private long endTime;
    private int  timeType = 0;//0开始时间，1结束时间
    /**
     * Position of the tab now shown; it picks the OrderEvent in timeLists that the picker edits
     * and posts.
     */
    private int selectType = 0;

    @Bind(R.id.v_dismiss) View mVDismiss;
    @Bind(R.id.ll_saixuan) LinearLayout mLlSaixuan;
    @Override
    public int getLayoutId() {
        return R.layout.order_tab_layout;
    }


    /**
     * One OrderEvent per tab, indexed by tab position, so each list keeps its own date range
     * across tab switches.
     */
    List<OrderEvent> timeLists;


    @Override
    public void initData() {

        mFragments = new ArrayList<>();
        mTabsString = new ArrayList<>();
        // Titles are in tab order; title i must match fragment i in mFragments, because
        // PageAdapter reads both lists by the same index.
        mTabsString.add("全部");
        mTabsString.add("待接单");
        mTabsString.add("待配送");
        mTabsString.add("待收货");
        mTabsString.add("已完成");

        timeLists=new ArrayList<>();


        // Each fragment gets its tab position as a string under the key "type".
        OrderFgt orderFgt0 = new OrderFgt();
        Bundle bundle0 = new Bundle();
        bundle0.putString("type", "0");
        orderFgt0.setArguments(bundle0);
        mFragments.add(orderFgt0);


        OrderFgt orderFgt1 = new OrderFgt();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        orderFgt1.setArguments(bundle1);
        mFragments.add(orderFgt1);


        OrderFgt orderFgt2 = new OrderFgt();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "2");
        orderFgt2.setArguments(bundle2);
        mFragments.add(orderFgt2);


        OrderFgt orderFgt3 = new OrderFgt();
        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "3");
        orderFgt3.setArguments(bundle3);
        mFragments.add(orderFgt3);

        OrderFgt orderFgt4 = new OrderFgt();
        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "4");
        orderFgt4.setArguments(bundle4);
        mFragments.add(orderFgt4);


        PageAdapter pageAdapter = new PageAdapter(getChildFragmentManager());
        // With a limit of 5 and only five pages, every other page is within the limit, so no page
        // is destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(pageAdapter);
        mTab.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
               // Restores the shown tab's own range into the fields and labels, so a later date
               // pick edits that tab's bounds. This needs timeLists to hold an entry for every
               // position.
               selectType=position;
                startTime=timeLists.get(selectType).getStartTime();
                endTime=timeLists.get(selectType).getEndTime();
                tv_start_time.setText(DateTool.timesToStrTime("" + startTime,
                        "yyyy-MM-dd"));
                tv_end_time.setText(DateTool.timesToStrTime("" + endTime,
                        "yyyy-MM-dd"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        Logger.v("" + DensityUtils.getScreenWidth(getActivity()));
        // A reported width of 500 or less gets scrollable tabs so the five titles are not
        // squeezed. Wider screens share the width equally in fixed mode.
        if (DensityUtils.getScreenWidth(getActivity()) <= 500) {
            mTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTab.setTabMode(TabLayout.MODE_FIXED);
        }

        // 时间选择器
        mTimePickerView =new TimePickerView(getActivity(),TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePickerView.setTitle("选择日期");
        startTime=getDayBeginTimestamp(new Date());
        endTime=getDayEndTimestamp(new Date());

        tv_start_time.setText(DateTool.timesToStrTime("" + startTime, "yyyy-MM-dd"));
        tv_end_time.setText(DateTool.timesToStrTime("" + System.currentTimeMillis(), "yyyy-MM-dd"));


        // Entries must be added in tab order because they are read by index; the third argument
        // equals the entry's index.
        timeLists.add(new OrderEvent(startTime,endTime,0));
        timeLists.add(new OrderEvent(startTime,endTime,1));
        timeLists.add(new OrderEvent(startTime,endTime,2));
        timeLists.add(new OrderEvent(startTime,endTime,3));
        timeLists.add(new OrderEvent(startTime,endTime,4));

        mTimePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // timeType, set by whichever label opened the picker, decides which bound the
                // picked day replaces. The start snaps to the day's first millisecond and the end
                // to 23:59:59.000. Only the current tab's OrderEvent changes.
                switch (timeType){
                    case 0://开始
                        startTime=getDayBeginTimestamp(date);
                        timeLists.get(selectType).setStartTime(startTime);
                        tv_start_time.setText(DateTool.timesToStrTime("" + (date.getTime()),"yyyy-MM-dd"));
                        break;
                    case 1:// 结束
                        endTime=getDayEndTimestamp(date);
                        timeLists.get(selectType).setEndTime(endTime);
                        tv_end_time.setText(DateTool.timesToStrTime("" + date.getTime(),"yyyy-MM-dd"));
                        break;
                }
                // 发送通知筛选订单
                EventBus.getDefault().post(timeLists.get(selectType));
            }
        });

        mIvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel resets the picker target to the start bound and shows the
                // filter icon again; the dates already chosen are kept.
                timeType=0;
                mIvShaixuan.setVisibility(View.VISIBLE);
                mLlSaixuan.setVisibility(View.GONE);
            }
        });

        mVDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the area behind the panel closes it the same way as the close icon.
                timeType=0;
                mIvShaixuan.setVisibility(View.VISIBLE);
                mLlSaixuan.setVisibility(View.GONE);
            }
        });


        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType=0;
                // Opens the picker at the stored start day; timeType 0 sends the pick to the start
                // bound.
                mTimePickerView.setTime(new Date(startTime));
                mTimePickerView.show();
            }
        });

        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for the start label, but timeType 1 sends the pick to the end bound.
                timeType=1;
                mTimePickerView.setTime(new Date(endTime));
                mTimePickerView.show();
            }
        });

        mIvShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE keeps the icon's layout space while the panel is open, unlike the GONE
                // used for the panel itself.
                mIvShaixuan.setVisibility(View.INVISIBLE);
                mLlSaixuan.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void requestData() {

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


    /**
     * Serves the prebuilt fragments from mFragments rather than creating new ones, and takes
     * titles from mTabsString by the same index; the page count is the size of mFragments.
     */
    class PageAdapter extends FragmentStatePagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabsString.get(position);
        }

    }

    /**
     * 时间转换0点
     * @param time
     * @return
     */
    public long getDayBeginTimestamp(Date time) {
        // Any time on a day becomes 00:00:00.000 of that day in the default time zone.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(time);
        // HOUR_OF_DAY is the 24-hour field, so setting it to 0 works whether the time is AM or PM.
        gc.set(Calendar.HOUR_OF_DAY, 0);
        gc.set(Calendar.MINUTE, 0);
        gc.set(Calendar.SECOND, 0);
        gc.set(Calendar.MILLISECOND, 0);
        return gc.getTimeInMillis();
    }


    /**
     * 时间转换24点
     * @param date
     * @return
     */
    public long getDayEndTimestamp(Date date) {
        // Moves the time to 23:59:59.000 of the same day in the default time zone; for example,
        // 09:12:33.480 becomes 23:59:59.000 that day. Because milliseconds are zeroed, the day's
        // last 999 ms fall after this bound.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }


}
