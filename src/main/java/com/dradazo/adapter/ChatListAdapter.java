/*
 * Lists ChatMessage items in a ListView, with a separate row layout for messages from the user and
 * messages from the other party. getItemViewType reports the sender's UserType ordinal, so the
 * ListView only hands back a recycled row that was inflated for the same sender. getView relies on
 * this when it casts the view's tag to ViewHolder1 or ViewHolder2. Both rows show the message text
 * and its time, formatted with the shared SIMPLE_DATE_FORMAT.
 */
package com.dradazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvalia.model.ChatMessage;
import com.norvalia.model.UserType;
import com.dradazo.LayoutResources;
import com.dradazo.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ChatListAdapter extends BaseAdapter {
    private final ArrayList<ChatMessage> chatMessages;
    private final Context context;
    /**
     * The pattern gives day, month and four-digit year, then hours on the 24-hour clock, minutes
     * and seconds, in the device's default locale. This one static instance serves every adapter.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());

    public ChatListAdapter(ArrayList<ChatMessage> chatMessages, Context context) {
        this.chatMessages = chatMessages;
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns the enum ordinal, so every UserType in the list must have
        // ordinal 0 or 1 to fit this count.
        return 2;
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so a message's id changes when messages are inserted above
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return chatMessages.get(position).userType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ChatMessage chatMessage = chatMessages.get(position);
        if (chatMessage.userType == UserType.SELF) {
            ViewHolder1 viewHolder2;
            // A null convertView means a fresh SELF row: chat_user1_item is inflated, its two
            // TextViews are looked up once, and they are stored in the tag. Otherwise the tag from
            // the earlier inflation is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(LayoutResources.chat_user1_item, null,
                        false);
                viewHolder2 = new ViewHolder1();
                viewHolder2.messageTextView = (TextView) convertView
                        .findViewById(ViewIds.message_text);
                viewHolder2.timeTextView = (TextView) convertView
                        .findViewById(ViewIds.time_text);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder1) convertView.getTag();
            }
            viewHolder2.messageTextView.setText(chatMessage.messageText);
            viewHolder2.timeTextView
                    .setText(SIMPLE_DATE_FORMAT.format(chatMessage.messageTime));
        } else if (chatMessage.userType == UserType.OTHER) {
            ViewHolder2 viewHolder2;
            if (convertView == null) {
                // Follows the same steps as the SELF branch, with the chat_user2_item layout and a
                // ViewHolder2 tag.
                convertView = LayoutInflater.from(context).inflate(LayoutResources.chat_user2_item, null,
                        false);
                viewHolder2 = new ViewHolder2();
                viewHolder2.messageTextView = (TextView) convertView
                        .findViewById(ViewIds.message_text);
                viewHolder2.timeTextView = (TextView) convertView
                        .findViewById(ViewIds.time_text);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            viewHolder2.messageTextView.setText(chatMessage.messageText);
            viewHolder2.timeTextView
                    .setText(SIMPLE_DATE_FORMAT.format(chatMessage.messageTime));
        } else {
            return null;
        }
        return convertView;
    }

    /**
     * Caches the message and time views of a SELF row.
     */
    public class ViewHolder1 {
        public TextView messageTextView;
        public TextView timeTextView;

        private ViewHolder1() {
        }
    }

    /**
     * Caches the message and time views of an OTHER row.
     */
    public class ViewHolder2 {
        public TextView messageTextView;
        public TextView timeTextView;

        private ViewHolder2() {
        }
    }
}
