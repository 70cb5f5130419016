/*
 * Supplies the cells of the message popup menu grid, one per title string, each showing the title
 * text and an icon picked by matching that title. Cells are reused through MenuViewHolder, which
 * is stored in a cell's tag when it is first inflated and read back when the grid hands that cell
 * in again.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

import java.util.List;

public class MessageMenuAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> titles;

    /**
     * The counts parameter is the title list; the cell count and order follow it.
     */
    public MessageMenuAdapter(Context context, List<String> counts) {
        this.mContext = context;
        this.titles=counts;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each cell's id is just its position, as the titles carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        // A new cell is inflated and gets a holder that tags itself onto the view, while a reused
        // cell has its holder read back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.message_menu_item,parent,false);
            holder = new MenuViewHolder(convertView);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
        }

        // A title not listed here leaves the icon as inflated, or as last set when the cell is
        // reused.
        switch (titles.get(position)){

            case "复制":
                holder.menuImageView.setImageResource(R.mipmap.copy);
                break;
            case "复用":
                holder.menuImageView.setImageResource(R.mipmap.icon_edit);
                break;
            case "删除":
                holder.menuImageView.setImageResource(R.mipmap.delete);
                break;
            case "+1":
                holder.menuImageView.setImageResource(R.mipmap.icon_add_one);
                break;
            case "引用":
                holder.menuImageView.setImageResource(R.mipmap.quota);
                break;
            case "转发":
                holder.menuImageView.setImageResource(R.mipmap.forward);
                break;
            case "撤回":
                holder.menuImageView.setImageResource(R.mipmap.revocation);
                break;
            case "收藏":
                holder.menuImageView.setImageResource(R.mipmap.collection);
                break;
            case "翻译":
                holder.menuImageView.setImageResource(R.mipmap.translate);
                break;
            case "多选":
                holder.menuImageView.setImageResource(R.mipmap.multiple_choice);
                break;
            case "转文字":
                holder.menuImageView.setImageResource(R.mipmap.conversion);
                break;
        }

        holder.menuTextview.setText(titles.get(position));

        return convertView;
    }
    /**
     * Looks up both child views once per inflated cell, so getView skips findViewById on reuse.
     */
    static class MenuViewHolder {
        public TextView menuTextview;
        public ImageView menuImageView;
        public MenuViewHolder(View rootView){
            menuTextview = rootView.findViewById(R.id.menuTextview);
            menuImageView =rootView.findViewById(R.id.menuImageView);
            // getView casts this tag back when it reuses convertView.
            rootView.setTag(this);
        }

    }

}
