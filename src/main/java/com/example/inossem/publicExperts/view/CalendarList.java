/*
 * A date picker that shows a scrollable seven-column month grid and lets the user pick either a
 * single day or a start/end range, then hands the chosen days back as yyyy-MM-dd strings.
 * CalendarList owns the selection state (startDate, endDate, chooseDate) and writes it into the
 * DateBean items themselves; CalendarAdapter only reads each bean's item state to colour its cell
 * and reports taps back by position. Taps flow from the adapter's item listener into onClick,
 * which updates the beans, the title and the clear/confirm controls, then calls
 * notifyDataSetChanged. The confirm button passes the result to whichever listener matches the
 * mode.
 */
package com.example.inossem.publicExperts.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.CalendarBean.DateBean;
import com.example.inossem.publicExperts.utils.CalendarUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hosts one inflated layout holding a title, a clear control, a confirm control and the
 * RecyclerView grid.
 */
public class CalendarList extends FrameLayout {

    private static final String TAG = "_LOG";
    /**
     * Grid of month header rows and day cells, driven by adapter.
     */
    private RecyclerView recyclerView;
    /**
     * Its data list is read directly by this class, so selection code indexes the same beans the
     * grid shows.
     */
    private CalendarAdapter adapter;

    /** 日历数据列表*/
    private List<DateBean> list = new ArrayList<>();

    /** 入住时间范围 */
    private DateBean startDate;

    /** 离店时间范围*/
    private DateBean endDate;

    /**
     * Shows the current selection, or the prompt text when nothing is chosen.
     */
    private TextView title;

    /**
     * Clear control; its text colour mirrors isCanClear.
     */
    private TextView clear;

    /**
     * Confirm control; it only reports a result while isCanSubmit is true.
     */
    private TextView sure;

    /** 是否可以点击清除*/
    private boolean isCanClear;

    /** 是否可以点击确定*/
    private boolean isCanSubmit;

    /** 是否是入住选择*/
    private boolean isStay;

    /** 只做单选但选控件时候用*/
    private DateBean chooseDate;

    /** 是否当天之后的选择时间也加 1 即如果是 0 -- 5 是 6 天*/
    private boolean isDayAddOne;

    /** 日期格式*/
    private String foramt = "yyyy-MM-dd";

    /**
     * Short form used only for the title text; comparisons and callbacks use foramt instead.
     */
    private String titleForamt = "MM-dd";

    /**
     * Label drawn under an end-date cell; set only by the first constructor.
     */
    private String endText;

    /**
     * Label drawn under a start-date cell.
     */
    private String startText;

    /**
     * Suffix appended to the day count in the popup above the end-date cell.
     */
    private String popupText;

    /**
     * Receives start and end strings in range mode.
     */
    private OnDateRangeSelected onDateRangeSelectedListener;

    /**
     * Receives the one chosen string in single mode.
     */
    private OnDateSelected onDateSelectedListener;
    /** date转化为String类型*/
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /** 颜色*/
    private static final String CAN_NOT_CHOOSE = "#DFDFDF";
    private static final String BLUE = "#ff0189d0";
    private static final String BLUE_ONE = "#333D7ED2";
    /** 是不是只做单选日历 */
    private boolean isSingle;

    /** 类型，为 "5" 时点击日期不与当前日期比较 */
    private String invoiceTyp="";

    /**
     * Kept for resource lookups made after construction, such as in setRange and onClick.
     */
    private Context context;

    /**
     * @param isStay     是否是入住 是就传 true 不是 传 false
     */
    public CalendarList(Context context, List<DateBean> list, boolean isSingle, boolean isStay,String invoiceTyp) {
        super(context);
        this.context=context;
        this.isSingle=isSingle;
        this.isStay=isStay;
        this.list = list;
        // Stay mode counts nights, so the end day is not added to the count; other modes count
        // both ends inclusively and use general start/end labels.
        if (isStay){
            isDayAddOne = false;
            startText=context.getString(R.string.to_stay_in);
            endText= context.getString(R.string.check_out);
            popupText=context.getString(R.string.on_the_evening_of);
        } else {
            isDayAddOne = true;
            startText=context.getString(R.string.start);
            endText= context.getString(R.string.end);
            popupText=context.getString(R.string.days);
        }
        this.invoiceTyp=invoiceTyp;
        // Must run after the labels are set, because init passes them into the adapter.
        init(context);
    }

