/*
 * Feeds a conversation list to the inherited adapter through its activity, messages and inflater
 * fields.
 */
package core;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;

/**
 * The old feedback screen's conversation list.
 */
public final class MessageAdapter extends unnamed.MessageAdapter {

    public MessageAdapter(Context context, ArrayList messages) {
        this.activity = context;
        this.messages = messages;
        // The inflater comes from the same context that is stored as activity.
        this.inflater = LayoutInflater.from(context);
    }
}
