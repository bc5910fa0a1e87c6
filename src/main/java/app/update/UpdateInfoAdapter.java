/*
 * Lists update notes as plain text rows in an adapter-backed list, one string per row, and reuses
 * recycled rows through a holder kept in each row's tag.
 */
package app.update;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jy.hotwheel.R;

import java.util.List;

public class UpdateInfoAdapter extends BaseAdapter {

    private Context context;
    private List<String> updateInfos;

    /**
     * Stores the list as given; it must not be null, because getCount and getView read it
     * directly.
     */
    public UpdateInfoAdapter(Context context, List<String> updateInfos) {
        this.context = context;
        this.updateInfos = updateInfos;
    }

    @Override
    public int getCount() {
        return updateInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return updateInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        String data = updateInfos.get(position);
        UpdateInfoAdapter.ViewHolder viewHolder;
        // A row is inflated only when there is none to recycle; a recycled row already carries its
        // holder, so findViewById runs once per row.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_update_info, parent, false);
            viewHolder = new UpdateInfoAdapter.ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.tv_update_info);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (UpdateInfoAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(data);
        return convertView;
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
