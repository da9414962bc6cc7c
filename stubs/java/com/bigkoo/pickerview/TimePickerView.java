// Stand-in for the old date picker library: picks a day with the platform DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type { ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH }

    private final Context mContext;
    private final Calendar mTime = Calendar.getInstance();
    private String mTitle;
    private OnTimeSelectListener mListener;

    /**
     * The type is ignored: the library shows hours and minutes for ALL, but this stub only picks a
     * date, at midnight.
     */
    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTime(Date date) {
        mTime.setTime(date);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (mListener != null) {
                mListener.onTimeSelect(picked.getTime());
            }
        }, mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH), mTime.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(mTitle);
        dialog.show();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
