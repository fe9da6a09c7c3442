/*
 * Supplies group and child views for an ExpandableListView from a list of beans, where each group
 * bean carries its own child list. Group rows show only a title. Child rows show a left title and
 * sub-title plus a right text and an optional icon. Ids are plain positions, and only the first
 * three children of the first group are selectable.
 */
package com.renbezo.customize.easysmartscreen.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.customize.easysmartscreen.R;
import com.renbezo.customize.easysmartscreen.activity.bean.ExpandableBean;

import java.util.List;

public class ExpandableAdapter  extends BaseExpandableListAdapter {
    private Context context;


    /**
     * Kept by reference as passed in, not copied; group and child counts read it live on each
     * call.
     */
    private List<ExpandableBean> list  ;

    public ExpandableAdapter(Context context, List<ExpandableBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group bean must return a non-null child list, or counting its children throws.
        return list.get(groupPosition).getChilderList() .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChilderList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is its index within the group, so ids repeat across groups.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; only a new view is inflated, with no parent.
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_group, null);
        }
        TextView   tv_title = convertView.findViewById(R.id.tv_title);

        tv_title.setText(((ExpandableBean) getGroup(groupPosition)).getTitle() );
        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_childer, null);
        }
        TextView tv_title_left = convertView.findViewById(R.id.tv_title_left);
        TextView tv_title_right = convertView.findViewById(R.id.tv_title_right);
        TextView tv_sub_title_left = convertView.findViewById(R.id.tv_sub_title_left);
        ImageView iv_right_icon = convertView.findViewById(R.id.iv_right_icon);


        ExpandableBean expandableBean = ((ExpandableBean) getChild(groupPosition, childPosition) );
        // A right icon id of 0 means no icon: the right text turns grey and the icon becomes
        // INVISIBLE, so it still takes its space in the row.
        if (expandableBean.getRightIconId() == 0) {
            tv_title_right.setTextColor(context.getResources().getColor(R.color.grey_text_color));
            iv_right_icon.setVisibility(View.INVISIBLE);
        } else {
            tv_title_right.setTextColor(context.getResources().getColor(R.color.public_white));
            iv_right_icon.setVisibility(View.VISIBLE);
            iv_right_icon.setImageResource(expandableBean.getRightIconId());
        }
        // The flag picks which string fills the right text, the right sub-title or the right
        // title, and every bind sets it, so recycled rows never keep stale text.
        if(expandableBean.isSHowRightSub()){
            tv_title_right.setText(expandableBean.getRightSubTitle());
        }else{
            tv_title_right.setText(expandableBean.getRightTitle());
        }
        tv_sub_title_left.setText(expandableBean.getSubTitle());
        tv_title_left.setText(expandableBean.getTitle());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Only children 0, 1 and 2 of group 0 are selectable; for example (0,3) and (1,0) both
        // return false.
        if (groupPosition == 0 && ((childPosition == 0 || childPosition == 1 || childPosition == 2))) {
            return true;
        }
        return false;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }
}
