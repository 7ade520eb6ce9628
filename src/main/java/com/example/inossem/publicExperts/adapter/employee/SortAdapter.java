/*
 * Lists employees with name, department/position and avatar, showing a letter header only on the
 * first row of each letter group. A row takes the first character of its sort letters as its
 * section, then finds the first index whose upper-cased sort letters start with that character.
 * The header shows only when the two indexes match.
 */
package com.example.inossem.publicExperts.adapter.employee;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.inossem.publicExperts.R;
import com.example.inossem.publicExperts.bean.employee.SortModel;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {
    private Context context;
    private RequestOptions options;
    public SortAdapter(List<SortModel> data, Context context) {
        super(data);
        // The layout is set through the base field because the constructor passes no layout id.
        mLayoutResId = R.layout.item_employee;
        this.context = context;
        options = new RequestOptions()
                .error(R.drawable.personal_head)//加载错误之后的错误图
                .placeholder(R.drawable.personal_head);//加载成功前显示的图片
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        helper.setText(R.id.tv_staff_name, item.getName())
                .setText(R.id.tv_department, item.getDept() + "/" + (TextUtils.isEmpty(item.getPosition()) ? "" : item.getPosition()));
        TextView tvSort = (TextView) helper.getView(R.id.tv_index);
        ImageView imageView = helper.getView(R.id.circle_iv);
        Glide.with(context).load(item.getHeadImgUrl()).apply(options).into(imageView);
        // Header views count toward the adapter position, so they are subtracted to get an index
        // into mData.
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        int section = getSectionForPosition(pos);

        if (pos == getPositionForSection(section)) {
            tvSort.setVisibility(View.VISIBLE);
            tvSort.setText(item.getSortLetters());
        } else {
            tvSort.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the character code as the section; for example, 'B' gives 66.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getSortLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0;i < mData.size();i++) {
            String sortStr = mData.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) return i;

        }
        // -1 means no entry starts with that section, so the row's position never matches and its
        // header stays hidden.
        return -1;
    }

}