    /**
     * Inflation from XML leaves the labels null, isStay and isSingle false and list empty, so the
     * grid starts with no items.
     */
    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        init(context);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context=context;
        init(context);
    }

    /**
     * 设置日历控件的时间范围
     * @param startDate 入住时间
     * @param endDate   离店时间
     */
    public void setRange(String startDate,String endDate){
        // Both strings must be in yyyy-MM-dd form; an empty endDate selects only a start day.
        Date startDateTime = TimeUtils.transitionStringToData(startDate, foramt);
        int j=0;
        if (!TextUtils.isEmpty(endDate)){
            Date endDateTime = TimeUtils.transitionStringToData(endDate, foramt);

            // Title shows both ends in MM-dd form joined by a tilde, and clear and confirm become
            // active.
            setComplete(context,CalendarUtils.dateToString(startDateTime,titleForamt)+"~"+ CalendarUtils.dateToString(endDateTime,titleForamt));
        } else {
            setComplete(context,CalendarUtils.dateToString(startDateTime,titleForamt));
        }

        // Scans every item once; beans with no date are skipped because they have nothing to
        // compare.
        List<DateBean> data = adapter.data;
        for (int i=0;i<data.size();i++){
            DateBean dateBean=data.get(i);
            if (TextUtils.isEmpty(endDate)){
                if (dateBean.getDate() != null){
                    // A result of 2 from CalendarUtils.timeCompare is what this class treats as
                    // the match for the given day.
                    if (CalendarUtils.timeCompare(CalendarUtils.dateToString(dateBean.getDate(),foramt),startDate)==2){
                        j=i;
                        this.startDate=dateBean;
                        this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    }
                }
            } else {
                if (dateBean.getDate() != null) {
                    if (CalendarUtils.timeCompare(CalendarUtils.dateToString(dateBean.getDate(), foramt), startDate) == 2) {
                        this.startDate = dateBean;
                        this.startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                    } else if (dateBean.getDate() != null) {
                        if (CalendarUtils.timeCompare(CalendarUtils.dateToString(dateBean.getDate(), foramt), endDate) == 2) {
                            this.endDate = dateBean;
                            this.endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                            // In range mode the scroll target is the end day's index, so the grid
                            // opens on the last selected day.
                            j=i;
                        }

                    }
                }
            }
        }


        // Count and in-between shading need both ends, so they are skipped for a start-only range.
        if (!TextUtils.isEmpty(endDate)){
            setCount();
            setState();
        }

        adapter.notifyDataSetChanged();
        // j stays 0 if no bean matched, which scrolls to the top.
        recyclerView.scrollToPosition(j);
    }


    /** 设置控件选择的时间 */
    public void setChooseDate(String chooseDate){
        // Marks the matching bean as the single selection and scrolls to it; meant for single
        // mode.
        Date chooseDate1 = TimeUtils.transitionStringToData(chooseDate, foramt);
        setComplete(context,CalendarUtils.dateToString(chooseDate1,titleForamt));
        int j=0;
        // Iterates list rather than adapter.data; both hold the same DateBean objects after init,
        // so the state change shows in the grid.
        for (int i =0;i<list.size();i++){
            DateBean dateBean =list.get(i);
            if (dateBean.getDate() != null){
                if (CalendarUtils.timeCompare(CalendarUtils.dateToString(dateBean.getDate(),foramt),chooseDate)==2){

                    this.chooseDate=dateBean;
                    this.chooseDate.setItemState(DateBean.ITEM_STATE_SINGLE_SELECTED);
                    j=i;
                }
            }
        }
        // Does nothing unless both range ends are set.
        setState();
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(j);
    }

    private void init(Context context){
        // Inflated with attachToRoot false and then added, so the findViewById calls below search
        // this view's new child.
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, this,false);
        addView(view);
        title = (TextView) findViewById(R.id.title);
        clear = (TextView) findViewById(R.id.clear);
        sure= (TextView) findViewById(R.id.sure);
        initTextView(context);
        initListener();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter(context,startText,endText,popupText);

        // Seven columns give one column per weekday.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {


                // Month headers take a whole row; each day or blank padding cell takes one column.
                if (DateBean.item_type_month== adapter.data.get(position).getItemType()){
                    return 7;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Copies the bean references, not the beans, so later setItemState calls on list items are
        // seen by the adapter.
        adapter.data.addAll(list);
        // Opens the grid at its final item.
        recyclerView.scrollToPosition(list.size()-1);

        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports only a position; the bean at that position is looked up from
                // the shared data list.
                onClick(adapter.data.get(position));
            }
        });
    }

    private void onClick(DateBean d){
        // Month headers and padding cells with no day text cannot be selected.
        if (d.getItemType() == DateBean.item_type_month || TextUtils.isEmpty(d.getDay())){
            return;
        }

        // Unless the type is "5", the tapped day is compared with today, and a comparison result
        // of 3 ends the tap with no change.
        if (TextUtils.isEmpty(invoiceTyp)||!invoiceTyp.equals("5")) {
            String currentDetailTime = TimeUtils.getCurrentDetailTime(foramt);
            String dateToString = CalendarUtils.dateToString(d.getDate(), foramt);
            int i = CalendarUtils.timeCompare(currentDetailTime, dateToString);
            if (i == 3) {
                return;
            }
        }

        // Single mode: a tap on a different day moves the selection; a tap on the same day leaves
        // it as is.
        if (isSingle){
                if (chooseDate ==null){
                    chooseDate =d;
                    chooseDate.setItemState(DateBean.ITEM_STATE_SINGLE_SELECTED);
                    setComplete(context,CalendarUtils.dateToString(chooseDate.getDate(),titleForamt));
                } else {
                    // Tapped day and current choice are both formatted in yyyy-MM-dd form so the
                    // comparison works on whole days.
                    int i = CalendarUtils.timeCompare(CalendarUtils.dateToString(d.getDate(), foramt), CalendarUtils.dateToString(chooseDate.getDate(), "yyyy-MM-dd"));
                    if (i!=2){
                        clearSingleChooseState();
                        chooseDate =d;
                        chooseDate.setItemState(DateBean.ITEM_STATE_SINGLE_SELECTED);
                        setComplete(context,CalendarUtils.dateToString(chooseDate.getDate(),titleForamt));
                    }
                }
        } else {
            // Range mode runs as three steps: first tap sets the start, second tap sets the end, a
            // third tap starts a new range.
            if (startDate == null){
                startDate =d;
                startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                setTitle(CalendarUtils.dateToString(startDate.getDate(),titleForamt));
                // In stay mode the title adds a departure placeholder, yet clear and confirm still
                // become active with only a start.
                setComplete(context,CalendarUtils.dateToString(startDate.getDate(),titleForamt)+(isStay?"~"+context.getString(R.string.departure_date):""));
            } else {
                if (endDate == null){
                    // Tapping the start day again while no end is set is ignored.
                    if (startDate != d){
                        // An earlier second tap swaps roles: the old start becomes the end and the
                        // new day the start, so startDate always comes first in the grid, which
                        // setState and clearState rely on.
                        if (d.getDate().getTime() < startDate.getDate().getTime()){
                            startDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                            endDate = startDate;
                            startDate = d;
                            startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                            setCount();
                            setState();
                            setComplete(context,CalendarUtils.dateToString(startDate.getDate(),titleForamt)+"~"+CalendarUtils.dateToString(endDate.getDate(),titleForamt));
                        } else {
                            // A later or equal-time second tap becomes the end; setCount then
                            // setState fill the count and shading.
                            endDate = d;
                            endDate.setItemState(DateBean.ITEM_STATE_END_DATE);
                            setCount();
                            setState();
                            setComplete(context,CalendarUtils.dateToString(startDate.getDate(),titleForamt)+"~"+CalendarUtils.dateToString(endDate.getDate(),titleForamt));
                        }

                    }
                } else {
                    // Shading is cleared first, while both ends are still set, because clearState
                    // needs both indices.
                    if (startDate != null && endDate != null){
                        clearState();
                        endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        endDate = null;
                        startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                        startDate = d;
                        startDate.setItemState(DateBean.ITEM_STATE_BEGIN_DATE);
                        // Outside stay mode a lone start counts as a complete choice; in stay mode
                        // clear and confirm are switched off.
                        if (!isStay){
                            setComplete(context,CalendarUtils.dateToString(startDate.getDate(),titleForamt));
                        } else{
                            setNoComplete(context);
                        }
                        // Runs after setNoComplete so it replaces the prompt title with the start
                        // day.
                        setTitle(CalendarUtils.dateToString(startDate.getDate(),titleForamt)+(isStay?"~"+context.getString(R.string.departure_date):""));
                    }
                }
            }
        }

        // Every path, including ignored repeat taps, redraws the whole grid.
        adapter.notifyDataSetChanged();
    }


    /** 设置入住离店两天中间的时间天数*/
    private void setCount(){
        // The count is stored as a string on the end bean and shown by the adapter in a popup; for
        // example, if getGapCount returns 2, stay mode shows 2 and other modes show 3.
        if (isDayAddOne){
            endDate.setCount(""+(CalendarUtils.getGapCount(startDate.getDate(),endDate.getDate())+1));
        } else {
            endDate.setCount(""+ CalendarUtils.getGapCount(startDate.getDate(),endDate.getDate()));
        }
    }


    /**
     * 改变两天时间中间时间的颜色
     */
    private void setState(){
        if (endDate != null && startDate != null){
            // Works by position in adapter.data; for example, start at index 10 and end at 14
            // shades indices 11, 12 and 13.
            int i = adapter.data.indexOf(startDate);
            i = i+1;
            int endIndex = adapter.data.indexOf(endDate);
            while (i<endIndex){
                DateBean dateBean = adapter.data.get(i);
                // Padding cells with no day text keep their state, so they stay unshaded.
                if (!TextUtils.isEmpty(dateBean.getDay())){
                    dateBean.setItemState(DateBean.ITEM_STATE_SELECTED);
                }

                i++;
            }
        }
    }

    private void clearState(){
        if (endDate != null && startDate != null) {
            // Resets only the days strictly between the ends; the callers reset the ends
            // themselves.
            int i = adapter.data.indexOf(startDate);
            i = i + 1;
            int endIndex = adapter.data.indexOf(endDate);
            while (i < endIndex) {
                DateBean dateBean = adapter.data.get(i);
                // Padding cells are reset too, which is harmless since they were never shaded.
                dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
                i++;
            }
        }
    }

    private void clearSingleChooseState(){
        if (chooseDate !=null){
            // Finds the current choice by identity in the adapter's list to reset its state.
            int indexOf = adapter.data.indexOf(chooseDate);
            DateBean dateBean = adapter.data.get(indexOf);
            dateBean.setItemState(DateBean.ITEM_STATE_NORMAL);
        }
    }


    /** 初始化文字显示*/
    private void initTextView(Context context){
        setTitle(context.getString(R.string.select_a_date));
        setClear(context,false);
        setSubmit(false);
    }

    /**
     * Marks the selection as complete: title set, clear and confirm enabled.
     */
    private void setComplete(Context context,String titleText){
        setTitle(titleText);
        setClear(context,true);
        setSubmit(true);
    }

    /**
     * Returns to the untouched look: prompt title, clear and confirm disabled.
     */
    private void setNoComplete(Context context){
        setTitle(context.getString(R.string.select_a_date));
        setClear(context,false);
        setSubmit(false);
    }

    private void setTitle(String str){
        title.setText(str);
    }

    private void setClear(Context context, boolean isCanClearTemp){
        isCanClear=isCanClearTemp;
        // Active clear text uses base_red, inactive uses red_no_choose.
        clear.setTextColor(context.getResources().getColor(isCanClearTemp?R.color.base_red:R.color.red_no_choose));
    }

    private void setSubmit(boolean isSureTemp){
        isCanSubmit = isSureTemp;
        sure.setBackgroundColor(Color.parseColor(isCanClear?BLUE:CAN_NOT_CHOOSE));
    }

    private void initListener(){
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is ignored until a selection has made it available.
                if (isCanClear){
                    if (isSingle){
                        clearSingleChooseState();
                        chooseDate =null;
                    } else {
                        // Middle shading must be cleared before the ends are nulled, because
                        // clearState needs both.
                        clearState();
                        if (startDate!=null){
                            startDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                            startDate = null;
                        }
                        if (endDate != null){
                            endDate.setItemState(DateBean.ITEM_STATE_NORMAL);
                            endDate=null;
                        }
                    }

                    adapter.notifyDataSetChanged();

                    setNoComplete(context);
                }
            }
        });

        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing until a selection has enabled it.
                if (!isCanSubmit){
                    return;
                }


                if (isSingle){
                    if (onDateSelectedListener != null){
                        // Result is formatted with foramt, so listeners receive yyyy-MM-dd
                        // strings.
                        onDateSelectedListener.selected(CalendarUtils.dateToString(chooseDate.getDate(),foramt));
                    }
                } else{
                    if (onDateRangeSelectedListener != null){
                        // A range with only a start reports an empty string as its end.
                        onDateRangeSelectedListener.selected(CalendarUtils.dateToString(startDate.getDate(),foramt),endDate==null?"":CalendarUtils.dateToString(endDate.getDate(),foramt));
                    }
                }
            }
        });
    }

    public void setOnRangeDateSelected(OnDateRangeSelected onRangeDateSelected){
        this.onDateRangeSelectedListener=onRangeDateSelected;
    }


    public void setDateSelect(OnDateSelected dateSelect){
        this.onDateSelectedListener=dateSelect;
    }

    public interface OnDateSelected{
        void selected(String startDate);
    }

    public interface OnDateRangeSelected{
        void selected(String startDate,String endDate);
    }

    /**
     * Holds the flat list of month headers and day cells and draws each cell from its bean's item
     * state; it keeps no selection of its own.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        /**
         * Package-visible so CalendarList can read and fill it without a copy.
         */
        ArrayList<DateBean> data = new ArrayList<>();

        private Context context;

        private String startText;

        private String endText;

        private String popupText;

        /**
         * The popup currently shown, so a new one can dismiss the old.
         */
        private PopupWindow countPopup;

        public CalendarAdapter(Context context,String startText,String endText,String popupText) {
            this.context=context;
            this.startText=startText;
            this.endText=endText;
            this.popupText=popupText;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public List<DateBean> getData(){
            return data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;

            // The bean's item type doubles as the view type, as getItemViewType shows; any other
            // type value yields no holder.
            if (viewType == DateBean.item_type_day) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
                final DayViewHolder dayViewHolder = new DayViewHolder(view);
                dayViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onRecyclerviewItemClick) {

                            // The position is read at click time, not when the holder is made,
                            // because holders are reused for other rows.
                            onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                        }
                    }
                });



                viewHolder = dayViewHolder;
            } else if (viewType == DateBean.item_type_month) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month, parent, false);
                final MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                monthViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onRecyclerviewItemClick) {

                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }
                    }
                });

                viewHolder = monthViewHolder;

            }

            // Month holders also report clicks, but CalendarList.onClick ignores month items.
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MonthViewHolder){
                MonthViewHolder monthHolder = (MonthViewHolder) holder;
                // Month text comes from CalendarUtils.getMonth using the bean's month string
                // parsed as an int, so that string must be numeric.
                monthHolder.tv_month.setText(CalendarUtils.getMonth(context,Integer.parseInt(data.get(position).getMonthStr())));
            } else {
                DayViewHolder dayHolder = (DayViewHolder) holder;
                dayHolder.tv_day.setText(data.get(position).getDay());
                dayHolder.tv_check_in_check_out.setVisibility(View.GONE);
                DateBean dateBean = data.get(position);
                // Start and end cells share the solid colour and show a label; the end label also
                // shows the count popup.
                if (dateBean.getItemState() == DateBean.ITEM_STATE_BEGIN_DATE || dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE){

                    dayHolder.itemView.setBackgroundColor(Color.parseColor(BLUE));
                    dayHolder.tv_day.setTextColor(Color.WHITE);
                    dayHolder.tv_check_in_check_out.setVisibility(View.VISIBLE);
                    if (dateBean.getItemState() == DateBean.ITEM_STATE_END_DATE){
                        dayHolder.tv_check_in_check_out.setText(endText);
                        dayHolder.tv_day.setTextColor(Color.WHITE);
                        // The count is only set on an end bean by setCount, so a blank count shows
                        // no popup.
                        if (!TextUtils.isEmpty(dateBean.getCount())){
                            showQq(context,dayHolder.itemView,dateBean.getCount());
                        }
                    } else {
                        dayHolder.tv_check_in_check_out.setText(startText);
                        dayHolder.tv_day.setTextColor(Color.WHITE);
                    }
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_SELECTED){

                    dayHolder.itemView.setBackgroundColor(Color.parseColor(BLUE_ONE));
                    dayHolder.tv_day.setTextColor(Color.BLACK);
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_SINGLE_SELECTED){
                    dayHolder.itemView.setBackgroundColor(Color.parseColor(BLUE));
                    dayHolder.tv_day.setTextColor(Color.WHITE);
                } else if (dateBean.getItemState() == DateBean.ITEM_STATE_MORE_THAN_TODAY){
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.tv_day.setTextColor(Color.parseColor(CAN_NOT_CHOOSE));
                } else {
                    dayHolder.itemView.setBackgroundColor(Color.WHITE);
                    dayHolder.tv_day.setTextColor(Color.BLACK);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Lets RecyclerView pick month or day holders per position.
            return data.get(position).getItemType();
        }

         public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);
                tv_month= (TextView) itemView.findViewById(R.id.tv_month);
            }
        }

         public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;
             public TextView tv_check_in_check_out;
            public DayViewHolder(View itemView) {
                super(itemView);
                // Cell height is the value from Utils.getAndroiodScreenProperty divided by 7;
                // showQq uses the same value as the cell size.
                itemView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.getAndroiodScreenProperty(context)/7));
                tv_day= (TextView) itemView.findViewById(R.id.tv_day);
                tv_check_in_check_out= (TextView) itemView.findViewById(R.id.tv_check_in_check_out);
            }
        }

        /**
         * Shows the count text in a popup centred above the given cell.
         */
        private void showQq(Context context,View view,String str){
            View inflate = LayoutInflater.from(context).inflate(R.layout.calendar_tip, null, false);
            LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.getAndroiodScreenProperty(context) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(layoutParams);
            // Only one count popup is shown at a time; rebinding an end cell replaces it.
            if (countPopup != null) {
                countPopup.dismiss();
            }
            PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            countPopup = popupWindow;
            TextView count = (TextView) inflate.findViewById(R.id.count);
            count.setText(str + popupText);

            // A background drawable is set together with outside touch so a touch outside can
            // close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(true);
            // Measuring with zero specs (unspecified) gives the content size before the popup is
            // shown, which the offsets need.
            popupWindow.getContentView().measure(0,0);
            // showAsDropDown places the popup below the cell, so the y offset lifts it by the cell
            // size plus its own height; for example, cell 150 and popup 100 by 60 give offsets 25
            // and -210.
            popupWindow.showAsDropDown(view,(Utils.getAndroiodScreenProperty(context) / 7-popupWindow.getContentView().getMeasuredWidth())/2,-(Utils.getAndroiodScreenProperty(context) / 7+popupWindow.getContentView().getMeasuredHeight()));
        }
        /**
         * Set by CalendarList in init; clicks are dropped while it is null.
         */
        private OnRecyclerviewItemClick onRecyclerviewItemClick;



        public interface OnRecyclerviewItemClick{
            void onItemClick(View view, int pos);
        }

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }
    }

}
