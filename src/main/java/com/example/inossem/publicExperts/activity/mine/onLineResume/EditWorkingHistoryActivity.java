/*
 * Lets the user add or edit one work-history entry (company, position, start month and either an
 * end month or "to now") and send it to the server. initData reads an existing entry from the
 * intent when editing, fills the year/month picker lists and sets up back-arrow handling. Each row
 * opens either a text dialog or a two-level year/month picker, and their callbacks update both the
 * label and the string value kept in a field. Saving goes through check, which requires all four
 * values and then sends an add or a change request depending on isNew. Any edit sets flag, and
 * leaving while flag is set asks for confirmation.
 */
package com.example.inossem.publicExperts.activity.mine.onLineResume;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.activity.base.BaseTitleActivity;
import com.example.inossem.publicExperts.activity.mine.extra.MineExtra;
import com.example.inossem.publicExperts.api.HomePageApiService;
import com.example.inossem.publicExperts.bean.Mine.MyOnlineResumeBean;
import com.example.inossem.publicExperts.bean.Mine.ProvinceBean;
import com.example.inossem.publicExperts.bean.chanceDetail.ResultBean;
import com.example.inossem.publicExperts.dialogPlus.DialogPlus;
import com.example.inossem.publicExperts.retrofit.InossemRetrofitCallback;
import com.example.inossem.publicExperts.retrofit.RetrofitUtils;
import com.example.inossem.publicExperts.utils.ACacheUtils;
import com.example.inossem.publicExperts.utils.DialogUtils;
import com.example.inossem.publicExperts.utils.TimeUtils;
import com.example.inossem.publicExperts.utils.Utils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 添加/编辑 工作经历的界面
 */
 public class EditWorkingHistoryActivity extends BaseTitleActivity {
	/**
	 * First year offered in both the start and end pickers.
	 */
	private static final int START_YEAR = 1950;
	/**
	 * Number of months listed for each full year in the start picker.
	 */
	private static final int OPTIONS_RIGHT_LENTH = 12;

	@BindView(R.id.companyName)
	TextView companyName;
	@BindView(R.id.holdPosition)
	TextView holdPosition;
	@BindView(R.id.startDate)
	TextView startDate;
	@BindView(R.id.endDate)
	TextView endDate;
	@BindView(R.id.delete)
	TextView delete;

	/**
	 * Last edit dialog opened. Back handling checks it, so back closes an open dialog before
	 * anything else.
	 */
	private DialogPlus dialogPlus;
	private String companyNameValue;
	private String holdPositionValue;
	/**
	 * Start month as text. From the picker it is built as year-month, e.g. "2018-5", and it is
	 * parsed elsewhere with the pattern "yyyy-MM".
	 */
	private String startDateValue;
	private String endDateValue;
	/**
	 * "1" means the entry runs to now and "0" means a month was picked. It stays null on a new
	 * entry until the end picker is used.
	 */
	private String toNow;
	/**
	 * Server id of the entry, set only when editing. change and delete send it.
	 */
	private String id;
	private OptionsPickerView pvOptions;
	/**
	 * First picker level holds one ProvinceBean per year. The second list is parallel to it, so
	 * index i holds the month labels for year i.
	 */
	private ArrayList<ProvinceBean> optionsStart1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> optionsStart2Items = new ArrayList<>();
	/**
	 * Replaced with new lists every time initEndOptions runs.
	 */
	private ArrayList<ProvinceBean> optionsEnd1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> optionsEnd2Items = new ArrayList<>();
	/**
	 * True when the intent asks for a new entry. check uses it to choose submit or change.
	 */
	private boolean isNew;
	private boolean flag;//判断界面信息有没有被更改，true为被更改且没有保存，false为没有修改或修改已经被保存

	@Override
	public void initView() {
		Utils.setTextOneLine(companyName);
		Utils.setTextOneLine(holdPosition);
		setLeftImageResouce(R.drawable.back);
		setTitleLayoutBackground(R.color.base_white);
		setRightText(getResources().getString(R.string.save), R.color.base_blue);
	}

	@Override
	public void initData() {
		flag=false;
		// Start options depend only on today's date, so they are built once. initStartOptions
		// appends to its lists and is called only here.
		initStartOptions();
		// Builds the end lists without showing a picker. The endDateLayout click rebuilds them
		// from the chosen start before showing one.
		initEndOptions(false);
		Intent intent = getIntent();
		isNew = intent.getBooleanExtra(MineExtra.IS_NEW, false);
		if (!isNew) {//编辑
			setTitleText(getResources().getString(R.string.edit_work_history), R.color.black);
			companyNameValue = intent.getStringExtra(MineExtra.COMPANY_NAME);
			holdPositionValue = intent.getStringExtra(MineExtra.HOLD_POSITION);
			startDateValue = intent.getStringExtra(MineExtra.START_DATE);
			endDateValue = intent.getStringExtra(MineExtra.END_DATE);
			toNow = intent.getStringExtra(MineExtra.TO_NOW);
			id = intent.getStringExtra(MineExtra.ID);
			companyName.setText(companyNameValue);
			holdPosition.setText(holdPositionValue);
			startDate.setText(TimeUtils.setTime(this, "yyyy-MM", "MMM,yyyy", startDateValue));
			// A value of "1" shows the to-now label instead of a formatted end month.
			if (toNow.equals("1")) {
				endDate.setText(getResources().getString(R.string.to_now));
			} else {
				endDate.setText(TimeUtils.setTime(this, "yyyy-MM", "MMM,yyyy", endDateValue));
			}
			delete.setVisibility(View.VISIBLE);
		} else {//新增
			setTitleText(getResources().getString(R.string.add_work_history), R.color.black);
			delete.setVisibility(View.GONE);
		}
		// Mirrors onBackPressed. An open edit dialog is closed first, unsaved changes ask for
		// confirmation, and otherwise the screen finishes.
		setOnLeftImageClickListener(v -> {
			if(dialogPlus!=null&&dialogPlus.isShowing()){
				dialogPlus.dismiss();
				return;
			}else if(flag){
				DialogUtils.getConfirmDialog(this,getResources().getString(R.string.the_modified_content_has_not_been_saved)
						,getResources().getString(R.string.cancel),getResources().getString(R.string.sure_exit),getResources().getColor(R.color.base_red)
						, new DialogUtils.OnSureDialogListener() {
							@Override
							public void onSure(Dialog dialog) {
								finish();
							}

							@Override
							public void onCnacel(Dialog dialog) {

							}
						}).show();
			}else {
				finish();
			}
		});
	}

	@Override
	public void initClick() {
		// The save text in the title bar triggers validation and the network request.
		setOnRightLayoutClickListener(v -> check());
	}

	@Override
	public int initLayout() {
		return R.layout.activity_edit_working_history;
	}

	private void changeFlag(){
		if(!flag){
			flag=true;
		}
	}

	/**
	 * type picks the field the new text goes to: 1 for company name, 2 for position.
	 */
	private void showDialog(String title, String hint, String value, int maxLength, final int type) {
		dialogPlus = DialogUtils.getEditDialog(this, title, hint, value, maxLength, new DialogUtils.onEditSureListener() { @Override public void onSure(DialogPlus dialog, String newValue) {
			// Marks the screen as changed whenever the dialog is confirmed, even if the text is
			// unchanged.
			changeFlag();
			switch (type) {
				case 1:
					companyName.setText(newValue);
					companyNameValue = newValue;
					break;
				case 2:
					holdPosition.setText(newValue);
					holdPositionValue = newValue;
					break;
			}
		}});
	}

	@OnClick({R.id.companyNameLayout, R.id.holdPositionLayout, R.id.startDateLayout
			, R.id.endDateLayout, R.id.delete})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.companyNameLayout:
				// Opens the text dialog prefilled with the current value and limited to 100
				// characters.
				showDialog(getResources().getString(R.string.company_name)
						, getResources().getString(R.string.input_company_name), companyNameValue,
						100, 1);
				break;
			case R.id.holdPositionLayout:
				showDialog(getResources().getString(R.string.hold_position), getResources().getString(R.string.input_hold_position)
						, holdPositionValue, 100, 2);
				break;
			case R.id.startDateLayout:
				conditionDialog(EditWorkingHistoryActivity.this, optionsStart1Items, optionsStart2Items, 1);
				break;
			case R.id.endDateLayout:
				// Rebuilds the end options from the current start date and shows the picker, so
				// the end months begin no earlier than the start month.
				initEndOptions(true);
				break;
			case R.id.delete:
				// Deletion is sent only after the user confirms in this dialog.
				DialogUtils.getConfirmDialog(this,getResources().getString(R.string.sure_delete_working_history)
						, new DialogUtils.OnSureDialogListener() {
					@Override
					public void onSure(Dialog dialog) {
						delete();
					}

					@Override
					public void onCnacel(Dialog dialog) {

					}
				}).show();
				break;
			default:
				break;
		}
	}

	/**
	 * Sends a new entry without an id. On success the screen finishes. On failure it stays open
	 * with the values kept.
	 */
	private void submit() {
		MyOnlineResumeBean.ResultBean.LhUserBgListBean bean = new MyOnlineResumeBean.ResultBean.LhUserBgListBean();
		bean.setComName(companyNameValue);
		bean.setPosition(holdPositionValue);
		bean.setStartTime(startDateValue);
		bean.setEndTime(endDateValue);
		bean.setToNow(toNow);
		RetrofitUtils.getRetrofit(this).create(HomePageApiService.class).addWorkingHistory(bean, ACacheUtils.getToken())
				.enqueue(new InossemRetrofitCallback<ResultBean>(this) {
					@Override
					public void onSuccess(Response<ResultBean> response) {
						finish();
					}

					@Override
					public void onFail(String exception) {

					}
				});
	}

	/**
	 * Sends the same fields as submit, plus the entry id, to update an existing entry, and
	 * finishes on success.
	 */
	private void change() {
		MyOnlineResumeBean.ResultBean.LhUserBgListBean bean = new MyOnlineResumeBean.ResultBean.LhUserBgListBean();
		bean.setComName(companyNameValue);
		bean.setPosition(holdPositionValue);
		bean.setStartTime(startDateValue);
		bean.setEndTime(endDateValue);
		bean.setToNow(toNow);
		RetrofitUtils.getRetrofit(this).create(HomePageApiService.class).changeWorkingHistory(bean, id, ACacheUtils.getToken())
				.enqueue(new InossemRetrofitCallback<ResultBean>(this) {
					@Override
					public void onSuccess(Response<ResultBean> response) {
						finish();
					}

					@Override
					public void onFail(String exception) {

					}
				});
	}

	/**
	 * Removes the entry by id and finishes on success.
	 */
	private void delete() {
		RetrofitUtils.getRetrofit(this).create(HomePageApiService.class).deleteWorkingHistory(id, ACacheUtils.getToken())
				.enqueue(new InossemRetrofitCallback<ResultBean>(this) {
					@Override
					public void onSuccess(Response<ResultBean> response) {
						finish();
					}

					@Override
					public void onFail(String exception) {

					}
				});
	}

	/**
	 * When to-now is chosen, endDateValue is set to the current month, so a to-now entry still
	 * passes this check.
	 */
	private void check() {
		if (TextUtils.isEmpty(companyNameValue) || TextUtils.isEmpty(holdPositionValue) || TextUtils.isEmpty(startDateValue)
				|| TextUtils.isEmpty(endDateValue)) {
			showToast(R.string.please_fill_the_whole);
		} else {
			if (isNew) {
				submit();
			} else {
				change();
			}
		}
	}

	@Override
	public void onBackPressed(){
		// An open edit dialog takes the back press first and is only dismissed.
		if(dialogPlus!=null&&dialogPlus.isShowing()){
			dialogPlus.dismiss();
			return;
		}else if(flag) {
			DialogUtils.getConfirmDialog(this, getResources().getString(R.string.the_modified_content_has_not_been_saved)
					, getResources().getString(R.string.cancel), getResources().getString(R.string.sure_exit), getResources().getColor(R.color.base_red)
					, new DialogUtils.OnSureDialogListener() {
						@Override
						public void onSure(Dialog dialog) {
							finish();
						}

						@Override
						public void onCnacel(Dialog dialog) {

						}
					}).show();
		}else {
			finish();
		}
	}

	/**
	 * Adds one year per step from START_YEAR to the current year, each with months 1 to 12, except
	 * that the current year stops at Utils.getMonth(). For example, in March 2020 the last item is
	 * "2020" with months 1, 2 and 3.
	 */
	private void initStartOptions() {
		int year = Utils.getYear();
		int right;
		for (int i = START_YEAR; i < year + 1; i = right) {
			right = i + 1;
			// ProvinceBean gets i + 1 as its first argument and the year text as its second.
			optionsStart1Items.add(new ProvinceBean(right, String.valueOf(i)));
			ArrayList<String> rightItems = new ArrayList<>();
			if (i == year) {
				for (int k = 0; k < Utils.getMonth(); ) {
					k++;
					rightItems.add(String.valueOf(k));
				}
			} else {
				for (int k = 0; k < OPTIONS_RIGHT_LENTH; ) {
					k++;
					rightItems.add(String.valueOf(k));
				}
			}
			optionsStart2Items.add(rightItems);
		}
	}

	private void initEndOptions(boolean isDialog) {
		// New lists, so repeated openings do not pile up duplicate years.
		optionsEnd1Items = new ArrayList<>();
		optionsEnd2Items = new ArrayList<>();
		int year = Utils.getYear();
		int yearStart = START_YEAR;
		int monthStart = 1;
		Log.i("aaa", "startDate === " + startDateValue);
		// With no start date, the end picker starts at START_YEAR, month 1.
		if (!TextUtils.isEmpty(startDateValue)) {
			// Parsing and reformatting with "yyyy-MM" turns a picker value such as "2018-5" into
			// "2018-05" before it is split.
			String date = TimeUtils.transitionDateToString(TimeUtils.transitionStringToData(startDateValue, "yyyy-MM"), "yyyy-MM");
			if (!TextUtils.isEmpty(date)) {
				String[] split = Utils.splitString(date,"-");
				if (split != null) {
					// The defaults are replaced only when the text splits into exactly a year part
					// and a month part.
					if (split.length == 2) {
						yearStart = Integer.parseInt(split[0]);
						monthStart = Integer.parseInt(split[1]);
					}
				}
			}
		}
		// Example: start "2018-05" in March 2020 gives 2018 months 5 to 12, 2019 months 1 to 12,
		// and 2020 months 1 to 3. If the start year is the current year, months run from the start
		// month to the current month.
		for (int i = yearStart; i < year + 1; ) {
			int right = i + 1;
			optionsEnd1Items.add(new ProvinceBean(right, String.valueOf(i)));
			ArrayList<String> rightItems = new ArrayList<>();
			if (year == yearStart) {
				if (i == yearStart) {
					for (int k = monthStart; k < Utils.getMonth() + 1; k++) {
						rightItems.add(String.valueOf(k));
					}
				} else {
					for (int k = 1; k < 13; k++) {
						rightItems.add(String.valueOf(k));
					}
				}
			} else {
				if (i == year) {
					for (int k = 1; k < Utils.getMonth() + 1; k++) {
						rightItems.add(String.valueOf(k));
					}
				} else {
					if (i == yearStart) {
						for (int k = monthStart; k < 13; k++) {
							rightItems.add(String.valueOf(k));
						}
					} else {
						for (int k = 1; k < 13; k++) {
							rightItems.add(String.valueOf(k));
						}
					}
				}
			}
			i = right;
			optionsEnd2Items.add(rightItems);
		}
		// Appends a "to now" item as the last year entry with no months. The selection handler
		// recognizes it by its last position.
		optionsEnd1Items.add(new ProvinceBean(0, getResources().getString(R.string.to_now)));
		ArrayList<String> rightItems = new ArrayList<>();
		optionsEnd2Items.add(rightItems);
		if (isDialog) {
			conditionDialog(EditWorkingHistoryActivity.this, optionsEnd1Items, optionsEnd2Items, 2);
		}
	}

	/**
	 * Builds a new picker on every call. pickerType 1 writes the start month and 2 writes the end
	 * month or to-now.
	 */
	public void conditionDialog(Context context, final ArrayList<ProvinceBean> options1Items, final ArrayList<ArrayList<String>> options2Items
			, final int pickerType) {
		pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				changeFlag();
				// 返回的分别是三个级别的选中位置
				String str;
				if (pickerType == 1) {
					// Joins the chosen year text and month text, e.g. "2018" and "5" become
					// "2018-5".
					str = options1Items.get(options1).getPickerViewText()
							+ "-" + options2Items.get(options1).get(options2);
				} else {
					// Only the end lists end with the to-now item, so this check applies to the
					// end picker.
					if (options1 == options1Items.size() - 1) {//选择到现在
						str = options1Items.get(options1).getPickerViewText();
						toNow = "1";
					} else {
						str = options1Items.get(options1).getPickerViewText() + "-"
								+ options2Items.get(options1).get(options2);
						toNow = "0";
					}

				}
				if (pickerType == 1) {
					startDate.setText(TimeUtils.setTime(EditWorkingHistoryActivity.this, "yyyy-MM", "MMM,yyyy", str));
					startDateValue = str;
					// A start later than a picked end month clears that end. For example, with end
					// "2019-3", choosing start "2019-6" clears it. A to-now end is never cleared
					// here.
					if ("0".equals(toNow) && !TextUtils.isEmpty(endDateValue) && TimeUtils.transitionStringToData(str, "yyyy-MM")
							.after(TimeUtils.transitionStringToData(endDateValue, "yyyy-MM"))) {
						endDateValue = null;
						endDate.setText("");
					}
				} else if (pickerType == 2) {
					if (toNow.equals("1")) {
						endDate.setText(str);
						// Stores the current month as the end value so check sees it as filled,
						// while toNow "1" marks the entry as ongoing.
						endDateValue = Utils.dateToString(Utils.getDate("yyyy-MM"), "yyyy-MM");
					} else {
						endDate.setText(TimeUtils.setTime(EditWorkingHistoryActivity.this, "yyyy-MM", "MMM,yyyy", str));
						endDateValue = str;
					}
				}
			}
		})
				.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
					@Override
					public void customLayout(View v) {
						final LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
						// Adds a bottom margin equal to the navigation bar height so the picker's
						// buttons are not hidden behind it.
						if (ImmersionBar.hasNavigationBar(EditWorkingHistoryActivity.this)) {
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
									, ViewGroup.LayoutParams.WRAP_CONTENT);
							params.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(EditWorkingHistoryActivity.this));
							layout.setLayoutParams(params);
						}
						TextView sure = (TextView) v.findViewById(R.id.sure);
						TextView cancle = (TextView) v.findViewById(R.id.cancle);
						TextView unit = (TextView) v.findViewById(R.id.unit);
						unit.setVisibility(View.INVISIBLE);
						sure.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// returnData delivers the current wheel positions to the
								// OnOptionsSelectListener above before the picker closes.
								pvOptions.returnData();
								pvOptions.dismiss();
							}
						});

						cancle.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								pvOptions.dismiss();
							}
						});
					}
				})
				.build();

		// Sets up a two-level picker in which the month list shown depends on the selected year's
		// index.
		pvOptions.setPicker(options1Items, options2Items);//二级选择器
		// Both branches preselect the last entry, which is the latest year for the start picker
		// and the to-now item for the end picker.
		if (pickerType == 1) {
			pvOptions.setSelectOptions(options1Items.size() - 1);
		} else {
			pvOptions.setSelectOptions(options1Items.size() - 1);
		}
		pvOptions.show();
	}
}
