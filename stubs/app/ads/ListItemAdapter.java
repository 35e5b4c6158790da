// Stand-in for AppLovin's mediation debugger list adapter, under the name the app gives it: rows of ListItemViewModel, each keyed by its type and position, clicks told to a listener.
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListItemAdapter extends BaseAdapter {
    public interface ItemClickListener {
        void onItemClick(ListItemKey listItemKey, ListItemViewModel listItemViewModel);
    }

    protected final Context context;
    private final List<ListItemKey> keys = new ArrayList<>();
    private final List<ListItemViewModel> items = new ArrayList<>();
    private ItemClickListener listener;

    protected ListItemAdapter(Context context) {
        this.context = context;
    }

    protected void add(int type, ListItemViewModel item) {
        keys.add(new ListItemKey(type, items.size()));
        items.add(item);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItemViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            holder = new ListItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
            holder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }
        final ListItemViewModel item = items.get(position);
        holder.setPosition(position);
        holder.bind(item);
        convertView.setOnClickListener(item.isClickable() ? v -> {
            if (listener != null) {
                listener.onItemClick(keys.get(position), item);
            }
        } : null);
        return convertView;
    }
}
