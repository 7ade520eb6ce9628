/*
 * Shows a bottom-sheet calendar for choosing either one date or a start/end range, and returns the
 * choice to the caller as an activity result. onCreate reads the intent extras first, because the
 * view, data and listener steps all branch on isSingle and use the preset dates and invoiceTyp.
 * Choosing a date or range sends RESULT_OK and closes at once. Tapping the view with id view, or
 * pressing back, closes without setting a result.
 */
package com.example.inossem.publicExperts.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.example.inossem.publicExperts.MyApplication;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.utils.CalendarUtils;
import com.example.inossem.publicExperts.view.CalendarList;
import com.gyf.barlibrary.ImmersionBar;

public class CalendarActivity extends Activity {

    /**
     * These hold the preset dates from the intent, and the user's pick replaces them before they
     * are returned.
     */
    private String mStartDate, mEndDate, chooseDate;
    private LinearLayout layout;
    private boolean isSingle, isStay;
    /**
     * The caller's index is sent back unchanged, so the caller can match the result to the right
     * entry.
     */
    private int position;
    private CalendarList calendarList;
    private String invoiceTyp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_calendar);
        getExtra();
        initView();
        initData();
        initListener();
    }

    public void initView() {
        initImmersionBar();
        MyApplication.getInstance().pushActivity(this);
        layout = (LinearLayout) findViewById(R.id.layout);
        // invoiceTyp may be null here, since getExtra overwrites the "" initializer with
        // getStringExtra, which returns null when the extra is absent.
        calendarList = new CalendarList(this, CalendarUtils.getCalendarDayList(invoiceTyp), isSingle, isStay, invoiceTyp);

        layout.addView(calendarList);
    }

    private void initData() {
        if (isSingle) {
            if (!TextUtils.isEmpty(chooseDate)) {
                calendarList.setChooseDate(chooseDate);
            }
        } else {
            // A range is preset only when a start date exists; the end date is passed as it is and
            // may be null.
            if (!TextUtils.isEmpty(mStartDate)) {
                calendarList.setRange(mStartDate, mEndDate);
            }
        }
    }


    private void initListener() {
        if (isSingle) {
            calendarList.setDateSelect(new CalendarList.OnDateSelected() {
                @Override
                public void selected(String date) {
                    chooseDate = date;
                    setResult();
                }
            });
        } else {
            calendarList.setOnRangeDateSelected(new CalendarList.OnDateRangeSelected() {
                @Override
                public void selected(String startDate, String endDate) {
                    mStartDate = startDate;
                    mEndDate = endDate;
                    setResult();
                }
            });
        }

        // This tap dismisses the sheet without calling setResult, so the caller gets
        // RESULT_CANCELED.
        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * is_single and position are included in both modes. Single mode adds date, and range mode
     * adds START_DATE and END_DATE. The result has to be set before finish, or the caller would
     * not receive it.
     */
    private void setResult() {
        Intent i = new Intent();
        i.putExtra("is_single", isSingle);
        i.putExtra("position", position);
        if (isSingle) {
            i.putExtra("date", chooseDate);
        } else {
            i.putExtra(MineExtra.START_DATE, mStartDate);
            i.putExtra(MineExtra.END_DATE, mEndDate);
        }
        setResult(RESULT_OK, i);
        finish();
    }

    private void getExtra() {
        // Defaults when extras are missing: single-date mode, isStay false, position 0.
        isSingle = getIntent().getBooleanExtra("is_single", true);
        isStay = getIntent().getBooleanExtra("is_stay", false);
        if (isSingle) {
            chooseDate = getIntent().getStringExtra("date");
        } else {
            mStartDate = getIntent().getStringExtra(MineExtra.START_DATE);
            mEndDate = getIntent().getStringExtra(MineExtra.END_DATE);
        }
        position = getIntent().getIntExtra("position", 0);
        invoiceTyp = getIntent().getStringExtra(MineExtra.INVOICE_TYP);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().popActivity(this);
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path goes through this override, so each one uses the slide-out animation
        // for both enter and exit.
        overridePendingTransition(R.anim.bottom_dialog_out, R.anim.bottom_dialog_out);
    }
}
