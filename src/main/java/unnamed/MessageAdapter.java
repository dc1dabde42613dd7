/*
 * Backs the feedback conversation list: each position maps to a MessageInfo in messages, its view
 * type (1 for a reply, 0 for the user) picks the layout, and getView fills in the content and
 * time. The context, messages and inflater fields are public and have to be set before the list
 * asks for rows.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrodex.about.R;
import com.jalrodex.about.feedback.user.MessageInfo;

import java.util.ArrayList;

/**
 * The feedback conversation: the user's messages use feedback_item_message_client, replies
 * feedback_item_message_server.
 */
public class MessageAdapter extends BaseAdapter {
    public Context activity;
    public ArrayList messages;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled rows apart, so a convertView passed back for a position already
        // has that position's layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((MessageInfo) messages.get(position)).isFromServer() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageInfo info = (MessageInfo) messages.get(position);
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(info.isFromServer() ? R.layout.feedback_item_message_server
                    : R.layout.feedback_item_message_client, parent, false);
        }
        ((TextView) view.findViewById(R.id.content)).setText(info.getContent());
        ((TextView) view.findViewById(R.id.time)).setText(
                DateFormat.format("yyyy-MM-dd HH:mm", info.getTimeLong()));
        return view;
    }
}
