/*
 * Feeds an ExpandableListView with red-packet detail records grouped under header strings:
 * groupList holds one header per group and list holds, at the same index, that group's child
 * records. Group and child rows are inflated once and reused through holder objects kept in the
 * view tag, and every bind reapplies text, skin and theme colours. Each group row's container
 * carries a tag map with its position and expansion state and forwards clicks to the listener
 * supplied by the caller, so expanding and collapsing is done by that listener. setData swaps both
 * lists and triggers a rebind.
 */
package cn.brimetec.chat.kit.redpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.AppUtils;

import com.zhy.changeskin.SkinManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Header text per group; its size sets the group count, so it must stay the same length as
     * list.
     */
    private List<String> groupList;

    /**
     * Child records per group, indexed in parallel with groupList; getChildrenCount, getChild and
     * getChildView all index it by groupPosition, so every group needs an inner list.
     */
    private List<List<RedPacketdDetail>> list;
    private final Context context;
    /**
     * Attached to each group row's container in getGroupView; it receives that container as the
     * clicked view and can read the tag map stored on it.
     */
    View.OnClickListener ivGoToChildClickListener;

    /**
     * Replaces both lists by reference and asks the list view to rebind; passing the same mutated
     * instances again still needs this call to redraw.
     */
    public void setData(List<String> group, List<List<RedPacketdDetail>> data) {
        this.groupList = group;
        this.list = data;
        notifyDataSetChanged();
    }

    public MyExpandableListAdapter(List<String> group,
                                   List<List<RedPacketdDetail>> list,
                                   Context context,
                                   View.OnClickListener onClickListener) {
        this.groupList = group;
        this.list = list;
        this.context = context;
        this.ivGoToChildClickListener = onClickListener;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    /**
     * Ids come straight from positions: group 2 has id 2, and child 1 of any group has id 1.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View groupView, ViewGroup viewGroup) {
        GroupHold groupHold = null;
        // A fresh row is inflated only when no recycled view is offered; the holder caches the
        // findViewById lookups on the tag so recycled rows skip them.
        if (groupView == null) {
            groupView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.item_elv_group, null);
            groupHold = new GroupHold();
            groupHold.tvGroupName = groupView.findViewById(R.id.tv_groupName);
            groupHold.ivGoToChildLv = groupView.findViewById(R.id.iv_goToChildLV);
            groupHold.ll_group = groupView.findViewById(R.id.ll_group);
            groupView.setTag(groupHold);
        } else {
            groupHold = (GroupHold) groupView.getTag();
        }
        String groupName = groupList.get(groupPosition);
        groupHold.tvGroupName.setText(groupName);
        // Skin is injected on every bind, not only at inflation, so recycled rows also take the
        // current skin.
        SkinManager.getInstance().injectSkin(groupHold.ll_group);
        SkinManager.getInstance().injectSkin(groupHold.tvGroupName);
        // The arrow follows the expansion state the list passes in: up when expanded, down when
        // collapsed.
        if (isExpanded) {
            groupHold.ivGoToChildLv.setImageResource(R.mipmap.up_arrow);
        } else {
            groupHold.ivGoToChildLv.setImageResource(R.mipmap.down_arrow);
        }
        // Arrow tint is picked on each bind from the theme: white in dark theme, gray1 otherwise.
        int color = new AppUtils().isDarkTheme()?R.color.white:R.color.gray1;
        groupHold.ivGoToChildLv.setImageTintList(context.getColorStateList(color));
        // A new map per bind records the position and expansion state at bind time; the click
        // listener casts the tag back to a Map and reads the "groupPosition" key, so the key names
        // must match.
        Map<String, Object> ivTagMap = new HashMap<>();
        ivTagMap.put("groupPosition", groupPosition);
        ivTagMap.put("isExpanded", isExpanded);
        groupHold.ll_group.setTag(ivTagMap);
        groupHold.ll_group.setOnClickListener(ivGoToChildClickListener);
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View childView, ViewGroup viewGroup) {
        ChildHold childHold = null;
        if (childView == null) {
            childView = LayoutInflater.from(context)
                    .inflate(R.layout.item_elv_child, null);
            childHold = new ChildHold();
            childHold.child_container = childView.findViewById(R.id.child_container);
            childHold.tv_elv_child_content = childView.findViewById(R.id.tv_elv_child_content);
            childHold.tv_elv_child_money_add = childView.findViewById(R.id.tv_elv_child_money_add);
            childHold.tv_elv_child_time = childView.findViewById(R.id.tv_elv_child_time);
            childHold.tv_elv_child_money_total = childView.findViewById(R.id.tv_elv_child_money_total);
            childHold.img_elv_child = childView.findViewById(R.id.img_elv_child);
            childView.setTag(childHold);
        } else {
            childHold = (ChildHold) childView.getTag();
        }

        // Background is set on every bind because a recycled row may have been drawn under the
        // other theme.
        childHold.child_container.setBackgroundResource(new AppUtils().isDarkTheme()?R.color.black10:R.color.white);
        // Each text field reads the same record at list[groupPosition][childPosition], shown as
        // its getter returns it.
        childHold.tv_elv_child_content.setText(list.get(groupPosition).get(childPosition).getContent());
        childHold.tv_elv_child_money_add.setText(list.get(groupPosition).get(childPosition).getAdd());
        childHold.tv_elv_child_time.setText(list.get(groupPosition).get(childPosition).getTime());
        // The total is shown after a fixed balance label.
        childHold.tv_elv_child_money_total.setText("红包余额 " + list.get(groupPosition).get(childPosition).getTotal());

        SkinManager.getInstance().injectSkin(childHold.child_container);
        SkinManager.getInstance().injectSkin(childHold.tv_elv_child_content);
        SkinManager.getInstance().injectSkin(childHold.tv_elv_child_money_add);
        SkinManager.getInstance().injectSkin(childHold.tv_elv_child_time);
        SkinManager.getInstance().injectSkin(childHold.tv_elv_child_money_total);

        return childView;
    }


    /**
     * Children report as selectable so child clicks reach the list's child-click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for a group row's views, stored in the row's tag.
     */
    static class GroupHold {
        TextView tvGroupName;
        ImageView ivGoToChildLv;
        LinearLayout ll_group;
    }

    /**
     * Holder for a child row's views, stored in the row's tag.
     */
    static class ChildHold {
        ImageView img_elv_child;
        LinearLayout child_container;
        TextView tv_elv_child_content,
                tv_elv_child_money_add,
                tv_elv_child_time,
                tv_elv_child_money_total;
    }


}
